/*
 * Finds APK files under a directory tree and turns each one into an AppInfo record, which it hands
 * to a caller-supplied SearchBack. apkList walks the tree depth first and passes each matching
 * file to buildApkInfo. buildApkInfo reads the archive's package data through the given
 * PackageManager and picks an icon: the archive's own, or else a bundled fallback. A record is
 * reported only when it ends up with an icon bitmap.
 */
package com.smart.oem.sdk.plus.ui.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.smart.oem.basemodule.util.FileUtil;
import com.smart.oem.sdk.plus.ui.R;
import com.smart.oem.sdk.plus.ui.bean.AppInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ApkKit {

    /**
     * Results arrive one at a time through search.hit on the calling thread instead of as a return
     * value; noIcon serves only as a path prefix for the fallback icon.
     */
    public static void apkList(Context context, File root, PackageManager pm, String noIcon, SearchBack search) {
        File[] subFiles = root.listFiles();
        // An unreadable directory gives null here and is treated as having no children. So does a
        // plain non-APK file reached by the recursion below, which ends that branch.
        if (subFiles == null)
            subFiles = new File[0];

        for (File subFile : subFiles) {
            // A file counts as an APK only if its name ends in .apk in any letter case and
            // FileKit.getType also reports apk.
            if (subFile.isFile() && subFile.getName().toLowerCase().endsWith(".apk") && "apk".equals(FileKit.getType(subFile).toLowerCase())) {
                buildApkInfo(context,subFile, pm, noIcon, search);
            } else {
                apkList(context,subFile, pm, noIcon, search);
            }
        }
    }

    /**
     * Logs and drops the file when the archive or its application data cannot be parsed. Otherwise
     * it fills an AppInfo whose id and package name are both the archive's package name.
     */
    private static void buildApkInfo(Context context,File subFile, PackageManager pm, String noIcon, SearchBack search) {
        PackageInfo pkgInfo = pm.getPackageArchiveInfo(subFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
        if (pkgInfo == null) {
            LogKit.e(AppKit.class, "APK[{}]解析失败", subFile.getName());
            return;
        }
        ApplicationInfo appInfo = pkgInfo.applicationInfo;
        if (appInfo == null) {
            LogKit.e(AppKit.class, "APK[{}]信息加载失败", subFile.getName());
            return;
        }
        AppInfo app = new AppInfo();
        app.setType("APK");
        app.setTypeName("安装包");
        app.setSize(subFile.length());
        app.setName(subFile.getName());
        app.setPath(subFile.getAbsolutePath());
        app.setId(pkgInfo.packageName);
        app.setPackageName(pkgInfo.packageName);
        app.setVersion(pkgInfo.versionCode);
        app.setChoose(false);
        LogKit.i(AppKit.class,"本地APK文件[路径={},\n名称={}]", subFile.getAbsolutePath(), subFile.getName());
        Bitmap bit = AppIconKit.drawableToBitmap(appInfo.loadIcon(pm));
        // For a file demo.apk with version code 12, this gives demo.apk_12.png as the saved icon's
        // file name.
        String fileName = app.getName() + "_" + app.getVersion() + ".png";
        if (bit != null) {
            app.setIcon(bit);
            Uri saveUri = FileUtil.saveBitmapToPublicDir(context, bit, fileName);
            if (saveUri != null) {
                String savePath = UriUtil.getPathFromUri(context, saveUri);
                app.setIconUri(savePath);
            }
        } else {
            String iconName = "unknown_icon.png";
            LogKit.i(AppKit.class,"1-iconName={},iconUri={}", iconName, noIcon);
            Bitmap b = null;
            try (InputStream in = context.getResources().openRawResource(R.drawable.icon)) {
                b = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                LogKit.e(AppKit.class, "APK[{}]默认图标读取失败", subFile.getName());
            }
            app.setIcon(b);
            // The stored icon path becomes the noIcon prefix followed by unknown_icon.png, whether
            // or not the bundled image decoded.
            app.setIconUri(noIcon + iconName);
        }
        // This can only be null when the fallback resource failed to open or decode, so such a
        // file is never reported.
        if (app.getIcon() == null) {
            LogKit.i(AppKit.class,"2-文件[{}]缺少icon，跳过", app.getName());
            return;
        }
        search.hit(app);
    }

    public interface SearchBack {
        void hit(AppInfo app);
    }

}
