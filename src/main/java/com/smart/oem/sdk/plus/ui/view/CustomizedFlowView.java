/*
 * A FrameLayout that shows the cloud-phone stream in an SdkView, framed by an optional
 * professional-mode top bar and side strip and by a bottom bar, and fits the stream into the space
 * that is left with black borders. The constructors inflate the layout and wire the listeners.
 * attachContext then supplies the SDK and client, and initData supplies the activity, style and
 * start parameters. setSdkViewSize subtracts the bar sizes from widthSet and heightSet, then hands
 * the cached frame size to handleRenderFirstFrame, which computes the margins and posts them to
 * the main thread. The widthHeightSet flag stops recomputing until a size, orientation or
 * resolution change clears it.
 */
package com.smart.oem.sdk.plus.ui.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.smart.oem.basemodule.util.LogUtils;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.sdk.plus.ui.R;
import com.smart.oem.sdk.plus.ui.application.SdkPlusClient;
import com.smart.oem.sdk.plus.ui.application.form.SdkInitParam;
import com.smart.oem.sdk.plus.ui.application.form.StyleParam;
import com.smart.oem.sdk.plus.ui.bean.InstanceBean;
import com.smart.oem.sdk.plus.ui.bean.ResolutionBean;
import com.smart.oem.sdk.plus.ui.manager.DeviceDetManager;
import com.smart.oem.sdk.plus.ui.ui.SdkBottomDialog;
import com.smart.oem.sdk.plus.ui.ui.SdkToast;
import com.smart.oem.sdk.plus.ui.ui.dialog.ClarityPopupWindow;
import com.smart.oem.sdk.plus.ui.ui.upload.SdkUploadMainActivity;
import com.smart.oem.sdk.plus.ui.utils.Constant;
import com.smart.oem.sdk.plus.ui.utils.DataKit;
import com.smart.oem.sdk.plus.ui.utils.ImageKit;
import com.smart.oem.sdk.plus.ui.utils.LogKit;
import com.smart.oem.sdk.plus.ui.utils.PermissionKit;
import com.smart.oem.sdk.plus.ui.viewmodule.SdkClientModule;
import com.smart.play.api.SdkView;
import com.smart.sdk.BaseSdk;

import java.util.Map;
import java.util.Objects;

/**
 * 最简单的界面框架，适合有自定义操作需求的场景
 */

public class CustomizedFlowView extends FrameLayout {
    /**
     * Request code sent with the storage-permission request in getShotImg, so the activity can
     * recognise the result.
     */
    public static final int PERMISSION_WRITE_CODE = 104;
    private AppCompatActivity activity;
    //专业模式
    private View professionalTopLlyt, professionalSliceLlyt;
    //左上角的等级标识和实例名称
    private ImageView instanceGradeIv;
    private TextView insNameTv, clarityTv;

    private SdkView sdkView;
    //调整音量
    private ImageView volumeAddIv, volumeMinusIv;

    //底部操作区域切换模式布局
    private View modeLlyt;
    private ImageView screenShotIv, uploadIv, clipBoardIv, rebootIv, moreIv, quitIv;
    private View uploadTv, screenShotTv, clipBoardTv, rebootTv, moreTv, llQuit;

    // 底部操作栏视图
    private CustomizedBottomBar customizedBottombar;

    private Handler mainHandler;

    //当前参数
    int widthSet, heightSet;
    //当前方向
    private int screenOrientation;

    private SdkInitParam initParam;
    private StyleParam styleParam = null;
    private BaseSdk sdk;
    private SdkClientModule sdkClientModule;
    private SdkPlusClient sdkPlusClient;
    private InstanceBean curInstanceBean;
    //清晰度
    private int levelCur = 0;
    private ClarityPopupWindow clarityPopupWindow;


    /**
     * Every constructor calls initView before initClickListener, because the listeners are
     * attached to views that initView looks up.
     */
    public CustomizedFlowView(Context context) {
        super(context);
        initView();
        initClickListener();
    }

