/*
 * Lets the user pick a photo interval of 1, 3, 5, 15 or 30 seconds from five rows, each with a
 * check box. showDialog stores the starting interval and the confirm action and shows the
 * fragment. dialog() ticks the matching box and wires each row to write chooseTime and make its
 * own box the only checked one. Confirm and cancel run their optional callbacks and then dismiss,
 * and the dialog cannot be closed any other way.
 */
package com.smart.oem.client.dialog;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentActivity;

import com.smart.oem.basemodule.dialog.BaseDialogFragment;
import com.smart.oem.client.R;

/**
 * @Description 拍照间隔
 */
public class ShootTimeListAlertDialog extends BaseDialogFragment {
    public String message;
    public String title;
    public String confirmBtnTxt;

    // 1s, 3s, 5s, 15s, 30s
    public int chooseTime = 1;
    private Runnable rCancel;
    public Runnable rConfirm;

    @Override
    protected Dialog dialog() {
        if (message == null) message = "";
        if (title == null) title = "";
        Dialog dialog = getBaseDialog();
        dialog.setContentView(R.layout.dialog_app_shoot_time);
        View layout1s = dialog.findViewById(R.id.dialog_alert_1s_llyt);
        View layout3s = dialog.findViewById(R.id.dialog_alert_3s_llyt);
        View layout5s = dialog.findViewById(R.id.dialog_alert_5s_llyt);
        View layout15s = dialog.findViewById(R.id.dialog_alert_15s_llyt);
        View layout30s = dialog.findViewById(R.id.dialog_alert_30s_llyt);
        AppCompatCheckBox check1s = dialog.findViewById(R.id.dialog_alert_1s_cb);
        AppCompatCheckBox check3s = dialog.findViewById(R.id.dialog_alert_3s_cb);
        AppCompatCheckBox check5s = dialog.findViewById(R.id.dialog_alert_5s_cb);
        AppCompatCheckBox check15s = dialog.findViewById(R.id.dialog_alert_15s_cb);
        AppCompatCheckBox check30s = dialog.findViewById(R.id.dialog_alert_30s_cb);
        // Each row listener sets all five boxes explicitly, which keeps exactly one ticked; adding
        // an interval means a new row listener plus an extra setChecked call in every existing
        // one.
        layout1s.setOnClickListener(v -> {
            chooseTime = 1;
            check1s.setChecked(true);
            check3s.setChecked(false);
            check5s.setChecked(false);
            check15s.setChecked(false);
            check30s.setChecked(false);
        });
        layout3s.setOnClickListener(v -> {
            chooseTime = 3;
            check1s.setChecked(false);
            check3s.setChecked(true);
            check5s.setChecked(false);
            check15s.setChecked(false);
            check30s.setChecked(false);
        });
        layout5s.setOnClickListener(v -> {
            chooseTime = 5;
            check1s.setChecked(false);
            check3s.setChecked(false);
            check5s.setChecked(true);
            check15s.setChecked(false);
            check30s.setChecked(false);
        });
        layout15s.setOnClickListener(v -> {
            chooseTime = 15;
            check1s.setChecked(false);
            check3s.setChecked(false);
            check5s.setChecked(false);
            check15s.setChecked(true);
            check30s.setChecked(false);
        });
        layout30s.setOnClickListener(v -> {
            chooseTime = 30;
            check1s.setChecked(false);
            check3s.setChecked(false);
            check5s.setChecked(false);
            check15s.setChecked(false);
            check30s.setChecked(true);
        });
        // Syncs the boxes to the starting value; a value outside the five choices, e.g. 10, leaves
        // every box unchecked while chooseTime stays 10 until a row is tapped.
        check1s.setChecked(chooseTime == 1);
        check3s.setChecked(chooseTime == 3);
        check5s.setChecked(chooseTime == 5);
        check15s.setChecked(chooseTime == 15);
        check30s.setChecked(chooseTime == 30);
        // Turns off back-press and outside-touch dismissal, so only the two buttons close the
        // dialog.
        this.setCancelable(false);
        dialog.findViewById(R.id.dialog_alert_cancel_tv).setOnClickListener((view1 -> {
            cancel();
        }));
        dialog.findViewById(R.id.dialog_alert_confirm_tv).setOnClickListener((view1 -> {
            confirm();
        }));
        return dialog;
    }

    protected void confirm() {
        if (rConfirm != null) {
            rConfirm.run();
        }
        dismissAllowingStateLoss();
    }

    protected void cancel() {
        if (rCancel != null) {
            rCancel.run();
        }
        dismissAllowingStateLoss();
    }

    /**
     * 显示拍照间隔对话框
     */
    public static ShootTimeListAlertDialog showDialog(FragmentActivity context, int chooseTime, Runnable runnable) {
        // chooseTime is set before show(), so dialog() sees it when it checks the starting box.
        ShootTimeListAlertDialog dialogFragment = new ShootTimeListAlertDialog();
        dialogFragment.rConfirm = runnable;
        dialogFragment.chooseTime = chooseTime;
        // Returns the instance, whose chooseTime field holds the user's selection after a row is
        // tapped.
        dialogFragment.show(context.getSupportFragmentManager(), "AlertDialog");
        return dialogFragment;
    }
}
