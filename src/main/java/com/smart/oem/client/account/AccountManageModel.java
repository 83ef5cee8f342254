/*
 * Backs the account screens with two LiveData outputs and actions that run either against the
 * local Room account table or against MainApiService. Local reads and deletes run on the io
 * scheduler and report back on the main thread. Network calls go through rxSubscribe with
 * MainResultCallback handlers. Password login and token refresh both save the new token pair and
 * then call getUserInfo, which copies the profile into static Constant fields, so loading the
 * profile is chained rather than called separately.
 */
package com.smart.oem.client.account;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.basemodule.base.BaseViewModel;
import com.smart.oem.basemodule.bean.TokenRes;
import com.smart.oem.basemodule.net.NetConfig;
import com.smart.oem.basemodule.net.Repository;
import com.smart.oem.basemodule.util.LogUtils;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.Constant;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.AccountBean;
import com.smart.oem.client.bean.LoginRes;
import com.smart.oem.client.bean.UserDataRes;
import com.smart.oem.client.net.HttpLoginParams;
import com.smart.oem.client.net.MainApiService;
import com.smart.oem.client.net.MainResultCallback;
import com.smart.oem.client.room.AppDataBase;
import com.smart.oem.client.room.DaoManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class AccountManageModel extends BaseViewModel {
    /**
     * Holds the full list read by loadAll; it is replaced as a whole on each load, not appended
     * to.
     */
    public MutableLiveData<ArrayList<AccountBean>> accountList = new MutableLiveData<>();
    /**
     * loginPwd posts null here on both server failure and network error, so observers read null as
     * a failed login.
     */
    public MutableLiveData<String> loginSucData = new MutableLiveData<>();

    /**
     * 获取Apiservice服务
     */
    @Override
    public MainApiService getApiService() {
        // Returns the MainApiService instance that every network method below sends its request
        // through.
        return m.getService(MainApiService.class);
    }

    /**
     * 构造方法
     *
     * @param application
     * @param model
     */
    public AccountManageModel(BaseApplication application, Repository model) {
        super(application, model);
    }

    public void loadAll() {
        // The Room query runs on the io scheduler and its result arrives on the main thread. On
        // any error only a toast is shown, and accountList keeps its previous value.
        AppDataBase.getInstance(getApplication()).accountDao().loadAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AccountBean>>() {
                               @Override
                               public void accept(List<AccountBean> deviceDaos) throws Exception {
                                   accountList.postValue((ArrayList<AccountBean>) deviceDaos);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   Toast.makeText(getApplication(), "数据加载出错", Toast.LENGTH_LONG).show();
                               }
                           }
                );
    }


    public void delete(AccountBean device) {
        AppDataBase.getInstance(getApplication()).accountDao().delete(device)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                               @Override
                               public void accept(Integer index) throws Exception {
                                   // A positive value is taken as success; 0 gives no toast and no
                                   // other feedback.
                                   if (index > 0) {
                                       Toast.makeText(getApplication(), "删除成功", Toast.LENGTH_LONG).show();
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   Toast.makeText(getApplication(), "数据加载出错", Toast.LENGTH_LONG).show();
                               }
                           }
                );
    }

    /**
     * 退出登录
     */
    public void logout() {
        // The server logout comes first. Local login data and tokens are cleared only after it
        // succeeds, and a failure leaves them in place because onFail is empty.
        Observable logout = getApiService().logout();
        m.rxSubscribe(logout, new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                //删除本地化的登录信息
                Constant.clearLoginData();
                NetConfig.clearTokenData();
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {

            }
        });
    }

    public void refreshToken() {
        // Sends the refresh token stored in NetConfig. On success the new access and refresh
        // tokens are saved before getUserInfo is called. Errors and failures are ignored, so the
        // stored tokens stay as they were.
        Observable logout = getApiService().refreshToken(NetConfig.refreshToken);
        m.rxSubscribe(logout, new MainResultCallback<TokenRes>() {
            @Override
            public void onSuccess(TokenRes data) {
                //保存登录后的token信息
                NetConfig.refreshAndSaveData(data.getAccessToken(), data.getRefreshToken());
                //刷新成功继续获取用户信息
                getUserInfo();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFail(String errorMsg, int errorCode) {

            }
        });
    }


    /**
     * 手机号密码登录
     */
    public void loginPwd(String phone, String pwd) {
        // Stored tokens are cleared before the request, so a failed login leaves no earlier
        // session token stored.
        NetConfig.clearTokenData();
        //请求参数
        RequestBody requestBody = HttpLoginParams.loginPwd(phone, pwd);
        //用户信息
        String userAgent = Utils.getAndroidUserAgent();
        // The device user agent string is sent along with the login body.
        Observable observable = getApiService().loginPwd(userAgent, requestBody);
        m.rxSubscribe(observable, new MainResultCallback<LoginRes>() {
            @Override
            public void onSuccess(LoginRes loginBean) {
                //保存登录后的token信息
                NetConfig.refreshAndSaveData(loginBean.getAccessToken(), loginBean.getRefreshToken());
                // Tokens are saved first; loading the profile is the only follow-up on success.
                getUserInfo();
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                // A server failure adds the server's message to the login-failed text, while a
                // transport error below uses a fixed network-error suffix instead. Both post null.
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


    public void getUserInfo() {
        // Fetches the logged-in user's profile. A null response updates nothing, and a failure is
        // only logged, so Constant keeps any earlier values.
        Observable observable = getApiService().loginUser();
        m.rxSubscribe(observable, new MainResultCallback<UserDataRes>() {
            @Override
            public void onSuccess(UserDataRes userDataRes) {
                if (userDataRes != null) {
                    Constant.userName = userDataRes.getNickname();
                    Constant.userNo = userDataRes.getUserNo();
                    Constant.phoneNum = userDataRes.getMobile();
                    Constant.registerTime = userDataRes.getRegisterTime();
                    Constant.headUrl = userDataRes.getAvatar();
                    Constant.isRealName = userDataRes.isRealName();
                    // Called only after all six Constant fields have been assigned from the
                    // response.
                    DaoManager.getInstance().update(MainApplication.getApplication());
                }
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                LogUtils.i("userInfo", errorMsg);
            }
        });
    }
}
