package com.smart.oem.client.group;

import static com.smart.oem.client.AppTestSupport.*;
import static com.smart.oem.client.group.TeamScreens.clickNear;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.smart.oem.client.MainActivity;
import com.smart.oem.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import standin.PlatformServer;

/** Batch actions on the phones of a group, from the device list's "more" menu. */
@RunWith(RobolectricTestRunner.class)
public class BatchActionsTest {

    @Test
    public void copyNumbersThenRebootAndResetOnlyThePhonesThatCanTakeThem() {
        PlatformServer.User demo = server().user(DEMO_PHONE);
        Map<String, Object> ok = demo.phones.get(0);
        Map<String, Object> broken = demo.phones.get(1);
        broken.put("maintainStatus", 1);
        demo.phones.remove(2); // the expired phone: the group screens would still list it (CloudViewModule adds it to its group)
        MainActivity main = loginDemo();
        waitFor("phones", () -> find(main.getWindow().getDecorView(), "即将到期") != null);
        view(main, R.id.index_more).performClick();
        idle();
        click(shadowOf(app()).getLatestPopupWindow().getContentView(), "批量操作");
        GroupOperationActivity batch = follow(GroupOperationActivity.class);
        View root = batch.getWindow().getDecorView();

        click(root, "复制编号");
        assertEquals("请选择设备", lastToast());
        clickNear(batch.findViewById(R.id.group_data_rv), "全部", R.id.activity_selectall_cb);
        assertEquals("2", ((TextView) batch.findViewById(R.id.group_choose_tv)).getText().toString());
        click(root, "复制编号");
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(new HashSet<>(Arrays.asList(ok.get("phoneNo"), broken.get("phoneNo"))),
                new HashSet<>(Arrays.asList(clip.getPrimaryClip().getItemAt(0).getText().toString().split(","))));
        assertEquals("编号已复制", lastToast());

        for (String action : new String[]{"重启设备", "恢复出厂"}) {
            click(root, action);
            assertEquals("部分设备不支持操作（状态异常），是否自动移出选中？",
                    ((TextView) dialog().findViewById(R.id.dialog_alert_two_message)).getText().toString());
            dialog().findViewById(R.id.dialog_alert_two_confirm).performClick();
            idle();
            dialog().findViewById(R.id.dialog_alert_two_confirm).performClick();
            idle();
        }
        waitFor("reboot and reset recorded", () -> ok.get("reboots") != null && ok.get("resets") != null);
        assertEquals(1, ok.get("reboots"));
        assertEquals(1, ok.get("resets"));
        assertNull(broken.get("reboots"));
        assertNull(broken.get("resets"));
    }
}
