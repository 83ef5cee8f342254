/*
 * Shared constants for the UI module: a log tag, file suffixes, an error code, upload platform
 * identifiers and a table of video quality presets. getUserNo reads a user number held in another
 * class, located by name at run time.
 */
package com.smart.oem.sdk.plus.ui.utils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class Constant {

    public final static String TAG_KIT="SMART_KIT";

    public static final String APK_SUFFIX=".apk";

    public static final String ICON_SUFFIX=".png";

    public static final int ERR_CODE = 502004;

    public final static String UPLOAD_PLATFORM_FTP = "FTP";
    public final static String UPLOAD_PLATFORM_ALIYUN = "ALIYUN";
    public final static String UPLOAD_PLATFORM_UCLOUD = "UCLOUD";
    public final static String UPLOAD_PLATFORM_IDC = "IDC";

    /**
     * Keys 0 to 4, each mapped to "name", "frameRate" and "bitRate" entries, with the two rates
     * stored as boxed Integers so readers must cast. Entries 0 and 2 hold the same 30 / 2048 rates
     * and differ only by name.
     */
    public static final Map<Integer, Map<String, Object>> VIDEO_LEVEL = new HashMap<>();

    static {
        Map<String, Object> autoMap = new HashMap<>();
        autoMap.put("name", "自动");
        autoMap.put("frameRate", 30);
        autoMap.put("bitRate", 2048);
        VIDEO_LEVEL.put(0, autoMap);

        Map<String, Object> flowMap = new HashMap<>();
        flowMap.put("name", "流畅");
        flowMap.put("frameRate", 30);
        flowMap.put("bitRate", 1024);
        VIDEO_LEVEL.put(1, flowMap);

        Map<String, Object> normalMap = new HashMap<>();
        normalMap.put("name", "普通");
        normalMap.put("frameRate", 30);
        normalMap.put("bitRate", 2048);
        VIDEO_LEVEL.put(2, normalMap);

        Map<String, Object> clearMap = new HashMap<>();
        clearMap.put("name", "高清");
        clearMap.put("frameRate", 60);
        clearMap.put("bitRate", 4096);
        VIDEO_LEVEL.put(3, clearMap);

        Map<String, Object> ultraMap = new HashMap<>();
        ultraMap.put("name", "超清");
        ultraMap.put("frameRate", 60);
        ultraMap.put("bitRate", 8192);
        VIDEO_LEVEL.put(4, ultraMap);
    }

    /**
     * The class is looked up by name, so there is no compile-time reference to it, and get(null)
     * only works because userNo is static. Any failure is logged and gives "": a missing class, a
     * missing field, or a null value whose toString throws.
     */
    public static String getUserNo() {
        String res = "";
        try {
            Class<?> clazz = null;
            clazz = Class.forName("com.smart.oem.client.Constant");
            Field field = clazz.getDeclaredField("userNo");
            field.setAccessible(true);
            res = field.get(null).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }
}
