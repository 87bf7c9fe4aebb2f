/*
 * Carries a request's identifying text plus an extras Bundle that the constructor always creates.
 */
package ad.request;

import android.os.Bundle;

/**
 * 请求配置信息
 */
public class RequestConfig {
    public String text = "";       //需要请求的标识
    public Bundle extras = null;   //拓展项

    public RequestConfig(String text) {
        this.text = text;
        extras = new Bundle();
    }
}
