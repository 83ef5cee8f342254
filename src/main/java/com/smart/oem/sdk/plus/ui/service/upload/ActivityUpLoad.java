/*
 * Runs one app upload-and-install job as a chain of steps on a background HandlerThread, reporting
 * progress, errors and the end of the job through UploadListener. doUpload checks its arguments,
 * starts a fresh thread and posts CHECK_APP, and each step posts the message for the step after
 * it. The chain goes from CHECK_APP either straight to INSTALL, when the check returns stored file
 * and icon paths, or through GET_CONF, UPLOAD_FILE, UPLOAD_FINISH and UPLOAD_ICON to INSTALL.
 * Steps share state through instance fields: the app info, the target instance numbers, the upload
 * configuration and the paths from the check. The cancel flag is read before each queued step, and
 * the finish flag stops a second chain from starting while one runs. getInstance builds the object
 * once per process, and getUserInstances is a separate paged query through the same service.
 */
package com.smart.oem.sdk.plus.ui.service.upload;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.smart.oem.sdk.plus.ui.application.CommonService;
import com.smart.oem.sdk.plus.ui.application.form.Page;
import com.smart.oem.sdk.plus.ui.bean.AppInfo;
import com.smart.oem.sdk.plus.ui.bo.CheckAppBO;
import com.smart.oem.sdk.plus.ui.bo.FileUpConfBO;
import com.smart.oem.sdk.plus.ui.bo.FileUploadBO;
import com.smart.oem.sdk.plus.ui.bo.QryUserInstanceBO;
import com.smart.oem.sdk.plus.ui.exception.BizError;
import com.smart.oem.sdk.plus.ui.exception.SdkError;
import com.smart.oem.sdk.plus.ui.exception.SdkPlusException;
import com.smart.oem.sdk.plus.ui.remote.CallBack;
import com.smart.oem.sdk.plus.ui.remote.rsp.FileCheckRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.FileUpConfRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.FileUploadRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.QryUserInstanceRsp;
import com.smart.oem.sdk.plus.ui.service.UpProgressListener;
import com.smart.oem.sdk.plus.ui.utils.LogKit;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用本地安装
 *
 */
public class ActivityUpLoad {

    /**
     * Shared object, built under lock by the first getInstance call.
     */
    private static ActivityUpLoad instance;

    /**
     * Job id supplied by the caller and passed back through listener.finish when the chain ends or
     * is cancelled.
     */
    private long id;

    /**
     * Zero-length array used as the monitor object for getInstance.
     */
    private final static byte[] lock = new byte[0];

    /**
     * 名单检查
     */
    public static final int CONSTANT_CHECK_APP = 1;

    /**
     * 获取配置
     */
    public static final int CONSTANT_GET_CONF = 2;

    /**
     * 上传文件
     */
    public static final int CONSTANT_UPLOAD_FILE = 3;

    /**
     * 通知上传完成
     */
    public static final int CONSTANT_UPLOAD_FINISH = 4;

    /**
     * Message code for uploading the icon after the finish notification succeeds.
     */
    public static final int CONSTANT_UPLOAD_ICON = 5;

    /**
     * Message code handled by uploadToInstance.
     */
    public static final int CONSTANT_UPLOAD_INSTANCE = 6;

    /**
     * Message code for the final install request; after it runs the handler marks the chain
     * finished.
     */
    public static final int CONSTANT_INSTALL = 7;

    /**
     * Bound to mHandlerThread's looper; every step runs on it and posts the next step through it.
     * doUpload replaces it each time it starts a chain.
     */
    private UploadHandler uploadHandler;

    /**
     * Thread of the current chain; doUpload quits the previous one before it starts a new one.
     */
    private HandlerThread mHandlerThread;

    /**
     * True while no upload chain is running. doUpload refuses to start while this is false.
     * Cleared when a chain starts, and set again by cancel(), release() and the INSTALL step.
     */
    private boolean finish = true;

    /**
     * Listener of the latest doUpload call; the steps and cancel() report through it.
     */
    private UploadListener listener;

