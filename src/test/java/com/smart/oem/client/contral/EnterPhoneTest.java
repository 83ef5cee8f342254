package com.smart.oem.client.contral;

import static com.smart.oem.client.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.smart.sdk.CloudPhoneSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Entering a phone from its card, and the 60-second first-frame watchdog. */
@RunWith(RobolectricTestRunner.class)
public class EnterPhoneTest {

    @Test
    public void cardOpensTheControlScreenWhichConnectsShowsTheFirstFrameAndStaysOpen() {
        SdkPlusActivity a = ControlJourney.enter(ControlJourney.PHONE);
        assertEquals("127.0.0.1:" + CloudPhoneSdk.peerPort, peer().starts.get(0)[0]);
        assertEquals(1, server().hits("POST", "/app-api/device/user/phone/security-token"));
        waitFor("resolution lookup", () -> server().hits("GET", "/app-api/device/user/phone/get-extend-batch") == 1);
        idleFor(61_000);
        assertFalse(a.isFinishing());
    }

    @Test
    public void withThePeerDownTheWatchdogClosesTheScreenAfter60Seconds() throws Exception {
        peer().shutdown();
        SdkPlusActivity a = ControlJourney.open(ControlJourney.PHONE);
        idleFor(58_000);
        assertFalse(a.isFinishing());
        idleFor(3_000);
        assertTrue(a.isFinishing());
        assertEquals("连接超时", lastToast());
    }
}
