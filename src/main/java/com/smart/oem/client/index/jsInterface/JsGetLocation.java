/*
 * Receives a location JSON string from page JavaScript, parses it into a LatLngBean with Gson and
 * posts it on the default EventBus as an EventMessage with code 0.
 */
package com.smart.oem.client.index.jsInterface;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.smart.oem.basemodule.views.webview.BaseJavascriptInterface;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.LatLngBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:JS调用，获取地理位置
 */
public class JsGetLocation extends BaseJavascriptInterface {

    @JavascriptInterface
    public void getLocation(String jsonStr) {
        Gson gson = new Gson();
        // Malformed JSON makes Gson throw here, so nothing is posted.
        LatLngBean latLngBean = gson.fromJson(jsonStr, LatLngBean.class);

        EventMessage eventMessage = new EventMessage(0, latLngBean);
        EventBus.getDefault().post(eventMessage);
    }
}
