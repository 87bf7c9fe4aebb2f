package lib.shared.state;

/**
 * State shared between the knowledge screens.
 */
public final class EssayFlags {
    /**
     * True when the interstitial for reading a second article should be loaded; the article
     * screen reads and clears it as it leaves.
     */
    public static boolean secondEssayPending;

    /**
     * No instances; only the static field holds state.
     */
    private EssayFlags() {
    }
}