    private AppInfo appInfo;

    /**
     * Target instance numbers sent with the install request.
     */
    private String[] instanceNos;

    /**
     * Upload configuration from GET_CONF, read by UPLOAD_FILE, UPLOAD_FINISH, UPLOAD_ICON and
     * INSTALL. doCheckApp sets it to null when the check already supplies the paths, which makes
     * install use checkFilePath and checkFileIconPath.
     */
    private FileUpConfRsp fileUpConfRsp;

    /**
     * File path returned by the app check; install uses it when fileUpConfRsp is null.
     */
    private String checkFilePath;

    private String checkFileIconPath;

    /**
     * Remote service client. It stays null if the constructor rejected an argument or the
     * CommonService constructor threw; doCheckApp then reports an error and cancels.
     */
    private CommonService commonService;

    /**
     * User id sent with getUserInstances queries.
     */
    private String uid;

    /**
     * Checked by UploadHandler before each step. Once set, the next queued message is reported as
     * cancelled instead of being run. release() and doUpload clear it.
     */
    private boolean cancel = false;

    /**
     * Maps each message code to a step and a readable title; the handler uses it to tell the
     * listener which step was cancelled.
     */
    public enum  UploadTask {
        CHECK_APP(CONSTANT_CHECK_APP, "名单检查"),

        GET_CONF(CONSTANT_GET_CONF, "获取上传配置"),

        UPLOAD_FILE(CONSTANT_UPLOAD_FILE, "上传文件"),

        UPLOAD_FINISH(CONSTANT_UPLOAD_FINISH, "文件上传完成通知"),

        UPLOAD_ICON(CONSTANT_UPLOAD_ICON, "上传图标"),

        UPLOAD_INSTANCE(CONSTANT_UPLOAD_INSTANCE, "上传到云机"),
        INSTALL(CONSTANT_INSTALL, "安装");


        private int code;
        private String title;

        UploadTask(int code, String title) {
            this.code = code;
            this.title = title;
        }

        public int getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Linear search over the values; a code that matches no step, such as 0, returns null.
         */
        public static UploadTask getUploadTask(int code) {
            for (UploadTask uploadTask : UploadTask.values()) {
                if (uploadTask.code == code) {
                    return uploadTask;
                }
            }
            return null;
        }
    }

    private ActivityUpLoad() {
    }

    /**
     * The arguments are checked in order and only the first blank one is logged, since no
     * listener exists yet. On a blank argument, or if construction throws, commonService stays
     * null.
     */
    private ActivityUpLoad(String apiHost, String accessKey, String accessSecretKey,
                           String uid) {
        // Stored before the checks below, so it is kept even when a later argument is blank.
        this.uid = uid;
        if (StrKit.isBlank(apiHost)) {
            LogKit.d(ActivityUpLoad.class, "{}-{}", BizError.SDK_6_05_08_001.getCode(), BizError.SDK_6_05_08_001.getMessage("服务地址"));
        } else if (StrKit.isBlank(accessKey)) {
            LogKit.d(ActivityUpLoad.class, "{}-{}", BizError.SDK_6_05_08_001.getCode(), BizError.SDK_6_05_08_001.getMessage("accessKey"));
        } else if (StrKit.isBlank(accessSecretKey)) {
            LogKit.d(ActivityUpLoad.class, "{}-{}", BizError.SDK_6_05_08_001.getCode(), BizError.SDK_6_05_08_001.getMessage("accessSecretKey"));
        }else if(StrKit.isBlank(uid)){
            LogKit.d(ActivityUpLoad.class, "{}-{}", BizError.SDK_6_05_08_001.getCode(), BizError.SDK_6_05_08_001.getMessage("用户编号"));
        }else {
            try {
                commonService = new CommonService(apiHost, accessKey, accessSecretKey, uid, true);
            } catch (Exception e) {
                LogKit.d(ActivityUpLoad.class, "{}-{}", BizError.SDK_6_05_05_015.getCode(), BizError.SDK_6_05_05_015.getMessage("文件上传服务") + "-" + e.getMessage());
            }
        }
    }

