package com.smart.oem.basemodule.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.smart.oem.basemodule.R;

/**
 * The fields are read when the dialog is created, so set them before show. A fragment recreated by
 * the system starts from these defaults.
 */
public class OneButtonAlertDialog extends BaseDialogFragment {
    public String message;
    public String title;
    public String confirmBtnTxt;
    public Runnable rConfirm;
    public int messageGravity = Gravity.CENTER;
    public int imgRes;
    public boolean cancelable = true;

    @Override
    protected Dialog dialog() {
        // A null title or message becomes empty text.
        if (message == null) {
            message = "";
        }
        if (title == null) {
            title = "";
        }
        Dialog dialog = getBaseDialog();
        dialog.setContentView(R.layout.dialog_app_alert_one);
        TextView title = dialog.findViewById(R.id.dialog_alert_one_title);
        // Set on the fragment; DialogFragment passes the value on to its dialog.
        setCancelable(cancelable);
        title.setText(this.title);
        ((TextView) dialog.findViewById(R.id.dialog_alert_one_message)).setGravity(messageGravity);
        ((TextView) dialog.findViewById(R.id.dialog_alert_one_message)).setText(this.message);
        if (confirmBtnTxt != null) {
            ((TextView) dialog.findViewById(R.id.dialog_alert_one_confirm)).setText(confirmBtnTxt);
        }
        dialog.findViewById(R.id.dialog_alert_one_confirm).setOnClickListener(v -> {
            confirm();
        });
        return dialog;
    }

    /**
     * Runs the callback, if any, before dismissing. Overrides must dismiss on their own.
     */
    protected void confirm() {
        if (rConfirm != null) {
            rConfirm.run();
        }
        dismissAllowingStateLoss();
    }

    /**
     * Leaves confirmBtnTxt null and cancelable true.
     */
    public static OneButtonAlertDialog showDialog(FragmentActivity activity, String title, String message, Runnable rConfirm) {
        OneButtonAlertDialog alertDialog = new OneButtonAlertDialog();
        alertDialog.title = title;
        alertDialog.message = message;
        alertDialog.rConfirm = rConfirm;
        // Both overloads use the same tag, "AlertDialog".
        alertDialog.show(activity.getSupportFragmentManager(), "AlertDialog");
        return alertDialog;
    }

    public static OneButtonAlertDialog showDialog(FragmentActivity activity, String title, String message, boolean cancelable, String confirmBtnTxt, Runnable rConfirm) {
        OneButtonAlertDialog alertDialog = new OneButtonAlertDialog();
        alertDialog.title = title;
        alertDialog.message = message;
        alertDialog.rConfirm = rConfirm;
        alertDialog.confirmBtnTxt = confirmBtnTxt;
        alertDialog.cancelable = cancelable;
        alertDialog.show(activity.getSupportFragmentManager(), "AlertDialog");
        return alertDialog;
    }
}
