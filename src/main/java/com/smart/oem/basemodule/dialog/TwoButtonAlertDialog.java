/*
 * Shows a modal confirm/cancel dialog whose message may be styled text, configured through public
 * fields or the static showDialog factories before show(). dialog() fills null texts with
 * defaults, hides the title when it is empty, applies cancelable and the message gravity, and
 * binds each button to its callback followed by dismissal.
 */
package com.smart.oem.basemodule.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.smart.oem.basemodule.R;

public class TwoButtonAlertDialog extends BaseDialogFragment {

    public String title;
    /**
     * CharSequence so that spanned text, such as clickable links, can be passed in.
     */
    public CharSequence message;
    public String confirmBtnTxt;
    public String cancelBtnTxt;

    public Runnable rConfirm, rCancel;
    public int messageGravity = Gravity.CENTER;

    /**
     * Passed to setCancelable() in dialog(); false stops back presses and outside touches from
     * dismissing, leaving only the two buttons.
     */
    public boolean cancelable = true;

    public TwoButtonAlertDialog() {}

    @Override
    protected Dialog dialog() {
        if (message == null) message = "";
        if (title == null) title = "";
        if (confirmBtnTxt == null) confirmBtnTxt = getString(R.string.confirm);
        if (cancelBtnTxt == null) cancelBtnTxt = getString(R.string.cancel);

        Dialog dialog = getBaseDialog();

        dialog.setContentView(R.layout.dialog_alert_two);
        TextView titleTv = dialog.findViewById(R.id.dialog_alert_two_title);
        setCancelable(cancelable);
        // TextUtils.isEmpty also catches the "" set above for a null title, so a missing title
        // collapses the header instead of leaving a blank gap.
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        }

        ((TextView) dialog.findViewById(R.id.dialog_alert_two_message)).setGravity(messageGravity);
        ((TextView) dialog.findViewById(R.id.dialog_alert_two_message)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) dialog.findViewById(R.id.dialog_alert_two_message)).setText(message);

        ((TextView) (dialog.findViewById(R.id.dialog_alert_two_confirm))).setText(confirmBtnTxt);
        dialog.findViewById(R.id.dialog_alert_two_confirm).setOnClickListener(v -> confirm());

        ((TextView) (dialog.findViewById(R.id.dialog_alert_two_cancel))).setText(cancelBtnTxt);
        dialog.findViewById(R.id.dialog_alert_two_cancel).setOnClickListener(v -> cancel());
        return dialog;
    }

    /**
     * Runs the callback before dismissing, so the callback executes while the dialog is still
     * attached.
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

    public static TwoButtonAlertDialog showDialog(FragmentActivity activity, String title, CharSequence message
            , String confirmBtnTxt, String cancelBtnTxt, Runnable rConfirm) {

        TwoButtonAlertDialog dialog = new TwoButtonAlertDialog();
        dialog.title = title;
        dialog.message = message;
        dialog.confirmBtnTxt = confirmBtnTxt;
        dialog.cancelBtnTxt = cancelBtnTxt;
        dialog.rConfirm = rConfirm;

        dialog.show(activity.getSupportFragmentManager(), "AlertDialog");
        return dialog;
    }

    /**
     * Only overload that sets rCancel and cancelable; the others keep cancelable true and a cancel
     * button that just dismisses.
     */
    public static TwoButtonAlertDialog showDialog(FragmentActivity activity, boolean cancelable, String title, CharSequence message
            , String confirmBtnTxt, String cancelBtnTxt, Runnable rConfirm, Runnable rCancel) {

        TwoButtonAlertDialog dialog = new TwoButtonAlertDialog();
        dialog.cancelable = cancelable;
        dialog.title = title;
        dialog.message = message;
        dialog.confirmBtnTxt = confirmBtnTxt;
        dialog.cancelBtnTxt = cancelBtnTxt;
        dialog.rConfirm = rConfirm;
        dialog.rCancel = rCancel;

        dialog.show(activity.getSupportFragmentManager(), "AlertDialog");
        return dialog;
    }

    /**
     * Takes a String message and leaves the button labels null, so dialog() uses the default
     * confirm and cancel strings.
     */
    public static TwoButtonAlertDialog showDialog(FragmentActivity activity, String title, String message, Runnable rConfirm) {
        TwoButtonAlertDialog dialog = new TwoButtonAlertDialog();
        dialog.title = title;
        dialog.message = message;
        dialog.rConfirm = rConfirm;
        dialog.show(activity.getSupportFragmentManager(), "AlertDialog");
        return dialog;
    }
}