    /**
     * The first call builds the shared object from the given arguments; later calls return it.
     */
    public static ActivityUpLoad getInstance(String apiHost, String accessKey, String accessSecretKey,
                                             String uid) {
        // Synchronizing on lock stops two threads from each building an instance. Arguments passed
        // on later calls are ignored, even if they differ.
        synchronized (lock) {
            if (instance == null) {
                instance = new ActivityUpLoad(apiHost, accessKey, accessSecretKey, uid);
            }
            return instance;
        }
    }

    /**
     * Starts a new chain. The checks run in this order: a null listener only logs, then empty
     * instanceNos, then a null appInfo, each reported and followed by cancel(); then a call while
     * a chain is still running (finish false) reports a busy error without calling cancel(). With
     * a null listener, cancel() makes no listener call, because the listener field has just been
     * set to null.
     */
    public void doUpload(long id, String[] instanceNos, AppInfo appInfo, UploadListener uploadListener) {
        this.id = id;
        this.instanceNos = instanceNos;
        this.listener = uploadListener;
        if (uploadListener == null) {
            LogKit.d(ActivityUpLoad.class, "{}-{}", BizError.SDK_6_05_05_015.getCode(), BizError.SDK_6_05_05_015.getMessage("上传组件"));
            cancel();
            return;
        }
        if (instanceNos == null || instanceNos.length == 0) {
            uploadListener.error(BizError.SDK_6_05_08_001.getCode(), BizError.SDK_6_05_08_001.getMessage("实例编号"));
            cancel();
            return;
        }
        this.appInfo = appInfo;
        if (appInfo == null) {
            uploadListener.error(BizError.SDK_6_05_08_001.getCode(), BizError.SDK_6_05_08_001.getMessage("APP信息"));
            cancel();
            return;
        }
        if (!finish) {
            uploadListener.error(BizError.SDK_6_05_05_014.getCode(), BizError.SDK_6_05_05_014.getMessage());
            return;
        }
        // quit() stops the old looper and drops the messages still queued on it before a new
        // thread is created.
        if (mHandlerThread != null) {
            mHandlerThread.quit();
        }
        mHandlerThread = new HandlerThread("ActivityUpLoad");
        mHandlerThread.start();
        uploadHandler = new UploadHandler(uploadListener, this, mHandlerThread.getLooper());
        // Both flags are reset only after every check passes; clearing cancel lets the handler run
        // steps again after an earlier cancel.
        finish = false;
        cancel = false;
        Message message = uploadHandler.obtainMessage();
        message.what = UploadTask.CHECK_APP.code;
        uploadHandler.sendMessage(message);

    }

    /**
     * Result callback for getUserInstances: success receives the page, error receives a code and a
     * message.
     */
    public interface qryCallBack<T> {
        void success(T t);

        void error(int code, String msg);
    }

    /**
     * Sends pageNo, pageSize and the stored uid to qryUserInstance and builds the result in the
     * async callback. The page counters are copied as longs, and each row becomes a UserInstance
     * that holds its instance number. The upload chain and its flags are not involved.
     */
    public void getUserInstances(int pageNo, int pageSize, final qryCallBack<Page<UserInstance>> callBack){

        QryUserInstanceBO qryUserInstanceBO = new QryUserInstanceBO();
        qryUserInstanceBO.setPageNo(pageNo);
        qryUserInstanceBO.setPageSize(pageSize);
        qryUserInstanceBO.setUserId(uid);
        commonService.qryUserInstance(qryUserInstanceBO, new CallBack<QryUserInstanceRsp>() {
            @Override
            public void onSuccess(QryUserInstanceRsp qryUserInstanceRsp) {
                Page<UserInstance> page = new Page<UserInstance>();
                page.setPageNo((long) qryUserInstanceRsp.getData().getPageNo());
                page.setPageSzie((long) qryUserInstanceRsp.getData().getPageSize());
                page.setTotalPage((long) qryUserInstanceRsp.getData().getTotalPage());
                page.setTotal((long) qryUserInstanceRsp.getData().getTotal());

                List<QryUserInstanceRsp.PageData> pageData = qryUserInstanceRsp.getData().getPageData();
                List<UserInstance> instances = new ArrayList<>();

                for (QryUserInstanceRsp.PageData data : pageData) {
                    instances.add(new UserInstance(data.getInstanceNo()));
                }
                page.setData(instances);
                callBack.success(page);
            }

            @Override
            public void onFail(String s) {
                // The remote failure text s is appended after a comma to the SDK error message.
                callBack.error(SdkError.SDK_6_05_02_004.getCode(), SdkError.SDK_6_05_02_004.getMessage("获取用户实例") + "," + s);
            }
        });
    }

