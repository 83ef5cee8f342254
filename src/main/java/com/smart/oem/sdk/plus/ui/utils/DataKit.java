/*
 * Local storage helpers. Line-based text files in app-private storage are named by LocalDataType.
 * SharedPreferences files are named by a string resource, with keys given as a resource id or a
 * literal string. getAuthInfo assembles an AuthInfo from two preference groups. Writes append raw
 * text and add no separator, so getData returns separate entries only where the written text
 * itself contained line breaks.
 */
package com.smart.oem.sdk.plus.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.smart.oem.sdk.plus.ui.R;
import com.smart.oem.sdk.plus.ui.bean.AuthInfo;
import com.smart.oem.sdk.plus.ui.bean.LocalDataType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataKit {

    /**
     * Never returns null. A missing file raises FileNotFoundException, which is an IOException, so
     * it is caught and the result is an empty list. readLine strips the line terminators.
     */
    public static List<String> getData(Context ctx, LocalDataType dataType) {
        List<String> res = new ArrayList<>();
        try {
            FileInputStream inputStream = ctx.openFileInput(dataType.getFileName());
            String line = "";
            if (null != inputStream) {
                //用BufferedReader读取
                BufferedReader tBufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                try {
                    while ((line = tBufferedReader.readLine()) != null) {
                        res.add(line);
                    }
                } finally {
                    tBufferedReader.close();
                    if (null != inputStream) {
                        inputStream.close();
                    }
                }
            }
        } catch (IOException e) {
            Log.e(DataKit.class.getName(), "读取本地文件异常", e);
        }
        return res;
    }

    public static void writeData(Context ctx,LocalDataType dataType ,File file){

    }

    /**
     * Elements are written in order, and each call opens and closes the file again. If one write
     * fails, the earlier elements stay written and the IOException propagates.
     */
    public static void writeData(Context ctx,LocalDataType dataType , List<String> content) throws IOException {
        Iterator<String> strIte  = content.iterator();
        while (strIte.hasNext()) {
            String str = strIte.next();
            writeData(ctx,dataType,str);
        }

    }

    /**
     * MODE_APPEND creates the file if it is absent and otherwise adds to its end. Nothing
     * separates this content from what is already there.
     */
    public  static void writeData(Context ctx,LocalDataType dataType,String content) throws IOException {
        //把内容追加写入文件
        Log.e(DataKit.class.getName(),"输入内容="+content);
        FileOutputStream fos = ctx.openFileOutput(dataType.getFileName(), Context.MODE_APPEND);
        try {
            fos.write(content.getBytes(StandardCharsets.UTF_8));
        } finally {
            fos.close();
        }

    }

    /**
     * The text of the packageName resource names the preference file, and mode 0 is MODE_PRIVATE.
     * The default t is returned only when the key is absent. The cast is unchecked, so a type
     * mismatch (for example, a stored Integer read as a String) throws ClassCastException at the
     * caller's assignment, not here.
     */
    public static <T> T getConf(Context ctx, int packageName, int key, T t) {
        T res = null;
        Map<String, ?> sharedPreferenceMap = ctx.getSharedPreferences(ctx.getString(packageName), 0).getAll();
        if (sharedPreferenceMap.containsKey(ctx.getString(key))) {
            res = (T) sharedPreferenceMap.get(ctx.getString(key));
        } else {
            res = t;
        }
        return res;
    }

    /**
     * Same lookup as the resource-id version, but the key is used as given.
     */
    public static <T> T getConf(Context ctx, int packageName, String key, T t) {
        T res = null;
        Map<String, ?> sharedPreferenceMap = ctx.getSharedPreferences(ctx.getString(packageName), 0).getAll();
        if (sharedPreferenceMap.containsKey(key)) {
            res = (T) sharedPreferenceMap.get(key);
        } else {
            res = t;
        }

        return res;
    }

    public static <T> Map<String, T> getConf(Context ctx, int packageName) {
        return (Map<String, T>) ctx.getSharedPreferences(ctx.getString(packageName), 0).getAll();
    }

    /**
     * The value's runtime type picks the put method, and each value is converted through
     * StrKit.toString and parsed back. Any other type, including null, Set or Double, is skipped,
     * yet apply still runs. apply writes asynchronously.
     */
    public static void setConf(Context ctx, int packageName, int field, Object t) {
        SharedPreferences sp = ctx.getSharedPreferences(ctx.getString(packageName), 0);
        SharedPreferences.Editor editor = sp.edit();
        if (t instanceof String) {
            editor.putString(ctx.getString(field), StrKit.toString(t));
        } else if (t instanceof Boolean) {
            editor.putBoolean(ctx.getString(field), Boolean.valueOf(StrKit.toString(t)));
        } else if (t instanceof Integer) {
            editor.putInt(ctx.getString(field), Integer.valueOf(StrKit.toString(t)));
        } else if (t instanceof Float) {
            editor.putFloat(ctx.getString(field), Float.valueOf(StrKit.toString(t)));
        } else if (t instanceof Long) {
            editor.putLong(ctx.getString(field), Long.valueOf(StrKit.toString(t)));
        }
        editor.apply();
    }

    /**
     * Same type dispatch as the resource-id version, with the key used literally.
     */
    public static void setConf(Context ctx, int packageName, String field, Object t) {
        SharedPreferences sp = ctx.getSharedPreferences(ctx.getString(packageName), 0);
        SharedPreferences.Editor editor = sp.edit();
        if (t instanceof String) {
            editor.putString(field, StrKit.toString(t));
        } else if (t instanceof Boolean) {
            editor.putBoolean(field, Boolean.valueOf(StrKit.toString(t)));
        } else if (t instanceof Integer) {
            editor.putInt(field, Integer.valueOf(StrKit.toString(t)));
        } else if (t instanceof Float) {
            editor.putFloat(field, Float.valueOf(StrKit.toString(t)));
        } else if (t instanceof Long) {
            editor.putLong(field, Long.valueOf(StrKit.toString(t)));
        }
        editor.apply();
    }

    /**
     * 设置key为int的值
     *
     * @param ctx         上下文
     * @param packageName 配置文件名,R.string里面的某字段
     * @param t           map<Integer,object>:Integer为R.string里面的某字段，,object为会话的值
     *                    object只支持String,boolean,int,float,long，set集合会被跳过
     */
    public static void setConf(Context ctx, int packageName, Map<Integer, Object> t) {
        Iterator<Integer> integerIterator = t.keySet().iterator();
        while (integerIterator.hasNext()) {
            // Each key is unboxed to int here, so a null key in the map throws.
            int fields = integerIterator.next();

            if (t.get(fields) instanceof Set) {

                continue;
            }

            // Each entry gets its own editor and apply, so the entries are not written as one
            // batch.
            setConf(ctx, packageName, fields, t.get(fields));
        }
    }

    /**
     * Set values need this method, because the type-dispatching setConf has no Set branch.
     */
    public static void setConfBySet(Context ctx, int packageName, int field, Set<String> t) {
        SharedPreferences sp = ctx.getSharedPreferences(ctx.getString(packageName), 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putStringSet(ctx.getString(field), t);
        editor.apply();
    }

    /**
     * The host is read from one preference group and four credential strings from another, and
     * each missing key becomes "". A stored value that is not a String throws ClassCastException
     * at the cast.
     */
    public static AuthInfo getAuthInfo(Context ctx) {
        AuthInfo res = new AuthInfo();
        String apiHost = DataKit.getConf(ctx, R.string.group_api_conf, R.string.api_conf_host, "");
        Map<String, Object> authMap = (Map<String, Object>) DataKit.getConf(ctx, R.string.group_api_auth);
        String accessKey = (String) authMap.getOrDefault(ctx.getString(R.string.sdk_access_key), "");
        String accessSecretKey = (String) authMap.getOrDefault(ctx.getString(R.string.sdk_access_secret_key), "");
        String uid = (String) authMap.getOrDefault(ctx.getString(R.string.sdk_client_uid_key), "");
        String clientTicket = (String) authMap.getOrDefault(ctx.getString(R.string.sdk_client_ticket_key), "");
        res.setAccessKey(accessKey);
        res.setApiHost(apiHost);
        res.setClientTicket(clientTicket);
        res.setAccessSecretKey(accessSecretKey);
        res.setUid(uid);

        return res;
    }
}
