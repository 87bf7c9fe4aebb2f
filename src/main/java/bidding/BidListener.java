/*
 * Receives a bid outcome; BidRequester calls it from its background thread.
 */
package bidding;

public interface BidListener {
    void onBidReceived(BidResponse response);

    void onBidFailed(String message);
}
