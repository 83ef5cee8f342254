/*
 * Runs each app record through a chain of asynchronous upload steps, from icon upload to an
 * install request on cloud instances. Callers add UploadLogBO records, whose ids go onto a
 * blocking queue. A single executor thread takes each id and calls handIcon, and from there each
 * server or upload callback starts the next step: icon config and icon upload, file MD5, a remote
 * check for an existing file, upload config, the file upload, saving the record, and installing.
 * File uploads wait in uploadTasks, and UploadThread sends them one at a time. Every step writes
 * its status and message through UploadLogHelper and notifies weakly held listeners.
 * setCommonService and setUploadLogHelper must be called before records are added, and
 * setInstanceBeanList must be called before the check, config and install steps run.
 */
package com.smart.oem.sdk.plus.ui;

import android.util.Log;

import com.google.gson.Gson;
import com.smart.oem.sdk.plus.ui.application.CommonService;
import com.smart.oem.sdk.plus.ui.application.SdkPlusClient;
import com.smart.oem.sdk.plus.ui.bean.AppInfo;
import com.smart.oem.sdk.plus.ui.bean.BaseInfo;
import com.smart.oem.sdk.plus.ui.bean.InstanceBean;
import com.smart.oem.sdk.plus.ui.bean.SendTransMsg;
import com.smart.oem.sdk.plus.ui.bo.CheckIdcFileBO;
import com.smart.oem.sdk.plus.ui.bo.FileUpIdcConfBO;
import com.smart.oem.sdk.plus.ui.bo.FileUploadBO;
import com.smart.oem.sdk.plus.ui.bo.UploadLogBO;
import com.smart.oem.sdk.plus.ui.exception.BizError;
import com.smart.oem.sdk.plus.ui.exception.SdkPlusException;
import com.smart.oem.sdk.plus.ui.remote.CallBack;
import com.smart.oem.sdk.plus.ui.remote.rsp.CheckIdcFileRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.FileUpIdcConfRsp;
import com.smart.oem.sdk.plus.ui.remote.rsp.FileUploadBroadcastRsp;
import com.smart.oem.sdk.plus.ui.service.IdcUpProgressListener;
import com.smart.oem.sdk.plus.ui.service.UploadLogHelper;
import com.smart.oem.sdk.plus.ui.utils.AppKit;
import com.smart.oem.sdk.plus.ui.utils.LogKit;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A single instance holds all queues, lists and flags; it is reached through getInstance.
 */
public class UploadManager {

    private static final String TAG = "UploadManager";

    /**
     * 待上传数量参考值（待上传队列本身不限容量）
     */
    public static int MAX_UPLOADING_COUNT = 5;

    /**
     * 待上传应用信息队列
     */
    private LinkedBlockingQueue<BaseInfo> uploadingQueue = new LinkedBlockingQueue();

    /**
     * Keyed by package name and only read through getUploadSucInfoBypkg.
     */
    private HashMap<String, BaseInfo> uploadingSucMap = new HashMap<>();

    /**
     * Maps a package name to its task ids in the order they were added, filled by addTaskIdToMap
     * and read by getTaskIds; access is not synchronized.
     */
    private HashMap<String, ArrayList<Long>> uploadTaskMap = new HashMap<>();

    /**
     * Records currently in the pipeline, at most one per package, guarded by this object's
     * monitor. An entry leaves the list when any step reports an error or when installStep gets
     * its result, so the same package can be added again afterwards.
     */
    private ArrayList<UploadLogBO> uploadingList;

    /**
     * The one thread that drains uploadingQueue. handIcon returns once its first request is sent,
     * so later steps of different records can overlap.
     */
    private ExecutorService fixExecutor = Executors.newSingleThreadExecutor();
    private UploadLogHelper uploadLogHelper;

    /**
     * Set once by startUpload so that both worker loops start only once; nothing in this class
     * sets it back to false.
     */
    private boolean running = false;
    /**
     * Weak references, so a listener that the caller stops holding strongly is dropped silently.
     * Every notifier prunes cleared entries while it iterates, under the list's own monitor.
     */
    private ArrayList<WeakReference<UploadingListener>> listeners = new ArrayList<>();
    private CommonService commonService;

    /**
     * The status values passed to uploadingMsg are the step codes 0, 1, 2, 3, 4, 6 and 8 sent by
     * the pipeline methods below.
     */
    public static interface UploadingListener {
        void uploadingMsg(UploadLogBO baseInfo, int status); // 正在上传操作提示信息

        void uploadingFinishMsg(UploadLogBO baseInfo);

        void progress(UploadLogBO baseInfo, long bytesWritten, long contentLength);

        void uploadingErrMsg(UploadLogBO baseInfo, int code, String errMsg);
    }

    /**
     * Holder idiom: class initialisation by the JVM creates the instance lazily, and only once, on
     * the first getInstance call.
     */
    private static class SingleFactory {
        private static UploadManager instance = new UploadManager();
    }

