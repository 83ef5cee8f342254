package com.smart.oem.client.login;

import static com.smart.oem.client.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.smart.oem.basemodule.net.NetConfig;
import com.smart.oem.basemodule.util.SharedPreferencesUtil;
import com.smart.oem.client.MainActivity;
import com.smart.oem.client.R;
import com.smart.oem.client.constant.SpKeys;
import com.smart.oem.client.demo.StartDemoActivity;
import com.smart.oem.client.index.BannerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1 (start, consent, logged-out home) and 2 (login, log out) as a user goes through them. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    @Test
    public void firstStartAsksConsentThenShowsDemoHomeWhoseCardOpensLogin() {
        start();
        StartDemoActivity demo = follow(StartDemoActivity.class);
        waitFor("consent dialog", () -> dialog() != null);
        String message = String.join(" ", texts(screen()));
        assertTrue(message, message.contains("《用户协议》") && message.contains("《隐私政策》"));
        click(screen(), "同意");
        assertNull(dialog());
        assertTrue(SharedPreferencesUtil.getInstance(app()).getBoolean(SpKeys.SHOWED_AGREEMENT, false));

        ViewPager2 banners = demo.findViewById(R.id.vp2_banner);
        RecyclerView cards = demo.findViewById(R.id.cloud_phone_data_rv);
        waitFor("banners", () -> banners.getAdapter().getItemCount() == 1 && cards.getAdapter().getItemCount() == 2);
        assertEquals("新用户专享", ((BannerAdapter) banners.getAdapter()).getData().get(0).getTitle());
        view(demo, R.id.ll_login_register).performClick();
        assertNotNull(follow(LoginActivity.class));
    }

    @Test
    public void smsLoginStopsBadInputThenListsTheUsersPhonesAndSavesTheAccount() {
        LoginActivity login = toLogin();
        type(login.binding.activityPhoneNumEdt, "1380000000");
        login.binding.activityGetCodeTv.performClick();
        assertEquals("手机号格式不正确", lastToast());
        type(login.binding.activityPhoneNumEdt, DEMO_PHONE);
        login.binding.activityLoginBtn.performClick();
        assertEquals("请输入验证码", lastToast());
        type(login.binding.activityLoginCodeEdt, "123456");
        login.binding.activityLoginBtn.performClick();
        idle();
        assertNotNull("unticked agreement asks for consent", dialog().findViewById(R.id.tv_agree));
        dialog().dismiss();
        assertEquals(0, server().hits("POST", "/app-api/merchant/auth/sms-login"));
        assertEquals(0, server().hits("POST", "/app-api/merchant/auth/send-sms-code"));

        MainActivity main = loginWithSms(login, DEMO_PHONE);
        waitFor("phone list", () -> find(main.getWindow().getDecorView(), "我的云手机") != null);
        assertNotNull(find(main.getWindow().getDecorView(), "即将到期"));
        assertNull("expired phones are dropped", find(main.getWindow().getDecorView(), "已到期"));
        waitFor("saved account", () -> !accounts().isEmpty());
        assertEquals(DEMO_PHONE, accounts().get(0).getMobile());
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordAndAcceptsTheRightOne() {
        LoginActivity login = toLogin();
        submitPassword(login, DEMO_PHONE, "wrong-pass1");
        waitFor("refusal", () -> String.valueOf(lastToast()).contains("手机号或密码不正确"));
        assertFalse(login.isFinishing());
        assertTrue(login.binding.activityLoginBtn.isEnabled());

        server().failNext("/app-api/merchant/user/get");
        submitPassword(login, DEMO_PHONE, DEMO_PASSWORD);
        waitFor("login button back after the user info failed", () -> login.binding.activityLoginBtn.isEnabled());
        assertFalse(login.isFinishing());

        submitPassword(login, DEMO_PHONE, DEMO_PASSWORD);
        MainActivity main = follow(MainActivity.class);
        waitFor("phone list", () -> find(main.getWindow().getDecorView(), "我的云手机") != null);
    }

    @Test
    public void secondStartWithSavedTokensRefreshesAndOpensMain() {
        loginDemo();
        int refreshes = server().hits("POST", "/app-api/merchant/auth/refresh-token");
        restart();
        MainActivity main = follow(MainActivity.class);
        assertTrue(server().hits("POST", "/app-api/merchant/auth/refresh-token") > refreshes);
        waitFor("phone list", () -> find(main.getWindow().getDecorView(), "我的云手机") != null);
    }

    @Test
    public void logoutFromMineEndsTheSessionAndOpensLogin() throws Exception {
        MainActivity main = loginDemo();
        String token = NetConfig.accessToken;
        assertEquals(0, get("/app-api/merchant/user/get", token).get("code").getAsInt());
        click(main.getWindow().getDecorView(), "我的");
        waitFor("Mine tab", () -> view(main, R.id.tv_login_out) != null);
        view(main, R.id.tv_login_out).performClick();
        idle();
        dialog().findViewById(R.id.dialog_alert_two_confirm).performClick();
        follow(LoginActivity.class);
        assertEquals(401, get("/app-api/merchant/user/get", token).get("code").getAsInt());
        assertEquals("", SharedPreferencesUtil.getInstance(app()).getString("accessToken"));
        assertTrue(main.isFinishing());
    }
}
