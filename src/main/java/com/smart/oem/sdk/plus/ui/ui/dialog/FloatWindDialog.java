/*
 * Shows a full-screen menu dialog over a cloud phone session. From it the user can change stream
 * quality and resolution, toggle professional mode and virtual keys, upload files, switch
 * instances, reboot, reset, save a screenshot, open the clipboard or quit. The constructor only
 * stores the client, SDK handle, style and init parameters. onCreateView then makes the dialog
 * window full-screen and transparent, inflates the layout, and runs initView and initClickListener
 * in that order, and onStart builds the CommonService from stored auth info. widthCur, heightCur
 * and levelCur are shared by the handlers and passed together to sdk.setStreamProfile in
 * changeLevel. A resolution request goes out through sdkClientModule and comes back through its
 * setResolutionData observer, which reapplies the stream profile, while setSdkSpeed feeds latency
 * values to a main-thread handler that updates the speed label.
 */
package com.smart.oem.sdk.plus.ui.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentActivity;

import com.smart.oem.basemodule.dialog.WholeFunctionDialog;
import com.smart.oem.basemodule.util.LogUtils;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.sdk.plus.ui.R;
import com.smart.oem.sdk.plus.ui.application.CommonService;
import com.smart.oem.sdk.plus.ui.application.SdkPlusClient;
import com.smart.oem.sdk.plus.ui.application.form.SdkInitParam;
import com.smart.oem.sdk.plus.ui.application.form.StyleParam;
import com.smart.oem.sdk.plus.ui.bean.InstanceBean;
import com.smart.oem.sdk.plus.ui.bean.ResolutionBean;
import com.smart.oem.sdk.plus.ui.bo.ScreenshotBO;
import com.smart.oem.sdk.plus.ui.exception.SdkPlusException;
import com.smart.oem.sdk.plus.ui.manager.DeviceDetManager;
import com.smart.oem.sdk.plus.ui.remote.CallBack;
import com.smart.oem.sdk.plus.ui.remote.rsp.ScreenshotRsp;
import com.smart.oem.sdk.plus.ui.ui.SdkBottomDialog;
import com.smart.oem.sdk.plus.ui.ui.SdkToast;
import com.smart.oem.sdk.plus.ui.ui.upload.SdkUploadMainActivity;
import com.smart.oem.sdk.plus.ui.utils.Constant;
import com.smart.oem.sdk.plus.ui.utils.DataKit;
import com.smart.oem.sdk.plus.ui.utils.ImageKit;
import com.smart.oem.sdk.plus.ui.utils.LogKit;
import com.smart.oem.sdk.plus.ui.utils.PermissionKit;
import com.smart.oem.sdk.plus.ui.utils.StrKit;
import com.smart.oem.sdk.plus.ui.viewmodule.SdkClientModule;
import com.smart.sdk.BaseSdk;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Objects;

/**
 * 悬浮窗
 */
public class FloatWindDialog extends BaseDialogFragment {
    private static final String TAG = FloatWindDialog.class.getName();

    private View view;

    /**
     * Created in onCreateView and cleared in onDestroy; while it is null, setSdkSpeed drops its
     * value.
     */
    private DelayTimeHandler delayTimeHandler;
    private LinearLayout reboot;
    private LinearLayout reset;
    private LinearLayout uploadApk;
    /**
     * The five quality checkboxes carry tags "0" to "4" set in initView; click handlers parse the
     * tag as the level index for changeLevel and setClearBtnBackground.
     */
    private AppCompatCheckBox auto;
    private AppCompatCheckBox fluid;
    private AppCompatCheckBox general;
    private AppCompatCheckBox high;
    private AppCompatCheckBox superLevel;
    /**
     * The three resolution options are TextViews, not checkboxes; chooseResolution marks the
     * active one by painting it orange and the others white.
     */
    private TextView resolutionFullCb;
    private TextView resolution720Cb;
    private TextView resolution1080Cb;
    private LinearLayout change_ins;
    private TextView speed;
    private View quitLlyt;
    private View pop_menu;
    private View scrollView;
    private LinearLayout screen_shot;
    private LinearLayout clipboard_tv;
    private TextView ins_name;
    private View menuPanel;
    private TextView insIdTv;

