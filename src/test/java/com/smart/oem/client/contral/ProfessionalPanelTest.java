package com.smart.oem.client.contral;

import static com.smart.oem.client.AppTestSupport.*;
import static com.smart.oem.client.contral.ControlJourney.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.smart.oem.sdk.plus.ui.R;
import com.smart.oem.sdk.plus.ui.ui.upload.SdkUploadMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** The professional mode panel (CustomizedFlowView) does what the menu does. */
@RunWith(RobolectricTestRunner.class)
public class ProfessionalPanelTest {

    @Test
    public void panelVolumeClipboardScreenshotUploadAndQuit() {
        server().failNext("/app-api/device/user/phone/screenshot"); // the list shows no thumbnail to reuse
        SdkPlusActivity a = enter(PHONE);
        menu(a).findViewById(R.id.professional_llyt).performClick();
        idle();
        View panel = a.findViewById(R.id.professional_slice_llyt);
        assertEquals(View.VISIBLE, panel.getVisibility());

        panel.findViewById(R.id.volume_add_iv).performClick();
        panel.findViewById(R.id.volume_minus_iv).performClick();
        waitFor("volume keys", () -> peer().keys.size() == 4);
        assertEquals(List.of("115 down", "115 up", "114 down", "114 up"), peer().keys);

        panel.findViewById(R.id.clipboard_iv).performClick();
        idle();
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("clipboardDialog"));
        dialog().dismiss();

        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        panel.findViewById(R.id.screen_shot_iv).performClick();
        Map<String, Object> phone = server().user(DEMO_PHONE).phones.get(0);
        waitFor("picture fetched", () -> server().hits("GET", "/storage/screenshot/" + phone.get("userPhoneId") + ".png") == 1);
        waitFor("album entry", () -> !shadowOf(app().getContentResolver()).getInsertStatements().isEmpty());
        assertEquals("image/png", shadowOf(app().getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));

        while (shadowOf(app()).getNextStartedActivity() != null) {
            // earlier starts were followed already
        }
        panel.findViewById(R.id.upload_iv).performClick();
        Intent upload = shadowOf(app()).getNextStartedActivity();
        assertEquals(SdkUploadMainActivity.class.getName(), upload.getComponent().getClassName());
        assertArrayEquals(new long[]{(Long) phone.get("phoneId")}, upload.getLongArrayExtra("phoneIds"));

        panel.findViewById(R.id.ll_quit).performClick();
        idle();
        assertTrue(a.isFinishing());
        waitFor("session closed at the peer", () -> peer().getConnections().isEmpty());
    }
}
