/*
 * Classifies the current connection as none, Wi-Fi or a mobile generation and returns one of the
 * CONN_* codes. getNetWorkState checks Wi-Fi first, then mobile, and asks TelephonyManager for the
 * radio type only when mobile is connected. Both connectivity checks return false without
 * ACCESS_NETWORK_STATE, so a missing permission reads as no connection.
 */
package com.smart.oem.client.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

public class NetUtil {
    /**
     * 未知网络
     */
    public final static int CONN_NONE = 0;
    /**
     * wifi网络
     */
    public final static int CONN_WIFI = 1;
    /**
     * 2G网络
     */
    public final static int CONN_2G = 2;
    /**
     * 3G网络
     */
    public final static int CONN_3G = 3;
    /**
     * 4G网络
     */
    public final static int CONN_4G = 4;

    public static boolean isWiFiConnected(Context mContext) {
        if (!PermissionUtil.checkSelfPermission(mContext, Manifest.permission.ACCESS_NETWORK_STATE)) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == cm) {
            return false;
        }
        // When the device has no Wi-Fi network info, this returns null, which counts as not
        // connected.
        NetworkInfo networkinfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkinfo == null) {
            return false;
        }

        return networkinfo.getState() == NetworkInfo.State.CONNECTED;
    }

    public static boolean isMobileConnected(Context mContext) {
        if (!PermissionUtil.checkSelfPermission(mContext, Manifest.permission.ACCESS_NETWORK_STATE)) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == cm) {
            return false;
        }
        NetworkInfo networkinfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkinfo == null) {
            return false;
        }

        return networkinfo.getState() == NetworkInfo.State.CONNECTED;
    }

    private static int getMobileNetworkType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without a TelephonyManager the result is CONN_NONE, even though mobile was reported as
        // connected.
        if (tm == null) {
            return CONN_NONE;
        }
        // On newer Android versions getNetworkType needs READ_PHONE_STATE, so the permission is
        // checked before the call.
        int check = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (check != PackageManager.PERMISSION_GRANTED) {
            // 无权限读取网络类型时按4G处理
            return CONN_4G;
        }
        int networkType = tm.getNetworkType();

        int netType;
        // Unknown, EDGE, GPRS, CDMA and 1xRTT map to 2G, and LTE maps to 4G. Every other type,
        // including any newer radio such as 5G NR, maps to 3G.
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_CDMA://电信的2g
            case TelephonyManager.NETWORK_TYPE_1xRTT://2g的一种
                netType = CONN_2G;
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                netType = CONN_4G;
                break;
            default:
                netType = CONN_3G;
                break;
        }

        return netType;
    }

    public static int getNetWorkState(Context context) {
        // Wi-Fi takes priority when both Wi-Fi and mobile report connected.
        if (isWiFiConnected(context)) {
            return CONN_WIFI;
        }

        if (isMobileConnected(context)) {
            return getMobileNetworkType(context);
        }

        return CONN_NONE;
    }

}
