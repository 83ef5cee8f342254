/*
 * A dialog that asks the user to agree to the first one or two entries of
 * Constant.STATEMENT_NAME_LIST. showDialog stores a callback and shows the fragment. dialog()
 * builds the content from a data-binding layout, makes the agree button dismiss the dialog and
 * then run the callback, and fills the protocol text with clickable titles. Tapping a title opens
 * AgreementActivity with that entry's agreement id. The dialog is cancelable, and cancelling it
 * does not run the callback.
 */
package com.smart.oem.client.view;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.smart.oem.basemodule.dialog.BaseDialogFragment;
import com.smart.oem.client.Constant;
import com.smart.oem.client.R;
import com.smart.oem.client.databinding.DialogProtocolAgreementBinding;
import com.smart.oem.client.login.AgreementActivity;

public class ProtocolAgreementDialog extends BaseDialogFragment {

    private DialogProtocolAgreementBinding binding;

    private Runnable agreeRunnable;

    @Override
    protected Dialog dialog() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_protocol_agreement, null, false);
        Dialog dialog = getBaseDialog();
        dialog.setContentView(binding.getRoot());
        setCancelable(true);
        binding.tvAgree.setBackgroundResource(R.drawable.shape_bg_ret_ff03eb73_r16);
        binding.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before running the callback. Allowing state loss keeps the click
                // working even after the activity has saved its state.
                dismissAllowingStateLoss();
                if (agreeRunnable != null) {
                    agreeRunnable.run();
                }
            }
        });
        setUpAgreement();
        return dialog;

    }

    private void setUpAgreement() {
        // With two or more entries, only the first two are shown. With none or a null list, the
        // text view is left as it is.
        if (Constant.STATEMENT_NAME_LIST != null && Constant.STATEMENT_NAME_LIST.length > 1) {
            String userStatement = Constant.STATEMENT_NAME_LIST[0].getTitle();
            String privateStatement = Constant.STATEMENT_NAME_LIST[1].getTitle();
            String content = String.format("《%s》      《%s》", userStatement, privateStatement);
            SpannableString spannableString = new SpannableString(content);
            // Example with titles "AB" and "CDE": the content 《AB》 plus six spaces plus 《CDE》 is
            // 15 characters. The first span covers 0–4 and the second covers 10–15, brackets
            // included in both.
            spannableString.setSpan(getUserClickSpan(Constant.STATEMENT_NAME_LIST[0].getAgreementId()), 0, userStatement.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(getUserClickSpan(Constant.STATEMENT_NAME_LIST[1].getAgreementId()), userStatement.length() + 2 + 6, userStatement.length() + 2 + 6 + privateStatement.length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.tvProtocols.setText(spannableString);
            // LinkMovementMethod is what routes taps on the text to the ClickableSpans.
            binding.tvProtocols.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (Constant.STATEMENT_NAME_LIST != null && Constant.STATEMENT_NAME_LIST.length > 0) {
            String userStatement = Constant.STATEMENT_NAME_LIST[0].getTitle();
            String content = String.format("《%s》", userStatement);
            SpannableString spannableString = new SpannableString(content);
            // With a single entry the span covers only the title, without its brackets: for "AB"
            // it covers 1–3.
            spannableString.setSpan(getUserClickSpan(Constant.STATEMENT_NAME_LIST[0].getAgreementId()), 1, userStatement.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.tvProtocols.setText(spannableString);
            binding.tvProtocols.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    private ClickableSpan getUserClickSpan(String agreementId) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), AgreementActivity.class);
                intent.putExtra("agreementId", agreementId);
                startActivity(intent);
            }

            public void updateDrawState(TextPaint ds) {
                // super applies the default link styling first, and the color set after it
                // replaces the link color.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF9F75EB"));
            }
        };
    }


    /**
     * 展示弹窗
     */
    public static void showDialog(FragmentActivity context, Runnable runnable) {
        ProtocolAgreementDialog dialog = new ProtocolAgreementDialog();
        dialog.agreeRunnable = runnable;
        dialog.show(context.getSupportFragmentManager(), "ProtocolAgreementDialog");
    }
}
