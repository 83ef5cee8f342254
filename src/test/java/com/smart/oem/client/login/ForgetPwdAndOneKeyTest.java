package com.smart.oem.client.login;

import static com.smart.oem.client.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.smart.oem.client.Constant;
import com.smart.oem.client.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Forgot password, and one-key login unavailable, as a user goes through them. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdAndOneKeyTest {
    private static final String RESET = "/app-api/merchant/user/reset-password";

    @Test
    public void forgotPasswordSetsANewPasswordThatLogsInAndTheOldOneIsRefused() {
        LoginActivity login = toLogin();
        click(login.getWindow().getDecorView(), "密码登录");
        click(login.getWindow().getDecorView(), "忘记密码");
        ForgetPwdActivity forget = follow(ForgetPwdActivity.class);
        View screen = forget.getWindow().getDecorView();
        assertTrue(texts(screen).containsAll(List.of("[请输入手机号]", "[请输入验证码]", "[请输入新密码]")));
        type(forget.binding.activityPhoneNumEdt, DEMO_PHONE);
        click(screen, "获取验证码");
        waitFor("SMS code", () -> server().lastSmsCode(DEMO_PHONE) != null);

        type(forget.binding.activityNewPwdEdt, "new2pass");
        click(screen, "确定");
        assertEquals("请输入验证码", lastToast());
        type(forget.binding.activityForgetCodeEdt, server().lastSmsCode(DEMO_PHONE));
        type(forget.binding.activityNewPwdEdt, "lettersonly");
        click(screen, "确定");
        assertEquals("密码需为6-16位字母和数字组合", lastToast());
        type(forget.binding.activityNewPwdEdt, "a1");
        ShadowToast.reset();
        forget.binding.activityConfirmBtn.performClick();
        assertEquals("密码需为6-16位字母和数字组合", lastToast());
        assertEquals(0, server().hits("PUT", RESET));

        type(forget.binding.activityNewPwdEdt, "new2pass");
        click(screen, "确定");
        back();
        assertEquals("密码重置成功", lastToast());

        submitPassword(login, DEMO_PHONE, DEMO_PASSWORD);
        waitFor("refusal", () -> String.valueOf(lastToast()).contains("手机号或密码不正确"));
        assertNotNull(loginWithPassword(login, DEMO_PHONE, "new2pass"));
    }

    @Test
    public void oneKeyLoginUnavailableShowsTheFormAndSmsLoginStillWorks() {
        LoginActivity login = toLogin();
        assertFalse(Constant.isPreLogin);
        assertEquals(View.VISIBLE, login.binding.parentLlyt.getVisibility());
        assertEquals(View.VISIBLE, login.binding.activityLoginCodeCyt.getVisibility());
        MainActivity main = loginWithSms(login, "13900000001");
        waitFor("new user's account saved", () -> !accounts().isEmpty() && "13900000001".equals(accounts().get(0).getMobile()));
        assertNotNull(main);
    }
}
