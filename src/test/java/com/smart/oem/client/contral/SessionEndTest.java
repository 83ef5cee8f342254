package com.smart.oem.client.contral;

import static com.smart.oem.client.AppTestSupport.*;
import static com.smart.oem.client.contral.ControlJourney.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.smart.oem.basemodule.net.NetConfig;
import com.smart.oem.sdk.plus.ui.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Quitting ends the session; a phone expiring during the session is closed. */
@RunWith(RobolectricTestRunner.class)
public class SessionEndTest {
    private final long timeDif = NetConfig.TIMEDIF;

    @After
    public void restoreClock() {
        NetConfig.TIMEDIF = timeDif;
    }

    @Test
    public void quitStopsTheSession() {
        SdkPlusActivity a = enter(PHONE);
        assertEquals(1, peer().getConnections().size());
        menu(a).findViewById(R.id.quit_llyt).performClick();
        idle();
        assertTrue(a.isFinishing());
        waitFor("peer sees the close", () -> peer().getConnections().isEmpty());
    }

    @Test
    public void aPhoneExpiringDuringTheSessionIsClosed() {
        SdkPlusActivity a = enter("即将到期"); // 90 minutes left
        passTime(60 * 60_000);
        for (int minute = 61; minute <= 88; minute++) {
            passTime(60_000);
            assertFalse("still open at minute " + minute, a.isFinishing());
        }
        for (int minute = 89; minute <= 92 && !a.isFinishing(); minute++) {
            passTime(60_000);
        }
        assertTrue(a.isFinishing());
        assertEquals("设备已经到期", lastToast());
        back();
        waitFor("peer sees the close", () -> peer().getConnections().isEmpty());
    }
}
