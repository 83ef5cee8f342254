package com.smart.oem.basemodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.smart.oem.basemodule.R;

/**
 * Alert with an optional title, message and two buttons, created only through DialogBuilder. The
 * builder is held rather than copied, so its values are read when the dialog is created.
 */
public class CommonDialog extends BaseDialogFragment {
    private DialogBuilder builder;

    public CommonDialog() {
    }

    private CommonDialog(DialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    protected Dialog dialog() {
        if (builder == null) {
            // Recreated by the system without its builder: there is nothing to show.
            setShowsDialog(false);
            return null;
        }
        Dialog dialog = getBaseDialog();
        dialog.setContentView(R.layout.dialog_alert_common);
        TextView message = dialog.findViewById(R.id.dialog_alert_common_message);
        TextView title = dialog.findViewById(R.id.dialog_alert_common_title);
        TextView confirm = dialog.findViewById(R.id.dialog_alert_common_confirm);
        TextView cancel = dialog.findViewById(R.id.dialog_alert_common_cancel);
        EditText edtContent = dialog.findViewById(R.id.dialog_alert_common_edt);
        // Neither back nor outside taps close it, so the buttons are the only way out.
        dialog.setCancelable(false);
        setCancelable(false);
        // isEmpty covers both null and "", so an unset text hides its view and skips its style
        // settings.
        if (TextUtils.isEmpty(builder.title)) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(builder.title);
            // The int sizes go to setTextSize(float) and are read as sp.
            title.setTextSize(builder.titleSize);
            title.setTextColor(builder.titleColor);
        }

        if (TextUtils.isEmpty(builder.message)) {
            message.setVisibility(View.GONE);
        } else {
            message.setVisibility(View.VISIBLE);
            message.setText(builder.message);
            message.setTextSize(builder.messageTextSize);
            message.setGravity(builder.msgGravity);
            message.setTextColor(builder.messageColor);
        }

        if (TextUtils.isEmpty(builder.ok)) {
            confirm.setVisibility(View.GONE);
        } else {
            confirm.setVisibility(View.VISIBLE);
            confirm.setText(builder.ok);
            confirm.setTextSize(builder.okTextSize);
            confirm.setTextColor(builder.okColor);
        }

        if (TextUtils.isEmpty(builder.cancel)) {
            cancel.setVisibility(View.GONE);
        } else {
            cancel.setVisibility(View.VISIBLE);
            cancel.setText(builder.cancel);
            cancel.setTextSize(builder.cancelTextSize);
            cancel.setTextColor(builder.cancelColor);
        }
        // Lets links in a spanned message respond to taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        // With no listener the tap does nothing and the dialog stays open. With a listener, it
        // runs before the dismiss.
        cancel.setOnClickListener(v -> {
            if (builder.cancelOnClick == null) {
                return;
            }
            builder.cancelOnClick.onClick(v);
            dismissAllowingStateLoss();
        });

        confirm.setOnClickListener(v -> {
            if (builder.okOnClick == null) {
                return;
            }
            builder.okOnClick.onClick(v);
            dismissAllowingStateLoss();
        });
        return dialog;
    }


    /**
     * Call build() on the result, then show() with a FragmentManager.
     */
    public static DialogBuilder createBuild(Context context) {
        DialogBuilder dialogBuilder = new CommonDialog.DialogBuilder(context);
        return dialogBuilder;
    }

    /**
     * Colors are ARGB ints and sizes are in sp.
     */
    public static class DialogBuilder {

        private Context mContext;

        private CharSequence title;

        private CharSequence message;

        private CharSequence ok;

        private CharSequence cancel;

        private CharSequence submit;

        private CharSequence etContext;

        /**
         * Passed to TextView.setGravity for the message only.
         */
        private int msgGravity = Gravity.CENTER;

        private int titleSize = 18;

        /**
         * 0xff000000 is opaque black.
         */
        private int titleColor = 0xff000000;

        private View.OnClickListener okOnClick;

        private View.OnClickListener cancelOnClick;

        private View.OnClickListener submitOnClick;

        private int messageColor = 0xff000000;

        private int messageTextSize = 14;

        /**
         * 0xffffffff is opaque white.
         */
        private int okColor = 0xffffffff;

        private int okTextSize = 14;

