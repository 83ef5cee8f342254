/*
 * Takes local files through a chain of upload steps on a thread pool and then polls the server for
 * each file's push state. addFileData stores each record and queues a FileUploadTaskRunnable. The
 * runnable calls uploadIcon for type "apk" and uploadFile otherwise. Each step sets a state
 * string, writes it through FileDataStoreHelper, tells listeners and on success calls the next
 * step on the same thread: MD5, upload-mode query, cloud upload (skipped on "HIT"), saveFile,
 * createUserFile, pushFile. Once pushFile has stored a task id, FileDataStateCheckThread polls the
 * server once a second and turns state changes into finish, error or progress callbacks. The
 * delete caches, the listener list and the running flag are shared by the worker threads and the
 * polling thread.
 */
package com.smart.oem.sdk.plus.ui.upload;

import android.util.Log;

import com.google.gson.Gson;
import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.basemodule.util.MD5Util;
import com.smart.oem.sdk.plus.ui.application.SdkPlusClient;
import com.smart.oem.sdk.plus.ui.bean.FileUploadData;
import com.smart.oem.sdk.plus.ui.bean.SendTransMsg;
import com.smart.oem.sdk.plus.ui.exception.SdkPlusException;
import com.smart.oem.sdk.plus.ui.oembean.AliYunDownloadUrlBean;
import com.smart.oem.sdk.plus.ui.oembean.FilePushResultOemBean;
import com.smart.oem.sdk.plus.ui.oembean.FilePushStateOemBean;
import com.smart.oem.sdk.plus.ui.oembean.FileSaveServiceOemBean;
import com.smart.oem.sdk.plus.ui.oembean.FileUploadOemRes;
import com.smart.oem.sdk.plus.ui.service.UpProgressListener;
import com.smart.oem.sdk.plus.ui.utils.ExecutorPoolTool;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FileUploadManager {

    /**
     * Built lazily by getInstance with double-checked locking; volatile so a thread that sees a
     * non-null value also sees the finished constructor's fields.
     */
    private static volatile FileUploadManager INSTANCE;

    /**
     * Not final because execute swaps in a new pool after stop has shut this one down.
     */
    private ThreadPoolExecutor executor;
    /**
     * Milliseconds the polling thread sleeps after every round, including rounds that found
     * nothing to query.
     */
    private final static long CHECK_INTERVAL = 1000;
    private final Gson gson;
    /**
     * Loop condition of FileDataStateCheckThread; stop and stopCheckTask clear it, and the thread
     * ends the next time it tests it.
     */
    private boolean checkThreadRunning = false;
    /**
     * Copy-on-write, so the notify loops can iterate while listeners are added or removed from
     * other threads.
     */
    private final List<FileUploadListener> fileUploadListeners = new CopyOnWriteArrayList<>();
    /**
     * Server task ids whose polled state is ignored; filled by cacheDeletedRecord and emptied by
     * stop.
     */
    private final HashSet<Long> cacheDeletedTaskIds = new HashSet<>();
    /**
     * Record ids that make every step return at entry and that abort a running file upload at its
     * next progress change; emptied by stop.
     */
    private final HashSet<Long> cacheDeletedFileUploadDataIds = new HashSet<>();
    /**
     * Random per manager instance and stamped onto every record added through addFileData.
     */
    private final String fileUploadToken;


    private FileUploadManager() {
        this.fileUploadToken = UUID.randomUUID().toString();
        int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
        // One core thread and a queue of 100: the pool only starts extra threads, up to the core
        // count, once 100 tasks are waiting, and with the default policy a further execute then
        // throws RejectedExecutionException. Keep-alive 0 ends extra threads as soon as they idle.
        executor = new ThreadPoolExecutor(1,
                NUMBER_OF_CORES,
                0L,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue(100));
        this.gson = new Gson();
    }

    public static FileUploadManager getInstance() {
        if (INSTANCE == null) {
            synchronized (FileUploadManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new FileUploadManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Runs on the ExecutorPoolTool pool, so the caller does not wait for the store writes; records
     * are stamped, stored and queued in list order.
     */
    public void addFileData(List<FileUploadData> fileUploadData) {
        ExecutorPoolTool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                for (FileUploadData data : fileUploadData) {
                    data.setToken(fileUploadToken);
                    // The record goes into the store before its task is queued, so the first
                    // step's updates find an existing entry.
                    FileDataStoreHelper.addFileUploadData(data);
                    addFileData(data);
                }
            }
        });
    }

    /**
     * Queues the full pipeline starting from the icon or file step.
     */
    private void addFileData(FileUploadData fileUploadData) {
        execute(new FileUploadTaskRunnable(this, fileUploadData));
    }

    /**
     * stop() shuts the pool down, so a new one with the same settings is built here. Adding files
     * and retrying then work after stop without calling start.
     */
    private void execute(Runnable task) {
        if (executor.isShutdown()) {
            int number_of_cores = Runtime.getRuntime().availableProcessors();
            executor = new ThreadPoolExecutor(1,
                    number_of_cores,
                    0L,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue(100));
        }
        executor.execute(task);
    }

    public String getFileUploadToken() {
        return fileUploadToken;
    }


    /**
     * Uploads run without start, because execute starts pool threads itself; polling of push
     * states only begins here or through startCheckTask.
     */
    public void start() {
        executor.prestartCoreThread();
        startCheckTask();
    }

    public void stop() {
        // shutdownNow interrupts running steps and drops queued ones; the next execute builds a
        // fresh pool.
        executor.shutdownNow();
        checkThreadRunning = false;
        // Clearing the caches means records marked deleted before stop are no longer skipped
        // afterwards.
        cacheDeletedFileUploadDataIds.clear();
        cacheDeletedTaskIds.clear();
    }

    public void startCheckTask() {
        // While the flag is set a repeated call returns here instead of starting another polling
        // thread.
        if (checkThreadRunning) {
            return;
        }
        checkThreadRunning = true;
        FileDataStateCheckThread fileDataStateCheckThread = new FileDataStateCheckThread(this);
        fileDataStateCheckThread.start();
    }

    public void stopCheckTask() {
        // Only lowers the flag: the thread ends after its current round, including any server call
        // and sleep, has finished.
        checkThreadRunning = false;
    }

    public boolean isCheckThreadRunning() {
        return checkThreadRunning;
    }

    public void addFileUploadListener(FileUploadListener fileUploadListener) {
        fileUploadListeners.add(fileUploadListener);
    }


    public void removeFileUploadListener(FileUploadListener fileUploadListener) {
        // Matches by identity (==), so a different but equal listener object stays registered,
        // while every copy of this same instance is removed.
        fileUploadListeners.removeIf(e -> e == fileUploadListener);
    }

    /**
     * Callbacks run directly on the worker or polling thread that made the change, so a listener
     * that touches the UI must switch threads itself.
     */
    public interface FileUploadListener {
        void onUploading(FileUploadData fileUploadData);

        void onUploadFinish(FileUploadData fileUploadData);

        void onUploadError(FileUploadData fileUploadData, String message);
    }


    /**
     * Sends the given text to each listener; used for the file-not-found cases and the server
     * codes that delete the record.
     */
    private void onUploadError(FileUploadData fileUploadData, String message) {
        if (fileUploadListeners.isEmpty()) {
            return;
        }
        for (FileUploadListener fileUploadListener : fileUploadListeners) {
            fileUploadListener.onUploadError(fileUploadData, message);
        }
    }

    /**
     * Passes an empty message; the failing step is told by the state and error code already set on
     * the record.
     */
    private void onUploadError(FileUploadData fileUploadData) {
        if (fileUploadListeners.isEmpty()) {
            return;
        }
        for (FileUploadListener fileUploadListener : fileUploadListeners) {
            fileUploadListener.onUploadError(fileUploadData, "");
        }
    }

    private void onUploadFinish(FileUploadData fileUploadData) {
        if (fileUploadListeners.isEmpty()) {
            return;
        }
        for (FileUploadListener fileUploadListener : fileUploadListeners) {
            fileUploadListener.onUploadFinish(fileUploadData);
        }
    }

    /**
     * The store write here happens only while at least one listener is registered, and the
     * per-percentage progress from the file upload is written only through this call.
     */
    private void onUploading(FileUploadData fileUploadData) {
        if (fileUploadListeners.isEmpty()) {
            return;
        }
        FileDataStoreHelper.updateFileUploadData(fileUploadData);
        for (FileUploadListener fileUploadListener : fileUploadListeners) {
            fileUploadListener.onUploading(fileUploadData);
        }
    }


    /**
     * Carries one record to the pool; the manager is held only through a weak reference.
     */
    private static class FileUploadTaskRunnable implements Runnable {

        final WeakReference<FileUploadManager> reference;
        final FileUploadData fileUploadData;

        FileUploadTaskRunnable(FileUploadManager fileUploadManager, FileUploadData fileUploadData) {
            this.fileUploadData = fileUploadData;
            this.reference = new WeakReference<>(fileUploadManager);
        }

        @Override
        public void run() {
            if (this.fileUploadData == null) {
                return;
            }
            // Only type "apk" (any case) starts with the icon; "xapk" and "apkm" count as APK in
            // isApk but start directly at uploadFile.
            if (fileUploadData.getFileType().equalsIgnoreCase("apk")) {
                reference.get().uploadIcon(fileUploadData);
            } else {
                reference.get().uploadFile(fileUploadData);
            }
        }
    }

    /**
     * Background loop that matches server push states to stored records while checkThreadRunning
     * stays true.
     */
    private static class FileDataStateCheckThread extends Thread {

        final WeakReference<FileUploadManager> reference;

        FileDataStateCheckThread(FileUploadManager fileUploadManager) {
            this.reference = new WeakReference<>(fileUploadManager);
        }

        @Override
        public void run() {
            while (reference.get().checkThreadRunning) {
                List<FileUploadData> fileUploadDataList = new ArrayList<>();
                // Unfinished APK and other records are merged into one list; only those with a
                // nonzero task id are queried below, since pushFile sets that id.
                fileUploadDataList.addAll(FileDataStoreHelper.getNotPushApkFileUploadData());
                fileUploadDataList.addAll(FileDataStoreHelper.getNotPushFileUploadData());
                if (fileUploadDataList.isEmpty()) {
                    Log.e("FileUpload", "no fileData need check sleeping");
                    try {
                        Thread.sleep(CHECK_INTERVAL);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                List<Long> taskIds = new ArrayList<>();
                for (int i = 0; i < fileUploadDataList.size(); i++) {
                    long taskId = fileUploadDataList.get(i).getTaskId();
                    if (taskId != 0) {
                        taskIds.add(taskId);
                    }
                }
                // Records not yet pushed have task id 0, so a list made only of them leads
                // straight to a sleep without a server call.
                if (taskIds.isEmpty()) {
                    try {
                        Thread.sleep(CHECK_INTERVAL);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                // One synchronous call for all ids; a null or empty result is treated like having
                // nothing to do and the round is retried after the interval.
                List<FilePushStateOemBean> list = FileUploadApiHelper.getFilePushStateByIdsSync(taskIds.toArray(new Long[0]));
                if (list == null || list.isEmpty()) {
                    try {
                        Thread.sleep(CHECK_INTERVAL);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                for (FilePushStateOemBean filePushStateOemBean : list) {
                    // Tasks marked by cacheDeletedRecord produce no store writes and no callbacks.
                    if (reference.get().cacheDeletedTaskIds.contains(filePushStateOemBean.getTaskId())) {
                        continue;
                    }
                    for (FileUploadData fileUploadData : fileUploadDataList) {
                        // Copies the server error code when the task matches, the server code is
                        // not blank or undefined, and the local code is blank or differs. Example:
                        // local null and server "E1" copies; local "E1" and server "e1" compare
                        // equal ignoring case and change nothing. This also runs when the state is
                        // unchanged, so an error code can change without any callback.
                        if (fileUploadData.getTaskId() == filePushStateOemBean.getTaskId() && !StrKit.isBlankOrUndefined(filePushStateOemBean.getErrorCode()) && (StrKit.isBlankOrUndefined(fileUploadData.getErrorCode()) || !fileUploadData.getErrorCode().equalsIgnoreCase(filePushStateOemBean.getErrorCode()))) {
                            fileUploadData.setErrorCode(filePushStateOemBean.getErrorCode());
                            FileDataStoreHelper.updateFileUploadData(fileUploadData);
                        }
                        // Records of another task, or with the same state ignoring case, are
                        // passed over, so listeners hear about each state transition once.
                        if (fileUploadData.getTaskId() != filePushStateOemBean.getTaskId() || fileUploadData.getState().equalsIgnoreCase(filePushStateOemBean.getState())) {
                            continue;
                        }
                        fileUploadData.setState(filePushStateOemBean.getState());
                        FileDataStoreHelper.updateFileUploadData(fileUploadData);
                        // For APK types only INSTALL_SUCCESS finishes and INSTALL_FAIL counts as
                        // an error; for other types DOWNLOAD_SUCCESS finishes and INSTALL_FAIL
                        // falls through to onUploading.
                        if (reference.get().isApk(fileUploadData)) {
                            if ("INSTALL_SUCCESS".equalsIgnoreCase(fileUploadData.getState())) {
                                // The completion time is set before the second store write so it
                                // is saved together with the final state.
                                fileUploadData.setCompleteTime(System.currentTimeMillis());
                                FileDataStoreHelper.updateFileUploadData(fileUploadData);
                                reference.get().onUploadFinish(fileUploadData);
                            } else if ("PUSH_FAIL".equalsIgnoreCase(fileUploadData.getState()) ||
                                    "DOWNLOAD_FAIL".equalsIgnoreCase(fileUploadData.getState()) ||
                                    "PROCESS_FAIL".equalsIgnoreCase(fileUploadData.getState()) ||
                                    "TIMEOUT_END".equalsIgnoreCase(fileUploadData.getState()) ||
                                    "PHONE_STATUS_ERROR".equalsIgnoreCase(fileUploadData.getState()) ||
                                    "INSTALL_FAIL".equalsIgnoreCase(fileUploadData.getState())) {
                                //push error
                                reference.get().onUploadError(fileUploadData);
                            } else {
                                reference.get().onUploading(fileUploadData);
                            }
                        } else if ("DOWNLOAD_SUCCESS".equalsIgnoreCase(fileUploadData.getState())) {
                            fileUploadData.setCompleteTime(System.currentTimeMillis());
                            FileDataStoreHelper.updateFileUploadData(fileUploadData);
                            reference.get().onUploadFinish(fileUploadData);
                        } else if ("PUSH_FAIL".equalsIgnoreCase(fileUploadData.getState()) ||
                                "DOWNLOAD_FAIL".equalsIgnoreCase(fileUploadData.getState()) ||
                                "PROCESS_FAIL".equalsIgnoreCase(fileUploadData.getState()) ||
                                "TIMEOUT_END".equalsIgnoreCase(fileUploadData.getState()) ||
                                "PHONE_STATUS_ERROR".equalsIgnoreCase(fileUploadData.getState())) {
                            reference.get().onUploadError(fileUploadData);
                        } else {
                            reference.get().onUploading(fileUploadData);
                        }
                        // After one record whose state changed has been handled, the inner loop
                        // stops, so each server entry updates at most one record per round.
                        break;
                    }
                }
                // Sleeps after every processed round as well, so state checks run at most about
                // once per CHECK_INTERVAL.
                try {
                    Thread.sleep(CHECK_INTERVAL);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //ICON
    private void uploadIcon(FileUploadData fileUploadData) {
        // Icon step of the APK path: hash, ask for an upload mode, upload or reuse, register the
        // icon, then continue to uploadFile on the same thread. A record marked deleted stops
        // here.
        if (cacheDeletedFileUploadDataIds.contains(fileUploadData.getId())) {
            return;
        }
        // The icon size is taken from the file here and later sent to the server by saveFile.
        File file = new File(fileUploadData.getIconLocalPath());
        if (file.exists()) {
            //check MD5
            fileUploadData.setIconSize(file.length());
            // The state is stored before hashing, so the store shows this step in progress while
            // the whole file is read.
            fileUploadData.setState("ICON_MD5_ING");
            FileDataStoreHelper.updateFileUploadData(fileUploadData);
            String md5 = MD5Util.getMD5(file);
            if (StrKit.isBlankIfStr(md5)) {
                fileUploadData.setState("ICON_MD5_FAIL");
                fileUploadData.setErrorCode("-1000");
                FileDataStoreHelper.updateFileUploadData(fileUploadData);
                //点击重试才能重新进行md5计算
                onUploadError(fileUploadData);
            } else {
                //check icon success

                fileUploadData.setState("ICON_MD5_SUCCESS");
                fileUploadData.setIconMd5(md5);
                FileDataStoreHelper.updateFileUploadData(fileUploadData);
                onUploading(fileUploadData);
                // The mode query uses the MD5 with scope "MERCHANT" and the icon type; no response
                // stops the chain with code -1003.
                FileUploadOemRes res = FileUploadApiHelper.getUploadModeSync(md5, "MERCHANT", file, fileUploadData.getIconType());
                if (res == null) {
                    fileUploadData.setState("ICON_UPLOAD_FAIL");
                    fileUploadData.setErrorCode("-1003");
                    FileDataStoreHelper.updateFileUploadData(fileUploadData);
                    onUploadError(fileUploadData);
                } else {
                    String uploadMode = res.getMode();
                    // "HIT" means the server returns an existing file for this MD5: its id and URL
                    // are used directly and saveFile is skipped.
                    if ("HIT".equals(uploadMode)) {
                        //秒传无须上传文件
                        fileUploadData.setState("ICON_SAVE_SUCCESS");
                        fileUploadData.setIconId(res.getFile().getId());
                        fileUploadData.setIconUrl(res.getFile().getUrl());
                        FileDataStoreHelper.updateFileUploadData(fileUploadData);
                        onUploading(fileUploadData);
                        // The download URL is fetched asynchronously and only used for the
                        // pass-through message; a failure is ignored and does not stop the chain.
                        FileUploadApiHelper.getAliYunDownloadUrl(fileUploadData.getIconId(), new UploadResultCallback<AliYunDownloadUrlBean>() {
                            @Override
                            public void onSuccess(AliYunDownloadUrlBean result) {
                                sendTransMsg(SendTransMsg.TransType.ICON, SendTransMsg.FileType.ICON, fileUploadData, 100, result.getUrl());
                            }

                            @Override
                            public void onFail(String message, int code) {

                            }
                        });
                        // The file step runs right away on this worker thread, so one queued task
                        // carries an APK's whole pipeline.
                        uploadFile(fileUploadData);
                    } else if ("CLOUD".equals(uploadMode)) {
                        fileUploadData.setState("ICON_UPLOADING");
                        fileUploadData.setIconServerPath(res.getCloudConfig().getPath());
                        fileUploadData.setIconUrl(res.getCloudConfig().getUrl());
                        FileDataStoreHelper.updateFileUploadData(fileUploadData);
                        onUploading(fileUploadData);
                        // Blocks until the upload ends; icon progress is only logged, not sent to
                        // listeners or checked against the delete cache.
                        boolean b = FileUploadApiHelper.uploadFileSync(file, res.getCloudConfig().getUrl(), res.getCloudConfig().getPutToken(), new UpProgressListener() {
                            @Override
                            public void transferred(long total, long partNumber, String msg) {
                                Log.e("FileUpload", "icon total = " + total + " partNumber = " + partNumber);
                            }

                            @Override
                            public void exception(int total, int partNumber, SdkPlusException e) {

                            }
                        });
                        //上传文件至云端

                        if (b) {
                            //notify check callback
                            fileUploadData.setState("ICON_UPLOAD_SUCCESS");
                            FileDataStoreHelper.updateFileUploadData(fileUploadData);
                            onUploading(fileUploadData);
                            // saveFile with isIcon true registers the icon and then calls
                            // uploadFile itself.
                            saveFile(true, fileUploadData);
                        } else {
                            fileUploadData.setState("ICON_UPLOAD_FAIL");
                            fileUploadData.setErrorCode("-1002");
                            FileDataStoreHelper.updateFileUploadData(fileUploadData);
                            onUploadError(fileUploadData);
                            FileUploadApiHelper.getAliYunDownloadUrl(fileUploadData.getIconId(), new UploadResultCallback<AliYunDownloadUrlBean>() {
                                @Override
                                public void onSuccess(AliYunDownloadUrlBean result) {
                                    sendTransMsg(SendTransMsg.TransType.UPLOAD_ERR, SendTransMsg.FileType.ICON, fileUploadData, 100, result.getUrl());
                                }

                                @Override
                                public void onFail(String message, int code) {

                                }
                            });
                        }
                    } else {
                        // A mode other than "HIT" or "CLOUD" is handled like a failed cloud
                        // upload, with the same code -1002.
                        fileUploadData.setState("ICON_UPLOAD_FAIL");
                        fileUploadData.setErrorCode("-1002");
                        FileDataStoreHelper.updateFileUploadData(fileUploadData);
                        onUploadError(fileUploadData);
                    }
                }
            }
        } else {
            // A missing icon file sets the same state as a failed hash but code -1001 and a
            // file-not-found message for the user.
            fileUploadData.setState("ICON_MD5_FAIL");
            fileUploadData.setErrorCode("-1001");
            FileDataStoreHelper.updateFileUploadData(fileUploadData);
            onUploadError(fileUploadData, "文件未找到，请重新选择文件上传");
        }
    }


    //FILE
    private void uploadFile(FileUploadData fileUploadData) {
        // File step for every record: hash, ask for an upload mode, then "HIT" goes to
        // createUserFile and "CLOUD" uploads with progress and then calls saveFile with isIcon
        // false. A record marked deleted stops here.
        if (cacheDeletedFileUploadDataIds.contains(fileUploadData.getId())) {
            return;
        }
        File file = new File(fileUploadData.getFileLocalPath());
        if (file.exists()) {
            //check MD5
            fileUploadData.setState("FILE_MD5_IMG");
            // Stored before hashing, like the icon step, so the state is visible during the long
            // MD5 read.
            FileDataStoreHelper.updateFileUploadData(fileUploadData);
            String md5 = MD5Util.getMD5(file);
            if (StrKit.isBlankIfStr(md5)) {
                fileUploadData.setState("FILE_MD5_FAIL");
                fileUploadData.setErrorCode("-1005");
                FileDataStoreHelper.updateFileUploadData(fileUploadData);
                //点击重试才能重新进行md5计算
                onUploadError(fileUploadData);
            } else {
                fileUploadData.setState("FILE_MD5_SUCCESS");
                fileUploadData.setMd5(md5);
                FileDataStoreHelper.updateFileUploadData(fileUploadData);
                onUploading(fileUploadData);
                // Unlike the icon step, the query uses scope "DEVICE" and the file type; no
                // response gives code -1008.
                FileUploadOemRes res = FileUploadApiHelper.getUploadModeSync(md5, "DEVICE", file, fileUploadData.getFileType());
                if (res == null) {
                    fileUploadData.setState("FILE_UPLOAD_FAIL");
                    fileUploadData.setErrorCode("-1008");
                    FileDataStoreHelper.updateFileUploadData(fileUploadData);
                    onUploadError(fileUploadData);
                } else {
                    String uploadMode = res.getMode();
                    if ("HIT".equals(uploadMode)) {
                        //秒传无须上传文件
                        fileUploadData.setState("FILE_SAVE_SUCCESS");
                        fileUploadData.setFileId(res.getFile().getId());
                        fileUploadData.setFileUrl(res.getFile().getUrl());
                        FileDataStoreHelper.updateFileUploadData(fileUploadData);
                        onUploading(fileUploadData);
                        createUserFile(fileUploadData);
                    } else if ("CLOUD".equals(uploadMode)) {
                        fileUploadData.setState("FILE_UPLOADING");
                        fileUploadData.setFileServerPath(res.getCloudConfig().getPath());
                        fileUploadData.setFileUrl(res.getCloudConfig().getUrl());
                        FileDataStoreHelper.updateFileUploadData(fileUploadData);
                        onUploading(fileUploadData);
                        boolean b = FileUploadApiHelper.uploadFileSync(file, res.getCloudConfig().getUrl(), res.getCloudConfig().getPutToken(), new UpProgressListener() {
                            // Starts at -1 so the first callback, even at 0%, is reported.
                            int currentProgress = -1;

                            @Override
                            public void transferred(long total, long partNumber, String msg) {
                                // Integer percentage of parts done: partNumber 3 of total 8 gives
                                // 0.375 × 100 = 37.5, cut to 37. Listeners hear only when this
                                // integer changes, so many parts within one percent produce a
                                // single callback.
                                int progress = (int) ((partNumber / (double) total) * 100);
                                if (progress != currentProgress) {
                                    Log.e("FileUpload", "file total = " + total + " progress = " + progress);
                                    currentProgress = progress;
                                    fileUploadData.setProgress(progress);
                                    onUploading(fileUploadData);
                                    // The delete check runs only when the percentage changes, so a
                                    // deleted record stops at its next percentage step, not
                                    // immediately.
                                    if (cacheDeletedFileUploadDataIds.contains(fileUploadData.getId())) {
                                        //为了中断上传
                                        // uploadFileSync catches this and returns false.
                                        throw new CancellationException("record deleted");
                                    }
                                }
                            }

                            @Override
                            public void exception(int total, int partNumber, SdkPlusException e) {

                            }
                        });
                        //上传文件至云端

                        if (b) {
                            fileUploadData.setState("FILE_UPLOAD_SUCCESS");
                            FileDataStoreHelper.updateFileUploadData(fileUploadData);
                            onUploading(fileUploadData);
                            saveFile(false, fileUploadData);
                        } else {
                            // A cancelled upload and a failed upload both end here with code
                            // -1007.
                            fileUploadData.setState("FILE_UPLOAD_FAIL");
                            fileUploadData.setErrorCode("-1007");
                            FileDataStoreHelper.updateFileUploadData(fileUploadData);
                            onUploadError(fileUploadData);
                        }
                    } else {
                        fileUploadData.setState("FILE_UPLOAD_FAIL");
                        fileUploadData.setErrorCode("-1007");
                        FileDataStoreHelper.updateFileUploadData(fileUploadData);
                        onUploadError(fileUploadData);
                    }
                }
            }
        } else {
            fileUploadData.setState("FILE_MD5_FAIL");
            fileUploadData.setErrorCode("-1006");
            FileDataStoreHelper.updateFileUploadData(fileUploadData);
            onUploadError(fileUploadData, "文件未找到，请重新选择文件上传");
        }
    }


    /**
     * Registers uploaded content on the server with either the icon or the file fields chosen by
     * isIcon, then replaces the local id, path, URL and name with the server's values. On success
     * the icon path goes on to uploadFile and the file path to createUserFile; retrySaveFile
     * enters here.
     */
    public void saveFile(boolean isIcon, FileUploadData fileUploadData) {
        if (cacheDeletedFileUploadDataIds.contains(fileUploadData.getId())) {
            return;
        }
        FileSaveServiceOemBean bean = FileUploadApiHelper.fileSaveInServiceSync(
                isIcon ? fileUploadData.getIconFullName() : fileUploadData.getFileFullName(),
                isIcon ? fileUploadData.getIconServerPath() : fileUploadData.getFileServerPath(),
                isIcon ? fileUploadData.getIconUrl() : fileUploadData.getFileUrl(),
                isIcon ? fileUploadData.getIconSize() : fileUploadData.getFileSize(),
                isIcon ? fileUploadData.getIconMd5() : fileUploadData.getMd5()
        );
        // No response gives a state and code that depend on isIcon: -1004 for the icon, -1009 for
        // the file.
        if (bean == null) {
            fileUploadData.setState(isIcon ? "ICON_SAVE_FAIL" : "FILE_SAVE_FAIL");
            fileUploadData.setErrorCode(isIcon ? "-1004" : "-1009");
            FileDataStoreHelper.updateFileUploadData(fileUploadData);
            onUploadError(fileUploadData);
        } else {
            if (isIcon) {
                fileUploadData.setIconId(bean.getId());
                fileUploadData.setIconServerPath(bean.getPath());
                fileUploadData.setIconUrl(bean.getUrl());
                fileUploadData.setIconFullName(bean.getName());
                fileUploadData.setState("ICON_SAVE_SUCCESS");
                FileDataStoreHelper.updateFileUploadData(fileUploadData);
                onUploading(fileUploadData);
                // Same asynchronous message as in the "HIT" path of uploadIcon, here using the id
                // the server just returned.
                FileUploadApiHelper.getAliYunDownloadUrl(bean.getId(), new UploadResultCallback<AliYunDownloadUrlBean>() {
                    @Override
                    public void onSuccess(AliYunDownloadUrlBean result) {
                        sendTransMsg(SendTransMsg.TransType.ICON, SendTransMsg.FileType.ICON, fileUploadData, 100, result.getUrl());
                    }

                    @Override
                    public void onFail(String message, int code) {

                    }
                });
                // Continues with the file on the same thread, as the "HIT" icon path does.
                uploadFile(fileUploadData);
            } else {
                fileUploadData.setFileId(bean.getId());
                fileUploadData.setFileServerPath(bean.getPath());
                fileUploadData.setFileUrl(bean.getUrl());
                fileUploadData.setFileFullName(bean.getName());
                fileUploadData.setState("FILE_SAVE_SUCCESS");
                FileDataStoreHelper.updateFileUploadData(fileUploadData);
                onUploading(fileUploadData);
                createUserFile(fileUploadData);
            }
        }
    }

    /**
     * Creates the user-side file entry: APK types send the icon id and app name, package and
     * version too, other types only name, file id and type. No id back gives code -1010; an id is
     * stored and pushFile follows.
     */
    public void createUserFile(FileUploadData fileUploadData) {
        if (cacheDeletedFileUploadDataIds.contains(fileUploadData.getId())) {
            return;
        }
        Long userFileId;
        if (isApk(fileUploadData)) {
            userFileId = FileUploadApiHelper.createApkFileSync(fileUploadData.getFileFullName(), fileUploadData.getIconId(), fileUploadData.getFileId(), fileUploadData.getFileType(), fileUploadData.getAppName(), fileUploadData.getAppPackage(), fileUploadData.getVersionCode(), fileUploadData.getVersionName());
        } else {
            userFileId = FileUploadApiHelper.createFileSync(fileUploadData.getFileFullName(), fileUploadData.getFileId(), fileUploadData.getFileType());
        }
        if (userFileId == null) {
            fileUploadData.setState("FILE_CREATE_FAIL");
            fileUploadData.setErrorCode("-1010");
            FileDataStoreHelper.updateFileUploadData(fileUploadData);
            onUploadError(fileUploadData);
        } else {
            fileUploadData.setUserFileId(userFileId);
            fileUploadData.setState("FILE_CREATE_SUCCESS");
            FileDataStoreHelper.updateFileUploadData(fileUploadData);
            onUploading(fileUploadData);
            pushFile(fileUploadData);
        }
    }

    /**
     * Asks the server to push the user file to the record's phone; success only stores a task id,
     * and the polling thread reports the outcome from then on.
     */
    public void pushFile(FileUploadData fileUploadData) {
        if (cacheDeletedFileUploadDataIds.contains(fileUploadData.getId())) {
            return;
        }
        // isApk types send policy 1, all others 0.
        int policy = 0;
        if (isApk(fileUploadData)) {
            policy = 1;
        }
        // A task id of 0 means the record was never pushed and null is sent; otherwise the
        // existing id is sent so a retry refers to the same task.
        BaseResponse response = FileUploadApiHelper.userFilePushSync(fileUploadData.getTaskId() == 0 ? null : new long[]{fileUploadData.getTaskId()}, fileUploadData.getUserFileId(), policy,
                new long[]{fileUploadData.getUserPhoneId()});
        if (response == null) {
            fileUploadData.setState("FILE_PUSH_SERVER_FAIL");
            fileUploadData.setErrorCode("-1011");
            FileDataStoreHelper.updateFileUploadData(fileUploadData);
            onUploadError(fileUploadData);
        } else {
            int code = response.getCode();
            if (code == 0) {
                // Only the first result's task id is kept, and the error code is cleared so an
                // earlier failure code does not stay on a record that is now pushing.
                List<FilePushResultOemBean> data = (List<FilePushResultOemBean>) response.getData();
                if (data != null && !data.isEmpty()) {
                    fileUploadData.setTaskId(data.get(0).getTaskId());
                    fileUploadData.setState("FILE_PUSH_SERVER_SUCCESS");
                    fileUploadData.setErrorCode(null);
                    FileDataStoreHelper.updateFileUploadData(fileUploadData);
                    onUploading(fileUploadData);
                } else {
                    fileUploadData.setState("FILE_PUSH_SERVER_FAIL");
                    fileUploadData.setErrorCode("-1011");
                    FileDataStoreHelper.updateFileUploadData(fileUploadData);
                    onUploadError(fileUploadData);
                }
            } else {
                // A nonzero server code is stored as the error code text.
                fileUploadData.setState("FILE_PUSH_SERVER_FAIL");
                fileUploadData.setErrorCode(String.valueOf(code));
                // For these two server codes the record is removed from the store rather than
                // updated, and the message joins the file name and the server's message.
                if (code == 1005003109 || code == 1005004002) {
                    FileDataStoreHelper.deleteFileUpload(fileUploadData);
                    onUploadError(fileUploadData, fileUploadData.getFileName() + response.getMsg());
                } else {
                    FileDataStoreHelper.updateFileUploadData(fileUploadData);
                    onUploadError(fileUploadData);
                }
            }
        }
    }

    /**
     * Reruns the whole pipeline for an existing record, without the store insert and token
     * stamping done by addFileData.
     */
    public void retryAllStep(FileUploadData fileUploadData) {
        execute(new FileUploadTaskRunnable(this, fileUploadData));
    }

    public void retryUploadFile(FileUploadData fileUploadData) {
        // Each retry enters the chain at one step on the pool, and that step continues to the
        // following ones on success.
        execute(() -> uploadFile(fileUploadData));
    }

    public void retrySaveFile(boolean isIcon, FileUploadData fileUploadData) {
        execute(() -> saveFile(isIcon, fileUploadData));
    }

    public void retryCreateFile(FileUploadData fileUploadData) {
        execute(() -> createUserFile(fileUploadData));
    }

    public void retryPushFile(FileUploadData fileUploadData) {
        execute(() -> pushFile(fileUploadData));
    }

    /**
     * Marks records so every step returns at entry and their polled states are ignored; the marks
     * last until stop clears both sets.
     */
    public void cacheDeletedRecord(List<FileUploadData> fileUploadDataList) {
        for (FileUploadData fileUploadData : fileUploadDataList) {
            cacheDeletedTaskIds.add(fileUploadData.getTaskId());
            cacheDeletedFileUploadDataIds.add(fileUploadData.getId());
        }
    }

    private boolean isApk(FileUploadData fileUploadData) {
        // The three types are compared ignoring case; this decides the push policy, the create
        // call and the finish state used by the polling thread.
        return fileUploadData.getFileType().equalsIgnoreCase("apk") || fileUploadData.getFileType().equalsIgnoreCase("xapk") || fileUploadData.getFileType().equalsIgnoreCase("apkm");
    }

    /**
     * Builds a pass-through message with the record's file name, package, versions, the given icon
     * URL and progress, logs it and sends it as JSON to the package "com.android.launcher5"; both
     * callers pass progress 100.
     */
    private void sendTransMsg(SendTransMsg.TransType transType, SendTransMsg.FileType fileType, FileUploadData fileUploadData, int progress, String iconUrl) {
        SendTransMsg sendTransMsg = new SendTransMsg();//发送透传消息
        SendTransMsg sendMsg = sendTransMsg.buildSendMsg(transType, fileType, fileUploadData.getFileName(), fileUploadData.getAppPackage(), null, iconUrl, null, progress, fileUploadData.getVersionCode(), fileUploadData.getVersionName());
        Log.e("FileUpload", "透传消息到云端，msg = " + gson.toJson(sendMsg));
        SdkPlusClient.me().sendTransMsg("com.android.launcher5", gson.toJson(sendMsg));
    }

}
