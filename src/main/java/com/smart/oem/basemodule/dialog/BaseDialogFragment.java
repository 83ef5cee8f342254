package com.smart.oem.basemodule.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.smart.oem.basemodule.R;

import java.lang.reflect.Field;

@SuppressLint("ValidFragment")
public abstract class BaseDialogFragment extends DialogFragment {

    private boolean translateBackground = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This applies only when shown as a dialog. The window starts unfocusable and regains
        // focus on the next decor-view post. Because the mask limits the change to that one bit,
        // ~FLAG_NOT_FOCUSABLE clears it.
        if (getActivity() != null && getShowsDialog()) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                dialog.getWindow().getDecorView().post(() -> {
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setFlags(~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    }
                });
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return dialog();
    }

    /**
     * Does the work of DialogFragment.show but commits with commitAllowingStateLoss, so showing
     * after state is saved does not throw. The fields are private, hence reflection. The loop
     * always ends at DialogFragment. Any failure is only logged, and the dialog is not shown.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            Class superclass = getClass().getSuperclass();
            while (!superclass.equals(DialogFragment.class)) {
                superclass = superclass.getSuperclass();
            }
            Field mDismissField = superclass.getDeclaredField("mDismissed");
            mDismissField.setAccessible(true);
            mDismissField.set(this, false);

            Field mShownByMeField = superclass.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField.set(this, false);

            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set only when dialog() used getTranSlateBaseDialog, which runs in onCreateDialog before
        // onStart. DIM_BEHIND with dimAmount 0 leaves the backdrop undimmed.
        if (translateBackground) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0f;
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(lp);
        }
    }

    /**
     * Does nothing unless the dialog exists and is showing.
     */
    @Override
    public void dismissAllowingStateLoss() {
        if (getDialog() != null && getDialog().isShowing()) {
            super.dismissAllowingStateLoss();
        }
    }

    protected abstract Dialog dialog();

    protected Dialog getBaseDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogFragment);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    protected Dialog getBottomDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogFragment);
        dialog.requestWindowFeature(Window.FEATURE_OPTIONS_PANEL);
        return dialog;
    }

    /**
     * Marks this fragment for the undimmed backdrop applied in onStart.
     */
    protected Dialog getTranSlateBaseDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.DialogFragment);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        translateBackground = true;
        return dialog;
    }

}
