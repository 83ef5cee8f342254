/*
 * View model for authorization features: granting by code or to a user, cancelling a grant,
 * creating grant codes, listing grants made and received, and fetching the grant agreement name.
 * Each method builds a request, subscribes through m.rxSubscribe and, on success, posts the result
 * to its own LiveData for a screen to observe. On failure it only shows the message as a toast, so
 * observers never get a value for failed calls. The two list calls stamp each result with the
 * requested page number and load-more flag. The list screen needs these to choose between
 * replacing and appending rows and to judge whether more pages exist.
 */
package com.smart.oem.client.author;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.basemodule.base.BaseViewModel;
import com.smart.oem.basemodule.net.Repository;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.bean.AuthorCodeBean;
import com.smart.oem.client.bean.AuthorCodesBean;
import com.smart.oem.client.bean.StatementNameRes;
import com.smart.oem.client.net.HttpLoginParams;
import com.smart.oem.client.net.MainApiService;
import com.smart.oem.client.net.MainResultCallback;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class AuthorModule extends BaseViewModel {
    public AuthorModule(BaseApplication application, Repository model) {
        super(application, model);
    }

    //1. 授权码扫码授权回调
    public MutableLiveData<AuthorCodeBean> grantWithCodeData = new MutableLiveData<>();
    //2. 精确找人接口
    public MutableLiveData<AuthorCodeBean> grantUserData = new MutableLiveData<>();
    //3. 取消授权接口
    public MutableLiveData<Boolean> grantCancelData = new MutableLiveData<>();
    //4. 创建授权码授权回调
    public MutableLiveData<AuthorCodeBean> createGrantCodeData = new MutableLiveData<>();
    //5. 授权列表
    public MutableLiveData<AuthorCodesBean> grantListData = new MutableLiveData<>();
    /**
     * Page size for both list requests. The list screen also uses it as the threshold for a full
     * page.
     */
    public int pageSize = 20;
    //6. 被授权列表
    public MutableLiveData<AuthorCodesBean> beGrantListData = new MutableLiveData<>();
    //7.获取授权协议名称
    public MutableLiveData<StatementNameRes> grantAgreementData = new MutableLiveData<>();

    @Override
    public MainApiService getApiService() {
        // Every request method here gets its service through this call.
        return m.getService(MainApiService.class);
    }

    /**
     * Sends the scanned code as the request body. The returned grant goes to grantWithCodeData.
     */
    public void grantWithCode(String code) {
        RequestBody requestBodyWithCodeJson = HttpLoginParams.grantWithCode(code);
        Observable observable = getApiService().grantWithCode(requestBodyWithCodeJson);
        m.rxSubscribe(observable, new MainResultCallback<AuthorCodeBean>() {
            @Override
            public void onSuccess(AuthorCodeBean codeBean) {
                grantWithCodeData.postValue(codeBean);
            }

            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }
        });
    }

    /**
     * The user number, duration, grant mode and phone id are packed into one request body. The
     * result is posted to grantUserData.
     */
    public void grantToUser(String userNo, int duration, String grantMode,long userPhoneId) {
        RequestBody requestBodyWithCodeJson = HttpLoginParams.grantToUser(userNo, duration, grantMode,userPhoneId);
        Observable observable = getApiService().grantToUser(requestBodyWithCodeJson);
        m.rxSubscribe(observable, new MainResultCallback<AuthorCodeBean>() {
            @Override
            public void onSuccess(AuthorCodeBean codeBean) {
                grantUserData.postValue(codeBean);
            }

            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }
        });
    }

    public void grantCancel(String grantId) {
        Observable observable = getApiService().grantCancel(grantId);
        m.rxSubscribe(observable, new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean codeBean) {
                // Posts true on any success, whatever Boolean the server returned, so observers
                // learn only that the call succeeded.
                grantCancelData.postValue(true);
            }

            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }
        });
    }

    /**
     * Same body pattern as grantToUser, adding an expiry time. The created code is posted to
     * createGrantCodeData.
     */
    public void createGrantCode(int duration, String grantMode, String expireTime,long userPhoneId) {
        RequestBody requestBodyWithCodeJson = HttpLoginParams.createGrantCode(duration, grantMode, expireTime,userPhoneId);
        Observable observable = getApiService().createGrantCode(requestBodyWithCodeJson);
        m.rxSubscribe(observable, new MainResultCallback<AuthorCodeBean>() {
            @Override
            public void onSuccess(AuthorCodeBean codeBean) {
                createGrantCodeData.postValue(codeBean);
            }

            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }
        });
    }

    public void getGrantList(int pageNo, int pageSize, boolean isLoadMore) {
        Log.e("TAG", "getGrantList: ");
        // Page number and size are sent as strings. pageSize here is the caller's argument, not
        // necessarily the field.
        Observable observable = getApiService().getGrantList(pageNo + "", pageSize + "");
        m.rxSubscribe(observable, new MainResultCallback<AuthorCodesBean>() {
            @Override
            public void onSuccess(AuthorCodesBean codeBean) {
                // Stamps the request's mode and page onto the result before posting. The observer
                // reads pageNo for its has-more test, for example page 2 of size 20 needs total >=
                // 40, and reads isLoadMore to decide whether to clear.
                codeBean.setLoadMore(isLoadMore);
                codeBean.setPageNo(pageNo);
                grantListData.postValue(codeBean);
            }

            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }
        });
    }

    public void getBeGrantList(int pageNo, int pageSize, boolean isLoadMore) {
        // Mirrors getGrantList but posts to beGrantListData, which the list screen applies only
        // when its second tab is active.
        Observable observable = getApiService().getBeGrantList(pageNo + "", pageSize + "");
        m.rxSubscribe(observable, new MainResultCallback<AuthorCodesBean>() {
            @Override
            public void onSuccess(AuthorCodesBean codeBean) {
                codeBean.setLoadMore(isLoadMore);
                codeBean.setPageNo(pageNo);
                beGrantListData.postValue(codeBean);
            }

            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }
        });
    }

    //获取协议名字
    public void getGrantNameList() {
        // Requests statement names for the single key GRANT_AGREEMENT.
        Observable myRewardUnreceivedPrizeCall = getApiService().getStatementName(new String[]{"GRANT_AGREEMENT"});
        m.rxSubscribe(myRewardUnreceivedPrizeCall, new MainResultCallback<ArrayList<StatementNameRes>>() {
            @Override
            public void onSuccess(ArrayList<StatementNameRes> response) {
                // Only the first entry is posted. A null or empty response posts nothing, so
                // observers keep their previous value.
                if (response != null && response.size() > 0)
                    grantAgreementData.postValue(response.get(0));
            }

            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }
        });
    }
}
