package com.smart.oem.client.device;

import static com.smart.oem.client.AppTestSupport.*;
import static com.smart.oem.client.group.TeamScreens.batch;
import static com.smart.oem.client.group.TeamScreens.clickNear;
import static com.smart.oem.client.group.TeamScreens.switchUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.smart.oem.client.MainActivity;
import com.smart.oem.client.R;
import com.smart.oem.client.group.GroupOperationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.PlatformServer;

/** Transfer phones to another account from the batch screen, and the transfer records. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    private static final String OTHER = "13900000001";

    @Test
    public void giveAPhoneWithTheSmsCodeThenItIsListedForTheRecipientAndInBothRecords() {
        PlatformServer.User demo = server().user(DEMO_PHONE);
        demo.phones.remove(2); // expired: the group screens would still list it
        server().addUser(OTHER, DEMO_PASSWORD);
        Map<String, Object> given = demo.phones.get(0);
        GroupOperationActivity batch = batch(loginDemo());
        clickNear(batch.findViewById(R.id.group_data_rv), "全部", R.id.activity_selectall_cb);
        click(batch.getWindow().getDecorView(), "设备转移");
        assertEquals("部分设备不支持操作（时长不足），是否自动移出选中？",
                ((TextView) dialog().findViewById(R.id.dialog_alert_two_message)).getText().toString());
        dialog().findViewById(R.id.dialog_alert_two_confirm).performClick();
        DeviceTransferActivity transfer = follow(DeviceTransferActivity.class);
        assertEquals("已选择1台", transfer.binding.tvChooseCount.getText().toString());
        View screen = transfer.getWindow().getDecorView();
        click(screen, "选择设备");
        DeviceTransferChooseActivity choose = follow(DeviceTransferChooseActivity.class);
        click(choose.getWindow().getDecorView(), "确定");
        back();

        waitFor("give-check passed", () -> transfer.binding.tvConfirmTransfer.isEnabled());
        click(screen, "确认转移");
        assertEquals("请输入对方手机号或用户ID", lastToast());
        type(transfer.binding.etReceiveNo, OTHER);
        click(screen, "确认转移");
        assertEquals("请输入验证码", lastToast());
        click(screen, "获取验证码");
        waitFor("code sent to the giver", () -> server().lastSmsCode(DEMO_PHONE) != null);
        type(transfer.binding.etVerifyCode, server().lastSmsCode(DEMO_PHONE));
        click(screen, "确认转移");
        click(screen(), "确认转移");
        waitFor("success dialog", () -> dialog() != null && find(screen(), "查看记录") != null);
        assertTrue(server().user(OTHER).phones.contains(given));
        assertFalse(demo.phones.contains(given));
        click(screen(), "查看记录");
        DeviceTransferHistoryActivity history = follow(DeviceTransferHistoryActivity.class);
        waitFor("initiated record", () -> find(history.binding.rvData, OTHER) != null);
        assertTrue(find(history.binding.rvData, "接收账号") != null);

        restart();
        MainActivity other = switchUser(follow(MainActivity.class), OTHER, DEMO_PASSWORD);
        GroupOperationActivity otherBatch = batch(other);
        clickNear(otherBatch.findViewById(R.id.group_data_rv), "全部", R.id.activity_selectall_cb);
        click(otherBatch.getWindow().getDecorView(), "设备转移");
        DeviceTransferActivity otherTransfer = follow(DeviceTransferActivity.class);
        click(otherTransfer.getWindow().getDecorView(), "转移记录");
        int asked = server().hits("GET", "/app-api/device/phone-give-record/list");
        DeviceTransferHistoryActivity received = follow(DeviceTransferHistoryActivity.class);
        // back before the received page lands: each page stays on the tab that asked for it
        received.binding.llTransferTypeReceive.performClick();
        received.binding.llTransferTypeInitiate.performClick();
        waitFor("both tabs asked", () -> server().hits("GET", "/app-api/device/phone-give-record/list") >= asked + 2);
        runFor(1500);
        assertNull(find(received.binding.rvData, "接收账号"));
        click(received.getWindow().getDecorView(), "我接收的");
        waitFor("received record", () -> find(received.binding.rvData, "发起账号") != null
                && find(received.binding.rvData, DEMO_PHONE) != null);
    }

    @Test
    public void moreThanFivePhonesCannotBeChosenForTransfer() {
        PlatformServer.User demo = server().user(DEMO_PHONE);
        demo.phones.remove(2);
        for (int i = 0; i < 4; i++) {
            server().addPhone(demo, "云手机" + i, System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        }
        GroupOperationActivity batch = batch(loginDemo());
        clickNear(batch.findViewById(R.id.group_data_rv), "全部", R.id.activity_selectall_cb);
        click(batch.getWindow().getDecorView(), "设备转移");
        assertEquals("最多支持5台设备同时进行设备转移", lastToast());
        assertNull(dialog());
        assertEquals(0, server().hits("PUT", "/app-api/device/user/phone/give-check"));
    }
}
