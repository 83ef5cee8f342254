/*
 * Backs the login and account screens: each public method sends one request through MainApiService
 * and publishes the outcome on one of the MutableLiveData fields that the UI observes. The login
 * methods (loginPwd, verifyCodeLogin, oneKeyLogin) share one chain. Each clears the NetConfig
 * token data, logs in, saves the new tokens, then calls getUserInfo, which copies the profile into
 * static Constant fields. It then calls saveAccount, which stores the account through Room and
 * posts "true" to loginSucData, while any failure along the way posts null. At startup,
 * getClientNoSecureData fills NetConfig with the tenant, client and signing data; only after that
 * does it call checkClientVersion and getStatementNameList, which depend on those values.
 * downloadApk reuses or fetches an update APK, verifies it against the MD5 in
 * Constant.versionBean, and then installs it or hands the file back through akpFileData.
 */
package com.smart.oem.client.vm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;

import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.basemodule.base.BaseViewModel;
import com.smart.oem.basemodule.base.DownLoadListener;
import com.smart.oem.basemodule.bean.TokenRes;
import com.smart.oem.basemodule.net.NetConfig;
import com.smart.oem.basemodule.net.Repository;
import com.smart.oem.basemodule.net.RetrofitClient;
import com.smart.oem.basemodule.net.callback.ResultCallback;
import com.smart.oem.basemodule.util.LogUtils;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.Constant;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.AccountBean;
import com.smart.oem.client.bean.IMHelpBean;
import com.smart.oem.client.bean.LoginDeviceBean;
import com.smart.oem.client.bean.LoginRes;
import com.smart.oem.client.bean.SecureDataBean;
import com.smart.oem.client.bean.StatementNameRes;
import com.smart.oem.client.bean.StatementRes;
import com.smart.oem.client.bean.UserDataRes;
import com.smart.oem.client.bean.VersionBean;
import com.smart.oem.client.net.CommonApi;
import com.smart.oem.client.net.HttpLoginParams;
import com.smart.oem.client.net.MainApiService;
import com.smart.oem.client.net.MainResultCallback;
import com.smart.oem.client.room.AppDataBase;
import com.smart.oem.client.room.DaoManager;
import com.smart.oem.client.util.Base64Util;
import com.smart.oem.client.util.ExecutorPoolTool;
import com.smart.oem.client.util.Util;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Results are handed to observers with postValue, so the request callbacks can deliver them from
 * any thread. The exception is the install branch in downloadApk, which already runs on the UI
 * thread.
 */
public class LoginViewModule extends BaseViewModel {
    /**
     * Holds the type code of the verification code that was just sent, so an observer can match
     * the success to its own request. Failures post -1 instead.
     */
    public MutableLiveData<Integer> codeData = new MutableLiveData<>();
    /**
     * Gets "true" once saveAccount ends a login chain, or null when any step of the chain (login
     * request, profile request) fails or errors.
     */
    public MutableLiveData<String> loginSucData = new MutableLiveData<>();

    public MutableLiveData<String> closeUserData = new MutableLiveData<>();

    public MutableLiveData<String> modifyPwdData = new MutableLiveData<>();

    /**
     * Gets the new TokenRes after a successful refresh, or null when the refresh failed or
     * errored.
     */
    public MutableLiveData<TokenRes> refreshTokenData = new MutableLiveData<>();

    public MutableLiveData<Boolean> forgotPasswdData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<LoginDeviceBean>> loginDeviceListData
            = new MutableLiveData<ArrayList<LoginDeviceBean>>();
    public MutableLiveData<Boolean> loginDeviceDeleteData = new MutableLiveData<>();
    public MutableLiveData<Boolean> modifyPhoneData = new MutableLiveData<Boolean>();
    /**
     * Gets "suc" when the secure data came back with code 0. Otherwise it gets a diagnostic string
     * starting with "errorCode:" or "onError:" that carries the code or message.
     */
    public MutableLiveData<String> clientNoSecureData = new MutableLiveData<>();
    public MutableLiveData<StatementRes> statementResData = new MutableLiveData<>();
    private CommonApi commonApi;

