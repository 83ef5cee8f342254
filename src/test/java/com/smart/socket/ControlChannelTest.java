package com.smart.socket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.smart.sdk.CloudPhoneSdk;
import com.smart.sdk.SdkCallback;
import com.smart.sdk.SdkLoadCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import standin.ControlPeerServer;

/**
 * The control channel end to end: the SDK stand-in starts SmartPlayDataSource, whose codec
 * (WebSocketDriver over WSClient) talks to the websocket peer stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlChannelTest {
    private ControlPeerServer peer;
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void startPeer() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            CloudPhoneSdk.peerPort = free.getLocalPort();
        }
        peer = ControlPeerServer.startOn(CloudPhoneSdk.peerPort);
    }

    @After
    public void stopPeer() throws Exception {
        peer.shutdown();
    }

    /** Polls cond, running the main looper in between, for up to 5 s. */
    private void waitFor(String what, BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what + ", events " + events, System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    @Test
    public void controlCallsReachThePeerAndPeerMessagesComeBack() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> loadParams = new HashMap<>();
        loadParams.put("loadCallback", new SdkLoadCallback() {
            @Override public void onLoadSuccess() { events.add("load"); }
            @Override public void onLoadFail(int code, String msg) { events.add("loadFail " + code); }
        });
        CloudPhoneSdk.load(activity.getApplication(), loadParams);
        waitFor("load", () -> events.contains("load"));

        CloudPhoneSdk sdk = new CloudPhoneSdk(activity);
        Map<String, Object> params = new HashMap<>();
        params.put("sdkCallback", new SdkCallback() {
            @Override public void onInitSuccess() { events.add("init"); }
            @Override public void onInitFail(int code, String msg) { events.add("initFail " + code); }
            @Override public void onConnectSuccess() { events.add("connect"); }
            @Override public void onConnectFail(int code, String msg) { events.add("connectFail " + code); }
            @Override public void onStop() { events.add("stop"); }
            @Override public void onFirstFrame(int width, int height) { events.add("frame " + width + "x" + height); }
            @Override public void onInfo(String info) { events.add("info " + info); }
            @Override public void onPhoneRotation(int angle) { events.add("rotation " + angle); }
            @Override public void onDisconnect(int reason) { events.add("disconnect " + reason); }
        });
        params.put("instanceNo", "CP-1");
        params.put("width", 720);
        params.put("height", 1280);
        sdk.init(params);
        waitFor("init", () -> events.contains("init"));

        sdk.start("ak", "sk");
        waitFor("first frame", () -> events.contains("frame 720x1280"));
        assertTrue(events.contains("connect"));
        assertEquals("127.0.0.1:" + CloudPhoneSdk.peerPort, peer.starts.get(0)[0]);
        // The peer answers the start with 1003; the client replies removeResource("").
        waitFor("reply to 1003", () -> peer.removes.contains(""));

        sdk.back();
        sdk.sendCopy("云机剪贴板");
        waitFor("clipboard", () -> !peer.clipboard.isEmpty());
        assertEquals(List.of("158 down", "158 up"), peer.keys);
        assertEquals(List.of("云机剪贴板"), peer.clipboard);

        sdk.setStreamProfile(1080, 1920, 60, 8192);
        waitFor("region", () -> !peer.regions.isEmpty());
        assertArrayEquals(new int[]{1080, 1920, 1, 8192}, peer.regions.get(0));

        peer.sendStatusCode(7);
        waitFor("status code", () -> events.contains("info 7"));
        peer.sendVideoParams(90, 30, 2048, 1280, 720);
        waitFor("rotation", () -> events.contains("rotation 90"));

        peer.closeClients();
        waitFor("disconnect", () -> events.contains("disconnect 60501000"));
    }
}
