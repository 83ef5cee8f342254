package com.smart.oem.basemodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.smart.oem.basemodule.R;

public abstract class BaseDialog extends Dialog {

    private Window tempWindow = null;

    public BaseDialog(@NonNull Context context) {
        this(context, R.style.DialogFullScreen);
    }

    /**
     * getView and init are called here, inside the superclass constructor, so subclass field
     * initializers have not run yet when they execute.
     */
    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        tempWindow = getWindow();
        setContentView(getView(context));
        init();
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }


    /**
     * The window is added while unfocusable and the bars are hidden first. Only then may the
     * dialog take focus.
     */
    @Override
    public void show() {
        focusNotAle(tempWindow);
        super.show();
        hideNavigationBar(tempWindow);
        clearFocusNotAle(tempWindow);
    }


    protected abstract View getView(Context context);

    protected abstract void init();


    private void clearFocusNotAle(Window window) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    private void focusNotAle(Window window) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * The controller is null when the decor view has none; the bars are then left as they are.
     */
    private void hideNavigationBar(Window window) {
        WindowInsetsControllerCompat windowInsetsControllerCompat =
                ViewCompat.getWindowInsetsController(window.getDecorView());
        if (windowInsetsControllerCompat != null) {
            windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.statusBars());
            windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.navigationBars());
        }
    }

}
