/*
 * Backs a cloud-phone management screen by sending server requests for one instance (access token,
 * rename, root toggle, reset, reboot, grant lookup, upgrade check, config, transfer check,
 * extended details) and publishing each result through the public MutableLiveData fields the UI
 * observes. Several success callbacks also navigate: they start another activity with extras built
 * from the instance and then finish the calling activity. The dialog helpers ask the user to
 * confirm and only then call the matching request method. The screenshot helper writes the
 * instance's cached bitmap to a DCIM folder and asks the media scanner to index it. State shared
 * across calls is limited to the lazily created commonApi, the last shown rename dialog, and the
 * static access keys written into Constant.
 */
package com.smart.oem.client.index;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.basemodule.base.BaseViewModel;
import com.smart.oem.basemodule.dialog.TwoBtnEdtAlertDialog;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.basemodule.net.Repository;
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
import com.smart.oem.client.bean.GradePhone;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.PhoneStatusBean;
import com.smart.oem.client.bean.SecurityTokenBean;
import com.smart.oem.client.contral.SdkPlusActivity;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.net.CommonApi;
import com.smart.oem.client.net.HttpLoginParams;
import com.smart.oem.client.net.MainApiService;
import com.smart.oem.client.net.MainResultCallback;
import com.smart.oem.sdk.plus.ui.application.form.SdkInitParam;
import com.smart.oem.sdk.plus.ui.bean.ResolutionBean;
import com.smart.oem.sdk.plus.ui.manager.DeviceDetManager;
import com.smart.oem.sdk.plus.ui.utils.DateKit;

