package com.smart.oem.basemodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.smart.oem.basemodule.R;

/**
 * Dialog that fills the whole window in both directions.
 */
public class LoadingDialog extends Dialog {

    protected LoadingDialog(Context context, boolean canCancel, OnCancelListener listener) {
        super(context, R.style.dialog);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.horizontalMargin = 0;
        params.verticalMargin = 0;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // When canCancel is false, back and outside taps never cancel it, so the listener is not
        // called for them.
        setCancelable(canCancel);
        if (listener != null) {
            setOnCancelListener(listener);
        }
    }

    /**
     * Sets the content and shows at once. Keep the returned dialog to dismiss it.
     */
    public static LoadingDialog showDialog(Context context, boolean canCancel, OnCancelListener listener) {
        LoadingDialog dialog = new LoadingDialog(context, canCancel, listener);
        dialog.setContentView(R.layout.loading_dialog);
        dialog.show();
        return dialog;
    }

}
