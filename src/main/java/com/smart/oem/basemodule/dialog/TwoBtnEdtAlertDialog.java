/*
 * Shows a modal dialog with a title, an editable text field and confirm/cancel buttons, created
 * through the static showDialog factories that store values in fields before show(). dialog()
 * fills null texts with defaults, inflates the layout and watches the field's length against
 * MAXLENGTH to grey or whiten the confirm label. confirm() accepts only non-empty text within the
 * limit, runs the callback and dismisses. The callback takes no arguments, so callers read the
 * entry through getEdtText() on the returned instance.
 */
package com.smart.oem.basemodule.dialog;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.smart.oem.basemodule.R;
import com.smart.oem.basemodule.util.Utils;

public class TwoBtnEdtAlertDialog extends BaseDialogFragment {

    private String title;
    private String message;
    private String hint;
    private String confirmBtnTxt;
    private String cancelBtnTxt;

    /**
     * Upper bound on input length. The four-argument factory leaves it at Integer.MAX_VALUE, so
     * only the empty-input check applies there.
     */
    private int MAXLENGTH = Integer.MAX_VALUE;
    private int whiteColor;
    private int greyColor;
    private int mainColor;
    private EditText msgEdt;

    private Runnable rConfirm, rCancel;

    public TwoBtnEdtAlertDialog() {}

    @Override
    protected Dialog dialog() {

        if (message == null) message = "";
        if (title == null) title = "";
        if (confirmBtnTxt == null) confirmBtnTxt = getString(R.string.confirm);
        if (cancelBtnTxt == null) cancelBtnTxt = getString(R.string.cancel);

        Dialog dialog = getBaseDialog();
        dialog.setContentView(R.layout.dialog_alert_two_edt);
        TextView titleTv = dialog.findViewById(R.id.dialog_alert_two_title);

        whiteColor = getContext().getResources().getColor(R.color.white);
        greyColor = getContext().getResources().getColor(R.color.color_C9CDD4);
        mainColor = getContext().getResources().getColor(R.color.main_color);

        titleTv.setText(title);
        msgEdt = dialog.findViewById(R.id.dialog_alert_two_message);
        msgEdt.setText(message);
        msgEdt.setHint(hint);
        // The watcher is added after setText(message), so the confirm colour changes only once the
        // text is edited. With MAXLENGTH 10, typing an 11th character turns the label grey and
        // deleting it turns it white again; the button stays clickable either way.
        msgEdt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                if(s.toString().length() > MAXLENGTH) {
                    ((TextView) (dialog.findViewById(R.id.dialog_alert_two_confirm))).setTextColor(greyColor);
                }else {
                    ((TextView) (dialog.findViewById(R.id.dialog_alert_two_confirm))).setTextColor(whiteColor);
                }
            }
        });

        ((TextView) (dialog.findViewById(R.id.dialog_alert_two_confirm))).setText(confirmBtnTxt);
        dialog.findViewById(R.id.dialog_alert_two_confirm).setOnClickListener(v -> confirm());

        ((TextView) (dialog.findViewById(R.id.dialog_alert_two_cancel))).setText(cancelBtnTxt);
        dialog.findViewById(R.id.dialog_alert_two_cancel).setOnClickListener(v -> cancel());
        return dialog;
    }

    /**
     * For an over-long entry the toast is the tip string with the limit appended, e.g. a limit of
     * 10 gives the tip followed by "10". Empty input shows the hint as the toast. The callback
     * runs before dismissal, so it can still read getEdtText().
     */
    protected void confirm() {
        if(msgEdt.getText().length() > MAXLENGTH){
            Utils.showToast(getString(R.string.dialog_length_tip) + MAXLENGTH);
        }else if(msgEdt.getText().length() <= 0){
            Utils.showToast(hint);
        }else {
            if (rConfirm != null) {
                rConfirm.run();
            }
            dismissAllowingStateLoss();
        }
    }

    protected void cancel() {
        if (rCancel != null) {
            rCancel.run();
        }
        dismissAllowingStateLoss();
    }

    /**
     * Works only after dialog() has assigned msgEdt; before that msgEdt is null.
     */
    public String getEdtText(){
        return msgEdt.getText().toString();

    }

    /**
     * The hint doubles as the empty-input warning in confirm(), and maxnumber becomes MAXLENGTH.
     */
    public static TwoBtnEdtAlertDialog showDialog(FragmentActivity activity
            , String title, String message, String hint, int maxnumber, String confirmBtnTxt, String cancelBtnTxt, Runnable rConfirm) {

        TwoBtnEdtAlertDialog dialog = new TwoBtnEdtAlertDialog();
        dialog.title = title;
        dialog.message = message;
        dialog.hint = hint;
        dialog.confirmBtnTxt = confirmBtnTxt;
        dialog.cancelBtnTxt = cancelBtnTxt;
        dialog.rConfirm = rConfirm;
        dialog.MAXLENGTH = maxnumber;

        dialog.show(activity.getSupportFragmentManager(), "AlertDialog");
        return dialog;
    }

    public static TwoBtnEdtAlertDialog showDialog(FragmentActivity activity, String title, String hint, Runnable rConfirm) {

        TwoBtnEdtAlertDialog dialog = new TwoBtnEdtAlertDialog();
        dialog.title = title;
        dialog.hint = hint;
        dialog.rConfirm = rConfirm;

        dialog.show(activity.getSupportFragmentManager(), "AlertDialog");
        return dialog;
    }


}
