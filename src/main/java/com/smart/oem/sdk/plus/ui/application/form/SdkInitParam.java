/*
 * Holds the settings an SDK client is initialized with. These include stream size, bitrate and
 * frame rate, API and start hosts, the app number, the target instance and user, and temporary
 * keys. It also covers logging, vibration, upload behaviour and the SdkInitCallBack that receives
 * events. Objects come either from the long constructor or from the nested builder, whose defaults
 * fill in anything the caller leaves out. A second builder method copies an existing object field
 * by field. All setters stay public, so a built object remains mutable afterwards.
 */
package com.smart.oem.sdk.plus.ui.application.form;

import com.smart.oem.sdk.plus.ui.bean.InstanceBean;
import com.smart.oem.sdk.plus.ui.view.CustomizedFlowView;

import java.io.Serializable;

public class SdkInitParam implements Serializable {

    /**
     * The builder always fixes this to CALL_TYPE_CLOUD_PHONE, so any other value has to come
     * through the constructor or setCallType.
     */
    private CallType callType;

    /**
     * 视频流 宽
     */
    private Integer width;
    /**
     * 视频流 高
     */
    private Integer height;

    /**
     * 视频流 码率
     */
    private Integer bitrate;

    /**
     * 视频流 帧率
     */
    private Integer fps = 30;

    /**
     * 是否不屏幕旋转
     */
    private boolean notScreenRotation = false;

    /**
     * API 使用的临时ak
     */
    private String tmpAccessKey;
    /**
     * API 使用的临时sk
     */
    private String tmpAccessSecretKey;

    /**
     * 打开SDK时，可以设置加载回调
     */
    private SdkInitCallBack loadCallBack;

    /**
     * 日志文件路径
     */
    private String logFilePath;
    /**
     * 打开SDK自定义悬浮球视图
     */
    private CustomizedFlowView sdkView;
    /**
     * 云手机在线时长
     */
    private Integer onlineDuration;
    /**
     * 实例名称
     */
    private String instanceName;

    /**
     * 是否开启震动
     */
    private boolean vibration = true;

    /**
     * 实例编号
     */
    private String instanceNo;
    /**
     * 安卓实例分组
     */
    private Integer instanceGroupNo;
    /**
     * 指定用户id
     */
    private String uid;
    /**
     * 当前实例
     */
    private InstanceBean curInstanceBean;
    /**
     * debug模式
     */
    private boolean debug;


    /**
     * 启动地址
     */
    private String openBizHost;

    /**
     * 调用API的地址
     */
    private String openApiHost;

    /**
     * 应用编号
     */
    private String appNo;

    /**
     * 用户手机ID
     */
    private long userPhoneId;
    /**
     * 云手机ID
     */
    private long phoneId;

    /**
     * Stored bare; getAlbumName adds the MyAlbums/ prefix only when the value is read.
     */
    private String albumName;
    /**
     * 是否使用默认上传
     */
    private boolean useDefaultUpload = true;


    /**
     * Sets every field except openBizHost, userPhoneId, phoneId, albumName, notScreenRotation,
     * vibration, useDefaultUpload and curInstanceBean. Those keep their field defaults until the
     * matching setter runs. userId is stored as uid. A null fps replaces the 30 default with null.
     */
    public SdkInitParam(CallType callType, String openApiHost, String appNo, Integer instanceGroupNo, String instanceNo, String userId,
                        Integer width, Integer height, Integer bitrate,Integer fps,
                        String tmpAccessKey, String tmpAccessSecretKey, SdkInitCallBack loadCallBack,String logFilePath,CustomizedFlowView sdkView,Integer onlineDuration,String instanceName, boolean debug) {
        this.callType = callType;
        this.openApiHost = openApiHost;
        this.appNo = appNo;
        this.instanceGroupNo = instanceGroupNo;
        this.instanceNo = instanceNo;
        this.uid = userId;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.fps = fps;
        this.tmpAccessKey = tmpAccessKey;
        this.tmpAccessSecretKey = tmpAccessSecretKey;
        this.loadCallBack = loadCallBack;
        this.logFilePath = logFilePath;
        this.sdkView=sdkView;
        this.onlineDuration = onlineDuration;
        this.instanceName = instanceName;
        this.debug = debug;
    }

    public CallType getCallType() {
        return callType;
    }

    public boolean isUseDefaultUpload() {
        return useDefaultUpload;
    }

    public void setUseDefaultUpload(boolean useDefaultUpload) {
        this.useDefaultUpload = useDefaultUpload;
    }

    public boolean isVibration() {
        return vibration;
    }

    public void setVibration(boolean vibration) {
        this.vibration = vibration;
    }

    public String getOpenBizHost() {
        return openBizHost;
    }

