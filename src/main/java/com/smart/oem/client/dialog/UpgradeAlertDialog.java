/*
 * Shows an upgrade prompt that can switch into a download-progress display. dialog() starts with
 * the button row visible and the progress area hidden. Confirm runs rConfirm without dismissing,
 * so the dialog stays up and setDownProgress can swap the buttons for a progress bar and back
 * again. Cancel runs rCancel and then dismisses.
 */
package com.smart.oem.client.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.smart.oem.basemodule.dialog.BaseDialogFragment;
import com.smart.oem.client.R;

public class UpgradeAlertDialog extends BaseDialogFragment {
    public String message;
    public String title;
    public String confirmBtnTxt;
    /**
     * Decides only whether the cancel button is shown; the fragment itself is always made
     * non-cancelable in dialog().
     */
    public boolean cancelable = true;
    public Runnable rConfirm;
    public Runnable rCancel;
    public TextView confirmBtn;
    public TextView cancelBtn;
    private View pgParentCllyt;
    private ProgressBar progressPg;
    private TextView progressTv;
    private View btnParentLlyt;

    @Override
    protected Dialog dialog() {
        if (message == null) message = "";
        if (title == null) title = "";
        Dialog dialog = getBaseDialog();
        dialog.setContentView(R.layout.dialog_app_alert_upgrade);
        TextView titleTv = dialog.findViewById(R.id.dialog_alert_one_title);
        // Back presses and outside touches are ignored whatever cancelable says, so the buttons
        // are the only way to close or act.
        this.setCancelable(false);
        titleTv.setText(title);
        TextView msgTv = dialog.findViewById(R.id.dialog_alert_one_message);
        msgTv.setText(message);
        pgParentCllyt = dialog.findViewById(R.id.pg_parent_cllyt);
        progressPg = dialog.findViewById(R.id.dialog_alert_progress_pg);
        progressTv = dialog.findViewById(R.id.dialog_alert_progress_tv);
        btnParentLlyt = dialog.findViewById(R.id.btn_parent_llyt);
        pgParentCllyt.setVisibility(View.GONE);
        btnParentLlyt.setVisibility(View.VISIBLE);
        confirmBtn = dialog.findViewById(R.id.dialog_alert_confirm_tv);
        confirmBtn.setOnClickListener((view1 -> {
            confirm();
        }));
        cancelBtn = dialog.findViewById(R.id.dialog_alert_cancel_tv);
        if (cancelable) {
            cancelBtn.setVisibility(View.VISIBLE);
            cancelBtn.setOnClickListener((view1 -> {
                cancel();
            }));
        } else {
            cancelBtn.setVisibility(View.GONE);
        }

        return dialog;
    }

    /**
     * Does not dismiss, leaving the dialog open so progress can be shown in it.
     */
    protected void confirm() {
        if (rConfirm != null) {
            rConfirm.run();
        }
    }

    protected void cancel() {
        if (rCancel != null) {
            rCancel.run();
        }
        dismissAllowingStateLoss();
    }

    /**
     * 设置下载进度
     */
    public void setDownProgress(int pg) {
        // Needs the views found in dialog(), so it must be called after the dialog is built and on
        // the UI thread; every call first shows the progress area and hides the buttons.
        pgParentCllyt.setVisibility(View.VISIBLE);
        btnParentLlyt.setVisibility(View.GONE);
        // Any value of 100 or more, e.g. 120, fills the bar and then hides the progress area and
        // restores the buttons.
        if (pg >= 100) {
            progressPg.setProgress(100);
            progressTv.setText(getString(R.string.downloading_finish));
            pgParentCllyt.setVisibility(View.GONE);
            btnParentLlyt.setVisibility(View.VISIBLE);
        } else if (pg >= 0) {
            // Values 0 to 99 are shown directly, e.g. 42 gives a bar at 42 and the text "42%".
            progressPg.setProgress(pg);
            progressTv.setText(pg + "%");
        } else {
            // Any negative value counts as failure: the bar resets to 0 and the buttons stay
            // hidden until a later call with 100 or more.
            progressPg.setProgress(0);
            progressTv.setText("下载失败");
        }
    }

    /**
     * 显示确认对话框
     */
    public static UpgradeAlertDialog showDialog(FragmentActivity context, String title, String msg, Runnable runnable) {
        // Leaves cancelable at its default of true, so this overload always shows the cancel
        // button.
        UpgradeAlertDialog dialogFragment = new UpgradeAlertDialog();
        dialogFragment.title = title;
        dialogFragment.message = msg;
        dialogFragment.rConfirm = runnable;
        dialogFragment.show(context.getSupportFragmentManager(), "AlertDialog");
        return dialogFragment;
    }

    /**
     * 显示确认对话框
     */
    public static UpgradeAlertDialog showDialog(FragmentActivity context
            , String title
            , String msg
            , boolean cancelable
            , Runnable runnable) {
        UpgradeAlertDialog dialogFragment = new UpgradeAlertDialog();
        dialogFragment.title = title;
        dialogFragment.message = msg;
        dialogFragment.rConfirm = runnable;
        // Must be set before show() because dialog() reads it when it builds the cancel button.
        dialogFragment.cancelable = cancelable;
        dialogFragment.show(context.getSupportFragmentManager(), "AlertDialog");
        return dialogFragment;
    }
}