import com.smart.oem.basemodule.base.BaseResponse;
import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class ManagerDeviceViewModule extends BaseViewModel {
    /**
     * Created on the first getConfig call and reused by later ones; the other requests go through
     * getApiService instead.
     */
    private CommonApi commonApi;

    /**
     * Carries the list position passed to renameInstance, so an observer can refresh just that row
     * after a successful rename.
     */
    public MutableLiveData<Integer> modifyDeviceNameData = new MutableLiveData<>();
    public MutableLiveData<SecurityTokenBean> securityTokenBeanData = new MutableLiveData<>();
    /**
     * Receives the server error code only when the token request fails; a success posts to
     * securityTokenBeanData instead.
     */
    public MutableLiveData<Integer> securityTokenCodeData = new MutableLiveData<>();
    /**
     * Posted only with the literal "suc", and only when phoneSetRoot had a non-null device state
     * to update.
     */
    public MutableLiveData<String> rootStatueData = new MutableLiveData<>();
    public MutableLiveData<AuthorCodeBean> getGrantData = new MutableLiveData<>();
    /**
     * Holds the upgrade-check result, or null when the request fails or errors, so observers see
     * null on both failure paths.
     */
    public MutableLiveData<GradePhone> gradePhoneData = new MutableLiveData<>();
    public MutableLiveData<List<BannerBean>> mutableBanners = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ChangeCloudPhonePreviewResultBean>> changeCloudPhonePreviewData = new MutableLiveData<>();
    public MutableLiveData<List<ConfigBean>> configLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ChangeCloudPhoneSubmitResultBean>> ChangeCloudPhoneSubmitResultLiveData = new MutableLiveData<>();
    /**
     * Request code handed to requestPermissions in onScreenShot; the activity's permission-result
     * callback receives this same value.
     */
    public int writeCode = 0xdf;
    /**
     * On success this is the server's Boolean; on failure it is forced to false, so observers
     * always get a value.
     */
    public MutableLiveData<Boolean> deviceTransferPreviewBeanLiveData = new MutableLiveData<>();
    /**
     * Kept as a field so the confirm lambda in showModifyNameDialog can read the typed text; each
     * new dialog replaces it.
     */
    TwoBtnEdtAlertDialog twoBtnEdtAlertDialog;
    @Override
    public MainApiService getApiService() {
        // Every request method gets the service through this call rather than caching it.
        return m.getService(MainApiService.class);
    }

    public ManagerDeviceViewModule(BaseApplication application, Repository model) {
        super(application, model);
    }



    /**
     * On success the token feeds both the stored keys and the SDK launch, so the remote-control
     * screen only opens after a valid token arrives; on failure it shows a toast, posts the code
     * and stays on the current screen.
     */
    public void getSecurityToken(FragmentActivity context , InstancePhoneRes.InstancePhone instancePhone, int imgWidth, int imgHeight) {
        Log.e("TAG", "getSecurityToken: " +System.currentTimeMillis() );
        Observable<BaseResponse<SecurityTokenBean>> securityTokenBeanObs = getApiService().getSecurityToken(instancePhone.getUserPhoneId(), 86400L);
        m.rxSubscribe(securityTokenBeanObs, new MainResultCallback<SecurityTokenBean>() {
            @Override
            public void onSuccess(SecurityTokenBean o) {
                // Requested without waiting: its result is added to DeviceDetManager
                // independently, so the SDK screen may start before these details arrive.
                getPhoneExtendBatch(new Long[]{instancePhone.getUserPhoneId()});
                // Tags the token with the instance it was issued for before it is posted or used.
                o.setContalInstanceNo(instancePhone.getInstanceNo());
                Constant.AccessKey = o.getAccessKey();
                Constant.AccessSecretKey = o.getAccessSecretKey();
                // The same keys go to shared preferences under "AccessKey" and "AccessSecretKey",
                // so reads from preferences and from the static fields agree.
                SharedPreferencesUtil.getInstance(BaseApplication.getApplication()).saveString("AccessKey",o.getAccessKey());
                SharedPreferencesUtil.getInstance(BaseApplication.getApplication()).saveString("AccessSecretKey",o.getAccessSecretKey());
                securityTokenBeanData.postValue(o);
                // Combines the token's user number with the instance ids and the caller-supplied
                // image size; imgWidth and imgHeight pass through unchanged.
                SdkInitParam initParam = SdkInitParam.builder()
                        .uid(o.getUserNo())
                        .instanceNo(instancePhone.getInstanceNo())
                        .userPhoneId(instancePhone.getUserPhoneId())
                        .width(imgWidth)
                        .height(imgHeight).phoneId(instancePhone.getPhoneId())
                        .build();
                Intent intent = new Intent(context, SdkPlusActivity.class);
                intent.putExtra("expireTime", instancePhone.getExpireTime());
                intent.putExtra("initParam", initParam);
                context.startActivity(intent);
                // Finishing here means leaving the SDK screen does not return to this management
                // screen.
                context.finish();
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
                securityTokenCodeData.postValue(errorCode);
            }
        });
    }


    /**
     * The local model is renamed only after the server confirms, so a failed request leaves the
     * old name on screen and only shows a toast.
     */
    public void renameInstance(int index, InstancePhoneRes.InstancePhone instancePhone, String phoneName) {
        RequestBody requestBody = HttpLoginParams.renameInstance(instancePhone.getUserPhoneId(), phoneName);
        Observable<BaseResponse<Boolean>> resultObs = getApiService().renamePhone(requestBody);
        m.rxSubscribe(resultObs, new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean o) {
                instancePhone.setPhoneName(phoneName);
                modifyDeviceNameData.postValue(index);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
            }
        });
    }

    /**
     * statue is the new root status to send for every id in userPhoneIds; deviceState is only the
     * local copy to update, and when it is null the server call still runs but nothing is posted.
     */
    public void phoneSetRoot(PhoneStatusBean deviceState,long[] userPhoneIds ,int statue) {
        RequestBody requestBody = HttpLoginParams.phoneSetRoot(userPhoneIds, statue);
        Observable<BaseResponse<Boolean>> resultObs = getApiService().phoneSetRoot(requestBody);
        m.rxSubscribe(resultObs, new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean o) {
                if (deviceState != null) {
                    deviceState.setRootStatus(statue);
                    rootStatueData.postValue("suc");
                }
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
            }
        });
    }

    /**
     * Reset and reboot share one shape: the server call, then a toast on either outcome, with no
     * LiveData update.
     */
    public void phoneResetOem(Long[] userPhoneIds) {
        Observable<BaseResponse<Boolean>> resultObs = getApiService().phoneResetOem(userPhoneIds);
        m.rxSubscribe(resultObs, new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean o) {
                Utils.showToast(MainApplication.getApplication().getString(R.string.do_work_suc));
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
            }
        });
    }

    public void phoneRebootOem(Long[] userPhoneIds) {
        Observable<BaseResponse<Boolean>> resultObs = getApiService().phoneRebootOem(userPhoneIds);
        m.rxSubscribe(resultObs, new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean o) {
                Utils.showToast("云手机即将进行重启");
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
            }
        });
    }

    /**
     * The destination depends on whether the grant body is null: non-null opens authoredClass with
     * the AuthorCodeBean and posts it, null opens clazz with only the phone number. Both success
     * branches finish the caller; a failure only shows a toast.
     */
    public void getGrantDataById(FragmentActivity context, String phoneNo, long userPhoneId,Class<?> clazz,Class<?> authoredClass) {
        Observable<BaseResponse<AuthorCodeBean>> getGrantDataObs = getApiService().getGrant(userPhoneId);
        m.rxSubscribe(getGrantDataObs, new MainResultCallback<AuthorCodeBean>() {
            @Override
            public void onSuccess(AuthorCodeBean o) {
                if(o!=null){
                    getGrantData.postValue(o);
                    Intent intent = new Intent(context, authoredClass);
                    intent.putExtra("phoneNo", phoneNo);
                    intent.putExtra("authorCodeBean", o);
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, clazz);
                    intent.putExtra("phoneNo", phoneNo);
                    context.startActivity(intent);
                }
                context.finish();
            }
            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
            }
        });
    }

    /**
     * Posts the result first, then scans its marks; the first blocking mark clears allowUpgrade,
     * shows its toast and stops the scan. With marks ["X", "DURATION_UNDER_ONE_DAY"], X is
     * skipped, the second mark clears the flag, and no navigation happens.
     */
    public void getGradeInstanceList(Activity activity, String phoneNo,long userPhoneId,Class<?> clazz) {
        Observable<BaseResponse<GradePhone>> gradePhoneBeanObservable = getApiService().checkUserPhoneUpgrade(userPhoneId);
        m.rxSubscribe(gradePhoneBeanObservable, new MainResultCallback<GradePhone>() {
            @Override
            public void onSuccess(GradePhone result) {
                gradePhoneData.postValue(result);
                if(result!=null){
                    String[] marks = result.getMarks();
                    if(marks!=null && marks.length>0){
                        for(String mark : marks){
                            if("SKU_CANNOT_UPGRADEABLE".equals(mark)){
                                result.setAllowUpgrade(false);
                                Utils.showToast("该设备不支持升级");
                                break;
                            }else if("DURATION_UNDER_ONE_DAY".equals(mark)){
                                result.setAllowUpgrade(false);
                                Utils.showToast("当前设备剩余时间不足");
                                break;
                            }
                        }
                    }
                    // Reached with the server's own allowUpgrade when marks are null, empty or
                    // contain no blocking mark.
                    if(result.isAllowUpgrade()){
                        Intent intent = new Intent(activity, clazz);
                        ArrayList<String> instanceNos = new ArrayList<>();
                        instanceNos.add(phoneNo);
                        // Sent as an ArrayList of one phone number, so the receiving screen reads
                        // a list under "instanceNos".
                        intent.putExtra("instanceNos", instanceNos);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                gradePhoneData.postValue(null);
                Utils.showToast(errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                // Calls the base handling first, then posts null like onFail does.
                super.onError(e);
                gradePhoneData.postValue(null);
            }
        });

    }

    /**
     * Results are posted unchanged; on failure configLiveData keeps its previous value and only a
     * toast appears.
     */
    public void getConfig(String[] configKeys){
        if(commonApi==null){
            commonApi= new CommonApi();
        }
        commonApi.getConfig(configKeys, new MainResultCallback<List<ConfigBean>>() {
            @Override
            public void onSuccess(List<ConfigBean> result) {
                configLiveData.postValue(result);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                Utils.showToast(errorMsg);
            }
        });
    }

    /**
     * Pre-fills the field with the current name; the confirm action rejects empty text with a
     * toast and sends no request, otherwise it calls renameInstance with the same index and
     * instance.
     */
    public void showModifyNameDialog(FragmentActivity context,int index,InstancePhoneRes.InstancePhone instancePhone) {
        twoBtnEdtAlertDialog = TwoBtnEdtAlertDialog.showDialog(context,context.getString(R.string.index_renew_modify_phone_name_title),
                instancePhone.getPhoneName(),
                context.getString(R.string.index_renew_modify_phone_name),
                20, context.getString(R.string.confirm), context.getString(R.string.cancel), () -> {
                    String newName= twoBtnEdtAlertDialog.getEdtText();
                    if(TextUtils.isEmpty(newName)){
                        Utils.showToast(context.getString(R.string.index_renew_phone_name_not_null));
                    }else{
                        renameInstance(index,instancePhone,newName);
                    }

                });
    }

    /**
     * Passes a one-element long array under "userPhoneIds", then finishes this screen.
     */
    public void onNewDevice(FragmentActivity activity,InstancePhoneRes.InstancePhone instancePhone,Class<?> clazz) {
        Intent intent = new Intent(activity, clazz);
        long[] ids = new long[]{
                instancePhone.getUserPhoneId()
        };
        intent.putExtra("userPhoneIds", ids);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * The value comes from getPhoneNo but is put under the key "instanceNo", which is the key the
     * receiving screen must read.
     */
    public void addTimeDevice(FragmentActivity activity, InstancePhoneRes.InstancePhone instancePhone,Class<?> clazz) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtra("instanceNo", instancePhone.getPhoneNo());
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Sends the opposite of the cached root status: a status above 0 sends 0, anything else sends
     * 1. A missing device state counts as 0, so it sends 1; a cached status of 1 sends 0.
     */
    public void onRoot(FragmentActivity activity, InstancePhoneRes.InstancePhone instancePhone) {
        TwoButtonAlertDialog.showDialog(activity, activity.getString(R.string.tip), activity.getString(R.string.device_control_root_tip), () -> {
            PhoneStatusBean deviceState = DeviceManager.getInstance().getDeviceState(instancePhone.getUserPhoneId());
            int codeRoot = deviceState!=null?deviceState.getRootStatus():0;
            phoneSetRoot(deviceState,new long[]{instancePhone.getUserPhoneId()}, codeRoot > 0 ? 0 : 1);
        });
    }

    public void onReBoot(FragmentActivity activity, InstancePhoneRes.InstancePhone instancePhone) {
        TwoButtonAlertDialog.showDialog(activity, activity.getString(R.string.tip), activity.getString(R.string.device_control_reboot_tip), () -> {
            phoneRebootOem(new Long[]{instancePhone.getUserPhoneId()});
        });
    }

    public void onReSet(FragmentActivity activity, InstancePhoneRes.InstancePhone instancePhone) {
        TwoButtonAlertDialog.showDialog(activity, activity.getString(R.string.tip), activity.getString(R.string.device_control_reset_tip), () -> {
            phoneResetOem(new Long[]{instancePhone.getUserPhoneId()});
        });
    }

    public void onScreenShot(FragmentActivity activity, InstancePhoneRes.InstancePhone instancePhone) {
        // Without write permission this only requests it with writeCode and returns; no file is
        // written during this call.
        boolean wesPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        Log.e("TAG", "onScreenShot: wesPermission" +wesPermission );
        if (!wesPermission) {
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, writeCode);
        } else {
            Bitmap bm = instancePhone.getResource();
            if (bm != null) {
                // Target folder is DCIM/MyAlbums/<app name>; mkdirs also creates any missing
                // parent folders.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "MyAlbums/" + activity.getString(R.string.app_name));
                if (!file.exists()) {//如果不存在
                    file.mkdirs();
                }
                // The yyyyMMddHHmmss pattern gives a 14-digit name at one-second resolution, so
                // two shots taken in the same second map to the same file name and the later write
                // replaces the earlier file.
                String fileName = DateKit.dataForStr(new Date(), "yyyyMMddHHmmss");
                File appPortraitFile = new File(file, fileName + ".jpg");
                try {
                    FileOutputStream outputStream = new FileOutputStream(appPortraitFile);
                    // Quality 100 keeps the JPEG at the highest quality setting, at the cost of
                    // file size.
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    Utils.showToast(activity.getString(R.string.do_work_suc));
                } catch (IOException e) {
                    e.printStackTrace();
                    Utils.showToast("截图失败");
                    // Returns so no media-scan broadcast is sent for a file that failed to write.
                    return;
                }
                // On API 19 and above a scan request for the single file is broadcast; below that,
                // a media-mounted broadcast is sent for the containing folder instead.
                if (Build.VERSION.SDK_INT >= 19) {
                    //4.4及以上，只需要发送广播通知图库更新
                    String path = appPortraitFile.getAbsolutePath();
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(new File(path));
                    intent.setData(uri);
                    activity.sendBroadcast(intent);
                } else {
                    //4.4以下，需要发送广播通知系统图库显示新照片
                    String path = appPortraitFile.getParent();                 //path 是字符串，文件夹路径
                    File file2 = new File(path);
                    Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file2.getAbsoluteFile()));
                    activity.sendBroadcast(intent);
                }
            } else {
                // A null cached bitmap fails the same way as a write error, but nothing is written
                // to disk.
                Utils.showToast("截图失败");
            }
        }
    }

    /**
     * Sends the ids as a JSON object with one "userPhoneIds" array, so a list of 3 ids becomes one
     * request rather than three.
     */
    public void deviceTransferCheck(ArrayList<Long> userPhoneIds) {
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("userPhoneIds", userPhoneIds);
        RequestBody requestBody = HttpLoginParams.getJsonRequestBodyByMap(map);
        Observable<BaseResponse<Boolean>> resultObs = getApiService().deviceTransferCheck(requestBody);
        m.rxSubscribe(resultObs, new MainResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                deviceTransferPreviewBeanLiveData.postValue(result);
            }

            @Override
            public void onFail(String errorMsg, int errorCode) {
                deviceTransferPreviewBeanLiveData.postValue(false);
                Utils.showToast(errorMsg);
            }
        });
    }

    /**
     * Null or empty input sends no request; failures are ignored silently, and successes add the
     * returned entries to DeviceDetManager.
     */
    public void getPhoneExtendBatch(Long[] userPhoneIds) {
        if (userPhoneIds != null && userPhoneIds.length != 0) {
            Observable<BaseResponse<ArrayList<ResolutionBean>>> resultObs = getApiService().getPhoneExtendBatch(userPhoneIds);
            m.rxSubscribe(resultObs, new MainResultCallback<ArrayList<ResolutionBean>>() {
                @Override
                public void onSuccess(ArrayList<ResolutionBean> result) {
                    DeviceDetManager.getInstance().addData(result);
                }
                @Override
                public void onFail(String errorMsg, int errorCode) {
                }
            });
        }
    }

}
