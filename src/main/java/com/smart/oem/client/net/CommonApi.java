/*
 * Calls the configuration endpoints and hands results to a MainResultCallback. Each public method
 * gets a proxy of the inner CommonApiService from Repository and calls the matching endpoint to
 * get an Observable. It then passes that Observable, with the callback, to Repository.rxSubscribe.
 * getConfig sends the keys in a JSON POST body, while getServerConfig sends them as query
 * parameters of a GET.
 */
package com.smart.oem.client.net;

import android.util.Log;

import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.basemodule.net.Repository;
import com.smart.oem.client.bean.ConfigBean;
import com.smart.oem.client.bean.ServerConfigBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class CommonApi {

    /**
     * 获取系统配置信息
     */
    public void getConfig(String[] key, MainResultCallback<List<ConfigBean>> callback) {
        // Without a callback the request is never built or sent; the method logs and returns.
        if (callback == null) {
            Log.e("CommonApi", "callback is null");
            return;
        }

        Map<String, Object> params = new HashMap<>(1);
        // The key array becomes a JSON array, e.g. keys {"a","b"} gives {"keys":["a","b"]}.
        params.put("keys", key);
        RequestBody body = HttpLoginParams.getJsonRequestBodyByMap(params);
        Observable<BaseResponse<List<ConfigBean>>> observable = Repository.getRepository().
                getService(CommonApiService.class).getConfig(body);
        Repository.getRepository().rxSubscribe(observable, callback);
    }

    interface CommonApiService{

        @retrofit2.http.Headers("Content-Type:application/json")
        @retrofit2.http.HTTP(method = "POST", path = "/app-api/infra/config/get-config", hasBody = true)
        Observable<BaseResponse<List<ConfigBean>>> getConfig(@retrofit2.http.Body RequestBody body);


        /**
         * 获取服务器配置信息
         */
        @retrofit2.http.Headers("Content-Type:application/x-www-form-urlencoded")
        @retrofit2.http.HTTP(method = "GET", path = "/app-api/merchant/config/getKeys")
        Observable<BaseResponse<List<ServerConfigBean>>> getServerConfig(@retrofit2.http.Query("keys") String[] keys);
    }


    public void getServerConfig(String[] key, MainResultCallback<List<ServerConfigBean>> callback) {

        // Retrofit repeats an array @Query parameter, so keys {"a","b"} are sent as
        // ?keys=a&keys=b.
        Observable<BaseResponse<List<ServerConfigBean>>> observable = Repository.getRepository().
                getService(CommonApiService.class).getServerConfig(key);
        Repository.getRepository().rxSubscribe(observable, callback);
    }
}
