package lib.ads.mediation.config;

/**
 * The placement key a request is filed under in the server's feed config.
 */
public class PlacementConfig {
    public String positionKey;

    public PlacementConfig(String positionKey) {
        // Stored as given; null and empty keys are not checked.
        this.positionKey = positionKey;
    }
}
