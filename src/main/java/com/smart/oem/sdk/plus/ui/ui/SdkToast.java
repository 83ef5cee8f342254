/*
 * Toast that shows its text in a custom inflated layout instead of the standard one; the static
 * helpers build one near the bottom of the screen and show it.
 */
package com.smart.oem.sdk.plus.ui.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.smart.oem.sdk.plus.ui.R;

public class SdkToast extends Toast {

    private TextView textView;

    public SdkToast(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.ys_toast, null);
        textView = view.findViewById(R.id.ys_toast_tv);
        setView(view);
    }

    public SdkToast(Context context, int gravity, int xOffset, int yOffset) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.ys_toast, null);
        textView = view.findViewById(R.id.ys_toast_tv);
        setGravity(gravity, xOffset, yOffset);
        setView(view);
    }

    /**
     * With a String argument, this overload is chosen over Toast's own setText, so the text goes
     * into the custom layout's TextView.
     */
    public void setText(String content) {
        textView.setText(content);
    }

    public static void showYSToast(Context context, String content) {
        SdkToast sdkToast = new SdkToast(context, Gravity.BOTTOM, 0, 460);
        sdkToast.setText(content);
        sdkToast.setDuration(Toast.LENGTH_SHORT);
        sdkToast.show();
    }

    public static void showYSToast(Context context, String content, int duration) {
        // Uses the application context and the caller's duration; the other helper keeps the given
        // context and a short duration.
        SdkToast sdkToast = new SdkToast(context.getApplicationContext(), Gravity.BOTTOM, 0, 460);
        sdkToast.setText(content);
        sdkToast.setDuration(duration);
        sdkToast.show();
    }
}
