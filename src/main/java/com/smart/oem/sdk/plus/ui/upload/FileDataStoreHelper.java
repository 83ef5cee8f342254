/*
 * Keeps the upload queue of FileUploadData records in the SDK's Room database and builds those
 * records from the sources the user can pick. The sources are market apps, installed packages,
 * images, videos and documents. Every call reaches the DAO through SdkDataBase.getInstance on the
 * application context. Reads are limited to the current Constant.getUserNo(), and each built
 * record is stamped with that same user number. A caller usually builds records with one of the
 * build methods, stores them with addFileUploadData, and later updates, pages through or deletes
 * them with the other methods.
 */
package com.smart.oem.sdk.plus.ui.upload;

import android.util.Log;

import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.sdk.plus.ui.bean.AppInfo;
import com.smart.oem.sdk.plus.ui.bean.FileInfoBean;
import com.smart.oem.sdk.plus.ui.bean.FileUploadData;
import com.smart.oem.sdk.plus.ui.bean.ImageDataBean;
import com.smart.oem.sdk.plus.ui.bean.VideoDataBean;
import com.smart.oem.sdk.plus.ui.db.SdkDataBase;
import com.smart.oem.sdk.plus.ui.utils.Constant;
import com.smart.oem.sdk.plus.ui.utils.StrKit;
import com.smart.oem.sdk.plus.ui.utils.UriUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件上传数据处理
 *
 */
public class FileDataStoreHelper {

    /**
     * 添加文件上传数据
     *
     * @param fileUploadData 添加数据
     */
    public static void addFileUploadData(FileUploadData fileUploadData) {
        // The DAO returns the id of the row it inserted.
        long id = SdkDataBase.getInstance(BaseApplication.getApplication())
                .fileUploadDataDao()
                .addFileUploadData(fileUploadData);
        // Copies that id back onto the caller's object, so later update and delete calls on the
        // same instance carry it.
        fileUploadData.setId(id);
    }

    /**
     * 更新文件上传数据
     *
     * @param fileUploadData 待更新数据
     */
    public static void updateFileUploadData(FileUploadData fileUploadData) {

        SdkDataBase.getInstance(BaseApplication.getApplication())
                .fileUploadDataDao()
                .updateFileUploadData(fileUploadData);

        // Logs the whole record at error level after every update, so each upload change shows up
        // in logcat.
        Log.e("FileUpload", "file = " + fileUploadData);
    }

    /**
     * 删除文件上传数据
     *
     * @param fileUploadData 待删除数据
     */
    public static void deleteFileUpload(FileUploadData fileUploadData) {
        SdkDataBase.getInstance(BaseApplication.getApplication())
                .fileUploadDataDao()
                .deleteFileUpload(fileUploadData);
    }

    /**
     * 删除文件上传数据
     *
     * @param fileUploadDataList 待删除数据
     */
    public static void deleteFileUpload(List<FileUploadData> fileUploadDataList) {
        SdkDataBase.getInstance(BaseApplication.getApplication())
                .fileUploadDataDao()
                .deleteFileUpload(fileUploadDataList);
    }

    /**
     * 获取未同步apk文件列表
     *
     * @return 文件列表
     */
    public static List<FileUploadData> getNotPushApkFileUploadData() {
        // Limited to the current user; records stored under another user number are never returned
        // here.
        return SdkDataBase.getInstance(BaseApplication.getApplication())
                .fileUploadDataDao()
                .getNotPushApkFileUploadData(Constant.getUserNo());
    }

    /**
     * 获取未同步文件列表
     *
     * @return 文件列表
     */
    public static List<FileUploadData> getNotPushFileUploadData() {
        return SdkDataBase.getInstance(BaseApplication.getApplication())
                .fileUploadDataDao()
                .getNotPushFileUploadData(Constant.getUserNo());
    }

