/*
 * Reads the package description from inside a bundled installer archive and builds an AppInfo from
 * it. The archive is either the XAPK form with a manifest.json entry or the APKM form with an
 * info.json entry. Each parser opens the file as a zip, collects the JSON entry's bytes and
 * decodes them as UTF-8. It then copies the known fields over file-based defaults and loads an
 * icon from the archive or a bundled image. Both parsers return null on any exception and try to
 * close every stream they opened in their finally blocks.
 */
package com.smart.oem.sdk.plus.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.hutool.core.util.ZipUtil;

import com.smart.oem.sdk.plus.ui.R;
import com.smart.oem.sdk.plus.ui.bean.AppInfo;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import org.json.JSONObject;

/**
 * X-APK文件信息获取工具
 */
public class ApkXUtil {

    /**
     * Returns an AppInfo of type XAPK. It returns null if the file is not a readable zip, the
     * manifest cannot be read, or its JSON is malformed.
     */
    public static AppInfo parseXApk(Context cxt, File file){
        InputStream fmc = null;
        InputStream fic = null;
        ZipFile zipFile = null;
        try{
            zipFile = new ZipFile(file);
            // The entry's length is not needed up front: bytes are gathered in 1024-byte reads
            // into a growing list, then copied into an exact-size array for decoding.
            List<Byte> bytes = new ArrayList<>();
            fmc = ZipUtil.get(zipFile, "manifest.json");
            byte[] buff = new byte[1024];
            int len;
            while (-1 != (len = fmc.read(buff))) {
                for (int i = 0; i < len; i++) {
                    bytes.add(buff[i]);
                }
            }
            byte[] data = new byte[bytes.size()];
            for (int i = 0; i < bytes.size(); i++) {
                data[i] = bytes.get(i);
            }
            String content = new String(data, StandardCharsets.UTF_8);
            JSONObject json = new JSONObject(content);
            AppInfo ai = new AppInfo();
            ai.setType("XAPK");
            ai.setTypeName("安装包");
            ai.setSize(file.length());
            // The file name and path act as defaults that the JSON fields below may override;
            // fields absent from the manifest stay unset.
            ai.setName(file.getName());
            ai.setPath(file.getAbsolutePath());
            if(json.has("name")){
                // A manifest name of Demo yields the display name Demo.xapk, replacing the file's
                // own name.
                ai.setName(json.getString("name") + ".xapk");
            }
            if(json.has("package_name")){
                String pn = json.getString("package_name");
                ai.setId(pn);
                ai.setPackageName(pn);
            }
            if(json.has("version_code")){
                // getInt throws if version_code is present but not numeric, which lands in the
                // catch and discards the whole record.
                ai.setVersion(json.getInt("version_code"));
            }
            if(json.has("version_name")){
                ai.setVersionName(json.getString("version_name"));
            }
            if (!json.has("icon")) {
                Bitmap b = BitmapFactory.decodeResource(cxt.getResources(), R.mipmap.icon_apk);
                ai.setIcon(b);
                return ai;
            }
            // The icon field names another entry inside the same archive. If this lookup returns
            // null, the bundled icon_apk image is used, just as when the field is missing.
            fic = ZipUtil.get(zipFile, json.getString("icon"));
            if (fic == null) {
                Bitmap b = BitmapFactory.decodeResource(cxt.getResources(), R.mipmap.icon_apk);
                ai.setIcon(b);
                return ai;
            }
            // decodeStream can still yield null for data it cannot decode, in which case the
            // record is returned without an icon.
            Bitmap b = BitmapFactory.decodeStream(fic);
            ai.setIcon(b);
            return ai;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fmc != null) {
                try {
                    fmc.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fic != null) {
                try {
                    fic.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Follows the same flow as parseXApk for the APKM layout. Metadata comes from info.json under
     * the keys app_name, pname, versioncode and release_version, and the icon is always the fixed
     * entry icon.png.
     */
    public static AppInfo parseApkm(Context cxt, File file){
        InputStream fic = null;
        InputStream fmc = null;
        ZipFile zipFile = null;
        try{
            zipFile = new ZipFile(file);
            List<Byte> bytes = new ArrayList<>();
            fic = ZipUtil.get(zipFile, "info.json");
            byte[] buff = new byte[1024];
            int len;
            while (-1 != (len = fic.read(buff))) {
                for (int i = 0; i < len; i++) {
                    bytes.add(buff[i]);
                }
            }
            byte[] data = new byte[bytes.size()];
            for (int i = 0; i < bytes.size(); i++) {
                data[i] = bytes.get(i);
            }
            String content = new String(data, StandardCharsets.UTF_8);
            JSONObject json = new JSONObject(content);
            AppInfo ai = new AppInfo();
            ai.setType("APKM");
            ai.setTypeName("安装包");
            ai.setSize(file.length());
            ai.setName(file.getName());
            ai.setPath(file.getAbsolutePath());
            if(json.has("app_name")){
                // An app_name of Demo gives the display name Demo.apkm.
                ai.setName(json.getString("app_name") + ".apkm");
            }
            if(json.has("pname")){
                String pn = json.getString("pname");
                ai.setId(pn);
                ai.setPackageName(pn);
            }
            if(json.has("versioncode")){
                ai.setVersion(json.getInt("versioncode"));
            }
            if(json.has("release_version")){
                ai.setVersionName(json.getString("release_version"));
            }
            fmc = ZipUtil.get(zipFile, "icon.png");
            if (fmc == null) {
                Bitmap b = BitmapFactory.decodeResource(cxt.getResources(), R.mipmap.icon_apk);
                ai.setIcon(b);
                return ai;
            }
            Bitmap b = BitmapFactory.decodeStream(fmc);
            ai.setIcon(b);
            return ai;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fic != null) {
                try {
                    fic.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fmc != null) {
                try {
                    fmc.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
