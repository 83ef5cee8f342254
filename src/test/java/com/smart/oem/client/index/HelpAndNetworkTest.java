package com.smart.oem.client.index;

import static com.smart.oem.client.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.ImageView;

import com.smart.oem.client.Constant;
import com.smart.oem.client.MainActivity;
import com.smart.oem.client.R;
import com.smart.oem.client.imhelp.ALiImHelpActivity;
import com.smart.oem.client.util.NetUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.PlatformServer;

/** Customer service from the Mine tab, and the network state from HomeKeyReceiver. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndNetworkTest {

    private static void openHelp(MainActivity main) {
        click(main.getWindow().getDecorView(), "我的");
        waitFor("help entry", () -> view(main, R.id.ali_im_help_tv) != null);
        view(main, R.id.ali_im_help_tv).performClick();
        idle();
    }

    @Test
    public void channelOneOpensTheChatPageWithTheUsersId() {
        MainActivity main = loginDemo();
        openHelp(main);
        ALiImHelpActivity help = follow(ALiImHelpActivity.class);
        String url = shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(server().baseUrl() + "storage/help.html?userId=" + server().user(DEMO_PHONE).id + "&userName=%E6%BC%94%E7%A4%BA%E7%94%A8%E6%88%B7", url);
    }

    @Test
    public void channelTwoShowsTheWeChatPicture() {
        server().publicRoute("GET", "/app-api/merchant/customer-service/get", c -> PlatformServer.map("channelCode", "2",
                "channelValue", "", "channelPicture", server().baseUrl() + "storage/wechat/qr.png"));
        MainActivity main = loginDemo();
        openHelp(main);
        waitFor("WeChat picture", () -> dialog() != null && ((ImageView) dialog().findViewById(R.id.img_code)).getDrawable() instanceof BitmapDrawable);
        assertTrue(server().hits("GET", "/storage/wechat/qr.png") > 0);
    }

    @Test
    public void connectivityChangeIsRecordedInNetWorkState() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        loginDemo();
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.DetailedState down = NetworkInfo.DetailedState.DISCONNECTED;
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(down, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(down, ConnectivityManager.TYPE_MOBILE, 0, false, NetworkInfo.State.DISCONNECTED));
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(NetUtil.CONN_NONE, Constant.NetWorkState);

        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(NetUtil.CONN_WIFI, Constant.NetWorkState);
    }
}
