// Stand-in for the Smaato SDK (net.smaato.ad.api): a delivered native ad; SomaNative's stand-in
// gives one with no texts and no icon.
package net.smaato.ad.api.nativead;

public class SomaNativeResponse {
    String title;
    String desc;
    String clickActionText;
    IconInfo iconInfo;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getClickActionText() {
        return clickActionText;
    }

    public IconInfo getIconInfo() {
        return iconInfo;
    }

    public static class IconInfo {
        String url;

        public String getUrl() {
            return url;
        }
    }
}
