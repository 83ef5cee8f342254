/*
 * Shows a two-button alert on top of the base dialog fragment. A static showDialog factory creates
 * the instance, copies title, message, button labels and callbacks into its public fields, and
 * shows it under the tag "AlertDialog". When the fragment builds its dialog, dialog() turns null
 * fields into defaults and binds them to the layout's views. Either button runs its callback, if
 * one was set, and then dismisses the dialog, so callers never dismiss it themselves.
 */
package com.smart.oem.sdk.plus.ui.ui.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.smart.oem.basemodule.dialog.BaseDialogFragment;
import com.smart.oem.sdk.plus.ui.R;

/**
 * 按键弹窗
 */

public class SdkTwoButtonAlertDialog extends BaseDialogFragment {

    /**
     * Applied to the message view only; the title keeps the alignment the layout gives it.
     */
    public int messageGravity = Gravity.CENTER;
    public String title;
    public CharSequence message;
    public String confirmBtnTxt;
    public String cancelBtnTxt;
    /**
     * Run by confirm() and cancel() before dismissal; either may stay null, in which case its
     * button only dismisses.
     */
    public Runnable rConfirm;
    public Runnable rCancel;
    /**
     * Passed to setCancelable in dialog(); when false, back presses and outside taps do not close
     * the dialog, leaving the two buttons as the only way out.
     */
    public boolean cancelable = true;


    /**
     * The static showDialog factories fill the fields; the system uses this constructor when it
     * recreates the dialog.
     */
    public SdkTwoButtonAlertDialog() {

    }

    @Override
    protected Dialog dialog() {

        // Null title and message become empty strings; an empty title then hides the title view
        // below.
        if (message == null) {
            message = "";
        }
        if (title == null) {
            title = "";
        }

        // Missing button labels fall back to the confirm and cancel string resources, which the
        // four-argument showDialog relies on.
        if (confirmBtnTxt == null) {
            confirmBtnTxt = getString(R.string.confirm);
        }

        if (cancelBtnTxt == null) {
            cancelBtnTxt = getString(R.string.cancel);
        }

        // The content view must be set before any findViewById lookup. The message view also gets
        // LinkMovementMethod, so link spans inside a CharSequence message respond to taps.
        Dialog dialog = getBaseDialog();
        dialog.setContentView(R.layout.dialog_sdk_alert_two);
        TextView tvTitle = dialog.findViewById(R.id.dialog_alert_two_title);
        setCancelable(cancelable);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        ((TextView) dialog.findViewById(R.id.dialog_alert_two_message)).setGravity(messageGravity);
        ((TextView) dialog.findViewById(R.id.dialog_alert_two_message)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) dialog.findViewById(R.id.dialog_alert_two_message)).setText(message);

        ((TextView) dialog.findViewById(R.id.dialog_alert_two_confirm)).setText(confirmBtnTxt);
        dialog.findViewById(R.id.dialog_alert_two_confirm).setOnClickListener(view -> {
            confirm();
        });

        ((TextView) dialog.findViewById(R.id.dialog_alert_two_cancel)).setText(cancelBtnTxt);
        dialog.findViewById(R.id.dialog_alert_two_cancel).setOnClickListener(view -> {
            cancel();
        });

        return dialog;
    }

    protected void confirm() {
        if (rConfirm != null) {
            rConfirm.run();
        }
        // dismissAllowingStateLoss still closes the dialog when the host has already saved its
        // state, where plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    protected void cancel() {
        if (rCancel != null) {
            rCancel.run();
        }
        dismissAllowingStateLoss();
    }

    public static SdkTwoButtonAlertDialog showDialog(FragmentActivity activity, String title, CharSequence message, String confirm, String cancel, Runnable confirmRunnable) {
        SdkTwoButtonAlertDialog dialog = new SdkTwoButtonAlertDialog();
        dialog.title = title;
        dialog.message = message;
        dialog.confirmBtnTxt = confirm;
        dialog.cancelBtnTxt = cancel;
        dialog.rConfirm = confirmRunnable;
        dialog.show(activity.getSupportFragmentManager(), "AlertDialog");
        return dialog;
    }
    /**
     * Only this overload sets cancelable and a cancel callback; the others keep cancelable true
     * and leave rCancel null.
     */
    public static SdkTwoButtonAlertDialog showDialog(FragmentActivity activity,boolean cancelable, String title, CharSequence message, String confirm, String cancel, Runnable confirmRunnable,Runnable cancelRunnable) {
        SdkTwoButtonAlertDialog dialog = new SdkTwoButtonAlertDialog();
        dialog.cancelable=cancelable;
        dialog.title = title;
        dialog.message = message;
        dialog.confirmBtnTxt = confirm;
        dialog.cancelBtnTxt = cancel;
        dialog.rConfirm = confirmRunnable;
        dialog.rCancel = cancelRunnable;
        dialog.show(activity.getSupportFragmentManager(), "AlertDialog");
        return dialog;
    }

    /**
     * Button labels stay null here, so dialog() fills in the default confirm and cancel strings.
     */
    public static SdkTwoButtonAlertDialog showDialog(FragmentActivity activity, String title, String message, Runnable confirmRunnable) {
        SdkTwoButtonAlertDialog dialog = new SdkTwoButtonAlertDialog();
        dialog.title = title;
        dialog.message = message;
        dialog.rConfirm = confirmRunnable;
        dialog.show(activity.getSupportFragmentManager(), "AlertDialog");
        return dialog;
    }
}
