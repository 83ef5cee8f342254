package com.smart.oem.client.mine;

import static com.smart.oem.client.AppTestSupport.*;
import static com.smart.oem.client.mine.PersonalTest.openPersonal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.smart.oem.basemodule.util.SharedPreferencesUtil;
import com.smart.oem.client.Constant;
import com.smart.oem.client.R;
import com.smart.oem.client.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.PlatformServer;

/** Phone number, password, account cancellation and real name, from the personal screen. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    @Test
    public void changesThePhoneNumberAfterBothCodes() {
        PlatformServer.User demo = server().user(DEMO_PHONE);
        PersonalActivity personal = openPersonal(loginDemo());
        view(personal, R.id.ll_phone_num).performClick();
        ModifyPhoneActivity modify = follow(ModifyPhoneActivity.class);
        modify.binding.tvChangePhone.performClick();
        waitFor("step 2", () -> modify.binding.llStep2.isShown());
        modify.binding.tvGetCodeStep2.performClick();
        waitFor("code to the old number", () -> server().lastSmsCode(DEMO_PHONE) != null);
        type(modify.binding.etVerifyCodeStep2, server().lastSmsCode(DEMO_PHONE));
        modify.binding.tvNextStep.performClick();
        waitFor("step 3", () -> modify.binding.llStep3.isShown());

        modify.binding.tvBind.performClick();
        assertEquals("请输入手机号", lastToast());
        type(modify.binding.etNewPhoneNum, "13900000001");
        modify.binding.tvGetCodeStep3.performClick();
        waitFor("code to the new number", () -> server().lastSmsCode("13900000001") != null);
        type(modify.binding.etVerifyCodeStep3, server().lastSmsCode("13900000001"));
        modify.binding.tvBind.performClick();
        waitFor("bound", () -> modify.binding.llRebindSuccess.isShown());
        assertSame(demo, server().user("13900000001"));
        assertNull(server().user(DEMO_PHONE));
        back();
        waitFor("number in the app", () -> "139****0001".equals(personal.binding.tvPhoneNum.getText().toString()));
        assertEquals("13900000001", Constant.phoneNum);
    }

    @Test
    public void changesThePasswordThenTheNewOneLogsIn() {
        PersonalActivity personal = openPersonal(loginDemo());
        view(personal, R.id.llyt_pwd_change).performClick();
        ModifyPwdActivity pwd = follow(ModifyPwdActivity.class);
        pwd.binding.getCodeTv.performClick();
        waitFor("code", () -> server().lastSmsCode(DEMO_PHONE) != null);
        String code = server().lastSmsCode(DEMO_PHONE);
        type(pwd.binding.codeEdt, code);
        type(pwd.binding.newPwdEdt, "newpass123");
        type(pwd.binding.pwdAgainEdt, "newpass124");
        pwd.binding.confirmBtn.performClick();
        assertEquals("两次输入的密码不一致", lastToast());
        type(pwd.binding.codeEdt, code + "1");
        pwd.binding.confirmBtn.performClick();
        assertEquals("验证码错误", lastToast());

        type(pwd.binding.codeEdt, code);
        type(pwd.binding.pwdAgainEdt, "newpass123");
        pwd.binding.confirmBtn.performClick();
        LoginActivity login = follow(LoginActivity.class);
        assertTrue(personal.isFinishing());
        submitPassword(login, DEMO_PHONE, DEMO_PASSWORD);
        waitFor("old password refused", () -> String.valueOf(lastToast()).contains("手机号或密码不正确"));
        loginWithPassword(login, DEMO_PHONE, "newpass123");
    }

    @Test
    public void cancelsTheAccountAndForgetsIt() {
        PersonalActivity personal = openPersonal(loginDemo());
        view(personal, R.id.llyt_account_cancel).performClick();
        AccountCancelActivity cancel = follow(AccountCancelActivity.class);
        cancel.binding.getCodeTv.performClick();
        idle();
        dialog().findViewById(R.id.dialog_alert_two_confirm).performClick();
        waitFor("code", () -> server().lastSmsCode(DEMO_PHONE) != null);
        type(cancel.binding.codeEdt, server().lastSmsCode(DEMO_PHONE));
        cancel.binding.confirmBtn.performClick();
        LoginActivity login = follow(LoginActivity.class);
        assertNull(server().user(DEMO_PHONE));
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(app());
        assertEquals("", sp.getString("accessToken"));
        assertFalse(sp.getBoolean("showed_agreement_key", false));
        submitPassword(login, DEMO_PHONE, DEMO_PASSWORD);
        waitFor("login refused", () -> String.valueOf(lastToast()).contains("手机号或密码不正确"));
    }

    @Test
    public void certifiesTheRealNameAndShowsTheServersRefusals() {
        PersonalActivity personal = openPersonal(loginDemo());
        assertEquals("未实名", personal.binding.tvCertification.getText().toString());
        view(personal, R.id.ll_certification).performClick();
        RealNameCertificationActivity real = follow(RealNameCertificationActivity.class);
        type(real.binding.etName, "张三");
        type(real.binding.etId, "11010519491231");
        real.binding.tvConfirm.performClick();
        assertEquals("请输入正确的身份证号", lastToast());
        type(real.binding.etId, "110105194912310021");
        real.binding.tvConfirm.performClick();
        waitFor("wrong check digit", () -> "认证失败,请填写自己的身份信息".equals(lastToast()));
        server().failNext("/app-api/merchant/user/real-name", 1004001007, "身份信息已被绑定");
        type(real.binding.etId, "11010519491231002X");
        real.binding.tvConfirm.performClick();
        waitFor("bound elsewhere", () -> "认证失败,当前身份信息已被绑定".equals(lastToast()));

        real.binding.tvConfirm.performClick();
        waitFor("certified", () -> real.isFinishing());
        assertTrue(server().user(DEMO_PHONE).realName);
        back();
        waitFor("entry done", () -> "已完成".equals(personal.binding.tvCertification.getText().toString()));
        view(personal, R.id.ll_certification).performClick();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void certifiesAnIdBornIn2000OrLater() {
        PersonalActivity personal = openPersonal(loginDemo());
        view(personal, R.id.ll_certification).performClick();
        RealNameCertificationActivity real = follow(RealNameCertificationActivity.class);
        type(real.binding.etName, "李四");
        type(real.binding.etId, "110105200105200025");
        real.binding.tvConfirm.performClick();
        waitFor("certified", () -> real.isFinishing());
        assertTrue(server().user(DEMO_PHONE).realName);
    }
}
