/*
 * Runs one cloud phone or cloud game session inside an AppCompatActivity through a single shared
 * client. init checks the parameters, saves settings, builds the optional float ball and prepares
 * the view, then loads the platform SDK. When loading succeeds, loadCallback creates and
 * initializes the BaseSdk, and start then builds the CommonService and starts the stream with
 * temporary keys, so calls must follow that order. Most control methods forward to sdk and do
 * nothing while it is null, while uploads, upload records, reboot, reset, task results and
 * screenshots go through commonService and need start to have run. sdkCallback relays each session
 * event to the caller's load callback and also ends an instance switch begun by changeInstance,
 * which keeps a snapshot of the old parameters and view so a failed switch can be rolled back.
 */
package com.smart.oem.sdk.plus.ui.application;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import cn.hutool.core.util.StrUtil;

import com.google.gson.Gson;
import com.smart.base.log.SmartLogHelper;
import com.smart.floatball.FloatBallCfg;
import com.smart.floatball.FloatBallManager;
import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.basemodule.net.Repository;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.sdk.plus.ui.ApiUploadProcess;
import com.smart.oem.sdk.plus.ui.R;
import com.smart.oem.sdk.plus.ui.UploadManager;
import com.smart.oem.sdk.plus.ui.application.form.AppUploadInfo;
import com.smart.oem.sdk.plus.ui.application.form.CallType;
import com.smart.oem.sdk.plus.ui.application.form.ClarityEnum;
import com.smart.oem.sdk.plus.ui.application.form.FileTypeEnum;
import com.smart.oem.sdk.plus.ui.application.form.Page;
import com.smart.oem.sdk.plus.ui.application.form.ScreenshotInfo;
import com.smart.oem.sdk.plus.ui.application.form.SdkInitParam;
import com.smart.oem.sdk.plus.ui.application.form.SdkResult;
import com.smart.oem.sdk.plus.ui.application.form.SdkResultCallBack;
import com.smart.oem.sdk.plus.ui.application.form.StyleParam;
import com.smart.oem.sdk.plus.ui.application.form.UploadRecord;
import com.smart.oem.sdk.plus.ui.application.form.key.BackVirtualKey;
import com.smart.oem.sdk.plus.ui.application.form.key.HomeVirtualKey;
import com.smart.oem.sdk.plus.ui.application.form.key.MenuVirtualKey;
import com.smart.oem.sdk.plus.ui.application.form.key.VirtualKey;
import com.smart.oem.sdk.plus.ui.bean.AppInstallRecord;
import com.smart.oem.sdk.plus.ui.bean.BaseInfo;
import com.smart.oem.sdk.plus.ui.bean.InstanceBean;
import com.smart.oem.sdk.plus.ui.bean.ResolutionBean;
import com.smart.oem.sdk.plus.ui.bean.TransMsg;
import com.smart.oem.sdk.plus.ui.bo.FileUploadRecordBO;
import com.smart.oem.sdk.plus.ui.bo.RebootBO;
import com.smart.oem.sdk.plus.ui.bo.ResetBO;
import com.smart.oem.sdk.plus.ui.bo.ScreenshotBO;
import com.smart.oem.sdk.plus.ui.bo.TaskResultBO;
import com.smart.oem.sdk.plus.ui.clipboard.ClipboardDialog;
import com.smart.oem.sdk.plus.ui.exception.ApiError;
import com.smart.oem.sdk.plus.ui.exception.BizError;
import com.smart.oem.sdk.plus.ui.exception.SdkPlusException;
import com.smart.oem.sdk.plus.ui.manager.DeviceDetManager;
import com.smart.oem.sdk.plus.ui.oembean.InstancePhoneOemRes;
import com.smart.oem.sdk.plus.ui.oembean.SecurityTokenBean;
import com.smart.oem.sdk.plus.ui.remote.CallBack;
import com.smart.oem.sdk.plus.ui.remote.rsp.FileUploadRecordRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.RebootRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.ResetRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.ScreenshotRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.TaskResultRsp;
import com.smart.oem.sdk.plus.ui.service.upload.UploadListener;
import com.smart.oem.sdk.plus.ui.ui.dialog.CloudPhoneChooseDialog;
import com.smart.oem.sdk.plus.ui.ui.dialog.FloatWindDialog;
import com.smart.oem.sdk.plus.ui.ui.upload.SdkUploadMainActivity;
import com.smart.oem.sdk.plus.ui.utils.AppKit;
import com.smart.oem.sdk.plus.ui.utils.AssertKit;
import com.smart.oem.sdk.plus.ui.utils.ClarityKit;
import com.smart.oem.sdk.plus.ui.utils.DataKit;
import com.smart.oem.sdk.plus.ui.utils.DeviceUtil;
import com.smart.oem.sdk.plus.ui.utils.LogKit;
import com.smart.oem.sdk.plus.ui.utils.StrKit;
import com.smart.oem.sdk.plus.ui.view.CustomizedBottomBar;
import com.smart.oem.sdk.plus.ui.view.CustomizedFlowView;
import com.smart.oem.sdk.plus.ui.viewmodule.SdkClientModule;
import com.smart.play.api.SdkView;
import com.smart.sdk.BaseSdk;
import com.smart.sdk.CloudAppSdk;
import com.smart.sdk.CloudPhoneSdk;
import com.smart.sdk.SdkCallback;
import com.smart.sdk.SdkLoadCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Handler.Callback only for handleMessage below. The one instance keeps a single
 * session's activity, parameters, SDK and views in fields, so each init replaces the state of the
 * session before it.
 */
public class SdkPlusClient implements SdkPlusClientFactory, Handler.Callback {
    private static final String TAG = "SdkPlusClient";

    /**
     * Private so that the static client field holds the only instance; callers reach it through
     * me().
     */
    private SdkPlusClient() {

    }

    /**
     * Optional. When it is null, no float ball is made, the bottom bar keeps its default keys, and
     * start passes no instance list to UploadManager.
     */
    private StyleParam styleParam = null;
    private static final SdkPlusClientFactory client = new SdkPlusClient();
    /**
     * Created in loadCallback.onLoadSuccess as a CloudAppSdk or a CloudPhoneSdk, and set back to
     * null by disConnectAndReconnect. Most forwarding methods test it for null before use.
     */
    private BaseSdk sdk;
    /**
     * Built in start from the open API host, the temporary keys, the uid and the debug flag, and
     * dropped by changeInstance. The upload, record, reboot, reset, task and screenshot calls go
     * through it.
     */
    private CommonService commonService;
    private AppCompatActivity activity;
    /**
     * The caller's parameters. Besides configuration, it holds the load callback that each session
     * event is reported to, and changeInstance rewrites its instance fields in place.
     */
    private SdkInitParam initParam;
    /**
     * Snapshot of initParam taken by changeInstance before it rewrites the instance fields.
     * _restoreParamInstanceData reads it to roll back, and it is set back to null when the switch
     * succeeds or fails.
     */
    private SdkInitParam cloneInitParam;
    /**
     * The SdkView that was on screen before a switch; _restoreParamInstanceData puts it back when
     * the switch fails.
     */
    private SdkView cloneSdkView;
    /**
     * Made once in initFloatBall when a styleParam is given, and reused across re-inits; finish
     * saves its position and sets it to null.
     */
    private FloatBallManager floatBallManager;
    /**
     * Weak, so the long-lived singleton does not keep the flow view alive. Each use checks get()
     * for null, and finish sets the reference itself to null, hence the double checks.
     */
    private WeakReference<CustomizedFlowView> sdkView;
    private boolean useAspectRatio = true;
    private float aspectRatio;
    private CloudPhoneChooseDialog cloudPhoneChooseDialog;
    /**
     * True from the first rendered frame until a connect failure, a stop, a reconnect or a
     * disconnect.
     */
    private boolean isPlay = false;
    /**
     * Every delayed task of this class is posted here, so finish and changeInstance can cancel all
     * of them at once with removeCallbacksAndMessages(null).
     */
    private Handler delayTimeHandler = new Handler();
    /**
     * True while a switch started by changeInstance awaits its outcome. The first of onFirstFrame
     * (success) or onInitFail, onConnectFail and onDisconnect (failure) clears it and reports the
     * result.
     */
    private boolean isChanging;

