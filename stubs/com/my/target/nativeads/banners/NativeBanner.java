// Stand-in for the myTarget SDK (com.my.target): the texts of a native banner.
package com.my.target.nativeads.banners;

public class NativeBanner {
    /**
     * Nothing sets these fields in this stub, so every getter returns null.
     */
    String title;
    String description;
    String ctaText;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCtaText() {
        return ctaText;
    }
}