    public CustomizedFlowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initClickListener();
    }

    public CustomizedFlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initClickListener();
    }

    /**
     * sdk is needed by the upload buttons and by changeLevel. sdkPlusClient is needed by the name,
     * clipboard, more and mode-switch listeners, so this should run before the user can tap them.
     */
    public void attachContext(BaseSdk ysSdk, SdkPlusClient sdkPlusClient) {
        this.sdk = ysSdk;
        this.sdkPlusClient = sdkPlusClient;
    }

    /**
     * Each call adds another screenshot observer tied to the activity's lifecycle, so calling it
     * once per activity avoids handling the same screenshot twice.
     */
    public void initData(AppCompatActivity activity, StyleParam styleParam, SdkInitParam initParams) {
        LogUtils.i("CustomizedFlowView", "initData");
        this.activity = activity;
        this.styleParam = styleParam;
        this.initParam = initParams;
        // The module is replaced only when a style supplies one. Without any module the observer
        // below is not registered.
        if (styleParam != null && styleParam.getSdkClientModule() != null) {
            this.sdkClientModule = styleParam.getSdkClientModule();
        }

        if (initParams != null) {
            setCurInstanceBean(initParams.getCurInstanceBean());
            this.widthSet = initParams.getWidth();
            this.heightSet = initParams.getHeight();
        }
        //截屏通知
        if (sdkClientModule != null)
        sdkClientModule.screenShotOemData.observe(activity, (screenShotOemBeans) -> {
            // The observer stores the first returned URL on the current instance, so later taps in
            // getShotImg save that URL without a new server request.
            if (screenShotOemBeans != null) {
                if (screenShotOemBeans != null && screenShotOemBeans.size() > 0) {
                    String picUrl = screenShotOemBeans.get(0).getPicUrl();
                    curInstanceBean.setScreenShotUrl(picUrl);
                    new ImageSaveThread(getContext(), picUrl, initParams.getAlbumName()).start();
                    SdkToast.showYSToast(getContext(), getResources().getString(R.string.screenshots_success));
                }
            }
            // Resets the LiveData after handling, so a later observer does not receive the same
            // screenshot again. Only a real value is reset, so the null posted here ends the round.
            if (screenShotOemBeans != null) sdkClientModule.screenShotOemData.postValue(null);
        });
    }

    /**
     * The name label reads "instanceName(phoneNo)". A null bean changes the stored field but
     * leaves the label and badge as they were.
     */
    public void setCurInstanceBean(InstanceBean curInstanceBean) {
        this.curInstanceBean = curInstanceBean;
        if (curInstanceBean != null) {
            insNameTv.setText(curInstanceBean.getInstanceName() + "(" + curInstanceBean.getPhoneNo() + ")");
            String phoneGradeBadge = curInstanceBean.getPhoneGradeBadge();
            getGardeImg(phoneGradeBadge);
        }
    }

    /**
     * Only a badge with the IMAGE prefix shows an icon: for example "IMAGE:a.png" loads "a.png"
     * into the grade icon. Empty values and any other format hide it.
     */
    private void getGardeImg(String gradeBadge) {
        if (!TextUtils.isEmpty(gradeBadge)) {
            if (gradeBadge.startsWith("IMAGE")) {
                String imgUrl = gradeBadge.replace("IMAGE:", "");
                // The old drawable is cleared first, so the previous badge is not shown while
                // Glide loads the new one.
                instanceGradeIv.setImageDrawable(null);
                instanceGradeIv.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(imgUrl).into(instanceGradeIv);
            } else {
                instanceGradeIv.setVisibility(View.GONE);
            }
        } else {
            instanceGradeIv.setVisibility(View.GONE);
        }
    }

    /**
     * Clearing the flag forces a new margin pass. The available area is not recomputed here, so it
     * keeps the values from the last setSdkViewSize.
     */
    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        widthHeightSet = false;
        mainHandler.post(() -> {
            customizedBottombar.setScreenOrientation(screenOrientation);
        });
        // When no frame size has been cached yet, 720x1280 is assumed.
        int width = widthCache == 0 ? 720 : widthCache;
        int height = heightCache == 0 ? 1280 : heightCache;
        handleRenderFirstFrame(width, height);
    }

    public int getScreenOrientation() {
        return this.screenOrientation;
    }

    private void initView() {
        // The handler posts layout changes onto the UI thread, because handleRenderFirstFrame and
        // setScreenOrientation may be called from other threads.
        mainHandler = new Handler(Looper.getMainLooper());
        // Inflating with attachToRoot true adds the layout as children of this FrameLayout.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_customizedfolw, this, true);
        professionalTopLlyt = contentView.findViewById(R.id.professional_top_llyt);
        professionalSliceLlyt = contentView.findViewById(R.id.professional_slice_llyt);
        instanceGradeIv = contentView.findViewById(R.id.instance_grade_iv);
        insNameTv = contentView.findViewById(R.id.ins_name_tv);
        clarityTv = contentView.findViewById(R.id.clarity_tv);
        sdkView = contentView.findViewById(R.id.sdk_view);
        volumeAddIv = contentView.findViewById(R.id.volume_add_iv);
        volumeMinusIv = contentView.findViewById(R.id.volume_minus_iv);
        modeLlyt = contentView.findViewById(R.id.mode_llyt);
        screenShotIv = contentView.findViewById(R.id.screen_shot_iv);
        screenShotTv = contentView.findViewById(R.id.screen_shot_tv);
        uploadIv = contentView.findViewById(R.id.upload_iv);
        uploadTv = contentView.findViewById(R.id.upload_tv);
        clipBoardIv = contentView.findViewById(R.id.clipboard_iv);
        clipBoardTv = contentView.findViewById(R.id.clipboard_tv);
        rebootIv = contentView.findViewById(R.id.reboot_iv);
        rebootTv = contentView.findViewById(R.id.reboot_tv);
        moreIv = contentView.findViewById(R.id.more_iv);
        moreTv = contentView.findViewById(R.id.more_tv);
        quitIv = contentView.findViewById(R.id.quit_iv);
        llQuit = contentView.findViewById(R.id.ll_quit);
        customizedBottombar = contentView.findViewById(R.id.customized_bottombar);
        // Professional mode starts off, and the SdkView's own bottom bar is hidden, so only
        // customizedBottombar can show.
        professionalTopLlyt.setVisibility(View.GONE);
        professionalSliceLlyt.setVisibility(View.GONE);
        sdkView.setBottomBarVisibility(View.GONE);
        // The black display background is what fills the borders left around the stream.
        sdkView.getYsDisplay().setBackgroundColor(getContext().getColor(R.color.black));

    }

    private void initClickListener() {
        // 拦截点击，避免穿透到下层视图
        professionalTopLlyt.setOnClickListener(v -> {

        });
        professionalSliceLlyt.setOnClickListener(v -> {

        });
        insNameTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sdkPlusClient.showChooseDeviceDialog();
            }
        });
        // A new popup is built on each tap. Its callback applies the chosen level, updates the
        // label and remembers the level.
        clarityTv.setOnClickListener(v -> {
            clarityPopupWindow = new ClarityPopupWindow(getContext(), this, level -> {
                changeLevel(level);
                clarityTv.setText(getClarityStr(level));
                levelCur = level;
            });
            // The -26dp horizontal and 10dp vertical offsets are converted to pixels for the
            // current screen density.
            clarityPopupWindow.showAsDropDown(v,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -26f, getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, getResources().getDisplayMetrics()));
        });
        volumeAddIv.setOnClickListener(v -> {
            SdkPlusClient.me().volumeUp();
        });
        volumeMinusIv.setOnClickListener(v -> {
            SdkPlusClient.me().volumeDown();
        });

        // Leaving professional mode here shows the float ball, hides both professional bars,
        // resizes the stream and stores 0, so the off state persists like setProfessionalMode(0).
        modeLlyt.setOnClickListener(v -> {
            sdkPlusClient.getFloatBall().show();
            professionalTopLlyt.setVisibility(View.GONE);
            professionalSliceLlyt.setVisibility(View.GONE);
            setSdkViewSize();
            DataKit.setConf(getContext(), R.string.group_professional, R.string.menuKey_professional_switch, 0);
        });
        screenShotTv.setOnClickListener(v -> {
            getShotImg();
        });
        screenShotIv.setOnClickListener(v -> {
            getShotImg();
        });
        // Upload needs a connected SDK from attachContext. The current phone id is passed as a
        // one-element array under "phoneIds".
        uploadIv.setOnClickListener(v -> {
            if (sdk == null) {
                Utils.showToast("还未连接云手机");
                return;
            }
            Intent intent = new Intent(getContext(), SdkUploadMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("phoneIds", new long[]{initParam.getPhoneId()});
            getContext().startActivity(intent);
        });
        uploadTv.setOnClickListener(v -> {
            if (sdk == null) {
                Utils.showToast("还未连接云手机");
                return;
            }
            Intent intent = new Intent(getContext(), SdkUploadMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("phoneIds", new long[]{initParam.getPhoneId()});
            getContext().startActivity(intent);
        });
        clipBoardIv.setOnClickListener(v -> {
            sdkPlusClient.showClipboardDialog();
        });
        clipBoardTv.setOnClickListener(v -> {
            sdkPlusClient.showClipboardDialog();
        });
        rebootTv.setOnClickListener(v -> {
            // Reboot runs only after the user confirms, and only when a client module exists.
            // Otherwise confirming does nothing.
            SdkBottomDialog sdkBottomDialog = new SdkBottomDialog(v.getContext(), "提示", "是否确定重启云手机", "确认", "取消", () -> {
                if (sdkClientModule != null) {
                    sdkClientModule.phoneRebootOem(new Long[]{curInstanceBean.getUserPhoneId()});
                }
            }, null);
            sdkBottomDialog.show();
        });
        rebootIv.setOnClickListener(v -> {
            SdkBottomDialog sdkBottomDialog = new SdkBottomDialog(v.getContext(), "提示", "是否确定重启云手机", "确认", "取消", () -> {
                if (sdkClientModule != null) {
                    sdkClientModule.phoneRebootOem(new Long[]{curInstanceBean.getUserPhoneId()});
                }
            }, null);
            sdkBottomDialog.show();
        });
        moreIv.setOnClickListener(v -> {
            sdkPlusClient.showFloatBallDialog();
        });
        moreTv.setOnClickListener(v -> {
            sdkPlusClient.showFloatBallDialog();
        });
        llQuit.setOnClickListener(v -> {
            SdkPlusClient.me().finish();
        });
    }

    /**
     * Checks storage permission first. With no cached screenshot URL it only asks the server, and
     * the saved image and toast come later through the observer registered in initData. With a
     * cached URL it saves that image at once on a background thread.
     */
    private void getShotImg() {
        if (PermissionKit.isExternalStorageWritable(getContext())) {
            if (curInstanceBean != null) {
                if (TextUtils.isEmpty(curInstanceBean.getScreenShotUrl()))
                    sdkClientModule.getScreenshotInstanceOem(new Long[]{curInstanceBean.getUserPhoneId()});
                else {
                    new ImageSaveThread(getContext(), curInstanceBean.getScreenShotUrl(), initParam.getAlbumName()).start();
                    SdkToast.showYSToast(getContext(), getResources().getString(R.string.screenshots_success));
                }
            } else {
                Log.e("TAG", "initClickListener: screenShotIv curInstanceBean is null");
            }
        } else {
            // Without permission the request is raised with PERMISSION_WRITE_CODE, and this tap
            // takes no screenshot.
            activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_CODE);
            SdkToast.showYSToast(getContext(), getResources().getString(R.string.screenshots_error_no_permission));
        }
    }

    /**
     * 获取底部栏
     *
     * @return customizedBottombar
     */
    public CustomizedBottomBar getBottomBar() {
        return customizedBottombar;
    }

    /**
     * 获取底部栏可见性
     */
    public int getBottomBarVisibility() {
        // Returns GONE when the bar is missing, so callers always get a valid visibility constant.
        if (customizedBottombar != null) {
            return customizedBottombar.getVisibility();
        } else {
            return View.GONE;
        }
    }

    /**
     * 设置底部栏可见性
     */
    public void setBottomBarVisibility(int visibility) {
        // Setting the current visibility again returns early and skips the re-layout. A real
        // change resizes the stream, because the bar's height is added to or removed from the
        // available height.
        int currentVisibility = customizedBottombar.getVisibility();
        if (currentVisibility == visibility) return;
        customizedBottombar.setVisibility(visibility);
        setSdkViewSize();
    }

    /**
     * Pixel sizes of the areas the bars take from the view, and the space left for the stream.
     * setSdkViewSize refreshes them, and handleRenderFirstFrame reads them. Until setSdkViewSize
     * first runs, all are 0.
     */
    int bottombarHeight = 0;
    int professionalTopViewHeight = 0;
    int professionalSliceViewWidth = 0;
    private int availableWidth = 0, availableHeight = 0;

    private void setSdkViewSize() {
        LogUtils.e("setSdkViewSize: ");
        // Measured sizes are used when the bars have been laid out. Before that they read 0, and
        // fixed fallbacks of 50dp, 37dp and 39dp are used instead.
        if (customizedBottombar.getVisibility() != View.VISIBLE) {
            bottombarHeight = 0;
        } else {
            bottombarHeight = customizedBottombar.getHeight();
            if (bottombarHeight == 0)
                bottombarHeight = dpToPx(50);
        }
        // Professional mode is judged from the side strip's visibility, so it must be shown or
        // hidden before this runs.
        if (getProfessionalMode() > 0) {
            professionalTopViewHeight = professionalTopLlyt.getHeight();
            professionalSliceViewWidth = professionalSliceLlyt.getWidth();
            if (professionalTopViewHeight == 0)
                professionalTopViewHeight = dpToPx(37);
            if (professionalSliceViewWidth == 0)
                professionalSliceViewWidth = dpToPx(39);
        } else {
            professionalTopViewHeight = 0;
            professionalSliceViewWidth = 0;
        }
        // Example: widthSet 1080, heightSet 2340, density 3 and bar not yet measured gives
        // bottombarHeight 150. With professional mode off, the available area is 1080x2190.
        availableWidth = widthSet - professionalSliceViewWidth;
        availableHeight = heightSet - professionalTopViewHeight - bottombarHeight;
        widthHeightSet = false;
        int width = widthCache == 0 ? 720 : widthCache;
        int height = heightCache == 0 ? 1280 : heightCache;
        handleRenderFirstFrame(width, height);
    }

    /**
     * widthCache and heightCache hold the last frame size passed in. widthHeightSet turns true
     * only inside the posted runnable, after the margins are applied, and while it is true later
     * calls only update the cache.
     */
    int widthCache, heightCache;
    private boolean widthHeightSet = false;

    /**
     * 根据首帧宽高计算画面黑边的边距
     */
    public void handleRenderFirstFrame(int width, int height) {
        widthCache = width;
        heightCache = height;
        if (widthHeightSet) return;
        ResolutionBean resolutionBean = null;
        if (curInstanceBean != null) {
            resolutionBean = DeviceDetManager.getInstance().getResolutionType(curInstanceBean.getUserPhoneId());
        }

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) sdkView.getLayoutParams();
        ViewGroup.MarginLayoutParams professionalTopParams = (ViewGroup.MarginLayoutParams) professionalTopLlyt.getLayoutParams();
        ViewGroup.MarginLayoutParams professionalSliceParams = (ViewGroup.MarginLayoutParams) professionalSliceLlyt.getLayoutParams();
        ViewGroup.MarginLayoutParams bottomBarParams = (ViewGroup.MarginLayoutParams) customizedBottombar.getLayoutParams();
        if (resolutionBean != null) {
            LogUtils.e("CustomizedFlowView", "handleRenderFirstFrame" + resolutionBean.getResolution());
        } else {
            LogUtils.e("CustomizedFlowView", "handleRenderFirstFrame resolutionBean null");
        }

        // width must be nonzero. Integer arithmetic truncates, so neededHeight is the stream's
        // height when it fills the available width.
        int neededHeight = availableWidth * height / width;
        // Example: available area 1080x2000 and frame 720x1280 gives neededHeight 1920, which
        // fits, so marginTB is 40. The stream gets 40px above and below, and the top and bottom
        // bars shift by 40 to stay against it.
        if (neededHeight <= availableHeight) {
            int marginTB = 0;
            // The "FULL" resolution type sets the border to zero, so the stream stretches over the
            // whole available area.
            if (resolutionBean != null && resolutionBean.getResolutionType().equals("FULL"))
                marginTB = 0;
            else marginTB = (availableHeight - neededHeight) / 2;
            //上下居中对齐
            layoutParams.topMargin = professionalTopViewHeight + marginTB;
            layoutParams.bottomMargin = bottombarHeight + marginTB;
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0 + professionalSliceViewWidth;
            bottomBarParams.bottomMargin = marginTB;
            professionalTopParams.topMargin = marginTB;
            professionalSliceParams.topMargin = professionalTopViewHeight + marginTB;
        } else {
            // Example: available area 1080x1800 and frame 720x1280 gives neededHeight 1920, which
            // is too tall. neededWidth is then 1012 and marginLR is 34 on each side.
            int neededWidth = availableHeight * width / height;
            int marginLR = 0;
            if (resolutionBean != null && resolutionBean.getResolutionType().equals("FULL"))
                marginLR = 0;
            else marginLR = (availableWidth - neededWidth) / 2;
            //左右居中对齐
            layoutParams.topMargin = professionalTopViewHeight + 0;
            layoutParams.bottomMargin = bottombarHeight;
            // With the side strip shown, both side margins go on the left, so the stream sits
            // right against the strip instead of being centred.
            layoutParams.leftMargin = (professionalSliceViewWidth > 0 ? marginLR : 0) + marginLR;
            layoutParams.rightMargin = (professionalSliceViewWidth > 0 ? 0 : marginLR) + professionalSliceViewWidth;
            bottomBarParams.bottomMargin = 0;
            professionalTopParams.topMargin = 0;
            professionalSliceParams.topMargin = professionalTopViewHeight;
        }
        // The side strip's bottom margin matches the stream's, so the strip ends where the stream
        // ends.
        professionalSliceParams.bottomMargin = layoutParams.bottomMargin;

        // The margin values are changed on the shared parameter objects at once, but the layout
        // only updates when setLayoutParams runs on the main thread. After detach the handler is
        // null, so nothing is posted and the flag stays false.
        if (mainHandler != null) {
            mainHandler.post(() -> {
                sdkView.setLayoutParams(layoutParams);
                professionalTopLlyt.setLayoutParams(professionalTopParams);
                customizedBottombar.setLayoutParams(bottomBarParams);
                professionalSliceLlyt.setLayoutParams(professionalSliceParams);
                widthHeightSet = true;
            });
        }
    }

    /**
     * 设置专业模式
     * 0不开启，其他值开启
     */
    public void setProfessionalMode(int professionalMode) {
        // The value is stored before the views change. When enabling, the stored clarity level,
        // default 0, fills the label and levelCur.
        DataKit.setConf(getContext(), R.string.group_professional, R.string.menuKey_professional_switch, professionalMode);
        if (professionalMode == 0) {
            professionalTopLlyt.setVisibility(View.GONE);
            professionalSliceLlyt.setVisibility(View.GONE);
        } else {
            professionalTopLlyt.setVisibility(View.VISIBLE);
            professionalSliceLlyt.setVisibility(View.VISIBLE);
            Integer conf = DataKit.getConf(getContext(), R.string.group_api_conf_clear, R.string.group_api_conf_key_clear, 0);
            clarityTv.setText(getClarityStr(conf));
            levelCur = conf;
        }
        setSdkViewSize();
    }


    /**
     * curIndex indexes Constant.VIDEO_LEVEL. A missing name, frameRate or bitRate key throws
     * NullPointerException, and a non-numeric rate throws NumberFormatException.
     */
    private void changeLevel(final int curIndex) {
        levelCur = curIndex;
        SdkToast.showYSToast(getContext(), getResources().getString(R.string.show_change_waiting));

        Map<String, Object> levelMap = Constant.VIDEO_LEVEL.get(curIndex);
        String name = Objects.requireNonNull(levelMap.get("name")).toString();
        int frameRate = Integer.parseInt(Objects.requireNonNull(levelMap.get("frameRate")).toString());
        int bitRate = Integer.parseInt(Objects.requireNonNull(levelMap.get("bitRate")).toString());
        int width, height;
        // The stream keeps the instance's own resolution and only the frame rate and bit rate
        // change, with 720x1280 used when no instance is set.
        if (curInstanceBean != null) {
            width = curInstanceBean.getInstanceWidth();
            height = curInstanceBean.getInstanceHeight();
        } else {
            LogKit.e(getClass(), "changeLevel: curInstanceBean is null");
            width = 720;
            height = 1280;
        }
        LogKit.d(getClass(), "changeLevel: frameRate={}，bitRate={}，width={}，height={}", frameRate, bitRate, width, height);
        if (sdk != null) {
            int ret = sdk.setStreamProfile(width, height, frameRate, bitRate);
            // setStreamProfile returning -1 counts as failure. Any other value counts as success,
            // and only then is the level stored for later use by setProfessionalMode.
            if (ret != -1) {
                SdkToast.showYSToast(getContext(), "切换成功，已经为您切换到" + name);
                DataKit.setConf(getContext(), R.string.group_api_conf_clear, R.string.group_api_conf_key_clear, curIndex);
            } else {
                SdkToast.showYSToast(getContext().getApplicationContext(), "切换失败");
            }
        } else {
            SdkToast.showYSToast(getContext(), getResources().getString(R.string.show_change_err));
        }
    }

    /**
     * 当分辨率改变
     */
    public void onResolutionTypeUpdate() {
        // Re-runs the margin pass with the cached frame size, so a switch to or from "FULL"
        // resolution adds or removes the borders.
        widthHeightSet = false;
        int width = widthCache == 0 ? 720 : widthCache;
        int height = heightCache == 0 ? 1280 : heightCache;
        handleRenderFirstFrame(width, height);
    }

    /**
     * Only the label changes; levelCur keeps its old value.
     */
    public void onClearUpdate(int clear) {
        clarityTv.setText(getClarityStr(clear));
    }

    /**
     * 专业模式是否开启，1为开启，0为关闭
     */
    public int getProfessionalMode() {
        // Derived from the side strip's visibility, not from the stored setting.
        return professionalSliceLlyt.getVisibility() == View.VISIBLE ? 1 : 0;
    }

    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 50dp at density 3 gives (int)(150 + 0.5) = 150.
        return (int) (dp * density + 0.5f);
    }


    /**
     * @return sdkView
     */
    public SdkView getSdkView() {
        return sdkView;
    }

    /**
     * @param sdkView sdkView
     */
    public void setSdkView(SdkView sdkView) {
        // Only the reference changes; the view is not added to this layout, but margin passes and
        // the upload and size logic then use the new one.
        this.sdkView = sdkView;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending posts are dropped so layout and orientation updates do not run on a detached
        // view. Clearing sdk and the module makes later upload, clarity and reboot actions take
        // their not-connected paths.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler = null;
        sdkClientModule = null;
        sdk = null;
    }

    /**
     * Maps levels 0 to 4 to their clarity labels; any other level gives an empty label.
     */
    private String getClarityStr(int level) {
        String clarity = "";
        switch (level) {
            case 0:
                clarity = "自动";
                break;
            case 1:
                clarity = "流畅";
                break;
            case 2:
                clarity = "普通";
                break;
            case 3:
                clarity = "高清";
                break;
            case 4:
                clarity = "超清";
                break;
            default:
        }
        return clarity;
    }


    /**
     * The download runs off the UI thread, and each save starts a new thread. As an inner class it
     * keeps a reference to this view until the download ends.
     */
    class ImageSaveThread extends Thread {
        private String imageUrl;
        private Context context;
        private String albumName;

        public ImageSaveThread(Context context, String url, String albumName) {
            this.imageUrl = url;
            this.albumName = albumName;
            this.context = context;
        }

        @Override
        public void run() {
            ImageKit.downloadImage(context, imageUrl, albumName);
        }
    }
}