    /**
     * Sets cancel so that the handler reports the next queued step as cancelled instead of running
     * it. Sets finish so that a new doUpload may start, and tells the listener that this job id
     * has ended. A step that is already running is not interrupted and completes first.
     */
    public void cancel() {
        cancel = true;
        finish = true;
        if (listener != null) {
            listener.finish(id);
        }
    }

    public boolean isFinish() {
        return finish;
    }


    /**
     * Removes the pending messages and quits the looper, which ends the HandlerThread. cancel is
     * reset so that a later doUpload starts without the flag set. Unlike cancel(), it does not
     * notify the listener.
     */
    public boolean release() {
        cancel = false;
        finish = true;
        uploadHandler.removeCallbacksAndMessages(null);
        uploadHandler.getLooper().quit();
        return true;
    }


    /**
     * Asks the service whether this package and MD5 pass the check, reporting progress as step 1
     * of 2 before the call and 2 of 2 after it. A failed safety check cancels. When the server
     * returns both a file path and an icon path, the upload steps are skipped and INSTALL is
     * posted; otherwise GET_CONF follows. Any exception, including one thrown while reading the
     * response, is reported as an app-check error and cancels.
     */
    private void doCheckApp() {
        listener.progress(UploadTask.CHECK_APP, 2, 1);
        CheckAppBO checkAppBO = new CheckAppBO();
        checkAppBO.setMd5(appInfo.getFileMd5());
        checkAppBO.setAppPackage(appInfo.getPackageName());
        try {
            if (commonService != null) {
                FileCheckRsp rsp = commonService.checkApp(checkAppBO);
                listener.progress(UploadTask.CHECK_APP, 2, 2);
                if (rsp.getCode() == 0) {
                    // cancel may have been set while the blocking checkApp call ran; in that case
                    // no next step is posted.
                    if (!cancel) {
                        if (!rsp.getData().isSafeCheck()) {
                            // cancel() runs first, so the listener receives finish(id) before
                            // cancelled and error.
                            cancel();
                            listener.cancelled(UploadTask.CHECK_APP);
                            listener.error(rsp.getCode(), rsp.getMsg());
                        } else if (!StrKit.isBlankOrUndefined(rsp.getData().getFileIconPath())
                                && !StrKit.isBlankOrUndefined(rsp.getData().getFilePath())) {
                            // Setting the configuration to null makes install take the paths from
                            // the check.
                            fileUpConfRsp = null;
                            checkFilePath = rsp.getData().getFilePath();
                            checkFileIconPath = rsp.getData().getFileIconPath();
                            Message message = uploadHandler.obtainMessage();
                            message.what = UploadTask.INSTALL.code;
                            uploadHandler.sendMessage(message);
                        } else {
                            Message message = uploadHandler.obtainMessage();
                            message.what = UploadTask.GET_CONF.code;
                            uploadHandler.sendMessage(message);
                        }
                    } else {
                        listener.cancelled(UploadTask.CHECK_APP);
                    }

                } else {
                    listener.error(rsp.getCode(), rsp.getMsg());
                    cancel();
                }
            } else {
                listener.error(BizError.SDK_6_05_05_015.getCode(), BizError.SDK_6_05_05_015.getMessage("文件上传服务"));
                cancel();
            }
        } catch (Exception e) {
            listener.error(SdkError.SDK_6_05_02_004.getCode(), SdkError.SDK_6_05_02_004.getMessage("应用检查"));
            cancel();
        }

    }

