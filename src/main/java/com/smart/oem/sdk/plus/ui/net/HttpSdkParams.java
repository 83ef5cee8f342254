/*
 * Builds OkHttp JSON request bodies. Parameters go into a map, Gson serializes it, the JSON is
 * logged, and the string becomes an application/json body encoded as UTF-8.
 */
package com.smart.oem.sdk.plus.ui.net;

import com.google.gson.Gson;
import com.smart.oem.basemodule.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HttpSdkParams {

    public static String TYPE_JSON = "application/json; charset=utf-8";

    static Gson gson = new Gson();

    public static RequestBody phoneSetResolution(long userPhoneId, String resolutionType, String resolution) {
        Map<String, Object> requestData = new HashMap<>();
        // Wrapped in a one-element array, so id 5 serializes as "userPhoneIds":[5] and a single
        // phone is sent through a list field.
        requestData.put("userPhoneIds", new Long[]{userPhoneId});
        requestData.put("resolutionType", resolutionType);
        requestData.put("resolution", resolution);

        String dataString = gson.toJson(requestData);
        LogUtils.i("oem",dataString);
        // The charset in TYPE_JSON decides how the string is encoded into bytes.
        return RequestBody.create(MediaType.parse(TYPE_JSON), dataString);
    }

    /**
     * get json请求body
     */
    public static RequestBody getJsonRequestBodyByMap(Map<String, Object> params) {
        String dataString = gson.toJson(params);
        LogUtils.i("json params", dataString);
        return RequestBody.create(MediaType.parse(TYPE_JSON), dataString);
    }
}
