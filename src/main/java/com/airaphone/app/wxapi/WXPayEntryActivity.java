package com.airaphone.app.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.smart.oem.client.Constant;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.bean.EventMessage;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat delivers its pay result to <applicationId>.wxapi.WXPayEntryActivity, so this class sits
 * in the applicationId's package (BuildConfig.APPLICATION_ID), not the code's. The IWXAPI that sent
 * the request (MainApplication.getWxApi) reads the intent; the result goes to PaymentActivity as the
 * sticky EventMessage 9001 carrying the BaseResp.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = MainApplication.getMainApplication().getWxApi();
        if (api == null || !api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().postSticky(new EventMessage<>(Constant.EVENT_WECHAT_PAY_RES, resp));
        finish();
    }
}
