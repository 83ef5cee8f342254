package com.smart.oem.client.account;

import static com.smart.oem.client.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.basemodule.net.NetConfig;
import com.smart.oem.client.MainActivity;
import com.smart.oem.client.R;
import com.smart.oem.client.login.LoginActivity;
import com.smart.oem.client.mine.PersonalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Saved accounts (Mine -> Personal -> AccountManageActivity). */
@RunWith(RobolectricTestRunner.class)
public class AccountManageTest {
    private static final String OTHER_PHONE = "13900000002";

    @Test
    public void savedAccountsAreListedAddedSwitchedAndDeleted() {
        server().addUser(OTHER_PHONE, "other2pass").nickname = "第二用户";
        MainActivity main = loginDemo();
        click(main.getWindow().getDecorView(), "我的");
        waitFor("Mine tab", () -> find(main.getWindow().getDecorView(), "演示用户") != null);
        click(main.getWindow().getDecorView(), "演示用户");
        PersonalActivity personal = follow(PersonalActivity.class);
        click(personal.getWindow().getDecorView(), "账号管理");
        AccountManageActivity manage = follow(AccountManageActivity.class);
        RecyclerView list = manage.binding.rvAccountList;
        waitFor("the demo account", () -> rows(list).equals("演示用户*"));

        click(manage.getWindow().getDecorView(), "添加账号");
        LoginActivity add = follow(LoginActivity.class);
        assertEquals(View.VISIBLE, add.binding.activityLoginPwdClt.getVisibility());
        submitPassword(add, OTHER_PHONE, "other2pass");
        back();
        waitFor("the added account first and current", () -> rows(list).equals("第二用户* 演示用户"));

        row(list, 1).performClick();
        waitFor("switch question", () -> dialog() != null && find(screen(), "切换账号 演示用户 ?") != null);
        click(screen(), "切换");
        waitFor("the switch", () -> rows(list).equals("第二用户 演示用户*") && DEMO_PHONE.equals(phoneOfToken()));

        assertNotNull(((ImageView) row(list, 1).findViewById(R.id.iv_current)).getDrawable());
        click(manage.getWindow().getDecorView(), "编辑");
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.iv_close).getVisibility());
        ImageView delete = row(list, 0).findViewById(R.id.iv_close);
        assertNotNull(delete.getDrawable());
        delete.performClick();
        waitFor("delete question", () -> dialog() != null && find(screen(), "删除") != null);
        click(screen(), "删除");
        waitFor("the other account gone from Room", () -> accounts().size() == 1 && DEMO_PHONE.equals(accounts().get(0).getMobile()));
        assertEquals("演示用户", rows(list));

        manage.binding.layoutTitle.imageBack.performClick();
        back();
        personal.binding.layoutTitle.imageBack.performClick();
        back();
        waitFor("Mine tab shows the demo user", () -> "演示用户".equals(((TextView) view(main, R.id.mine_name_tv)).getText().toString()));
    }

    /** The account rows by name, newest first; the current one ends in "*". */
    private static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {
            View row = row(list, i);
            if (row == null) {
                return "";
            }
            out.append(i > 0 ? " " : "").append(((TextView) row.findViewById(R.id.tv_name)).getText());
            out.append(row.findViewById(R.id.iv_current).getVisibility() == View.VISIBLE ? "*" : "");
        }
        return out.toString();
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The phone of the user the app's current access token belongs to, or null. */
    private static String phoneOfToken() {
        try {
            return get("/app-api/merchant/user/get", NetConfig.accessToken).getAsJsonObject("data").get("mobile").getAsString();
        } catch (Exception e) {
            return null;
        }
    }
}