    /**
     * 获取客户端对象
     */
    public static SdkPlusClientFactory me() {
        return client;
    }


    /**
     * Same as the four-argument init with no style and no click listener, so this call creates no
     * float ball.
     */
    @Override
    public synchronized void init(AppCompatActivity activity, SdkInitParam initParam) {
        init(activity, initParam, null, null);
    }

    /**
     * Checks the parameters, stores settings, sets up the float ball and the flow view, then
     * starts loading the platform SDK; the load result arrives in loadCallback, which creates sdk.
     * A failed check returns early and, except for a missing load callback, is reported through
     * onInitFail. changeInstance and disConnectAndReconnect call this again with the stored
     * parameters.
     */
    @Override
    public void init(AppCompatActivity activity, SdkInitParam initParam, StyleParam styleParam, FloatBallManager.OnFloatBallClickListener onFloatBallClickListener) {
        // The fields are replaced before any check, so even an init that fails below overwrites
        // the activity, parameters and view of the earlier session.
        this.initParam = initParam;
        this.activity = activity;
        this.sdkView = new WeakReference<>(initParam.getSdkView());
        this.styleParam = styleParam;
        //未设置SdkClientModule时使用默认实例
        if (styleParam != null && styleParam.getSdkClientModule() == null)
            styleParam.setSdkClientModule(new SdkClientModule(BaseApplication.getApplication(), Repository.getRepository()));
        // Without a load callback no failure can be reported to the caller, so this case goes to
        // AssertKit and init stops.
        if (initParam.getLoadCallBack() == null) {//加载回调为空
            AssertKit.isTrue(initParam.getLoadCallBack() != null, ApiError.SDK_6_05_05_003);
            return;
        }
        // The flow view must exist at this point, since the steps below call it without further
        // checks.
        if (sdkView.get() == null) {
            initParam.getLoadCallBack().onInitFail(ApiError.SDK_6_05_05_001.getCode(), ApiError.SDK_6_05_05_001.getMessage());
            return;
        }
        // A blank instance number fails with BizError.SDK_6_05_08_001 and the field name as the
        // message argument; screenshot uses the same pair.
        if (StrKit.isBlankIfStr(initParam.getInstanceNo())) {
            initParam.getLoadCallBack().onInitFail(BizError.SDK_6_05_08_001.getCode(), BizError.SDK_6_05_08_001.getMessage("实例编号"));
            return;
        }
        // The float ball, made only when a styleParam is given, is made before the delayed hide
        // posted at the end of this method runs.
        initData(activity, initParam);
        initFloatBall(activity, styleParam, onFloatBallClickListener);
        // Tags this component's log output with the sdk-plus type before the SDK is loaded.
        SmartLogHelper.LogParam logParam = new SmartLogHelper.LogParam();
        logParam.setSdkType("sdk-plus");
        SmartLogHelper.setParams(logParam);
        // The flow view gets the style and the parameters before loading starts, so it is ready
        // when loadCallback attaches the new sdk to it.
        initParam.getSdkView().initData(activity, styleParam, initParam);
        // A saved bottom-bar setting overrides the style. -1 means nothing is saved; any other
        // value is written into styleParam (when present) and applied to the view.
        int bottomBarImmersive = DataKit.getConf(activity, R.string.group_menuKey_settings, R.string.menuKey_switch, -1);
        if (bottomBarImmersive != -1) {
            if (styleParam != null)
                styleParam.setBottomBarVisibility(bottomBarImmersive);
            sdkView.get().setBottomBarVisibility(bottomBarImmersive);
        }

        //设置是否默认为专业模式（比赛模式）
        int professional = DataKit.getConf(activity, R.string.group_professional, R.string.menuKey_professional_switch, 0);
        // A saved value above 0 turns professional mode on, and the default 0 leaves it off.
        sdkView.get().setProfessionalMode(professional);

        // Load options for the static SDK loader. The outcome comes back through loadCallback
        // rather than as a return value.
        Map params = new HashMap();
        //设置加载回调
        params.put("loadCallback", loadCallback);
        //设置日志文件和日志上传服务器地址
        params.put("logFilePath", this.initParam.getLogFilePath());
        // The log upload host is set only when the open biz host is non-blank; otherwise the
        // loader gets no such key.
        if (!StrKit.isBlank(initParam.getOpenBizHost()))
            params.put("logUploadHost", this.initParam.getOpenBizHost());

        // The call type picks the loader here; loadCallback later picks the SDK class from the
        // call type as well.
        if (this.initParam.getCallType().equals(CallType.CALL_TYPE_CLOUD_GAME))
            CloudAppSdk.load(activity.getApplication(), params);
        else
            CloudPhoneSdk.load(activity.getApplication(), params);

        // In professional mode the float ball is hidden 500 ms later through delayTimeHandler, so
        // finish or changeInstance can cancel the hide. The null check covers inits made without a
        // styleParam.
        if (professional > 0) {
            delayTimeHandler.postDelayed(() -> {
                if (floatBallManager != null)
                    floatBallManager.hide();
            }, 500);
        }
    }



    /**
     * 一些初始化数据
     */
    private void initData(AppCompatActivity activity, SdkInitParam initParam) {
        // Persists the open API host and the uid through DataKit under the API config and auth
        // groups on every init, overwriting the values of an earlier session.
        DataKit.setConf(activity, R.string.group_api_conf, R.string.api_conf_host, initParam.getOpenApiHost());
        DataKit.setConf(activity, R.string.group_api_auth, R.string.sdk_client_uid_key, initParam.getUid());
    }

    private void initFloatBall(AppCompatActivity activity, StyleParam styleParam, FloatBallManager.OnFloatBallClickListener onFloatBallClickListener) {
        // The 1.0f factor makes the division floating point: a width of 720 and a height of 1280
        // give 0.5625 rather than 0. loadCallback later overwrites this value.
        aspectRatio = initParam.getWidth() / (initParam.getHeight() * 1.0f);
        // The float ball exists only with a styleParam. It is built once, because the field
        // survives re-inits until finish clears it, and RIGHT_CENTER is the default gravity.
        if (styleParam != null) {
            //初始化悬浮球
            if (floatBallManager == null)
                floatBallManager = HandleFloatBall.createFloatBall(activity, styleParam.getFlowtBallSize(), styleParam.getFlowtBallIcon(), styleParam.getFloatBallGravity() == null ? FloatBallCfg.Gravity.RIGHT_CENTER : styleParam.getFloatBallGravity(), styleParam.isFloatBallHideHalfLater());
            //是否不显示悬浮球菜单
            if (!styleParam.isFloatBallMenuHide())
                floatBallManager.setOnFloatBallClickListener(() -> {
                    // Used when the style does not hide the menu. When the style does hide it, the
                    // caller's listener is set instead, and a null listener (as on re-inits)
                    // leaves the ball's earlier listener in place.
                    showFloatBallDialog();
                });
            else if (onFloatBallClickListener != null)
                floatBallManager.setOnFloatBallClickListener(onFloatBallClickListener);
        }

    }

    /**
     * The most recent float-ball dialog. onDelayTime pushes latency updates to it, and finish
     * drops the reference.
     */
    FloatWindDialog dialogFragment = null;

