/*
 * Runs a full-screen remote phone session through SdkPlusClient and closes itself when the session
 * ends or fails. initParam reads the intent extras into fields and starts an expiry timer;
 * initData then calls initSdk, which builds an SdkInitParam and StyleParam from those fields and
 * hands them to SdkPlusClient.me().init, so initParam has to run before initData. The
 * SdkInitCallBack registered there starts the stream on init success, hides the loading view on
 * the first frame, and routes failures to dialogs whose OK button calls finish(). Local and remote
 * clipboards are synced in both directions, key presses are forwarded to the client, and lifecycle
 * methods pause, resume and finish the client.
 */
package com.smart.oem.client.contral;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.dialog.OneButtonAlertDialog;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.basemodule.net.NetConfig;
import com.smart.oem.basemodule.util.LogUtils;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.Constant;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.databinding.ActivitySdkPlusBinding;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.util.Util;
import com.smart.oem.client.view.PlayLoadView;
import com.smart.oem.sdk.plus.ui.application.SdkPlusClient;
import com.smart.oem.sdk.plus.ui.application.form.SdkInitCallBack;
import com.smart.oem.sdk.plus.ui.application.form.SdkInitParam;
import com.smart.oem.sdk.plus.ui.application.form.StyleParam;
import com.smart.oem.sdk.plus.ui.bean.InstanceBean;
import com.smart.oem.sdk.plus.ui.oembean.SecurityTokenBean;
import com.smart.oem.sdk.plus.ui.utils.LogKit;
import com.smart.oem.sdk.plus.ui.viewmodule.SdkClientModule;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Layout binding and view model come from the generic parameters; viewModel is passed to the SDK
 * through StyleParam in initSdk.
 */
public class SdkPlusActivity extends BaseActivity<ActivitySdkPlusBinding, SdkClientModule> {

    String uid;
    String instanceNo;
    String accessKey;
    String accessSecretKey;
    String ak;
    String as;
    String appNo;
    int fps;
    int bitrate;
    /**
     * Size reported by the last onFirstFrame; both stay 0 until a frame arrives, and
     * onPhoneRotation then substitutes 720x1280.
     */
    int heightCache;
    int widthCache;
    /**
     * Size requested from the SDK, filled in initParam with defaults of 720 by 1280.
     */
    int heightSet;
    int widthSet;
    int instanceGroupNo;
    long userPhoneId;
    long phoneId;
    public final static int PERMISSION_WRITE_CODE = 104;
    public final static int PERMISSION_MANAGE_EXT_CODE = 103;
    ClipboardManager clipboard;

    /**
     * Set true only in onFirstFrame; the expiry timer reads it to detect a connection timeout, and
     * onResume reads it before syncing the clipboard and resuming the client.
     */
    private boolean hasRunFrame = false;
    private int requestCode = 501;
    /**
     * Expiry timer on the main-looper handler, first posted 60 s after initParam when expireTime >
     * 1. If no frame has rendered by that first run it toasts a connection timeout and finishes.
     * Otherwise it checks the remaining seconds: at 2 or fewer it finishes; under 60 it waits
     * exactly that long, so time = 45 schedules a run about 45 s later that sees about 0 and
     * finishes; between 539 and 601 it shows the ten-minute tip; in every other case it rechecks
     * after 60 s.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!hasRunFrame) {
                Utils.showToast("连接超时");
                finish();
                return;
            }
            // The result is compared against second thresholds, so it is used as seconds left
            // before expireTime.
            long time = Util.getRemainTimeSecond(expireTime);
            if (time <= 2) {
                Toast.makeText(SdkPlusActivity.this, "设备已经到期", Toast.LENGTH_SHORT).show();
                finish();
            } else if (time < 60) {
                handler.postDelayed(this, time * 1000);
            } else if (time > 538 && time < 602) {
                Toast.makeText(SdkPlusActivity.this,getString(R.string.device_control_timeout_ten_tip), Toast.LENGTH_SHORT).show();
                handler.postDelayed(this, 60000L);
            } else {
                handler.postDelayed(this, 60000L);
            }
        }
    };

    private Handler handler;
    private long expireTime;
    private static final long mIntervalTimeMillis = 15000;
    private boolean dynamicResolution = false;

    private boolean widthHeightSet = false;

    private int mShakeCount;
    private long mLastShakeTimeMillis;

    private int screenOrientation;
    private SensorManager mSensorManager;
    private PlayLoadView playLoadView;
    /**
     * Incremented each time the 60100021 dialog is shown.
     */
    int times = 0;
    /**
     * Last message from onConnectFail, captured before the UI-thread lambda builds its dialog from
     * it.
     */
    String errMsg = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_sdk_plus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android only accepts requestWindowFeature before the content view is installed, so the
        // title and fullscreen flags are set ahead of super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        hideBottomUIMenu();
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Hides the navigation and status bars in sticky immersive mode; onResume applies the same
     * flags again.
     */
    protected void hideBottomUIMenu() {
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(option);//设置系统UI元素的可见性
    }

