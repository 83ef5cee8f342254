/*
 * Drives the cloud-phone list screen and its related account actions. Most methods wrap one server
 * call subscribed through rxSubscribe and report the outcome through a LiveData field the screen
 * observes, often with a toast on failure. getInstanceList is the central path: it loads one page
 * of phones, merges cached screenshot URLs, registers unexpired phones with DeviceManager and
 * every returned phone with GroupManager, then starts getPhoneStatus and getScreenshotInstanceOem,
 * plus getDeviceGroupSimpleList for page 1. Shared state lives in fields: screenShotMapData caches
 * screenshot URLs by user phone id, upgradeDeviceListData remembers upgrading phones, and setIndex
 * marks where a moved phone landed. getPhoneStatus can restart getInstanceList at page 1, which
 * forms a refresh loop that ends once the upgrade map is emptied.
 */
package com.smart.oem.client.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.basemodule.base.BaseViewModel;
import com.smart.oem.basemodule.net.NetConfig;
import com.smart.oem.basemodule.net.Repository;
import com.smart.oem.basemodule.util.LogUtils;
import com.smart.oem.basemodule.util.SharedPreferencesUtil;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.Constant;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.AuthorCodeBean;
import com.smart.oem.client.bean.BannerBean;
import com.smart.oem.client.bean.ChangeCloudPhonePreviewResultBean;
import com.smart.oem.client.bean.ChangeCloudPhoneSubmitResultBean;
import com.smart.oem.client.bean.ConfigBean;
import com.smart.oem.client.bean.DeviceTransferHistoryBean;
import com.smart.oem.client.bean.FreeDeviceResBean;
import com.smart.oem.client.bean.GradePhone;
import com.smart.oem.client.bean.GroupListBean;
import com.smart.oem.client.bean.IMHelpBean;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.PhoneStatusBean;
import com.smart.oem.client.bean.ScreenShotOemRes;
import com.smart.oem.client.bean.ScreenShotRes;
import com.smart.oem.client.bean.SecurityTokenBean;
import com.smart.oem.client.bean.ServerConfigBean;
import com.smart.oem.client.bean.StatementNameRes;
import com.smart.oem.client.bean.StatementRes;
import com.smart.oem.client.bean.UserDataRes;
import com.smart.oem.client.common.LoadUrlActivity;
import com.smart.oem.client.contral.SdkPlusActivity;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.manager.GroupManager;
import com.smart.oem.client.net.CommonApi;
import com.smart.oem.client.net.HttpLoginParams;
import com.smart.oem.client.net.MainApiService;
import com.smart.oem.client.net.MainResultCallback;
import com.smart.oem.client.room.DaoManager;
import com.smart.oem.sdk.plus.ui.application.form.SdkInitParam;
import com.smart.oem.sdk.plus.ui.bean.ResolutionBean;
import com.smart.oem.sdk.plus.ui.manager.DeviceDetManager;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import com.smart.oem.basemodule.base.BaseResponse;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CloudViewModule extends BaseViewModel {
    /**
     * Ad position keys passed to getBannerList; the key used for a request decides whether its
     * result goes to mutableBanners or deviceBanners.
     */
    public static final String BANNER_REQ = "device";
    public static final String DEVICE_REQ = "device_preview";
    public MutableLiveData<InstancePhoneRes> instancePhoneData = new MutableLiveData<>();
    /**
     * Holds the phone number of a phone that was just moved; page 1 of getInstanceList reads it to
     * set setIndex and then empties it.
     */
    public MutableLiveData<String> moveInstancePhoneData = new MutableLiveData<>();
    public MutableLiveData<Integer> modifyDeviceNameData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ScreenShotRes>> screenShotData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ScreenShotOemRes>> screenShotOemData = new MutableLiveData<>();
    /**
     * Screenshot URLs keyed by userPhoneId. getScreenshotInstanceOem fills it and getInstanceList
     * reads it, so phones that reappear in a later load keep their picture without a new request.
     * Page 1 clears it, and getPhoneStatus drops entries for phones leaving the upgrade state.
     */
    public HashMap<Long, String> screenShotMapData = null;
    public MutableLiveData<SecurityTokenBean> securityTokenBeanData = new MutableLiveData<>();
    public ObservableField<Integer> cloudPhoneCount = new ObservableField<>(0);
    public ObservableField<String> cloudPhoneName = new ObservableField<>("");
    public ObservableField<String> notSupportCloudPhoneName = new ObservableField<>("");
    public ObservableField<String> ruleTitle = new ObservableField<>("");
    public ObservableField<String> ruleContent = new ObservableField<>("");
    public ObservableInt canChangeDeviceTitleVisibility = new ObservableInt(View.GONE);
    public ObservableInt canChangeDeviceContentVisibility = new ObservableInt(View.GONE);

    /**
     * Sent as the page size on every getPhoneList call and stamped onto each InstancePhoneRes.
     */
    public int pageSize = 321;
    /**
     * Reset to 0 when getInstanceList starts and set to 50000 when that request fails or errors.
     */
    public int refreshDataCount = 0;
    /**
     * Position, in the latest page-1 list, of the phone named by moveInstancePhoneData, or -1 when
     * no move was pending or the phone was not on that page.
     */
    public int setIndex = -1;
    public MutableLiveData<Integer> securityTokenCodeData = new MutableLiveData<>();
    public MutableLiveData<UserDataRes> userData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<GroupListBean.ListBean>> groupListData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<Long>> unableDeviceListData = new MutableLiveData<>();
    /**
     * Phones last reported with maintainStatus 2, keyed by userPhoneId; getPhoneStatus uses it to
     * notice when such a phone reports another status, and clears it before reloading page 1.
     */
    public HashMap<Long, PhoneStatusBean> upgradeDeviceListData = new HashMap<>();
    public MutableLiveData<String> rootStatueData = new MutableLiveData<>();
    public MutableLiveData<AuthorCodeBean> getGrantData = new MutableLiveData<>();
    public MutableLiveData<GradePhone> gradePhoneData = new MutableLiveData<>();
    public MutableLiveData<List<BannerBean>> mutableBanners = new MutableLiveData<>();
    public MutableLiveData<List<BannerBean>> deviceBanners = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ChangeCloudPhonePreviewResultBean>> changeCloudPhonePreviewData = new MutableLiveData<>();
    public MutableLiveData<IMHelpBean> iMHelpBeanData = new MutableLiveData<>();
    public MutableLiveData<List<ConfigBean>> configLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ChangeCloudPhoneSubmitResultBean>> ChangeCloudPhoneSubmitResultLiveData = new MutableLiveData<>();
    public MutableLiveData<StatementNameRes> grantAgreementData = new MutableLiveData<>();
    public MutableLiveData<StatementRes> statementResData = new MutableLiveData<>();
    public MutableLiveData<String> freePhoneResData = new MutableLiveData<>();
    /**
     * Time of the last accepted banner click; advertiseClick compares against it to drop repeated
     * clicks within 500 ms.
     */
    private long advertiseClickTs = 0;
    public MutableLiveData<Integer> codeData = new MutableLiveData<>();
    public MutableLiveData<Boolean> deviceTransferPreviewBeanLiveData = new MutableLiveData<>();
    public MutableLiveData<String> deviceTransferResult = new MutableLiveData<>();
    public MutableLiveData<DeviceTransferHistoryBean> deviceTransferHistoryResult = new MutableLiveData<>();
    /**
     * Created lazily by whichever of getConfig or getServerConfig runs first, then reused by both.
     */
    private CommonApi commonApi;
    /**
     * Earliest expireTime among the unexpired phones of the last loaded page; it is reset to
     * Long.MAX_VALUE before each scan, so it keeps that value when the page is empty or every
     * phone has expired.
     */
    public long minTime;

    public CloudViewModule(BaseApplication application, Repository model) {
        super(application, model);
    }

    @Override
    public MainApiService getApiService() {
        // The service is resolved anew on every call; this class keeps no instance of it.
        return m.getService(MainApiService.class);
    }

    /**
     * 获取云手机
     *
     * @param pageNo 页码
     */
    public void getInstanceList(final int pageNo, final int groupId) {
        // Refreshes the clone-limit server config into Constant first, then fetches the requested
        // page; every follow-up request (status, screenshots, groups) is started from the success
        // handler below.
        LogUtils.e("TAG", "getInstanceList: pageNo" + pageNo);
        //先拉取云机克隆相关的配置
        getServerConfig(new String[]{"PHONE_CLONE_BY_BATCH_COUNT_LIMIT",
                "PHONE_CLONE_BY_PHONE_DAY_COUNT_LIMIT", "PHONE_CLONE_BY_PHONE_FREQUENCY_LIMIT",
                "PHONE_CLONE_BY_USER_DAY_COUNT_LIMIT", "PHONE_CLONE_BY_EXPIRE_TIME_LIMIT"});

        refreshDataCount = 0;
        Observable<BaseResponse<InstancePhoneRes>> observable;
        // A negative groupId, such as the -1 entry that getDeviceGroupSimpleList prepends, lists
        // phones of every group; a groupId of 0 or more uses the group-filtered overload.
        if (groupId < 0) {
            observable = getApiService().getPhoneList(pageNo + "", pageSize + "");
        } else {
            observable = getApiService().getPhoneList(pageNo + "", pageSize + "", groupId + "");
        }

        m.rxSubscribe(observable, new MainResultCallback<InstancePhoneRes>() {
            @Override
            public void onSuccess(InstancePhoneRes instancePhoneRes) {
                // Stamps the requested paging onto the response so observers can tell which page
                // it is.
                instancePhoneRes.setPageNo(pageNo);
                instancePhoneRes.setPageSize(pageSize);
                DeviceManager.getInstance().setUserAllPhone(instancePhoneRes.getTotal());
                String moveName = "";
                // Page 1 counts as a full reload: cached screenshots, DeviceManager data and this
                // group's devices are cleared before the new entries go in, and the pending
                // moved-phone number is taken and reset.
                if (pageNo == 1) {
                    screenShotMapData.clear();
                    DeviceManager.getInstance().clearDeviceData();
                    GroupManager.getInstance().clearGroupDevice(groupId);
                    moveName = moveInstancePhoneData.getValue();
                    // Uses setValue rather than postValue, so the empty string is visible at once;
                    // LiveData only allows setValue on the main thread.
                    moveInstancePhoneData.setValue("");
                    setIndex = -1;
                    if (TextUtils.isEmpty(moveName)) {
                        moveName = "";
                    }
                }
                // Example: if the page holds unexpired phones expiring at 5000 and 3000, minTime
                // ends at 3000.
                minTime = Long.MAX_VALUE;
                if (instancePhoneRes.getList() != null && instancePhoneRes.getList().size() > 0) {
                    List<InstancePhoneRes.InstancePhone> instancePhone = instancePhoneRes.getList();
                    ArrayList<Long> arrayList = new ArrayList<>();
                    ArrayList<Long> statusLongList = new ArrayList<>();
                    long currentTs = System.currentTimeMillis();
                    int index = 0;
                    for (InstancePhoneRes.InstancePhone instance : instancePhone) {
                        // Example: with the pending name "A3" and a page A1, A2, A3, setIndex
                        // becomes 2; moveName is then emptied, so only the first match counts.
                        if (!TextUtils.isEmpty(moveName) && moveName.equals(instance.getPhoneNo())) {
                            setIndex = index;
                            moveName = "";
                        }
                        index++;
                        statusLongList.add(instance.getUserPhoneId());
                        // A cached URL from an earlier load replaces whatever the server sent, and
                        // only phones still without a URL are queued for a screenshot request.
                        String url = (String) screenShotMapData.get(instance.getUserPhoneId());
                        if (!android.text.TextUtils.isEmpty(url)) {
                            instance.setScreenShotUrl(url);
                        }
                        if (TextUtils.isEmpty(instance.getScreenShotUrl())) {
                            arrayList.add(instance.getUserPhoneId());
                        }
                        // currentTs plus NetConfig.TIMEDIF is the clock used for expiry; only
                        // phones expiring after it are registered in DeviceManager and counted in
                        // minTime.
                        if (instance.getExpireTime() > (currentTs + NetConfig.TIMEDIF)) {
                            DeviceManager.getInstance().putDeviceInstanceBy(instance);
                            minTime = Math.min(minTime, instance.getExpireTime());
                        } else {
                            // Toasts only when the expiry passed less than 45*100 = 4500 ms ago on
                            // that clock. For example, expireTime 10000 at adjusted time 13000
                            // gives 3000 and shows the toast, while adjusted time 20000 gives
                            // 10000 and stays silent.
                            if (currentTs + NetConfig.TIMEDIF - instance.getExpireTime() < 45 * 100) {
                                Utils.showToast("云手机编号" + instance.getPhoneNo() + "名字：" + instance.getPhoneName() + "已到期");
                            }
                            Log.e("TAG", "initViewObservable: ins ts" + instance.getExpireTime() + "service ts:" + NetConfig.TIMEDIF);
                        }
                    }
                    // Screenshots are requested only for phones that lack a URL, while status is
                    // requested for every phone on the page, expired ones included.
                    Long[] phoneIds = arrayList.toArray(new Long[0]);
                    Long[] statusLongIds = statusLongList.toArray(new Long[0]);
                    getPhoneStatus(statusLongIds, groupId);
                    getScreenshotInstanceOem(phoneIds);
                    // Every returned phone joins GroupManager, including those left out of
                    // DeviceManager because they have expired.
                    for (InstancePhoneRes.InstancePhone phone : instancePhoneRes.getList()) {
                        GroupManager.getInstance().addGroupDevice(phone);
                    }
                }
                if (instancePhoneRes.getPageNo() == 1) {//首页时刷新云机分组
                    getDeviceGroupSimpleList();
                }
                // Posted last, so observers see the response only after DeviceManager and
                // GroupManager are updated; status and screenshot results arrive later through
                // their own LiveData.
                instancePhoneData.postValue(instancePhoneRes);
            }

            @Override
            public void onFail(String msg, int code) {
                // On failure or error the observer receives null instead of a page.
                refreshDataCount = 50000;
                instancePhoneData.postValue(null);
                Utils.showToast(msg);
            }

            @Override
            public void onError(Throwable throwable) {
                refreshDataCount = 50000;
                super.onError(throwable);
                instancePhoneData.postValue(null);
            }
        });

    }

    /**
     * Fetches an access token for one phone, stores its keys and opens the SDK screen; mWidth and
     * mHeight go into SdkInitParam unchanged, and the second API argument is 24*60*60 = 86400.
     */
    public void getSecurityToken(FragmentActivity activity, long userPhoneId, InstancePhoneRes.InstancePhone instance, int mWidth, int mHeight) {
        Log.e("TAG", "getSecurityToken: " + System.currentTimeMillis());
        Observable<BaseResponse<SecurityTokenBean>> observable = getApiService().getSecurityToken(userPhoneId, 24 * 60 * 60L);
        m.rxSubscribe(observable, new MainResultCallback<SecurityTokenBean>() {
            @Override
            public void onSuccess(SecurityTokenBean bean) {
                // Also refreshes this phone's resolution data in DeviceDetManager; that request
                // runs separately from the screen launch below.
                getPhoneExtendBatch(new Long[]{instance.getUserPhoneId()});
                bean.setContalInstanceNo(instance.getInstanceNo());
                // The key pair is written to the Constant statics and to SharedPreferences under
                // "AccessKey" and "AccessSecretKey" before the activity starts.
                com.smart.oem.client.Constant.AccessKey = bean.getAccessKey();
                com.smart.oem.client.Constant.AccessSecretKey = bean.getAccessSecretKey();
                SharedPreferencesUtil.getInstance(BaseApplication.getApplication()).saveString("AccessKey", Constant.AccessKey);
                SharedPreferencesUtil.getInstance(BaseApplication.getApplication()).saveString("AccessSecretKey", Constant.AccessSecretKey);
                securityTokenBeanData.postValue(bean);
                Log.e("TAG", "onSuccess: instancePhone.getUserPhoneId()" + instance.getUserPhoneId());
                // 跳转到SDK页面
                SdkInitParam param = SdkInitParam.builder()
                        .uid(bean.getUserNo()).instanceNo(bean.getContalInstanceNo())
                        .userPhoneId(instance.getUserPhoneId()).width(mWidth).height(mHeight)
                        .phoneId(instance.getPhoneId()).build();
                Intent intent = new Intent(activity, SdkPlusActivity.class);
                // expireTime is sent as its own intent extra, alongside the SdkInitParam.
                intent.putExtra("expireTime", instance.getExpireTime());
                intent.putExtra("initParam", param);
                activity.startActivity(intent);
            }

            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
                // On failure the activity is not started; the server code is posted so the
                // observer can react to specific codes.
                securityTokenCodeData.postValue(code);
            }
        });
    }

    /**
     * The local name changes only after the server confirms, and the posted index tells the
     * observer which list item to redraw.
     */
    public void renameInstance(int index, InstancePhoneRes.InstancePhone instance, String instanceName) {
        RequestBody requestBody = HttpLoginParams.renameInstance(instance.getUserPhoneId(), instanceName);
        Observable<BaseResponse<Boolean>> observable = getApiService().renamePhone(requestBody);
        m.rxSubscribe(observable, new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean instancePhoneRes) {
                instance.setPhoneName(instanceName);
                modifyDeviceNameData.postValue(index);
            }

            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }
        });
    }

    /**
     * A null or empty id array returns without a request.
     */
    public void getScreenshotInstanceOem(Long[] userPhoneIds) {
        if (userPhoneIds == null || userPhoneIds.length == 0) {
            return;
        }
        Observable<BaseResponse<ArrayList<ScreenShotOemRes>>> observable = getApiService().getScreenshotInstanceOem(userPhoneIds, "AUTO");
        m.rxSubscribe(observable, new MainResultCallback<ArrayList<ScreenShotOemRes>>() {
            @Override
            public void onSuccess(ArrayList<ScreenShotOemRes> instancePhoneRes) {
                if (instancePhoneRes != null && instancePhoneRes.size() > 0) {
                    for (ScreenShotOemRes res : instancePhoneRes) {
                        long instanceId = res.getUserPhoneId();
                        // Each result is matched against DeviceManager.getListByGroup(); a result
                        // whose phone is not in that list is neither cached nor applied, and the
                        // inner loop stops at the first match.
                        for (InstancePhoneRes.InstancePhone phone : DeviceManager.getInstance().getListByGroup()) {
                            if (instanceId == phone.getUserPhoneId()) {
                                screenShotMapData.put(instanceId, res.getPicUrl());
                                phone.setScreenShotUrl(res.getPicUrl());
                                break;
                            }
                        }
                    }
                }
                // The result is posted even when it is empty or null, so observers must handle
                // both.
                screenShotOemData.postValue(instancePhoneRes);
            }

            @Override
            public void onFail(String msg, int code) {

            }
        });
    }

    /**
     * A null or empty array returns early; results go to DeviceDetManager, and failures are
     * ignored.
     */
    public void getPhoneExtendBatch(Long[] userPhoneIds) {
        if (userPhoneIds == null || userPhoneIds.length == 0) {
            return;
        }
        Observable<BaseResponse<ArrayList<ResolutionBean>>> observable = getApiService().getPhoneExtendBatch(userPhoneIds);
        m.rxSubscribe(observable, new MainResultCallback<ArrayList<ResolutionBean>>() {
            @Override
            public void onSuccess(ArrayList<ResolutionBean> resolutionBeans) {
                DeviceDetManager.getInstance().addData(resolutionBeans);
            }

            @Override
            public void onFail(String msg, int code) {

            }
        });
    }

    public void getScreenshotInstance(String[] instanceIdList) {
        if (!TextUtils.isEmpty(com.smart.oem.client.Constant.AccessKey)) {
        }
    }

    /**
     * For a non-null profile, copies the nickname, user number, mobile, registration time, avatar
     * and real-name flag into Constant statics before asking DaoManager to update; the result is
     * posted even when null.
     */
    public void getUserData() {
        Observable<BaseResponse<UserDataRes>> observable = getApiService().loginUser();
        m.rxSubscribe(observable, new MainResultCallback<UserDataRes>() {
            @Override
            public void onSuccess(UserDataRes userDataRes) {
                if (userDataRes != null) {
                    com.smart.oem.client.Constant.userName = userDataRes.getNickname();
                    com.smart.oem.client.Constant.userNo = userDataRes.getUserNo();
                    com.smart.oem.client.Constant.phoneNum = userDataRes.getMobile();
                    com.smart.oem.client.Constant.registerTime = userDataRes.getRegisterTime();
                    com.smart.oem.client.Constant.headUrl = userDataRes.getAvatar();
                    com.smart.oem.client.Constant.isRealName = userDataRes.isRealName();
                    DaoManager.getInstance().update(MainApplication.getApplication());
                }
                userData.postValue(userDataRes);
            }

            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }
        });
    }

    /**
     * Builds the group list with an entry of id -1 in front, the value that getInstanceList treats
     * as no group filter; with two server groups, the list has three entries and index 0 is that
     * entry.
     */
    public void getDeviceGroupSimpleList() {
        Observable<BaseResponse<ArrayList<GroupListBean.ListBean>>> observable = getApiService().getDeviceGroupSimpleList();
        m.rxSubscribe(observable, new MainResultCallback<ArrayList<GroupListBean.ListBean>>() {
            @Override
            public void onSuccess(ArrayList<GroupListBean.ListBean> userDataRes) {
                ArrayList<GroupListBean.ListBean> arrayList = new ArrayList<>();
                GroupListBean.ListBean listBean = new GroupListBean.ListBean();
                listBean.setId(-1);
                arrayList.add(listBean);
                arrayList.addAll(userDataRes);
                GroupManager.getInstance().setGroupList(arrayList);
                // Uses setValue rather than postValue, so this callback has to run on the main
                // thread.
                groupListData.setValue(arrayList);
            }

            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }
        });
    }

    /**
     * groupId is used only to pick the page reloaded when an upgrade has finished.
     */
    public void getPhoneStatus(Long[] phoneIds, int groupId) {
        if (phoneIds == null || phoneIds.length == 0) {
            LogUtils.e("getPhoneStatus phoneIds is null");
            return;
        }
        Observable<BaseResponse<ArrayList<PhoneStatusBean>>> observable = getApiService().getPhoneStatus(phoneIds);
        m.rxSubscribe(observable, new MainResultCallback<ArrayList<PhoneStatusBean>>() {
            @Override
            public void onSuccess(ArrayList<PhoneStatusBean> arrayList) {
                ArrayList<Long> statusId = new ArrayList<>();
                boolean needUpdate = false;
                if (arrayList != null && arrayList.size() > 0) {
                    for (PhoneStatusBean device : arrayList) {
                        DeviceManager.getInstance().putDeviceState(device);
                        // Any phone with a positive online or maintain status is reported through
                        // unableDeviceListData.
                        if (device.getOnlineStatus() > 0 || device.getMaintainStatus() > 0) {
                            statusId.add(device.getUserPhoneId());
                        }
                        if (device.getMaintainStatus() == 2) {//需要升级的数据
                            upgradeDeviceListData.put(device.getUserPhoneId(), device);
                        } else {
                            // A phone that is already in the upgrade map and now reports another
                            // status has finished upgrading, so its cached screenshot is dropped
                            // and a reload is flagged.
                            boolean isContains = upgradeDeviceListData.get(device.getUserPhoneId()) != null;
                            if (isContains) {//刚好还原过来
                                needUpdate = true;
                                screenShotMapData.remove(device.getUserPhoneId());
                            }
                        }
                    }
                }
                // A reload takes precedence over reporting: the map is cleared, page 1 of the same
                // group is fetched, and unableDeviceListData is not set this round. Clearing first
                // stops the nested status round from triggering again. Example: phone 7 reported
                // status 2 and then 0, which causes exactly one reload.
                if (needUpdate) { //需要刷新数据
                    upgradeDeviceListData.clear();
                    getInstanceList(1, groupId);
                } else if (statusId.size() > 0) {
                    // setValue here also has to run on the main thread.
                    unableDeviceListData.setValue(statusId);
                }
            }

            @Override
            public void onFail(String msg, int code) {

            }
        });
    }

    /**
     * After success, the given status object takes the new root status and "suc" is posted; when
     * deviceState is null, the server call still runs but nothing is posted.
     */
    public void phoneSetRoot(PhoneStatusBean deviceState, long[] phoneIds, int statue) {
        RequestBody requestBody = HttpLoginParams.phoneSetRoot(phoneIds, statue);
        Observable<BaseResponse<Boolean>> observable = getApiService().phoneSetRoot(requestBody);
        m.rxSubscribe(observable, new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean instancePhoneRes) {
                if (deviceState != null) {
                    deviceState.setRootStatus(statue);
                    rootStatueData.postValue("suc");
                }
            }

            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }
        });
    }

    /**
     * Only toasts the outcome; no local state or LiveData changes, and the same holds for
     * phoneRebootOem below.
     */
    public void phoneResetOem(Long[] phoneIds) {
        Observable<BaseResponse<Boolean>> observable = getApiService().phoneResetOem(phoneIds);
        m.rxSubscribe(observable, new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean instancePhoneRes) {
                Utils.showToast(MainApplication.getApplication().getString(R.string.do_work_suc));
            }

            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }
        });
    }

    public void phoneRebootOem(Long[] phoneIds) {
        Observable<BaseResponse<Boolean>> observable = getApiService().phoneRebootOem(phoneIds);
        m.rxSubscribe(observable, new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean instancePhoneRes) {
                Utils.showToast(MainApplication.getApplication().getString(R.string.do_work_suc));
            }

            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }
        });
    }

    /**
     * A null grant result posts nothing, so the observer only sees non-null codes; failures toast.
     */
    public void getGrantDataById(final Context activity, String phoneName, final long id) {
        Observable<BaseResponse<AuthorCodeBean>> observable = getApiService().getGrant(id);
        m.rxSubscribe(observable, new MainResultCallback<AuthorCodeBean>() {
            @Override
            public void onSuccess(AuthorCodeBean authorCodeBean) {
                if (authorCodeBean != null) {
                    getGrantData.postValue(authorCodeBean);
                }
            }

            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }
        });
    }

    /**
     * The observer receives null on both failure and error, so a null value marks a failed check.
     */
    public void getGradeInstanceList(long userPhoneId) {
        Observable<BaseResponse<GradePhone>> observable = getApiService().checkUserPhoneUpgrade(userPhoneId);
        m.rxSubscribe(observable, new MainResultCallback<GradePhone>() {
            @Override
            public void onSuccess(GradePhone instancePhone) {
                gradePhoneData.postValue(instancePhone);
            }

            @Override
            public void onFail(String msg, int code) {
                gradePhoneData.postValue(null);
                Utils.showToast(msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                gradePhoneData.postValue(null);
            }
        });
    }

    /**
     * The platform is fixed to "ANDROID"; results for positions other than BANNER_REQ and
     * DEVICE_REQ are dropped, and failures are silent.
     */
    public void getBannerList(final String adPosition) {
        Observable<BaseResponse<List<BannerBean>>> observable = getApiService().getAdvertisementList(adPosition, "ANDROID");
        m.rxSubscribe(observable, new MainResultCallback<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> bean) {
                if (BANNER_REQ.equals(adPosition)) {
                    mutableBanners.postValue(bean);
                } else if (DEVICE_REQ.equals(adPosition)) {
                    deviceBanners.postValue(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onFail(String msg, int code) {
            }
        });
    }

    /**
     * The ids are sent under the key userPhoneIds, in a body built from a one-entry map; the
     * result list is posted as returned.
     */
    public void getReplaceCloudPhonePreview(ArrayList<Long> userPhoneIds) {
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("userPhoneIds", userPhoneIds);
        RequestBody requestBody = HttpLoginParams.getJsonRequestBodyByMap(params);
        Observable<BaseResponse<ArrayList<ChangeCloudPhonePreviewResultBean>>> observable = getApiService().getChangeCloudPhonePreview(requestBody);
        m.rxSubscribe(observable, new MainResultCallback<ArrayList<ChangeCloudPhonePreviewResultBean>>() {
            @Override
            public void onSuccess(ArrayList<ChangeCloudPhonePreviewResultBean> replaceCloudPhoneBrandResultBeans) {
                changeCloudPhonePreviewData.postValue(replaceCloudPhoneBrandResultBeans);
            }

            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Failures are ignored, so the observer only hears of success.
     */
    public void getCustomerService() {
        Observable<BaseResponse<IMHelpBean>> observable = getApiService().getCustomerService();
        m.rxSubscribe(observable, new MainResultCallback<IMHelpBean>() {
            @Override
            public void onSuccess(IMHelpBean imHelpBean) {
                iMHelpBeanData.postValue(imHelpBean);
            }

            @Override
            public void onFail(String msg, int code) {

            }
        });
    }

    /**
     * 获取服务端配置
     */
    public void getConfig(String[] configKeys) {
        // Shares the lazily created CommonApi with getServerConfig.
        if (commonApi == null) {
            commonApi = new CommonApi();
        }
        commonApi.getConfig(configKeys, new MainResultCallback<List<ConfigBean>>() {
            @Override
            public void onSuccess(List<ConfigBean> configBeans) {
                configLiveData.postValue(configBeans);
            }

            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }
        });

    }

    /**
     * The body maps userPhoneIds and replaceType; a null or empty result is shown as a failure
     * toast instead of being posted, so the observer only ever sees non-empty lists.
     */
    public void changeCloudPhoneSubmit(List<Long> userPhoneIds, int replaceType) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("userPhoneIds", userPhoneIds);
        params.put("replaceType", replaceType);
        RequestBody requestBody = HttpLoginParams.getJsonRequestBodyByMap(params);
        Observable<BaseResponse<ArrayList<ChangeCloudPhoneSubmitResultBean>>> observable = getApiService().changeCloudPhoneSubmit(requestBody);
        m.rxSubscribe(observable, new MainResultCallback<ArrayList<ChangeCloudPhoneSubmitResultBean>>() {
            @Override
            public void onSuccess(ArrayList<ChangeCloudPhoneSubmitResultBean> changeCloudPhoneSubmitResultBeans) {
                if (changeCloudPhoneSubmitResultBeans == null || changeCloudPhoneSubmitResultBeans.isEmpty()) {
                    Utils.showToast("更换云手机失败");
                    Log.e("http", "更换云手机失败-接口返回空列表");
                } else {
                    ChangeCloudPhoneSubmitResultLiveData.postValue(changeCloudPhoneSubmitResultBeans);
                }
            }

            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }
        });

    }

    /**
     * Only the first returned entry is posted; a null or empty list posts nothing.
     */
    public void getGrantNameList(String[] codes) {
        Observable<BaseResponse<ArrayList<StatementNameRes>>> observable = getApiService().getStatementName(codes);
        m.rxSubscribe(observable, new MainResultCallback<ArrayList<StatementNameRes>>() {
            @Override
            public void onSuccess(ArrayList<StatementNameRes> statementNameResArrayList) {
                if (statementNameResArrayList != null && statementNameResArrayList.size() > 0) {
                    grantAgreementData.postValue(statementNameResArrayList.get(0));
                }
            }

            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }
        });
    }

    /**
     * A null or empty quoteCompany is replaced with "" before the request.
     */
    public void getStatementContent(String id, String quoteCompany, String appName) {
        if (TextUtils.isEmpty(quoteCompany)) {
            quoteCompany = "";
        }
        Observable<BaseResponse<StatementRes>> observable = getApiService().getStatementContent(id, quoteCompany, appName);
        m.rxSubscribe(observable, new MainResultCallback<StatementRes>() {
            @Override
            public void onSuccess(StatementRes obj) {
                statementResData.postValue(obj);
            }

            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }
        });
    }

    /**
     * postParam is sent unchanged as the body, with the JSON media type, to the url taken from the
     * banner; failure posts "" so the observer still gets a value.
     */
    public void getActiveReq(String url, String postParam) {
        RequestBody body = RequestBody.create(MediaType.parse(HttpLoginParams.TYPE_JSON), postParam);
        Observable<BaseResponse<FreeDeviceResBean>> observable = getApiService().getActiveReq(url, body);
        m.rxSubscribe(observable, new MainResultCallback<FreeDeviceResBean>() {
            @Override
            public void onSuccess(FreeDeviceResBean freeDeviceResBean) {
                freePhoneResData.postValue(freeDeviceResBean.getMsg());
            }

            @Override
            public void onFail(String msg, int code) {
                freePhoneResData.postValue("");
                Utils.showToast(msg);
            }
        });
    }

    public void advertiseClick(Activity activity, BannerBean bannerBean) {
        long currentTs = System.currentTimeMillis();
        // Example: for clicks at 1000 and 1300 ms, the second is dropped because 300 < 500; a
        // click at 1600 passes because advertiseClickTs stayed at 1000. Only accepted clicks move
        // the timestamp.
        if (currentTs - advertiseClickTs < 500) {
            //防手抖,500ms
            return;
        }
        advertiseClickTs = currentTs;
        // adType 1 opens the URL in LoadUrlActivity only when StrKit finds it neither blank nor
        // undefined; adType 2 is routed by relation type, and other ad types do nothing.
        if (bannerBean.getAdType() == 1 && !StrKit.isBlankOrUndefined(bannerBean.getUrl())) {
            //在应用内打开web
            Intent intent = new Intent();
            intent.setClass(activity, LoadUrlActivity.class);
            intent.putExtra("PARAM_URL", bannerBean.getUrl());
            activity.startActivity(intent);
        } else if (bannerBean.getAdType() == 2) {
            // Only the free_phone activity with action "req" sends a request, and any other
            // activity does nothing; relation types other than "activity" and "no" prompt the user
            // to upgrade the app.
            if ("activity".equals(bannerBean.getRelationType()) && bannerBean.getRelationData() != null) {
                BannerBean.RelationDataBean relationDataBean = bannerBean.getRelationData();
                String type = relationDataBean.getAction();
                if ("free_phone".equals(relationDataBean.getActivityType()) && "req".equals(type)) {
                    //领取免费云机的请求
                    getActiveReq(relationDataBean.getUrl(), relationDataBean.getActionData());
                }
            } else if (!"no".equals(bannerBean.getRelationType())) {
                Utils.showToast("请升级App获得最新内容");
            }
        }
    }

    /**
     * 获取验证码
     *
     * @param type 验证码场景
     */
    public void getVerifyCode(final int type) {
        // Sends an empty string together with the scene type; codeData receives the type on a TRUE
        // result, and -1 on FALSE, null, failure or error.
        RequestBody requestBody = HttpLoginParams.getVerifyCode("", type);
        Observable<BaseResponse<Boolean>> observable = getApiService().getLoggingVerifyCode(requestBody);
        m.rxSubscribe(observable, new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean obj) {
                if (Boolean.TRUE.equals(obj)) {
                    codeData.postValue(type);
                    Utils.showToast(getApplication().getString(R.string.toast_send_suc));
                } else {
                    codeData.postValue(-1);
                    Utils.showToast(getApplication().getString(R.string.toast_send_fail));
                }
            }

            @Override
            public void onFail(String msg, int code) {
                codeData.postValue(-1);
                Utils.showToast(getApplication().getString(R.string.tip_request_fail) + msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                codeData.postValue(-1);
            }
        });
    }

    /**
     * 设备迁移预检
     */
    public void deviceTransferCheck(ArrayList<Long> userPhones) {
        // Posts the server's Boolean on success and false on failure, so the observer always gets
        // a value.
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("userPhoneIds", userPhones);
        RequestBody requestBody = HttpLoginParams.getJsonRequestBodyByMap(params);
        Observable<BaseResponse<Boolean>> observable = getApiService().deviceTransferCheck(requestBody);
        m.rxSubscribe(observable, new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean deviceTransferPreviewBeans) {
                deviceTransferPreviewBeanLiveData.postValue(deviceTransferPreviewBeans);
            }

            @Override
            public void onFail(String msg, int code) {
                deviceTransferPreviewBeanLiveData.postValue(false);
                Utils.showToast(msg);
            }
        });
    }

    /**
     * 迁移设备
     */
    public void deviceTransfer(String numberText, ArrayList<Long> userPhoneList, String codeText) {
        // The body carries recipientUserNo, userPhoneIds and code; only a success is posted, and
        // failures just toast.
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("recipientUserNo", numberText);
        params.put("userPhoneIds", userPhoneList);
        params.put("code", codeText);
        RequestBody requestBody = HttpLoginParams.getJsonRequestBodyByMap(params);
        Observable<BaseResponse<String>> observable = getApiService().deviceTransfer(requestBody);
        m.rxSubscribe(observable, new MainResultCallback<String>() {
            @Override
            public void onSuccess(String deviceTransferResultBean) {
                deviceTransferResult.postValue(deviceTransferResultBean);
            }

            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
            }
        });
    }

    /**
     * 查询历史迁移记录
     */
    public void getDeviceTransferHistory(int direction, int pageNo, int pageSize) {
        // Paging here comes from the caller, not from the pageSize field; null is posted on
        // failure and on error.
        Observable<BaseResponse<DeviceTransferHistoryBean>> observable = getApiService().deviceTransferHistory(direction, pageNo, pageSize);
        m.rxSubscribe(observable, new MainResultCallback<DeviceTransferHistoryBean>() {
            @Override
            public void onSuccess(DeviceTransferHistoryBean deviceTransferHistoryBean) {
                deviceTransferHistoryResult.postValue(deviceTransferHistoryBean);
            }

            @Override
            public void onFail(String msg, int code) {
                Utils.showToast(msg);
                deviceTransferHistoryResult.postValue(null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                deviceTransferHistoryResult.postValue(null);
            }
        });
    }

    /**
     * Each returned key/value pair is written into Constant through putServerConfig; an empty list
     * changes nothing, and failures are ignored, so earlier values stay in place.
     */
    public void getServerConfig(String[] configKeys) {
        if (commonApi == null) {
            commonApi = new CommonApi();
        }
        commonApi.getServerConfig(configKeys, new MainResultCallback<List<ServerConfigBean>>() {
            @Override
            public void onSuccess(List<ServerConfigBean> serverConfigBeans) {
                if (serverConfigBeans.isEmpty()) {
                    return;
                }
                for (ServerConfigBean bean : serverConfigBeans) {
                    Constant.putServerConfig(bean.getConfigKey(), bean.getValue());
                }
            }

            @Override
            public void onFail(String msg, int code) {

            }
        });
    }

}
