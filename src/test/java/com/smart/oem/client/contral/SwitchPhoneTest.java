package com.smart.oem.client.contral;

import static com.smart.oem.client.AppTestSupport.*;
import static com.smart.oem.client.contral.ControlJourney.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.smart.oem.sdk.plus.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.PlatformServer;

/** Switching phone from the float-ball menu (CloudPhoneChooseDialog). */
@RunWith(RobolectricTestRunner.class)
public class SwitchPhoneTest {

    @Test
    public void choosingTheOtherPhoneStopsThisSessionAndConnectsToIt() {
        SdkPlusActivity a = enter(PHONE);
        menu(a).findViewById(R.id.change_ins).performClick();
        idle();
        DialogFragment choose = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("CloudPhoneChooseDialog");
        View sheet = choose.getDialog().getWindow().getDecorView();
        waitFor("other phones listed", () -> find(sheet, "即将到期") != null);
        View row = find(sheet, "即将到期");
        while (row.getId() != R.id.ll_parent) row = (View) row.getParent();
        row.performClick();
        sheet.findViewById(R.id.tv_confirm).performClick();
        waitFor("second session", () -> peer().starts.size() == 2 && peer().getConnections().size() == 1);
        waitFor("first frame", () -> a.findViewById(com.smart.oem.client.R.id.play_loading).getVisibility() == View.GONE);
        assertEquals("即将到期", ((TextView) menu(a).findViewById(R.id.ins_name)).getText().toString());
        assertFalse(a.isFinishing());
    }

    @Test
    public void withOnePhoneThereIsNoOtherDevice() {
        PlatformServer.User u = server().addUser("13900000001", "pass1234");
        server().addPhone(u, "唯一的云手机", System.currentTimeMillis() + 7L * 24 * 3600 * 1000);
        tapCard(loginWithPassword(toLogin(), "13900000001", "pass1234"), "唯一的云手机");
        SdkPlusActivity a = follow(SdkPlusActivity.class);
        waitFor("first frame", () -> a.findViewById(com.smart.oem.client.R.id.play_loading).getVisibility() == View.GONE);
        menu(a).findViewById(R.id.change_ins).performClick();
        idle();
        assertEquals("当前没有其他设备", lastToast());
    }
}