    private LinearLayout professionalLlyt;
    private ImageView professionalIv;
    private LinearLayout virtualKeyLlyt;
    private ImageView virtualKeyIv;

    /**
     * Assigned in onStart; it stays null, or keeps a value from an earlier onStart, when building
     * it from the stored auth info throws. The screenshot handler checks it for null before
     * calling screenshot.
     */
    private CommonService service;

    /**
     * Request code passed with the storage permission request in the screenshot handler.
     */
    public static final int PERMISSION_WRITE_CODE = 0x68;

    /**
     * Copied from the current instance in the constructor and shown in initView; both stay null
     * when initParam holds no current instance.
     */
    private String instanceName;
    private String phoneNo;
    /**
     * Stream size passed to setStreamProfile. Both start at 0, are loaded from the cached
     * ResolutionBean in initView, and become 720x1280 or 1080x1920 once the user confirms a fixed
     * resolution.
     */
    private int widthCur = 0;
    private int heightCur = 0;
    /**
     * Current quality index 0 to 4, loaded from stored config in initView and updated by each
     * changeLevel call; the resolution observer reuses it so a resolution change keeps the chosen
     * quality.
     */
    private int levelCur = 0;
    /**
     * Resolved once in the constructor from the passed Activity and used only by chooseResolution
     * to highlight the active resolution option.
     */
    private final int whiteColor;
    private final int orange_FFFF7900;

    private StyleParam styleParam;
    SdkClientModule sdkClientModule;
    private SdkPlusClient sdkPlusClient;
    private SdkInitParam initParam;
    private BaseSdk sdk;
    private InstanceBean curInstance;

