package com.smart.oem.sdk.plus.ui.ui.upload;

import static com.smart.oem.client.AppTestSupport.click;
import static com.smart.oem.client.AppTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smart.oem.basemodule.net.NetConfig;
import com.smart.oem.basemodule.net.RetrofitClient;
import com.smart.oem.client.Constant;
import com.smart.oem.sdk.plus.ui.R;
import com.smart.oem.sdk.plus.ui.bean.FileUploadData;
import com.smart.oem.sdk.plus.ui.db.SdkDataBase;
import com.smart.oem.sdk.plus.ui.upload.FileUploadManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import standin.PlatformServer;

/**
 * Upload to a phone: SdkUploadMainActivity (apps tab) through FileUploadManager's pipeline against
 * the REST stand-in, then SdkUploadHistoryActivity over the Room records.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkUploadTest {
    private static final String PUSH = "/app-api/disk/user-file-push-record/push";

    private PlatformServer server;
    private long userPhoneId;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new PlatformServer().start(0);
        PlatformServer.User user = server.seedDemo();
        userPhoneId = (Long) user.phones.get(0).get("userPhoneId");
        NetConfig.BASEURL = server.baseUrl();
        RetrofitClient.getInstance().reSetRetrofitClient();
        Map<String, Object> tokens = server.issueTokens(user);
        NetConfig.refreshAndSaveData((String) tokens.get("accessToken"), (String) tokens.get("refreshToken"));
        Constant.userNo = "U" + user.id;
        db(() -> {
            SdkDataBase.getInstance(app).clearAllTables();
            return null;
        });
    }

    @After
    public void tearDown() {
        FileUploadManager.getInstance().stopCheckTask();
        server.stop();
    }

    /** Room refuses the main thread. */
    private static <T> T db(Callable<T> c) throws Exception {
        return Executors.newSingleThreadExecutor().submit(c).get();
    }

    private void waitFor(String what, BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 45000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    private List<FileUploadData> records() {
        try {
            return db(() -> SdkDataBase.getInstance(app).fileUploadDataDao().getAllFileUploadData());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private boolean allInState(int n, String state) {
        List<FileUploadData> r = records();
        return r.size() == n && r.stream().allMatch(d -> state.equals(d.getState()));
    }

    /** Installs a user app whose package file holds the given text; returns that file. */
    private File installApp(String pkg, String label) throws Exception {
        File apk = new File(app.getFilesDir(), pkg + ".apk");
        Files.write(apk.toPath(), ("PK apk of " + pkg).getBytes(StandardCharsets.UTF_8));
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = 3;
        info.versionName = "1.2";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
        return apk;
    }

    private <T extends FragmentActivity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private SdkUploadMainActivity openUploadScreen(int apps) throws InterruptedException {
        Intent intent = new Intent(app, SdkUploadMainActivity.class).putExtra("phoneIds", new long[]{userPhoneId});
        SdkUploadMainActivity main = open(SdkUploadMainActivity.class, intent);
        waitFor("app list", () -> main.findViewById(R.id.rv_app) != null
                && shown(main.findViewById(R.id.rv_app)).size() == apps);
        return main;
    }

    /** The records a BaseQuickAdapter list holds (its item count includes the empty view). */
    private static List<?> shown(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    private static View row(RecyclerView rv, int position, int id) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Chooses every listed app, confirms, and returns the history screen the app opens. */
    private SdkUploadHistoryActivity chooseAllAndConfirm(SdkUploadMainActivity main, int apps) {
        RecyclerView rv = main.findViewById(R.id.rv_app);
        for (int i = 0; i < apps; i++) {
            row(rv, i, R.id.ll_parent).performClick();
        }
        assertEquals("确认上传 （" + apps + "）", ((TextView) main.findViewById(R.id.tv_confirm)).getText().toString());
        main.findViewById(R.id.tv_confirm).performClick();
        return openHistory(main);
    }

    /** Follows the upload screen to the history screen it started. */
    private SdkUploadHistoryActivity openHistory(SdkUploadMainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SdkUploadHistoryActivity.class.getName(), next.getComponent().getClassName());
        return open(SdkUploadHistoryActivity.class, next);
    }

    @Test
    public void twoAppsAreUploadedPushedAndEndCompleted() throws Exception {
        File notes = installApp("com.example.notes", "笔记");
        File maps = installApp("com.example.maps", "地图");
        SdkUploadMainActivity main = openUploadScreen(2);
        SdkUploadHistoryActivity history = chooseAllAndConfirm(main, 2);

        waitFor("both completed", () -> allInState(2, "INSTALL_SUCCESS"));
        for (File apk : new File[]{notes, maps}) {
            String md5 = PlatformServer.md5(Files.readAllBytes(apk.toPath()));
            Map<String, Object> saved = server.fileByMd5(md5);
            assertNotNull("saved " + apk, saved);
            assertEquals(md5, server.receivedMd5((String) saved.get("path")));
        }
        assertEquals(2, server.userFiles.size());
        assertEquals(2, server.pushTasks.size());
        for (FileUploadData d : records()) {
            assertEquals(userPhoneId, d.getUserPhoneId());
            assertTrue(d.getCompleteTime() > 0);
            assertEquals("INSTALL_SUCCESS", server.pushTasks.get(d.getTaskId()).get("state"));
        }
        assertTrue(server.hits("GET", "/app-api/disk/user-file-push-record/get-progress-by-ids") > 0);
        click(history.getWindow().getDecorView(), "已完成");
        waitFor("complete tab", () -> shown(history.findViewById(R.id.rv_history)).size() == 2);
    }

    @Test
    public void chosenAppsHiddenByTheSearchAreUploadedToo() throws Exception {
        installApp("com.example.notes", "笔记");
        installApp("com.example.maps", "地图");
        SdkUploadMainActivity main = openUploadScreen(2);
        RecyclerView rv = main.findViewById(R.id.rv_app);
        for (int i = 0; i < 2; i++) row(rv, i, R.id.ll_parent).performClick();
        ((EditText) main.findViewById(R.id.et_search)).setText("地图");
        assertEquals(1, shown(rv).size());
        main.findViewById(R.id.tv_confirm).performClick();
        openHistory(main);
        waitFor("queued uploads completed", () -> !records().isEmpty()
                && records().stream().allMatch(d -> "INSTALL_SUCCESS".equals(d.getState())));
        assertEquals(2, records().size());
    }

    @Test
    public void aSixthAppIsRefused() throws Exception {
        for (int i = 1; i <= 6; i++) installApp("com.example.app" + i, "应用" + i);
        SdkUploadMainActivity main = openUploadScreen(6);
        RecyclerView rv = main.findViewById(R.id.rv_app);
        for (int i = 0; i < 6; i++) row(rv, i, R.id.ll_parent).performClick();
        assertEquals("最多选择5个应用", ShadowToast.getTextOfLatestToast());
        assertEquals("确认上传 （5）", ((TextView) main.findViewById(R.id.tv_confirm)).getText().toString());
    }

    @Test
    public void historyShowsRecordsRetriesAFailedPushAndDeletesChosenOnes() throws Exception {
        installApp("com.example.notes", "笔记");
        installApp("com.example.maps", "地图");
        server.failNext(PUSH);
        SdkUploadMainActivity main = openUploadScreen(2);
        chooseAllAndConfirm(main, 2);
        waitFor("one push refused, one completed", () -> records().stream().filter(d -> "FILE_PUSH_SERVER_FAIL".equals(d.getState())).count() == 1
                && records().stream().filter(d -> "INSTALL_SUCCESS".equals(d.getState())).count() == 1);

        click(main.getWindow().getDecorView(), "上传记录");
        SdkUploadHistoryActivity history = openHistory(main);
        RecyclerView rv = history.findViewById(R.id.rv_history);
        waitFor("uploading tab", () -> shown(rv).size() == 1);
        assertEquals("推送失败 500", ((TextView) row(rv, 0, R.id.tv_upload_status)).getText().toString());
        click(history.getWindow().getDecorView(), "已完成");
        waitFor("complete tab", () -> shown(rv).size() == 1);
        assertEquals("安装完成", ((TextView) row(rv, 0, R.id.tv_complete_state)).getText().toString());
        assertNull("no retry on a completed row", find(rv, "重试"));

        click(history.getWindow().getDecorView(), "上传中");
        waitFor("uploading tab again", () -> shown(rv).size() == 1);
        int pushes = server.hits("POST", PUSH);
        // The main screen's destroy stops the uploads (e.g. on logging out); the upload screen
        // starts them again.
        FileUploadManager.getInstance().stop();
        openUploadScreen(2);
        click(rv, "重试");
        waitFor("retried push completes", () -> allInState(2, "INSTALL_SUCCESS") && shown(rv).isEmpty());
        // Only the push was repeated: no second upload, save or user file.
        assertEquals(pushes + 1, server.hits("POST", PUSH));
        assertEquals(2, server.userFiles.size());

        click(history.getWindow().getDecorView(), "已完成");
        waitFor("both completed", () -> shown(rv).size() == 2);
        click(history.getWindow().getDecorView(), "管理");
        row(rv, 1, R.id.ll_parent).performClick();
        assertEquals("清除记录 （1）", ((TextView) history.findViewById(R.id.tv_delete_record)).getText().toString());
        long kept = ((FileUploadData) shown(rv).get(0)).getId();
        click(history.getWindow().getDecorView(), "清除记录");
        ((DialogFragment) history.getSupportFragmentManager().findFragmentByTag("AlertDialog")).getDialog()
                .findViewById(R.id.dialog_alert_two_confirm).performClick();
        waitFor("deleted", () -> records().size() == 1 && shown(rv).size() == 1);
        assertEquals(kept, records().get(0).getId());
    }
}
