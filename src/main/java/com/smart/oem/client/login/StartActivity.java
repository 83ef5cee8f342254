/*
 * Decides which screen the app opens on. It restores tenant and client ids from shared preferences
 * into NetConfig and loads the statement list when a tenant id is known. With no saved token pair
 * it goes straight to StartDemoActivity; otherwise it refreshes the tokens and waits. The refresh
 * result races a 5-second timeout, and the handler field acts as the guard: whichever runs first
 * clears it, so only one of them starts the next screen.
 */
package com.smart.oem.client.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.basemodule.net.NetConfig;
import com.smart.oem.basemodule.util.LogUtils;
import com.smart.oem.basemodule.util.SharedPreferencesUtil;
import com.smart.oem.client.MainActivity;
import com.smart.oem.client.R;
import com.smart.oem.client.databinding.ActivityStartBinding;
import com.smart.oem.client.demo.StartDemoActivity;
import com.smart.oem.client.vm.LoginViewModule;
import com.umeng.commonsdk.UMConfigure;

public class StartActivity extends BaseActivity<ActivityStartBinding, LoginViewModule> {

    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper());
        viewModel.getClientNoSecureData();
        String tenantId =
                SharedPreferencesUtil.getInstance(BaseApplication.getApplication()).getString(
                        "tenantId");
        String clientId =
                SharedPreferencesUtil.getInstance(BaseApplication.getApplication()).getString(
                        "clientId");
        // Stored ids replace NetConfig's values only when non-empty, so an empty preference keeps
        // the existing value.
        if (!TextUtils.isEmpty(tenantId)) {
            NetConfig.tenantId = tenantId;
        }
        if (!TextUtils.isEmpty(clientId)) {
            NetConfig.clientId = clientId;
        }
        if (!TextUtils.isEmpty(NetConfig.tenantId)) {
            viewModel.getStatementNameList();
        }
        String acessToken =
                SharedPreferencesUtil.getInstance(BaseApplication.getApplication()).getString("accessToken");
        String refreshToken =
                SharedPreferencesUtil.getInstance(BaseApplication.getApplication()).getString("refreshToken");
        // Both tokens are required; if either is missing, no refresh is tried.
        if (TextUtils.isEmpty(acessToken) || TextUtils.isEmpty(refreshToken)) {
            Intent intent = new Intent(this, StartDemoActivity.class);
            startActivity(intent);
            finish();
        } else {
            NetConfig.accessToken = acessToken;
            NetConfig.refreshToken = refreshToken;
            viewModel.refreshToken();
            // If no refresh result has arrived after 5000 ms, the user is sent to
            // StartDemoActivity; if the handler was already cleared, the activity only finishes.
            handler.postDelayed(() -> {
                LogUtils.e("TAG", " to ");
                if (null != handler) {
                    handler.removeCallbacksAndMessages(null);
                    handler=null;
                    Intent intent = new Intent(this, StartDemoActivity.class);
                    startActivity(intent);
                }
                finish();
            }, 5000);
        }
        // Registered after refreshToken is called; LiveData still delivers a value set before
        // observe once the activity is started.
        viewModel.refreshTokenData.observe(this, data -> {
            //移除延时任务，防止重复跳转
            if (null != handler) {
                handler.removeCallbacksAndMessages(null);
                handler=null;
                // A non-null result leads to MainActivity and initializes UMConfigure with the
                // channel resource; a null result leads to StartDemoActivity.
                if (null != data) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);

                    UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE,
                            getString(R.string.channel));
                } else {
                    Intent intent = new Intent(this, StartDemoActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops the pending timeout so it cannot start a screen after the activity is destroyed.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }
}
