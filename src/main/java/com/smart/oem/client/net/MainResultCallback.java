/*
 * Base result callback that adds shared handling: a code of 401 sends the app to its login flow,
 * and errors show a toast. The class is abstract, so each request supplies its own subclass.
 */
package com.smart.oem.client.net;

import android.util.Log;

import com.smart.oem.basemodule.net.callback.ResultCallback;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.Constant;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.R;

public abstract class MainResultCallback<T> implements ResultCallback<T> {
    @Override
    public void codeHandle(int code) {
        if (code == 401) {
            MainApplication.getMainApplication().toLogin();
        }
    }

    @Override
    public void onError(Throwable e) {
        // NetWorkState 0 gets the no-network text; any other value logs the error and shows the
        // request-failed text with a suffix.
        if (Constant.NetWorkState == 0) {
            Utils.showToast(MainApplication.getApplication().getString(R.string.tip_net_not_work));
        } else {
            Log.e("TAG", "onError: " + e.getMessage());
            Utils.showToast(MainApplication.getApplication().getString(R.string.tip_request_fail) + "网络请求错误");
        }
    }
}