    public void setOpenBizHost(String openBizHost) {
        this.openBizHost = openBizHost;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public Integer getOnlineDuration() {
        return onlineDuration;
    }

    public CustomizedFlowView getSdkView() {
        return sdkView;
    }

    public void setSdkView(CustomizedFlowView sdkView) {
        this.sdkView = sdkView;
    }

    public InstanceBean getCurInstanceBean() {
        return curInstanceBean;
    }

    public void setCurInstanceBean(InstanceBean curInstanceBean) {
        this.curInstanceBean = curInstanceBean;
    }

    public String getLogFilePath() {
        return logFilePath;
    }

    public void setLogFilePath(String logFilePath) {
        this.logFilePath = logFilePath;
    }

    public String getOpenApiHost() {
        return openApiHost;
    }

    public void setOpenApiHost(String openApiHost) {
        this.openApiHost = openApiHost;
    }

    public String getAppNo() {
        return appNo;
    }

    @Deprecated
    public void setAppNo(String appNo) {
        this.appNo = appNo;
    }

    public Integer getInstanceGroupNo() {
        return instanceGroupNo;
    }

    public void setInstanceGroupNo(Integer instanceGroupNo) {
        this.instanceGroupNo = instanceGroupNo;
    }

    public long getUserPhoneId() {
        return userPhoneId;
    }

    public void setUserPhoneId(long userPhoneId) {
        this.userPhoneId = userPhoneId;
    }

    public long getPhoneId() {
        return phoneId;
    }

    public void setPhoneId(long phoneId) {
        this.phoneId = phoneId;
    }
    /**
     * The prefix is added on every call, so albumName "trip" reads as "MyAlbums/trip", and an
     * unset name reads as "MyAlbums/null" by string concatenation.
     */
    public String getAlbumName() {
        return "MyAlbums/"+albumName;
    }
    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }
    public String getInstanceNo() {
        return instanceNo;
    }