    /**
     * 获取未成功上传文件分页列表
     *
     * @param page     页码
     * @param pageSize 每页数量
     * @return 文件列表
     */
    public static List<FileUploadData> getNotSuccessFileUploadDataList(int page, int
            pageSize) {
        return SdkDataBase.getInstance(BaseApplication.getApplication())
                .fileUploadDataDao()
                .getNotSuccessFileUploadDataList(pageSize, (page - 1) * pageSize, Constant.getUserNo
                        ());
    }

    /**
     * 获取已成功上传文件分页列表
     *
     * @param page     页码
     * @param pageSize 每页数量
     * @return 文件列表
     */
    public static List<FileUploadData> getSuccessFileUploadDataList(int page, int pageSize) {
        return SdkDataBase.getInstance(BaseApplication.getApplication())
                .fileUploadDataDao()
                .getSuccessFileUploadDataList(pageSize, (page - 1) * pageSize, Constant.getUserNo
                        ());
    }

    /**
     * 将应用市场的应用信息转化为上传数据
     *
     * @param appInfos    应用信息
     * @param userPhoneId 手机Id
     * @return 上传数据
     */
    public static List<FileUploadData> buildFileUploadDataListFromApp(List<AppInfo> appInfos,
                                                                      long userPhoneId) {
        List<FileUploadData> fileUploadDataList = new ArrayList<>();
        // A null or empty input gives an empty list that can still be changed. Otherwise the
        // output has one record per app, in input order.
        if (appInfos != null && !appInfos.isEmpty()) {
            for (AppInfo appInfo : appInfos) {
                fileUploadDataList.add(buildFileUploadDataListFromApp(appInfo, userPhoneId));
            }
        }
        return fileUploadDataList;
    }

    /**
     * 将应用市场的应用信息转化为上传数据
     *
     * @param appInfo     应用信息
     * @param userPhoneId 手机Id
     * @return 上传数据
     */
    public static FileUploadData buildFileUploadDataListFromApp(AppInfo appInfo,
                                                                long userPhoneId) {
        // Builds a market-app record. The file name gets ".apk" added and the type is always apk;
        // the icon URI is read with no blank check.
        FileUploadData fileUploadData = new FileUploadData();
        fileUploadData.setUserNo(Constant.getUserNo());
        String iconUri = appInfo.getIconUri();

        // Takes the text after the last slash and then after the last dot. For example,
        // /x/icons/a.png gives the full name a.png and the type png. With no dot, lastIndexOf
        // returns -1, so the type is the whole name.
        String iconFullName = iconUri.substring(iconUri.lastIndexOf("/") + 1);
        String iconType = iconFullName.substring(iconFullName.lastIndexOf(".") + 1);

        fileUploadData.setIconFullName(iconFullName);
        fileUploadData.setIconLocalPath(appInfo.getIconUri());
        fileUploadData.setIconType(iconType);
        fileUploadData.setAppPackage(appInfo.getPackageName());
        fileUploadData.setVersionCode(appInfo.getVersion());
        fileUploadData.setVersionName(appInfo.getVersionName());
        fileUploadData.setFileName(appInfo.getName());
        fileUploadData.setFileFullName(appInfo.getName() + ".apk");
        fileUploadData.setFileType("apk");
        fileUploadData.setFileLocalPath(appInfo.getPath());
        fileUploadData.setFileSize(appInfo.getSize());
        fileUploadData.setAppName(appInfo.getName());
        fileUploadData.setUserPhoneId(userPhoneId);
        // The time is read for each record, so records built in one loop can differ by a few
        // milliseconds.
        fileUploadData.setCreateTime(System.currentTimeMillis());
        return fileUploadData;
    }


    /**
     * 将系统应用列表转化为上传数据
     *
     * @param appInfos    应用信息
     * @param userPhoneId 手机Id
     * @return 上传数据
     */
    public static List<FileUploadData> buildFileUploadDataListFromApk(List<AppInfo> appInfos,
                                                                      long userPhoneId) {
        List<FileUploadData> fileUploadDataList = new ArrayList<>();
        // A null or empty input gives an empty list; otherwise the output has one record per app,
        // in input order.
        if (appInfos != null && !appInfos.isEmpty()) {
            for (AppInfo appInfo : appInfos) {
                fileUploadDataList.add(buildFileUploadDataListFromApk(appInfo, userPhoneId));
            }
        }
        return fileUploadDataList;
    }

