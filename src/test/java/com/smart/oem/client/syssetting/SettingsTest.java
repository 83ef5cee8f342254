package com.smart.oem.client.syssetting;

import static com.smart.oem.client.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.JsonParser;
import com.smart.oem.basemodule.net.NetConfig;
import com.smart.oem.basemodule.util.SharedPreferencesUtil;
import com.smart.oem.client.Constant;
import com.smart.oem.client.MainActivity;
import com.smart.oem.client.R;
import com.smart.oem.client.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** System settings and login devices, reached from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static SystemSettingActivity openSettings(MainActivity main) {
        click(main.getWindow().getDecorView(), "我的");
        waitFor("Mine tab", () -> find(main.getWindow().getDecorView(), "系统设置") != null);
        click(main.getWindow().getDecorView(), "系统设置");
        return follow(SystemSettingActivity.class);
    }

    /** A finger's tap on the view: down and up at its centre, sent to its window. */
    private static void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void savesTheScreenshotIntervalClearsTheCacheAndLogsOut() throws Exception {
        MainActivity main = loginDemo();
        SystemSettingActivity settings = openSettings(main);
        assertEquals("5秒", settings.binding.tvShotRate.getText().toString());
        click(settings.getWindow().getDecorView(), "截图频率");
        tap(dialog().findViewById(R.id.dialog_alert_15s_cb));
        click(screen(), "确定");
        assertEquals("15秒", settings.binding.tvShotRate.getText().toString());
        assertEquals(15_000, SharedPreferencesUtil.getInstance(app()).getInt("shoot_interval", 0));
        click(settings.getWindow().getDecorView(), "截图频率");
        click(screen(), "30秒");
        click(screen(), "确定");
        assertEquals("30秒", settings.binding.tvShotRate.getText().toString());
        assertEquals(30_000, SharedPreferencesUtil.getInstance(app()).getInt("shoot_interval", 0));

        // The device list now ticks every 30 s: its status poll (every > 60 s of ticks) comes 90 s apart.
        settings.binding.layoutTitle.imageBack.performClick();
        back();
        String status = "/app-api/device/user/phone/status";
        List<Long> polls = new ArrayList<>();
        for (int i = 0, seen = server().hits("GET", status); i < 60 && polls.size() < 3; i++) {
            idleFor(5_000);
            runFor(200);
            if (server().hits("GET", status) > seen) {
                seen = server().hits("GET", status);
                polls.add(SystemClock.uptimeMillis());
            }
        }
        long gap = polls.get(2) - polls.get(1);
        assertTrue("status polls " + gap + " ms apart", gap >= 85_000 && gap <= 100_000);

        settings = openSettings(main);
        File cached = new File(ImageSelector.getCacheDir(app()), "old.jpg");
        assertTrue(cached.getParentFile().mkdirs() | cached.createNewFile());
        settings.binding.llytCache.performClick();
        assertFalse(cached.exists());
        assertEquals("缓存已清除", lastToast());

        String token = NetConfig.accessToken;
        settings.binding.llytLogout.performClick();
        idle();
        dialog().findViewById(R.id.dialog_alert_two_confirm).performClick();
        follow(LoginActivity.class);
        assertEquals(401, get("/app-api/merchant/user/get", token).get("code").getAsInt());

        restart();
        assertEquals(30_000, Constant.SHOOT_TIME_INTERVAL);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void listsLoginDevicesMarksThisOneAndDeletesAnother() throws Exception {
        // A device without an advertising id (RepositoryTest leaves one in NetConfig): cuid is ANDROID_ID.
        NetConfig.Oaid = "";
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "this-device");
        // Another device signs in with the password (and never lists the devices itself).
        HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + "app-api/merchant/auth/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("cuid", "other-device");
        c.setRequestProperty("User-Agent", "Other Phone");
        c.getOutputStream().write(("{\"mobile\":\"" + DEMO_PHONE + "\",\"password\":\"" + DEMO_PASSWORD + "\"}").getBytes());
        String other = JsonParser.parseString(new String(c.getInputStream().readAllBytes())).getAsJsonObject()
                .getAsJsonObject("data").get("accessToken").getAsString();

        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Pixel 8)"); // the system agent the login sends
        SystemSettingActivity settings = openSettings(loginWithSms(toLogin(), DEMO_PHONE));
        settings.binding.llytLoginManager.performClick();
        LoginDeviceManagerActivity devices = follow(LoginDeviceManagerActivity.class);
        RecyclerView list = devices.findViewById(R.id.data_rv);
        waitFor("two devices", () -> list.getChildCount() == 2);
        View mine = list.getChildAt(0);
        assertTrue(mine.findViewById(R.id.cur_device_tv).isShown());
        assertEquals("Dalvik/2.1.0 (Linux; U; Android 15; Pixel 8)", ((android.widget.TextView) mine.findViewById(R.id.name_tv)).getText().toString());
        assertTrue(((android.widget.TextView) mine.findViewById(R.id.date_tv)).getText().toString().endsWith(" 验证码登录"));
        assertFalse(mine.findViewById(R.id.device_delete_iv).isShown());
        View theOther = list.getChildAt(1);
        assertEquals("Other Phone", ((android.widget.TextView) theOther.findViewById(R.id.name_tv)).getText().toString());
        assertTrue("the other device on screen", theOther.getBottom() <= list.getHeight());
        assertNotNull(((android.widget.ImageView) theOther.findViewById(R.id.device_delete_iv)).getDrawable());

        theOther.findViewById(R.id.device_delete_iv).performClick();
        idle();
        dialog().findViewById(R.id.dialog_alert_two_confirm).performClick();
        waitFor("one device left", () -> list.getChildCount() == 1);
        assertNotNull(find(list, "本机"));
        assertEquals(401, get("/app-api/merchant/user/get", other).get("code").getAsInt());
        assertNull(find(list, "Other Phone"));
    }
}
