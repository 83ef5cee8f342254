package com.smart.oem.client.author;

import static com.smart.oem.client.AppTestSupport.*;
import static com.smart.oem.client.group.TeamScreens.switchUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.smart.oem.client.MainActivity;
import com.smart.oem.client.R;
import com.smart.oem.client.index.ManagerDeviceActivity;
import com.smart.oem.client.syssetting.SystemSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.PlatformServer;

/** Grant phones to another account and by code, redeem, list and cancel grants. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationTest {
    private static final String OTHER = "13900000002";

    @Test
    public void grantToAccountAndByCodeThenTheOtherSeesBothAndACancelEndsOne() {
        PlatformServer.User demo = server().user(DEMO_PHONE);
        demo.phones.remove(2);
        server().addPhone(demo, "授权码机", System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        PlatformServer.User other = server().addUser(OTHER, DEMO_PASSWORD);

        AuthorPhoneActivity grant = grantScreen(loginDemo(), "我的云手机");
        View g = grant.getWindow().getDecorView();
        type(grant.binding.setAuthorDayEdt, "0");
        click(g, "确定");
        assertEquals("授权使用天数不合法，请重新修改", lastToast());
        type(grant.binding.setAuthorDayEdt, "99");
        click(g, "确定");
        assertEquals("授权使用天数不得大于云手机剩余天数", lastToast());
        type(grant.binding.setAuthorDayEdt, "3");
        click(g, "确定");
        assertEquals("被授权账号不能为空", lastToast());
        type(grant.binding.authorAccountEdt, OTHER);
        click(g, "确定");
        AuthorDetailActivity detail = follow(AuthorDetailActivity.class);
        assertEquals(OTHER, detail.binding.accountTv.getText().toString());
        assertEquals("3天", detail.binding.authorizedDayTv.getText().toString());

        restart();
        AuthorPhoneActivity byCode = grantScreen(follow(MainActivity.class), "授权码机");
        View b = byCode.getWindow().getDecorView();
        click(b, "授权码授权");
        assertFalse("the account plane hides", byCode.binding.authorAccountEdt.isShown());
        type(byCode.binding.setAuthorDay2Edt, "3");
        click(b, "账号授权");
        click(b, "授权码授权");
        type(byCode.binding.setAuthorDay2Edt, "5");
        click(b, "确定");
        AuthorCodeActivity code = follow(AuthorCodeActivity.class);
        assertEquals("5天", code.binding.authorizedDayTv.getText().toString());
        String grantCode = code.binding.codeValueTv.getText().toString();
        click(code.getWindow().getDecorView(), "复制");
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(grantCode, clip.getPrimaryClip().getItemAt(0).getText().toString());

        restart();
        MainActivity main = switchUser(follow(MainActivity.class), OTHER, DEMO_PASSWORD);
        waitFor("granted phone listed", () -> find(main.getWindow().getDecorView(), "我的云手机") != null);
        click(main.getWindow().getDecorView(), "我的");
        waitFor("Mine tab", () -> find(main.getWindow().getDecorView(), "使用授权码") != null);
        click(main.getWindow().getDecorView(), "使用授权码");
        AuthorCodeEnterActivity enter = follow(AuthorCodeEnterActivity.class);
        waitFor("agreement row", () -> enter.binding.activityAuthorAgreementTip2Llyt.isShown());
        enter.binding.authorAgreementTip2Cb.setChecked(true);
        type(enter.binding.setCodeEdt, grantCode.substring(0, 3));
        click(enter.getWindow().getDecorView(), "确定");
        assertEquals("请输入正确授权码", lastToast());
        type(enter.binding.setCodeEdt, grantCode);
        click(enter.getWindow().getDecorView(), "确定");
        waitFor("redeemed", () -> dialog() != null && find(screen(), "授权码使用成功，可返回首页查看设备。") != null);
        dialog().findViewById(R.id.dialog_alert_one_confirm).performClick();
        MainActivity back = follow(MainActivity.class);
        waitFor("both granted phones", () -> find(back.getWindow().getDecorView(), "授权码机") != null
                || find(back.getWindow().getDecorView(), "我的云手机") != null);
        assertEquals(2, other.phones.size());
        for (Map<String, Object> p : other.phones) {
            assertEquals("BE_GRANT", ((String[]) p.get("marks"))[0]);
        }
        AuthorManageActivity beGranted = manage(back);
        click(beGranted.getWindow().getDecorView(), "被授权记录");
        waitFor("be-granted list", () -> find(beGranted.binding.dataListRv, "授权码机") == null
                && texts(beGranted.binding.dataListRv).stream().filter("被授权"::equals).count() == 2);

        restart();
        MainActivity giver = switchUser(follow(MainActivity.class), DEMO_PHONE, DEMO_PASSWORD);
        AuthorManageActivity granted = manage(giver);
        View rows = granted.binding.dataListRv;
        waitFor("grant list", () -> find(rows, "账号授权") != null && find(rows, "授权码授权") != null);
        click(rows, "账号授权");
        AuthorDetailActivity cancel = follow(AuthorDetailActivity.class);
        click(cancel.getWindow().getDecorView(), "取消授权");
        waitFor("cancelled", () -> "取消授权成功".equals(lastToast()));
        assertEquals(1, other.phones.size());
        assertFalse(java.util.Arrays.asList((String[]) demo.phones.get(0).get("marks")).contains("GRANTED"));
    }

    /** The phone's management screen ("管理" on its card), then its 授权 icon. */
    private static AuthorPhoneActivity grantScreen(MainActivity main, String phoneName) {
        waitFor("card of " + phoneName, () -> find(main.getWindow().getDecorView(), phoneName) != null);
        View v = find(main.getWindow().getDecorView(), phoneName);
        while (v.findViewById(R.id.adapter_manage_tv) == null) {
            v = (View) v.getParent();
        }
        v.findViewById(R.id.adapter_manage_tv).performClick();
        ManagerDeviceActivity manage = follow(ManagerDeviceActivity.class);
        waitFor("授权 icon", () -> find(manage.getWindow().getDecorView(), "授权") != null);
        click(manage.getWindow().getDecorView(), "授权");
        AuthorPhoneActivity grant = follow(AuthorPhoneActivity.class);
        waitFor("agreement row", () -> grant.binding.activityAuthorAgreementTip2Llyt.isShown());
        grant.binding.authorAgreementTip2Cb.setChecked(true);
        return grant;
    }

    /** Mine tab -> settings -> grant records. */
    private static AuthorManageActivity manage(MainActivity main) {
        click(main.getWindow().getDecorView(), "我的");
        waitFor("Mine tab", () -> find(main.getWindow().getDecorView(), "系统设置") != null);
        click(main.getWindow().getDecorView(), "系统设置");
        SystemSettingActivity settings = follow(SystemSettingActivity.class);
        click(settings.getWindow().getDecorView(), "授权管理");
        return follow(AuthorManageActivity.class);
    }
}