    @Override
    public void initParam() {
        super.initParam();
        Intent intent = getIntent();
        // A missing extra yields 0, and any value of 1 or less skips the timer, so such sessions
        // get neither the expiry checks nor the first-frame timeout.
        expireTime = intent.getLongExtra("expireTime", 0);
        // Created here because the timer, the clipboard pushes in onFirstFrame and onResume, and
        // onDestroy all use this handler.
        handler = new Handler(Looper.getMainLooper());
        if (expireTime > 1) {
            handler.postDelayed(runnable, 60000L);
        }

        // The "initParam" extra is required; each nullable numeric getter below falls back to a
        // fixed default when it returns null.
        SdkInitParam initParam = (SdkInitParam) intent.getSerializableExtra("initParam");
        uid = initParam.getUid();//用户id
        appNo = "1014";
        instanceNo = initParam.getInstanceNo();
        userPhoneId = initParam.getUserPhoneId();
        phoneId = initParam.getPhoneId();
        instanceGroupNo = initParam.getInstanceGroupNo() != null ? initParam.getInstanceGroupNo() : 102;//实例类型
        fps = initParam.getFps() != null ? initParam.getFps() : 30;//视频流帧率
        bitrate = initParam.getBitrate() != null ? initParam.getBitrate() : 4096;//码率
        widthSet = initParam.getWidth() != null ? initParam.getWidth() : 720;
        heightSet = initParam.getHeight() != null ? initParam.getHeight() : 1280;
    }

    @Override
    public void initData() {
        super.initData();
        // The loading view is looked up before initSdk because the SDK callbacks set its state.
        playLoadView = findViewById(R.id.play_loading);
        playLoadView.setLoadTitle(R.string.play_tips);
        initSdk(uid);
    }

