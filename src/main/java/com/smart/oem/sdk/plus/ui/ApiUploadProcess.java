/*
 * Uploads app files for one cloud instance by chaining asynchronous steps: MD5, server precheck,
 * upload authorization, icon upload, package upload, record save and install notice. uploadFiles
 * puts AppInfo items on an unbounded queue, and a loop on a single-thread executor takes them one
 * by one and starts md5Step. Each later step calls the next from inside CommonService callbacks.
 * Per-file state travels in one UploadLogBO that every step fills in, with status 1 to 6 marking
 * the step last reached. Results go to the shared UploadListener, and progress and completion are
 * also pushed as pass-through messages through SdkPlusClient.
 */
package com.smart.oem.sdk.plus.ui;

import com.google.gson.Gson;
import com.smart.oem.sdk.plus.ui.application.CommonService;
import com.smart.oem.sdk.plus.ui.application.SdkPlusClient;
import com.smart.oem.sdk.plus.ui.bean.AppInfo;
import com.smart.oem.sdk.plus.ui.bean.BaseInfo;
import com.smart.oem.sdk.plus.ui.bean.SendTransMsg;
import com.smart.oem.sdk.plus.ui.bo.CheckIdcFileBO;
import com.smart.oem.sdk.plus.ui.bo.FileUpIdcConfBO;
import com.smart.oem.sdk.plus.ui.bo.FileUploadBO;
import com.smart.oem.sdk.plus.ui.bo.UploadLogBO;
import com.smart.oem.sdk.plus.ui.exception.BizError;
import com.smart.oem.sdk.plus.ui.remote.CallBack;
import com.smart.oem.sdk.plus.ui.remote.rsp.CheckIdcFileRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.FileUpIdcConfRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.FileUploadBroadcastRsp;
import com.smart.oem.sdk.plus.ui.service.IdcUpProgressListener;
import com.smart.oem.sdk.plus.ui.service.upload.UploadListener;
import com.smart.oem.sdk.plus.ui.utils.AppKit;
import com.smart.oem.sdk.plus.ui.utils.LogKit;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * API 上传流程
 * 上传接口需要进行以下的关键步骤
 * <p>1、MD5计算</p>
 * <p>2、文件预检</p>
 * <p>3、获取上传授权</p>
 * <p>4、上传图片</p>
 * <p>5、上传安装包</p>
 * <p>6、保存上传记录</p>
 * <p>7、发送安装通知</p>
 */
public class ApiUploadProcess {
    private static final String TAG = "UploadManager";

    /**
     * Zero-length array used only as the monitor that me() synchronizes on.
     */
    private static final byte[] lock = new byte[0];

    /**
     * Created on the first me() call and then returned by every later call.
     */
    private static ApiUploadProcess apiUploadProcess;

    private CommonService commonService;
    private String instanceNo;

    private UploadListener listener;

    // 单一线程Md5计算
    private ExecutorService fixExecutor = Executors.newSingleThreadExecutor();
    private boolean running = true;
    /**
     * Most files one uploadFiles call takes; the queue itself is unbounded, so files of a later
     * call wait behind those still queued.
     */
    private static int MAX_UPLOADING_COUNT = 5; // 单次上传文件数上限
    /**
     * Files waiting for the MD5 loop, shared by every uploadFiles call on the singleton.
     */
    private LinkedBlockingQueue<BaseInfo> uploadingQueue;
    /**
     * Files handed in but not yet processed by md5Step; created lazily as a synchronized list
     * because the caller thread adds to it and the MD5 thread removes from it.
     */
    private List<BaseInfo> files;
    /**
     * Last percentage pushed by notifyProgress, shared by all files.
     */
    int progressCount = 0;

    /**
     * Pool sized to the processor count; used only by the repeating sendTransMsg overload.
     */
    private ExecutorService executor;

    private ApiUploadProcess(){
        uploadingQueue = new LinkedBlockingQueue<>();
        executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    }

    private ApiUploadProcess(CommonService commonService, String instanceNo){
        uploadingQueue = new LinkedBlockingQueue<>();
        executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        this.commonService = commonService;
        this.instanceNo = instanceNo;
    }

