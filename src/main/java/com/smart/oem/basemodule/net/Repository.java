/*
 * Gives callers one shared instance that hands out Retrofit services and subscribes to their
 * Observables, turning each result into ResultCallback calls. For main API calls the envelope code
 * decides the outcome: 0 goes to onSuccess, 401 triggers a token refresh and a retry of the same
 * Observable, and other codes go to onFail. Pub calls have no envelope and deliver each item to
 * onSuccess. The variants differ in threading: main-thread delivery, delivery on an io thread, or
 * blocking on the caller's thread.
 */
package com.smart.oem.basemodule.net;

import android.text.TextUtils;

import com.smart.oem.basemodule.base.BaseModel;
import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.basemodule.bean.TokenRes;
import com.smart.oem.basemodule.net.callback.ResultCallback;
import com.smart.oem.basemodule.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class Repository extends BaseModel {

    private final String TAG = "Repository";
    String TYPE_JSON = "application/json; charset=utf-8";


    /**
     * Created eagerly when the class loads, so getRepository() needs no locking.
     */
    private static final Repository repositoryy = new Repository();

    public static Repository getRepository() {
        return repositoryy;
    }


    /**
     * Services from the main client, whose BaseInterceptor adds token and tenant headers.
     */
    public <T> T getService(Class<T> serviceClass) {
        return RetrofitClient.getInstance().getApiService(serviceClass);
    }

    /**
     * Services from the second client, which has no BaseInterceptor and wraps download responses
     * for progress.
     */
    public <T> T getServicePub(Class<T> serviceClass) {
        return RetrofitClient.getInstance().getPubApiService(serviceClass);
    }

    /**
     * http请求
     */
    public final <T> void rxSubscribe(Observable<BaseResponse<T>> observable, ResultCallback<T> callback) {
        rxSubscribe(false, observable, callback);
    }

    public final <T> void rxSubscribeBackground(Observable<BaseResponse<T>> observable, ResultCallback<T> callback) {
        rxSubscribeBackground(false, observable, callback);
    }

    public final <T> void rxSubscribeBackgroundBlocking(Observable<BaseResponse<T>> observable, ResultCallback<T> callback) {
        rxSubscribeBackgroundBlocking(false, observable, callback);
    }


    /**
     * isRefresg true marks a call whose 401 must not start another refresh; the shorter overloads
     * pass false. The request runs on io, and callbacks run on the Android main thread.
     */
    public final <T> void rxSubscribe(boolean isRefresg, Observable<BaseResponse<T>> observable, ResultCallback<T> callback) {
        Observer observer = createObserver(isRefresg, observable, "", callback);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public final <T> void rxSubscribeBackground(boolean isRefresg, Observable<BaseResponse<T>> observable, ResultCallback<T> callback) {
        Observer observer = createObserver(isRefresg, observable, "", callback);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(observer);
    }

    /**
     * Blocks the calling thread until the Observable ends and runs the callbacks on that thread.
     * No schedulers are applied.
     */
    public final <T> void rxSubscribeBackgroundBlocking(boolean isRefresg, Observable<BaseResponse<T>> observable, ResultCallback<T> callback) {
        Observer observer = createObserver(isRefresg, observable, "", callback);
        observable.blockingSubscribe(observer);
    }

    /**
     * isRefreshToken is captured per subscription, so a retry made after a refresh sends its 401
     * to codeHandle instead of refreshing again.
     */
    private <T> Observer<BaseResponse<T>> createObserver(boolean isRefreshToken, Observable<BaseResponse<T>> observable, String hostApi, ResultCallback<T> callback) {
        return new Observer<BaseResponse<T>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse<T> result) {
                LogUtils.i(TAG, "createObserver onNext:" + "code" + result.getCode() + "isRefreshToken:" + isRefreshToken);
                // With a null callback every result is dropped, including a 401, so no refresh
                // starts.
                if (null != callback) {
                    if (result.getCode()==0) {
                        callback.onSuccess(result.getResult());
                    } else  if (result.getCode()==401){
                        if (isRefreshToken) {
                            callback.codeHandle(result.getCode());
                        } else {
                            refreshToken(observable, callback);
                        }

                    } else {
                        // Non-zero codes other than 401 report the server message. With no
                        // message, the code is reported as -1.
                        if (!TextUtils.isEmpty(result.getMsg())) {
                            callback.onFail(result.getMsg(), result.getCode());
                        } else {
                            callback.onFail("获取数据为空", -1);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable tr) {
                LogUtils.e(TAG, "createObserver onError");
                if (null != callback) {
                    callback.onError(tr);
                }
                if (tr.getLocalizedMessage() != null) {
                    LogUtils.e("http error" + tr.getLocalizedMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };
    }

    public final <T> void rxSubscribePubBackground(Observable<T> observable, ResultCallback<T> callback) {
        Observer observer = createObserverPub(observable, "", callback);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(observer);
    }

    public final <T> void rxSubscribePub(Observable<T> observable, ResultCallback<T> callback) {
        Observer observer = createObserverPub(observable, "", callback);
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private <T> Observer<T> createObserverPub(Observable<T> observable, String hostApi, ResultCallback<T> callback) {
        return new Observer<T>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            // Pub responses carry no envelope, so each emitted item counts as success.
            @Override
            public void onNext(T result) {
                if (null != callback) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(Throwable tr) {
                if (null != callback) {
                    callback.onError(tr);
                }
                if (tr.getLocalizedMessage() != null) {
                    LogUtils.e("http error" + tr.getLocalizedMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        };
    }

    /**
     * 刷新 token
     */
    private <T> void refreshToken(Observable<BaseResponse<T>> observable, ResultCallback<T> callback) {
        // Sends the refresh token held in memory through the main client, so BaseInterceptor runs
        // on this request too.
        Observable<BaseResponse<TokenRes>> refreshToken = getService(BaseApiService.class).refreshToken(NetConfig.refreshToken);
        rxSubscribe(true, refreshToken, new ResultCallback<TokenRes>() {
            @Override
            public void onSuccess(TokenRes item) {
                LogUtils.e(TAG, "refreshToken onSuccess");
                NetConfig.refreshAndSaveData(item.getAccessToken(), item.getRefreshToken());
                // Resubscribing runs the Retrofit call again through BaseInterceptor, which picks
                // up the new access token. Passing true stops a second refresh.
                rxSubscribe(true, observable, callback);
            }

            @Override
            public void onFail(String msg, int code) {
                LogUtils.e(TAG, "refreshToken onFail" + "errorCode:" + code);
                // A failed refresh is reported to the original callback with the refresh call's
                // message and code.
                callback.onFail(msg, code);
            }

            @Override
            public void onError(Throwable tr) {
                LogUtils.e(TAG, "refreshToken onError");
                callback.onError(tr);
            }

            @Override
            public void codeHandle(int code) {
                callback.codeHandle(code);
            }
        });
    }
}
