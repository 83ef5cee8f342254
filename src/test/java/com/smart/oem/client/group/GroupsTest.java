package com.smart.oem.client.group;

import static com.smart.oem.client.AppTestSupport.*;
import static com.smart.oem.client.group.TeamScreens.clickNear;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.smart.oem.client.MainActivity;
import com.smart.oem.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.PlatformServer;

/** Groups from the main drawer, shown in the drawer and the filtered list. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {

    @Test
    public void createRenameMoveAndDeleteGroupsShowInDrawerAndList() {
        MainActivity main = loginDemo();
        View root = main.getWindow().getDecorView();
        waitFor("phones", () -> find(root, "即将到期") != null);
        view(main, R.id.index_group_all).performClick();
        main.findViewById(R.id.group_manager_tv).performClick();
        GroupSettingActivity setting = follow(GroupSettingActivity.class);
        click(setting.getWindow().getDecorView(), "管理分组");
        GroupManagementActivity manage = follow(GroupManagementActivity.class);

        newGroup(manage, "");
        assertEquals("the dialog refuses an empty name with its hint", app().getString(R.string.index_group_new_name), lastToast());
        assertEquals(0, server().hits("POST", "/app-api/device/phone-group/create"));
        dialog().dismiss();
        newGroup(manage, "客服");
        newGroup(manage, "测试");
        View list = manage.findViewById(R.id.rv_group);
        waitFor("both groups listed", () -> find(list, "客服") != null && find(list, "测试") != null);

        clickNear(list, "客服", R.id.img_edit_group);
        type((TextView) view(list, R.id.et_group_name), "销售");
        runFor(600); // taps closer than 500 ms are dropped
        clickNear(list, "销售", R.id.img_edit_group);
        waitFor("renamed", () -> find(list, "销售") != null && find(list, "客服") == null);
        runFor(600);
        clickNear(list, "测试", R.id.img_delete_group);
        dialog().findViewById(R.id.dialog_alert_two_confirm).performClick();
        waitFor("deleted", () -> find(list, "测试") == null);
        PlatformServer.User demo = server().user(DEMO_PHONE);
        assertEquals("[办公, 销售]", groupNames(demo));

        manage.finish();
        back();
        View groups = setting.findViewById(R.id.group_data_rv);
        waitFor("groups reloaded", () -> find(groups, "销售") != null);
        click(groups, "全部");
        click(groups, "我的云手机");
        click(groups, "即将到期");
        // back from the chooser without moving: the choice is dropped, and so are its checks
        click(setting.getWindow().getDecorView(), "选择分组");
        follow(ChooseGroupActivity.class).binding.layoutTitle.imageBack.performClick();
        back();
        assertEquals("0", ((TextView) view(groups, R.id.tv_choose_count)).getText().toString());
        click(groups, "我的云手机");
        click(groups, "即将到期");
        click(setting.getWindow().getDecorView(), "选择分组");
        ChooseGroupActivity choose = follow(ChooseGroupActivity.class);
        clickNear(choose.findViewById(R.id.group_data_rv), "销售", R.id.activity_selectall_cb);
        click(choose.getWindow().getDecorView(), "确定");
        waitFor("moved", () -> choose.isFinishing());
        back();
        long sales = (Long) demo.groups.get(1).get("id");
        assertEquals(sales, demo.phones.get(0).get("groupId"));
        assertEquals(sales, demo.phones.get(1).get("groupId"));
        waitFor("reloaded counts", () -> find(groups, "销售") != null);

        setting.finish();
        back();
        view(main, R.id.index_group_all).performClick();
        View drawer = main.findViewById(R.id.group_manager_rv);
        waitFor("drawer counts", () -> find(drawer, "销售 2") != null && find(drawer, "办公 0") != null);
        assertNull(find(drawer, "测试"));
        click(drawer, "销售 2");
        waitFor("filtered list", () -> "销售 2".equals(((TextView) view(main, R.id.index_group_all)).getText().toString()));
        waitFor("group's phones", () -> find(root, "我的云手机") != null && find(root, "即将到期") != null);
    }

    private static void newGroup(GroupManagementActivity manage, String name) {
        runFor(600);
        click(manage.getWindow().getDecorView(), "新建分组");
        type((TextView) dialog().findViewById(R.id.dialog_alert_two_message), name);
        dialog().findViewById(R.id.dialog_alert_two_confirm).performClick();
        idle();
        if (!name.isEmpty()) {
            waitFor("group " + name, () -> groupNames(server().user(DEMO_PHONE)).contains(name));
        }
    }

    private static String groupNames(PlatformServer.User u) {
        StringBuilder sb = new StringBuilder();
        synchronized (u.groups) {
            for (Map<String, Object> g : u.groups) {
                sb.append(sb.length() == 0 ? "" : ", ").append(g.get("groupName"));
            }
        }
        return "[" + sb + "]";
    }
}