    /**
     * Stores the response in fileUpConfRsp, which later steps read. An IOException is reported to
     * the listener and cancels the upload.
     */
    private void getConfig() {
        // Blocking call on the handler thread. Code 0 posts UPLOAD_FILE; any other code cancels
        // and then reports both error and cancelled.
        listener.progress(UploadTask.GET_CONF, 2, 1);
        FileUpConfBO fileUpConfBO = new FileUpConfBO();
        fileUpConfBO.setMd5(appInfo.getFileMd5());
        fileUpConfBO.setIconMd5(appInfo.getIconMd5());
        fileUpConfBO.setFileName(appInfo.getName());
        try {
            fileUpConfRsp = commonService.fileUpConf(fileUpConfBO);
            listener.progress(UploadTask.GET_CONF, 2, 2);
            if (fileUpConfRsp.getCode() == 0) {
                Message message = uploadHandler.obtainMessage();
                message.what = UploadTask.UPLOAD_FILE.code;
                uploadHandler.sendMessage(message);
            } else {
                cancel();
                listener.error(fileUpConfRsp.getCode(), fileUpConfRsp.getMsg());
                listener.cancelled(UploadTask.GET_CONF);
            }
        } catch (IOException e) {
            listener.error(SdkError.SDK_6_05_02_004.getCode(), SdkError.SDK_6_05_02_004.getMessage(UploadTask.GET_CONF.getTitle()));
            cancel();
        }
    }

    /**
     * Uploads the app file in parts through uploadPart; the value that call returns is only
     * logged. The progress callback passes the part count and the number of parts done to the
     * listener, collects the part tags, and posts UPLOAD_FINISH once every part is done. A part
     * failure reports the exception's code and message and cancels.
     */
    private void doUploadFile() {
        //上传APP
        if (fileUpConfRsp.getCode() == 0) {
            FileUpConfRsp.RspData rspData = fileUpConfRsp.getData();
            LogKit.d(this.getClass(), "文件上传：服务：{}上传配置内容：{},{}", commonService == null ? "null" : "not null", StrKit.toStringOrNull(rspData), StrKit.toStringOrNull(appInfo));
            if (commonService != null) {
                // A StringBuffer is used because the anonymous listener must append to the same
                // object across its calls.
                final StringBuffer tags = new StringBuffer();
                LogKit.d(ActivityUpLoad.class, "上传完成，分片标识={}",commonService.uploadPart(rspData, appInfo.getPath(), new UpProgressListener() {
                    @Override
                    public void transferred(long subPackage, long complete, String tag) {
                        tags.append(tag);
                        listener.progress(UploadTask.UPLOAD_FILE, subPackage, complete);
                        LogKit.d(ActivityUpLoad.class,"上传中，分片总数={}，当前完成分片={},tag={}",subPackage,complete,tag);
                        // Example: with three parts tagged a, b and c, the third call sees 3 == 3
                        // and posts "a,b,c", because each comma is appended after this check.
                        if (subPackage == complete) {
                            Message message = uploadHandler.obtainMessage();
                            message.what = UploadTask.UPLOAD_FINISH.code;
                            message.obj = tags.toString();
                            uploadHandler.sendMessage(message);
                        }
                        tags.append(",");
                    }

                    @Override
                    public void exception(int total, int partNumber, SdkPlusException e) {
                        listener.error(e.getCode(), e.getMessage());
                        cancel();
                    }
                }));
            }
        }
    }

