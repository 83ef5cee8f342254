/*
 * Shows a modal dialog with a title, a read-only message and confirm/cancel buttons, configured by
 * the static showDialog factories that set fields before show(). dialog() replaces null texts with
 * empty strings or the default button labels, and wires each button to its callback followed by
 * dismissal.
 */
package com.smart.oem.basemodule.dialog;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.smart.oem.basemodule.R;

public class TwoBtnVerticalAlertDialog extends BaseDialogFragment {

    protected String title;
    protected String message;
    protected String confirmBtnTxt;
    protected String cancelBtnTxt;

    /**
     * Neither factory sets rCancel, so the cancel button only dismisses unless other code assigns
     * it.
     */
    protected Runnable rConfirm, rCancel;

    @Override
    protected Dialog dialog() {

        if (message == null) message = "";
        if (title == null) title = "";
        if (confirmBtnTxt == null) confirmBtnTxt = getString(R.string.confirm);
        if (cancelBtnTxt == null) cancelBtnTxt = getString(R.string.cancel);

        Dialog dialog = getBaseDialog();
        dialog.setContentView(R.layout.dialog_alert_two_vertical);
        TextView titleTv = dialog.findViewById(R.id.dialog_alert_two_title);
        titleTv.setText(title);

        TextView msgTv = dialog.findViewById(R.id.dialog_alert_two_message);
        msgTv.setText(message);

        ((TextView) (dialog.findViewById(R.id.dialog_alert_two_confirm))).setText(confirmBtnTxt);
        dialog.findViewById(R.id.dialog_alert_two_confirm).setOnClickListener(v -> confirm());

        ((TextView) (dialog.findViewById(R.id.dialog_alert_two_cancel))).setText(cancelBtnTxt);
        dialog.findViewById(R.id.dialog_alert_two_cancel).setOnClickListener(v -> cancel());
        return dialog;
    }

    /**
     * The callback runs before dismissAllowingStateLoss(), which, unlike dismiss(), does not throw
     * if the fragment state has already been saved.
     */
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

    public static TwoBtnVerticalAlertDialog showDialog(FragmentActivity activity, String title, String message, String confirmBtnTxt, String cancelBtnTxt, Runnable rConfirm) {

        TwoBtnVerticalAlertDialog dialog = new TwoBtnVerticalAlertDialog();
        dialog.title = title;
        dialog.message = message;
        dialog.confirmBtnTxt = confirmBtnTxt;
        dialog.cancelBtnTxt = cancelBtnTxt;
        dialog.rConfirm = rConfirm;
        dialog.show(activity.getSupportFragmentManager(), "AlertDialog");
        return dialog;
    }

    /**
     * Button labels stay null here and fall back to the confirm and cancel string resources in
     * dialog().
     */
    public static TwoBtnVerticalAlertDialog showDialog(FragmentActivity activity, String title, String message, Runnable rConfirm) {
        TwoBtnVerticalAlertDialog dialog = new TwoBtnVerticalAlertDialog();
        dialog.title = title;
        dialog.message = message;
        dialog.rConfirm = rConfirm;
        dialog.show(activity.getSupportFragmentManager(), "AlertDialog");
        return dialog;
    }
}
