/*
 * Network side of the account screen. Each public method builds a request with getApiService,
 * subscribes with a MainResultCallback, and reports through a LiveData field with postValue.
 * getUserData copies the profile into static Constant fields and saves it through DaoManager
 * before notifying observers. Avatar upload is a chain: uploadConfigImgStep1 goes either straight
 * to updateUserData (mode "HIT") or to uploadIconStep2 (mode "CLOUD"). From there it runs
 * fileSaveInService3, then updateUserData, and finally getUserData. logout reports on every
 * outcome so that the screen can always sign out locally.
 */
package com.smart.oem.client.index;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.basemodule.base.BaseViewModel;
import com.smart.oem.basemodule.net.Repository;
import com.smart.oem.basemodule.util.MD5Util;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.Constant;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.ActivityInfo;
import com.smart.oem.client.bean.ConfigBean;
import com.smart.oem.client.bean.FileSaveServiceBean;
import com.smart.oem.client.bean.FileUploadRes;
import com.smart.oem.client.bean.IMHelpBean;
import com.smart.oem.client.bean.UserDataRes;
import com.smart.oem.client.net.CommonApi;
import com.smart.oem.client.net.HttpLoginParams;
import com.smart.oem.client.net.MainApiService;
import com.smart.oem.client.net.MainResultCallback;
import com.smart.oem.client.room.DaoManager;

