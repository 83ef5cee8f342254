/*
 * Collects installed user apps, APK/XAPK/APKM archives found on external storage, MediaStore
 * images and videos, and files matching given suffixes, and turns each into a bean delivered
 * through a listener. Installed apps and plain APKs read their label, version, size and icon from
 * PackageManager, and icons are written as PNG files whose MD5 can be computed. Directory scans
 * recurse from the external storage root, adding each match to a caller-supplied list and
 * notifying the listener once per find. App and media lists are paged: every full batch goes to
 * the listener, then one final call delivers the remainder.
 */
package com.smart.oem.sdk.plus.ui.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.smart.oem.basemodule.util.FileUtil;
import com.smart.oem.sdk.plus.ui.R;
import com.smart.oem.sdk.plus.ui.bean.AppInfo;
import com.smart.oem.sdk.plus.ui.bean.BaseInfo;
import com.smart.oem.sdk.plus.ui.bean.FileInfoBean;
import com.smart.oem.sdk.plus.ui.bean.ImageDataBean;
import com.smart.oem.sdk.plus.ui.bean.VideoDataBean;
import com.smart.oem.sdk.plus.ui.interf.ApkFindListener;
import com.smart.oem.sdk.plus.ui.interf.ApplicationListListener;
import com.smart.oem.sdk.plus.ui.interf.FileFindListener;
import com.smart.oem.sdk.plus.ui.interf.ImageListListener;
import com.smart.oem.sdk.plus.ui.interf.VideoListListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class AppKit {

    /**
     * Tells buildAppInfo whether to apply the archive overrides (type, path, size) on top of the
     * installed-app data.
     */
    enum FileType {
        APP, APK
    }

    /**
     * 构建单个应用的信息，系统应用返回null
     */
    public static BaseInfo appList(PackageManager pm, PackageInfo packageInfo, String dir) throws PackageManager.NameNotFoundException {
        AppInfo appInfo = null;
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        //非系统应用
        if ((applicationInfo.flags & (ApplicationInfo.FLAG_UPDATED_SYSTEM_APP | ApplicationInfo.FLAG_SYSTEM)) <= 0) {
            // Reached only when neither FLAG_SYSTEM nor FLAG_UPDATED_SYSTEM_APP is set; for system
            // apps appInfo stays null, so callers must handle a null result.
            appInfo = buildAppInfo(FileType.APP, pm, applicationInfo, dir, null);
            // buildAppInfo leaves version at -1 only when the package lookup threw, so the version
            // fields of the given PackageInfo are used as the fallback.
            if (appInfo.getVersion() == -1) {
                appInfo.setVersion(packageInfo.versionCode);
                appInfo.setVersionName(packageInfo.versionName);
            }
        }
        return appInfo;
    }

    private static AppInfo buildAppInfo(FileType type, PackageManager pm, ApplicationInfo applicationInfo,
                                        String dir, String apkFile) {
        String tempId = applicationInfo.packageName;
        String logo = "";
        try {
            // Any exception here, including a failed cast of the CharSequence label, leaves the
            // label as "unknown"; the APK overload of buildApkInfo later swaps that for the file
            // name.
            logo = (String) pm.getApplicationLabel(applicationInfo);
        } catch (Exception e) {
            e.printStackTrace();
            logo = "unknown";
        }
        String downUri = applicationInfo.sourceDir;
        // The icon file name joins the label and package, for example label Notes and package
        // com.example.notes give "Notes_com.example.notes.png".
        String iconName = logo + "_" + applicationInfo.packageName + ".png";
        //获取ICON
        Bitmap icon = AppIconKit.drawableToBitmap(applicationInfo.loadIcon(pm));
        AppInfo info = new AppInfo(icon, logo, tempId, downUri);
        info.setImgId(applicationInfo.icon);
        info.setId(applicationInfo.packageName);
        info.setType("APP");
        info.setTypeName("应用");
        info.setPath(downUri);
        info.setChoose(false);
        info.setVersionName(info.getVersionName());
        int versionCode = -1;
        // If the bean has no usable version name yet, it is read from the installed package below.
        String versionName = info.getVersionName();
        try {
            if (StrKit.isBlankOrUndefined(info.getVersionName())) {
                versionName = pm.getPackageInfo(applicationInfo.packageName, 0).versionName;
            }
            // For a package that is not installed, NameNotFoundException is logged and versionCode
            // stays -1, and a blank name becomes "未知" below.
            versionCode = pm.getPackageInfo(applicationInfo.packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogKit.e(AppKit.class, e, "获取应用版本号异常，appName={},pkgName={}", logo, applicationInfo.packageName);
        }
        info.setVersion(versionCode);
        info.setVersionName(StrKit.isBlankOrUndefined(versionName) ? "未知" : versionName);
        // The size defaults to the installed base APK; the APK branch below overwrites it with the
        // archive's length.
        if (!TextUtils.isEmpty(applicationInfo.publicSourceDir)) {
            File f = new File(applicationInfo.publicSourceDir);
            info.setSize(f.length());
        }
        //图标路径
        info.setIconUri(dir + iconName);
        //生成图标文件
        AppKit.extractorIcon(info.getIcon(), info.getIconUri(), 100);
        // For archives the icon path still comes from dir, but type, path and size describe the
        // archive file given in apkFile.
        if (type == FileType.APK) {
            info.setType("APK");
            info.setTypeName("安装包");
            info.setPath(apkFile);
            File file = new File(apkFile);
            if (file.isFile()) {
                info.setSize(file.length());
            }
        }
        return info;
    }

    /**
     * 获取应用列表，按每批64条回调
     */
    public static void appList(Context context, List<PackageInfo> packageInfos, ApplicationListListener appListListener) {
        // Builds every user-installed app except this app itself and hands them to the listener in
        // pages of 64, with page numbers starting at 1.
        LogKit.i(AppKit.class, "获取应用列表开始计时");
        String dir = context.getExternalCacheDir().getAbsolutePath() + "/icon/";
        File p = new File(dir);
        if (!p.exists()) {
            p.mkdirs();
        }
        String selfPackageName = context.getPackageName();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager pm = context.getPackageManager();
        // The capacity matches the page size of 64 checked below.
        List<BaseInfo> appList = new ArrayList<>(64);
        int pageIndex = 0;
        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo packageInfo = packageInfos.get(i);
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            //不包含自身
            if (!applicationInfo.packageName.equals(selfPackageName)) {
                //非系统应用
                if ((applicationInfo.flags & (ApplicationInfo.FLAG_UPDATED_SYSTEM_APP | ApplicationInfo.FLAG_SYSTEM)) <= 0) {
                    AppInfo info = buildAppInfo(FileType.APP, pm, applicationInfo, dir, null);
                    if (info.getVersion() == -1) {
                        info.setVersion(packageInfo.versionCode);
                        info.setVersionName(packageInfo.versionName);
                    }
                    if (info != null) {
                        appList.add(info);
                    }
                    // After a full page the listener keeps the handed-over list object, because a
                    // fresh list replaces it instead of clearing it.
                    if (appList.size() == 64) {
                        if (appListListener != null) {
                            pageIndex++;
                            appListListener.onListListener(appList, pageIndex);
                        }
                        appList = new ArrayList<>(64);
                    }
                }
            }
        }
        // 回调最后一批应用
        if (appList.size() < 64) {
            // Full pages are always flushed in the loop, so this final call always happens,
            // possibly with an empty list; with 130 apps the pages hold 64, 64 and 2, and with
            // exactly 128 the third page is empty.
            if (appListListener != null) {
                appListListener.onListListener(appList, ++pageIndex);
            }
        }
    }

    /**
     * 获取应用MD5签名、图标MD5签名
     */
    public static BaseInfo appMd5(AppInfo appInfo) throws NoSuchAlgorithmException, IOException {
        // A null bean or one without an id is returned unchanged; otherwise the icon MD5 comes
        // from the PNG file (written if missing) and the file MD5 from the APK at the bean's path.
        if (appInfo != null && appInfo.getId() != null) {
            String md5 = extractorIcon(appInfo.getIcon(), appInfo.getIconUri(), 100);
            appInfo.setIconMd5(md5);
            md5 = DigestKit.md5Hex(new File(appInfo.getPath()));
            appInfo.setFileMd5(md5);
        }
        return appInfo;
    }

    /**
     * Returns an empty string when hashing fails; both failure kinds are only logged.
     */
    public static String getAppMd5(AppInfo appInfo) {
        String md5 = "";
        try {
            md5 = DigestKit.md5Hex(new File(appInfo.getPath()));
        } catch (NoSuchAlgorithmException e) {
            LogKit.e(AppKit.class.getClass(), e, "文件签名异常，系统不支持");
        } catch (IOException e) {
            LogKit.e(AppKit.class.getClass(), e, "文件签名异常，请确保文件状态正常");
        }
        return md5;
    }

    /**
     * Same as the bean overload, but hashes the file at the given path.
     */
    public static String getAppMd5(String fileUri) {
        String md5 = "";
        try {
            md5 = DigestKit.md5Hex(new File(fileUri));
        } catch (NoSuchAlgorithmException e) {
            LogKit.e(AppKit.class.getClass(), e, "文件签名异常，系统不支持");
        } catch (IOException e) {
            LogKit.e(AppKit.class.getClass(), e, "文件签名异常，请确保文件状态正常");
        }
        return md5;
    }

    /**
     * Walks the whole external storage tree synchronously before returning; the same list is
     * filled as the listener is notified per find, and icons fall back to names under the external
     * cache directory.
     */
    public static List<BaseInfo> apkList(Context context, ApkFindListener listener) {
        List<BaseInfo> apks = new ArrayList<>();
        final String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        apkList(context, new File(rootPath), context.getPackageManager(), apks, context.getExternalCacheDir() + "/", listener);
        return apks;
    }

    /**
     * 递归扫描目录下的安装包（apk、xapk、apkm）
     */
    public static void apkList(Context context, File dir, PackageManager pm,
                               List<BaseInfo> pkgInfos, String iconUri, ApkFindListener listener) {
        // listFiles yields null for plain files and unreadable directories; the empty array makes
        // such calls end at once.
        File[] files = dir.listFiles();
        if (null == files) {
            files = new File[]{};
        }
        for (final File file : files) {
            // A file counts only when both its extension and FileKit's detected type agree; plain
            // APKs use PackageManager, while XAPK and APKM go through ApkXUtil.
            if (file.isFile() && file.getName().toLowerCase().endsWith(".apk")
                    && ("apk".equals(FileKit.getType(file).toLowerCase()))) {
                buildApkInfo(context, file, pm, pkgInfos, iconUri, listener);
            } else if (file.isFile() && file.getName().toLowerCase().endsWith(".xapk")
                    && "xapk".equals(FileKit.getType(file).toLowerCase())) {
                buildXApkInfo(context, file, pkgInfos, listener);
            } else if (file.isFile() && file.getName().toLowerCase().endsWith(".apkm")
                    && "apkm".equals(FileKit.getType(file).toLowerCase())) {
                buildApkMInfo(context, file, pkgInfos, listener);
            } else {
                // Directories and every unmatched file recurse here; for a regular file this
                // returns immediately through the empty-array case.
                apkList(context, file, pm, pkgInfos, iconUri, listener);
            }
        }

    }

    /**
     * A null parse result is skipped silently; otherwise the bean is added first and the listener
     * notified after.
     */
    public static void buildXApkInfo(Context context, File file, List<BaseInfo> pkgInfos, ApkFindListener listener) {
        AppInfo appInfo0 = ApkXUtil.parseXApk(context, file);
        if (appInfo0 != null) {
            pkgInfos.add(appInfo0);
            if (listener != null) {
                listener.onApkFound(appInfo0);
            }
        }
    }

    /**
     * Same flow as the XAPK case, using the APKM parser.
     */
    public static void buildApkMInfo(Context context, File file, List<BaseInfo> pkgInfos, ApkFindListener listener) {
        AppInfo appInfo0 = ApkXUtil.parseApkm(context, file);
        if (appInfo0 != null) {
            pkgInfos.add(appInfo0);
            if (listener != null) {
                listener.onApkFound(appInfo0);
            }
        }
    }

    /**
     * 构建AppInfo初步数据，versionName未赋值
     *
     * @param context
     * @param file
     * @param pm
     * @param pkgInfos
     * @param iconUri
     */
    public static void buildApkInfo(Context context, File file, PackageManager pm,
                                    List<BaseInfo> pkgInfos, String iconUri, ApkFindListener listener) {
        //APK解析
        PackageInfo pkg = pm.getPackageArchiveInfo(file.getAbsolutePath(),
                PackageManager.GET_ACTIVITIES);
        // An archive PackageManager cannot parse is logged and skipped, not added or reported.
        if (null == pkg) {
            LogKit.e(AppKit.class, "APK[{}]解析失败", file.getName());
            return;
        }
        ApplicationInfo appInfo = pkg.applicationInfo;
        if (null == appInfo) {
            LogKit.e(AppKit.class, "APK[{}]信息加载失败", file.getName());
            return;
        }
        // Unlike buildAppInfo, type is lowercase "apk" here, so code comparing types must accept
        // both "apk" and "APK".
        final AppInfo info = new AppInfo();
        info.setType("apk");
        info.setTypeName("安装包");
        info.setSize(file.length());
        info.setName(file.getName());
        info.setPath(file.getAbsolutePath());
        info.setId(pkg.packageName);
        info.setPackageName(pkg.packageName);
        info.setVersion(pkg.versionCode);

        LogKit.i(AppKit.class, "本地APK文件[路径={},\n名称={}]", file.getAbsolutePath(), file.getName());
        // Points the ApplicationInfo at the archive file so that loadIcon resolves the icon from
        // it.
        appInfo.publicSourceDir = file.getAbsolutePath();
        Bitmap icon = AppIconKit.drawableToBitmap(appInfo.loadIcon(pm));
        // Named from the file name and version code, for example "demo.apk_12.png".
        final String iconName = info.getName() + "_" + info.getVersion() + ".png";
        if (icon != null) {
            info.setIcon(icon);
            //保存图片
            Uri iconFile = FileUtil.saveBitmapToPublicDir(context, icon, iconName);
            if (null != iconFile) {
                info.setIconUri(UriUtil.getPathFromUri(context, iconFile));
            }
        } else {
            LogKit.i(AppKit.class, "1-iconName={},iconUri={}", "unknown_icon.png", iconUri);
            //unknown_icon.png
            try (InputStream in = context.getResources().openRawResource(R.drawable.icon)) {
                info.setIcon(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                LogKit.e(AppKit.class, "APK[{}]默认图标读取失败", file.getName());
            }
            info.setIconUri(iconUri + "unknown_icon.png");
        }
        // If even the bundled icon could not be decoded, the archive is skipped and not reported.
        if (info.getIcon() == null) {
            LogKit.i(AppKit.class, "2-文件[{}]缺少icon，跳过", info.getName());
            return;
        }
        pkgInfos.add(info);
        if (listener != null) {
            listener.onApkFound(info);
        }
    }

    /**
     * 获取图标的md5签名
     *
     * @param iconName
     * @param icon
     * @param path
     * @param quality
     * @return
     */
    public static String extractorIcon(String iconName, Bitmap icon, String path, Integer quality) {
        // path must end with a separator, since it is joined directly with iconName.
        return extractorIcon(icon, path + iconName, quality);
    }

    /**
     * 将ICON保存为文件，计算出文件的MD5并返回
     *
     * @param icon
     * @param iconUri
     * @param quality
     * @return
     */
    public static String extractorIcon(Bitmap icon, String iconUri, Integer quality) {
        // Writes the PNG only when nothing exists at iconUri yet, then hashes whatever file is
        // there; a null quality means 100, though PNG is lossless and Bitmap.compress ignores
        // quality for it.
        File file = null;
        FileOutputStream fos = null;
        try {
            file = new File(iconUri);
            if (!file.exists()) {
                fos = new FileOutputStream(file);
                icon.compress(Bitmap.CompressFormat.PNG, (quality == null ? 100 : quality), fos);
            }
        } catch (FileNotFoundException e) {
            LogKit.e(AppKit.class, e, "ICON转文件异常");
        } finally {
            // Closing in finally releases the stream even when compress fails partway.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogKit.e(AppKit.class, e, "ICON转文件,关闭文件流异常");
                }
            }
        }
        // md5 stays null when hashing fails; both failure kinds are only logged.
        String md5 = null;
        try {
            if (file != null) {
                md5 = DigestKit.md5Hex(file);
            }
        } catch (NoSuchAlgorithmException e) {
            LogKit.e(AppKit.class, e, "文件签名异常，系统不支持");
        } catch (IOException e) {
            LogKit.e(AppKit.class, e, "文件签名异常，请确保文件状态正常");
        }
        return md5;
    }

    /**
     * 按约100像素采样加载bitmap，失败时返回默认图标
     *
     * @param filePath
     * @return
     */
    public static Bitmap getBitmap(Context context, String filePath) {
        // The target is about 100 by 100 pixels.
        int width = 100;
        int height = 100;
        if (StrKit.isNotBlank(filePath)) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, the decode only fills outWidth and outHeight without
            // allocating pixels.
            BitmapFactory.decodeFile(filePath, opts);
            int srcWidth = opts.outWidth;// 获取图片的原始宽度
            int srcHeight = opts.outHeight;// 获取图片原始高度

            // 图片的缩放比
            int ratio0 = Math.min(srcWidth / width, srcHeight / height);
            // Each side is divided by 100 using integers, and the smaller ratio is kept; 1200x800
            // gives min(12, 8) = 8, decoding at 150x100. Images under 100 pixels on a side give 0,
            // which BitmapFactory treats as 1.
            opts.inSampleSize = ratio0;
            opts.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(filePath, opts);
            if (bitmap != null) {
                return bitmap;
            }
        }
        // The bundled icon is returned for a blank path or a failed decode.
        return BitmapFactory.decodeResource(context.getResources(),
                R.drawable.icon);
    }

    /**
     * 解析安装包文件并构建app信息
     *
     * @param context
     * @param file
     * @param pm
     * @param iconPath
     * @return
     * @throws Exception
     */
    public static AppInfo buildApkInfo(Context context, File file, PackageManager pm, String iconPath) throws Exception {
        //APK解析
        PackageInfo pkg = pm.getPackageArchiveInfo(file.getAbsolutePath(),
                PackageManager.GET_ACTIVITIES);
        // Unlike the list-building overload, failures here throw, so the caller must handle the
        // exception.
        if (null == pkg) {
            LogKit.e(AppKit.class, "APK[{}]解析失败", file.getName());
            throw new Exception("APK[" + file.getName() + "]解析失败");
        }
        ApplicationInfo applicationInfo = pkg.applicationInfo;
        if (null == applicationInfo) {
            LogKit.e(AppKit.class, "APK[{}]信息加载失败", file.getName());
            throw new Exception("APK[" + file.getName() + "]信息加载失败");
        }
        // Delegates to buildAppInfo with the APK type, so iconPath must end with a separator; the
        // version comes from an installed package of the same name, else -1.
        AppInfo info = buildAppInfo(FileType.APK, pm, applicationInfo, iconPath, file.getAbsolutePath());
        // A name of "unknown", in any case, is replaced with the archive file name.
        if (info.getName().equalsIgnoreCase("unknown")) {
            info.setName(file.getName());
        }
        return info;
    }

    /**
     * @param context               上下文
     * @param imageDataListListener 回调
     */
    public static void getImageList(Context context, int bufferSize, ImageListListener imageDataListListener) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE};
        String selection = null;
        String sortOrder = null;
        // Queries all external images with no filter or ordering; a null cursor is handled in the
        // else branch.
        Cursor cursor = contentResolver.query(uri, projection, selection, null, sortOrder);
        List<ImageDataBean> imageDataList = new ArrayList<>(bufferSize);
        int pageIndex = 0;
        if (null != cursor) {
            try {
            while (cursor.moveToNext()) {
                int _colu_ID_id = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                // The row id builds the item's content URI, for example id 42 appended to the
                // images collection URI.
                int _id = cursor.getInt(_colu_ID_id);
                //图片的内容URI
                Uri imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, _id + "");
                //文件名
                String colu_title = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.TITLE));
                //全文件名
                String colu_display_name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                //大小
                long colu_size_size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                //类型
                String colu_mime_type = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                ImageDataBean imageDataBean = new ImageDataBean();
                imageDataBean.setFullName(colu_display_name);
                imageDataBean.setName(colu_title);
                imageDataBean.setSize(colu_size_size);
                imageDataBean.setUri(uri);
                imageDataBean.setMineType(colu_mime_type);
                // This second setUri overrides the collection URI set above, so the bean holds the
                // per-item URI.
                imageDataBean.setUri(imageUri);
                // The suffix is the MIME subtype, for example "image/jpeg" gives "jpeg"; a type
                // without "/" is kept whole because indexOf returns -1.
                imageDataBean.setSuffix(colu_mime_type.substring(colu_mime_type.indexOf("/") + 1));
                imageDataList.add(imageDataBean);
                // Paging follows the caller's bufferSize; 0 never matches after an add, so
                // everything arrives in the final call, and a negative size makes the ArrayList
                // constructor throw.
                if (imageDataList.size() == bufferSize) {
                    if (imageDataListListener != null) {
                        imageDataListListener.onImageLoad(imageDataList, ++pageIndex);
                    }
                    imageDataList = new ArrayList<>(bufferSize);
                }
            }
            } finally {
                // The cursor is closed even if reading a row throws.
                cursor.close();
            }
            // The remainder is always delivered, possibly empty, numbered one past the last full
            // page; with bufferSize 50 and 120 rows the pages hold 50, 50 and 20.
            if (imageDataListListener != null) {
                imageDataListListener.onImageLoad(imageDataList, pageIndex + 1);
            }
        } else {
            if (imageDataListListener != null) {
                // A failed query yields one callback with a null list and page 1, so listeners
                // must accept null.
                imageDataListListener.onImageLoad(null, 1);
            }
        }
    }

    /**
     * @param context               上下文
     * @param videoDataListListener 回调
     */
    public static void getVideoList(Context context, int bufferSize, VideoListListener videoDataListListener) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // Same as the image query plus DURATION, which MediaStore reports in milliseconds.
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media.DURATION};
        String selection = null;
        String sortOrder = null;
        Cursor cursor = contentResolver.query(uri, projection, selection, null, sortOrder);
        List<VideoDataBean> videoDataList = new ArrayList<>(bufferSize);
        int pageIndex = 0;
        if (null != cursor) {
            try {
            while (cursor.moveToNext()) {
                int _colu_ID_id = cursor.getColumnIndex(MediaStore.Video.Media._ID);
                int _id = cursor.getInt(_colu_ID_id);
                Uri imageUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, _id + "");
                //文件名
                String colu_title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
                //全文件名
                String colu_display_name = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                //大小
                long colu_size_size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                //类型
                String colu_mime_type = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE));
                //时长
                long colu_duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                VideoDataBean videoDataBean = new VideoDataBean();
                videoDataBean.setFullName(colu_display_name);
                videoDataBean.setName(colu_title);
                videoDataBean.setSize(colu_size_size);
                videoDataBean.setUri(uri);
                videoDataBean.setMineType(colu_mime_type);
                // As with images, the per-item URI replaces the collection URI.
                videoDataBean.setUri(imageUri);
                videoDataBean.setSuffix(colu_mime_type.substring(colu_mime_type.indexOf("/") + 1));
                videoDataBean.setDuration(colu_duration);
                videoDataList.add(videoDataBean);
                // Paging and the final remainder call match getImageList.
                if (videoDataList.size() == bufferSize) {
                    if (videoDataListListener != null) {
                        videoDataListListener.onVideoLoad(videoDataList, ++pageIndex);
                    }
                    videoDataList = new ArrayList<>(bufferSize);
                }
            }
            } finally {
                cursor.close();
            }
            if (videoDataListListener != null) {
                videoDataListListener.onVideoLoad(videoDataList, pageIndex + 1);
            }
        } else {
            if (videoDataListListener != null) {
                // A null cursor again produces a single callback with a null list.
                videoDataListListener.onVideoLoad(null, 1);
            }
        }
    }

    /**
     * @param context 上下文
     * @return
     */
    public static List<FileInfoBean> fileList(Context context, String[] fileSuffix, FileFindListener fileFindListener) {
        // Walks the whole external storage tree synchronously, filling the returned list while
        // notifying the listener per file.
        List<FileInfoBean> fileInfoBeans = new ArrayList<>();
        final String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        fileList(new File(rootPath), fileInfoBeans, fileSuffix, fileFindListener);
        return fileInfoBeans;
    }

    /**
     * @param dir
     * @param fileInfoList
     */
    public static void fileList(File dir, List<FileInfoBean> fileInfoList, String[] fileSuffix, FileFindListener fileFindListener) {
        // Unreadable directories give null and are treated as empty.
        File[] files = dir.listFiles();
        if (null == files) {
            files = new File[]{};
        }
        for (final File file : files) {
            if (file.isDirectory()) {
                fileList(file, fileInfoList, fileSuffix, fileFindListener);
            } else {
                // Each suffix must equal FileKit's lowercased type, in the same form as "apk"
                // above; the first matching suffix wins, so a file is added at most once.
                for (String suffix : fileSuffix) {
                    if (file.getName().toLowerCase().endsWith(suffix)
                            && (suffix.equals(FileKit.getType(file).toLowerCase()))) {
                        buildFileInfo(file, fileInfoList, suffix, fileFindListener);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 构建文件信息，小于50KB的文件跳过
     *
     * @param file
     * @param fileInfoList
     */
    public static void buildFileInfo(File file, List<FileInfoBean> fileInfoList, String suffix, FileFindListener fileFindListener) {
        // Length in kilobytes; files under 50 KB are skipped, so 40,960 bytes (40 KB) is dropped
        // while 51,200 bytes (exactly 50 KB) is kept.
        float size = (file.length() / 1024f);
        if (size < 50f) {
            return;
        }
        final FileInfoBean info = new FileInfoBean();
        info.setPath(file.getAbsolutePath());
        // The name drops everything from the last dot, so "report.final.pdf" becomes
        // "report.final".
        info.setName(file.getName().substring(0, file.getName().lastIndexOf(".")));
        info.setFullName(file.getName());
        info.setSize(file.length());
        info.setSuffix(suffix);
        // The mime type field receives the suffix itself, not a MIME string.
        info.setMineType(suffix);
        fileInfoList.add(info);
        if (fileFindListener != null) {
            fileFindListener.onFindFound(info);
        }
    }

}
