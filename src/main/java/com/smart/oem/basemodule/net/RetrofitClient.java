/*
 * Builds and caches two OkHttp/Retrofit pairs that share timeouts, TLS setup, logging and a Gson
 * converter with custom adapters for primitives and String. The main pair adds BaseInterceptor for
 * identity headers. The Pub pair adds ProgressInterceptor, which forwards progress to whatever
 * DownLoadListener is set when bytes arrive. Both use NetConfig.BASEURL as read at first build,
 * and services are created on each request from the cached Retrofit.
 */
package com.smart.oem.basemodule.net;

import com.google.gson.GsonBuilder;
import com.smart.oem.basemodule.base.DownLoadListener;
import com.smart.oem.basemodule.net.adapter.ConverBooleanAdapter;
import com.smart.oem.basemodule.net.adapter.ConverByteAdapter;
import com.smart.oem.basemodule.net.adapter.ConverDoubleAdapter;
import com.smart.oem.basemodule.net.adapter.ConverFloatAdapter;
import com.smart.oem.basemodule.net.adapter.ConverIntegerAdapter;
import com.smart.oem.basemodule.net.adapter.ConverLongAdapter;
import com.smart.oem.basemodule.net.adapter.StringNullAdapter;
import com.smart.oem.basemodule.util.LogUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Created by the first getInstance() call; reSetRetrofitClient() nulls it so the next call
     * builds a fresh instance.
     */
    public static RetrofitClient retrofitClient;
    OkHttpClient okHttpClient;
    OkHttpClient okPubHttpClient;
    Retrofit retrofit;
    Retrofit retrofitPub;
    /**
     * Read on every progress event rather than at build time, so setLoadListener can swap or clear
     * it later.
     */
    public DownLoadListener loadListener;

    public static RetrofitClient getInstance() {
        if (retrofitClient == null) {
            retrofitClient = new RetrofitClient();
        }
        return retrofitClient;
    }


    public void setLoadListener(DownLoadListener downLoadListener) {
        this.loadListener = downLoadListener;
    }


    /**
     * The next getInstance() returns a new object that rebuilds both clients, picking up changed
     * BASEURL or netLog values. A reference to the old instance would rebuild Retrofit but reuse
     * its cached OkHttp clients.
     */
    public void reSetRetrofitClient() {
        retrofitClient = null;
        retrofit = null;
        retrofitPub = null;
    }

    private OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(NetConfig.HTTP_CONNECT_TIME_OUT, TimeUnit.SECONDS);
            builder.writeTimeout(NetConfig.HTTP_WRITE_TIME_OUT, TimeUnit.SECONDS);
            builder.readTimeout(NetConfig.HTTP_READ_TIME_OUT, TimeUnit.SECONDS);
            builder.sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getX509TrustManager());
            // BaseInterceptor is added before the logger, so logged requests already show the
            // added headers.
            builder.addInterceptor(new BaseInterceptor());
            builder.addInterceptor(getHttpLoggingInterceptor(NetConfig.netLog ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE));
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    private OkHttpClient getPubOkHttpClient() {
        if (okPubHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(NetConfig.HTTP_CONNECT_TIME_OUT, TimeUnit.SECONDS);
            builder.writeTimeout(NetConfig.HTTP_WRITE_TIME_OUT, TimeUnit.SECONDS);
            builder.readTimeout(NetConfig.HTTP_READ_TIME_OUT, TimeUnit.SECONDS);
            builder.sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getX509TrustManager());
            builder.addInterceptor(getHttpLoggingInterceptor(NetConfig.netLog ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE));
            builder.addInterceptor(new ProgressInterceptor(
                    (bytesRead, contentLength) -> {
                        if (loadListener != null) {
                            loadListener.onProgress(bytesRead, contentLength);
                        }
                    })
            );
            okPubHttpClient = builder.build();
        }
        return okPubHttpClient;
    }


    private Retrofit getRetrofit() {
        if (retrofit == null) {
            // The RxJava2 adapter makes services return Observables. The base URL is fixed from
            // NetConfig.BASEURL at this point.
            Retrofit.Builder builder = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .registerTypeAdapter(Integer.TYPE, new ConverIntegerAdapter())
                            .registerTypeAdapter(Long.TYPE, new ConverLongAdapter())
                            .registerTypeAdapter(Double.TYPE, new ConverDoubleAdapter())
                            .registerTypeAdapter(Float.TYPE, new ConverFloatAdapter())
                            .registerTypeAdapter(Byte.TYPE, new ConverByteAdapter())
                            .registerTypeAdapter(Boolean.TYPE, new ConverBooleanAdapter())
                            .registerTypeAdapter(String.class, new StringNullAdapter())
                            .create()
                    ))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(NetConfig.BASEURL)
                    .client(getOkHttpClient());
            retrofit = builder.build();
        }
        return retrofit;
    }

    private Retrofit getPubRetrofit() {
        if (retrofitPub == null) {
            // Same converter and base URL as the main Retrofit; only the OkHttp client differs.
            Retrofit.Builder builder = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .registerTypeAdapter(Integer.TYPE, new ConverIntegerAdapter())
                            .registerTypeAdapter(Long.TYPE, new ConverLongAdapter())
                            .registerTypeAdapter(Double.TYPE, new ConverDoubleAdapter())
                            .registerTypeAdapter(Float.TYPE, new ConverFloatAdapter())
                            .registerTypeAdapter(Byte.TYPE, new ConverByteAdapter())
                            .registerTypeAdapter(Boolean.TYPE, new ConverBooleanAdapter())
                            .registerTypeAdapter(String.class, new StringNullAdapter())
                            .create()
                    ))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).baseUrl(NetConfig.BASEURL)
                    .client(getPubOkHttpClient());
            retrofitPub = builder.build();
        }
        return retrofitPub;
    }

    /**
     * 获得对应的接口
     */
    public <T> T getApiService(Class<T> serviceClass) {
        // Fails fast on a null class rather than passing it to Retrofit.create.
        if (serviceClass == null) {
            throw new RuntimeException("Api service is null!");
        }
        return getRetrofit().create(serviceClass);
    }

    public <T> T getPubApiService(Class<T> serviceClass) {
        if (serviceClass == null) {
            throw new RuntimeException("Api service is null!");
        }
        return getPubRetrofit().create(serviceClass);
    }


    private HttpLoggingInterceptor getHttpLoggingInterceptor(HttpLoggingInterceptor.Level level) {
        // Each log line goes through LogUtils under the tag "http".
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(s -> {
            LogUtils.l("http", "message<--- " + s);
        });
        httpLoggingInterceptor.setLevel(level);
        // keep the bearer token out of the request logs
        httpLoggingInterceptor.redactHeader("Authorization");
        return httpLoggingInterceptor;
    }
}
