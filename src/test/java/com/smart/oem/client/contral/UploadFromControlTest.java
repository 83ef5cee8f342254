package com.smart.oem.client.contral;

import static com.smart.oem.client.AppTestSupport.*;
import static com.smart.oem.client.contral.ControlJourney.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.sdk.plus.ui.R;
import com.smart.oem.sdk.plus.ui.upload.FileUploadManager;
import com.smart.oem.sdk.plus.ui.ui.upload.SdkUploadHistoryActivity;
import com.smart.oem.sdk.plus.ui.ui.upload.SdkUploadMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/** Upload from the control screen, its progress reaching the phone. */
@RunWith(RobolectricTestRunner.class)
public class UploadFromControlTest {

    @After
    public void stopUploads() {
        FileUploadManager.getInstance().stopCheckTask();
    }

    @Test
    public void menuUploadOpensTheUploadScreenForThisPhoneAndProgressReachesThePeer() throws Exception {
        File apk = new File(app().getFilesDir(), "com.example.notes.apk");
        Files.write(apk.toPath(), "PK apk of notes".getBytes(StandardCharsets.UTF_8));
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.notes";
        info.versionCode = 3;
        info.versionName = "1.2";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "笔记";
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(app().getPackageManager()).installPackage(info);

        SdkPlusActivity a = enter(PHONE);
        click(menu(a), "上传文件");
        SdkUploadMainActivity upload = follow(SdkUploadMainActivity.class);
        Map<String, Object> phone = server().user(DEMO_PHONE).phones.get(0);
        assertArrayEquals(new long[]{(Long) phone.get("phoneId")}, upload.getIntent().getLongArrayExtra("phoneIds"));

        RecyclerView apps = upload.findViewById(R.id.rv_app);
        waitFor("installed apps", () -> apps.getAdapter().getItemCount() >= 1 && find(apps, "笔记") != null);
        View row = find(apps, "笔记");
        while (row.getId() != R.id.ll_parent) row = (View) row.getParent();
        row.performClick();
        click((View) apps.getParent(), "确认上传");
        follow(SdkUploadHistoryActivity.class);
        waitFor("pushed to this phone", () -> server().pushTasks.values().stream()
                .anyMatch(t -> phone.get("phoneId").equals(t.get("phoneId"))));
        waitFor("progress at the phone", () -> !peer().transparent.isEmpty());
        assertEquals("com.android.launcher5", peer().transparent.get(0)[0]);
        assertEquals(true, peer().transparent.get(0)[1].contains("com.example.notes"));
    }
}
