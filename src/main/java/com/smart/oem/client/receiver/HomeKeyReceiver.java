/*
 * Reacts to two system broadcasts: for a close-system-dialogs broadcast it reads and logs the
 * "reason" extra, and for a connectivity change it asks NetUtil for the current network state and
 * stores it in the static Constant.NetWorkState field, where other code can read it.
 */
package com.smart.oem.client.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.smart.oem.client.Constant;
import com.smart.oem.client.util.NetUtil;

public class HomeKeyReceiver extends BroadcastReceiver {
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_HOME_KEY = "homekey";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("TAG", "onReceive: "+intent.toString());
        String action = intent.getAction();
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
            // 获取系统广播的原因
            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
            Log.e("TAG", "onReceive:reason:: "+reason);
            if (reason != null) {
                if (reason.equals(SYSTEM_DIALOG_HOME_KEY)) {
                }
            }
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            // This overwrites the shared static field on every connectivity broadcast, so readers
            // see the state from the most recent broadcast.
            Constant.NetWorkState = NetUtil.getNetWorkState(context);
            Log.e("TAG", "onReceive: getNetWorkState"+Constant.NetWorkState );
        }
    }
}