    public static UploadManager getInstance() {
        return SingleFactory.instance;
    }

    private UploadManager() {
    }

    public void setCommonService(CommonService commonService) {
        this.commonService = commonService;
    }

    public CommonService getCommonService() {
        return this.commonService;
    }

    private ArrayList<InstanceBean> instanceBeanList;

    public ArrayList<InstanceBean> getInstanceBeanList() {
        return instanceBeanList;
    }

    public void setInstanceBeanList(ArrayList<InstanceBean> instanceBeanList) {
        this.instanceBeanList = instanceBeanList;
    }

    /**
     * Throws SdkPlusException when the list is null or empty; otherwise copies the instance
     * numbers in list order. The check, config and broadcast steps use only element 0, while
     * installStep sends to every instance.
     */
    public String[] getInstanceNos() {
        if (instanceBeanList == null || instanceBeanList.size() == 0) {
            throw new SdkPlusException(BizError.SDK_6_05_08_001, "实例编号");
        }
        String[] instanceNos = new String[instanceBeanList.size()];
        for (int i = 0; i < instanceBeanList.size(); i++) {
            instanceNos[i] = instanceBeanList.get(i).getInstanceNo();
        }
        return instanceNos;
    }

    public void setUploadLogHelper(UploadLogHelper uploadLogHelper) {
        this.uploadLogHelper = uploadLogHelper;
    }

    /**
     * Creates the list lazily and returns the live list itself, so callers share the same guarded
     * object.
     */
    public synchronized ArrayList<UploadLogBO> getUploadingList() {
        if (uploadingList == null) {
            uploadingList = new ArrayList<>();
        }
        return uploadingList;
    }

    public BaseInfo getUploadSucInfoBypkg(String pkgName){
        return uploadingSucMap.get(pkgName);
    }

    /**
     * The first id for a package creates its list; later ids are appended.
     */
    public void addTaskIdToMap(String pkgName,Long taskId){
        ArrayList<Long> longs = uploadTaskMap.get(pkgName);
        if(longs == null){
            ArrayList<Long> taskIds = new ArrayList<>();
            taskIds.add(taskId);
            uploadTaskMap.put(pkgName,taskIds);
        }else {
            longs.add(taskId);
        }
    }

    /**
     * Returns null rather than an empty array when there are no ids; adding 7 and then 9 for a
     * package gives [7, 9].
     */
    public Long[] getTaskIds(String pkgName){
        ArrayList<Long> longs = uploadTaskMap.get(pkgName);
        if(longs == null || longs.size() <= 0) return null;

        Long[] ids = new Long[longs.size()];
        for (int i = 0; i < longs.size(); i++) {
            ids[i] = longs.get(i);
        }
        return ids;
    }

    /**
     * Skips any record whose package is already listed, and this also covers repeats within the
     * same batch because each accepted record joins uploadingList at once. For example, with A
     * listed, the batch [A, B, B] adds one B and queues one id. Only the id is set on each queued
     * AppInfo, and handIcon reloads the record by that id.
     */
    public synchronized void addToUploadingList(ArrayList<UploadLogBO> list) {
        if (uploadingList == null) {
            uploadingList = new ArrayList<>();
        }
        ArrayList<AppInfo> appInfos = new ArrayList<>();
        for (UploadLogBO f: list) {
            boolean isContain = false;
            for (UploadLogBO uploadLogBO: uploadingList) {
                if (uploadLogBO.getAppPackage().equals(f.getAppPackage())) {
                    isContain = true;
                    break;
                }
            }
            if (!isContain) {
                uploadingList.add(f);

                AppInfo appInfo = new AppInfo();
                appInfo.setId(String.valueOf(f.getId()));
                appInfos.add(appInfo);
            }
        }
        // The ids are queued after the list is updated and while the monitor is still held, so a
        // worker never sees an id whose record is missing from uploadingList.
        for (BaseInfo appInfo : appInfos) {
            uploadingQueue.offer(appInfo);
        }
        // Called even when nothing new was added, so a worker can still start once commonService
        // has been set.
        startUpload();
    }
    /**
     * The caller must keep its own strong reference, or the listener may be cleared and pruned
     * without notice.
     */
    public void addUpDataListener(UploadingListener listener){
        synchronized (listeners) {
            listeners.add(new WeakReference(listener));
        }
    }
    /**
     * The single-record form follows the same package dedup and queueing as the batch form.
     */
    public synchronized void addToUploadingList(UploadLogBO bo) {
        if (uploadingList == null) {
            uploadingList = new ArrayList<>();
        }
        boolean isContain = false;
        for (UploadLogBO uploadLogBO: uploadingList) {
            if (uploadLogBO.getAppPackage().equals(bo.getAppPackage())) {
                isContain = true;
                break;
            }
        }
        if (!isContain) {
            uploadingList.add(bo);

            AppInfo appInfo = new AppInfo();
            appInfo.setId(String.valueOf(bo.getId()));
            uploadingQueue.offer(appInfo);
        }

        startUpload();
    }