    /**
     * Builds the SDK parameters from the fields set in initParam and registers the callback that
     * drives this screen. The builder chain writes into initParamBuilder, whose build() result is
     * then adjusted: vibration is switched off, and when DeviceManager knows the userPhoneId, an
     * InstanceBean built from that entry is set as the current instance. StyleParam carries
     * DeviceManager's instance list and the view model, and init is called last with both.
     */
    private void initSdk(String tempUid) {
        Log.e("SdkPlusActivity", "initSdk: "+ Thread.currentThread().getName());

        SdkInitParam.SdkInitParamBuild initParamBuilder = SdkInitParam.builder();
        SdkInitParam.SdkInitParamBuild builder = initParamBuilder.sdkView(binding.sdkPlusView)
                .fps(fps)//视频流帧率
                .appNo(appNo)//产品编号
                .bitrate(bitrate)//码率
                .height(heightSet)
                .width(widthSet).instanceNo(instanceNo)//实例编号
                .userPhoneId(userPhoneId)
                .phoneId(phoneId)
                .albumName(getString(R.string.app_name))
                .openApiHost(NetConfig.openApiHost)
                .instanceGroupNo(instanceGroupNo)
                .uid(tempUid)//用户id
                .notScreenRotation(true)
                .loadCallBack(new SdkInitCallBack() {
                    @Override
                    public void onInitSuccess() {
                        // The stream is started only after init reports success, with keys read
                        // from Constant rather than from this activity's fields.
                        SdkPlusClient.me().start(SdkPlusActivity.this, Constant.getAccessKey(), Constant.getAAccessSecretKey());
                    }

                    @Override
                    public void onInitFail(int i, String s) {
                        LogKit.e(getClass(), "onInitFail i={},s={}", i, s);
                        handleDisconnect(i, s);
                    }

                    // Only code 60502005 gets its message inspected: the digits are pulled out and
                    // compared with three known codes, each of which shows its own closing dialog;
                    // any other result, and any other code, goes to handleDisconnect. For example,
                    // a message "err 60309014" yields "60309014" and the idle-timeout dialog.
                    @Override
                    public void onConnectFail(int i, String s) {
                        errMsg = s;
                        if(i==60502005){
                            runOnUiThread(() -> {
                                String passErrCode = "";
                                // Null or empty messages leave passErrCode empty, which matches
                                // none of the codes and so ends in handleDisconnect.
                                if(s!=null && !s.equals("") ) passErrCode = getPassErrCode(s.trim());
                                Log.e("SdkPlusActivity", "onConnectFail:passErrCode =" + passErrCode);
                                if("60100021".equals(passErrCode)){
                                    times++;
                                    OneButtonAlertDialog.showDialog(SdkPlusActivity.this,getString(R.string.connect_error),"errCode:"+errMsg,true,getString(R.string.ok),
                                            () -> {
                                                finish();
                                            });
                                }else if("60103002".equals(passErrCode)){
                                    // Besides the dialog, this code also posts an EventMessage
                                    // with id 6001 on the default EventBus.
                                    EventBus.getDefault().post(new EventMessage<>(6001, ""));
                                    OneButtonAlertDialog.showDialog(SdkPlusActivity.this,getString(R.string.connect_error),"该云手机已到期，请续费",true,getString(R.string.ok),
                                            () -> {
                                                finish();
                                            });
                                }else if("60309014".equals(passErrCode)){
                                    OneButtonAlertDialog.showDialog(SdkPlusActivity.this,getString(R.string.connect_error),"会话空闲超时",true,getString(R.string.ok),
                                            () -> {
                                                finish();
                                            });
                                }else{
                                    handleDisconnect(i, s);
                                }
                            });
                        } else {
                            handleDisconnect(i, s);
                        }
                        LogKit.e(getClass(), "onConnectFail i={},s={}", i, s);
                    }

                    @Override
                    public void onConnectSuccess() {

                    }

                    @Override
                    public void onReconnect(int code) {
                        super.onReconnect(code);
                        Log.e("SdkPlusActivity", "onReconnect: hasRunFrame" + hasRunFrame);
                    }

                    // Codes 60309014 and 60609003 show a dialog that finishes on OK; every other
                    // code shows a toast and finishes immediately.
                    @Override
                    public void onDisconnect(int code) {
                        super.onDisconnect(code);
                        Log.e("SdkPlusActivity", "onDisconnect: errcode" + code);
                        Log.e("SdkPlusActivity", "onDisconnect: hasRunFrame" + hasRunFrame);
                        if (code == 60309014 || code == 60609003) {//这两种情况弹框提示
                            runOnUiThread(() -> {
                                OneButtonAlertDialog.showDialog(SdkPlusActivity.this,
                                        getString(R.string.connect_error),"会话空闲超时",true, getString(R.string.ok), () -> {
                                            finish();
                                        });
                            });
                        } else {
                            runOnUiThread(() -> {
                                Utils.showToast(getString(R.string.cloud_phone_error_msg));
                            });
                            finish();
                        }
                    }

                    @Override
                    public void onStop() {
                        Log.e("SdkPlusActivity", "onStop: hasRunFrame" + hasRunFrame);
                    }

                    @Override
                    public void onLoadFail(int code, String msg) {
                        LogKit.e(getClass(), "onLoadFail ,i={},s={}", code, msg);
                    }

                    @Override
                    public void onInfo(String info) {
                    }

                    // The request codes 101 and 102 used here are the ones
                    // onRequestPermissionsResult checks before calling openCamera or openMic.
                    @Override
                    public void onRequestPermission(String type) {
                        if (Manifest.permission.CAMERA.equals(type)) {
                            com.smart.oem.sdk.plus.ui.utils.Utils.requestPermission(SdkPlusActivity.this, 101, Manifest.permission.CAMERA);
                        } else if (Manifest.permission.RECORD_AUDIO.equals(type)) {
                            com.smart.oem.sdk.plus.ui.utils.Utils.requestPermission(SdkPlusActivity.this, 102, Manifest.permission.RECORD_AUDIO);
                        }
                    }

                    @Override
                    public void onTransMsg(String s, String msg) {
                        super.onTransMsg(s, msg);
                        LogUtils.e("SdkPlusActivity", "onTransMsg:s= " + s);
                    }

                    // Caches the frame size for onPhoneRotation and sets hasRunFrame so the expiry
                    // timer no longer treats the session as timed out. It then hides the loading
                    // view and, after 100 ms, sends the text of the local clipboard's first item
                    // to the remote side.
                    @Override
                    public void onFirstFrame(int width, int height) {
                        super.onFirstFrame(width, height);
                        widthCache = width;
                        heightCache = height;
                        Log.e("SdkPlusActivity", "onRenderFirstFrame: width" + width + "height" + height);
                        hasRunFrame = true;

                        handleRenderFirstFrame(width, height);
                        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        //延迟执行
                        handler.postDelayed(() -> {
                            if (clipboard.hasPrimaryClip()) {
                                ClipData clip = clipboard.getPrimaryClip();
                                if (clip != null) {
                                    if (clip.getItemAt(0) != null) {
                                        CharSequence pasteData = clip.getItemAt(0).getText();
                                        if (pasteData != null) {
                                            String s = pasteData.toString();
                                            if (SdkPlusClient.me() != null) {
                                                SdkPlusClient.me().sendCopy(s);
                                            }
                                            // 清空剪切板
                                            ClipData clipDataEmpty = ClipData.newPlainText("", "");
                                            // The clipboard is overwritten with an empty clip
                                            // after sending, so onResume does not send the same
                                            // text again.
                                            clipboard.setPrimaryClip(clipDataEmpty);
                                        }
                                    }
                                }
                            }
                        }, 100);

                    }


                    @Override
                    public void onDelayTime(int time) {
                        super.onDelayTime(time);
                    }

                    @Override
                    public void onSendTransMsgRes(String s) {
                        super.onSendTransMsgRes(s);
                        Log.e("SdkPlusActivity", "onSendTransMsgRes: " + s);
                    }

                    // Copies text coming from the remote side into the local clipboard under the
                    // label "OutCopy"; null or empty text is ignored. Because onResume pushes the
                    // clipboard back once a frame has run, this text is sent to the remote side on
                    // the next resume and then cleared.
                    @Override
                    public void onOutCopy(String text) {
                        super.onOutCopy(text);
                        Log.e("SdkPlusActivity", "onOutCopy: " + text);
                        // 将数据复制到剪贴板
                        if (text != null && text.length() > 0) {
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("OutCopy", text);
                            clipboard.setPrimaryClip(clip);
                            runOnUiThread(() -> {
                                Utils.showToast("内容已复制到粘贴板");
                            });
                        }
                    }

                    // Stores the new orientation, clears widthHeightSet, and calls
                    // handleRenderFirstFrame with the cached size, or 720x1280 when no frame has
                    // arrived, which in effect hides the loading view.
                    @Override
                    public void onPhoneRotation(int orienation) {
                        screenOrientation = orienation;
                        widthHeightSet = false;
                        handleRenderFirstFrame(widthCache == 0 ? 720 : widthCache, heightCache == 0 ? 1280 : heightCache);
                    }

                    @Override
                    public void onChangingInstance() {
                        super.onChangingInstance();
                        // State 1 keeps the loading view shown while the instance switches;
                        // success sets it back to 0, and failure goes through handleDisconnect,
                        // which also sets 0.
                        playLoadView.setState(1);
                    }

                    @Override
                    public void onChangeInstanceFail(int i, String s) {
                        super.onChangeInstanceFail(i, s);
                        LogKit.e(getClass(), "onChangeInstanceFail code = " + i + " msg = " + s);
                        handleDisconnect(i, s);
                    }

                    @Override
                    public void onChangeInstanceSuccess() {
                        super.onChangeInstanceSuccess();
                        LogKit.e(getClass(), "onChangeInstanceSuccess");
                        playLoadView.setState(0);
                    }

                    @Override
                    public void onSensor(int type, int ack) {
                        LogKit.e(getClass(), "onSensor type = " + type + " state = " + ack);
                    }
                });
        SdkInitParam sdkInitParam = initParamBuilder.build();

        // 关闭震动
        sdkInitParam.setVibration(false);

        InstancePhoneRes.InstancePhone instanceByUserPhoneId = DeviceManager.getInstance().getDeviceInstanceByUserPhoneId(userPhoneId);

        if (instanceByUserPhoneId != null) {
            sdkInitParam.setCurInstanceBean(new InstanceBean(instanceByUserPhoneId.getInstanceNo(), instanceByUserPhoneId.getPhoneName(), instanceByUserPhoneId.getPhoneNo(),
                    instanceByUserPhoneId.getUserPhoneId(), instanceByUserPhoneId.getScreenShotUrl(), instanceByUserPhoneId.getPhoneGradeBadge()));
        }

        StyleParam styleParam = StyleParam.builder()
                .floatBallMenuHide(false) //点击悬浮球时菜单是否隐藏
                .instanceBeanList(DeviceManager.getInstance().getSdkListData())
                .sdkClientModule(viewModel)
                .build();
        SdkPlusClient.me().init(this, sdkInitParam, styleParam, null);

    }