    /**
     * 将系统应用转化为上传数据
     *
     * @param appInfo     应用信息
     * @param userPhoneId 手机Id
     * @return 上传数据
     */
    public static FileUploadData buildFileUploadDataListFromApk(AppInfo appInfo,
                                                                long userPhoneId) {
        // Builds an installed-package record. Unlike the market variant, the full name is the bare
        // app name and the type comes from AppInfo.getType.
        FileUploadData fileUploadData = new FileUploadData();
        fileUploadData.setUserNo(Constant.getUserNo());
        String iconUri = appInfo.getIconUri();
        // Skips name and type parsing when the icon URI is blank or undefined, so those two fields
        // stay unset. The raw URI is still stored on the next line.
        if (!StrKit.isBlankOrUndefined(iconUri)) {
            String iconFullName = iconUri.substring(iconUri.lastIndexOf("/") + 1);
            String iconType = iconFullName.substring(iconFullName.lastIndexOf(".") + 1);

            fileUploadData.setIconFullName(iconFullName);
            fileUploadData.setIconType(iconType);
        }
        fileUploadData.setIconLocalPath(appInfo.getIconUri());
        fileUploadData.setAppPackage(appInfo.getPackageName());
        fileUploadData.setVersionCode(appInfo.getVersion());
        fileUploadData.setVersionName(appInfo.getVersionName());
        fileUploadData.setFileName(appInfo.getName());
        fileUploadData.setFileFullName(appInfo.getName());
        fileUploadData.setFileType(appInfo.getType());
        fileUploadData.setFileLocalPath(appInfo.getPath());
        fileUploadData.setFileSize(appInfo.getSize());
        fileUploadData.setAppName(appInfo.getName());
        fileUploadData.setUserPhoneId(userPhoneId);
        fileUploadData.setCreateTime(System.currentTimeMillis());
        return fileUploadData;
    }

    /**
     * 将图片数据转化为上传数据
     *
     * @param imageDataBeans 图片数据
     * @param userPhoneId    手机Id
     * @return 上传数据
     */
    public static List<FileUploadData> buildFileUploadDataListFromImage(
            List<ImageDataBean> imageDataBeans
            , long userPhoneId) {
        List<FileUploadData> fileUploadDataList = new ArrayList<>();
        // A null or empty input gives an empty list; otherwise the output has one record per
        // image, in input order.
        if (imageDataBeans != null && !imageDataBeans.isEmpty()) {
            for (ImageDataBean imageDataBean : imageDataBeans) {
                fileUploadDataList.add(buildFileUploadDataListFromImage(imageDataBean, userPhoneId));
            }
        }
        return fileUploadDataList;
    }

    /**
     * 将图片数据转化为上传数据
     *
     * @param imageDataBean 图片数据
     * @param userPhoneId   手机Id
     * @return 上传数据
     */
    public static FileUploadData buildFileUploadDataListFromImage(ImageDataBean imageDataBean,
                                                                  long userPhoneId) {
        // Media records carry only file fields; package, version and icon fields are left unset.
        FileUploadData fileUploadData = new FileUploadData();
        fileUploadData.setUserNo(Constant.getUserNo());
        // Images come with a content Uri, so UriUtil turns it into a file-system path before it is
        // stored as the local path.
        String path = UriUtil.getPathFromUri(BaseApplication.getApplication(),
                imageDataBean.getUri());
        fileUploadData.setFileName(imageDataBean.getName());
        fileUploadData.setFileFullName(imageDataBean.getFullName());
        fileUploadData.setFileType(imageDataBean.getSuffix());
        fileUploadData.setFileLocalPath(path);
        fileUploadData.setFileSize(imageDataBean.getSize());
        fileUploadData.setUserPhoneId(userPhoneId);
        fileUploadData.setCreateTime(System.currentTimeMillis());
        return fileUploadData;
    }