    /**
     * 显示悬浮球对话框
     */
    public void showFloatBallDialog() {
        // The dialog is given the live sdk, so nothing opens before loading succeeds. Each tap
        // builds a new dialog and replaces the reference.
        if (sdk != null) {
            dialogFragment = new FloatWindDialog(activity, this, sdk, styleParam, initParam);
            dialogFragment.show(activity.getSupportFragmentManager(), "flotBallMenu");
        }
    }

    /**
     * 显示剪贴板对话框
     */
    public void showClipboardDialog() {
        // Shows a fresh clipboard dialog on each call; it takes no state from this client.
        ClipboardDialog clipboardDialog = new ClipboardDialog();
        clipboardDialog.show(activity.getSupportFragmentManager(), "clipboardDialog");
    }

    /**
     * 显示云设备选择对话框
     */
    public void showChooseDeviceDialog() {
        // A count of exactly 1 shows a toast instead of the chooser; any other count, including 0,
        // opens the dialog.
        int reflectGetDeviceCount = DeviceUtil.reflectGetDeviceCount();
        if (reflectGetDeviceCount == 1) {
            Utils.showToast("当前没有其他设备");
        } else {
            // The dialog and its listener are created once and reused, so the listener reads the
            // current styleParam and activity through SdkPlusClient.this at the moment a phone is
            // chosen.
            if (cloudPhoneChooseDialog == null) {
                cloudPhoneChooseDialog = new CloudPhoneChooseDialog();
                cloudPhoneChooseDialog.setOnDeviceChooseListener(new CloudPhoneChooseDialog.OnDeviceChooseListener() {
                    @Override
                    public void onDeviceChooseListener(InstancePhoneOemRes.InstancePhone instancePhone) {
                        // Choosing a phone first requests its extended data. It then re-subscribes
                        // to the security token, removing earlier observers so that only one
                        // observer, bound to the activity's lifecycle, reacts. The token request
                        // comes last, and its result starts changeInstance with the token's user
                        // number as uid and group number 102. This path needs a styleParam that
                        // has a module.
                        SdkPlusClient.this.styleParam.getSdkClientModule().getPhoneExtendBatch(new Long[]{instancePhone.getUserPhoneId()});
                        SdkPlusClient.this.styleParam.getSdkClientModule().securityTokenBeanData.removeObservers(SdkPlusClient.this.activity);
                        SdkPlusClient.this.styleParam.getSdkClientModule().securityTokenBeanData.observe(SdkPlusClient.this.activity, new Observer<SecurityTokenBean>() {
                            @Override
                            public void onChanged(SecurityTokenBean securityTokenBean) {
                                changeInstance(instancePhone, securityTokenBean.getUserNo(), instancePhone.getInstanceNo(), instancePhone.getUserPhoneId(), 102, instancePhone.getPhoneName(), instancePhone.getPhoneId());
                            }
                        });
                        SdkPlusClient.this.styleParam.getSdkClientModule().getSecurityToken(instancePhone.getUserPhoneId());
                    }
                });
            }
            // Shown only when not already added or visible, so that a second tap does not add the
            // same fragment twice. The current userPhoneId is passed each time it is shown.
            if(!cloudPhoneChooseDialog.isAdded() && !cloudPhoneChooseDialog.isVisible()){
                cloudPhoneChooseDialog.setUserPhoneId(initParam.getUserPhoneId());
                cloudPhoneChooseDialog.show(activity.getSupportFragmentManager(), "CloudPhoneChooseDialog");

            }

        }

    }

