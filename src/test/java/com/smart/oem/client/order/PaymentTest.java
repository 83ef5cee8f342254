package com.smart.oem.client.order;

import static com.smart.oem.client.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.smart.oem.client.BuildConfig;
import com.smart.oem.client.MainActivity;
import com.smart.oem.client.order.buy.BuyDeviceActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.OrderRoutes;

/** Paying an order (the billing stand-ins leave it unpaid; only this test pays). */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private static final long FIFTEEN_MINUTES = 15 * 60 * 1000L + 5000;

    /** Logs in, buys one 1-day phone from the Mine tab and returns the payment screen. */
    private static PaymentActivity orderOnePhone() {
        MainActivity main = loginDemo();
        BuyDeviceActivity buy = BuyDeviceTest.open(main);
        waitFor("price", () -> buy.binding.totalPriceTv.getText().toString().equals("￥3.00"));
        click(buy.getWindow().getDecorView(), "去支付");
        PaymentActivity pay = follow(PaymentActivity.class);
        waitFor("channels", () -> find(pay.binding.payListRv, "微信支付") != null);
        return pay;
    }

    private static Map<String, Object> order() {
        return OrderRoutes.orders(server()).get(0);
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaid() throws Exception {
        PaymentActivity pay = orderOnePhone();
        assertNotNull(find(pay.binding.payListRv, "支付宝"));
        click(pay.getWindow().getDecorView(), "确认支付");
        waitFor("Alipay result", () -> dialog() != null && find(screen(), "已取消") != null);
        assertEquals("alipay_app", order().get("channelCode"));
        click(screen(), "确定");

        int polls = server().hits("GET", "/app-api/pay/order/get");
        idleFor(FIFTEEN_MINUTES);
        waitFor("status polling", () -> server().hits("GET", "/app-api/pay/order/get") > polls);
        assertEquals(0, order().get("status"));

        click(pay.binding.payListRv, "微信支付");
        click(pay.getWindow().getDecorView(), "确认支付");
        waitFor("WeChat refusal", () -> dialog() != null && find(screen(), "微信支付失败") != null);
        assertEquals("wx_app", order().get("channelCode"));
        assertEquals(0, order().get("status"));

        click(screen(), "好的");
        wechatAnswers(-2);
        waitFor("WeChat cancel result", () -> dialog() != null && find(screen(), "已取消") != null);
        click(screen(), "确定");
        int wechatPolls = server().hits("GET", "/app-api/pay/order/get");
        wechatAnswers(0);
        waitFor("status polling", () -> server().hits("GET", "/app-api/pay/order/get") > wechatPolls);
        assertEquals(0, order().get("status"));
    }

    /** WeChat's pay result sent to the app the way WeChat's SDK sends it (MMessageActV2). */
    private static void wechatAnswers(int errCode) throws Exception {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = BuildConfig.APPLICATION_ID;
        args.targetClassName = BuildConfig.APPLICATION_ID + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp?appid=wx0000000000000000";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        assertTrue(MMessageActV2.send(new ContextWrapper(app()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args));
        Intent intent = shadowOf(app()).getNextStartedActivity();
        String entry = intent.getComponent().getClassName();
        assertTrue(app().getPackageManager().getActivityInfo(new ComponentName(app(), entry), 0).exported);
        // A translucent screen: the payment screen below stays started.
        Activity wx = Robolectric.buildActivity(Class.forName(entry).asSubclass(Activity.class), intent).setup().get();
        assertTrue(wx.isFinishing());
        idle();
    }

    @Test
    public void aPaymentSetPaidByTheTestShowsSuccessAndTheNewPhone() {
        PaymentActivity pay = orderOnePhone();
        OrderRoutes.paid(server(), (long) order().get("payOrderId"));
        idleFor(FIFTEEN_MINUTES);
        waitFor("success dialog", () -> dialog() != null && find(screen(), "支付完成") != null);
        click(screen(), "返回首页");
        assertTrue(pay.isFinishing());
        MainActivity main = follow(MainActivity.class);
        waitFor("new phone", () -> find(main.getWindow().getDecorView(), "标准版云手机") != null);
    }
}