    /**
     * initParam must be non-null because getCurInstanceBean is called on it unconditionally;
     * styleParam and the instance inside initParam may be null.
     */
    public FloatWindDialog(Activity context, SdkPlusClient sdkPlusClient, BaseSdk sdk, StyleParam styleParam, SdkInitParam initParam) {
        this.initParam = initParam;
        this.whiteColor = context.getResources().getColor(R.color.white);
        this.orange_FFFF7900 = context.getResources().getColor(R.color.orange_FFFF7900);
        this.sdkPlusClient = sdkPlusClient;
        this.sdk = sdk;
        this.styleParam = styleParam;
        this.curInstance = initParam.getCurInstanceBean();
        if (this.curInstance != null) {
            this.instanceName = curInstance.getInstanceName();
            this.phoneNo = curInstance.getPhoneNo();
        }
        // With no StyleParam, sdkClientModule stays null, and the resolution observer in
        // initClickListener is not registered.
        if (styleParam != null) {
            this.sdkClientModule = styleParam.getSdkClientModule();
        }
        LogUtils.i("FloatWindDialog init");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window changes apply only when the fragment is shown as a dialog with a window; the
        // layout is inflated either way.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams mWindowsLayoutParams = window.getAttributes();
                // -1 is the MATCH_PARENT value, so the dialog window covers the whole screen in
                // both directions.
                mWindowsLayoutParams.width = -1;
                mWindowsLayoutParams.height = -1;
                window.setAttributes(mWindowsLayoutParams);
                // dismiss reapplies these same visibility and full-screen flags to the host
                // activity window.
                window.getDecorView().setSystemUiVisibility(4102);
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        view = inflater.inflate(R.layout.dialog_bottom_quality_fragment, container, true);
        // initView must run before initClickListener, because the listeners are attached to the
        // views initView looks up and they read the fields it fills.
        initView(view);
        initClickListener();

        // The handler is created after the views exist, so any speed message it delivers finds the
        // speed label in place.
        delayTimeHandler = new DelayTimeHandler(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // sdk 认证
        try {
            // The auth info is read from local storage through DataKit; a failure is only logged,
            // and the toast below tells the user.
            service = new CommonService(DataKit.getAuthInfo(getActivity()));
        } catch (SdkPlusException e) {
            LogKit.e(getClass(), e, "Failed to initialize CommonService");
        }
        // A service object whose uid, access key or secret key is blank counts as unusable, the
        // same as a null one; the dialog still opens and only the toast warns.
        if (service == null
                || StrKit.isBlank(service.getUid())
                || StrKit.isBlank(service.getTmpAccessKey())
                || StrKit.isBlank(service.getTmpAccessSecretKey())) {
            SdkToast.showYSToast(getActivity().getApplicationContext(), getResources().getString(R.string.show_service_err));
        }
    }

    @Override
    public void dismiss() {
        // After the dialog closes, the host activity window gets the same full-screen flags the
        // dialog window received in onCreateView; getActivity must still be attached here.
        super.dismiss();
        Window window = getActivity().getWindow();
        if (window != null) {
            window.getDecorView().setSystemUiVisibility(4102);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void setConfigurationChanged() {
        Log.e(TAG, "onConfigurationChanged: ");
        // 检测屏幕的方向
        int o = sdkPlusClient.getScreenOrientation();
        if (o != 1 && o != 3) {
            ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            scrollView.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = Math.min(dpToPx(360), layoutParams.width);
            scrollView.setLayoutParams(layoutParams);
        }
    }

    private int dpToPx(int dp) {
        // Multiplies by screen density and adds 0.5 so the int cast rounds to the nearest pixel,
        // e.g. 360 dp at density 2.75 gives 990.5, which becomes 990.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5F);
    }

    private void initView(View view) {
        // Fills the views from the current instance, the cached device resolution, the stored
        // quality level and the client's professional-mode and virtual-key state.
        menuPanel = view.findViewById(R.id.menu_panel);
        ins_name = view.findViewById(R.id.ins_name);
        insIdTv = view.findViewById(R.id.ins_id_tv);

        ins_name.setText(instanceName);
        insIdTv.setText(phoneNo);

        pop_menu = view.findViewById(R.id.pop_menu);
        scrollView = view.findViewById(R.id.scrollView);

        reboot = view.findViewById(R.id.reboot_llyt);
        reset = view.findViewById(R.id.restore_settings);
        uploadApk = view.findViewById(R.id.upload_apk);
        change_ins = view.findViewById(R.id.change_ins);
        speed = view.findViewById(R.id.speed);
        // Placeholder shown until the first latency value arrives through setSdkSpeed.
        speed.setText("--ms");
        auto = view.findViewById(R.id.clarity_auto);
        // These tags are the only link between each checkbox and its index in
        // Constant.VIDEO_LEVEL.
        auto.setTag("0");
        fluid = view.findViewById(R.id.clarity_fluid);
        fluid.setTag("1");
        general = view.findViewById(R.id.clarity_general);
        general.setTag("2");
        high = view.findViewById(R.id.clarity_high);
        high.setTag("3");
        superLevel = view.findViewById(R.id.clarity_super);
        superLevel.setTag("4");
        resolutionFullCb = view.findViewById(R.id.resolution_full_cb);
        resolution720Cb = view.findViewById(R.id.resolution_720_cb);
        resolution1080Cb = view.findViewById(R.id.resolution_1080_cb);

        // 设备分辨率
        if (curInstance != null) {
            long userPhoneId = curInstance.getUserPhoneId();
            ResolutionBean resolutionBean = DeviceDetManager.getInstance().getResolutionType(userPhoneId);
            // Used when DeviceDetManager has no cached bean for this phone; widthCur and heightCur
            // then stay 0 and chooseResolution highlights the 720p option.
            String resType = "DEFAULT";
            if (resolutionBean != null) {
                // 使用设备分辨率
                resType = resolutionBean.getResolutionType();
                // Element 0 is the width and element 1 the height; the 720 and 1080 checks in the
                // click handlers also read element 0.
                int[] resolutionWidthHeight = resolutionBean.getResolutionWidthHeight();
                widthCur = resolutionWidthHeight[0];
                heightCur = resolutionWidthHeight[1];

                // Writes the size back into the cached bean and then onto the instance, so both
                // hold the same width and height that chooseResolution receives.
                resolutionBean.setInstanceWidth(widthCur);
                resolutionBean.setInstanceHeight(heightCur);
            }
            curInstance.setInstanceWidth(widthCur);
            curInstance.setInstanceHeight(heightCur);
            chooseResolution(resType, widthCur, heightCur);
        }

        professionalLlyt = view.findViewById(R.id.professional_llyt);
        professionalIv = view.findViewById(R.id.professional_iv);
        virtualKeyLlyt = view.findViewById(R.id.virtual_key_llyt);
        virtualKeyIv = view.findViewById(R.id.virtual_key_iv);

        screen_shot = view.findViewById(R.id.screen_shot);
        clipboard_tv = view.findViewById(R.id.clipboard_tv);
        quitLlyt = view.findViewById(R.id.quit_llyt);

        // 读取保存的清晰度
        levelCur = DataKit.getConf(requireContext(), R.string.group_api_conf_clear, R.string.group_api_conf_key_clear, Integer.valueOf(0));
        setClearBtnBackground(levelCur);
        // Professional mode counts as on for any value above 0; the icons icon_btn_kq and
        // icon_btn_gb mark on and off here and in the click handlers.
        if (sdkPlusClient.getProfessionalMode() > 0) {
            professionalIv.setImageResource(R.mipmap.icon_btn_kq);
        } else {
            professionalIv.setImageResource(R.mipmap.icon_btn_gb);
        }
        if (sdkPlusClient.getVirtualKeyVisibility() == View.VISIBLE) {
            virtualKeyIv.setImageResource(R.mipmap.icon_btn_kq);
        } else {
            virtualKeyIv.setImageResource(R.mipmap.icon_btn_gb);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LogUtils.e("FloatWindDialog onDestroy");
        // Removing pending messages and nulling the handler means later setSdkSpeed calls are
        // dropped; nulling sdkClientModule disables resolution, reboot and reset requests made
        // after this point.
        if (delayTimeHandler != null) {
            delayTimeHandler.removeCallbacksAndMessages(null);
        }
        delayTimeHandler = null;
        sdkClientModule = null;
    }

    /**
     * 切换清晰度，resolution 为 true 时表示分辨率切换后的刷新
     */
    private void changeLevel(int level, boolean resolution) {
        // Looks up the level's name, frame rate and bit rate in Constant.VIDEO_LEVEL and sends
        // them with widthCur and heightCur to sdk.setStreamProfile, which reports failure as -1.
        // On success a plain quality change is saved to config and reported through onClearUpdate.
        // A refresh after a resolution change only calls onResolutionTypeUpdate and saves nothing.
        Log.e(TAG, "当前清晰度" + level);
        levelCur = level;
        SdkToast.showYSToast(view.getContext(), getResources().getString(R.string.show_change_waiting));

        // The values are stored as objects and parsed from their string form; a missing key throws
        // from requireNonNull.
        Map<String, Object> videoLevel = Constant.VIDEO_LEVEL.get(level);
        String name = Objects.requireNonNull(videoLevel.get("name")).toString();
        int frameRate = Integer.parseInt(Objects.requireNonNull(videoLevel.get("frameRate")).toString());
        int bitRate = Integer.parseInt(Objects.requireNonNull(videoLevel.get("bitRate")).toString());

        LogKit.d(getClass(), "changeLevel: frameRate={}，bitRate={}，width={}，height={}", frameRate, bitRate, widthCur, heightCur);

        // -1 is both the starting value and the failure code from setStreamProfile, so every other
        // return value counts as success.
        int error = -1;
        if (sdk != null) {
            error = sdk.setStreamProfile(widthCur, heightCur, frameRate, bitRate);
            if (error != -1) {
                String info;
                if (resolution) {
                    info = "正在切换云手机分辨率，请稍等";
                    SdkToast.showYSToast(getActivity().getApplicationContext(), info);
                    sdkPlusClient.onResolutionTypeUpdate();
                } else {
                    info = "切换成功，已经为您切换到" + name;
                    SdkToast.showYSToast(getActivity().getApplicationContext(), info);
                    DataKit.setConf(requireContext(), R.string.group_api_conf_clear, R.string.group_api_conf_key_clear, level);
                    sdkPlusClient.onClearUpdate(level);
                }
            } else {
                String info = "切换失败";
                SdkToast.showYSToast(getActivity().getApplicationContext(), info);
            }
        } else {
            SdkToast.showYSToast(getActivity().getApplicationContext(), getResources().getString(R.string.show_change_err));
        }
        // The dialog closes whether the switch succeeded, failed or had no SDK connection.
        this.dismiss();
    }

    private void initClickListener() {
        // Taps on the surrounding panel or the popup background close the dialog.
        menuPanel.setOnClickListener(v -> dismiss());
        pop_menu.setOnClickListener(v -> dismiss());
        auto.setOnClickListener(view -> {
            // changeLevel dismisses the dialog first, and the checkbox state is updated afterwards
            // on the same views.
            changeLevel(Integer.parseInt(auto.getTag().toString()), false);
            setClearBtnBackground(Integer.parseInt(auto.getTag().toString()));
        });
        fluid.setOnClickListener(view -> {
            Integer clear = Integer.parseInt(fluid.getTag().toString());
            changeLevel(clear, false);
            setClearBtnBackground(clear);
        });
        general.setOnClickListener(view -> {
            Integer clear = Integer.parseInt(general.getTag().toString());
            changeLevel(clear, false);
            setClearBtnBackground(clear);
        });
        high.setOnClickListener(view -> {
            Integer clear = Integer.parseInt(high.getTag().toString());
            changeLevel(clear, false);
            setClearBtnBackground(clear);
        });
        superLevel.setOnClickListener(view -> {
            Integer clear = Integer.parseInt(superLevel.getTag().toString());
            changeLevel(clear, false);
            setClearBtnBackground(clear);
        });
        // 切换全部分辨率
        resolutionFullCb.setOnClickListener(view -> {
            if (curInstance == null) {
                return;
            }
            ResolutionBean resolutionBean = DeviceDetManager.getInstance().getResolutionType(curInstance.getUserPhoneId());
            // A cached type of "FULL" means nothing is sent. Otherwise the request goes out right
            // away, with no confirmation, using the current size string such as "1080x1920".
            if (resolutionBean != null && resolutionBean.getResolutionType().equals("FULL")) {
                // 当前设备已经是全部分辨率，无需切换
                return;
            }
            if (sdkClientModule != null) {
                sdkClientModule.phoneSetResolution(curInstance.getUserPhoneId(), "FULL", widthCur + "x" + heightCur, widthCur, heightCur);
            }
        });
        // 切换固定720p分辨率
        resolution720Cb.setOnClickListener(view -> {
            if (curInstance == null) {
                return;
            }
            ResolutionBean resolutionBean = DeviceDetManager.getInstance().getResolutionType(curInstance.getUserPhoneId());
            // Skips the request only when the cached bean is already FIXED with width 720; a
            // missing bean always leads to the confirmation dialog.
            if (resolutionBean != null && resolutionBean.getResolutionType().equals("FIXED") && resolutionBean.getResolutionWidthHeight()[0] == 720) {
                // 当前设备已经是固定720p分辨率，无需切换
                return;
            }
            // widthCur and heightCur change only if the user confirms, and before the request is
            // sent, so the later changeLevel refresh streams at the new size even if the request
            // then fails.
            showResolutionTip(()->{
                widthCur = 720;
                heightCur = 1280;
                if (sdkClientModule != null) {
                    sdkClientModule.phoneSetResolution(curInstance.getUserPhoneId(), "FIXED", widthCur + "x" + heightCur, widthCur, heightCur);
                }
            });
        });
        // 切换固定1080p分辨率
        resolution1080Cb.setOnClickListener(view -> {
            if (curInstance == null) {
                return;
            }
            ResolutionBean resolutionBean = DeviceDetManager.getInstance().getResolutionType(curInstance.getUserPhoneId());
            // Same rule as the 720p option: an existing FIXED bean with width 1080 means no
            // request is sent.
            if (resolutionBean != null && resolutionBean.getResolutionType().equals("FIXED") && resolutionBean.getResolutionWidthHeight()[0] == 1080) {
                // 当前设备已经是固定1080p分辨率，无需切换
                return;
            }
            showResolutionTip(()->{
                widthCur = 1080;
                heightCur = 1920;
                if (sdkClientModule != null) {
                    sdkClientModule.phoneSetResolution(curInstance.getUserPhoneId(), "FIXED", widthCur + "x" + heightCur, widthCur, heightCur);
                }
            });
        });
        // 分辨率请求
        if (sdkClientModule != null) {
        // Bound to this fragment's lifecycle. On success, changeLevel reapplies the current
        // quality at widthCur x heightCur, and the instance size and the highlighted option are
        // then taken from the returned ResolutionBean. A result listing both successful and failed
        // phones runs both branches.
        sdkClientModule.setResolutionData.observe(this, resData -> {
            if (resData != null) {
                Long[] successUserPhoneIds = resData.getSuccessUserPhoneIds();
                Long[] failUserPhoneIds = resData.getFailUserPhoneIds();
                if (successUserPhoneIds != null && successUserPhoneIds.length > 0) {
                    ResolutionBean resolutionBean = resData.getResolutionBean();
                    // 切换成功
                    changeLevel(levelCur, true);
                    // 设置当前实例分辨率
                    this.curInstance.setInstanceWidth(resolutionBean.getInstanceWidth());
                    this.curInstance.setInstanceHeight(resolutionBean.getInstanceHeight());
                    // 设置分辨率切换
                    chooseResolution(resolutionBean.getResolutionType(), resolutionBean.getInstanceWidth(), resolutionBean.getInstanceHeight());
                }
                if (failUserPhoneIds != null && failUserPhoneIds.length > 0) {
                    // 切换失败
                    SdkToast.showYSToast(getActivity().getApplicationContext(), "设备不支持分辨率切换");
                }
                // Setting the value to null keeps a handled result from being processed again when
                // the observer is registered anew; the null check above ignores that value.
                sdkClientModule.setResolutionData.setValue(null);
            }
        });
        }
        // 专业模式
        professionalLlyt.setOnClickListener(view -> {
            // Flips between 0 and 1, treating any positive current mode as on, and closes the
            // dialog after updating the icon.
            int professionalMode = sdkPlusClient.getProfessionalMode() > 0 ? 0 : 1;
            sdkPlusClient.professionalMode(professionalMode);
            if (professionalMode > 0) {
                professionalIv.setImageResource(R.mipmap.icon_btn_kq);
            } else {
                professionalIv.setImageResource(R.mipmap.icon_btn_gb);
            }
            this.dismiss();
        });
        // 切换虚拟按钮
        virtualKeyLlyt.setOnClickListener(view -> {
            // GONE becomes VISIBLE and any other state becomes GONE; the choice is saved to config
            // and the icon is drawn from the client's state read back after the change.
            int menuType = sdkPlusClient.getVirtualKeyVisibility() == View.GONE ? View.VISIBLE : View.GONE;
            sdkPlusClient.virtualKeyVisibility(menuType);
            DataKit.setConf(getContext(), R.string.group_menuKey_settings, R.string.menuKey_switch, menuType);
            if (sdkPlusClient.getVirtualKeyVisibility() == View.VISIBLE) {
                virtualKeyIv.setImageResource(R.mipmap.icon_btn_kq);
            } else {
                virtualKeyIv.setImageResource(R.mipmap.icon_btn_gb);
            }
        });

        // 上传文件
        uploadApk.setOnClickListener(view -> {
            // Uploading needs a connected SDK; the upload screen receives the phone id as a
            // one-element long array under the key "phoneIds".
            if (sdk == null) {
                Utils.showToast("还未连接云手机");
                return;
            }
            FragmentActivity activity = getActivity();
            //创建Intent对象
            Intent intent = new Intent(activity, SdkUploadMainActivity.class);
            // With CLEAR_TOP, a SdkUploadMainActivity already in the task is brought forward and
            // the activities above it are closed, instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("phoneIds", new long[]{initParam.getPhoneId()});
            startActivity(intent);
            dismiss();
        });

        // 切换实例
        change_ins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The client shows its instance chooser and this menu closes at once.
                sdkPlusClient.showChooseDeviceDialog();
                dismiss();
            }
        });
        // 重启
        reboot.setOnClickListener(view -> {
            // sdkClientModule is captured when the button is tapped, because dismiss runs right
            // after the confirmation dialog is shown and before the user answers; onDestroy later
            // nulls the field.
            SdkClientModule finalSdkClientModule = sdkClientModule;
            new SdkBottomDialog(view.getContext(),"提示","是否确定重启云手机", "确认", "取消", () -> {
                LogUtils.e("重启云手机 sdkClientModule" + finalSdkClientModule);
                if (finalSdkClientModule != null && curInstance != null) {
                    // The reboot is requested only when the user confirms, and only if both the
                    // module and the current instance are present.
                    finalSdkClientModule.phoneRebootOem(new Long[]{curInstance.getUserPhoneId()});
                }
            }, null).show();
            dismiss();
        });
        // 恢复出厂设置
        reset.setOnClickListener(view -> {
            // Same capture-then-confirm pattern as reboot, but calls phoneResetOem for the current
            // instance's phone id.
            SdkClientModule sdkClientModule1 = sdkClientModule;
            new SdkBottomDialog(view.getContext(), "提示", "恢复出厂设置后将清除该设备内所有数据，是否开始恢复", "确认", "取消", () -> {
                LogUtils.e("恢复出厂设置 sdkClientModule" + sdkClientModule1);
                if (sdkClientModule1 != null && curInstance != null) {
                    sdkClientModule1.phoneResetOem(new Long[]{curInstance.getUserPhoneId()});
                }
            }, null).show();
            dismiss();
        });
        // 截图保存
        screen_shot.setOnClickListener(view -> {
            // The screenshot URL already held by the current instance is saved when present;
            // otherwise a new screenshot is requested from the service for the SDK's instance
            // number at quality 100.
            if (PermissionKit.isExternalStorageWritable(getContext())) {
                // A screenshot URL the device list already holds for the instance is reused, and no
                // new capture is requested.
                if (curInstance == null) {
                    return;
                }
                if (TextUtils.isEmpty(curInstance.getScreenShotUrl())) {
                    if (sdk == null) {
                        Utils.showToast("还未连接云手机");
                        return;
                    }
                    if (service == null) {
                        SdkToast.showYSToast(getActivity().getApplicationContext(), getResources().getString(R.string.show_service_err));
                        return;
                    }
                    ScreenshotBO bo = new ScreenshotBO();
                    bo.setInstanceNos(new String[]{sdk.getInstanceNo()});
                    bo.setPictureQuality(100);
                    service.screenshot(bo, new CallBack<ScreenshotRsp>() {
                        @Override
                        public void onSuccess(ScreenshotRsp result) {
                            // Saves only the first entry of the response data on a background
                            // thread. The success toast and the dismiss happen as soon as the
                            // thread starts, not when the download completes.
                            ImageSaveThread imageSaveThread = new ImageSaveThread(getActivity().getApplicationContext().getApplicationContext(), result.getData()[0].getPicUrl(), initParam.getAlbumName());
                            imageSaveThread.start();
                            SdkToast.showYSToast(getActivity().getApplicationContext(), getResources().getString(R.string.screenshots_success));
                            dismiss();
                        }

                        @Override
                        public void onFail(String msg) {
                            // On failure the dialog stays open and the service's message is shown
                            // after "Error：".
                            SdkToast.showYSToast(getActivity().getApplicationContext(), "Error：" + msg);
                        }
                    });
                } else {
                    ImageSaveThread imageSaveThread = new ImageSaveThread(getActivity().getApplicationContext().getApplicationContext(), curInstance.getScreenShotUrl(), initParam.getAlbumName());
                    imageSaveThread.start();
                    SdkToast.showYSToast(getActivity().getApplicationContext(), getResources().getString(R.string.screenshots_success));
                    dismiss();
                }
            } else {
                // Without storage access, permission is requested and no screenshot is taken in
                // this pass, so the user taps again after granting it.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_CODE);
                SdkToast.showYSToast(getActivity().getApplicationContext(), getResources().getString(R.string.screenshots_error_no_permission));
            }
        });

        // 复制粘贴板
        clipboard_tv.setOnClickListener(v -> {
            // The clipboard dialog comes from the client, and this menu closes before it is used.
            sdkPlusClient.showClipboardDialog();
            dismiss();
        });

        // 退出云手机
        quitLlyt.setOnClickListener(view -> {
            // onDestroy is called directly so the speed handler and sdkClientModule are cleared
            // before the client finishes and the dialog is dismissed.
            this.onDestroy();
            sdkPlusClient.finish();
            dismiss();
        });

    }

    /**
     * 选择对应的分辨率按钮
     */
    private void chooseResolution(String resType, int width, int height) {
        // An empty type, "DEFAULT" or FIXED at width 720 highlights 720p, and FIXED at width 1080
        // highlights 1080p. Any other case, such as "FULL" or FIXED at another width, highlights
        // the full option. For example, ("FIXED", 1080, 1920) paints only the 1080p option orange.
        if (TextUtils.isEmpty(resType)
                || resType.equals("DEFAULT")
                || (resType.equals("FIXED") && width == 720)
        ) {
            // 默认和 720p 分辨率
            resolutionFullCb.setTextColor(whiteColor);
            resolution720Cb.setTextColor(orange_FFFF7900);
            resolution1080Cb.setTextColor(whiteColor);
        } else if (resType.equals("FIXED") && width == 1080) {
            // 1080p 分辨率
            resolutionFullCb.setTextColor(whiteColor);
            resolution720Cb.setTextColor(whiteColor);
            resolution1080Cb.setTextColor(orange_FFFF7900);
        } else {
            resolutionFullCb.setTextColor(orange_FFFF7900);
            resolution720Cb.setTextColor(whiteColor);
            resolution1080Cb.setTextColor(whiteColor);
        }
    }

    private void showResolutionTip(Runnable runnable) {
        // The passed runnable runs only from the right-hand confirm button; cancelling does
        // nothing, so widthCur and heightCur stay unchanged.
        new WholeFunctionDialog.Builder(getActivity())
                .setTitle("温馨提示")
                .setMsg("修改分辨率将会重启云手机\n可能会影响部分脚本运行\n是否确认切换？")
                .setBgColorResource(R.color.white) // 弹窗背景
                .setSingleButton(false)
                .setRightText("确定")
                .setLeftText("取消")
                .setRightRunnable(runnable)
                .show();
    }

    private void setClearBtnBackground(int currentBtnsId) {
        // Exactly one checkbox is checked for an index from 0 to 4; any other value leaves all
        // five unchecked.
        this.auto.setChecked(currentBtnsId == 0);
        this.fluid.setChecked(currentBtnsId == 1);
        this.general.setChecked(currentBtnsId == 2);
        this.high.setChecked(currentBtnsId == 3);
        this.superLevel.setChecked(currentBtnsId == 4);
    }

    public void setSdkSpeed(int delay) {
        // Reads the field once into a local, so a handler nulled by onDestroy between the check
        // and the send cannot be used; the message carries the delay in what=1 to the main-thread
        // handler, so this can be called from any thread.
        DelayTimeHandler handler = delayTimeHandler;
        if (handler != null) {
            Message message = handler.obtainMessage(1);
            message.obj = delay;
            handler.sendMessage(message);
        }
    }

    /**
     * Inner thread that downloads an image URL into the named album with ImageKit, keeping the
     * network and file work off the main thread.
     */
    class ImageSaveThread extends Thread {
        private String imageUrl;

        private String albumName;

        private Context context;

        public ImageSaveThread(Context context, String imageUrl, String albumName) {
            this.imageUrl = imageUrl;
            this.albumName = albumName;
            this.context = context;
        }

        @Override
        public void run() {
            ImageKit.downloadImage(this.context, imageUrl, this.albumName);
        }
    }

    /**
     * Static handler on the main looper that holds the dialog only through a WeakReference, so
     * queued speed messages do not keep the dialog strongly reachable.
     */
    static class DelayTimeHandler extends Handler {
        private final WeakReference<FloatWindDialog> activity;

        public DelayTimeHandler(FloatWindDialog dialog) {
            super(Looper.getMainLooper());
            activity = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            // Only message code 1, sent by setSdkSpeed with an Integer payload, is handled; the
            // label then reads, for example, "42ms".
            if (msg.what == 1) {
                int delay = (int) msg.obj;
                if (activity.get().speed != null) {
                    activity.get().speed.setText(delay + "ms");
                }
            }
        }
    }
}
