// Stand-in for the myTarget SDK (com.my.target): the promo banner a native ad delivers.
package com.my.target.nativeads.banners;

public class NativePromoBanner extends NativeBanner {
}