    /**
     * Keeps only the ASCII digits of errMsg, in order, e.g. "[60309014]" gives "60309014"; if the
     * message holds other digits too, they are joined on, so "60100021 at 12" gives "6010002112",
     * which matches none of the codes.
     */
    private String getPassErrCode(String errMsg) {
        String errCode = "";

        for (int i = 0; i < errMsg.length(); i++) {
            char currentChar = errMsg.charAt(i);
            if (currentChar >= '0' && currentChar <= '9') {
                String code = String.valueOf(currentChar);
                errCode += code;
            }
        }
        return errCode;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.securityTokenBeanData.observe(this, new Observer<SecurityTokenBean>() {
            @Override
            public void onChanged(SecurityTokenBean phoneRes) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removing the timer keeps a pending run from calling finish() or showing toasts after the
        // activity is destroyed.
        handler.removeCallbacks(runnable);
        // The SDK client is released here as well as paused in onStop.
        SdkPlusClient.me().finish();
        playLoadView.setState(0);
    }

    /**
     * Menu and back are forwarded and consumed, so back does not close the activity; volume keys
     * are forwarded but still passed on to super.onKeyUp.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        LogUtils.i("keyup", "keyCode:" + keyCode);

        if (keyCode == KeyEvent.KEYCODE_MENU) {  //菜单键
            SdkPlusClient.me().menuKey();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            SdkPlusClient.me().backKey();
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            LogUtils.i("keyup", "音量 +");
            SdkPlusClient.me().volumeUp();
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            LogUtils.i("keyup", "音量 -");
            SdkPlusClient.me().volumeDown();
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Width and height only mirror the callback signature; runOnUiThread lets SDK callbacks call
     * this from any thread.
     */
    public void handleRenderFirstFrame(int width, int height) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                playLoadView.setState(0);
            }
        });

    }

    /**
     * Hides the loading view and shows a closing dialog with the code and message. If s parses as
     * a JSON object, non-empty "msg" and "code" fields replace the raw text and the numeric code,
     * so {"code":"7","msg":"busy"} shows "errCode:7" then "busy"; if parsing fails, the
     * JSONException is logged and the raw values are used.
     */
    private void handleDisconnect(int i, String s) {
        runOnUiThread(() -> {
            playLoadView.setState(0);
            String resultMsg =  s;
            String errcode="" + i;
            try {
                JSONObject jsonObject = new JSONObject(resultMsg);
                String msg = jsonObject.optString("msg");
                String code = jsonObject.optString("code");
                if (!TextUtils.isEmpty(msg)) {
                    resultMsg = msg;
                }
                if (!TextUtils.isEmpty(code)) {
                    errcode = code;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OneButtonAlertDialog.showDialog(SdkPlusActivity.this, getString(R.string.connect_error), "errCode:"+errcode+"\n"+resultMsg,true, getString(R.string.ok), () -> {
                finish();
            });
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * The SDK floating ball is shown while the window is attached and hidden again in
     * onDetachedFromWindow; both checks skip it when the client has none.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.e("SdkPlusActivity", "onAttachedToWindow: " + SdkPlusClient.me().getFloatBall());
        if (SdkPlusClient.me().getFloatBall() != null) {
            SdkPlusClient.me().getFloatBall().show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("SdkPlusActivity", "activity onStop: ");
        // Pausing is unconditional, while onResume resumes the client only after the first frame
        // has rendered.
        SdkPlusClient.me().pause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("SdkPlusActivity", "activity onResume: ");
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Before the first frame there is no stream to resume or receive clipboard text, so both
        // steps wait until hasRunFrame is set; the clipboard push repeats the one done in
        // onFirstFrame.
        if (hasRunFrame) {


            handler.postDelayed(() -> {
                if (clipboard.hasPrimaryClip()) {
                    ClipData clip = clipboard.getPrimaryClip();
                    try {
                        if (clip != null) {
                            if (clip.getItemAt(0) != null) {
                                CharSequence pasteData = clip.getItemAt(0).getText();
                                if (pasteData != null) {
                                    String s = pasteData.toString();
                                    if (SdkPlusClient.me() != null) {
                                        SdkPlusClient.me().sendCopy(s);
                                    }
                                    // 清空剪切板
                                    ClipData clipDataEmpty = ClipData.newPlainText("", "");
                                    clipboard.setPrimaryClip(clipDataEmpty);
                                }
                            }
                        }
                    } catch (NullPointerException e) {

                    }

                }
            }, 100);


            SdkPlusClient.me().resume();

        }

        // The immersive flags are reapplied on each resume, using the same combination as
        // hideBottomUIMenu.
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            int uiFlags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION    //隐藏导航栏
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY       //沉浸式粘性布局，允许用户通过边缘滑动来临时显示系统栏
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;            //全屏
            decorView.setSystemUiVisibility(uiFlags);            //设置系统UI元素的可见性
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,//表示全屏显示，隐藏状态栏
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (SdkPlusClient.me().getFloatBall() != null) {
            SdkPlusClient.me().getFloatBall().hide();
        }
    }

    /**
     * Request codes 101 and 102 match onRequestPermission and lead to openCamera and openMic. For
     * PERMISSION_MANAGE_EXT_CODE, an empty result or a denial shows a dialog whose confirm button
     * opens this app's system settings page. For any other code, a denial shows a toast, while an
     * empty result does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("SdkPlusActivity", "initData: requestCode" + requestCode);

        if (requestCode == 101) {
            SdkPlusClient.me().openCamera();
        } else if (requestCode == 102) {
            SdkPlusClient.me().openMic();
        } else if (requestCode == PERMISSION_MANAGE_EXT_CODE) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                TwoButtonAlertDialog.showDialog(this,
                        false,
                        getString(R.string.agreement_dialog_title),
                        "读取文件权限被拒绝，请前往设置页中打开相应权限。",
                        getString(R.string.gotoset),
                        getString(R.string.cancel), () -> {
                            Intent appIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The "package:" URI points the settings screen at this app's own
                            // details page.
                            appIntent.setData(Uri.parse("package:" + getPackageName()));
                            startActivity(appIntent);
                        }, null);
            }
        } else {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getString(R.string.upgrade_per_tip), Toast.LENGTH_SHORT).show();
            }
        }

    }
}
