package lib.request.list;

import java.util.ArrayList;

import ad.request.AdRequestEntry;
import ad.request.listener.AdLifecycleListener;

/**
 * The waterfall of one ad request, in order, with the listener that hears its outcome.
 */
public class RequestList extends ArrayList<AdRequestEntry> {
    /**
     * Null when built with the no-argument constructor.
     */
    public AdLifecycleListener adListener;

    public RequestList() {
    }

    /**
     * The entries are added afterwards; the list starts empty.
     */
    public RequestList(AdLifecycleListener adListener) {
        this.adListener = adListener;
    }
}