    /**
     * Uploads the icon to the URL and token from the configuration. A status other than 200, or an
     * SdkPlusException, is reported as an error but does not cancel: the finally block posts
     * INSTALL whether or not the icon upload succeeded.
     */
    private void doUploadIcon() {
        FileUpConfRsp.RspData rspData = fileUpConfRsp.getData();
        try {
            listener.progress(UploadTask.UPLOAD_ICON, 2, 1);
            int code = commonService.upload(appInfo.getIconUri(), rspData.getUploadConfig().getUploadIconConfig().getUrl()
                    , rspData.getUploadConfig().getUploadIconConfig().getToken());
            if(code != 200){
                listener.error(code,"应用图标上传异常");
            }else {
                listener.progress(UploadTask.UPLOAD_ICON, 2, 2);
            }
        } catch (SdkPlusException e) {
            listener.error(e.getCode(), e.getMessage());
        }finally {
            Message message = uploadHandler.obtainMessage();
            message.what = UploadTask.INSTALL.code;
            uploadHandler.sendMessage(message);
        }
    }

    //安装
    private void install(){
        // Sends the install request with the target instances and the file paths. A failed
        // response or an IOException is reported without calling cancel(); finish is still set,
        // and the handler then ends the chain.
        listener.progress(UploadTask.INSTALL, 2, 1);
        // Null when doCheckApp skipped GET_CONF; the paths from the check are used instead.
        FileUpConfRsp.RspData rspData = fileUpConfRsp == null ? null : fileUpConfRsp.getData();
        FileUploadBO fileUploadBO = new FileUploadBO();
        fileUploadBO.setInstanceNos(instanceNos);
        fileUploadBO.setFileName(appInfo.getName());
        fileUploadBO.setFilePath(rspData == null ? checkFilePath : rspData.getFilePath());
        fileUploadBO.setFileIconPath(rspData == null ? checkFileIconPath : rspData.getFileIconPath());
        fileUploadBO.setMd5(appInfo.getFileMd5());
        try {
            FileUploadRsp fileUploadRsp = commonService.fileUpload(fileUploadBO);
            listener.progress(UploadTask.INSTALL, 2,2);
            if (fileUploadRsp.getCode() == 0) {
                listener.success();
            } else {
                listener.error(fileUploadRsp.getCode(), fileUploadRsp.getMsg());
            }
        } catch (IOException e) {
            listener.error(BizError.SDK_6_05_05_007.getCode(), BizError.SDK_6_05_05_007.getMessage("安装失败"));
        }finally {
            // Set whether or not the request succeeded, so a new doUpload can start.
            finish = true;
        }

    }

    //文件上传完成
    private void uploadFinish(String tags) {
        // Notifies the upload platform that all parts are in, passing the comma-joined part tags.
        // A code above 0 moves on to UPLOAD_ICON; 0 or a negative code reports an error and
        // cancels.
        listener.progress(UploadTask.UPLOAD_FINISH, 2, 1);
        int code = commonService.uploadFinish(fileUpConfRsp.getData().getPlatForm(),fileUpConfRsp.getData().getUploadConfig().getUploadFinishConfig().getUrl()
                , fileUpConfRsp.getData().getUploadConfig().getUploadFinishConfig().getToken(), tags);
        listener.progress(UploadTask.UPLOAD_FINISH,2,2);
        if (code > 0) {
            Message message = uploadHandler.obtainMessage();
            message.what = UploadTask.UPLOAD_ICON.code;
            uploadHandler.sendMessage(message);
        } else {
            listener.error(BizError.SDK_6_05_05_007.getCode(), BizError.SDK_6_05_05_007.getMessage("上传完成通知失败"));
            cancel();
        }
    }

