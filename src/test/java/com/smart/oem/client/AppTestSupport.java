package com.smart.oem.client;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.smart.oem.basemodule.net.NetConfig;
import com.smart.oem.basemodule.net.RetrofitClient;
import com.smart.oem.basemodule.util.SharedPreferencesUtil;
import com.smart.oem.client.bean.AccountBean;
import com.smart.oem.client.demo.StartDemoActivity;
import com.smart.oem.client.login.LoginActivity;
import com.smart.oem.client.login.StartActivity;
import com.smart.oem.client.room.AppDataBase;
import com.smart.sdk.CloudPhoneSdk;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.schedulers.Schedulers;
import standin.ControlPeerServer;
import standin.PlatformServer;

/**
 * Runs the app as a user meets it, for Robolectric tests of the manifest's app (no @Config
 * application): TestMainApplication calls beforeAppStart, so every test gets fresh stand-ins
 * (PlatformServer with seedDemo, ControlPeerServer) and MainApplication points NetConfig at them.
 *
 * Stand-ins:   server(), peer(); DEMO_PHONE / DEMO_PASSWORD of the demo account.
 * Navigation:  start() opens StartActivity by its launcher intent; follow(cls) waits for the app's
 *              next activity start, checks it is of cls and opens it (the screen before is
 *              paused, finished ones destroyed); open(cls, intent); top() the screen in front;
 *              restart() closes all screens, forgets the process state (not the saved
 *              preferences and database) and calls start() again, as a second launch does.
 * Journeys:    acceptConsent() (first start -> StartDemoActivity after "同意"), toLogin() (-> tap
 *              the login card -> LoginActivity), loginWithSms(login, phone),
 *              loginWithPassword(login, phone, pwd), submitPassword(login, phone, pwd) (no
 *              waiting), loginDemo() (all of it, -> MainActivity).
 * Waiting:     waitFor(what, cond) runs the main looper, its clock kept in step with real time,
 *              until cond holds (fails after 45 s, printing the screen); idle(); idleFor(ms)
 *              (emulated time); runFor(ms) (real time).
 * Views:       texts(root) visible texts; find(root, text) / click(root, text) by visible text;
 *              view(activity|root, id) the first shown view with the id (lists repeat ids);
 *              type(edit, text); dialog() the showing dialog or null; screen() the front
 *              window's root (a dialog's if one shows); lastToast(); savePng(root, file).
 * Data:        accounts() the Room accounts; get(path, accessToken) a stand-in answer as JSON.
 */
public final class AppTestSupport {
    public static final String DEMO_PHONE = PlatformServer.DEMO_PHONE;
    public static final String DEMO_PASSWORD = PlatformServer.DEMO_PASSWORD;
    private static final long TIMEOUT_MS = 45_000;

    private static PlatformServer server;
    private static ControlPeerServer peer;
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private static long clockSynced;

    private AppTestSupport() {
    }

    public static PlatformServer server() {
        return server;
    }

    public static ControlPeerServer peer() {
        return peer;
    }

    /** Called by TestMainApplication before MainApplication.onCreate. */
    static void beforeAppStart(Application app) {
        try {
            resetProcessState();
            screens.clear();
            server = new PlatformServer().start(0);
            server.seedDemo();
            try (ServerSocket free = new ServerSocket(0)) {
                CloudPhoneSdk.peerPort = free.getLocalPort();
            }
            peer = ControlPeerServer.startOn(CloudPhoneSdk.peerPort);
        } catch (Exception e) {
            throw new IllegalStateException("stand-ins did not start", e);
        }
        // What TestActivity saves; MainApplication restores it into NetConfig.
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(app);
        sp.saveString("url", server.baseUrl());
        sp.saveString("api", "http://127.0.0.1:" + server.port());
        sp.saveString("clientNo", BuildConfig.merchantName);
    }

