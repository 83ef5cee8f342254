package com.smart.oem.client.index;

import static com.smart.oem.client.AppTestSupport.*;
import static com.smart.oem.client.index.PhoneCards.names;
import static com.smart.oem.client.index.PhoneCards.onCard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.smart.oem.client.MainActivity;
import com.smart.oem.client.R;
import com.smart.oem.client.manager.DeviceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Managing one phone from its card (ManagerDeviceActivity). */
@RunWith(RobolectricTestRunner.class)
public class ManagePhoneTest {

    private static ManagerDeviceActivity manage(MainActivity main, String name) {
        View root = main.getWindow().getDecorView();
        waitFor("card " + name, () -> names(root).contains(name));
        onCard(root, name, R.id.adapter_manage_tv).performClick();
        ManagerDeviceActivity m = follow(ManagerDeviceActivity.class);
        waitFor("functions", () -> find(m.getWindow().getDecorView(), "进入") != null);
        return m;
    }

    private static void confirm() {
        waitFor("confirmation", () -> dialog() != null);
        dialog().findViewById(R.id.dialog_alert_two_confirm).performClick();
        idle();
    }

    @Test
    public void renameCopyRebootResetRootScreenshotAndReplace() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Map<String, Object> phone = server().user(DEMO_PHONE).phones.get(0);
        MainActivity main = loginDemo();
        ManagerDeviceActivity m = manage(main, "我的云手机");
        View root = m.getWindow().getDecorView();

        view(m, R.id.adapter_modify_name_tv).performClick();
        waitFor("name dialog", () -> dialog() != null);
        EditText edit = dialog().findViewById(R.id.dialog_alert_two_message);
        type(edit, "");
        dialog().findViewById(R.id.dialog_alert_two_confirm).performClick();
        assertEquals(m.getString(R.string.index_renew_modify_phone_name), lastToast());
        type(edit, "一二三四五六七八九十一二三四五六七八九十一");
        dialog().findViewById(R.id.dialog_alert_two_confirm).performClick();
        assertEquals(m.getString(R.string.dialog_length_tip) + 20, lastToast());
        assertEquals(0, server().hits("PUT", "/app-api/device/user/phone/rename"));
        type(edit, "工作机");
        dialog().findViewById(R.id.dialog_alert_two_confirm).performClick();
        waitFor("renamed", () -> find(root, "工作机") != null);
        assertEquals("工作机", phone.get("phoneName"));

        view(m, R.id.adapter_device_no_llty).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(phone.get("phoneNo"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("编号已复制", lastToast());

        click(root, "重启");
        confirm();
        click(root, "恢复出厂");
        confirm();
        click(root, "开启Root");
        confirm();
        waitFor("reboot, reset and root recorded", () -> Integer.valueOf(1).equals(phone.get("reboots"))
                && Integer.valueOf(1).equals(phone.get("resets")) && Integer.valueOf(1).equals(phone.get("rootStatus")));
        waitFor("root label flipped", () -> find(root, "关闭Root") != null);

        waitFor("screenshot", () -> DeviceManager.getInstance().getDeviceInstanceBy((String) phone.get("phoneNo")).getResource() != null);
        click(root, "截图");
        assertEquals("操作成功", lastToast());
        List<Intent> scans = shadowOf(app()).getBroadcastIntents();
        Intent scan = scans.get(scans.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertTrue(new File(scan.getData().getPath()).length() > 0);

        click(root, "更换");
        ChangeCloudPhoneActivity change = follow(ChangeCloudPhoneActivity.class);
        waitFor("preview", () -> find(change.getWindow().getDecorView(), "工作机；") != null);
        click(change.getWindow().getDecorView(), "立即更换");
        waitFor("warning", () -> dialog() != null);
        click(screen(), "确认更换");
        waitFor("result", () -> dialog() != null && find(screen(), "正在更换：1，失败：0") != null);
        click(screen(), "我知道了");
        back();
        back();
        View list = main.getWindow().getDecorView();
        waitFor("replacing shows on the card", () -> onCard(list, "工作机", R.id.device_statue_tv).isShown()
                && "更换中".equals(((android.widget.TextView) onCard(list, "工作机", R.id.device_statue_tv)).getText().toString()));
    }

    @Test
    public void iconsThatDeviceUtilForbidsAreNotOffered() {
        Map<String, Object> granted = server().addPhone(server().user(DEMO_PHONE), "授权来的", System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        granted.put("marks", new String[]{"BE_GRANT"});
        MainActivity main = loginDemo();
        ManagerDeviceActivity m = manage(main, "即将到期");
        List<String> offered = texts(view(m, R.id.control_vp));
        assertEquals(Arrays.asList("进入", "续费", "一键新机", "截图", "重启", "恢复出厂", "开启Root", "更换"), offered);
        m.finish();
        back();

        m = manage(main, "授权来的");
        ManagerDeviceActivity grantedScreen = m;
        waitFor("replace dropped by config", () -> find(view(grantedScreen, R.id.control_vp), "更换") == null);
        assertEquals(Arrays.asList("进入", "截图", "重启"), texts(view(m, R.id.control_vp)));
    }
}
