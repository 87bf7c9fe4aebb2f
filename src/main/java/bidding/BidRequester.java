/*
 * Requests a bid by POSTing a JSON body built from the placement and ad format to a fixed endpoint
 * on a new background thread. The reply is read fully, logged and parsed. A top-level "status" of
 * "200" with a non-empty "data" string yields a BidResponse, and every other outcome reaches the
 * listener as a failure message. Network errors disconnect and also log the exception, while the
 * finally block closes the streams.
 */
package bidding;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import ads.util.AdUtils;
import ads.mediation.core.analytics.AnalyticsLogger;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class BidRequester {
    private final static String OB_URL = "https://bids.example/get_bid";

    /**
     * Returns immediately; the listener is invoked later on the worker thread, not on the caller's
     * thread.
     */
    public void requestBid(@NonNull final Context context, @NonNull final String placementId, @NonNull final AdFormat adFormat, @NonNull final BidListener bidListener) {

        final Thread mBidRequestThread = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                OutputStream os = null;
                InputStreamReader is = null;
                try {
                    URL url = new URL(OB_URL);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    // Allows ten seconds for connecting and ten for each read, so a stalled server
                    // ends in the catch block.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded");
                    connection.setRequestProperty("Charset", "utf-8");
                    os = connection.getOutputStream();


                    // The request body is built and logged before it is written, so it is logged
                    // even if the write fails.
                    String jsonStr = AdUtils.buildAdRequestJson(context, placementId, adFormat);
                    AnalyticsLogger.getInstance().log(context, jsonStr);

                    os.write(jsonStr.getBytes());

                    int responseCode = connection.getResponseCode();
                    if (HttpURLConnection.HTTP_OK == responseCode) {// 连接成功
                        is = new InputStreamReader(connection.getInputStream());
                        // Reads the body in 2048-character chunks until end of stream, so replies
                        // of any length are gathered whole.
                        char[] buffer = new char[2048]; // 读或写的缓冲区
                        int len;
                        StringBuffer result = new StringBuffer();
                        while ((len = is.read(buffer)) != -1) {
                            result.append(buffer, 0, len);
                        }

                        AnalyticsLogger.getInstance().log(context, result.toString());

                        try {
                            JSONObject dataJson = new JSONObject(result.toString());
                            String status = dataJson.optString("status", "");
                            // optString turns a numeric status into text, so both 200 and "200"
                            // pass; a missing status becomes empty and fails.
                            if (status.equals("200")) {
                                String data = dataJson.optString("data", "");
                                if (!TextUtils.isEmpty(data)) {
                                    bidListener.onBidReceived(new BidResponse(data));
                                } else {
                                    bidListener.onBidFailed("Can't get data from response.");
                                }
                            } else {
                                // For example, status 500 with message "busy" reports
                                // "status:500#message:busy".
                                bidListener.onBidFailed("status:" + status + "#message:" + dataJson.optString("message", ""));
                            }
                        } catch (JSONException e) {
                            bidListener.onBidFailed("response json exception:" + e.getMessage());
                        }

                    } else {
                        bidListener.onBidFailed("responseCode != 200 " + responseCode);
                    }

                    // Only reached on the normal path; after an exception the catch disconnects.
                    connection.disconnect();
                } catch (Throwable e) {
                    // A listener callback that throws inside the try also lands here, so
                    // onBidFailed can follow onBidReceived.
                    if (connection != null) {
                        connection.disconnect();
                    }
                    bidListener.onBidFailed("network request exception");
                    AnalyticsLogger.getInstance().logException(context, e);
                } finally {
                    try {
                        // Flushing and closing happen on both paths; a failure here is only
                        // printed and does not reach the listener.
                        if (os != null) {
                            os.flush();
                            os.close();
                        }
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "FAN-OB");

        // Each call starts a separate thread, so several requests may run at once.
        mBidRequestThread.start();
    }
}
