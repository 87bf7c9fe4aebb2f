/*
 * Parses the bid "data" string into the platform placement id and bid payload, leaving both empty
 * when parsing fails or a key is absent.
 */
package bidding;

import org.json.JSONException;
import org.json.JSONObject;

public class BidResponse {
    public String platformPlacementId = "";
    public String bidPayload = "";

    public BidResponse(String jsonStr) {
        JSONObject json;
        try {
            json = new JSONObject(jsonStr);
            json.optString("placement_id");
            json.optString("ad_format");
            json.optString("platform_name");
            platformPlacementId = json.optString("platform_placement_id");
            bidPayload = json.optString("bid_payload");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
