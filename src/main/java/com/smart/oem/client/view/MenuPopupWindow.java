/*
 * Creates a PopupWindow that fills the screen and sets up the host activity's window so content
 * runs behind a transparent status bar.
 */
package com.smart.oem.client.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.smart.oem.basemodule.util.ScreenUtil;

/**
 * 全屏popupwindow
 *
 */
public class MenuPopupWindow extends PopupWindow {
    public MenuPopupWindow(Context context, View layout) {
        super(context);
        // Width and height are the full screen size from ScreenUtil. The context is also cast to
        // Activity for the status bar setup, so it must be an Activity context.
        int width = ScreenUtil.getWidth(context);
        int height = ScreenUtil.getHeight(context);
        this.setHeight(height);
        this.setWidth(width);
        // 设定不被状态栏遮挡
        setupStatusBar((Activity) context);
        this.setContentView(layout);
    }

    // 设定不被状态栏遮挡
    private void setupStatusBar(Activity activity) {
        // Below API 21 the window is left unchanged. These flags change the activity's window, not
        // the popup's own.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // On API 23 and later the light-status-bar flag is added, so the status bar icons are
            // drawn dark.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 设置白色的状态栏，用黑色字体
                window.setStatusBarColor(Color.TRANSPARENT);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }
}