    /**
     * 单例实例
     */
    public static ApiUploadProcess me(CommonService commonService, String instanceNo) {
        // Holding the lock makes the null check and the creation atomic, so concurrent first calls
        // still build one instance; arguments of later calls are ignored, so a different service
        // or instance number has no effect once the instance exists.
        synchronized (lock) {
            if (apiUploadProcess == null) {
                apiUploadProcess = new ApiUploadProcess(commonService, instanceNo);
            }
            return apiUploadProcess;
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Only the listener is dropped; queued files keep being processed, and every callback
        // checks for null, so their results are then not reported.
        listener = null;
    }

    /**
     * Md5计算停止
     */
    public void stop() {
        // The loop checks the flag before each take, so it exits after finishing the current file;
        // a loop already blocked in take waits until another file arrives.
        running = false;
    }

    /**
     * 上传文件
     * @param files 待上传的APP数据
     * @param upProgressListener 文件上传服务执行监听
     * @throws Exception 异常
     */
    public void uploadFiles(List<BaseInfo> files, UploadListener upProgressListener) throws Exception {
        // More than five files per call is rejected.
        if (files != null && files.size() > MAX_UPLOADING_COUNT){
            throw new Exception("批量上传文件最少为一个，最多为５个");
        }

        if (this.files == null){
            this.files = Collections.synchronizedList(new ArrayList<>());
        }
        // Files are recorded before the listener, service and instance checks, so a call that
        // fails those checks still leaves its files in the pending list but never queues them.
        this.files.addAll(files);
        if (upProgressListener == null){
            throw new Exception("请设置回调方法");
        }
        // The latest listener replaces the previous one and receives results for every file still
        // in progress, including files from earlier calls.
        listener = upProgressListener;

        if (commonService == null) {
            throw new Exception("请设置服务参数");
        }

        if (StrKit.isBlank(instanceNo)) {
            throw new Exception("请设置实例编号");
        }

        // Only the files of this call are offered; files from an earlier call are already queued.
        for (BaseInfo info:files) {
            this.uploadingQueue.offer(info);
        }

        // Each call resets the flag and submits another loop; the single-thread executor runs
        // submitted loops one after another, so a new loop starts only when the previous one has
        // exited.
        running = true;
        fixExecutor.execute(() -> {
            while (running) {
                AppInfo info = null;
                try {
                    // Queue elements must be AppInfo instances; any other BaseInfo makes the cast
                    // throw and ends this loop. Interruption is rethrown as RuntimeException,
                    // which also ends the loop.
                    info = (AppInfo) uploadingQueue.take();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                if (info != null){
                    md5Step(info);
                    // Removed once md5Step returns; the steps after the precheck request continue
                    // in callbacks, so the upload may still be running.
                    this.files.remove(info);
                }
            }
        });

    }

    /**
     * MD5计算
     * @param app
     */
    private void md5Step(AppInfo app){
        try{
            LogKit.d(TAG, "MD5计算，name="+app.getName());
            UploadLogBO uploadLogBO = getUploadLogBO(app);
            // A caller-supplied MD5 is reused unless StrKit reports it blank or undefined;
            // otherwise the file at the app's path is hashed on this thread, which holds back the
            // next queued file until hashing finishes.
            if (StrKit.isBlankOrUndefined(app.getFileMd5())){
                uploadLogBO.setFileMd5(AppKit.getAppMd5(app.getPath()));
            } else {
                uploadLogBO.setFileMd5(app.getFileMd5());
            }
            checkFileStep(uploadLogBO);
        }catch (Exception e){
            // Any exception thrown while building the record, hashing or starting the precheck is
            // reported as an MD5 failure, and the chain stops for this file.
            if (listener != null) listener.error(app.getName(), "文件MD5计算失败");
            e.printStackTrace();
        }
    }

    private UploadLogBO getUploadLogBO(AppInfo app){
        UploadLogBO bo = new UploadLogBO();
        // Concatenation turns the version into a string, e.g. 12 becomes "12"; sendTransMsg later
        // parses it back with Integer.parseInt.
        bo.setVersion(app.getVersion() + "");
        bo.setVersionName(app.getVersionName());
        bo.setAppPackage(app.getPackageName());
        bo.setFileSize(app.getSize());
        bo.setName(app.getName());
        bo.setIconPath(app.getIconUri());
        bo.setInstanceNo(this.instanceNo);
        bo.setFilePath(app.getPath());

        return bo;
    }

    /**
     * 文件预检
     * @param bo 上传UploadLogBO
     */
    private void checkFileStep(UploadLogBO bo){
        // Asks the platform whether a file with this instance, package and MD5 already exists; the
        // answer decides how much of the chain still has to run.
        commonService.checkIdcFile(new CheckIdcFileBO(bo.getInstanceNo(), bo.getAppPackage(), bo.getFileMd5()), new CallBack<CheckIdcFileRsp>() {
            @Override
            public void onSuccess(CheckIdcFileRsp rsp) {
                bo.setTryAgain(1);
                // A null response or a non-zero code reports an error and ends the chain here,
                // with status 1.
                if (rsp == null || rsp.getCode() != 0) {
                    if(rsp == null){
                        bo.setMsg("文件上传检查不通过：返回参数异常");
                        if (listener != null) listener.error(bo.getName(), BizError.SDK_6_05_05_016.getMessage("返回参数异常"));
                    }else {
                        bo.setMsg("文件检查异常：" + rsp.getMsg());
                        if (listener != null) listener.error(bo.getName(), BizError.SDK_6_05_05_016.getMessage("文件检查异常："  + rsp.getMsg()));
                    }
                    bo.setStatus(1);
                   return;
                }

                // With code 0 the response data is read without a null check. A non-blank file
                // path means the package is already on the platform; a blank one sends the file
                // through the full upload path.
                if (!StrKit.isBlankOrUndefined(rsp.getData().getFilePath()))
                {
                    // 有平台文件记录,预检通过
                    bo.setPlatformFileRecordId(rsp.getData().getFileStorageRecordId());
                    bo.setMsg("文件检查通过");
                    bo.setStatus(1);
                    // Package present but no icon: the file path is stored, so after authorization
                    // uploadIconStep finds it set and goes straight to saving the record without
                    // uploading the package again.
                    if (StrKit.isBlankOrUndefined(rsp.getData().getFileIconPath())){
                        //获取上传授权
                        bo.setPlatformFilePath(rsp.getData().getFilePath());
                        getConfigStep(bo);
                    }else {
                        // 已经上传图片
                        bo.setPlatformIconPath(rsp.getData().getFileIconPath());
                        bo.setPlatformFilePath(rsp.getData().getFilePath());
                        // Overwrites the storage record id set above with the user upload record
                        // id, which installStep sends on.
                        bo.setPlatformFileRecordId(rsp.getData().getUserUploadFileRecordId());

                        // Package and icon both exist, so record saving is skipped and the install
                        // notice is sent directly; the broadcast and the two 100% messages follow
                        // right after installStep is called, regardless of its result.
                        installStep(bo);
                        fileUploadBroadcast(new String[]{bo.getInstanceNo()}, rsp.getData().getFileIconPath(),
                                bo.getAppPackage(), bo.getName(), bo.getVersion(), bo.getVersionName());
                        // 推送透传 图标完成
                        sendTransMsg(SendTransMsg.TransType.ICON, SendTransMsg.FileType.ICON, bo,100);
                        // 推送透传 文件上传完成
                        sendTransMsg(SendTransMsg.TransType.UPLOADING, SendTransMsg.FileType.APK, bo,100);
                    }
                }else {
                    //获取上传授权
                    bo.setMsg("文件上传");
                    bo.setStatus(1);
                    getConfigStep(bo);
                }
            }

            @Override
            public void onFail(String error) {
                if (listener != null) listener.error(bo.getName(), BizError.SDK_6_05_05_016.getMessage(error));
            }
        });
    }

    /**
     * 广播上传文件
     * @param instanceNos 实例编号
     * @param fileIconPath 图标文件路径
     * @param appPackage 包名
     * @param appName 名称
     * @param versionCode 版本号
     * @param versionName 版本名称
     */
    private void fileUploadBroadcast(String[] instanceNos, String fileIconPath, String appPackage,
                                     String appName, String versionCode, String versionName) {
        // The outcome is only logged; a failed broadcast does not stop or alter the upload chain.
        this.commonService.fileUploadBroadcast(instanceNos, fileIconPath, appPackage, appName,
                versionCode, versionName, new CallBack<FileUploadBroadcastRsp>() {
            @Override
            public void onSuccess(FileUploadBroadcastRsp result) {
                LogKit.i(TAG, "文件上传广播成功");
            }

            @Override
            public void onFail(String error) {
                LogKit.e(TAG, "文件上传广播失败");
            }
        });
    }

    /**
     * 获取上传配置
     * @param bo
     */
    private void getConfigStep(UploadLogBO bo){
        LogKit.d(TAG, "获取上传配置，name="+bo.getName());
        // Authorization is requested for a single upload of business type FILE, keyed by file name
        // and MD5.
        FileUpIdcConfBO bo1 = new FileUpIdcConfBO();
        bo1.setInstanceNo(bo.getInstanceNo());
        bo1.setFileName(bo.getName());
        bo1.setMd5(bo.getFileMd5());
        bo1.setIconMd5(bo.getIconMd5());
        bo1.setFileUploadType("SINGLE_UPLOAD");
        bo1.setBusinessType("FILE");
        getUploadConf(bo1, new CallBack<FileUpIdcConfRsp>() {
            @Override
            public void onSuccess(FileUpIdcConfRsp fileUpIdcConfRsp) {
                // Any failure records status 2 and ends the chain for this file.
                if (fileUpIdcConfRsp == null || fileUpIdcConfRsp.getCode() != 0) {
                    if(fileUpIdcConfRsp == null){
                        bo.setMsg("获取配置异常：参数解析失败");
                        bo.setStatus(2);
                        if (listener != null) listener.error(bo.getName(), BizError.SDK_6_05_05_019.getMessage("配置参数解析失败"));
                    }else {
                        bo.setMsg("获取配置异常：" + fileUpIdcConfRsp.getMsg());
                        bo.setStatus(2);
                        if (listener != null) listener.error(bo.getName(), "获取配置异常：" + fileUpIdcConfRsp.getMsg());
                    }
                    return;
                }

                // When an icon path is already known, the icon step is skipped and the package
                // upload starts with this configuration.
                if (!StrKit.isBlankOrUndefined(bo.getPlatformIconPath())){
                    // 推送透传 图标完成
                    sendTransMsg(SendTransMsg.TransType.ICON, SendTransMsg.FileType.ICON, bo,100);
                    uploadFileStep(bo, fileUpIdcConfRsp);
                } else {
                    // The platform icon path from the configuration is stored before the upload,
                    // so it stays set even if the icon upload then fails.
                    bo.setPlatformIconPath(fileUpIdcConfRsp.getData().getFileIconPath());
                    uploadIconStep(bo, fileUpIdcConfRsp);
                }
            }

            @Override
            public void onFail(String error) {
                bo.setMsg("获取配置异常："+error);
                bo.setStatus(2);
                if (listener != null) listener.error(bo.getName(), BizError.SDK_6_05_05_019.getMessage(error));
            }
        });
    }

    /**
     * 获取上传配置接口调用
     * @param param
     * @param callBack
     */
    private void getUploadConf(FileUpIdcConfBO param, CallBack<FileUpIdcConfRsp> callBack) {
        this.commonService.fileUpIdcConf(param, callBack);
    }

    /**
     * 上传图标
     * @param bo UploadLogBO
     * @param fileUpIdcConfRsp 授权信息
     */
    private void uploadIconStep(UploadLogBO bo, FileUpIdcConfRsp fileUpIdcConfRsp){
        String filePath = fileUpIdcConfRsp.getData().getUploadConfig().getUploadIconConfig().getUrl();
        String token = fileUpIdcConfRsp.getData().getUploadConfig().getUploadIconConfig().getToken();
        fileUpIdcConfRsp.getData().getUploadConfig().getUploadIconConfig().getPlatForm();
        LogKit.d(TAG, "上传ICON，name="+bo.getName());
        // Uploads the local icon from the app's icon URI to the URL, using the token from the icon
        // section of the configuration.
        commonService.upload(bo.getIconPath(), filePath, token, new CommonService.UploadResultCallBack() {
            @Override
            public void result(int code, String msg) {
                LogKit.d(TAG, "上传图标结果="+code);
                if (code != 0) {
                    bo.setMsg("上传图标失败："+msg);
                    bo.setStatus(3);
                    if (listener != null) listener.error(bo.getName(), "上传图标失败：" + msg);
                }else {
                    bo.setMsg("图标上传完成");
                    bo.setStatus(3);
                    bo.setPlatformIconPath(fileUpIdcConfRsp.getData().getFileIconPath());
                    fileUploadBroadcast(new String[]{bo.getInstanceNo()}, fileUpIdcConfRsp.getData().getFileIconPath(),
                            bo.getAppPackage(), bo.getName(), bo.getVersion(), bo.getVersionName());
                }

                // Runs after both success and failure of the icon upload: a blank platform file
                // path means the package still needs uploading; otherwise the record is saved.
                if (StrKit.isBlankOrUndefined(bo.getPlatformFilePath())){
                    // 上传文件
                    uploadFileStep(bo, fileUpIdcConfRsp);
                }else {
                    //保存上传记录
                    saveRecordStep(bo);
                }
            }
        });
    }

    /**
     * 上传文件
     * @param bo UploadLogBO
     */
    private void uploadFileStep(UploadLogBO bo, FileUpIdcConfRsp fileUpConf){
        LogKit.d(TAG, "上传文件，name="+bo.getName());
        uploadFile(fileUpConf, bo.getFilePath(), bo.getName(), new IdcUpProgressListener() {
            @Override
            public void transferred(long num, long size) {
                if (size > 0){
                    // Multiplies before dividing, so 512 of 2048 bytes gives 25; a size of 0
                    // leaves the stored progress unchanged.
                    bo.setProgress((int) (100L * num / size));
                }
                if (listener != null) listener.progress(bo.getName(), size, num);
                // 推送透传 文件上传进度
                notifyProgress(bo,num,size);
            }

            @Override
            public void error(int code, String errMsg) {
                // 推送透传 上传失败
                sendTransMsg(SendTransMsg.TransType.UPLOAD_ERR, SendTransMsg.FileType.APK, bo,100);
                LogKit.e(TAG, "上传文件异常：code=%s, errMsg=%s", code, errMsg);
                // Status 4 with progress reset to 0; the chain ends here and no record is saved.
                bo.setStatus(4);
                bo.setMsg(errMsg);
                bo.setProgress(0);
                if (listener != null) listener.error(bo.getName(), errMsg);
            }

            @Override
            public void finish(String fileRecordId) {
                // 推送透传 文件上传完成
                sendTransMsg(SendTransMsg.TransType.UPLOADING, SendTransMsg.FileType.APK, bo,100);
                // The record id comes from the upload result and the platform path from the
                // configuration obtained earlier; saveRecordStep and installStep both need them.
                bo.setPlatformFileRecordId(fileRecordId);
                bo.setPlatformFilePath(fileUpConf.getData().getFilePath());
                bo.setStatus(4);
                bo.setMsg("上传完成");
                saveRecordStep(bo);
            }
        });
    }

    private void uploadFile(FileUpIdcConfRsp fileUpConf, String path, String fileName, IdcUpProgressListener listener){
        // With a non-zero code no upload starts, and the progress listener then receives no call
        // at all.
        if (fileUpConf.getCode() == 0 && fileUpConf.getCode() == 0){
            FileUpIdcConfRsp.FileUpIdcConfRspData data = fileUpConf.getData();
            Map<String, String> map = new HashMap<>();
            List<FileUpIdcConfRsp.Header> headerList =data.getUploadConfig().getUploadSingleConfig().getHeaderList();
            // Headers from the single-upload configuration are copied into a map; a repeated key
            // keeps its last value, and a null list gives an empty map.
            for (int i=0;headerList!=null&&i<headerList.size();++i){
                FileUpIdcConfRsp.Header header = headerList.get(i);
                map.put(header.getKey(),header.getValue());
            }
            commonService.uploadIdc(new File(path), fileName, data.getUploadConfig().getUploadSingleConfig().getUrl(), map, listener);
        }
    }

    /**
     * 保存上传记录
     * @param bo
     */
    private void saveRecordStep(UploadLogBO bo){
        LogKit.d(TAG, "保存记录，name="+bo.getName());
        // The app name is passed both as the file name and as the app name.
        commonService.saveFileUploadRecord(bo.getName(), bo.getPlatformIconPath(), bo.getPlatformFileRecordId(),
                bo.getVersion(), bo.getVersionName(), bo.getAppPackage(), bo.getName(), new CommonService.UploadResultCallBack() {
                    @Override
                    public void result(int code, String msg) {
                        if (code == 0) {
                            bo.setStatus(5);
                            bo.setMsg("平台文件记录成功");
                            // On success the message carries the new record id, which replaces the
                            // earlier one and is what installStep sends.
                            bo.setPlatformFileRecordId(msg);
                            installStep(bo);
                        } else {
                            bo.setStatus(5);
                            bo.setMsg("平台文件记录失败");
                            if (listener != null) listener.error(bo.getName(), BizError.SDK_6_05_05_018.getMessage(msg));
                        }
                    }
                });
    }

    /**
     * 安装通知
     * @param bo
     */
    private void installStep(UploadLogBO bo){
        LogKit.d(TAG, "安装通知，name="+bo.getName());
        miaoSendFile(bo, new CommonService.UploadResultCallBack() {
            @Override
            public void result(int code, String msg){
                // On success the message is the task id, stored in the record and handed to
                // listener.success.
                if (code == 0){
                    bo.setMsg("安装中");
                    bo.setStatus(6);
                    bo.setTaskId(msg);
                    if (listener != null) listener.success(bo.getName(), msg);
                } else{
                    bo.setMsg(msg);
                    bo.setStatus(6);
                    if (listener != null) listener.error(bo.getName(), msg);
                }
            }
        });
    }

    private void miaoSendFile(UploadLogBO uploadLogBO, CommonService.UploadResultCallBack callBack){
        // Copies the platform paths, MD5, record id and app metadata into the request, addressed
        // to the record's single instance.
        FileUploadBO bo = new FileUploadBO();
        bo.setInstanceNos(new String[]{uploadLogBO.getInstanceNo()});
        bo.setFileName(uploadLogBO.getName());
        bo.setFilePath(uploadLogBO.getPlatformFilePath());
        bo.setFileIconPath(uploadLogBO.getPlatformIconPath());
        bo.setMd5(uploadLogBO.getFileMd5());
        bo.setUserUploadFileRecordId(uploadLogBO.getPlatformFileRecordId());
        bo.setAppName(uploadLogBO.getName());
        bo.setAppPackage(uploadLogBO.getAppPackage());
        bo.setFileSize(uploadLogBO.getFileSize());
        bo.setVersionCode(uploadLogBO.getVersion());
        bo.setVersionName(uploadLogBO.getVersionName());

        // The wrapper only forwards the result, and drops it when no callback was given.
        commonService.fileUpload(bo, new CommonService.UploadResultCallBack() {
            @Override
            public void result(int code, String msg) {
                if(callBack != null){
                    callBack.result(code, msg);
                }
            }
        });
    }

    /**
     * 通知文件传输进度
     * @param baseInfo
     * @param num
     * @param size
     */
    private void notifyProgress(UploadLogBO baseInfo, long num, long size){
        // Integer percentage, e.g. 300 of 1000 bytes gives 30.
        int progress = (int) ((num * 100) / size);
        // Sends only when the percentage changes, so callbacks at 30, 30 and 31 push 30 and 31.
        // Because the field is shared, a new file whose first value equals the last one pushed for
        // another file is not sent.
        if (progressCount == progress) return;
        progressCount = progress;
        SendTransMsg.FileType fileType = SendTransMsg.FileType.APK;
        sendTransMsg(SendTransMsg.TransType.UPLOADING,fileType,baseInfo,progressCount);
    }


    /**
     * 透传消息
     * @param transType SendTransMsg.TransType
     * @param fileType SendTransMsg.FileType
     * @param bo 上传文件参数
     * @param progress 进度
     */
    private void sendTransMsg(SendTransMsg.TransType transType, SendTransMsg.FileType fileType, UploadLogBO bo, int progress){

        Gson gson = new Gson();
        // The version string is parsed to int here, so it must hold an integer; name, package,
        // platform icon path and progress come from the record and arguments, and the two null
        // arguments stay empty.
        SendTransMsg msg = new SendTransMsg().buildSendMsg(transType,fileType,bo.getName(),bo.getAppPackage(),null, bo.getPlatformIconPath(),null,progress, Integer.parseInt(bo.getVersion()), bo.getVersionName());
        LogKit.d(TAG, "透传消息到云端，msg=%s", gson.toJson(msg));
        // The message is serialized again for sending and addressed to com.android.launcher5.
        SdkPlusClient.me().sendTransMsg("com.android.launcher5", gson.toJson(msg));
    }


    /**
     * 透传消息多次
     * @param total 次数
     * @param transType SendTransMsg.TransType
     * @param fileType SendTransMsg.FileType
     * @param bo 上传文件参数
     * @param progress 进度
     */
    private void sendTransMsg(int total, SendTransMsg.TransType transType, SendTransMsg.FileType fileType, UploadLogBO bo, int progress){
        LogKit.d(TAG, "透传消息到云端,发送次数，total=%d", total);
        // A total of 1 sends once on the caller's thread; 0 or less sends nothing.
        if (total == 1){
            sendTransMsg(transType, fileType, bo, progress);
        }else {
            for (int i=0; i<total; ++i){
                // The caller sleeps one second before each send after the first, so a total of 3
                // sends at about 0, 1 and 2 seconds and blocks the caller for about 2 seconds.
                if (i != 0){
                    try {
                        // 额外留一秒钟
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
                // Sends run on the pool, so with several threads they may complete out of order.
                executor.submit(() -> {
                    sendTransMsg(transType, fileType, bo, progress);
                });
            }
        }
    }
}