    public LoginViewModule(BaseApplication application, Repository model) {
        super(application, model);
    }

    @Override
    public MainApiService getApiService() {
        return m.getService(MainApiService.class);
    }

    /**
     * Requests an SMS verification code for phoneNum. On a true reply, codeData receives typeCode,
     * so getCode(phone, 2) followed by a true reply posts 2.
     */
    public void getCode(String phoneNum, int typeCode) {
        RequestBody requestBody = HttpLoginParams.getVerifyCode(phoneNum, typeCode);
        Observable<BaseResponse<Boolean>> verifyCode = getApiService().getVerifyCode(requestBody);
        m.rxSubscribe(verifyCode, new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean obj) {
                // A false reply only shows the failure toast and leaves codeData untouched. This
                // differs from onFail and onError, which both post -1.
                if (obj) {
                    codeData.postValue(typeCode);
                    Utils.showToast(getApplication().getString(R.string.toast_send_suc));
                } else {
                    Utils.showToast(getApplication().getString(R.string.toast_send_fail));
                }
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(getApplication().getString(R.string.tip_request_fail) + errorMsg);
                codeData.postValue(-1);
            }

            @Override
            public void onError(Throwable e) {
                // Runs the base error handling first, then posts -1 so the waiting screen can
                // leave its sending state.
                super.onError(e);
                codeData.postValue(-1);
            }
        });
    }

    /**
     * Same request shape as getCode, but with an empty phone number, so the body carries only the
     * type. Every outcome other than an explicit true posts -1.
     */
    public void getLoggingVerifyCode(int type) {
        RequestBody requestBody = HttpLoginParams.getVerifyCode("", type);
        Observable<BaseResponse<Boolean>> Observable = getApiService().getLoggingVerifyCode(requestBody);
        m.rxSubscribe(Observable, new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean obj) {
                // Boolean.TRUE.equals treats a null body the same as false, so a missing value
                // also ends in -1 and the failure toast.
                if (Boolean.TRUE.equals(obj)) {
                    codeData.postValue(type);
                    Utils.showToast(getApplication().getString(R.string.toast_send_suc));
                } else {
                    codeData.postValue(-1);
                    Utils.showToast(getApplication().getString(R.string.toast_send_fail));
                }
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                codeData.postValue(-1);
                Utils.showToast(getApplication().getString(R.string.tip_request_fail) + errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                codeData.postValue(-1);
            }
        });
    }

    public void activeCode(String code) {
    }

    /**
     * Last step of a login chain. It builds the account row from the Constant fields that
     * getUserInfo has just filled, plus the tokens in loginRes. The avatar and password are stored
     * Base64-encoded.
     */
    private void saveAccount(String pwd, LoginRes loginRes) {
        try {
            AccountBean bean = new AccountBean();
            bean.setUserNo(Constant.userNo);
            bean.setName(Constant.userName);
            bean.setMobile(Constant.phoneNum);
            bean.setAvatar(Base64Util.encode(Constant.headUrl));
            // The code-based logins pass null here, so their rows are saved without a password.
            if (!TextUtils.isEmpty(pwd)) {
                bean.setPwd(Base64Util.encode(pwd));
            }

            bean.setAccessToken(loginRes.getAccessToken());
            bean.setRefreshToken(loginRes.getRefreshToken());
            bean.setExpiresTime(loginRes.getExpiresTime());
            bean.setOpenid(loginRes.getOpenid());
            bean.setLoginTime(System.currentTimeMillis());

            // The insert emits the new row id. It runs asynchronously, so it can still be pending,
            // or fail, when loginSucData fires below.
            AppDataBase.getInstance(getApplication()).accountDao().insert(bean)
                    // 指定Observable被订阅事件的线程为IO线程
                    .subscribeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()) // 结果切回到主线程
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {

                            // A positive row id counts as stored; any other value is only logged
                            // as a failure.
                            if (aLong > 0) {
                                LogUtils.i("Login", "账号存储成功");
                            } else {
                                LogUtils.i("Login", "账号存储失败");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();

                            LogUtils.i("Login", "账号存储出错");
                        }
                    });
        } catch (Exception e) {
            // An exception while building or inserting the row is only printed, and the login is
            // still reported as successful below.
            e.printStackTrace();
        }
        // Posted regardless of the insert result, so observers must not assume the account row
        // already exists.
        loginSucData.postValue("true");
    }

    /**
     * Second step of every login chain; pwd is only passed through to saveAccount. The profile
     * fields are copied into Constant before saveAccount runs, because saveAccount reads them from
     * there. A null profile, a failure or an error all post null to loginSucData.
     */
    public void getUserInfo(String pwd, LoginRes loginRes) {
        Observable<BaseResponse<UserDataRes>> userInfo = getApiService().loginUser();
        m.rxSubscribe(userInfo, new MainResultCallback<UserDataRes>() {
            @Override
            public void onSuccess(UserDataRes obj) {
                if (obj != null) {
                    Constant.userName = obj.getNickname();
                    Constant.userNo = obj.getUserNo();
                    Constant.phoneNum = obj.getMobile();
                    Constant.registerTime = obj.getRegisterTime();
                    Constant.headUrl = obj.getAvatar();
                    Constant.isRealName = obj.isRealName();
                    saveAccount(pwd, loginRes);
                } else {
                    Utils.showToast(getApplication().getString(R.string.toast_login_fail));
                    loginSucData.postValue(null);
                }
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(getApplication().getString(R.string.toast_login_fail) + errorMsg);
                loginSucData.postValue(null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loginSucData.postValue(null);
            }
        });
    }

    /**
     * Clears the NetConfig token data before sending, then logs in with phone number and password,
     * with the Android user agent in the request.
     */
    public void loginPwd(String phoneNum, String pwd) {
        NetConfig.clearTokenData();
        RequestBody requestBody = HttpLoginParams.loginPwd(phoneNum, pwd);
        String userAgent = Utils.getAndroidUserAgent();

        Observable<BaseResponse<LoginRes>> loginRes = getApiService().loginPwd(userAgent, requestBody);
        m.rxSubscribe(loginRes, new MainResultCallback<LoginRes>() {
            @Override
            public void onSuccess(LoginRes obj) {
                // The new access and refresh tokens are saved before getUserInfo is issued, and
                // the profile request follows that save. The password goes along so saveAccount
                // can store it.
                NetConfig.refreshAndSaveData(obj.getAccessToken(), obj.getRefreshToken());
                getUserInfo(pwd, obj);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(getApplication().getString(R.string.toast_login_fail) + errorMsg);
                loginSucData.postValue(null);
            }

            @Override
            public void onError(Throwable e) {
                Utils.showToast(getApplication().getString(R.string.toast_login_fail) + "网络异常");
                loginSucData.postValue(null);
            }
        });
    }

    /**
     * Same chain as loginPwd, but authenticates with an SMS code and passes null as the password,
     * so no password is saved locally.
     */
    public void verifyCodeLogin(String phoneNum, String code) {
        NetConfig.clearTokenData();
        String userAgent = Utils.getAndroidUserAgent();
        RequestBody requestBody = HttpLoginParams.loginCode(phoneNum, code);
        Observable<BaseResponse<LoginRes>> loginRes = getApiService().verifyCodeLogin(userAgent, requestBody);
        m.rxSubscribe(loginRes, new MainResultCallback<LoginRes>() {
            @Override
            public void onSuccess(LoginRes obj) {
                NetConfig.refreshAndSaveData(obj.getAccessToken(), obj.getRefreshToken());
                getUserInfo(null, obj);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(getApplication().getString(R.string.toast_login_fail) + errorMsg);
                loginSucData.postValue(null);
            }

            @Override
            public void onError(Throwable e) {
                Utils.showToast(getApplication().getString(R.string.toast_login_fail) + "网络异常");
                loginSucData.postValue(null);
            }
        });
    }

    /**
     * Resets the password using the NetConfig client number, phone, code and new password.
     * forgotPasswdData only ever receives true; on failure only the server message is shown.
     */
    public void forgotPasswd(String phoneNum, String code, String pwd) {
        RequestBody requestBody = HttpLoginParams.forgotPasswd(NetConfig.clientNo, phoneNum, code, pwd);
        Observable<BaseResponse<Object>> Observable = getApiService().resetPasswd(requestBody);
        m.rxSubscribe(Observable, new MainResultCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                // Any success reply posts true; the body is not inspected.
                forgotPasswdData.postValue(true);
                Utils.showToast(getApplication().getString(R.string.toast_reset_pwd_suc));
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
            }

        });

    }

    /**
     * Publishes the server's list of devices logged in to this account. On failure the list field
     * keeps its previous value and a toast shows the message.
     */
    public void loginDeviceList() {
        Observable<BaseResponse<ArrayList<LoginDeviceBean>>> Observable = getApiService().loginDeviceList();
        m.rxSubscribe(Observable, new MainResultCallback<ArrayList<LoginDeviceBean>>() {
            @Override
            public void onSuccess(ArrayList<LoginDeviceBean> obj) {
                loginDeviceListData.postValue(obj);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
            }

        });
    }

    /**
     * Removes one logged-in device by id. Any success reply posts true whatever Boolean it
     * carries, so observers typically reload the list afterwards.
     */
    public void deleteLoginDevice(long deviceId) {
        RequestBody requestBody = HttpLoginParams.deleteLoginDevice(deviceId);
        Observable<BaseResponse<Boolean>> Observable = getApiService().deleteLoginDevice(requestBody);
        m.rxSubscribe(Observable, new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean obj) {
                loginDeviceDeleteData.postValue(true);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
            }

        });
    }


    /**
     * Changes the password with an SMS code. After the server accepts it, the password stored
     * locally for Constant.userNo is updated through DaoManager as well.
     */
    public void modifyPwd(String pwd, String code) {
        RequestBody requestBody = HttpLoginParams.resetPassword(pwd, code);
        Observable<BaseResponse<Boolean>> Observable = getApiService().resetPassword(requestBody);
        m.rxSubscribe(Observable, new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean obj) {
                modifyPwdData.postValue("true");
                Utils.showToast(getApplication().getString(R.string.toast_reset_pwd_suc));
                try {
                    DaoManager.getInstance().updatePwd(getApplication(), Constant.userNo, pwd);
                } catch (UnsupportedEncodingException e) {
                    // The checked encoding exception from updatePwd is rethrown unchecked, so it
                    // is not swallowed inside the callback.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
            }

        });
    }

    /**
     * Changes the account phone number. The request carries the new number, the code for it, and a
     * code for the old number; modifyPhoneData only ever receives true.
     */
    public void modifyPhone(String phoneNum, String code, String oldCode) {
        RequestBody requestBody = HttpLoginParams.updateUserPhone(phoneNum, code, oldCode);
        Observable<BaseResponse<Boolean>> Observable = getApiService().updateUserPhone(requestBody);
        m.rxSubscribe(Observable, new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean obj) {
                modifyPhoneData.postValue(true);
                Utils.showToast(getApplication().getString(R.string.toast_modify_phone_suc));
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
            }

        });
    }

    /**
     * Closes the account with a verification code. On success, local login data and tokens are
     * cleared before closeUserData fires, so observers already see the logged-out state.
     */
    public void closeUser(String code) {
        RequestBody requestBody = HttpLoginParams.closeUser(code);
        Observable<BaseResponse<Object>> Observable = getApiService().closeUser(requestBody);
        m.rxSubscribe(Observable, new MainResultCallback<Object>() {
            @Override
            public void onSuccess(Object obj) {
                Constant.clearLoginData();
                NetConfig.clearTokenData();
                closeUserData.postValue("true");
                Utils.showToast(getApplication().getString(R.string.toast_account_del));
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
            }

        });
    }

    /**
     * Exchanges NetConfig.refreshToken for a new token pair. The pair is saved before it is
     * posted, and fail or error posts null.
     */
    public void refreshToken() {

        Observable<BaseResponse<TokenRes>> Observable = getApiService().refreshToken(NetConfig.refreshToken);
        m.rxSubscribe(Observable, new MainResultCallback<TokenRes>() {
            @Override
            public void onSuccess(TokenRes obj) {
                NetConfig.refreshAndSaveData(obj.getAccessToken(), obj.getRefreshToken());
                refreshTokenData.postValue(obj);

            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                refreshTokenData.postValue(null);

            }

            @Override
            public void onError(Throwable e) {
                refreshTokenData.postValue(null);
            }
        });
    }

    /**
     * Fetches per-client configuration by NetConfig.clientNo through getServicePub. The raw
     * BaseResponse is passed to the callback, so the response code is checked here rather than in
     * a MainResultCallback.
     */
    public void getClientNoSecureData() {
        Observable<BaseResponse<SecureDataBean>> Observable = m.getServicePub(MainApiService.class)
                .getClientNoSecureData(NetConfig.clientNo);
        m.rxSubscribePub(Observable, new ResultCallback<BaseResponse<SecureDataBean>>() {

            @Override
            public void onSuccess(BaseResponse<SecureDataBean> obj) {
                if (obj.getCode() == 0) {
                    SecureDataBean bean = obj.getData();
                    // The tenant id, client id and sign key must be stored first:
                    // checkClientVersion reads NetConfig.clientId, and getStatementNameList
                    // requires a non-empty tenantId.
                    NetConfig.refreshSecureData(bean.getTenantId(), bean.getClientId(), bean.getSignKey());
                    checkClientVersion();
                    // Offset of the local clock from the server clock in milliseconds. For
                    // example, local 1,000,500 minus server 1,000,000 gives 500, meaning the
                    // device runs half a second ahead.
                    NetConfig.TIMEDIF = System.currentTimeMillis() - bean.getServerTime();
                }
                // Called for any response code. getStatementNameList checks tenantId and
                // agreementInit itself, so with a non-zero code and no tenant it does nothing.
                getStatementNameList();
                if (obj.getCode() == 0) {
                    clientNoSecureData.postValue("suc");
                } else {
                    clientNoSecureData.postValue("errorCode:" + obj.getCode());
                }
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                clientNoSecureData.postValue("errorCode:" + errorCode + "errorMsg:" + errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                clientNoSecureData.postValue("onError:" + e.getMessage());
            }

            @Override
            public void codeHandle(int code) {

            }
        });
    }

    /**
     * Sends the client number, the client id and a fixed numeric value to ask for update
     * information. The result replaces Constant.versionBean, whose fileMd5 is what downloadApk
     * verifies downloads against. Failures and errors are ignored, leaving the previous
     * versionBean in place.
     */
    public void checkClientVersion() {
        String clientId = NetConfig.clientId;
        RequestBody requestBody = HttpLoginParams.checkClientVersion(NetConfig.clientNo, clientId, 10700000);
        Observable<BaseResponse<VersionBean>> Observable = getApiService().checkClientVersion(requestBody);
        m.rxSubscribe(Observable, new MainResultCallback<VersionBean>() {
            @Override
            public void onSuccess(VersionBean obj) {
                Constant.versionBean = obj;
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
            }
        });
    }

    public void getUserStatement(String statementType) {
    }

    /**
     * A null or empty company name is sent as an empty string, so the request never carries null
     * for it. The statement is delivered through statementResData.
     */
    public void getStatementContent(String agreementId, String companyName, String appName) {

        if (TextUtils.isEmpty(companyName)) {
            companyName = "";
        }
        Observable<BaseResponse<StatementRes>> userStatement = getApiService().getStatementContent(agreementId, companyName, appName);
        m.rxSubscribe(userStatement, new MainResultCallback<StatementRes>() {
            @Override
            public void onSuccess(StatementRes obj) {
                statementResData.postValue(obj);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
            }
        });
    }

    /**
     * Loads the agreement and privacy-policy names once. The request is skipped after a successful
     * load (agreementInit) and while NetConfig.tenantId is still empty.
     */
    public void getStatementNameList() {
        if (!Constant.agreementInit && !TextUtils.isEmpty(NetConfig.tenantId)) {
            Observable<BaseResponse<ArrayList<StatementNameRes>>> statementName = getApiService().getStatementName(new String[]{"USER_AGREEMENT", "PRIVACY_POLICY"});
            m.rxSubscribe(statementName, new MainResultCallback<ArrayList<StatementNameRes>>() {
                @Override
                public void onSuccess(ArrayList<StatementNameRes> obj) {
                    // Set before the list is checked, so even an empty reply stops further
                    // requests. A null or empty list leaves the previous STATEMENT_NAME_LIST in
                    // place.
                    Constant.agreementInit = true;
                    if (obj != null && obj.size() > 0) {
                        // Replaces the whole array with one sized to the reply. For example, three
                        // entries give a new length-3 array filled in order.
                        Constant.STATEMENT_NAME_LIST = new StatementNameRes[obj.size()];

                        for (int i = 0; i < obj.size(); i++) {
                            Constant.STATEMENT_NAME_LIST[i] = obj.get(i);
                        }
                    }
                }

                @Override
                public void onFail(String errorMsg, int errorCode) {
                    Utils.showToast(errorMsg);
                }
            });
        }
    }

    /**
     * Makes a second downloadApk call return at once while one is running. It is cleared when a
     * cached file is used, and when the background download finishes or throws IOException.
     */
    private boolean downLoading = false;
    /**
     * Receives the APK when the system does not yet allow this app to install packages. The screen
     * can then request that permission and call installApk itself.
     */
    public MutableLiveData<File> akpFileData = new MutableLiveData<>();

    /**
     * Reuses an existing APK of the same name when both its size and its MD5 match. Otherwise it
     * downloads the file on ExecutorPoolTool and verifies it, then either installs it or posts it
     * to akpFileData. loadListener gets (0,0) at the start, (100,100) for a reused file and
     * (-1,-1) when the download or its check fails.
     */
    public void downloadApk(Activity mAc, String url, String apkName, long fileSize, DownLoadListener loadListener) {
        if (downLoading) {
            return;
        }
        downLoading = true;
        loadListener.onProgress(0L, 0L);

        // From Android Q on, the app's own external Downloads folder is used; older versions use
        // the shared public Downloads folder.
        String externalPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                mAc.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() :
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File apk = new File(externalPath + "/" + apkName + ".apk");
        if (apk.exists()) {
            long length = apk.length();
            Log.e("TAG", "downloadApk: length:" + length);
            // A size mismatch means a partial or different file. For example, fileSize 52,428,800
            // against 10,000,000 bytes on disk deletes the file and downloads again.
            if (fileSize != length) {
                apk.delete();
            } else {
                // When the size matches, the content is only trusted if its MD5 equals the fileMd5
                // that checkClientVersion stored.
                String md5 = Util.getMD5(apk);
                Log.e("TAG", "downloadApk:md5= " + md5);
                if (md5.equals(Constant.versionBean.getFileMd5())) {
                    loadListener.onProgress(100L, 100L);
                    // From Android O on, installs need the app-level install permission, so the
                    // file is handed to the UI instead of starting the installer when that
                    // permission is missing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        boolean canRequestPackageInstalls = mAc.getPackageManager().canRequestPackageInstalls();
                        LogUtils.e("download apk finish;canRequestPackageInstalls=" + canRequestPackageInstalls);
                        if (canRequestPackageInstalls) {
                            installApk(mAc, apk);
                        } else {
                            //表示未授权权限
                            akpFileData.postValue(apk);
                        }
                    } else {
                        //版本过低，可以直接安装
                        installApk(mAc, apk);
                    }
                    downLoading = false;
                    return;
                }
                // Same size but a different hash: the stale file is deleted and the download below
                // replaces it.
                apk.delete();
            }
        }
        LogUtils.e("TAG", "downloadApk: apk file path" + apk.getAbsolutePath());

        // The listener is registered globally on RetrofitClient for progress updates while the
        // download runs. It is reset to null when the worker finishes.
        RetrofitClient.getInstance().setLoadListener(loadListener);
        ExecutorPoolTool.getInstance().execute(() -> {
            try {
                // Runs synchronously, which is why this must stay on the executor thread rather
                // than the main thread.
                Response<ResponseBody> response = m.getServicePub(MainApiService.class).getFileData(url).execute();
                // The && means the hash is only computed after a complete write, and
                // matchesExpectedMd5 deletes the file when the hash does not match.
                boolean writtenToDisk = writeResponseBodyToDisk(response.body(), apk) && matchesExpectedMd5(apk);
                if (writtenToDisk) {
                    // Starting the installer happens on the UI thread, which is also why setValue
                    // can be used below instead of postValue.
                    mAc.runOnUiThread(() -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            boolean canRequestPackageInstalls = mAc.getPackageManager().canRequestPackageInstalls();
                            LogUtils.e("download apk finish;canRequestPackageInstalls=" + canRequestPackageInstalls);
                            if (canRequestPackageInstalls) {
                                installApk(mAc, apk);
                            } else {
                                //表示未授权权限
                                akpFileData.setValue(apk);
                            }
                        } else {
                            //版本过低，可以直接安装
                            installApk(mAc, apk);
                        }
                    });
                } else {
                    // (-1, -1) tells the listener the download failed or the file did not verify.
                    loadListener.onProgress(-1, -1);
                }
                Log.e("TAG", "onSuccess: ");
                RetrofitClient.getInstance().setLoadListener(null);
                downLoading = false;
            } catch (IOException e) {
                e.printStackTrace();
                RetrofitClient.getInstance().setLoadListener(null);
                downLoading = false;
            }
        });

    }

    /**
     * Returns true only when Constant.versionBean has a fileMd5 equal to the file's MD5. In every
     * other case, including a null versionBean, the file is deleted and the result is false.
     */
    private boolean matchesExpectedMd5(File apk) {
        String expected = Constant.versionBean == null ? null : Constant.versionBean.getFileMd5();
        String md5 = Util.getMD5(apk);
        Log.e("TAG", "downloadApk:md5= " + md5);
        if (expected != null && expected.equals(md5)) {
            return true;
        }
        apk.delete();
        return false;
    }

    /**
     * Streams the response body into file, replacing any existing content, and returns true after
     * a full copy and flush. It returns false for a null body or an IOException while reading,
     * writing or closing.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body, File file) {
        if (body == null) {
            Log.e("TAG", "writeResponseBodyToDisk: response is null!!!!!!!!!");
            return false;
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            // A 1 MiB buffer (1,048,576 bytes), so a 50 MiB APK takes about 50 read and write
            // rounds.
            byte[] fileReader = new byte[1024 * 1024];

            // OkHttp reports -1 when the length is unknown; the value is only used in the log line
            // below.
            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;

            inputStream = body.byteStream();
            outputStream = new FileOutputStream(file);

            while (true) {
                int read = inputStream.read(fileReader);

                if (read == -1) {
                    break;
                }

                outputStream.write(fileReader, 0, read);
                fileSizeDownloaded += read;
            }

            Log.w("saveFile", "file download: " + fileSizeDownloaded + " of " + fileSize);
            outputStream.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // a failed close also reports the write as failed
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();

                return false;
            }
        }
    }

    public void installApk(Context mAc, File apk) {
        Log.e("TAG", "installApk:getPackageName " + getApplication().getPackageName());
        // A missing or zero-length file is only logged, so no installer is launched for it.
        if (apk.exists() && apk.length() > 0) {
            //判断Android版本是否兼容FileProvider
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority must match a FileProvider declared with this package name plus
                // ".fileprovider"; otherwise getUriForFile throws IllegalArgumentException.
                Uri apkFileUri = FileProvider.getUriForFile(mAc, getApplication().getPackageName() + ".fileprovider", apk);
                Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                // NEW_TASK is needed because mAc is only a Context and may not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 配置打开方式
                // Lets the package installer read the content Uri, which it could not open
                // otherwise.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkFileUri, "application/vnd.android.package-archive");
                mAc.startActivity(intent);

            } else {
                // Below Android N, a plain file Uri with the APK MIME type is enough for the
                // installer.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // 配置打开方式
                intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                mAc.startActivity(intent);

            }
        } else {
            LogUtils.e("TAG", "apk.length=0");
        }
    }

    public MutableLiveData<IMHelpBean> iMHelpBeanData = new MutableLiveData<>();
    public MutableLiveData<Boolean> canChangeMobileResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> validateSmsCodeResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> changePhoneResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> realNameCertificationResult = new MutableLiveData<>();
    public MutableLiveData<Integer> realNameCertificationResultCode = new MutableLiveData<>();

    /**
     * Publishes customer-service contact information; failures are ignored and leave
     * iMHelpBeanData unchanged.
     */
    public void getCustomerService() {
        Observable<BaseResponse<IMHelpBean>> userStatement = getApiService().getCustomerService();
        m.rxSubscribe(userStatement, new MainResultCallback<IMHelpBean>() {
            @Override
            public void onSuccess(IMHelpBean obj) {
                iMHelpBeanData.postValue(obj);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {

            }
        });
    }

    /**
     * Asks whether the account may switch to this mobile number and posts the server's Boolean.
     * Failures only show the message.
     */
    public void canChangeMobile(String mobile) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("mobile", mobile);
        RequestBody requestBody = HttpLoginParams.getJsonRequestBodyByMap(params);
        Observable<BaseResponse<Boolean>> userStatement = getApiService().canChangeMobile(requestBody);
        m.rxSubscribe(userStatement, new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean obj) {
                canChangeMobileResult.postValue(obj);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
            }
        });
    }

    /**
     * Checks an SMS code for a number; scene is sent as an int alongside mobile and code, and the
     * server's Boolean is posted to validateSmsCodeResult.
     */
    public void validateSmsCode(String mobile, String code, int scene) {
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("scene", scene);
        RequestBody requestBody = HttpLoginParams.getJsonRequestBodyByMap(params);
        Observable<BaseResponse<Boolean>> userStatement = getApiService().validateSmsCode(requestBody);
        m.rxSubscribe(userStatement, new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean obj) {
                validateSmsCodeResult.postValue(obj);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
            }
        });
    }

    /**
     * Switches the account to a new number using a code; the server's Boolean goes to
     * changePhoneResult and failures only show the message.
     */
    public void changePhone(String mobile, String code) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("mobile", mobile);
        params.put("code", code);
        RequestBody requestBody = HttpLoginParams.getJsonRequestBodyByMap(params);
        Observable<BaseResponse<Boolean>> userStatement = getApiService().changePhone(requestBody);
        m.rxSubscribe(userStatement, new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean obj) {
                changePhoneResult.postValue(obj);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
            }
        });
    }

    /**
     * Submits name and ID number. Success posts the server's Boolean, while failure posts the
     * error code to realNameCertificationResultCode with no toast, so the screen decides what to
     * show.
     */
    public void realNameCertification(String name, String idNo) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("identityName", name);
        params.put("identityId", idNo);
        RequestBody requestBody = HttpLoginParams.getJsonRequestBodyByMap(params);
        Observable<BaseResponse<Boolean>> userStatement = getApiService().realNameCertification(requestBody);
        m.rxSubscribe(userStatement, new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean obj) {
                realNameCertificationResult.postValue(obj);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                realNameCertificationResultCode.postValue(errorCode);
            }
        });
    }

    /**
     * 一键登录
     */
    public void oneKeyLogin(String loginToken) {
        // Same chain as verifyCodeLogin, driven by the single loginToken. Old tokens are cleared
        // first, new ones are saved before getUserInfo, and no password is stored.
        NetConfig.clearTokenData();
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("loginToken", loginToken);
        RequestBody requestBody = HttpLoginParams.getJsonRequestBodyByMap(params);
        String userAgent = Utils.getAndroidUserAgent();
        Observable<BaseResponse<LoginRes>> loginRes = getApiService().oneKeyLogin(userAgent, requestBody);
        m.rxSubscribe(loginRes, new MainResultCallback<LoginRes>() {
            @Override
            public void onSuccess(LoginRes obj) {
                NetConfig.refreshAndSaveData(obj.getAccessToken(), obj.getRefreshToken());
                getUserInfo(null, obj);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(getApplication().getString(R.string.toast_login_fail) + errorMsg);
                loginSucData.postValue(null);
            }

            @Override
            public void onError(Throwable e) {
                Utils.showToast(getApplication().getString(R.string.toast_login_fail) + "网络异常");
                loginSucData.postValue(null);
            }
        });
    }
}
