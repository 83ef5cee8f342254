/*
 * Base for the upload helper callbacks: it turns any code other than 200, and any request error,
 * into a call to onFail.
 */
package com.smart.oem.sdk.plus.ui.upload;

import android.util.Log;

import com.smart.oem.basemodule.net.callback.ResultCallback;
import com.smart.oem.basemodule.util.Utils;

public abstract class UploadResultCallback<T> implements ResultCallback<T> {

    @Override
    public void codeHandle(int code) {
        if (code != 200) {
            onFail("", code);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("TAG", "onError: " + e.getMessage());

        Utils.showToast("请求失败：网络请求错误");
        // Request errors show a toast and are reported as code 404 with the exception message.
        onFail(e.getMessage(), 404);
    }

}
