package com.smart.oem.basemodule.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.basemodule.net.callback.ResultCallback;
import com.smart.oem.basemodule.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;
import retrofit2.http.GET;
import standin.PlatformServer;

/**
 * Repository, RetrofitClient and BaseInterceptor against the platform stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class RepositoryTest {

    /** Fields of every kind RetrofitClient registers an adapter for. */
    public static class Sample {
        int count;
        long size;
        double price;
        float rate;
        byte level;
        boolean open;
        String name;
    }

    interface TestApi {
        @GET("/app-api/test/sample")
        Observable<BaseResponse<Sample>> sample();

        @GET("/app-api/test/refused")
        Observable<BaseResponse<Sample>> refused();

        @GET("/app-api/test/denied")
        Observable<BaseResponse<Sample>> denied();
    }

    private PlatformServer server;
    private PlatformServer.User user;

    @Before
    public void setUp() throws Exception {
        server = new PlatformServer().start(0);
        user = server.addUser("13800000000", "abc123");
        Map<String, Object> empty = new LinkedHashMap<>();
        for (String k : new String[]{"count", "size", "price", "rate", "level", "open"}) {
            empty.put(k, "");
        }
        empty.put("name", null);
        server.route("GET", "/app-api/test/sample", c -> empty);
        server.route("GET", "/app-api/test/refused", c -> {
            throw new PlatformServer.ApiError(1002000000, "余额不足");
        });
        NetConfig.BASEURL = server.baseUrl();
        NetConfig.accessToken = "";
        NetConfig.refreshToken = "";
        NetConfig.tenantId = "";
        NetConfig.clientId = "";
        NetConfig.Oaid = "oaid-1";
        NetConfig.APP_VERSIONNAME = "1.0.0";
        RetrofitClient.getInstance().reSetRetrofitClient();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void signIn() {
        Map<String, Object> tokens = server.issueTokens(user);
        NetConfig.refreshAndSaveData((String) tokens.get("accessToken"), (String) tokens.get("refreshToken"));
    }

    private TestApi api() {
        return Repository.getRepository().getService(TestApi.class);
    }

    /** Records what reached the callback; await() runs the main looper until something did. */
    static class Recorder<T> implements ResultCallback<T> {
        final AtomicReference<String> outcome = new AtomicReference<>();
        T data;

        @Override
        public void onSuccess(T d) {
            data = d;
            outcome.set("success");
        }

        @Override
        public void onFail(String msg, int code) {
            outcome.set("fail " + code + " " + msg);
        }

        @Override
        public void onError(Throwable e) {
            outcome.set("error " + e);
        }

        @Override
        public void codeHandle(int code) {
            outcome.set("code " + code);
        }

        String await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10_000;
            while (outcome.get() == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            return outcome.get();
        }
    }

    @Test
    public void codeZeroReachesOnSuccessAndEmptyValuesReadAsDefaults() throws Exception {
        signIn();
        Recorder<Sample> r = new Recorder<>();
        Repository.getRepository().rxSubscribe(api().sample(), r);
        assertEquals("success", r.await());
        assertEquals(0, r.data.count);
        assertEquals(0L, r.data.size);
        assertEquals(0d, r.data.price, 0);
        assertEquals(0f, r.data.rate, 0);
        assertEquals(0, r.data.level);
        assertFalse(r.data.open);
        assertEquals("", r.data.name);
    }

    @Test
    public void otherCodeReachesOnFailWithItsMessage() throws Exception {
        signIn();
        Recorder<Sample> r = new Recorder<>();
        Repository.getRepository().rxSubscribe(api().refused(), r);
        assertEquals("fail 1002000000 余额不足", r.await());
    }

    @Test
    public void expiredTokenIsRefreshedOnceSavedAndTheCallRetried() throws Exception {
        signIn();
        String oldAccess = NetConfig.accessToken;
        server.expireAccessToken(oldAccess);
        Recorder<Sample> r = new Recorder<>();
        Repository.getRepository().rxSubscribe(api().sample(), r);
        assertEquals("success", r.await());
        assertEquals(1, server.hits("POST", "/app-api/merchant/auth/refresh-token"));
        assertEquals(2, server.hits("GET", "/app-api/test/sample"));
        assertNotEquals(oldAccess, NetConfig.accessToken);
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(BaseApplication.getApplication());
        assertEquals(NetConfig.accessToken, sp.getString("accessToken"));
        assertEquals(NetConfig.refreshToken, sp.getString("refreshToken"));
        assertEquals("Bearer " + NetConfig.accessToken, server.lastCall.header("Authorization"));
    }

    @Test
    public void refusedRefreshReachesCodeHandle() throws Exception {
        NetConfig.refreshAndSaveData("unknown-access", "unknown-refresh");
        Recorder<Sample> r = new Recorder<>();
        Repository.getRepository().rxSubscribe(api().sample(), r);
        assertEquals("code 401", r.await());
        assertEquals(1, server.hits("POST", "/app-api/merchant/auth/refresh-token"));
    }

    @Test
    public void a401AfterARefreshIsNotRefreshedAgain() throws Exception {
        server.route("GET", "/app-api/test/denied", c -> {
            throw new PlatformServer.ApiError(401, "无权访问");
        });
        signIn();
        Recorder<Sample> r = new Recorder<>();
        Repository.getRepository().rxSubscribe(api().denied(), r);
        assertEquals("code 401", r.await());
        assertEquals(1, server.hits("POST", "/app-api/merchant/auth/refresh-token"));
        assertEquals(2, server.hits("GET", "/app-api/test/denied"));
    }

    @Test
    public void interceptorSendsSavedTokenTenantAndClient() throws Exception {
        Map<String, Object> tokens = server.issueTokens(user);
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance(BaseApplication.getApplication());
        sp.saveString("accessToken", (String) tokens.get("accessToken"));
        sp.saveString("tenantId", "121");
        sp.saveString("clientId", "7");
        Recorder<Sample> r = new Recorder<>();
        Repository.getRepository().rxSubscribe(api().sample(), r);
        assertEquals("success", r.await());
        PlatformServer.Call call = server.lastCall;
        assertEquals("Bearer " + tokens.get("accessToken"), call.header("Authorization"));
        assertEquals("121", call.header("tenant-id"));
        assertEquals("7", call.header("client-id"));
        assertEquals("oaid-1", call.header("cuid"));
        assertEquals("1.0.0", call.header("version"));
    }
}