    /** Called by TestMainApplication when the test ends. */
    static void afterTest() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            destroy(screens.get(i));
        }
        screens.clear();
        if (server != null) {
            server.stop();
        }
        if (peer != null) {
            try {
                peer.shutdown();
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Statics a new process would start without (Robolectric keeps classes between tests). */
    private static void resetProcessState() {
        NetConfig.accessToken = "";
        NetConfig.refreshToken = "";
        NetConfig.tenantId = "";
        NetConfig.clientId = "";
        NetConfig.signKey = "";
        NetConfig.clientNo = "";
        NetConfig.Oaid = "";
        RetrofitClient.retrofitClient = null;
        Constant.clearLoginData();
        Constant.STATEMENT_NAME_LIST = null;
        Constant.agreementInit = false;
        Constant.versionBean = null;
        Constant.isPreLogin = false;
        Constant.switchAccount = false;
        setStatic(AppDataBase.class, "mAppDatabase", null);
    }

    private static void setStatic(Class<?> cls, String name, Object value) {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    // ------------------------------------------------------------------ navigation

    /** Launches the app as the launcher icon does and returns StartActivity. */
    public static StartActivity start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app(), StartActivity.class);
        return open(StartActivity.class, launch);
    }

    /** Opens an activity from an intent: the screen in front is paused and stopped first. */
    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        for (ActivityController<? extends Activity> c : new ArrayList<>(screens)) {
            Activity a = c.get();
            if (a.isFinishing()) {
                destroy(c);
                screens.remove(c);
            } else if (!a.isDestroyed() && c == screens.get(screens.size() - 1)) {
                c.pause().stop();
            }
        }
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        screens.add(controller);
        controller.setup();
        idle();
        return controller.get();
    }

    /** Waits for the app's next activity start, checks it is of this class and opens it. */
    public static <T extends Activity> T follow(Class<T> cls) {
        Intent[] next = new Intent[1];
        waitFor("start of " + cls.getSimpleName(), () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        String started = next[0].getComponent() == null ? next[0].toString() : next[0].getComponent().getClassName();
        if (!started.equals(cls.getName())) {
            throw new AssertionError("expected a start of " + cls.getName() + " but the app started " + started);
        }
        return open(cls, next[0]);
    }

    /** The activity in front (the last one opened that is not finishing), or null. */
    public static Activity top() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            Activity a = screens.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    /** A second launch: every screen closed, process statics forgotten (saved data kept), start(). */
    public static StartActivity restart() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            destroy(screens.get(i));
        }
        screens.clear();
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // drop starts nobody followed
        }
        String url = NetConfig.BASEURL;
        String api = NetConfig.openApiHost;
        AppDataBase.getInstance(app()).close();
        resetProcessState();
        NetConfig.BASEURL = url;
        NetConfig.openApiHost = api;
        NetConfig.clientNo = BuildConfig.merchantName;
        return start();
    }

    private static void destroy(ActivityController<? extends Activity> c) {
        Activity a = c.get();
        if (a.isDestroyed()) {
            return;
        }
        try {
            if (!a.isFinishing()) {
                a.finish();
            }
            c.pause().stop().destroy();
        } catch (RuntimeException e) {
            System.out.println("closing " + a.getClass().getSimpleName() + ": " + e);
        }
    }

    // ------------------------------------------------------------------ journeys

    /** First start without saved tokens: StartActivity -> StartDemoActivity, agrees to the consent dialog. */
    public static StartDemoActivity acceptConsent() {
        start();
        StartDemoActivity demo = follow(StartDemoActivity.class);
        waitFor("consent dialog", () -> dialog() != null && find(dialog().getWindow().getDecorView(), "同意") != null);
        click(dialog().getWindow().getDecorView(), "同意");
        waitFor("consent dialog closed", () -> dialog() == null);
        return demo;
    }

    /** acceptConsent(), then taps the login card of the logged-out home: LoginActivity. */
    public static LoginActivity toLogin() {
        StartDemoActivity demo = acceptConsent();
        waitFor("login card", () -> view(demo, R.id.ll_login_register) != null);
        view(demo, R.id.ll_login_register).performClick();
        return follow(LoginActivity.class);
    }

    /** SMS login on LoginActivity: gets a code for the phone, enters it, ticks the agreement. */
    public static MainActivity loginWithSms(LoginActivity login, String phone) {
        type(login.binding.activityPhoneNumEdt, phone);
        login.binding.activityAgreementCb.setChecked(true);
        login.binding.activityGetCodeTv.performClick();
        waitFor("SMS code for " + phone, () -> server.lastSmsCode(phone) != null);
        type(login.binding.activityLoginCodeEdt, server.lastSmsCode(phone));
        login.binding.activityAgreementCb.setChecked(true);
        login.binding.activityLoginBtn.performClick();
        return follow(MainActivity.class);
    }

    /** Switches LoginActivity to password login, enters phone and password, ticks, logs in. */
    public static MainActivity loginWithPassword(LoginActivity login, String phone, String pwd) {
        submitPassword(login, phone, pwd);
        return follow(MainActivity.class);
    }

    /** Password login without waiting for its outcome (switches the login type when needed). */
    public static void submitPassword(LoginActivity login, String phone, String pwd) {
        if (login.binding.activityLoginPwdClt.getVisibility() != View.VISIBLE) {
            login.binding.llLoginTypeSwitch.performClick();
        }
        type(login.binding.activityPhoneNumEdt, phone);
        type(login.binding.activityLoginPwdEdt, pwd);
        login.binding.activityAgreementCb.setChecked(true);
        login.binding.activityLoginBtn.performClick();
        idle();
    }

    /** The whole first run: consent, login card, password login as the demo user. */
    public static MainActivity loginDemo() {
        return loginWithPassword(toLogin(), DEMO_PHONE, DEMO_PASSWORD);
    }

    // ------------------------------------------------------------------ waiting

    /** Runs what is due on the main looper now. */
    public static void idle() {
        syncClock();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets this much (emulated) time pass on the main looper. */
    public static void idleFor(long ms) {
        syncClock();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper for this much real time (lets network replies and image loads land). */
    public static void runFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor("time", () -> System.currentTimeMillis() >= end);
    }

    /** Runs the main looper, its clock following real time, until cond holds; fails after 45 s. */
    public static void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                View screen = screen();
                throw new AssertionError("timed out waiting for " + what + "; front: "
                        + (top() == null ? "none" : top().getClass().getSimpleName())
                        + " " + (screen == null ? "" : texts(screen)) + ", last toast: " + lastToast());
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void syncClock() {
        long now = System.currentTimeMillis();
        long passed = clockSynced == 0 ? 0 : Math.min(now - clockSynced, 1000);
        clockSynced = now;
        if (passed > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(passed));
        }
    }

    // ------------------------------------------------------------------ views

    /** The showing dialog (the last one shown), or null. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The root of what is in front: a showing dialog's window, else the front activity's. */
    public static View screen() {
        Dialog d = dialog();
        if (d != null) {
            return d.getWindow().getDecorView();
        }
        Activity a = top();
        return a == null ? null : a.getWindow().getDecorView();
    }

    /** The first view with this id that is on screen (lists hold one per row), or null. */
    public static View view(Activity activity, int id) {
        return view(activity.getWindow().getDecorView(), id);
    }

    public static View view(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = view(g.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible texts under root in layout order (an empty field shows its hint). */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence s = t.getText();
            if ((s == null || s.length() == 0) && t instanceof EditText && t.getHint() != null) {
                s = "[" + t.getHint() + "]";
            }
            if (s != null && s.toString().trim().length() > 0) {
                out.add(s.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** The first visible TextView whose text equals the given text (or else contains it), or null. */
    public static TextView find(View root, String text) {
        List<TextView> all = new ArrayList<>();
        textViews(root, all);
        for (TextView t : all) {
            if (t.getText().toString().trim().equals(text)) {
                return t;
            }
        }
        for (TextView t : all) {
            if (t.getText().toString().contains(text)) {
                return t;
            }
        }
        return null;
    }

    private static void textViews(View v, List<TextView> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                textViews(g.getChildAt(i), out);
            }
        }
    }

    /** Clicks the view showing this text (or its nearest clickable parent), then idles. */
    public static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no visible \"" + text + "\" in " + texts(root));
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** Replaces the text of an input field, as typing does (its watchers run). */
    public static void type(TextView edit, String text) {
        edit.requestFocus();
        edit.setText(text);
        idle();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Draws the view (its measured size, or the screen's) into a PNG file. */
    public static File savePng(View root, File file) throws Exception {
        int w = root.getWidth() > 0 ? root.getWidth() : root.getResources().getDisplayMetrics().widthPixels;
        int h = root.getHeight() > 0 ? root.getHeight() : root.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // ------------------------------------------------------------------ data

    /** GETs a path of the platform stand-in with this access token; the answer's envelope. */
    public static JsonObject get(String path, String accessToken) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path.substring(1)).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + accessToken);
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The accounts saved in Room (newest login first). */
    public static List<AccountBean> accounts() {
        return AppDataBase.getInstance(app()).accountDao().loadAll().subscribeOn(Schedulers.io()).blockingGet();
    }

    /** After the front screen finished itself: closes it, hands its result to the screen below
     *  (when that one started it for a result) and brings that one back to the front. */
    public static Activity back() {
        waitFor("front screen to finish", () -> screens.get(screens.size() - 1).get().isFinishing());
        ActivityController<? extends Activity> gone = screens.remove(screens.size() - 1);
        Activity below = screens.get(screens.size() - 1).get();
        try {
            shadowOf(below).receiveResult(gone.get().getIntent(), shadowOf(gone.get()).getResultCode(), shadowOf(gone.get()).getResultIntent());
        } catch (RuntimeException notForResult) {
            // started without a result
        }
        destroy(gone);
        screens.get(screens.size() - 1).restart().resume();
        idle();
        return below;
    }

    /** A new process, unlike restart(): NetConfig's addresses go back to the built-in ones and
     *  MainApplication.onCreate runs again (the stand-ins stay), so the app uses what it restores
     *  from the saved settings; then start(). */
    public static StartActivity relaunchProcess() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            destroy(screens.get(i));
        }
        screens.clear();
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // drop starts nobody followed
        }
        AppDataBase.getInstance(app()).close();
        resetProcessState();
        NetConfig.BASEURL = NetConfig.BASEURL_PROD;
        NetConfig.openApiHost = NetConfig.openApiHost_PROD;
        try {
            java.lang.invoke.MethodHandles.privateLookupIn(TestMainApplication.class, java.lang.invoke.MethodHandles.lookup())
                    .findSpecial(MainApplication.class, "onCreate", java.lang.invoke.MethodType.methodType(void.class), TestMainApplication.class)
                    .invoke(app());
        } catch (Throwable e) {
            throw new IllegalStateException("MainApplication.onCreate", e);
        }
        return start();
    }
}
