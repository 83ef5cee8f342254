/*
 * Two-button confirmation dialog whose texts are passed to the constructor and applied in
 * onCreate, with clicks reported to an optional OnDialogClickListener. Either button notifies the
 * listener and then dismisses the dialog. The longer constructor can turn on a countdown on the
 * confirm button.
 */
package com.smart.oem.sdk.plus.ui.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.smart.oem.sdk.plus.ui.R;
import com.smart.oem.sdk.plus.ui.utils.CountDownTimerKit;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

public class SdkDialog extends Dialog implements View.OnClickListener {
    private String title;
    private String message;
    private String ack;
    private String cancle;

    private CountDownTimerKit countDownTimerKit;
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView btnAck;
    private TextView btnCalcle;
    private View placeholder;
    /**
     * Only compared against zero in onCreate; any non-zero value starts the countdown.
     */
    private Long millisUntilFinished = 0L;

    private OnDialogClickListener listener;

    public SdkDialog( Context context, String title, String message, String ack, String cancle,OnDialogClickListener listener) {
        super(context);
        this.title = title;
        this.message = message;
        this.ack = ack;
        this.cancle = cancle;
        this.listener = listener;
    }

    public SdkDialog(Context context, String title, String message, String ack, String cancle, OnDialogClickListener listener, long millisUntilFinished) {
        super(context);
        this.millisUntilFinished = millisUntilFinished;
        this.title = title;
        this.message = message;
        this.ack = ack;
        this.cancle = cancle;
        this.listener = listener;
        // 按钮在 onCreate 中才创建，空文本的处理也在那里完成
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置布局
        setContentView(R.layout.ys_dialog);
        tvTitle = findViewById(R.id.ys_dialog_title);
        tvMessage = findViewById(R.id.ys_dialog_msg);
        btnAck = findViewById(R.id.ys_dialog_enter_btn);
        btnCalcle = findViewById(R.id.ys_dialog_cancle_btn);

        tvTitle.setText(title);
        tvMessage.setText(message);
        btnAck.setText(ack);
        btnCalcle.setText(cancle);

        // 按钮的点击事件
        btnAck.setOnClickListener(this);
        btnCalcle.setOnClickListener(this);
        // 确认按钮的倒计时5s
        if (millisUntilFinished != 0) {
            // The countdown is built with fixed arguments rather than millisUntilFinished, so
            // every non-zero value gives the same timing.
            countDownTimerKit = new CountDownTimerKit(btnAck, 5000, 1000, 5000);
            countDownTimerKit.start();
        }
        // A blank cancel text hides the cancel button and its placeholder; a blank confirm text is
        // then replaced with the default label, overriding the earlier setText.
        if(StrKit.isBlank(cancle)){
            btnCalcle.setVisibility(View.GONE);
            findViewById(R.id.placeholder).setVisibility(View.GONE);
        }
        if(StrKit.isBlank(ack)){
            btnAck.setText("确认");
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; when the listener is null, either button only closes the dialog.
        if(view.getId() == R.id.ys_dialog_enter_btn) {
            // 执行确定事件
            if (listener!= null) {
                listener.onConfirmClick();
            }
        }
        if(view.getId() == R.id.ys_dialog_cancle_btn) {
            // 执行取消事件
            if (listener!= null) {
                listener.onCancelClick();
            }
        }
        // Runs after the listener for both buttons, so listeners need not close the dialog
        // themselves.
        this.dismiss();
    }

    public interface OnDialogClickListener {
        public void onConfirmClick();
        public void onCancelClick();
    }
}