    public void setInstanceNo(String instanceNo) {
        this.instanceNo = instanceNo;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getBitrate() {
        return bitrate;
    }

    public void setBitrate(Integer bitrate) {
        this.bitrate = bitrate;
    }

    public Integer getFps() {
        return fps;
    }

    public void setFps(Integer fps) {
        this.fps = fps;
    }

    /**
     * Takes a primitive int, which is autoboxed on store. Unlike the Integer getter, this setter
     * therefore cannot put null back into onlineDuration.
     */
    public void setOnlineDuration(int onlineDuration) {
        this.onlineDuration = onlineDuration;
    }

    public void setCallType(CallType callType) {
        this.callType = callType;
    }

    public String getTmpAccessKey() {
        return tmpAccessKey;
    }

    public void setTmpAccessKey(String tmpAccessKey) {
        this.tmpAccessKey = tmpAccessKey;
    }

    public String getTmpAccessSecretKey() {
        return tmpAccessSecretKey;
    }

    public void setTmpAccessSecretKey(String tmpAccessSecretKey) {
        this.tmpAccessSecretKey = tmpAccessSecretKey;
    }

    public SdkInitCallBack getLoadCallBack() {
        return loadCallBack;
    }

    public void setLoadCallBack(SdkInitCallBack loadCallBack) {
        this.loadCallBack = loadCallBack;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isNotScreenRotation() {
        return notScreenRotation;
    }

    public void setNotScreenRotation(boolean notScreenRotation) {
        this.notScreenRotation = notScreenRotation;
    }

    /**
     * The builder's constructor is package-private, so callers outside this package obtain a
     * builder through this method.
     */
    public static SdkInitParamBuild builder() {
        return new SdkInitParamBuild();
    }

    /**
     * Collects values through chained methods and checks none of them. Fields can be set in any
     * order before build().
     */
    public static class SdkInitParamBuild {
        private String openApiHost;
        private String appNo;
        private Integer instanceGroupNo;
        private String instanceNo;
        private String uid;
        private long phoneId;
        /**
         * Stream defaults used when the caller sets nothing: 720x1280 at bitrate 2048 and 30 fps.
         */
        private Integer width = 720;
        private Integer height = 1280;
        private String openBizHost;
        private Integer bitrate = 2048;
        private Integer fps = 30;
        private boolean notScreenRotation = false;
        private SdkInitCallBack loadCallBack;
        private String logFilePath;
        private CustomizedFlowView sdkView;
        private String instanceName;
        private boolean debug = false;
        private long userPhoneId;
        private String albumName;
        private boolean useDefaultUpload = true;

        SdkInitParamBuild() {
        }

        /**
         * Creates a new SdkInitParam on each call, so one builder can produce several independent
         * objects. The temporary keys and onlineDuration are passed as null. vibration and
         * curInstanceBean keep the SdkInitParam defaults, true and null, because the builder has
         * no fields for them.
         */
        public SdkInitParam build() {
            SdkInitParam sdkInitParam = new SdkInitParam(CallType.CALL_TYPE_CLOUD_PHONE,this.openApiHost,this.appNo,this.instanceGroupNo,this.instanceNo,this.uid,this.width,this.height,this.bitrate,this.fps,null,null,this.loadCallBack,this.logFilePath,this.sdkView,null,this.instanceName, this.debug);
            // These values are not constructor parameters, so they are applied through setters
            // once the object exists.
            sdkInitParam.setNotScreenRotation(this.notScreenRotation);
            sdkInitParam.setOpenBizHost(openBizHost);
            sdkInitParam.setUseDefaultUpload(useDefaultUpload);
            sdkInitParam.setUserPhoneId(this.userPhoneId);
            // The raw name is passed on; the MyAlbums/ prefix appears only through getAlbumName.
            sdkInitParam.setAlbumName(this.albumName);
            sdkInitParam.setPhoneId(this.phoneId);
            return sdkInitParam;
        }

        /**
         * Copies from the given param, not from this builder's own fields. callType resets to
         * CALL_TYPE_CLOUD_PHONE. The temporary keys and onlineDuration are not carried over, so
         * they fall back to null. A null
         * argument throws NullPointerException.
         */
        public SdkInitParam build(SdkInitParam sdkInitParam) {
            // Reads the source's private fields directly, which the nested class is allowed to do.
            // Any null width, height, bitrate or fps in the source is copied as null, because the
            // builder's defaults are not used here.
            SdkInitParam sdkInitParamNew = new SdkInitParam(CallType.CALL_TYPE_CLOUD_PHONE,sdkInitParam.openApiHost,sdkInitParam.appNo,sdkInitParam.instanceGroupNo,sdkInitParam.instanceNo,sdkInitParam.uid,sdkInitParam.width,sdkInitParam.height,sdkInitParam.bitrate,sdkInitParam.fps,null,null,sdkInitParam.loadCallBack,sdkInitParam.logFilePath,sdkInitParam.sdkView,null,sdkInitParam.instanceName, sdkInitParam.debug);
            sdkInitParamNew.setNotScreenRotation(sdkInitParam.notScreenRotation);
            sdkInitParamNew.setOpenBizHost(sdkInitParam.openBizHost);
            sdkInitParamNew.setUseDefaultUpload(sdkInitParam.useDefaultUpload);
            sdkInitParamNew.setUserPhoneId(sdkInitParam.userPhoneId);
            sdkInitParamNew.setPhoneId(sdkInitParam.phoneId);
            // Copying the field rather than calling getAlbumName keeps the prefix from doubling.
            // "trip" stays "trip" and does not become "MyAlbums/MyAlbums/trip" on the next read.
            sdkInitParamNew.setAlbumName(sdkInitParam.albumName);
            // vibration and curInstanceBean are carried over here, whereas build() with no
            // argument leaves both at their defaults.
            sdkInitParamNew.setVibration(sdkInitParam.vibration);
            sdkInitParamNew.setCurInstanceBean(sdkInitParam.curInstanceBean);
            return sdkInitParamNew;
        }

        /**
         * Each builder method stores its argument as given, null included, and returns this for
         * chaining. A later call for the same field overwrites the earlier value.
         */
        public SdkInitParamBuild useDefaultUpload(boolean useDefaultUpload) {
            this.useDefaultUpload = useDefaultUpload;
            return this;
        }

        public SdkInitParamBuild instanceName(String instanceName) {
            this.instanceName = instanceName;
            return this;
        }

        public SdkInitParamBuild debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public SdkInitParamBuild sdkView(CustomizedFlowView sdkView) {
            this.sdkView = sdkView;
            return this;
        }

        public SdkInitParamBuild openApiHost(String openApiHost) {
            this.openApiHost = openApiHost;
            return this;
        }

        public SdkInitParamBuild openBizHost(String openBizHost) {
            this.openBizHost = openBizHost;
            return this;
        }

        public SdkInitParamBuild appNo(String appNo) {
            this.appNo = appNo;
            return this;
        }


        public SdkInitParamBuild instanceGroupNo(Integer instanceGroupNo) {
            this.instanceGroupNo = instanceGroupNo;
            return this;
    }
        public SdkInitParamBuild userPhoneId(long userPhoneId) {
            this.userPhoneId = userPhoneId;
            return this;
        }

        public SdkInitParamBuild phoneId(long phoneId) {
            this.phoneId = phoneId;
            return this;
        }

        public SdkInitParamBuild albumName(String albumName) {
            this.albumName = albumName;
            return this;
        }

        public SdkInitParamBuild instanceNo(String instanceNo) {
            this.instanceNo = instanceNo;
            return this;
        }

        public SdkInitParamBuild uid(String uid) {
            this.uid = uid;
            return this;
        }

        /**
         * Passing null here, or to height, bitrate or fps, replaces the builder default, and that
         * null reaches the built SdkInitParam unchanged.
         */
        public SdkInitParamBuild width(Integer width) {
            this.width = width;
            return this;
        }

        public SdkInitParamBuild height(Integer height) {
            this.height = height;
            return this;
        }

        public SdkInitParamBuild bitrate(Integer bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public SdkInitParamBuild fps(Integer fps) {
            this.fps = fps;
            return this;
        }

        public SdkInitParamBuild notScreenRotation(boolean notScreenRotation) {
            this.notScreenRotation = notScreenRotation;
            return this;
        }

        public SdkInitParamBuild loadCallBack(SdkInitCallBack loadCallBack) {
            this.loadCallBack = loadCallBack;
            return this;
        }

        public SdkInitParamBuild logFilePath(String logFilePath) {
            this.logFilePath = logFilePath;
            return this;
        }
    }
}
