package com.smart.oem.client.index;

import static com.smart.oem.client.AppTestSupport.*;
import static com.smart.oem.client.index.PhoneCards.menu;
import static com.smart.oem.client.index.PhoneCards.names;
import static com.smart.oem.client.index.PhoneCards.onCard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.smart.oem.basemodule.net.NetConfig;
import com.smart.oem.client.common.LoadUrlActivity;
import com.smart.oem.client.index.jsInterface.JsActivityMethod;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.order.RenewSingleDeviceActivity;

import com.smart.oem.basemodule.util.SharedPreferencesUtil;
import com.smart.oem.client.MainActivity;
import com.smart.oem.client.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import standin.PlatformServer;

/** The device list, the renew icon, banners and ad cards, the web page's JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class PhoneListTest {

    @Test
    public void listShowsLivePhonesRegroupsBy4And9RefreshesAndFiltersByGroup() {
        PlatformServer.User demo = server().user(DEMO_PHONE);
        demo.phones.get(1).put("onlineStatus", 1);
        MainActivity main = loginDemo();
        View root = main.getWindow().getDecorView();
        waitFor("both live phones with screenshots", () -> names(root).containsAll(Arrays.asList("我的云手机", "即将到期"))
                && screenshotShown(root, "我的云手机") && screenshotShown(root, "即将到期"));
        assertFalse("expired phone not listed", names(root).contains("已到期"));
        assertEquals("离线", ((TextView) onCard(root, "即将到期", R.id.device_statue_tv)).getText().toString());
        assertTrue(((TextView) onCard(root, "我的云手机", R.id.adapter_time_left_tv)).getText().toString().startsWith("剩余 29天"));

        menu(main, "中图");
        ViewPager2 four = main.findViewById(R.id.cloud_phone_data1_vp);
        waitFor("4 per page", () -> four.isShown() && names(four).equals(Arrays.asList("我的云手机", "即将到期")));
        assertEquals(1, SharedPreferencesUtil.getInstance(app()).getInt("mode_slide", -1));
        menu(main, "小图");
        ViewPager2 nine = main.findViewById(R.id.cloud_phone_data2_vp);
        waitFor("9 per page", () -> nine.isShown() && !four.isShown() && names(nine).equals(Arrays.asList("我的云手机", "即将到期")));
        assertEquals(2, SharedPreferencesUtil.getInstance(app()).getInt("mode_slide", -1));

        server().addPhone(demo, "新买的云手机", System.currentTimeMillis() + 3L * 24 * 3600 * 1000);
        runFor(1600); // the list reloads at most once per 1.5 s
        menu(main, "刷新");
        waitFor("refreshed list", () -> names(nine).contains("新买的云手机"));

        view(main, R.id.index_group_all).performClick();
        waitFor("ungrouped phones counted", () -> find(main.findViewById(R.id.group_manager_rv), "全部设备 4") != null);
        click(main.findViewById(R.id.group_manager_rv), "办公");
        waitFor("group's phones only", () -> names(nine).equals(List.of("我的云手机")));
        waitFor("group named with its count", () -> "办公 1".equals(((TextView) view(main, R.id.index_group_all)).getText().toString()));
    }

    @Test
    public void expiringPhoneOffersRenewIconThatOpensRenewalForIt() {
        MainActivity main = loginDemo();
        View root = main.getWindow().getDecorView();
        waitFor("phones", () -> names(root).contains("即将到期"));
        assertFalse(onCard(root, "我的云手机", R.id.adapter_device_renew_iv).isShown());
        assertEquals("即将到期", ((TextView) onCard(root, "即将到期", R.id.adapter_time_left_tv)).getText().toString());
        onCard(root, "即将到期", R.id.adapter_device_renew_iv).performClick();
        RenewSingleDeviceActivity renew = follow(RenewSingleDeviceActivity.class);
        assertEquals(server().user(DEMO_PHONE).phones.get(1).get("phoneNo"), renew.getIntent().getStringExtra("instanceNo"));
    }

    @Test
    public void bannerOpensItsPageAndFreePhoneCardClaimsAPhoneOnce() {
        MainActivity main = loginDemo();
        View root = main.getWindow().getDecorView();
        ViewPager2 banners = main.findViewById(R.id.vp2_banner);
        waitFor("banner and ad card", () -> banners.isShown() && freePhoneCard(root) != null);
        ((RecyclerView) banners.getChildAt(0)).getChildAt(0).performClick();
        LoadUrlActivity page = follow(LoadUrlActivity.class);
        assertEquals(server().baseUrl() + "storage/help.html", page.getIntent().getStringExtra(LoadUrlActivity.PARAM_URL));
        page.finish();
        back();

        runFor(600); // taps within 500 ms are dropped
        freePhoneCard(root).performClick();
        waitFor("answer", () -> dialog() != null);
        assertTrue(texts(screen()).contains("领取成功，免费云手机已加入列表"));
        click(screen(), "确定");
        waitFor("claimed phone listed", () -> names(root).contains("免费云手机"));
    }

    /** The card shows the screenshot loaded from the phone's picUrl. */
    private static boolean screenshotShown(View root, String name) {
        ImageView img = (ImageView) onCard(root, name, R.id.adapter_img);
        return img.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) img.getDrawable()).getBitmap()
                == DeviceManager.getInstance().getBitMapByPhoneNo(DeviceManager.getInstance().getDeviceInstanceBy(phoneNo(name)).getUserPhoneId());
    }

    private static String phoneNo(String name) {
        return (String) server().user(DEMO_PHONE).phones.stream().filter(p -> name.equals(p.get("phoneName"))).findFirst().get().get("phoneNo");
    }

    /** The ad card of the single-card layout: its add area shows without the buy tip. */
    private static View freePhoneCard(View root) {
        for (View add : PhoneCards.shown(root, R.id.adapter_add, new java.util.ArrayList<>())) {
            if (!add.findViewById(R.id.adapter_add_tip).isShown()) {
                return add;
            }
        }
        return null;
    }

    @Test
    public void webPageBridgeGivesClientConfigCopiesLinksAndReturnsToMain() {
        MainActivity main = loginDemo();
        ViewPager2 banners = main.findViewById(R.id.vp2_banner);
        waitFor("banner", () -> banners.isShown() && ((RecyclerView) banners.getChildAt(0)).getChildCount() > 0);
        ((RecyclerView) banners.getChildAt(0)).getChildAt(0).performClick();
        LoadUrlActivity page = follow(LoadUrlActivity.class);
        JsActivityMethod clientApp = (JsActivityMethod) shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("clientApp");

        JsonObject config = JsonParser.parseString(clientApp.getClientConfig()).getAsJsonObject();
        assertEquals("1", config.getAsJsonObject("clientInfo").get("tenantId").getAsString());
        assertEquals(NetConfig.accessToken, config.getAsJsonObject("loginInfo").get("accessToken").getAsString());
        assertEquals(NetConfig.refreshToken, config.getAsJsonObject("loginInfo").get("refreshToken").getAsString());
        assertFalse(NetConfig.accessToken.isEmpty());
        assertEquals("演示用户", config.getAsJsonObject("userInfo").get("nickName").getAsString());
        assertEquals(DEMO_PHONE, config.getAsJsonObject("userInfo").get("mobile").getAsString());
        assertEquals(String.valueOf(server().user(DEMO_PHONE).id), config.getAsJsonObject("loginInfo").get("userId").getAsString());

        clientApp.saveLink("http://127.0.0.1/invite?code=42");
        idle();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1/invite?code=42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        clientApp.finishPage();
        idle();
        assertTrue(page.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
