/*
 * Mutable holder of public string fields, with no logic or validation.
 */
package ads.config;

public class AdParams {
    public String networkName;
    public String appId;
    public String slotId;
    public String extra;
    public String secret;

    public String adUnitId;
}
