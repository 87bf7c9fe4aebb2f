/*
 * Defines the two ad formats, Banner and Interstitial, which the loaders pass to AdUtils when they
 * build requests. buildTags reads the ad-company map from AdSource's JSON and turns it into a
 * bracketed, comma-separated list of quoted tags. The tags are chosen for each company key
 * together with this format, so the same map gives different tags for a banner and an
 * interstitial.
 */
package app.ads.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import lib.core.config.AdSource;

public enum AdType {
    Banner,
    Interstitial;

    public static final Companion Companion = new Companion(null);

    // Builds a JSON-like array of ad tags for the configured ad companies and this ad type.
    public final String buildTags() {
        Map<String, List<String>> parser = AppUtils.parseAdsMap(AdSource.INSTANCE.getAdsJson());
        if (!parser.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            // The cast needs parseAdsMap to return a LinkedHashMap, and that map's insertion order
            // sets the order of the tags in the result.
            LinkedHashMap<String, List<String>> companies = (LinkedHashMap<String, List<String>>) parser;
            for (String company : companies.keySet()) {
                // indexOf gives the key's position in the key set. Position 0 opens the bracket,
                // and every later key is preceded by a comma.
                if (CollectionsKt.indexOf(companies.keySet(), company) == 0) {
                    sb.append("[");
                } else {
                    sb.append(",");
                }

                // Pairs are equal only when both the company name and the format match, so at most
                // one branch fires for each key. A key that matches no branch adds no tag.
                Pair<String, AdType> pair = new Pair<>(company, this);
                if (Intrinsics.areEqual(pair, new Pair<>(AdCompany.AdMob.name(), Banner))) {
                    sb.append("\"a-n-h\",\"a-n-m\",\"a-n-r\"");
                    sb.append(",");
                    sb.append("\"a-b-r\"");
                } else if (Intrinsics.areEqual(pair, new Pair<>(AdCompany.FaceBook.name(), Banner))) {
                    sb.append("\"f-n-h\"");
                } else if (Intrinsics.areEqual(pair, new Pair<>(AdCompany.VK.name(), Banner))) {
                    sb.append("\"vk\"");
                } else if (Intrinsics.areEqual(pair, new Pair<>(AdCompany.Smaato.name(), Banner))) {
                    sb.append("\"smt-n\"");
                } else if (Intrinsics.areEqual(pair, new Pair<>(AdCompany.AdMob.name(), Interstitial))) {
                    sb.append("\"a-i-h\",\"a-i-m\",\"a-i-r\"");
                } else if (Intrinsics.areEqual(pair, new Pair<>(AdCompany.FaceBook.name(), Interstitial))) {
                    sb.append("\"f-i-h\"");
                } else if (Intrinsics.areEqual(pair, new Pair<>(AdCompany.VK.name(), Interstitial))) {
                    sb.append("\"vk\"");
                } else if (Intrinsics.areEqual(pair, new Pair<>(AdCompany.Smaato.name(), Interstitial))) {
                    sb.append("\"smt-i\"");
                }

                // The last position closes the bracket, and a single key both opens and closes it.
                // For example, a map holding only AdCompany.VK.name() gives ["vk"] for either
                // format.
                if (CollectionsKt.indexOf(companies.keySet(), company) == companies.keySet().size() - 1) {
                    sb.append("]");
                }
            }
            String tags = sb.toString();
            Intrinsics.checkNotNullExpressionValue(tags, "stringBuilder.toString()");
            return tags;
        }
        // An empty map gives an empty string, not "[]".
        return "";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
