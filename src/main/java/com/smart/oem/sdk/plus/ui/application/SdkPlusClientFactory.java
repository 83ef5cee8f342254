/*
 * Declares what an SDK client offers for driving a remote instance. That covers setup with an
 * activity and SdkInitParam, and session control through reconnect, changeInstance, start, pause,
 * resume and finish. It also forwards keys, volume, sensors, GPS, text, clipboard and messages to
 * the device, and sets stream quality. Screenshot, reboot, reset, upload-record queries and tasks
 * are asynchronous and report through SdkResultCallBack rather than a return value.
 */
package com.smart.oem.sdk.plus.ui.application;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.floatball.FloatBallManager;
import com.smart.oem.sdk.plus.ui.application.form.AppUploadInfo;
import com.smart.oem.sdk.plus.ui.application.form.ClarityEnum;
import com.smart.oem.sdk.plus.ui.application.form.FileTypeEnum;
import com.smart.oem.sdk.plus.ui.application.form.Page;
import com.smart.oem.sdk.plus.ui.application.form.ScreenshotInfo;
import com.smart.oem.sdk.plus.ui.application.form.SdkInitParam;
import com.smart.oem.sdk.plus.ui.application.form.SdkResult;
import com.smart.oem.sdk.plus.ui.application.form.SdkResultCallBack;
import com.smart.oem.sdk.plus.ui.application.form.StyleParam;
import com.smart.oem.sdk.plus.ui.application.form.UploadRecord;
import com.smart.oem.sdk.plus.ui.oembean.InstancePhoneOemRes;
import com.smart.oem.sdk.plus.ui.remote.rsp.RebootRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.ResetRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.ScreenshotRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.TaskResultRsp;
import com.smart.oem.sdk.plus.ui.service.upload.UploadListener;

public interface SdkPlusClientFactory {
    /**
     * This is the minimal init. The second overload also takes a StyleParam and a listener for
     * clicks on the float ball.
     */
    void init(AppCompatActivity activity, SdkInitParam param);

    void init(AppCompatActivity activity, SdkInitParam param, StyleParam styleParam, FloatBallManager.OnFloatBallClickListener listener);

    void reconnect();

    /**
     * Moves the session to another instance. The instance is identified by the OEM info, host,
     * instance number, phone ids and name passed together here.
     */
    void changeInstance(InstancePhoneOemRes.InstancePhone oemInfo, String openBizHost, String instanceNo, long phoneId, int userPhoneId, String instanceName, long externalPhoneId);

    void start(Context context,String taskJobs,String appInfoUrl);

    void pause();
    void resume();
    void finish();

    void backKey();
    void menuKey();
    void homeKey();
    void volumeUp();
    void volumeDown();
    void volumeOn();
    void volumeOff();


    /**
     * This method, sendGps, sendTransMsg and clarity return an int whose meaning this interface
     * does not define.
     */
    int sendSensor(int sensor, float x, float y, float z);

    int sendGps(float latitude, float longitude);

    int sendTransMsg(String service, String data);

    /**
     * Exposes the client's FloatBallManager. The four-argument init is the overload that accepts a
     * click listener for it.
     */
    FloatBallManager getFloatBall();

    /**
     * res comes with fallback width, height and bitrate. The deprecated ClarityEnum overload below
     * takes no bitrate.
     */
    int clarity(int res, int defaultWidth, int defaultHeight, int defaultBitrate);

    /**
     * 设置视频流参数
     *
     * @param width 视频宽
     * @param height 视频高
     * @param bitrate 码率
     * @param fps 帧率
     */
    void setStreamProfile(int width, int height, int bitrate, int fps);

    /**
     * 发送字符串，如：url，手机号，文本等
     * @param string
     */
    void sendString(String string);

    /**
     * 发送复制内容
     * @param data
     */
    void sendCopy(String data);

    /**
     * 打开摄像头
     */
    void openCamera();

    /**
     * 打开麦克风
     */
    void openMic();

    /**
     * The requested page is delivered to the callback and not returned; pageIndex and pageSize
     * select which slice is fetched.
     */
    void getUploadRecord(int pageIndex, int pageSize, SdkResultCallBack<Page<UploadRecord>> curPage);

    /**
     * The varargs parameter lets one call upload several apps of the same FileTypeEnum, with
     * events reported to uploadListener.
     */
    void uploadApp(FileTypeEnum fileType, UploadListener uploadListener,AppUploadInfo... uploadArr);

    /**
     * 清晰度(clarity参数)
     */
    @Deprecated
    int clarity(ClarityEnum clarityEnum, int defaultWidth, int defaultHeight);

    /**
     * 截图
     */
    void screenshot(ScreenshotInfo screenshotArr, SdkResultCallBack<SdkResult<ScreenshotRsp.RspData>> screenshotRspDataSdkResultCallBack);


    /**
     * 重启
     */
    void reboot(SdkResultCallBack<SdkResult<RebootRsp.RspData>> rebootRspDataSdkResultCallBack);

    /**
     * 重置
     */
    void reset(SdkResultCallBack<SdkResult<ResetRsp.RspData>> resetRspDataSdkResultCallBack);

    /**
     * Setter and getter pair over an int type code; professionalMode and getProfessionalMode at
     * the end follow the same pattern.
     */
    void virtualKeyVisibility(int type);
    int getVirtualKeyVisibility();
    /**
     * 执行任务
     *
     * @param imageJobIdS       任务编号
     * @param taskResultRspDataSdkResultCallBack 任务回调结果接口
     */
    void task(Long[] imageJobIdS, SdkResultCallBack<SdkResult<TaskResultRsp.RspData>> taskResultRspDataSdkResultCallBack);

    void professionalMode(int type);
    int getProfessionalMode();
}