    /**
     * With a custom key list, the first three entries fill buttons 1 to 3 in list order, and each
     * is bound by its type to back, home or menu. A key of any other type gets its icon but no
     * click action. A non-empty list therefore needs at least three entries. Without a list,
     * buttons 1, 2 and 3 become menu, home and back.
     */
    private void initBottomBar(StyleParam styleParam) {
        ArrayList<VirtualKey> virtualKeyStyle = styleParam.getVirtualKeyStyle();
        CustomizedBottomBar bottomBar = sdkView.get().getBottomBar();
        if (styleParam.getVirtualKeyStyle() != null && virtualKeyStyle.size() > 0) {
            for (int i = 0; i < 3; i++) {
                VirtualKey key = virtualKeyStyle.get(i);
                bottomBar.setBtnIcon(i + 1, key.getIcon());
                if (key instanceof BackVirtualKey) {
                    bottomBar.setBtnOnClickListener(i + 1, new CustomizedBottomBar.BtnOnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // sdk is read at click time, so a tap between sessions does nothing.
                            // The vibration comes before the key is sent.
                            if (sdk != null) {
                                vibrate();
                                sdk.back();
                            }
                        }
                    });
                } else if (key instanceof HomeVirtualKey) {
                    bottomBar.setBtnOnClickListener(i + 1, new CustomizedBottomBar.BtnOnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (sdk != null) {
                                vibrate();
                                sdk.home();
                            }
                        }
                    });
                } else if (key instanceof MenuVirtualKey) {
                    bottomBar.setBtnOnClickListener(i + 1, new CustomizedBottomBar.BtnOnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (sdk != null) {
                                vibrate();
                                sdk.menu();
                            }
                        }
                    });
                }
            }
        } else {
            bottomBar.setBtnIcon(1, R.mipmap.toolbar_menu);
            bottomBar.setBtnIcon(2, R.mipmap.toolbar_home);
            bottomBar.setBtnIcon(3, R.mipmap.toolbar_back);
            bottomBar.setBtnOnClickListener(1, new CustomizedBottomBar.BtnOnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sdk != null) {
                        vibrate();
                        sdk.menu();
                    }
                }
            });
            bottomBar.setBtnOnClickListener(2, new CustomizedBottomBar.BtnOnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sdk != null) {
                        vibrate();
                        sdk.home();
                    }
                }
            });
            bottomBar.setBtnOnClickListener(3, new CustomizedBottomBar.BtnOnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sdk != null) {
                        vibrate();
                        sdk.back();
                    }
                }
            });
        }
    }

    /**
     * Vibrates for 100 ms, and only when the parameters ask for vibration and the device has a
     * vibrator. It uses the activity's application context.
     */
    private void vibrate() {
        if (initParam != null && initParam.isVibration()) {
            Vibrator vibrator = (Vibrator) activity.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator.hasVibrator()) {
                vibrator.vibrate(100);
            }
        }
    }

    /**
     * Second step after init. It requires loadCallback to have created sdk, since it casts and
     * starts it. If CommonService cannot be built, the failure is logged, sent to the log helper,
     * and passed to the caller's onLoadFail through loadCallback, and nothing else happens. On
     * success the temporary keys go to initParam, the service and the DataKit auth group before
     * the stream starts. Both call types take the same steps and differ only in the SDK class.
     */
    @Override
    public void start(Context context, String accessKeyTemp, String accessSecretKeyTemp) {
        try {
            this.commonService = new CommonService(initParam.getOpenApiHost(),
                    accessKeyTemp,
                    accessSecretKeyTemp,
                    initParam.getUid(),
                    initParam.isDebug());
        } catch (Exception e) {
            LogKit.e(getClass(), e, "An exception is thrown while initializing CommonService");
            // An SdkPlusException carries its own code; any other failure counts as a failed init.
            int code = e instanceof SdkPlusException ? ((SdkPlusException) e).getCode() : BizError.SDK_6_05_05_015.getCode();
            // Reported to the log helper as an API error with the same code the caller receives.
            SmartLogHelper.upErrInfo(code,
                    e.getMessage(),
                    SmartLogHelper.CollectType.API_ERROR);
            loadCallback.onLoadFail(code, e.getMessage());
            return;
        }
        initParam.setTmpAccessKey(accessKeyTemp);
        initParam.setTmpAccessSecretKey(accessSecretKeyTemp);
        if (initParam.getCallType().equals(CallType.CALL_TYPE_CLOUD_GAME)) {
            commonService.setTmpAccessKey(accessKeyTemp);
            commonService.setTmpAccessSecretKey(accessSecretKeyTemp);
            DataKit.setConf(activity, R.string.group_api_auth, R.string.sdk_access_key, accessKeyTemp);
            DataKit.setConf(activity, R.string.group_api_auth, R.string.sdk_access_secret_key, accessSecretKeyTemp);
            LogKit.i(getClass(), "accessKeyTemp={}", accessKeyTemp);
            ((CloudAppSdk) sdk).start(accessKeyTemp, accessSecretKeyTemp);
        } else {
            commonService.setTmpAccessKey(accessKeyTemp);
            commonService.setTmpAccessSecretKey(accessSecretKeyTemp);
            DataKit.setConf(activity, R.string.group_api_auth, R.string.sdk_access_key, accessKeyTemp);
            DataKit.setConf(activity, R.string.group_api_auth, R.string.sdk_access_secret_key, accessSecretKeyTemp);
            LogKit.i(getClass(), "accessKeyTemp={}", accessKeyTemp);
            ((CloudPhoneSdk) sdk).start(accessKeyTemp, accessSecretKeyTemp);
        }

        // The bottom bar and the upload instance list are set up only after the stream has been
        // asked to start, and only with a styleParam. A null instance list leaves UploadManager
        // unchanged.
        if (styleParam != null) {
            initBottomBar(styleParam);
            ArrayList<InstanceBean> instanceBeanList = styleParam.getInstanceBeanList();
            if (instanceBeanList != null)
                UploadManager.getInstance().setInstanceBeanList(instanceBeanList);

        }
    }

    /**
     * This method and the forwarding methods after it do nothing while sdk is null, that is,
     * before loading succeeds or after disConnectAndReconnect.
     */
    @Override
    public void sendCopy(String text) {
        if (sdk != null)
            sdk.sendCopy(text);
    }

    @Override
    public void resume() {
        if (sdk != null)
            sdk.resume();
    }

    @Override
    public void pause() {
        if (sdk != null)
            sdk.pause();
    }


    @Override
    public void reconnect() {
        if (sdk != null)
            sdk.reconnect();
    }

    /**
     * Null when init had no styleParam, or after finish.
     */
    @Override
    public FloatBallManager getFloatBall() {
        return floatBallManager;
    }

    /**
     * Each entry is checked and turned into a BaseInfo. A bad entry is reported through the
     * listener with its file name and skipped, and the rest go up in one batch through
     * ApiUploadProcess. If no entry survives, one final error is sent. The upload needs the
     * commonService built by start.
     */
    @Override
    public void uploadApp(FileTypeEnum fileTypeEnu, UploadListener upProgressListener, AppUploadInfo... uploadInfos) {
        // A null file type stops at once, with an empty file name in the error.
        if (fileTypeEnu == null) {
            upProgressListener.error("", "参数[文件类型]不正确");
            return;
        }
        List<BaseInfo> list = new ArrayList<>();
        // The default icon folder is the external cache directory plus /icon/; only entries that
        // set no icon path use it.
        String iconPath = this.activity.getExternalCacheDir().getAbsolutePath() + "/icon/";
        for (int i = 0; i < uploadInfos.length; i++) {
            AppUploadInfo info = uploadInfos[i];

            if (StrKit.isBlank(info.getIconPath())) {//如果没有设置新路径，则指定默认路径
                info.setIconPath(iconPath);
            }
            // APK entries are checked in this order: non-blank path, file exists, and a regular
            // file whose path ends in .apk in any case (so Game.APK passes). The first failed
            // check reports the entry and skips it.
            if (fileTypeEnu == FileTypeEnum.APK) {
                if (StrKit.isBlank(info.getApkPath())) {
                    upProgressListener.error(info.getFileName(), "APK路径不能为空");
                    continue;
                }
                File file = new File(info.getApkPath());
                //判断要上传的文件是否存在
                if (!file.exists()) {
                    upProgressListener.error(info.getFileName(), "APK文件不存在");
                    continue;
                }
                if (!file.isFile() || !info.getApkPath().toLowerCase().endsWith(".apk")) {
                    upProgressListener.error(info.getFileName(), "路径不是有效的APK文件");
                    continue;
                }
                // A blank file name is replaced by the file's own name, so later errors for this
                // entry carry that name.
                if (StrKit.isBlank(info.getFileName()))
                    //处理文件名
                    info.setFileName(file.getName());
                // A parse failure reports this entry, and the loop goes on with the next one.
                try {
                    BaseInfo apkBaseInfo = AppKit.buildApkInfo(activity.getApplicationContext(), new File(uploadInfos[i].getApkPath()), activity.getPackageManager(), info.getIconPath());
                    list.add(apkBaseInfo);
                } catch (Exception exception) {
                    LogKit.e(TAG, "上传APK文件解析异常", exception);
                    upProgressListener.error(info.getFileName(), "上传APK文件解析异常");
                }
            } else if (fileTypeEnu == FileTypeEnum.APP) {
                // APP entries are looked up among installed packages, including those covered by
                // GET_UNINSTALLED_PACKAGES. The first matching package name is used; a name with
                // no match adds nothing and reports no error for that entry.
                if (StrKit.isBlank(info.getPackageName())) {
                    upProgressListener.error(info.getFileName(), "应用包名不能为空");
                    continue;
                }
                try {
                    List<PackageInfo> packageInfos = activity.getPackageManager().getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
                    for (PackageInfo packageInfo : packageInfos) {
                        if (packageInfo.packageName.equals(info.getPackageName())) {
                            BaseInfo appBaseInfo = AppKit.appList(activity.getApplicationContext().getPackageManager(), packageInfo, info.getIconPath());
                            list.add(appBaseInfo);
                            break;
                        }
                    }
                } catch (PackageManager.NameNotFoundException exception) {
                    LogKit.e(TAG, "上传APP文件解析异常", exception);
                    upProgressListener.error(info.getFileName(), "上传APK文件解析异常");
                    exception.printStackTrace();
                }

            }
        }
        // An empty list, whether every entry failed or no package matched, ends with a single
        // error. An exception from the batch upload is reported with an empty file name.
        if (list.size() != 0) {
            try {
                ApiUploadProcess.me(commonService, initParam.getInstanceNo()).uploadFiles(list, upProgressListener);
            } catch (Exception exception) {
                upProgressListener.error("", "文件上传异常");
                exception.printStackTrace();
            }
        } else {
            upProgressListener.error("", "按包名未匹配到对应的程序信息");
        }
    }

    /**
     * Builds the request from the page size and page number and maps the answer into a Page of
     * UploadRecord. On a non-zero code or a transport failure, the callback gets an empty page
     * instead of an error.
     */
    @Override
    public void getUploadRecord(int pageSize, int pageNo, SdkResultCallBack<Page<UploadRecord>> callBack) {
        FileUploadRecordBO bo = new FileUploadRecordBO();
        bo.setPageNo(pageNo);
        bo.setPageSize(pageSize);
        commonService.fileUploadRecord(bo, new CallBack<FileUploadRecordRsp>() {
            @Override
            public void onSuccess(FileUploadRecordRsp result) {
                Page<UploadRecord> uploadRecordPage = new Page<>();
                // Code 0 means success. Each row becomes a record whose status comes from
                // AppInstallRecord.convertStatus; its message is the fixed install-success text
                // when the status is success, and the task result text otherwise.
                if (result.getCode() == 0) {
                    List<UploadRecord> record = new ArrayList<>();
                    // Streams exist only from API level 24, so older devices build the same list
                    // with an index loop.
                    if (Build.VERSION.SDK_INT >= 24) {
                        result.getData().getPageData().stream().forEach(pageData -> {
                            UploadRecord uploadRecord = new UploadRecord(
                                    pageData.getFileName(),
                                    pageData.getPreviewIconUrl(),
                                    AppInstallRecord.convertStatus(pageData.getExecuteStatus()),
                                    "success".equals(pageData.getExecuteStatus()) ? "安装成功" : pageData.getTaskResult(),
                                    pageData.getCreateTime());
                            record.add(uploadRecord);
                        });
                    } else {
                        List<FileUploadRecordRsp.PageData> pageData = result.getData().getPageData();
                        for (int i = 0; i < pageData.size(); i++) {
                            FileUploadRecordRsp.PageData pageData1 = pageData.get(i);
                            UploadRecord uploadRecord = new UploadRecord(
                                    pageData1.getFileName(),
                                    pageData1.getPreviewIconUrl(),
                                    AppInstallRecord.convertStatus(pageData1.getExecuteStatus()),
                                    "success".equals(pageData1.getExecuteStatus()) ? "安装成功" : pageData1.getTaskResult(),
                                    pageData1.getCreateTime());
                            record.add(uploadRecord);
                        }
                    }
                    // The paging fields are copied from the response, not from the request.
                    uploadRecordPage.setPageSzie(result.getData().getPageSize());
                    uploadRecordPage.setTotalPage(result.getData().getTotalPage());
                    uploadRecordPage.setData(record);
                    uploadRecordPage.setTotal(result.getData().getTotal());
                    uploadRecordPage.setPageNo(result.getData().getPageNo());
                } else {
                    // An error code yields an empty page that echoes the requested page size, with
                    // total, page number and page count set to 0.
                    LogKit.e(getClass(), "分页查询异常,code={},msg={}", result.getCode(), result.getMsg());
                    uploadRecordPage.setTotal(0);
                    uploadRecordPage.setData(new ArrayList<>());
                    uploadRecordPage.setPageNo(0);
                    uploadRecordPage.setTotalPage(0);
                    uploadRecordPage.setPageSzie(pageSize);
                }
                callBack.onCallBack(uploadRecordPage);
            }

            @Override
            public void onFail(String error) {
                SdkResult.builder().err(BizError.SDK_6_05_05_012, error).build();
                LogKit.e(getClass(), "分页查询异常,msg={}", error);
                Page<UploadRecord> uploadRecordPage = new Page<>();
                uploadRecordPage.setTotal(0);
                uploadRecordPage.setData(new ArrayList<>());
                uploadRecordPage.setPageNo(0);
                uploadRecordPage.setTotalPage(0);
                uploadRecordPage.setPageSzie(pageSize);
                callBack.onCallBack(uploadRecordPage);
            }
        });
    }


    /**
     * Reboots the connected instance; without sdk, the request carries no instance numbers. Code 0
     * passes the response data on. Any other code, or a transport failure, maps to SDK_6_05_05_011
     * with the server or transport message.
     */
    @Override
    public void reboot(SdkResultCallBack<SdkResult<RebootRsp.RspData>> callBack) {
        RebootBO bo = new RebootBO();
        if (sdk != null) {
            bo.setInstanceNos(new String[]{sdk.getInstanceNo()});
        }
        commonService.reboot(bo, new CallBack<RebootRsp>() {
            @Override
            public void onSuccess(RebootRsp result) {
                if (result.getCode() == 0) {
                    callBack.onCallBack(SdkResult.builder().ok(result.getData()).build());
                } else {
                    callBack.onCallBack(SdkResult.builder().err(BizError.SDK_6_05_05_011, result.getMsg()).build());
                }
            }

            @Override
            public void onFail(String error) {
                callBack.onCallBack(SdkResult.builder().err(BizError.SDK_6_05_05_011, error).build());
            }
        });
    }


    /**
     * Resets the instance that sdk reports, so sdk must exist. A non-zero code maps to
     * SDK_6_05_05_010 with the server message, while a transport failure gives the same code
     * without the error text.
     */
    @Override
    public void reset(SdkResultCallBack<SdkResult<ResetRsp.RspData>> callBack) {
        ResetBO bo = new ResetBO();
        bo.setInstanceNos(new String[]{sdk.getInstanceNo()});
        commonService.reset(bo, new CallBack<ResetRsp>() {
            @Override
            public void onSuccess(ResetRsp result) {
                if (result.getCode() == 0) {
                    callBack.onCallBack(SdkResult.builder().ok(result.getData()).build());
                } else {
                    callBack.onCallBack(SdkResult.builder().err(BizError.SDK_6_05_05_010, result.getMsg()).build());
                }
            }

            @Override
            public void onFail(String error) {
                callBack.onCallBack(SdkResult.builder().err(BizError.SDK_6_05_05_010).build());
            }
        });
    }


    /**
     * Changes only the view. The stored styleParam and the DataKit setting keep their values, and
     * onFirstFrame sets the bar back to styleParam's value when a styleParam exists.
     */
    @Override
    public void virtualKeyVisibility(int visibility) {
        if (sdkView != null && sdkView.get() != null) {
            sdkView.get().setBottomBarVisibility(visibility);
        } else {
            Log.e(TAG, "error virtualKeyVisibility: sdkView is null");
        }
    }


    /**
     * GONE is returned when there is no view, as after finish.
     */
    @Override
    public int getVirtualKeyVisibility() {
        if (sdkView != null && sdkView.get() != null)
            return sdkView.get().getBottomBarVisibility();
        else {
            Log.e(TAG, "error set getVirtualKeyVisibility: sdkView is null");
            return View.GONE;
        }
    }

    /**
     * 设置专业模式（比赛模式）
     */
    @Override
    public void professionalMode(int mode) {
        // Needs a float ball, so it relies on init having had a styleParam. A mode above 0 hides
        // the ball, and 0 or less shows it; the mode is then passed to the view. The mode is not
        // saved to DataKit here.
        if (mode > 0) {
            floatBallManager.hide();
        } else {
            floatBallManager.show();
        }
        if (sdkView != null && sdkView.get() != null) {
            sdkView.get().setProfessionalMode(mode);
        } else {
            Log.e(TAG, "error set professionalMode: sdkView is null");
        }
    }

    /**
     * 获取专业模式
     */
    @Override
    public int getProfessionalMode() {
        // Returns 0, the same value as the default read in init, when there is no view.
        if (sdkView != null && sdkView.get() != null) {
            return sdkView.get().getProfessionalMode();
        } else {
            Log.e(TAG, "error getProfessionalMode: sdkView is null");
            return 0;
        }
    }

    /**
     * Returns 0 when there is no view.
     */
    public int getScreenOrientation() {
        if (sdkView != null && sdkView.get() != null)
            return sdkView.get().getScreenOrientation();
        else
            return 0;
    }


    /**
     * 按清晰度等级设置流参数
     */
    @Override
    @Deprecated
    public int clarity(ClarityEnum clarityEnum, int width, int height) {
        // ClarityKit turns the level and the size into a width, height, frame rate and bit rate
        // for the stream profile. -1 means there is no sdk; otherwise the sdk's own result is
        // returned.
        if (sdk != null) {
            ClarityKit.Clarity clarity = ClarityKit.getClarity(clarityEnum, width, height);
            return sdk.setStreamProfile(clarity.getWidth(), clarity.getHeight(), clarity.getFrameRate(), clarity.getBitRate());
        }
        return -1;
    }

    @Override
    public int clarity(int width, int height, int frameRate, int bitRate) {
        // Passed straight through. Unlike the other overload there is no sdk check, so sdk must
        // exist.
        return sdk.setStreamProfile(width, height, frameRate, bitRate);
    }

    /**
     * Forwarded to the view; when there is no view, only a log line is written.
     */
    public void onResolutionTypeUpdate() {
        if (sdkView != null && sdkView.get() != null) {
            sdkView.get().onResolutionTypeUpdate();
        } else {
            Log.e(TAG, "error onResolutionTypeUpdate: sdkView is null");
        }
    }

    public void onClearUpdate(int param) {
        if (sdkView != null && sdkView.get() != null) {
            sdkView.get().onClearUpdate(param);
        } else {
            Log.e(TAG, "error onClearUpdate: sdkView is null");
        }
    }

    /**
     * Stops the stream according to the SDK type and drops sdk at once, so forwarding calls do
     * nothing until the re-init one second later recreates it. The re-init reuses the stored
     * activity, parameters and style with no click listener, and finish cancels it if finish runs
     * first.
     */
    public void disConnectAndReconnect() {
        if (sdk != null) {
            if (sdk instanceof CloudPhoneSdk)
                sdk.stopPhone();
            else sdk.stopGame();
        }
        sdk = null;
        delayTimeHandler.postDelayed(() -> {
            init(activity, initParam, styleParam, null);
        }, 1000);
    }


    /**
     * Ends the session. It stops the stream, clears the flow view and the weak reference, saves
     * the float ball's last x and y to DataKit, and drops the ball so the next init makes a new
     * one. It then cancels all pending delayed tasks and finishes the activity. The view is
     * cleared only when sdk exists.
     */
    @Override
    public void finish() {
        if (sdk != null) {
            if (sdk instanceof CloudPhoneSdk)
                sdk.stopPhone();
            else sdk.stopGame();
            if (sdkView != null && sdkView.get() != null) {
                sdkView.get().removeAllViews();
                sdkView = null;
            }
        }
        if (floatBallManager != null) {
            floatBallManager.hide();
            // The ball's last position is stored under the float-ball settings group before the
            // reference is dropped.
            int x = floatBallManager.floatballX;
            int y = floatBallManager.floatballY;
            LogKit.d("FloatBall", "FloatBall end location x ={} ,y = {}", x, y);
            DataKit.setConf(activity, R.string.group_floatBall_settings, R.string.floatBall_x, x);
            DataKit.setConf(activity, R.string.group_floatBall_settings, R.string.floatBall_y, y);
            floatBallManager = null;
        }
        if (dialogFragment != null) {
            dialogFragment = null;
        }
        // Cancels pending hides, re-inits, rotation updates and first-frame work, so none of them
        // touches the finished activity.
        delayTimeHandler.removeCallbacksAndMessages(null);
        activity.finish();
    }

    /**
     * Receives the result of the static load started in init. On success it creates the SDK object
     * for the call type, fills its init options and initializes it; the outcome of that arrives in
     * sdkCallback.
     */
    SdkLoadCallback loadCallback = new SdkLoadCallback() {
        @Override
        public void onLoadSuccess() {

            if (initParam.getCallType().equals(CallType.CALL_TYPE_CLOUD_GAME))
                sdk = new CloudAppSdk(activity);
            else
                sdk = new CloudPhoneSdk(activity);
            Map params = new HashMap();
            params.put("sdkCallback", sdkCallback);
            params.put("sdkView", sdkView.get().getSdkView());
            params.put("uid", initParam.getUid());
            // When the caller gives no online duration, 120000 is passed.
            if (initParam.getOnlineDuration() != null)
                params.put("onlineDuration", initParam.getOnlineDuration());
            else
                params.put("onlineDuration", 120000);
            // Cloud games are addressed by app number and instance group, cloud phones by instance
            // number. An app number that does not parse, such as null or abc, becomes -1.
            if (initParam.getCallType().getCode().equals("CloudGame")) {
                int appNo = -1;
                try {
                    appNo = Integer.parseInt(initParam.getAppNo());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("appNo", appNo);
                params.put("instanceGroupNo", initParam.getInstanceGroupNo());
            } else {
                params.put("instanceNo", initParam.getInstanceNo());
            }

            params.put("openApiHost", initParam.getOpenApiHost());
            params.put("bitrate", initParam.getBitrate());
            params.put("fps", initParam.getFps());
            params.put("notScreenRotation", initParam.isNotScreenRotation());
            // 720 by 1280 is the fallback stream size. A known resolution for the user phone from
            // DeviceDetManager replaces it, with index 0 as the width and index 1 as the height.
            // The caller's own width and height are only logged.
            int width = 720;
            int height = 1280;
            ResolutionBean resolutionType = DeviceDetManager.getInstance().getResolutionType(initParam.getUserPhoneId());
            if (resolutionType != null) {
                int[] resolutionWidthHeight = resolutionType.getResolutionWidthHeight();
                width = resolutionWidthHeight[0];
                height = resolutionWidthHeight[1];
            }

            params.put("width", width);
            params.put("height", height);
            aspectRatio = 1080f / 1920f;
            LogKit.d(TAG, "init Paramwidth={}", initParam.getWidth());
            LogKit.d(TAG, "init Paramheight={}", initParam.getHeight());
            LogKit.d(TAG, "init Parambitrate={}", initParam.getBitrate());
            LogKit.d(TAG, "initParam fps={}", initParam.getFps());
            LogKit.d(TAG, "init new width={}", params.get("width"));
            LogKit.d(TAG, "init new height={}", params.get("height"));
            if ("CloudGame".equals(initParam.getCallType().getCode()))
                ((CloudAppSdk) sdk).init(params);
            else
                ((CloudPhoneSdk) sdk).init(params);
            // The view is attached after init has been called, linking it to the new sdk and back
            // to this client.
            initParam.getSdkView().attachContext(sdk, SdkPlusClient.this);
        }

        @Override
        public void onLoadFail(int code, String msg) {
            // Also reached from start when CommonService cannot be built; it logs and forwards to
            // the caller.
            LogKit.e(getClass(), "Loading error；code={},msg={}", code, msg);
            initParam.getLoadCallBack().onLoadFail(code, msg);
        }
    };

    /**
     * Forwards each session event to the caller's load callback. Some events also update state
     * here or end a pending instance switch.
     */
    SdkCallback sdkCallback = new SdkCallback() {
        @Override
        public void onInitSuccess() {
            initParam.getLoadCallBack().onInitSuccess();
        }

        @Override
        public void onInitFail(int code, String msg) {
            initParam.getLoadCallBack().onInitFail(code, msg);
            // During a switch, an init failure is also reported as a failed switch, and the old
            // instance fields and view are restored before the snapshot is dropped.
            if (isChanging) {
                isChanging = false;
                initParam.getLoadCallBack().onChangeInstanceFail(code, msg);
                _restoreParamInstanceData();
                cloneInitParam = null;
            }
        }

        @Override
        public void onConnectSuccess() {
            initParam.getLoadCallBack().onConnectSuccess();
        }

        @Override
        public void onConnectFail(int code, String msg) {
            isPlay = false;
            initParam.getLoadCallBack().onConnectFail(code, msg);
            // Same rollback as in onInitFail when a switch is pending.
            if (isChanging) {
                isChanging = false;
                initParam.getLoadCallBack().onChangeInstanceFail(code, msg);
                _restoreParamInstanceData();
                cloneInitParam = null;
            }
        }

        @Override
        public void onStop() {
            isPlay = false;
            initParam.getLoadCallBack().onStop();
        }


        @Override
        public void onReconnect(int times) {
            isPlay = false;
            initParam.getLoadCallBack().onReconnect(times);
        }

        @Override
        public void onDisconnect(int errCode) {
            isPlay = false;
            initParam.getLoadCallBack().onDisconnect(errCode);
            // A disconnect during a switch fails it with an empty message and rolls it back as
            // well.
            if (isChanging) {
                isChanging = false;
                initParam.getLoadCallBack().onChangeInstanceFail(errCode, "");
                _restoreParamInstanceData();
                cloneInitParam = null;
            }
        }

        @Override
        public void onPhoneRotation(int rotation) {
            // The view's orientation is updated before the caller hears of the rotation.
            if (sdkView != null && sdkView.get() != null)
                sdkView.get().setScreenOrientation(rotation);
            initParam.getLoadCallBack().onPhoneRotation(rotation);

            // 350 ms later the bar is set to its own current visibility, so the view applies it
            // again after the rotation.
            delayTimeHandler.postDelayed(() -> {
                if (sdkView != null && sdkView.get() != null) {
                    sdkView.get().setBottomBarVisibility(sdkView.get().getBottomBarVisibility());
                }
            }, 350);
        }

        @Override
        public void onInfo(String msg) {
            initParam.getLoadCallBack().onInfo(msg);
        }

        @Override
        public void onDelayTime(int delayTime) {
            initParam.getLoadCallBack().onDelayTime(delayTime);
            // Latency also goes to the open float-ball dialog, if there is one.
            if (dialogFragment != null) {
                dialogFragment.setSdkSpeed(delayTime);
            }
        }

        @Override
        public void onFirstFrame(int width, int height) {
            // isPlay turns true before the caller hears of the frame.
            isPlay = true;
            initParam.getLoadCallBack().onFirstFrame(width, height);
            // Deferred by 100 ms through delayTimeHandler, so finish() cancels it. The bar follows
            // styleParam when one is set, and the weak view is checked again when it runs.
            delayTimeHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CustomizedFlowView flowView = sdkView.get();
                    if (flowView != null) {
                        if (styleParam != null)
                            flowView.setBottomBarVisibility(styleParam.getBottomBarVisibility());
                        flowView.handleRenderFirstFrame(width, height);
                    }
                }
            }, 100);

            // A first frame during a switch means the switch succeeded. The caller is told and the
            // snapshot is dropped, so no rollback can follow.
            if (isChanging) {
                isChanging = false;
                initParam.getLoadCallBack().onChangeInstanceSuccess();
                cloneInitParam = null;
            }
        }

        @Override
        public void onChangeResolution(int width, int height) {
            initParam.getLoadCallBack().onChangeResolution(width, height);
        }

        @Override
        public void onRequestPermission(String code) {
            initParam.getLoadCallBack().onRequestPermission(code);
        }

        @Override
        public void onSensor(int code, int status) {
            initParam.getLoadCallBack().onSensor(code, status);
        }

        @Override
        public void onTransMsg(String service, String msg) {
            initParam.getLoadCallBack().onTransMsg(service, msg);
            //处理默认的上传事件
            if (initParam.isUseDefaultUpload()) {
                // With default upload on, a message from service com.smart.uploadbtn (in any case)
                // whose text starts with { and ends with } is parsed as a TransMsg. Action 1 opens
                // the upload screen and returns; anything else is only logged. The caller has
                // already received the message either way.
                if (StrKit.isNotBlank(service) && service.equalsIgnoreCase("com.smart.uploadbtn") && StrKit.isNotBlank(msg) && msg.startsWith("{") && msg.endsWith("}")) {
                    TransMsg transMsg = new Gson().fromJson(msg, TransMsg.class);
                    if (transMsg != null) {
                        if (transMsg.getAction() == 1) {
                            if (SdkPlusClient.this.activity != null) {
                                Intent intent3 = new Intent(SdkPlusClient.this.activity, SdkUploadMainActivity.class);
                                // phoneIds carries a long array with the phone id when an instance
                                // number is set, and a text value otherwise, so the type of the
                                // extra depends on the instance number.
                                intent3.putExtra("phoneIds", (initParam != null && !StrKit.isBlank(initParam.getInstanceNo()) ? new long[]{initParam.getPhoneId()} : "未连接实例"));
                                SdkPlusClient.this.activity.startActivity(intent3);
                            }
                            return;
                        }
                    }
                    LogKit.i(TAG, "云机透传内容service={},msg={}", service, msg);
                }
            }
        }

        @Override
        public void onSendTransMsgRes(String msg) {
            initParam.getLoadCallBack().onSendTransMsgRes(msg);
        }

        @Override
        public void onOutCopy(String msg) {
            initParam.getLoadCallBack().onOutCopy(msg);
        }

        @Override
        public void onTouch(int action, int pointCount, int[] pointersId, int[] pointersX, float[] pointersY, int screenWidth, int screenHeight, MotionEvent event, long eventTime) {
            initParam.getLoadCallBack().onTouch(action, pointCount, pointersId, pointersX, pointersY, screenWidth, screenHeight, event, eventTime);
        }

        public void onCloudNotify(int code, String message) {
            initParam.getLoadCallBack().onCloudNotify(code, message);
        }
    };

    @Override
    public boolean handleMessage(Message msg) {
        // Only logs, for one message code, and returns false in every case, so the message counts
        // as unhandled.
        if (msg.what == 5501) {
            LogKit.d(TAG, "screenshot refresh manual reset");
        }
        return false;
    }

    @Override
    public void openCamera() {
        if (sdk != null)
            sdk.openCamera();
    }

    @Override
    public void openMic() {
        if (sdk != null)
            sdk.openMic();
    }

    /**
     * Queries task results by id. On success the data array is passed on without checking the
     * response code; a transport failure maps to SDK_6_05_05_008 with the error text.
     */
    @Override
    public void task(Long[] taskIds, SdkResultCallBack<SdkResult<TaskResultRsp.RspData>> callBack) {
        TaskResultBO bo = new TaskResultBO();
        bo.setTaskIds(taskIds);
        commonService.taskResult(bo, new CallBack<TaskResultRsp>() {
            @Override
            public void onSuccess(TaskResultRsp result) {
                TaskResultRsp.RspData[] data = result.getData();
                callBack.onCallBack(SdkResult.builder().ok(data).build());
            }

            @Override
            public void onFail(String error) {
                callBack.onCallBack(SdkResult.builder().err(BizError.SDK_6_05_05_008, error).build());
            }
        });
    }

    @Override
    public void setStreamProfile(int width, int height, int frameRate, int bitRate) {
        // The call is logged even when sdk is null, in which case nothing is sent.
        LogKit.d(TAG, "setStreamProfile,width={},height={},frameRate={},bitRate={}", width, height, frameRate, bitRate);
        if (sdk != null)
            sdk.setStreamProfile(width, height, frameRate, bitRate);
    }

    @Override
    public void screenshot(ScreenshotInfo screenshotInfo, SdkResultCallBack<SdkResult<ScreenshotRsp.RspData>> callBack) {
        // With no instance numbers, the callback gets an error at once and no request is sent.
        if (screenshotInfo.getInstanceNos() == null || screenshotInfo.getInstanceNos().length == 0) {
            callBack.onCallBack(SdkResult.builder().err(BizError.SDK_6_05_08_001, "实例编号").build());
            return;
        }
        ScreenshotBO bo = new ScreenshotBO();
        bo.setInstanceNos(screenshotInfo.getInstanceNos());
        bo.setPictureRotate(screenshotInfo.getPictureRotate());
        bo.setPictureScale(screenshotInfo.getPictureScale());
        bo.setPictureQuality(screenshotInfo.getPictureQuality());
        bo.setIntervalTime(screenshotInfo.getIntervalTime());
        bo.setExpireTime(screenshotInfo.getExpireTime());
        // The request copies rotation, scale, quality, interval and expiry unchanged. Success
        // passes the data array on; failure gives SDK_6_05_05_009 without the error text.
        commonService.screenshot(bo, new CallBack<ScreenshotRsp>() {
            @Override
            public void onSuccess(ScreenshotRsp result) {
                ScreenshotRsp.RspData[] data = result.getData();
                callBack.onCallBack(SdkResult.builder().ok(data).build());
            }

            @Override
            public void onFail(String error) {
                callBack.onCallBack(SdkResult.builder().err(BizError.SDK_6_05_05_009).build());
            }
        });


    }

    @Override
    public void homeKey() {
        if (sdk != null)
            sdk.home();
    }

    @Override
    public void menuKey() {
        if (sdk != null)
            sdk.menu();
    }

    @Override
    public void backKey() {
        if (sdk != null)
            sdk.back();
    }

    @Override
    public void sendString(String msg) {
        if (sdk != null)
            sdk.sendString(msg);
    }

    /**
     * Returns -1 when there is no sdk, and the sdk's own result otherwise; sendGps below follows
     * the same rule.
     */
    @Override
    public int sendTransMsg(String service, String msg) {
        if (sdk != null)
            return sdk.sendTransMsg(service, msg);
        return -1;
    }

    @Override
    public int sendGps(float longitude, float latitude) {
        if (sdk != null)
            return sdk.sendGps(longitude, latitude);
        return -1;
    }

    @Override
    public void volumeOn() {
        if (sdk != null)
            sdk.volumeOn();
    }

    @Override
    public void volumeOff() {
        if (sdk != null)
            sdk.volumeOff();
    }

    @Override
    public void volumeUp() {
        if (sdk != null)
            sdk.volumeUp();
    }

    @Override
    public void volumeDown() {
        if (sdk != null)
            sdk.volumeDown();
    }

    /**
     * @param instancePhone   目标云手机
     * @param uid             用户id
     * @param instanceNo      实例编号
     * @param userPhoneId     用户手机id
     * @param instanceGroupNo 实例组编号
     * @param instanceName    实例名称
     * @param phoneId         手机id
     */
    @Override
    public void changeInstance(InstancePhoneOemRes.InstancePhone instancePhone, String uid, String instanceNo, long userPhoneId, int instanceGroupNo, String instanceName, long phoneId) {
        // Switches the session to another instance without leaving the activity. After the checks
        // it stops the stream, drops commonService, cancels pending tasks, snapshots the
        // parameters and the current SdkView, and puts a new SdkView in the old one's parent. It
        // then rewrites the instance fields and re-runs init 150 ms later. sdkCallback ends the
        // switch on the first frame, or rolls it back on an init failure, a connect failure or a
        // disconnect.
        if (initParam == null) {
            LogKit.e(TAG, "initParam null, can not change instance.");
            return;
        }

        // The current instance bean is set on the parameters and the view before any check, so a
        // call rejected below still changes it.
        InstanceBean instanceBean = new InstanceBean(instanceNo, instanceName, instancePhone.getPhoneNo(), userPhoneId, "", instancePhone.getPhoneGradeBadge());
        initParam.setCurInstanceBean(instanceBean);
        initParam.getSdkView().setCurInstanceBean(instanceBean);

        if (StrUtil.isBlankIfStr(uid)) {
            LogKit.e(TAG, "uid is null.");
            return;
        }
        if (StrUtil.isBlankIfStr(instanceNo)) {
            LogKit.e(TAG, "instanceNo is null.");
            return;
        }

        if (StrUtil.isBlankIfStr(instanceGroupNo)) {
            LogKit.e(TAG, "instanceGroupNo is null.");
            return;
        }

        // Switching to the instance already in use does nothing beyond the bean update above.
        if (initParam.getInstanceNo().equals(instanceNo)) {
            LogKit.e(TAG, "instanceNo is the same as initParam, do nothing.");
            return;
        }

        if (activity == null) {
            LogKit.e(TAG, "activity not running?");
            return;
        }


        if (sdk == null) {
            LogKit.e(TAG, "sdk is null");
            return;
        }

        if (sdkView == null || sdkView.get() == null) {
            LogKit.e(TAG, "SdkView is null");
            return;
        }
        // A user phone id of 0 or less is rejected.
        if (userPhoneId <= 0) {
            LogKit.e(TAG, "userPhoneId is 0");
            return;
        }


        //断开连接
        if (sdk instanceof CloudPhoneSdk)
            ((CloudPhoneSdk) sdk).stop();
        else sdk.stopGame();
        // With the service dropped, the upload, record, reboot, reset, task and screenshot calls
        // need start to run again for the new instance.
        if (commonService != null) {
            commonService = null;
        }


        //移除待处理的消息
        delayTimeHandler.removeCallbacksAndMessages(null);


        //保存初始化参数
        cloneInitParam = SdkInitParam.builder().build(initParam);
        // The on-screen SdkView is kept so that a failed switch can put it back.
        cloneSdkView = sdkView.get().getSdkView();


        //移除SDKView
        ViewGroup parent = (ViewGroup) sdkView.get().getSdkView().getParent();
        parent.removeAllViews();
        //创建新的SdkView
        SdkView newSdkView = new SdkView(activity);
        parent.addView(newSdkView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //修改初始化参数
        _updateParamInstanceData(newSdkView, instanceNo, instanceGroupNo, instanceName, userPhoneId, uid, phoneId);


        //延迟重新初始化
        delayTimeHandler.postDelayed(() -> {
            // The re-init reuses the rewritten initParam and the style, with no click listener;
            // isChanging is set only after init has returned.
            init(activity, initParam, styleParam, null);
            isChanging = true;
        }, 150);
        // The caller hears of the switch at once, before the delayed init runs.
        this.initParam.getLoadCallBack().onChangingInstance();
    }

    /**
     * 修改初始化参数
     *
     * @param newSdkView      新的SdkView
     * @param instanceNo      实例编号
     * @param instanceGroupNo 实例组编号
     * @param phoneName       实例名称
     * @param userPhoneId     用户手机id
     * @param uid             用户id
     * @param phoneId         手机id
     */
    private void _updateParamInstanceData(SdkView newSdkView, String instanceNo, long instanceGroupNo, String phoneName, long userPhoneId, String uid, long phoneId) {

        // The flow view is pointed at the new SdkView first. The fields below are then written
        // into the live initParam, with the group number cast to int (102 stays 102).
        sdkView.get().setSdkView(newSdkView);

        initParam.setInstanceNo(instanceNo);
        initParam.setInstanceGroupNo((int) instanceGroupNo);
        initParam.setInstanceNo(instanceNo);
        initParam.setInstanceName(phoneName);
        initParam.setUserPhoneId(userPhoneId);
        initParam.setUid(uid);
        initParam.setPhoneId(phoneId);
    }

    /**
     * 恢复初始化参数
     */
    private void _restoreParamInstanceData() {
        // There is nothing to undo without a snapshot. The layout swap is posted to the parent's
        // queue, while the flow view and the instance fields are reset from the snapshot right
        // away, so the view reference changes before the layout does.
        if (cloneInitParam == null) {
            return;
        }
        // The old SdkView goes back into the layout in place of the one made for the switch, so a
        // later switch finds it attached.
        SdkView switchSdkView = initParam.getSdkView().getSdkView();
        ViewGroup parent = (ViewGroup) switchSdkView.getParent();
        // Skipped when the switch view has no parent or is already the saved view.
        if (parent != null && switchSdkView != cloneSdkView) {
            parent.post(() -> {
                parent.removeView(switchSdkView);
                parent.addView(cloneSdkView);
            });
        }
        initParam.getSdkView().setSdkView(cloneSdkView);
        initParam.setInstanceNo(cloneInitParam.getInstanceNo());
        initParam.setInstanceGroupNo(cloneInitParam.getInstanceGroupNo());
        initParam.setInstanceNo(cloneInitParam.getInstanceNo());
        initParam.setInstanceName(cloneInitParam.getInstanceName());
        initParam.setUserPhoneId(cloneInitParam.getUserPhoneId());
        initParam.setUid(cloneInitParam.getUid());
        initParam.setPhoneId(cloneInitParam.getPhoneId());
    }


    /**
     * Returns -1 when there is no sdk or when sendSensor throws, and the sdk's result otherwise.
     */
    @Override
    public int sendSensor(int type, float x, float y, float z) {
        if (sdk != null) {
            try {
                return sdk.sendSensor(type, x, y, z);
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }

}
