package ads.admob.util.config;

/**
 * The promoter's ad config, made once at start from an optional JSON text.
 */
public class AdConfig {
    public String json;

    /**
     * The text is kept as given, null included; nothing parses it here.
     */
    public static AdConfig create(String json) {
        AdConfig config = new AdConfig();
        config.json = json;
        return config;
    }
}
