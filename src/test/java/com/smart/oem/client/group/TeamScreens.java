package com.smart.oem.client.group;

import static com.smart.oem.client.AppTestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.oem.client.MainActivity;
import com.smart.oem.client.R;
import com.smart.oem.client.login.LoginActivity;

/** Row lookups shared by the tests of groups, batch actions, transfer, clone and authorization. */
public final class TeamScreens {
    private TeamScreens() {
    }

    /** The view with this id in the row around the shown text (the nearest enclosing one that has it). */
    public static View near(View root, String text, int id) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" shown");
        }
        while (v.getParent() instanceof View) {
            v = (View) v.getParent();
            View hit = byId(v, id);
            if (hit != null) {
                return hit;
            }
        }
        throw new AssertionError("no view " + id + " near " + text);
    }

    /** Clicks the view with this id in the row of text, then idles. */
    public static void clickNear(View root, String text, int id) {
        near(root, text, id).performClick();
        idle();
    }

    /** The text of the TextView with this id in the row of text. */
    public static String textNear(View root, String text, int id) {
        return ((TextView) near(root, text, id)).getText().toString();
    }

    /** Device list's "more" menu -> 批量操作 -> GroupOperationActivity, once the phones and groups are loaded. */
    public static GroupOperationActivity batch(MainActivity main) {
        waitFor("groups loaded", () -> com.smart.oem.client.manager.GroupManager.getInstance().getGroupList().size() > 0
                && com.smart.oem.client.manager.GroupManager.getInstance().getGroupAllDevice() != null);
        runFor(300);
        view(main, R.id.index_more).performClick();
        idle();
        click(shadowOf(app()).getLatestPopupWindow().getContentView(), "批量操作");
        return follow(GroupOperationActivity.class);
    }

    /** Logs out from the Mine tab and logs in as another account with its password. */
    public static MainActivity switchUser(MainActivity main, String phone, String password) {
        click(main.getWindow().getDecorView(), "我的");
        waitFor("Mine tab", () -> view(main, R.id.tv_login_out) != null);
        view(main, R.id.tv_login_out).performClick();
        idle();
        dialog().findViewById(R.id.dialog_alert_two_confirm).performClick();
        return loginWithPassword(follow(LoginActivity.class), phone, password);
    }

    private static View byId(View v, int id) {
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byId(((ViewGroup) v).getChildAt(i), id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
