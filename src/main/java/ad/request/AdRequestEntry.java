package ad.request;

import android.text.TextUtils;

/**
 * 广告请求的内容
 */
public class AdRequestEntry {

    /**
     * 请求广告的类型
     */
    public String adapterName;

    /**
     * 请求广告的详细信息
     */
    public RequestConfig info;

    /**
     * order 请求顺序，不能为空
     */
    public String type;

    /**
     * @param requestType 请求广告的类型
     * @param order       请求顺序，不能为空
     * @param info        请求广告的详细信息
     */
    public AdRequestEntry(String requestType, String order, RequestConfig info) {
        // Rejects null or empty order with IllegalArgumentException; requestType and info are not
        // checked and may be null.
        if (TextUtils.isEmpty(order)) {
            throw new IllegalArgumentException("Please set ADRequestList.ORDER_NULL as param.");
        }
        this.adapterName = requestType;
        this.info = info;
        this.type = order;
    }

}