    /**
     * 将视频数据转换为上传数据
     *
     * @param videoDataBeans 视频数据列表
     * @param userPhoneId    手机Id
     * @return 上传数据列表
     */
    public static List<FileUploadData> buildFileUploadDataListFromVideo(List<VideoDataBean>
                                                                                videoDataBeans,
                                                                        long userPhoneId) {
        List<FileUploadData> fileUploadDataList = new ArrayList<>();
        // A null or empty input gives an empty list; otherwise the output has one record per
        // video, in input order.
        if (videoDataBeans != null && !videoDataBeans.isEmpty()) {
            for (VideoDataBean videoDataBean : videoDataBeans) {
                fileUploadDataList.add(buildFileUploadDataListFromVideo(videoDataBean, userPhoneId));
            }
        }
        return fileUploadDataList;
    }

    /**
     * 将视频数据转换为上传数据
     *
     * @param videoDataBean 视频数据
     * @param userPhoneId   手机Id
     * @return 上传数据
     */
    public static FileUploadData buildFileUploadDataListFromVideo(VideoDataBean videoDataBean,
                                                                  long userPhoneId) {
        FileUploadData fileUploadData = new FileUploadData();
        fileUploadData.setUserNo(Constant.getUserNo());
        // Resolves the video's Uri to a local path in the same way as the image builder.
        String path = UriUtil.getPathFromUri(BaseApplication.getApplication(),
                videoDataBean.getUri());
        fileUploadData.setFileName(videoDataBean.getName());
        fileUploadData.setFileFullName(videoDataBean.getFullName());
        fileUploadData.setFileType(videoDataBean.getSuffix());
        fileUploadData.setFileLocalPath(path);
        fileUploadData.setFileSize(videoDataBean.getSize());
        fileUploadData.setUserPhoneId(userPhoneId);
        fileUploadData.setCreateTime(System.currentTimeMillis());
        return fileUploadData;
    }

    /**
     * 将文档转换为上传数据
     *
     * @param fileInfoBeans 文档数据
     * @param userPhoneId   手机Id
     * @return 上传数据
     */
    public static List<FileUploadData> buildFileUploadDataListFromDocument(List<FileInfoBean>
                                                                                   fileInfoBeans,
                                                                           long userPhoneId) {
        List<FileUploadData> fileUploadDataList = new ArrayList<>();
        // A null or empty input gives an empty list; otherwise the output has one record per
        // document, in input order.
        if (fileInfoBeans != null && !fileInfoBeans.isEmpty()) {
            for (FileInfoBean fileInfoBean : fileInfoBeans) {
                fileUploadDataList.add(buildFileUploadDataListFromDocument(fileInfoBean,
                        userPhoneId));
            }
        }
        return fileUploadDataList;
    }

    /**
     * 将文档转换为上传数据
     *
     * @param fileInfoBean 文档数据
     * @param userPhoneId  手机Id
     * @return 上传数据
     */
    public static FileUploadData buildFileUploadDataListFromDocument(FileInfoBean fileInfoBean,
                                                                     long userPhoneId) {
        FileUploadData fileUploadData = new FileUploadData();
        fileUploadData.setUserNo(Constant.getUserNo());
        fileUploadData.setFileName(fileInfoBean.getName());
        fileUploadData.setFileFullName(fileInfoBean.getFullName());
        fileUploadData.setFileType(fileInfoBean.getSuffix());
        // Documents already carry a file path, so it is stored as given, with no Uri lookup.
        fileUploadData.setFileLocalPath(fileInfoBean.getPath());
        fileUploadData.setFileSize(fileInfoBean.getSize());
        fileUploadData.setUserPhoneId(userPhoneId);
        fileUploadData.setCreateTime(System.currentTimeMillis());
        return fileUploadData;
    }

}
