/*
 * Base for ads shown full screen: subclasses implement show, which reports through ResultCallback
 * whether the ad appeared, and isReady. createDialog reads a positive theme style from
 * configuration and builds a FullScreenDialog with it.
 */
package ad.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zjsoft.baseadlib.dialog.FullScreenDialog;

import ads.admob.util.config.ConfigUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class FullScreenAd extends AdBase{

    public int themeId = -1;

    public abstract void show(Activity activity, ResultCallback callback);
    public abstract boolean isReady();


    // 从配置的JSON中按 canNotShowAdStr 读取主题样式，大于0时创建全屏对话框
    public FullScreenDialog createDialog(Context context, String canNotShowAdStr, String json, String channel) {
        int style = 0;
        try {
            // With no key there is no config lookup, style stays 0 and null is returned.
            if (!TextUtils.isEmpty(canNotShowAdStr)) {

                if (!TextUtils.isEmpty(channel)) {
                    // The incoming json value is passed to getConfigString as its lookup argument
                    // and replaced by the result, with "" as the fallback; an empty channel is
                    // passed as null.
                    json = ConfigUtils.getConfigString(context, channel, json, "");
                } else {
                    json = ConfigUtils.getConfigString(context, null, json, "");
                }

                if (!TextUtils.isEmpty(json)) {
                    JSONObject jsonObject = new JSONObject(json);
                    style = jsonObject.optInt(canNotShowAdStr, 0);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A missing key, malformed JSON or a value of 0 or less all lead to null.
        if (style > 0) {
            return new FullScreenDialog(context, style);
        }
        return null;
    }

    public interface ResultCallback {
        void onResult(boolean isShow);
    }

}
