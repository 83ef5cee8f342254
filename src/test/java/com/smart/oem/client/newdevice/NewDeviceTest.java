package com.smart.oem.client.newdevice;

import static com.smart.oem.client.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.client.MainActivity;
import com.smart.oem.client.R;
import com.smart.oem.client.index.ManagerDeviceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.PlatformServer;

/** New-device identity from a phone's management screen (icon 4) and its history. */
@RunWith(RobolectricTestRunner.class)
public class NewDeviceTest {

    /** Taps "管理" on the named phone's card of the main list. */
    static ManagerDeviceActivity manage(MainActivity main, String phoneName) {
        waitFor("card of " + phoneName, () -> find(main.getWindow().getDecorView(), phoneName) != null);
        View v = find(main.getWindow().getDecorView(), phoneName);
        while (v.findViewById(R.id.adapter_manage_tv) == null) {
            v = (View) v.getParent();
        }
        v.findViewById(R.id.adapter_manage_tv).performClick();
        return follow(ManagerDeviceActivity.class);
    }

    /** Opens the model window, picks the model and confirms; the screen then shows drawn values. */
    static void chooseModel(SetNewDeviceActivity screen, String model) {
        waitFor("makers", () -> screen.viewModel.mockManufacturerLiveData.getValue() != null);
        screen.binding.chooseLlyt.performClick();
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        RecyclerView models = pop.getContentView().findViewById(R.id.pop_data2_rv);
        waitFor("models", () -> find(models, model) != null);
        click(models, model);
        pop.getContentView().findViewById(R.id.pop_confirm_tv).performClick();
        waitFor("drawn identity", () -> screen.binding.tvImei.getText().toString().matches("\\d{15}"));
    }

    @Test
    public void setsANewIdentityListsItAndRetriesAndRecovers() {
        PlatformServer.User demo = server().seedDemo();
        server().addPhone(demo, "五分钟内到期", System.currentTimeMillis() + 120_000);
        Map<String, Object> phone = demo.phones.get(0);
        MainActivity main = loginDemo();

        ManagerDeviceActivity late = manage(main, "五分钟内到期");
        assertNull("too little time left", find(late.getWindow().getDecorView(), "一键新机"));
        late.finish();
        back();

        click(manage(main, "我的云手机").getWindow().getDecorView(), "一键新机");
        SetNewDeviceActivity screen = follow(SetNewDeviceActivity.class);
        waitFor("no model yet", () -> "--".equals(screen.binding.deviceTypeNameTv.getText().toString()));
        chooseModel(screen, "Redmi K60");
        String imei = screen.binding.tvImei.getText().toString();
        screen.binding.tvMockImei.performClick();
        waitFor("IMEI drawn again", () -> !imei.equals(screen.binding.tvImei.getText().toString()));
        String shown = screen.binding.tvImei.getText().toString();
        String mac = screen.binding.tvMac.getText().toString();
        screen.binding.confirmBtn.performClick();
        idle();
        dialog().findViewById(R.id.dialog_alert_two_confirm).performClick();
        waitFor("applied", screen::isFinishing);
        assertEquals("设置成功", lastToast());
        Map<?, ?> identity = (Map<?, ?>) phone.get("identity");
        assertEquals(shown, identity.get("imei"));
        assertEquals(mac, identity.get("wifiMac"));
        back();

        // Again, with the phone offline when it is changed: the change is logged as failed.
        click(manage(main, "我的云手机").getWindow().getDecorView(), "一键新机");
        SetNewDeviceActivity again = follow(SetNewDeviceActivity.class);
        waitFor("current model", () -> "Redmi K60".equals(again.binding.deviceTypeNameTv.getText().toString()));
        chooseModel(again, "Xiaomi 13");
        phone.put("onlineStatus", 1);
        again.binding.confirmBtn.performClick();
        idle();
        dialog().findViewById(R.id.dialog_alert_two_confirm).performClick();
        waitFor("sent", again::isFinishing);
        again.binding.layoutTitle.tvRight.performClick();
        SetNewDeviceHistory history = follow(SetNewDeviceHistory.class);
        RecyclerView rows = history.findViewById(R.id.rv_history);
        waitFor("two changes", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("失败", text(rows.getChildAt(0), R.id.tv_set_new_device_status));
        assertEquals("已完成", text(rows.getChildAt(1), R.id.tv_set_new_device_status));
        assertEquals(shown, identity.get("imei"));

        phone.put("onlineStatus", 0);
        click(rows.getChildAt(0), "重试");
        dialog().findViewById(R.id.dialog_alert_two_confirm).performClick();
        waitFor("retried", () -> "已完成".equals(text(rows.getChildAt(0), R.id.tv_set_new_device_status)));
        assertEquals("Xiaomi 13", ((Map<?, ?>) phone.get("identity")).get("model"));

        click(rows.getChildAt(0), "恢复");
        dialog().findViewById(R.id.dialog_alert_two_confirm).performClick();
        waitFor("recovered", () -> rows.getAdapter().getItemCount() == 3);
        assertEquals(shown, ((Map<?, ?>) phone.get("identity")).get("imei"));
        click(rows.getChildAt(0), "详情");
        waitFor("detail", () -> dialog() != null);
        assertNotNull(find(dialog().getWindow().getDecorView(), shown));
    }

    private static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}