    /**
     * Sends the install request with the configuration's file and icon paths. Code 0 posts
     * UPLOAD_FINISH; any other code reports the error and cancels.
     */
    private void uploadToInstance(){
        FileUpConfRsp.RspData rspData = fileUpConfRsp.getData();
        FileUploadBO fileUploadBO = new FileUploadBO();
        fileUploadBO.setInstanceNos(instanceNos);
        fileUploadBO.setFileName(appInfo.getName());
        fileUploadBO.setFilePath(rspData.getFilePath());
        fileUploadBO.setFileIconPath(rspData.getFileIconPath());
        fileUploadBO.setMd5(appInfo.getFileMd5());
        try {
            listener.progress(UploadTask.UPLOAD_FINISH,1,1);
            FileUploadRsp fileUploadRsp = commonService.fileUpload(fileUploadBO);
            if (fileUploadRsp.getCode() == 0) {
                listener.progress(UploadTask.UPLOAD_FINISH,1,2);
                Message message = uploadHandler.obtainMessage();
                message.what = UploadTask.UPLOAD_FINISH.code;
                uploadHandler.sendMessage(message);
            } else {
                listener.error(fileUploadRsp.getCode(), fileUploadRsp.getMsg());
                cancel();
            }
        } catch (IOException e) {
            listener.error(BizError.SDK_6_05_05_007.getCode(), BizError.SDK_6_05_05_007.getMessage("安装失败"));
        }
    }

    /**
     * Runs each step on the upload thread's looper. The looper handles one message at a time, so
     * steps never overlap, and each step reads the fields the previous one left.
     */
    class UploadHandler extends Handler {
        private UploadListener listener;

        private ActivityUpLoad activityUpLoad;

        UploadHandler(UploadListener uploadListener, ActivityUpLoad activityUpLoad, Looper looper) {
            super(looper);
            this.listener = uploadListener;
            this.activityUpLoad = activityUpLoad;
        }

        @Override
        public void handleMessage(Message msg) {
            // When cancel is set, the queued step is not run: the listener gets cancelled for that
            // step, which is null for an unknown code, and cancel() then reports finish(id) again.
            if (!activityUpLoad.cancel) {
                switch (msg.what) {
                    case CONSTANT_CHECK_APP:
                        LogKit.d(ActivityUpLoad.class, "上传进度-[%s]", "检查上传APP");
                        activityUpLoad.doCheckApp();
                        break;
                    case CONSTANT_GET_CONF:
                        LogKit.d(ActivityUpLoad.class, "上传进度-[%s]", "获取上传配置");
                        activityUpLoad.getConfig();
                        break;
                    case CONSTANT_UPLOAD_FILE:
                        LogKit.d(ActivityUpLoad.class, "上传进度-[%s]", "文件上传");
                        activityUpLoad.doUploadFile();
                        break;
                    case CONSTANT_UPLOAD_FINISH:
                        LogKit.d(ActivityUpLoad.class, "上传进度-[%s]", "文件上传完成");
                        // msg.obj holds the comma-joined part tags posted by doUploadFile.
                        uploadFinish(String.valueOf(msg.obj));
                        break;
                    case CONSTANT_UPLOAD_ICON:
                        LogKit.d(ActivityUpLoad.class, "上传进度-[%s]", "图标上传");
                        activityUpLoad.doUploadIcon();
                        break;
                    case CONSTANT_UPLOAD_INSTANCE:
                        LogKit.d(ActivityUpLoad.class, "上传进度-[%s]", "上传到云机");
                        activityUpLoad.uploadToInstance();
                        break;
                    case CONSTANT_INSTALL:
                        LogKit.d(ActivityUpLoad.class,"上传进度-[%s]","应用安装");
                        activityUpLoad.install();
                        // finish is set here as well as inside install, and listener.finish
                        // reports the job id, which ends the chain.
                        activityUpLoad.finish = true;
                        listener.finish(id);
                        break;
                    default:
                        break;
                }
            } else {
                listener.cancelled(UploadTask.getUploadTask(msg.what));
                activityUpLoad.cancel();
            }
        }
    }

    public interface UploadListener {

        /**
         * Most steps report total 2, with current 1 before their remote call and 2 after it;
         * UPLOAD_FILE reports the part count and the parts completed.
         */
        void progress(UploadTask task, long total, long current);

        void error(int code, String msg);

        void success();

        void cancelled(UploadTask uploadTask);

        /**
         * Receives the id given to doUpload; called by cancel() and after the INSTALL step.
         */
        void finish(long id);
    }
}
