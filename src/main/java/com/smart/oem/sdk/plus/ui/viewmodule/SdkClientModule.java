/*
 * A view model that sends cloud-phone API requests through SdkApiService and hands the results to
 * observers. Most request methods build their arguments, get the service from getApiService, and
 * pass the call with a ResultCallback to m.rxSubscribe. Each result goes either into one of the
 * MutableLiveData fields or into the DeviceDetManager singleton, and most failures show up only as
 * toasts or printed stack traces. getSecurityToken also writes the returned keys into static
 * fields of another class and into shared preferences. getPhoneListAndStatus chains two requests
 * and merges per-phone status into a page of phones before posting it.
 */
package com.smart.oem.sdk.plus.ui.viewmodule;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.basemodule.base.BaseViewModel;
import com.smart.oem.basemodule.net.Repository;
import com.smart.oem.basemodule.net.callback.ResultCallback;
import com.smart.oem.basemodule.util.LogUtils;
import com.smart.oem.basemodule.util.MD5Util;
import com.smart.oem.basemodule.util.SharedPreferencesUtil;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.sdk.plus.ui.R;
import com.smart.oem.sdk.plus.ui.bean.ResolutionBean;
import com.smart.oem.sdk.plus.ui.bean.ResolutionRes;
import com.smart.oem.sdk.plus.ui.manager.DeviceDetManager;
import com.smart.oem.sdk.plus.ui.net.HttpSdkParams;
import com.smart.oem.sdk.plus.ui.net.SdkApiService;
import com.smart.oem.sdk.plus.ui.oembean.FileUploadOemRes;
import com.smart.oem.sdk.plus.ui.oembean.InstancePhoneOemRes;
import com.smart.oem.sdk.plus.ui.oembean.PhoneStatusOemBean;
import com.smart.oem.sdk.plus.ui.oembean.ScreenShotOemRes;
import com.smart.oem.sdk.plus.ui.oembean.SecurityTokenBean;