    public synchronized void remvoeToUploadingList(UploadLogBO bo){
        if (uploadingList != null) {
            for (UploadLogBO uploadLogBO: uploadingList) {
                if (uploadLogBO.getAppPackage().equals(bo.getAppPackage())) {
                    uploadingList.remove(bo);
                    break;
                }
            }
        }
    }

    /**
     * Removes the given listener by identity, and in the same pass prunes references whose
     * listener has been cleared.
     */
    public void removeUpDataListener(UploadingListener listener){
        synchronized (listeners) {
            Iterator<WeakReference<UploadingListener>> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                WeakReference<UploadingListener> reference = iterator.next();
                if (reference.get() == null) {
                    iterator.remove();
                } else {
                    if (reference.get() == listener) {
                        iterator.remove();
                    }
                }
            }
        }
    }
    /**
     * 上传APK操作
     */
    private void startUpload() {
        // Both addToUploadingList methods hold the monitor when they call this, so two threads
        // cannot both pass this check. A later call only relies on workers that are already
        // running.
        if(running) return;
        // Without a service nothing starts; queued ids wait until an add call after
        // setCommonService.
        if (commonService == null) return;
        running = true;
        // UploadThread sends the file uploads in uploadTasks, and the executor loop below drains
        // uploadingQueue.
        new UploadThread(this).start();
        fixExecutor.execute(() -> {
            while (running) {
                AppInfo appInfo = null;
                try {
                    // take blocks until an id arrives. If it is interrupted, appInfo stays null
                    // and the loop simply waits again.
                    appInfo = (AppInfo) uploadingQueue.take();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (appInfo != null) {
                    // 图标上传
                    handIcon(appInfo);

                }

            }
        });

    }
    /**
     * Builds the install request from the record's platform file path, icon path, MD5, record id
     * and version fields, using the record name as both the file name and the app name. The result
     * code and message are passed on unchanged, and the callback may be null. installStep treats
     * the message of a code-0 result as the task id.
     */
    public void miaoSendFile(UploadLogBO bo, String[] instanceNos, CommonService.UploadResultCallBack callBack) {
        FileUploadBO param = new FileUploadBO();
        param.setInstanceNos(instanceNos);
        param.setFileName(bo.getName());
        param.setFilePath(bo.getPlatformFilePath());
        param.setFileIconPath(bo.getPlatformIconPath());
        param.setMd5(bo.getFileMd5());
        param.setUserUploadFileRecordId(bo.getPlatformFileRecordId());
        param.setAppName(bo.getName());
        param.setAppPackage(bo.getAppPackage());
        param.setFileSize(bo.getFileSize());
        param.setVersionCode(bo.getVersion());
        param.setVersionName(bo.getVersionName());
        commonService.fileUpload(param, new CommonService.UploadResultCallBack() {
            @Override
            public void result(int code, String msg) {
                if (callBack != null) {
                    callBack.result(code, msg);
                }
            }
        });
    }

    private void getUploadConf(FileUpIdcConfBO param, CallBack<FileUpIdcConfRsp> callBack) {
        commonService.fileUpIdcConf(param, callBack);
    }

    /**
     * Does nothing when the code is non-zero; getConfigStep only queues responses whose code is 0.
     * Each header of the single-upload config becomes a request parameter, and a repeated key
     * keeps its last value. For example, headers [{k:"x", v:"1"}] give the parameters {x=1}.
     */
    private void uploadFile(FileUpIdcConfRsp idcConfRsp, String filePath, String fileName, IdcUpProgressListener listener) {
        if (idcConfRsp.getCode() == 0) {
            FileUpIdcConfRsp.FileUpIdcConfRspData confData = idcConfRsp.getData();
            Map<String, String> params = new HashMap<>();
            List<FileUpIdcConfRsp.Header> headerList = confData.getUploadConfig().getUploadSingleConfig().getHeaderList();
            for (int i = 0; headerList != null && i < headerList.size(); i++) {
                FileUpIdcConfRsp.Header header = headerList.get(i);
                params.put(header.getKey(), header.getValue());
            }

            commonService.uploadIdc(new File(filePath), fileName, confData.getUploadConfig().getUploadSingleConfig().getUrl(), params, listener);
        }
    }

    /**
     * Listeners are told about the error before the record is removed from uploadingList. The
     * removal takes this object's monitor, separately from the listener lock.
     */
    private void uploadingErrMsg(UploadLogBO baseInfo, int code, String errMsg) {
        synchronized (listeners) {
            Iterator<WeakReference<UploadingListener>> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                UploadingListener listener = iterator.next().get();
                if (listener == null) {
                    iterator.remove();
                } else {
                    listener.uploadingErrMsg(baseInfo, code, errMsg);
                }
            }
        }
        synchronized (this) {
            uploadingList.remove(baseInfo);
        }
    }

    private void uploadingMsg(UploadLogBO baseInfo, int status) {
        synchronized (listeners) {
            Iterator<WeakReference<UploadingListener>> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                UploadingListener listener = iterator.next().get();
                if (listener == null) {
                    iterator.remove();
                } else {
                    listener.uploadingMsg(baseInfo, status);
                }
            }
        }
    }

    private void uploadingFinishMsg(UploadLogBO baseInfo) {
        synchronized (listeners) {
            Iterator<WeakReference<UploadingListener>> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                UploadingListener listener = iterator.next().get();
                if (listener == null) {
                    iterator.remove();
                } else {
                    listener.uploadingFinishMsg(baseInfo);
                }
            }
        }

    }

    /**
     * The last reported percentage; one value is shared by all records.
     */
    int progressCount = 0;

    /**
     * Percentages are whole numbers, so 512 of 2048 bytes gives 25. A callback with the same
     * percentage as the last one is dropped for both the cloud message and the listeners, and
     * listeners receive the raw byte counts.
     */
    private void uploadingProgress(UploadLogBO baseInfo, long bytesWritten, long contentLength) {
        int c = (int) (bytesWritten * 100 / contentLength);
        if(progressCount==c) return;
        progressCount = c;
        sendTransMsg(SendTransMsg.TransType.UPLOADING, SendTransMsg.FileType.APK, baseInfo, progressCount);
        synchronized (listeners) {
            Iterator<WeakReference<UploadingListener>> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                UploadingListener listener = iterator.next().get();
                if (listener == null) {
                    iterator.remove();
                } else {
                    listener.progress(baseInfo, bytesWritten, contentLength);
                }
            }
        }

    }

    /**
     * The first pipeline stage. It loads the record by id and hashes its icon. It then asks for a
     * config using the record's own instance number, rather than getInstanceNos. With code 0, it
     * saves the platform icon path, uploads the icon with the icon-config URL and token,
     * broadcasts it, and continues to md5Step. A failed config request sets status 11, and a
     * failed icon upload sets status 14.
     */
    public void handIcon(final AppInfo appInfo) {
        int id = Integer.parseInt(appInfo.getId());
        UploadLogBO bo = uploadLogHelper.getOne(id);

        FileUpIdcConfBO fileUpIdcConfBO = new FileUpIdcConfBO();
        // 图标MD5
        String iconMD5 = AppKit.getAppMd5(bo.getIconPath());
        bo.setIconMd5(iconMD5);
        fileUpIdcConfBO.setIconMd5(iconMD5);
        fileUpIdcConfBO.setMd5("ICON");
        fileUpIdcConfBO.setFileName(bo.getName());
        fileUpIdcConfBO.setInstanceNo(bo.getInstanceNo());
        fileUpIdcConfBO.setFileUploadType("SINGLE_UPLOAD");
        fileUpIdcConfBO.setBusinessType("FILE");
        getUploadConf(fileUpIdcConfBO, new CallBack<FileUpIdcConfRsp>() {
            @Override
            public void onSuccess(FileUpIdcConfRsp result) {
                if (result.getCode() == 0) {
                    FileUpIdcConfRsp.FileUpIdcConfRspData data = result.getData();
                    FileUpIdcConfRsp.UploadIconConfigData uploadIconConfigData = data.getUploadConfig().getUploadIconConfig();
                    bo.setPlatformIconPath(data.getFileIconPath());
                    // The icon path is saved before the upload starts, so the record keeps it even
                    // if the upload fails.
                    updateData(bo);
                    commonService.upload(bo.getIconPath(), uploadIconConfigData.getUrl(), uploadIconConfigData.getToken(), new CommonService.UploadResultCallBack() {
                        @Override
                        public void result(int code, String msg) {
                            LogKit.d(TAG, "上传图标结果=" + code);
                            if (code != 0) {
                                bo.setStatus(14);
                                bo.setMsg("上传失败");
                                updateData(bo);
                                uploadingErrMsg(bo, 14, msg);
                                Log.e(TAG, msg);
                            } else {
                                // 往PAAS发送文件上传广播
                                fileUploadBroadcast(new String[]{getInstanceNos()[0]}, bo.getPlatformIconPath(),
                                        bo.getAppPackage(), bo.getName(), bo.getVersion(), bo.getVersionName());
                                // The broadcast does not wait for a result, and its outcome never
                                // affects the pipeline. md5Step then reloads the record by id, so
                                // it relies on the updateData calls above.
                                LogKit.d(TAG, "往PAAS发送文件上传广播");

                                // md5步骤
                                md5Step(appInfo);
                            }
                        }
                    });
                } else {
                    // Status 11 covers both a non-zero config code and a transport failure
                    // (onFail).
                    bo.setStatus(11);
                    bo.setMsg(result.getMsg());
                    updateData(bo);
                    uploadingErrMsg(bo, 11, result.getMsg());
                    Log.e(TAG, "获取ICON上传配置失败 " + result.getMsg());
                }
            }

            @Override
            public void onFail(String err) {
                bo.setStatus(11);
                bo.setMsg(err);
                updateData(bo);
                uploadingErrMsg(bo, 11, err);
                Log.e(TAG, "获取ICON上传配置失败 " + err);
            }
        });
    }


    /**
     * Reloads the record and resets its retry flag, file type, status (0, waiting) and progress
     * before notifying listeners. When no file MD5 is stored, the hash runs on a new thread that
     * then calls checkFileStep; otherwise checkFileStep runs directly. The catch block only sees
     * exceptions thrown on the calling thread, not exceptions inside that hashing thread.
     */
    private void md5Step(AppInfo appInfo) {
        int id = Integer.parseInt(appInfo.getId());
        final UploadLogBO bo = uploadLogHelper.getOne(id);
        bo.setTryAgain(0);
        bo.setFileType(appInfo.getType());
        bo.setMsg("等待上传");
        bo.setStatus(0);
        bo.setProgress(0);
        updateData(bo);
        uploadingMsg(bo, 0);
        try {
            LogKit.d(TAG, "MD5计算，ID=" + id);
            if (StrKit.isBlankOrUndefined(bo.getFileMd5())) {
                new Thread(() -> {
                    bo.setFileMd5(AppKit.getAppMd5(bo.getFilePath()));
                    updateData(bo);
                    checkFileStep(bo);
                }).start();
            } else {
                updateData(bo);
                checkFileStep(bo);
            }
        } catch (Exception e) {
            sendTransMsg(SendTransMsg.TransType.UPLOAD_ERR, SendTransMsg.FileType.ICON, bo, 100);

            bo.setStatus(11);
            bo.setMsg("上传失败");
            updateData(bo);
            uploadingErrMsg(bo, 11, "上传失败");
            e.printStackTrace();
            Log.e(TAG, "md5失败");
        }
    }

    /**
     * Asks the server whether a file with this MD5 already exists for the package on the first
     * instance. There are three outcomes. With no file path, the record goes on to getConfigStep
     * for a full upload. With a file path but no icon path, the file data is stored and
     * getConfigStep still runs. With both paths, both are reused and the record goes straight to
     * install. Any failure sets status 12.
     */
    private void checkFileStep(final UploadLogBO bo) {
        uploadingMsg(bo, 1);
        bo.setStatus(1);
        commonService.checkIdcFile(new CheckIdcFileBO(getInstanceNos()[0], bo.getAppPackage(), bo.getFileMd5()),
                new CallBack<CheckIdcFileRsp>() {
                    @Override
                    public void onSuccess(CheckIdcFileRsp result) {
                        if (result == null || result.getCode() != 0) {
                            bo.setStatus(12);
                            bo.setMsg("上传失败");
                            if (result == null) {
                                uploadingErrMsg(bo, BizError.SDK_6_05_05_016.getCode(), BizError.SDK_6_05_05_016.getMessage("返回参数异常"));
                                Log.e(TAG, BizError.SDK_6_05_05_016.getMessage("返回参数异常"));
                            } else {
                                uploadingErrMsg(bo, result.getCode(), result.getMsg());
                                Log.e(TAG, result.getMsg());
                            }
                            updateData(bo);
                        } else {
                            if (StrKit.isBlankOrUndefined(result.getData().getFilePath())) {
                                bo.setMsg("等待上传");
                                updateData(bo);
                                getConfigStep(bo);
                            } else {
                                // This storage record id is overwritten by the user upload record
                                // id when both paths are present.
                                bo.setPlatformFileRecordId(result.getData().getFileStorageRecordId());
                                bo.setMsg("等待上传");
                                if (StrKit.isBlankOrUndefined(result.getData().getFileIconPath())) {
                                    bo.setPlatformFilePath(result.getData().getFilePath());
                                    updateData(bo);
                                    getConfigStep(bo);
                                } else {
                                    bo.setPlatformIconPath(result.getData().getFileIconPath());
                                    bo.setPlatformFilePath(result.getData().getFilePath());
                                    bo.setPlatformFileRecordId(result.getData().getUserUploadFileRecordId());
                                    updateData(bo);
                                    // When both paths already exist, the upload and save steps are
                                    // skipped. Install starts first, and then the broadcast and a
                                    // 100% progress message are sent.
                                    installStep(bo);

                                    fileUploadBroadcast(new String[]{getInstanceNos()[0]}, result.getData().getFileIconPath(),
                                            bo.getAppPackage(), bo.getName(), bo.getVersion(), bo.getVersionName());
                                    sendTransMsg(SendTransMsg.TransType.UPLOADING, SendTransMsg.FileType.APK, bo, 100);
                                }

                            }

                        }
                    }

                    @Override
                    public void onFail(String err) {
                        bo.setStatus(12);
                        bo.setMsg("上传失败");
                        updateData(bo);
                        uploadingErrMsg(bo, BizError.SDK_6_05_05_016.getCode(), BizError.SDK_6_05_05_016.getMessage(err));
                        Log.e(TAG, BizError.SDK_6_05_05_016.getMessage(err));
                    }
                });
    }

    /**
     * The broadcast does not wait for a result: success and failure are only logged.
     */
    private void fileUploadBroadcast(String[] instanceNos, String iconFileUrl, String appPkg, String appName,
                                     String versionCode, String versionName) {
        commonService.fileUploadBroadcast(instanceNos, iconFileUrl, appPkg, appName, versionCode, versionName,
                new CallBack<FileUploadBroadcastRsp>() {
                    @Override
                    public void onSuccess(FileUploadBroadcastRsp result) {
                        LogKit.i(TAG, "文件上传广播成功");
                    }

                    @Override
                    public void onFail(String error) {
                        LogKit.e(TAG, "文件上传广播失败-%s", error);
                    }
                });

    }

    /**
     * Requests the single-upload config for the first instance, including the file and icon MD5.
     * Any failure sets status 13. With a blank platform icon path, the icon is uploaded first;
     * otherwise the record is marked 8 (queued) and handed to UploadThread.
     */
    private void getConfigStep(final UploadLogBO bo) {
        LogKit.d(TAG, "获取上传配置，ID=" + bo.getId());
        uploadingMsg(bo, 2);
        FileUpIdcConfBO fileUpIdcConfBO = new FileUpIdcConfBO();
        fileUpIdcConfBO.setInstanceNo(getInstanceNos()[0]);
        fileUpIdcConfBO.setFileName(bo.getName());
        fileUpIdcConfBO.setMd5(bo.getFileMd5());
        fileUpIdcConfBO.setIconMd5(bo.getIconMd5());
        fileUpIdcConfBO.setFileUploadType("SINGLE_UPLOAD");
        fileUpIdcConfBO.setBusinessType("FILE");
        bo.setStatus(2);
        getUploadConf(fileUpIdcConfBO, new CallBack<FileUpIdcConfRsp>() {
            @Override
            public void onSuccess(FileUpIdcConfRsp result) {
                if (result == null || result.getCode() != 0) {
                    bo.setStatus(13);
                    bo.setMsg("上传失败");

                    if (result == null) {
                        uploadingErrMsg(bo, BizError.SDK_6_05_05_019.getCode(), BizError.SDK_6_05_05_019.getMessage("配置参数解析失败"));
                        Log.e(TAG, BizError.SDK_6_05_05_019.getMessage("配置参数解析失败"));
                    } else {
                        uploadingErrMsg(bo, result.getCode(), result.getMsg());
                        Log.e(TAG, result.getMsg());
                    }
                    updateData(bo);
                } else {
                    bo.setMsg("等待上传");
                    if (StrKit.isBlankOrUndefined(bo.getPlatformIconPath())) {
                        bo.setPlatformIconPath(result.getData().getFileIconPath());
                        updateData(bo);
                        uploadIconStep(bo, result);
                    } else {
                        bo.setStatus(8);
                        uploadingMsg(bo, 8);
                        updateData(bo);
                        // The task waits here until UploadThread finds no other file upload
                        // running.
                        uploadTasks.add(new UploadTask(bo, result));
                    }
                }
            }

            @Override
            public void onFail(String err) {
                bo.setStatus(13);
                bo.setMsg("上传失败");
                updateData(bo);
                uploadingErrMsg(bo, BizError.SDK_6_05_05_019.getCode(), BizError.SDK_6_05_05_019.getMessage(err));
                Log.e(TAG, BizError.SDK_6_05_05_019.getMessage(err));
            }
        });
    }

    /**
     * Uploads the icon with the icon-config URL and token (status 3); a failure sets status 14.
     * After a successful upload, a record still without a platform file path is queued for the
     * file upload (status 8). A record that already has one, set by checkFileStep, goes straight
     * to saveRecordStep.
     */
    private void uploadIconStep(final UploadLogBO bo, final FileUpIdcConfRsp idcConfRsp) {
        String url = idcConfRsp.getData().getUploadConfig().getUploadIconConfig().getUrl();
        String token = idcConfRsp.getData().getUploadConfig().getUploadIconConfig().getToken();
        String platForm = idcConfRsp.getData().getUploadConfig().getUploadIconConfig().getPlatForm();
        LogKit.d(TAG, "上传ICON，ID=" + bo.getId());
        bo.setStatus(3);
        bo.setMsg("上传应用图标");
        updateData(bo);
        uploadingMsg(bo, 3);
        commonService.upload(bo.getIconPath(), url, token, new CommonService.UploadResultCallBack() {
            @Override
            public void result(int code, String msg) {
                LogKit.d(TAG, "上传图标结果=" + code);
                if (code != 0) {
                    bo.setStatus(14);
                    bo.setMsg("上传失败");
                    updateData(bo);
                    uploadingErrMsg(bo, 14, msg);
                    Log.e(TAG, msg);
                } else {
                    bo.setMsg("等待上传");
                    bo.setPlatformIconPath(idcConfRsp.getData().getFileIconPath());
                    updateData(bo);
                    // 往PAAS发送文件上传广播
                    fileUploadBroadcast(new String[]{getInstanceNos()[0]}, idcConfRsp.getData().getFileIconPath(),
                            bo.getAppPackage(), bo.getName(), bo.getVersion(), bo.getVersionName());
                    if (StrKit.isBlankOrUndefined(bo.getPlatformFilePath())) {
                        bo.setStatus(8);
                        updateData(bo);
                        uploadingMsg(bo, 8);
                        // 上传队列
                        uploadTasks.add(new UploadTask(bo, idcConfRsp));
                    } else {
                        saveRecordStep(bo);
                    }

                }
            }
        });
    }

    /**
     * Keeps each record together with its own config response, so the file upload uses the URL and
     * headers fetched for that record.
     */
    private static class UploadTask {
        private UploadLogBO bo;
        private FileUpIdcConfRsp fileUpIdcConfRsp;

        public UploadTask(UploadLogBO bo, FileUpIdcConfRsp fileUpIdcConfRsp) {
            this.bo = bo;
            this.fileUpIdcConfRsp = fileUpIdcConfRsp;
        }
    }

    /**
     * Callbacks add tasks here and UploadThread removes them, with no lock. remove(0) takes the
     * oldest task, so tasks run in the order they were added.
     */
    private CopyOnWriteArrayList<UploadTask> uploadTasks = new CopyOnWriteArrayList<>();
    /**
     * Holds the manager through a weak reference; the static holder keeps the single instance
     * reachable.
     */
    private static class UploadThread extends Thread {

        private final WeakReference<UploadManager> reference;

        public UploadThread(UploadManager uploadManager) {
            reference = new WeakReference<>(uploadManager);
        }

        @Override
        public void run() {
            while (reference.get().running) {
                // Allows one file upload at a time. uploadFileStep sets the flag, and it is
                // cleared only by the finish or error callback of that upload.
                if (reference.get().uploading) continue;
                if (reference.get().uploadTasks.isEmpty()) continue;
                UploadTask uploadTask = reference.get().uploadTasks.remove(0);
                // Runs on this thread; any later steps are started by the upload callbacks.
                reference.get().uploadFileStep(uploadTask.bo, uploadTask.fileUpIdcConfRsp);
            }
        }
    }

    /**
     * Written from upload callbacks and read by UploadThread; volatile makes each change visible
     * across threads.
     */
    private volatile boolean uploading;
    /**
     * Marks the record as uploading (status 4) and sends the file with the queued config. On
     * finish, it saves the returned record id and the config's file path, saves the record, and
     * sends a 100% message. On error, it sets status 9 and reports the failure.
     */
    private synchronized void uploadFileStep(final UploadLogBO bo, final FileUpIdcConfRsp idcConfRsp) {
        uploading = true;
        LogKit.d(TAG, "上传文件，ID=" + bo.getId());
        bo.setStatus(4);
        bo.setMsg("上传中");
        updateData(bo);
        uploadingMsg(bo, 4);
        uploadFile(idcConfRsp, bo.getFilePath(), bo.getName(), new IdcUpProgressListener() {
            @Override
            public void transferred(long bytesWritten, long contentLength) {
                uploading = true;
                uploadingProgress(bo, bytesWritten, contentLength);
            }

            @Override
            public void finish(String id) {
                uploading = false;
                bo.setPlatformFileRecordId(id);
                bo.setPlatformFilePath(idcConfRsp.getData().getFilePath());
                updateData(bo);
                saveRecordStep(bo);

                sendTransMsg(SendTransMsg.TransType.UPLOADING, SendTransMsg.FileType.APK, bo, 100);
            }

            @Override
            public void error(int code, String errMsg) {
                LogKit.e(TAG, "上传文件异常：code=%s, errMsg=%s", code, errMsg);
                uploading = false;
                bo.setMsg("上传失败");
                bo.setStatus(9);
                updateData(bo);
                uploadingErrMsg(bo, code, errMsg);

                sendTransMsg(SendTransMsg.TransType.UPLOAD_ERR, SendTransMsg.FileType.APK, bo, 100);
            }
        });
    }

    /**
     * Saves the upload record (status 5) with the platform icon path and record id. On code 0, the
     * message carries the new record id, which replaces the stored one; listeners are then told
     * the upload finished, and install starts. Any other code sets status 15.
     */
    private void saveRecordStep(UploadLogBO bo) {
        LogKit.d(TAG, "保存记录，ID=" + bo.getId());
        bo.setStatus(5);
        updateData(bo);
        commonService.saveFileUploadRecord(bo.getName(), bo.getPlatformIconPath(), bo.getPlatformFileRecordId(),
                bo.getVersion(), bo.getVersionName(), bo.getAppPackage(), bo.getName(), new CommonService.UploadResultCallBack() {
                    @Override
                    public void result(int code, String msg) {
                        if (code == 0) {
                            bo.setMsg("上传完成");
                            bo.setPlatformFileRecordId(msg);
                            uploadingFinishMsg(bo);
                            updateData(bo);
                            installStep(bo);
                        } else {
                            bo.setStatus(15);
                            bo.setMsg("上传失败");
                            updateData(bo);
                            uploadingErrMsg(bo, 15, BizError.SDK_6_05_05_018.getMessage(msg));
                            Log.e(TAG, BizError.SDK_6_05_05_018.getMessage(msg));
                        }
                    }
                });
    }

    /**
     * Sends the install request (status 6) to every instance. On success, the message is the task
     * id and the retry flag becomes 1; on failure, the status becomes 10. In both cases the record
     * leaves uploadingList, which ends its run through the pipeline.
     */
    private void installStep(final UploadLogBO uploadLogBO) {
        uploadLogBO.setStatus(6);
        uploadLogBO.setMsg("安装中");
        updateData(uploadLogBO);
        LogKit.d(TAG, "安装通知，ID=" + uploadLogBO.getId());
        uploadingMsg(uploadLogBO, 6);
        miaoSendFile(uploadLogBO, getInstanceNos(), new CommonService.UploadResultCallBack() {
            @Override
            public void result(int code, String msg) {
                if (code == 0) {
                    uploadLogBO.setTaskId(msg);
                    uploadLogBO.setTryAgain(1);
                    updateData(uploadLogBO);
                    uploadingFinishMsg(uploadLogBO);
                } else {
                    uploadLogBO.setStatus(10);
                    uploadLogBO.setMsg(msg);
                    updateData(uploadLogBO);
                    uploadingErrMsg(uploadLogBO, 10, BizError.SDK_6_05_05_017.getMessage(msg));
                    Log.e(TAG, BizError.SDK_6_05_05_017.getMessage(msg));
                }
                synchronized (UploadManager.this) {
                    uploadingList.remove(uploadLogBO);
                }
            }
        });
    }

    /**
     * Every step persists its changes through the helper, which updates the stored record by its
     * id.
     */
    private void updateData(UploadLogBO baseInfo) {
        uploadLogHelper.updateById(baseInfo);
    }

    /**
     * The record's version must be a numeric string, because it is parsed as an int, and a
     * non-numeric value throws NumberFormatException. The message is serialized once for the log
     * and once for sending to the fixed launcher package.
     */
    private void sendTransMsg(SendTransMsg.TransType transType, SendTransMsg.FileType fileType, UploadLogBO uploadLogBO,int progress){
        Gson gson = new Gson();
        SendTransMsg sendTransMsg = new SendTransMsg().buildSendMsg(transType, fileType, uploadLogBO.getName(),
                uploadLogBO.getAppPackage(), null, uploadLogBO.getIconUri(), null, progress, Integer.parseInt(uploadLogBO.getVersion()),
                uploadLogBO.getVersionName());
        LogKit.d(TAG,"透传消息到云端，msg=%s",gson.toJson(sendTransMsg));
        SdkPlusClient.me().sendTransMsg("com.android.launcher5",gson.toJson(sendTransMsg));

    }

    /**
     * A pool sized to the processor count, used only by the repeating sendTransMsg overload.
     */
    ExecutorService executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    /**
     * With a time of 1, the message is sent on the calling thread. Otherwise time copies are
     * submitted to the pool, and the caller sleeps one second between submissions. For example, 3
     * gives submit, sleep, submit, sleep, submit, blocking the caller for about two seconds. A
     * time of 0 or less sends nothing.
     */
    private void sendTransMsg(int time, SendTransMsg.TransType transType, SendTransMsg.FileType fileType, UploadLogBO baseInfo, int progress) {
        LogKit.d(TAG,"透传消息到云端,发送次数，total=%d",time);
        if(time == 1) sendTransMsg(transType, fileType, baseInfo, progress);
        else for (int i = 0; i < time; i++) {
            if(i != 0) try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // An interrupt during a sleep stops further submissions and is rethrown,
                // unchecked, to the caller.
                throw new RuntimeException(e);
            }
            executor.submit(() -> {
                sendTransMsg(transType, fileType, baseInfo, progress);
            });
        }
    }


}
