package com.smart.oem.client.login;

import static com.smart.oem.client.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.smart.oem.basemodule.net.NetConfig;
import com.smart.oem.basemodule.util.SharedPreferencesUtil;
import com.smart.oem.client.MainActivity;
import com.smart.oem.client.R;
import com.smart.oem.client.constant.SpKeys;
import com.smart.oem.client.demo.StartDemoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.PlatformServer;

/** The environment setting through the hidden TestActivity, and the first-run consent. */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentAndConsentTest {
    private static final String SECURE_DATA = "/app-api/merchant/client/get-client-secure-data";

    @Test
    public void environmentSavedInTestActivityIsUsedAfterARestart() throws Exception {
        PlatformServer second = new PlatformServer().start(0);
        try {
            List<String> clientNos = Collections.synchronizedList(new ArrayList<>());
            second.publicRoute("GET", SECURE_DATA, c -> {
                clientNos.add(c.query("clientNo"));
                return PlatformServer.map("tenantId", 2L, "clientId", 2L, "signKey", "second-key", "serverTime", System.currentTimeMillis());
            });
            PlatformServer.User user = second.addUser("13700000007", "env2pass");
            second.addPhone(user, "第二环境云机", System.currentTimeMillis() + 7L * 24 * 3600 * 1000);

            LoginActivity login = toLogin();
            click(login.getWindow().getDecorView(), "密码登录");
            click(login.getWindow().getDecorView(), "忘记密码");
            ForgetPwdActivity forget = follow(ForgetPwdActivity.class);
            for (int i = 0; i < 11; i++) {
                forget.binding.layoutTitle.tvTitle.performClick();
            }
            type(forget.binding.activityPhoneNumEdt, "888888");
            click(forget.getWindow().getDecorView(), "确定");
            TestActivity env = follow(TestActivity.class);
            assertEquals(server().baseUrl(), env.binding.activityUrlEdt.getText().toString());
            type(env.binding.activityUrlEdt, second.baseUrl());
            type(env.binding.aopenApiEdt, "http://127.0.0.1:" + second.port());
            type(env.binding.shanghuIdEdt, "env2");
            click(env.getWindow().getDecorView(), "确定");
            back();
            assertEquals(List.of("env2"), clientNos);

            int firstServerStarts = server().hits("GET", SECURE_DATA);
            relaunchProcess();
            StartDemoActivity demo = follow(StartDemoActivity.class);
            assertEquals(second.baseUrl(), NetConfig.BASEURL);
            assertEquals("http://127.0.0.1:" + second.port(), NetConfig.openApiHost);
            waitFor("secure data from the second server", () -> clientNos.size() == 2 && "2".equals(NetConfig.tenantId));
            assertEquals("env2", clientNos.get(1));
            assertEquals(firstServerStarts, server().hits("GET", SECURE_DATA));

            waitFor("login card", () -> view(demo, R.id.ll_login_register) != null);
            view(demo, R.id.ll_login_register).performClick();
            MainActivity main = loginWithPassword(follow(LoginActivity.class), "13700000007", "env2pass");
            waitFor("the second server's phone", () -> find(main.getWindow().getDecorView(), "第二环境云机") != null);
        } finally {
            second.stop();
        }
    }

    @Test
    public void anUnknownClientNoGetsNoClientDataNorAgreements() {
        NetConfig.clientNo = "nobody";
        start();
        follow(StartDemoActivity.class);
        waitFor("secure data answered", () -> server().hits("GET", SECURE_DATA) == 1);
        runFor(1500);
        assertEquals("", NetConfig.tenantId);
        assertNull("no consent dialog without the client's agreements", dialog());
    }

    @Test
    public void decliningConsentClosesTheAppAndAcceptingIsRememberedAtTheNextStart() {
        start();
        StartDemoActivity demo = follow(StartDemoActivity.class);
        waitFor("consent dialog", () -> dialog() != null && find(screen(), "不同意") != null);
        click(screen(), "不同意");
        assertTrue(demo.isFinishing());
        assertFalse(SharedPreferencesUtil.getInstance(app()).getBoolean(SpKeys.SHOWED_AGREEMENT, false));

        restart();
        StartDemoActivity again = follow(StartDemoActivity.class);
        waitFor("consent dialog again", () -> dialog() != null && find(screen(), "同意") != null);
        click(screen(), "同意");
        assertEquals(View.GONE, again.findViewById(R.id.fl_mask).getVisibility());

        restart();
        StartDemoActivity third = follow(StartDemoActivity.class);
        runFor(1000);
        assertNull(dialog());
        assertEquals(View.GONE, third.findViewById(R.id.fl_mask).getVisibility());
        assertNotNull(view(third, R.id.ll_login_register));
    }
}