import com.smart.oem.basemodule.base.BaseResponse;
import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class MineViewModule extends BaseViewModel {

    public MutableLiveData<String> logoutData = new MutableLiveData<>();
    /**
     * Posted only when updateUserData succeeds with a non-empty nickname; avatar-only updates pass
     * "" and do not post.
     */
    public MutableLiveData<String> updateUserNameData = new MutableLiveData<>();
    public MutableLiveData<UserDataRes> userData = new MutableLiveData<>();
    public MutableLiveData<IMHelpBean> iMHelpBeanData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getActivityInfoResult = new MutableLiveData<>();

    public MutableLiveData<List<ConfigBean>> configResult = new MutableLiveData<>();

    /**
     * Created on the first getConfig call and reused afterwards.
     */
    private CommonApi commonApi;

    public MineViewModule(BaseApplication application, Repository model) {
        super(application, model);
    }

    @Override
    public MainApiService getApiService() {
        return m.getService(MainApiService.class);
    }

    public void getUserData() {
        Observable<BaseResponse<UserDataRes>> observable = getApiService().loginUser();
        m.rxSubscribe(observable, new MainResultCallback<UserDataRes>() {
            @Override
            public void onSuccess(UserDataRes userDataRes) {
                // Constant is filled before userData is posted, so observers that read Constant,
                // like MineFragment.setNameAndPhone, see the new values.
                Constant.userName = userDataRes.getNickname();
                Constant.userNo = userDataRes.getUserNo();
                Constant.phoneNum = userDataRes.getMobile();
                Constant.registerTime = userDataRes.getRegisterTime();
                Constant.headUrl = userDataRes.getAvatar();
                Constant.isRealName = userDataRes.isRealName();
                DaoManager.getInstance().update(MainApplication.getApplication());
                userData.postValue(userDataRes);

            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
            }

        });
    }

    public void logout() {
        Observable<BaseResponse<Boolean>> observable = getApiService().logout();
        m.rxSubscribe(observable, new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                // The posted string carries no meaning; the post itself is the signal. Failure and
                // error post the same value, so the logout always completes on the device.
                logoutData.postValue("true");
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                logoutData.postValue("true");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                logoutData.postValue("true");
            }
        });
    }


    public void updateUserData(long fileId, String url, String nickname) {
        // The request carries fileId and nickname. The avatar path passes an empty nickname, and
        // success reloads the profile through getUserData so that Constant gets the new avatar
        // URL.
        RequestBody requestBody = HttpLoginParams.updateUserData(fileId, nickname);
        Observable<BaseResponse<Boolean>> observable = getApiService().updateUserData(requestBody);
        m.rxSubscribe(observable, new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean responseBody) {
                if (!TextUtils.isEmpty(nickname)) {
                    updateUserNameData.postValue(nickname);
                }
                getUserData();
                Utils.showToast(getApplication().getString(R.string.index_renew_moiyfy_suc));
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
            }

        });
    }

    public void uploadConfigImgStep1(File file, String fileSuffix) {
        // The MD5 and byte length let the server check for an identical file. "HIT" needs no
        // upload and goes straight to updateUserData. "CLOUD" returns an upload target. Any other
        // mode ends the chain silently.
        String md5 = MD5Util.getMD5(file);
        Log.e("TAG", "onActivityResult:md5=== " + md5);
        RequestBody requestBody = HttpLoginParams.uploadConfigImgStep1("MERCHANT"
                , fileSuffix, file.length() + "", md5);
        Observable<BaseResponse<FileUploadRes>> observable = getApiService().fileUploadConfigStep1(requestBody);
        m.rxSubscribe(observable, new MainResultCallback<FileUploadRes>() {
            @Override
            public void onSuccess(FileUploadRes fileUploadRes) {
                String mode = fileUploadRes.getMode();
                if ("HIT".equals(mode)) {
                    //不需要上传
                    long id = fileUploadRes.getFile().getId();
                    updateUserData(id, fileUploadRes.getFile().getUrl(), "");
                } else if ("CLOUD".equals(mode)) {//云上传
                    FileUploadRes.IconConfig getCloudConfig = fileUploadRes.getCloudConfig();
                    uploadIconStep2(file, getCloudConfig, md5);
                }
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
            }

        });
    }

    public void uploadIconStep2(File file, FileUploadRes.IconConfig putConfigh, String md5) {

        // Sends the file's raw bytes to the URL and put token from the step-1 reply.
        // rxSubscribePub yields the raw Response, so the HTTP status is checked with isSuccessful.
        // A non-2xx reply shows its status message and stops the chain.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        Observable<Response<ResponseBody>> observable = getApiService().uploadIconStep2(putConfigh.getUrl(),
                putConfigh.getPutToken(), requestBody);
        m.rxSubscribePub(observable, new MainResultCallback<Response<ResponseBody>>() {
            @Override
            public void onSuccess(Response<ResponseBody> responseBody) {
                if (responseBody.isSuccessful()) {
                    fileSaveInService3(file, putConfigh, md5);
                } else {
                    String message = responseBody.message();
                    Log.e("TAG", "onSuccess:uploadIconStep2 not suc" + message);
                    Utils.showToast(message);
                }
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
            }

        });
    }

    public void fileSaveInService3(File file, FileUploadRes.IconConfig putConfigh, String md5) {
        // Registers the uploaded file with its name, path, URL, size and MD5. The returned id
        // becomes the avatar's fileId in updateUserData.
        RequestBody requestBody = HttpLoginParams.fileSaveInService(file.getName()
                , putConfigh.getPath(), putConfigh.getUrl(), file.length() + "", md5);
        Observable<BaseResponse<FileSaveServiceBean>> observable = getApiService().fileSaveInService(requestBody);
        m.rxSubscribe(observable, new MainResultCallback<FileSaveServiceBean>() {
            @Override
            public void onSuccess(FileSaveServiceBean fileSaveServiceBeanResponse) {
                updateUserData(fileSaveServiceBeanResponse.getId(), putConfigh.getUrl(), "");
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
            }

        });
    }

    public void getCustomerService() {
        Observable<BaseResponse<IMHelpBean>> observable = getApiService().getCustomerService();
        // Failures are ignored silently, so iMHelpBeanData stays unset and the fragment keeps the
        // help row hidden.
        MainResultCallback<IMHelpBean> calback = new MainResultCallback<IMHelpBean>() {
            @Override
            public void onSuccess(IMHelpBean iMHelpBeans) {
                iMHelpBeanData.postValue(iMHelpBeans);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {

            }
        };
        m.rxSubscribe(observable, calback);
    }

    public void getActivityInfo(String activityType) {
        // The single activityType key is sent as a JSON body. A null activityInfo, a failure or an
        // error all post false, so observers always get a definite answer.
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("activityType", activityType);
        RequestBody requestBody = HttpLoginParams.getJsonRequestBodyByMap(map);
        Observable<BaseResponse<ActivityInfo>> observable = getApiService().getActivityInfo(requestBody);
        MainResultCallback<ActivityInfo> callback = new MainResultCallback<ActivityInfo>() {

            @Override
            public void onSuccess(ActivityInfo activityInfo) {
                getActivityInfoResult.postValue(activityInfo != null);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                getActivityInfoResult.postValue(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getActivityInfoResult.postValue(false);
            }
        };
        m.rxSubscribe(observable, callback);
    }

    public void getConfig(String[] configKeys) {
        // Failures only show a toast and leave configResult unchanged, so the fragment's config
        // observer does not run.
        if (commonApi == null) {
            commonApi = new CommonApi();
        }
        commonApi.getConfig(configKeys, new MainResultCallback<List<ConfigBean>>() {

            @Override
            public void onSuccess(List<ConfigBean> configBeans) {
                configResult.postValue(configBeans);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
            }
        });
    }

}