        /**
         * 0xffffffff is opaque white.
         */
        private int cancelColor = 0xffffffff;

        private int cancelTextSize = 14;

        private int submitSize = 14;

        private int submitColor = 0xff000000;

        private int etColor = 0xff000000;

        private int etSize = 14;

        private int etHintColor = 0xff888888;

        public DialogBuilder(Context context) {
            this.mContext = context;
        }

        public int getMsgGravity() {
            return msgGravity;
        }

        public DialogBuilder setMsgGravity(int msgGravity) {
            this.msgGravity = msgGravity;
            return this;
        }

        public CharSequence getTitle() {
            return title;
        }

        public DialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public int getTitleSize() {
            return titleSize;
        }

        public void setTitleSize(int titleSize) {
            this.titleSize = titleSize;
        }

        public int getTitleColor() {
            return titleColor;
        }

        public void setTitleColor(int titleColor) {
            this.titleColor = titleColor;
        }

        public CharSequence getMessage() {
            return message;
        }

        public DialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public CharSequence getOk() {
            return ok;
        }

        public DialogBuilder setOk(CharSequence ok) {
            this.ok = ok;
            return this;
        }

        public CharSequence getCancel() {
            return cancel;
        }

        public DialogBuilder setCancel(CharSequence cancel) {
            this.cancel = cancel;
            return this;
        }

        public View.OnClickListener getOkOnClick() {
            return okOnClick;
        }

        public DialogBuilder setOkOnClick(View.OnClickListener okOnClick) {
            this.okOnClick = okOnClick;
            return this;
        }

        public View.OnClickListener getCancelOnClick() {
            return cancelOnClick;
        }

        public DialogBuilder setCancelOnClick(View.OnClickListener cancelOnClick) {
            this.cancelOnClick = cancelOnClick;
            return this;
        }

        public int getMessageColor() {
            return messageColor;
        }

        public DialogBuilder setMessageColor(int messageColor) {
            this.messageColor = messageColor;
            return this;
        }

        public int getMessageTextSize() {
            return messageTextSize;
        }

        public DialogBuilder setMessageTextSize(int messageTextSize) {
            this.messageTextSize = messageTextSize;
            return this;
        }

        public int getOkColor() {
            return okColor;
        }

        public DialogBuilder setOkColor(int okColor) {
            this.okColor = okColor;
            return this;
        }

        public int getOkTextSize() {
            return okTextSize;
        }

        public DialogBuilder setOkTextSize(int okTextSize) {
            this.okTextSize = okTextSize;
            return this;
        }

        public int getCancelColor() {
            return cancelColor;
        }

        public DialogBuilder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public int getCancelTextSize() {
            return cancelTextSize;
        }

        public DialogBuilder setCancelTextSize(int cancelTextSize) {
            this.cancelTextSize = cancelTextSize;
            return this;
        }

        public CharSequence getSubmit() {
            return submit;
        }

        public DialogBuilder setSubmit(CharSequence submit) {
            this.submit = submit;
            return this;
        }

        public int getSubmitSize() {
            return submitSize;
        }

        public DialogBuilder setSubmitSize(int submitSize) {
            this.submitSize = submitSize;
            return this;
        }

        public int getSubmitColor() {
            return submitColor;
        }

        public DialogBuilder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public View.OnClickListener getSubmitOnClick() {
            return submitOnClick;
        }

        public void setSubmitOnClick(View.OnClickListener submitOnClick) {
            this.submitOnClick = submitOnClick;
        }

        public CharSequence getEtContext() {
            return etContext;
        }

        public void setEtContext(CharSequence etContext) {
            this.etContext = etContext;
        }

        public int getEtColor() {
            return etColor;
        }

        public void setEtColor(int etColor) {
            this.etColor = etColor;
        }

        public int getEtSize() {
            return etSize;
        }

        public void setEtSize(int etSize) {
            this.etSize = etSize;
        }

        public int getEtHintColor() {
            return etHintColor;
        }

        public void setEtHintColor(int etHintColor) {
            this.etHintColor = etHintColor;
        }

        /**
         * Each call makes a new dialog that shares this builder, so later builder changes reach
         * any dialog not yet created.
         */
        public CommonDialog build() {
            return new CommonDialog(this);
        }
    }
}
