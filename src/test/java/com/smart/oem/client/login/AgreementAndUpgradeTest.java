package com.smart.oem.client.login;

import static com.smart.oem.client.AppTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.smart.oem.client.BuildConfig;
import com.smart.oem.client.MainActivity;
import com.smart.oem.client.R;
import com.smart.oem.client.demo.StartDemoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.PlatformServer;

/** Agreements and About, and the upgrade check and download. */
@RunWith(RobolectricTestRunner.class)
public class AgreementAndUpgradeTest {

    @Test
    public void agreementLinksOpenTheAgreementTextAndAboutShowsTheVersion() {
        LoginActivity login = toLogin();
        TextView tip = login.binding.activityAgreementTv;
        Spanned text = (Spanned) tip.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        links[0].onClick(tip);
        AgreementActivity agreement = follow(AgreementActivity.class);
        waitFor("agreement text", () -> agreement.binding.agreementTv.getText().toString().contains("本用户协议"));
        assertEquals("用户协议", agreement.binding.agreementTitleTv.getText().toString());
        agreement.binding.layoutTitle.imageBack.performClick();
        back();

        MainActivity main = loginWithPassword(login, DEMO_PHONE, DEMO_PASSWORD);
        click(main.getWindow().getDecorView(), "我的");
        waitFor("Mine tab", () -> view(main, R.id.llyt_about_us) != null);
        view(main, R.id.llyt_about_us).performClick();
        AboutUsActivity about = follow(AboutUsActivity.class);
        assertEquals("版本号:" + BuildConfig.VERSION_NAME, about.binding.versionTv.getText().toString());
        assertEquals("隐私政策", about.binding.tvProtocol2.getText().toString());
        about.binding.tvProtocol2.performClick();
        AgreementActivity privacy = follow(AgreementActivity.class);
        waitFor("privacy text", () -> privacy.binding.agreementTv.getText().toString().contains("本隐私政策"));
    }

    @Test
    public void offeredUpgradeDownloadsTheFileAndAsksToInstallIt() throws Exception {
        byte[] apk = payloadWithLeadingZeroMd5();
        offerUpgrade(0, apk, PlatformServer.md5(apk));
        start();
        StartDemoActivity demo = follow(StartDemoActivity.class);
        Dialog upgrade = agreeThenUpgradeDialog();
        assertTrue(texts(upgrade.getWindow().getDecorView()).contains("修复已知问题"));
        assertEquals(View.VISIBLE, upgrade.findViewById(R.id.dialog_alert_cancel_tv).getVisibility());

        upgrade.findViewById(R.id.dialog_alert_confirm_tv).performClick();
        Intent[] settings = new Intent[1];
        waitFor("unknown-sources settings", () -> (settings[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings[0].getAction());
        assertArrayEquals(apk, Files.readAllBytes(downloaded(demo).toPath()));

        shadowOf(demo).receiveResult(settings[0], Activity.RESULT_OK, null);
        idle();
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void forcedUpgradeCannotBeDismissedAndAWrongMd5IsReported() throws Exception {
        offerUpgrade(1, "cloud phone 1.8.0".getBytes(StandardCharsets.UTF_8), "0123456789abcdef0123456789abcdef");
        start();
        StartDemoActivity demo = follow(StartDemoActivity.class);
        Dialog upgrade = agreeThenUpgradeDialog();
        assertEquals(View.GONE, upgrade.findViewById(R.id.dialog_alert_cancel_tv).getVisibility());
        upgrade.onBackPressed();
        idle();
        assertTrue(upgrade.isShowing());

        upgrade.findViewById(R.id.dialog_alert_confirm_tv).performClick();
        TextView progress = upgrade.findViewById(R.id.dialog_alert_progress_tv);
        waitFor("download failure", () -> "下载失败".equals(progress.getText().toString()));
        assertFalse(downloaded(demo).exists());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** The server holds 1.8.0 as the latest client (above the app's version code): at the storage URL, its size and MD5. */
    private static void offerUpgrade(int updateMust, byte[] apk, String md5) {
        server().storage.put("app/cloud-1.8.0.apk", apk);
        server().clientVersion.putAll(PlatformServer.map("versionCode", 10800000L, "updateMust", updateMust, "versionName", "1.8.0",
                "upgradePackVersionName", "1.8.0", "versionDesc", "修复已知问题", "fileSize", (long) apk.length, "fileMd5", md5,
                "updateUrl", server().baseUrl() + "storage/app/cloud-1.8.0.apk"));
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Agrees to the first-run consent; the upgrade offer follows it. */
    private static Dialog agreeThenUpgradeDialog() {
        waitFor("consent dialog", () -> dialog() != null && find(screen(), "不同意") != null);
        click(screen(), "同意");
        waitFor("upgrade dialog", () -> dialog() != null && dialog().findViewById(R.id.dialog_alert_one_message) != null);
        return dialog();
    }

    private static File downloaded(Activity activity) {
        return new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), activity.getPackageName() + "1.8.0.apk");
    }

    /** A package whose MD5 starts with 0, as one in sixteen do. */
    private static byte[] payloadWithLeadingZeroMd5() {
        for (int i = 0; ; i++) {
            byte[] b = ("cloud phone 1.8.0 #" + i).getBytes(StandardCharsets.UTF_8);
            if (PlatformServer.md5(b).startsWith("0")) {
                return b;
            }
        }
    }
}
