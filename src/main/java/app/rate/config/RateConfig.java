package app.rate.config;

/**
 * Settings of one rating dialog, filled by AppRater.
 */
public class RateConfig {
    public boolean rtl;
    public boolean supportsRtl;
    public boolean autoOpenStore;
    public boolean darkTheme;
    /**
     * This is the only field that starts true. Every other flag starts false and every string
     * starts null.
     */
    public boolean cancelOnTouchOutside = true;
    public boolean enabled;
    public String storeUrl;
    public String storePackage;
    public String tipText;
}