import io.reactivex.Observable;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SdkClientModule extends BaseViewModel {

    /**
     * Result streams for observers. Each one is written only with postValue from callbacks, which
     * may run off the main thread. LiveData then delivers the latest value on the main thread, so
     * quick successive posts can collapse into one delivery.
     */
    public MutableLiveData<ArrayList<ScreenShotOemRes>> screenShotOemData = new MutableLiveData<>();
    public MutableLiveData<SecurityTokenBean> securityTokenBeanData = new MutableLiveData<>();
    public MutableLiveData<ResolutionRes> setResolutionData = new MutableLiveData<>();
    /**
     * Both getPhoneList and getPhoneListAndStatus write this stream. The latter posts null when
     * the page or its status list is empty, so observers must handle null.
     */
    public MutableLiveData<InstancePhoneOemRes> deviceListsResult = new MutableLiveData<>();
    public MutableLiveData<ArrayList<PhoneStatusOemBean>> phoneStatusResult = new MutableLiveData<>();

    public SdkClientModule(BaseApplication application, Repository model) {
        super(application, model);
    }

    /**
     * Shared serializer for getJsonRequestBodyByMap. Instance field initializers run right after
     * the super call, so it is ready before any method runs, even though it is declared below the
     * constructor.
     */
    private Gson gson = new Gson();

    @Override
    public SdkApiService getApiService() {
        // Every request method calls this afresh; the class keeps no reference to the returned
        // service.
        return m.getService(SdkApiService.class);
    }

    public void getSecurityToken(long userPhoneId) {
        LogUtils.i("TAG","getSecurityToken: "+System.currentTimeMillis());

        Observable call = getApiService().getSecurityToken(userPhoneId, 86400L);

        m.rxSubscribe(call, new ResultCallback<SecurityTokenBean>() {
            @Override
            public void onFail(String msg, int code) {
                // A fail shows the server message and an error only prints, so observers of
                // securityTokenBeanData receive nothing when the request does not succeed.
                Utils.showToast(msg);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void codeHandle(int errorCode) {

            }

            @Override
            public void onSuccess(SecurityTokenBean t) {
                // 这里非常重要  拿到这个数据后 就要反射 Constant 类里面的字段 去给AccessKey和 AccessSecretKey 参数赋值
                try {
                    // The keys go into fields of a class looked up by name. Both fields must
                    // exist, be static (set receives null as its target) and be writable from
                    // here. If the lookup or either set throws, the catch prints it and the two
                    // preference saves below are skipped, but the token is still posted at the
                    // end.
                    Class<?> constant = Class.forName("com.smart.oem.client.Constant");
                    Field constantAccessKey = constant.getDeclaredField("AccessKey");
                    Field constantAccessSecretKey = constant.getDeclaredField("AccessSecretKey");

                    constantAccessKey.set(null,t.getAccessKey());
                    constantAccessSecretKey.set(null,t.getAccessSecretKey());

                    // Saving under the same names as the fields lets the keys be read back from
                    // shared preferences later.
                    SharedPreferencesUtil.getInstance(BaseApplication.getApplication())
                            .saveString("AccessKey",t.getAccessKey());
                    SharedPreferencesUtil.getInstance(BaseApplication.getApplication())
                            .saveString("AccessSecretKey",t.getAccessSecretKey());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                securityTokenBeanData.postValue(t);

            }
        });
    }

    public void getScreenshotInstanceOem(Long[] userPhoneIds) {
        // Null or empty input returns without a request. On success the list is posted to
        // screenShotOemData. The three failure hooks are empty, so a failed capture leaves that
        // LiveData unchanged.
        if (userPhoneIds == null || userPhoneIds.length == 0){
            return;
        }
        Observable call =
                getApiService().getScreenshotInstanceOem(userPhoneIds,"ONCE");

        m.rxSubscribe(call, new ResultCallback<ArrayList<ScreenShotOemRes>>() {
            @Override
            public void onFail(String msg, int code) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void codeHandle(int errorCode) {

            }

            @Override
            public void onSuccess(ArrayList<ScreenShotOemRes> t) {
                screenShotOemData.postValue(t);
            }
        });
    }

    public void phoneResetOem(Long[] userPhoneIds) {
        // There is no null or empty check here. The log line reads element 0, so an empty array
        // throws ArrayIndexOutOfBoundsException and a null array throws NullPointerException
        // before any request is made.
        LogUtils.i("phoneResetOem userPhoneIds"+userPhoneIds[0]);
        Observable call =
                getApiService().phoneResetOem(userPhoneIds);

        m.rxSubscribe(call, new ResultCallback<Boolean>() {
            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void codeHandle(int errorCode) {

            }

            @Override
            public void onSuccess(Boolean t) {
                // Success only shows a toast and no LiveData is updated, so callers cannot observe
                // completion.
                Utils.showToast(getApplication().getString(R.string.sdk_do_work_suc));
            }
        });
    }

    public void phoneRebootOem(Long[] userPhoneIds) {
        // Same flow and same non-empty precondition as phoneResetOem; only the service method
        // called differs.
        LogUtils.i("phoneRebootOem userPhoneIds"+userPhoneIds[0]);
        Observable call =
                getApiService().phoneRebootOem(userPhoneIds);

        m.rxSubscribe(call, new ResultCallback<Boolean>() {
            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void codeHandle(int errorCode) {

            }

            @Override
            public void onSuccess(Boolean t) {
                Utils.showToast(getApplication().getString(R.string.sdk_do_work_suc));
            }
        });
    }

    public void getPhoneExtendBatch(Long[] userPhoneIds) {
        // Null or empty input returns early. Unlike the other queries, the result goes to the
        // DeviceDetManager cache rather than to a LiveData field.
        if (userPhoneIds == null || userPhoneIds.length == 0){
            return;
        }
        Observable call =
                getApiService().getPhoneExtendBatch(userPhoneIds);

        m.rxSubscribe(call, new ResultCallback<ArrayList<ResolutionBean>>() {
            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void codeHandle(int errorCode) {

            }

            @Override
            public void onSuccess(ArrayList<ResolutionBean> t) {
                DeviceDetManager.getInstance().addData(t);
            }
        });
    }

    public void phoneSetResolution(long userPhoneIds,
                                   String resolutionType,
                                   String resolution,
                                   int width,
                                   int height) {

        // Only the phone id, type and resolution string go into the request body. Width and height
        // are used only for the cached ResolutionBean built on success.
        RequestBody requestBody = HttpSdkParams.phoneSetResolution(
                userPhoneIds, resolutionType, resolution);
        Observable call = getApiService().phoneSetResolution(requestBody);
        m.rxSubscribe(call, new ResultCallback<ResolutionRes>() {
            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void codeHandle(int errorCode) {

            }

            @Override
            public void onSuccess(ResolutionRes t) {
                // The cache is updated only when the server lists at least one successful phone
                // id. For example, a response with an empty successUserPhoneIds array skips the
                // update but is still posted below.
                if (t != null && t.getSuccessUserPhoneIds() != null &&
                        t.getSuccessUserPhoneIds().length > 0){

                    ResolutionBean resolutionBean1 = new ResolutionBean();
                    resolutionBean1.setUserPhoneId(userPhoneIds);
                    resolutionBean1.setResolutionType(resolutionType);
                    resolutionBean1.setResolution(resolution);
                    resolutionBean1.setInstanceWidth(width);
                    resolutionBean1.setInstanceHeight(height);

                    // Attaching the bean lets observers of setResolutionData read the applied
                    // values without another query.
                    t.setResolutionBean(resolutionBean1);

                    DeviceDetManager.getInstance().updateData(userPhoneIds,resolutionBean1);
                }
                // Posted in every case, including a null response, so observers must check for
                // null and for a missing bean.
                setResolutionData.postValue(t);

            }
        });

    }

    public void getPhoneList(int pageNo,int pageSize) {
        // Page number and size are sent as strings; page 1 with size 20 becomes "1" and "20".
        Observable call =
                getApiService().getPhoneList(String.valueOf(pageNo),String.valueOf(pageSize));

        m.rxSubscribe(call, new ResultCallback<InstancePhoneOemRes>() {
            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void codeHandle(int errorCode) {

            }

            @Override
            public void onSuccess(InstancePhoneOemRes t) {
                deviceListsResult.postValue(t);
            }
        });
    }

    public void getPhoneStatus(Long[] userPhoneIds) {

        if (userPhoneIds == null || userPhoneIds.length == 0) {
            // Logs an error and returns without a request for null or empty input.
            LogUtils.e("getPhoneStatus phoneIds is null");
            return;
        }
        Observable call =
                getApiService().getPhoneStatus(userPhoneIds);

        m.rxSubscribe(call, new ResultCallback<ArrayList<PhoneStatusOemBean>>() {
            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void codeHandle(int errorCode) {

            }

            @Override
            public void onSuccess(ArrayList<PhoneStatusOemBean> t) {
                // The status list is posted as received, with no merging into any phone list.
                phoneStatusResult.postValue(t);
            }
        });
    }


    /**
     * Chains two requests. It fetches a page of phones, then the status of exactly those phones,
     * and merges the statuses into one InstancePhoneOemRes before posting it.
     */
    public void getPhoneListAndStatus(int pageNo,int pageSize) {
        Observable call =
                getApiService().getPhoneList(String.valueOf(pageNo),String.valueOf(pageSize));

        m.rxSubscribe(call, new ResultCallback<InstancePhoneOemRes>() {
            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void codeHandle(int errorCode) {

            }

            @Override
            public void onSuccess(InstancePhoneOemRes instancePhoneOemRes) {

                // A missing or empty page posts null rather than an empty result, which clears
                // deviceListsResult for observers.
                if (instancePhoneOemRes == null || instancePhoneOemRes.getList() == null ||
                        instancePhoneOemRes.getList().isEmpty()){
                    deviceListsResult.postValue(null);
                    return;
                }

                // The ids keep list order. Phones [A, B, C] give a three-element array whose
                // element 0 is A's id.
                Long[] userPhoneIds = new Long[instancePhoneOemRes.getList().size()];

                for (int i = 0; i < instancePhoneOemRes.getList().size(); i++) {

                    userPhoneIds[i] = instancePhoneOemRes.getList()
                            .get(i).getUserPhoneId();
                }

                // The second request starts from inside the first callback, so status is fetched
                // only after the page arrives. If it fails, it toasts or prints and posts nothing,
                // leaving deviceListsResult at its previous value.
                Observable call2 =
                        getApiService().getPhoneStatus(userPhoneIds);

                m.rxSubscribe(call2, new ResultCallback<ArrayList<PhoneStatusOemBean>>() {
                    @Override
                    public void onFail(String msg, int code) {
                        Utils.showToast(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void codeHandle(int errorCode) {

                    }

                    @Override
                    public void onSuccess(ArrayList<PhoneStatusOemBean> t) {

                        // An empty status list drops the whole page by posting null, even though
                        // the phones were fetched.
                        if (t ==null || t.isEmpty()){
                            deviceListsResult.postValue(null);
                            return;
                        }

                        // The nested scan pairs each status with the first phone whose id compares
                        // equal, costing statuses times phones checks. A phone with no matching
                        // status keeps whatever status object it already held.
                        for (PhoneStatusOemBean phoneStatusOemBean : t) {
                            for (InstancePhoneOemRes.InstancePhone instancePhone : instancePhoneOemRes.getList()) {
                                if (phoneStatusOemBean.getUserPhoneId() == instancePhone.getUserPhoneId()) {
                                    instancePhone.setPhoneStatusOemBean(phoneStatusOemBean);
                                    break;
                                }
                            }
                        }

                        // Posts the same response object from the outer request, now carrying the
                        // merged statuses.
                        deviceListsResult.postValue(instancePhoneOemRes);

                    }
                });

            }
        });
    }

    /**
     * 获取上传模式
     */
    public void getUploadMode(String module,File file,String fileSuffix) {
        // The MD5 is computed over the whole file on the calling thread before the request body is
        // built, so large files delay the call.
        String fileMD5 = MD5Util.getMD5(file);
        Map<String, Object> map = new HashMap<>();
        map.put("module", module);
        map.put("fileSuffix", fileSuffix);
        // file.length() gives the size in bytes, or 0 if the file does not exist; Gson writes it
        // as a JSON number.
        map.put("fileSize", file.length());
        map.put("fileMd5", fileMD5);
        // uploadToIdc is always sent as the integer 0.
        map.put("uploadToIdc", 0);

        RequestBody requestBody = getJsonRequestBodyByMap(map);
        Observable call =
                getApiService().getUploadMode(requestBody);

        m.rxSubscribe(call, new ResultCallback<FileUploadOemRes>() {
            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void codeHandle(int errorCode) {

            }

            @Override
            public void onSuccess(FileUploadOemRes fileUploadOemRes) {
                String mode = fileUploadOemRes.getMode();
                if ("HIT".equals(mode)){
                    fileUploadOemRes.getFile().getId();
                }else if("CLOUD".equals(mode)){
                    fileUploadOemRes.getCloudConfig();
                }
            }
        });
    }

    /**
     * 推送文件至用户手机
     */
    public void userFilePush() {
        String userFileId ="userFileId";
        String userPhoneIds = "userPhoneIds array";
        // 1-y 0-n
        String needInstall = "1-y 0-n";
        // 安卓手机上传的目标路径（绝对路径），仅针对apk文件需要安装
        String targetPath = "/sdcard/Download";
        //  用户文件夹推送时返回的任务ID
        String taskIds = "taskIds int array";
        // An initial capacity of 6 leaves room for the five entries put below.
        Map<String, Object> map = new HashMap<>(6);
        map.put("taskIds",taskIds);
        map.put("userFileId",userFileId);
        map.put("needInstall",needInstall);
        map.put("targetPath",targetPath);
        map.put("phoneIds",userPhoneIds);

        RequestBody requestBody = getJsonRequestBodyByMap(map);
        getApiService().userFilePush(requestBody);

    }

    /**
     * 查询文件推送至设备的任务状态
     * @param taskIds
     */
    public void getFilePushStateByIds(long[] taskIds) {
        getApiService().getFilePushStateByIds(taskIds);

    }

    public void fileUpload() {

    }

    public void fileSaveInService(String fileName,String filePath,String fileUrl,
                                  String fileSize,String fileMd5) {

        Map<String, Object> map = new HashMap<>();
        map.put("fileName", fileName);
        map.put("filePath", filePath);
        map.put("fileUrl", fileUrl);
        // fileSize arrives here as a String and is serialized as a JSON string. getUploadMode
        // instead puts the long from file.length() and gets a JSON number.
        map.put("fileSize", fileSize);
        map.put("fileMd5", fileMd5);

        RequestBody requestBody = getJsonRequestBodyByMap(map);
        getApiService().fileSaveInService(requestBody);
    }

    public void createFile() {
        // fileType=apk时才需要传iconFileId，
        // fileType=jpg|png时不应该传该参数
        String iconFileId= "apk needed";
        // apk|jpg|png
        String fileType = "apk jpg png";
        // fileType=apk时才需要，对于jpg和png都不需要
        String appName = "apk needed appName";
        String appPackage = "apk needed appPackage";
        int versionCode = 0;
        String versionName = "versionName";

        Map<String, Object> map = new HashMap<>();
        map.put("fileName", "");
        map.put("iconFileId", iconFileId);
        map.put("fileId", "");
        map.put("fileType", fileType);
        map.put("appName", appName);
        map.put("appPackage", appPackage);
        // versionCode is an int, so Gson writes it as a JSON number while every other entry here
        // is a string.
        map.put("versionCode", versionCode);
        map.put("versionName", versionName);

        RequestBody requestBody = getJsonRequestBodyByMap(map);
        getApiService().createFile(requestBody);
    }

    /**
     * Serializes the map with the shared Gson and wraps it as a UTF-8 JSON request body. Key order
     * follows HashMap iteration, not insertion order, so a map holding module "m" and uploadToIdc
     * 0 may come out as {"uploadToIdc":0,"module":"m"}.
     */
    private RequestBody getJsonRequestBodyByMap(Map<String, Object> params) {
        String json = gson.toJson(params);
        // The full JSON body is logged, including file hashes, paths and URLs passed in by
        // callers.
        LogUtils.i("json params",json);
        MediaType JSONTYPE = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSONTYPE, json);
        return requestBody;
    }

}
