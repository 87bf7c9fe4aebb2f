// Stand-in for Facebook Audience Network (com.facebook.ads). Plain: without the SDK there is no
// bidder token, so it answers null.
package com.facebook.ads;

import android.content.Context;

public final class BidderTokenProvider {
    public static String getBidderToken(Context context) {
        return null;
    }
}
