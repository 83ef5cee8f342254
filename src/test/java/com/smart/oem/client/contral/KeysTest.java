package com.smart.oem.client.contral;

import static com.smart.oem.client.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.smart.oem.sdk.plus.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The bottom bar's keys and the hardware keys reach the peer, down then up. */
@RunWith(RobolectricTestRunner.class)
public class KeysTest {

    /** Taps the bottom-bar button that shows this icon. */
    private static void tapBarButton(SdkPlusActivity a, int icon) {
        ViewGroup strip = (ViewGroup) ((ViewGroup) a.findViewById(R.id.customized_bottombar)).getChildAt(1);
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (strip.getChildAt(i) instanceof ImageView
                    && shadowOf(((ImageView) strip.getChildAt(i)).getDrawable()).getCreatedFromResId() == icon) {
                strip.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no bottom-bar button with icon " + icon);
    }

    private static void press(SdkPlusActivity a, int keyCode) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    @Test
    public void bottomBarAndHardwareKeysArriveAsKeyEvents() {
        SdkPlusActivity a = ControlJourney.enter(ControlJourney.PHONE);
        tapBarButton(a, R.mipmap.toolbar_back);
        tapBarButton(a, R.mipmap.toolbar_home);
        tapBarButton(a, R.mipmap.toolbar_menu);
        press(a, KeyEvent.KEYCODE_BACK);
        press(a, KeyEvent.KEYCODE_VOLUME_UP);
        press(a, KeyEvent.KEYCODE_VOLUME_DOWN);
        waitFor("12 key events", () -> peer().keys.size() >= 12);
        assertEquals(List.of("158 down", "158 up", "172 down", "172 up", "139 down", "139 up",
                "158 down", "158 up", "115 down", "115 up", "114 down", "114 up"), peer().keys);
        assertEquals("the hardware back key stays with the phone", false, a.isFinishing());
    }
}
