package app.ads.core;

/**
 * Placements where a banner can be loaded; each value selects its own request set in
 * BannerLoader.loadBanner.
 */
public enum BannerLocation {
    /**
     * Adding a value needs a matching branch in BannerLoader.loadBanner.
     */
    KNOWLEDGE_DETAIL,  //知識詳情
    ALL_HISTORY   //所有紀錄
}
