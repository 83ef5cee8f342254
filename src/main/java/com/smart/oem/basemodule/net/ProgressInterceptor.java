/*
 * Wraps the response body in a ProgressResponseBody tied to the DownLoadListener when the
 * request's type header equals NetConfig.DOWNLOADTYPE. Any other request passes through untouched.
 */
package com.smart.oem.basemodule.net;

import android.util.Log;

import com.smart.oem.basemodule.base.DownLoadListener;
import com.smart.oem.basemodule.base.ProgressResponseBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ProgressInterceptor implements Interceptor {

    private DownLoadListener downLoadListener;

    public ProgressInterceptor(DownLoadListener downloadListener) {
        downLoadListener = downloadListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String type = request.headers().get("type");
        Log.e("TAG", "ProgressInterceptor intercept: " + type);
        if (NetConfig.DOWNLOADTYPE.equals(type)) {
            // Only the body is replaced; newBuilder() keeps the status and headers of the real
            // response.
            Response response = chain.proceed(chain.request());
            return response.newBuilder().body(
                    new ProgressResponseBody(response.body(),downLoadListener )).build();
        } else {
            return chain.proceed(request);
        }
    }
}
