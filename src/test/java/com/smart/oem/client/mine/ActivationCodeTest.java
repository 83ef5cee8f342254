package com.smart.oem.client.mine;

import static com.smart.oem.client.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.smart.oem.client.MainActivity;
import com.smart.oem.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.OrderRoutes;
import standin.PlatformServer;

/** Activation codes (the stand-in seeds the codes OrderRoutes.CODE_*). */
@RunWith(RobolectricTestRunner.class)
public class ActivationCodeTest {

    private static ActiveCodeActivity codes() {
        MainActivity main = loginDemo();
        waitFor("phone list", () -> find(main.getWindow().getDecorView(), "即将到期") != null);
        click(main.getWindow().getDecorView(), "我的");
        waitFor("Mine tab", () -> find(main.getWindow().getDecorView(), "激活码") != null);
        click(main.getWindow().getDecorView(), "激活码");
        ActiveCodeActivity a = follow(ActiveCodeActivity.class);
        assertTrue(texts(a.getWindow().getDecorView()).contains("[请输入激活码]"));
        return a;
    }

    private static void submit(ActiveCodeActivity a, String code) {
        type(a.binding.activieCodeEdt, code);
        click(a.getWindow().getDecorView(), "确定");
    }

    private static Map<String, Object> phone(String name) {
        PlatformServer.User u = server().user(DEMO_PHONE);
        return u.phones.stream().filter(p -> p.get("phoneName").equals(name)).findFirst().get();
    }

    @Test
    public void aNewDeviceCodeAddsAPhoneAndBadCodesShowTheirMessages() {
        ActiveCodeActivity a = codes();
        submit(a, "");
        assertEquals("激活码不能为空", lastToast());
        String[][] bad = {{OrderRoutes.CODE_USED, "激活码已被使用"}, {OrderRoutes.CODE_EXPIRED, "激活码已过期"},
                {"NOSUCHCODE1", "激活码不存在"}, {OrderRoutes.CODE_RENEW, "激活码与设备类型不匹配"}};
        for (String[] b : bad) {
            submit(a, b[0]);
            waitFor(b[1], () -> b[1].equals(lastToast()));
        }
        int phones = server().user(DEMO_PHONE).phones.size();
        int listLoads = server().hits("GET", "/app-api/device/user/phone/list");
        submit(a, OrderRoutes.CODE_NEW);
        waitFor("success dialog", () -> dialog() != null && find(screen(), "激活成功") != null);
        assertEquals(phones + 1, server().user(DEMO_PHONE).phones.size());
        waitFor("list refreshed", () -> server().hits("GET", "/app-api/device/user/phone/list") > listLoads);

        click(screen(), "返回首页");
        click(a.getWindow().getDecorView(), "激活记录");
        ActivateCodeHistoryActivity history = follow(ActivateCodeHistoryActivity.class);
        waitFor("history", () -> find(history.binding.rvActivateCodeHistory, OrderRoutes.CODE_NEW) != null);
        ((android.view.View) find(history.binding.rvActivateCodeHistory, OrderRoutes.CODE_NEW).getParent()).performLongClick();
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(OrderRoutes.CODE_NEW, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("激活码已复制", lastToast());
    }

    @Test
    public void theRenewTabRenewsTheChosenPhone() {
        ActiveCodeActivity a = codes();
        long expiry = (long) phone("即将到期").get("expireTime");
        click(a.getWindow().getDecorView(), "续费云手机");
        submit(a, OrderRoutes.CODE_RENEW);
        waitFor("phones of the code", () -> dialog() != null && find(screen(), "即将到期") != null);
        click(screen(), "即将到期");
        click(screen(), "激活");
        waitFor("success", () -> dialog() != null && find(screen(), "激活成功") != null);
        assertEquals(expiry + 7 * 24 * 3600 * 1000L, (long) phone("即将到期").get("expireTime"));
    }

    /** Renew tab: the code is entered and confirmed (its phones dialog closed), then its package is asked for. */
    private static ActiveCodeActivity packageOf(String code) {
        ActiveCodeActivity a = codes();
        click(a.getWindow().getDecorView(), "续费云手机");
        submit(a, code);
        waitFor("phones of the code", () -> dialog() != null && find(screen(), "取消") != null);
        click(screen(), "取消");
        // no screen asks for the code's package: it is opened through the view model
        a.viewModel.activationCodeBuy(code);
        return a;
    }

    @Test
    public void theCodesRenewalPackageScreenRenewsAPhone() {
        packageOf(OrderRoutes.CODE_RENEW);
        CodeRenewDeviceActivity renew = follow(CodeRenewDeviceActivity.class);
        click(renew.binding.deviceListRv, "即将到期");
        long expiry = (long) phone("即将到期").get("expireTime");
        renew.binding.confirmBtn.performClick();
        waitFor("done", () -> dialog() != null && find(screen(), "支付完成") != null);
        Map<String, Object> order = OrderRoutes.orders(server()).get(0);
        assertEquals(1, order.get("type"));
        assertEquals(1, order.get("bizType"));
        assertEquals(expiry + 7 * 24 * 3600 * 1000L, (long) phone("即将到期").get("expireTime"));
    }

    @Test
    public void withNoPhoneToRenewTheCodeBuysANewOne() {
        packageOf(OrderRoutes.CODE_RENEW_HIGH);
        waitFor("offer to buy", () -> dialog() != null && find(screen(), "购买云手机") != null);
        click(screen(), "购买云手机");
        CodeBugDeviceActivity buy = follow(CodeBugDeviceActivity.class);
        waitFor("the code's package", () -> find(buy.binding.bugDevicePriceRv, "7天") != null);
        int phones = server().user(DEMO_PHONE).phones.size();
        buy.binding.confirmBtn.performClick();
        waitFor("done", () -> dialog() != null && find(screen(), "支付完成") != null);
        assertEquals(0, OrderRoutes.orders(server()).get(0).get("bizType"));
        assertEquals(phones + 1, server().user(DEMO_PHONE).phones.size());
    }
}
