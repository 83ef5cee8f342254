package com.smart.oem.client.clone;

import static com.smart.oem.client.AppTestSupport.*;
import static com.smart.oem.client.group.TeamScreens.batch;
import static com.smart.oem.client.group.TeamScreens.clickNear;
import static org.junit.Assert.assertEquals;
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

import java.util.List;
import java.util.Map;

import standin.PlatformServer;

/** Clone templates and cloning them onto chosen phones, from the batch screen. */
@RunWith(RobolectricTestRunner.class)
public class CloneTest {

    @Test
    public void templatesAreMadeRenamedExtendedDeletedAndOneIsClonedOntoChosenPhones() {
        PlatformServer.User demo = server().user(DEMO_PHONE);
        demo.phones.remove(2);
        long month = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        server().addPhone(demo, "克隆B", month);
        server().addPhone(demo, "克隆C", month);
        server().addPhone(demo, "试用机", month).put("marks", new String[]{"TRIAL"});
        server().addPhone(demo, "已授权机", month).put("marks", new String[]{"GRANTED"});
        server().config.put("PHONE_CLONE_BY_BATCH_COUNT_LIMIT", "2");
        MainActivity main = loginDemo();
        DeviceCloneMainActivity cloneMain = toClone(main);

        click(cloneMain.getWindow().getDecorView(), "选择模板");
        DeviceCloneTemplateActivity templates = follow(DeviceCloneTemplateActivity.class);
        View list = templates.binding.rvTemplate;
        for (String name : new String[]{"", "模板甲", "模板乙"}) {
            templates.binding.tvCreateTemplate.performClick();
            idle();
            click(screen(), "办公");
            click(screen(), "我的云手机");
            dialog().findViewById(R.id.dialog_alert_two_confirm).performClick();
            idle();
            type((TextView) dialog().findViewById(R.id.et_template_name), name);
            click(screen(), "确定");
            if (name.isEmpty()) {
                assertEquals(String.valueOf(((TextView) dialog().findViewById(R.id.et_template_name)).getHint()), lastToast());
                dialog().dismiss();
                assertEquals(0, server().hits("POST", "/app-api/device/phone-snapshot/create"));
            } else {
                waitFor("template " + name, () -> find(list, name) != null);
            }
        }
        clickNear(list, "模板甲", R.id.img_edit_template_name);
        type((TextView) dialog().findViewById(R.id.dialog_alert_two_message), "模板丙");
        dialog().findViewById(R.id.dialog_alert_two_confirm).performClick();
        waitFor("renamed", () -> find(list, "模板丙") != null);
        assertTrue(textNear(list, "模板丙").contains("天后到期"));
        clickNear(list, "模板丙", R.id.img_template_refresh);
        waitFor("extended", () -> "模板到期时间已延长".equals(lastToast()) && !textNear(list, "模板丙").contains("天后到期"));
        clickNear(list, "模板乙", R.id.tv_function1);
        click(screen(), "确认");
        waitFor("deleting", () -> find(list, "删除中...") != null);
        clickNear(list, "模板丙", R.id.ll_parent);
        templates.binding.tvUseTemplate.performClick();
        back();
        assertEquals("模板丙", cloneMain.binding.tvTemplateName.getText().toString());

        click(cloneMain.getWindow().getDecorView(), "选择云手机");
        DeviceCloneChooseDeviceActivity choose = follow(DeviceCloneChooseDeviceActivity.class);
        View groups = choose.binding.rvGroupDevice;
        click(groups, "全部");
        for (String left : new String[]{"试用机", "已授权机", "即将到期"}) {
            assertNull(left + " is no clone target", find(groups, left));
        }
        click(groups, "克隆B");
        click(groups, "克隆C");
        choose.binding.tvConfirm.performClick();
        assertEquals("最多支持选择2台云手机", lastToast());
        click(groups, "克隆C");
        choose.binding.tvConfirm.performClick();
        back();
        assertEquals("已选择 2 台", cloneMain.binding.tvDeviceCount.getText().toString());
        click(cloneMain.getWindow().getDecorView(), "确认克隆");
        click(screen(), "确认");
        waitFor("clone made", () -> "克隆成功".equals(lastToast()));
        List<Map<String, Object>> made = (List<Map<String, Object>>) demo.extra.get("reductions");
        assertEquals(2, ((List<?>) made.get(0).get("cloneInfos")).size());

        DeviceCloneMainActivity again = toClone(follow(MainActivity.class));
        click(again.getWindow().getDecorView(), "记录");
        DeviceCloneHistoryActivity history = follow(DeviceCloneHistoryActivity.class);
        waitFor("clone listed", () -> find(history.getWindow().getDecorView(), "克隆单号：" + made.get(0).get("reductionNo")) != null);
    }

    /** Batch screen, group 办公 (its one phone), 一键克隆. */
    private static DeviceCloneMainActivity toClone(MainActivity main) {
        GroupOperationActivity batch = batch(main);
        clickNear(batch.findViewById(R.id.group_data_rv), "办公", R.id.activity_selectall_cb);
        click(batch.getWindow().getDecorView(), "一键克隆");
        return follow(DeviceCloneMainActivity.class);
    }

    private static String textNear(View list, String name) {
        return com.smart.oem.client.group.TeamScreens.textNear(list, name, R.id.tv_template_expire_time);
    }
}
