package com.smart.oem.client.contral;

import static com.smart.oem.client.AppTestSupport.*;
import static com.smart.oem.client.contral.ControlJourney.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.smart.oem.sdk.plus.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The float-ball menu (FloatWindDialog). */
@RunWith(RobolectricTestRunner.class)
public class FloatMenuTest {

    private static Map<String, Object> phone() {
        for (Map<String, Object> p : server().user(DEMO_PHONE).phones) {
            if (PHONE.equals(p.get("phoneName"))) return p;
        }
        throw new AssertionError();
    }

    @Test
    public void qualityResolutionAndVirtualKeysAreAppliedAndRemembered() {
        SdkPlusActivity a = enter(PHONE);
        click(menu(a), "流畅");
        waitFor("stream profile", () -> peer().regions.size() == 1);
        assertArrayEquals(new int[]{720, 1280, 1, 1024}, peer().regions.get(0));
        View m = menu(a);
        assertTrue("remembered", ((CheckBox) m.findViewById(R.id.clarity_fluid)).isChecked());
        waitFor("measured delay", () -> ((TextView) m.findViewById(R.id.speed)).getText().toString().matches("\\d+ms"));
        m.findViewById(R.id.pop_menu).performClick();

        click(menu(a), "1080P");
        click(dialog().getWindow().getDecorView(), "确定");
        waitFor("new resolution's stream profile", () -> peer().regions.size() == 2);
        assertEquals("1080x1920", phone().get("resolution"));
        assertArrayEquals(new int[]{1080, 1920, 1, 1024}, peer().regions.get(1));

        click(menu(a), "虚拟按键");
        assertEquals(View.GONE, a.findViewById(R.id.customized_bottombar).getVisibility());
        click(menu(a), "退出");
        assertTrue(a.isFinishing());

        runFor(1100);
        tapCard(top(), PHONE);
        SdkPlusActivity again = follow(SdkPlusActivity.class);
        waitFor("first frame", () -> again.findViewById(com.smart.oem.client.R.id.play_loading).getVisibility() == View.GONE);
        idleFor(200);
        assertEquals("bar stays hidden", View.GONE, again.findViewById(R.id.customized_bottombar).getVisibility());
        View m2 = menu(again);
        assertTrue(((CheckBox) m2.findViewById(R.id.clarity_fluid)).isChecked());
        assertEquals("the chosen 1080p is read back", 0xFFFF7900, ((TextView) m2.findViewById(R.id.resolution_1080_cb)).getCurrentTextColor());
    }

    @Test
    public void rebootAndResetAfterConfirmingAndScreenshotSavedToTheAlbum() {
        server().failNext("/app-api/device/user/phone/screenshot"); // the list shows no thumbnail to reuse
        SdkPlusActivity a = enter(PHONE);
        click(menu(a), "重启");
        click(dialog().getWindow().getDecorView(), "确认");
        waitFor("reboot", () -> Integer.valueOf(1).equals(phone().get("reboots")));
        click(menu(a), "恢复出厂");
        dialog().findViewById(R.id.dialog_alert_two_cancel).performClick();
        click(menu(a), "恢复出厂");
        click(dialog().getWindow().getDecorView(), "确认");
        waitFor("reset", () -> Integer.valueOf(1).equals(phone().get("resets")));
        assertEquals("reset only after confirming", 1, server().hits("PUT", "/app-api/device/user/phone/reset"));

        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(menu(a), "截图");
        String picture = "/storage/screenshot/" + phone().get("userPhoneId") + ".png";
        waitFor("picture fetched", () -> server().hits("GET", picture) == 1);
        assertEquals(1, server().hits("POST", "/sdk/instance/screenshot"));
        waitFor("album entry", () -> !shadowOf(app().getContentResolver()).getInsertStatements().isEmpty());
        ContentValues saved = shadowOf(app().getContentResolver()).getInsertStatements().get(0).getContentValues();
        String album = saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        assertTrue(album, album.startsWith("Pictures/") && album.endsWith(a.getString(com.smart.oem.client.R.string.app_name)));
        assertEquals("image/png", saved.getAsString(MediaStore.MediaColumns.MIME_TYPE));

        click(menu(a), "截图");
        waitFor("a second screenshot is a new capture", () -> server().hits("POST", "/sdk/instance/screenshot") == 2);
    }
}
