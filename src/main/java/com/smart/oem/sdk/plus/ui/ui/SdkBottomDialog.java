/*
 * Full-screen dialog with a title, a message and up to two buttons, set up by its constructors and
 * built in onCreate. Each button runs its optional Runnable and then dismisses the dialog. A blank
 * cancel text hides the cancel side entirely, and a blank confirm text falls back to a default
 * label.
 */
package com.smart.oem.sdk.plus.ui.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.smart.oem.sdk.plus.ui.R;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

/**
 * @title: 底部弹窗标题提示
 */
public class SdkBottomDialog extends Dialog {


    /**
     * Public and read only when a button is clicked, so callbacks assigned after construction
     * still take effect, including with the shorter constructor that leaves both null.
     */
    public Runnable rConfirm;
    public Runnable rCancel;
    private String title;
    private String message;
    private String confirmStr;
    private String cancle;
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView confirmBtn;
    private TextView calcleBtn;

    public SdkBottomDialog(Context context, String title, String message, String confirmStr, String cancleStr, Runnable rConfirm, Runnable rCancel) {
        super(context);
        this.title = title;
        this.message = message;
        this.confirmStr = confirmStr;
        this.cancle = cancleStr;
        this.rConfirm = rConfirm;
        this.rCancel = rCancel;
    }

    public SdkBottomDialog(Context context, String title, String message, String confirmStr, String cancleStr) {
        super(context);
        this.title = title;
        this.message = message;
        this.confirmStr = confirmStr;
        this.cancle = cancleStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_dialog);
        Window win = getWindow();
        // Makes the window fill the screen with a transparent background and hides the navigation
        // and status bars in sticky immersive mode.
        if (win != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            win.setLayout(width, height);
            win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION  // 隐藏导航栏
                    | View.SYSTEM_UI_FLAG_FULLSCREEN  // 隐藏状态栏
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    );
        }
        tvTitle = findViewById(R.id.dialog_alert_two_title);
        tvMessage = findViewById(R.id.dialog_alert_two_message);
        confirmBtn = findViewById(R.id.dialog_alert_two_confirm);
        calcleBtn = findViewById(R.id.dialog_alert_two_cancel);
        View lineView = findViewById(R.id.line_view);
        tvTitle.setText(title);
        tvMessage.setText(message);
        confirmBtn.setOnClickListener(view -> {
            if (rConfirm != null) {
                rConfirm.run();
            }
            this.dismiss();
        });
        calcleBtn.setOnClickListener(view -> {
            if (rCancel != null) {
                rCancel.run();
            }
            this.dismiss();
        });

        // A blank cancel text hides the divider, the cancel button and the placeholder view,
        // leaving only the confirm button.
        if (StrKit.isBlank(cancle)) {
            lineView.setVisibility(View.GONE);
            calcleBtn.setVisibility(View.GONE);
            findViewById(R.id.placeholder).setVisibility(View.GONE);
        } else {
            calcleBtn.setVisibility(View.VISIBLE);
            calcleBtn.setText(cancle);
        }
        // A blank confirm text falls back to the fixed default label.
        if (StrKit.isBlank(confirmStr)) {
            confirmBtn.setText("确认");
        } else {
            confirmBtn.setText(confirmStr);
        }
    }
}
