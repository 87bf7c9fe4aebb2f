/*
 * Exposes the fully qualified class name of SelfAdAdapter as a constant.
 */
package ads.config;

public class AdapterNames {

    public static final String nativeAdapterName = SelfAdAdapter.class.getName();
}
