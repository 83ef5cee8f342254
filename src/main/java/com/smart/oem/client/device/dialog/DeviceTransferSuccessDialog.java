/*
 * Shows the result after a transfer request: the transfer number, two navigation buttons and an
 * optional customer-service line whose keyword becomes a tappable link. The setters only store
 * values, and dialog() reads them once, so they must be set before the dialog is built. Unlike the
 * notice dialog, every action here runs its callback before dismissing, and a null callback just
 * closes the dialog.
 */
package com.smart.oem.client.device.dialog;

import android.app.Dialog;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.smart.oem.basemodule.dialog.BaseDialogFragment;
import com.smart.oem.client.R;
import com.smart.oem.client.databinding.DialogDeviceTransferSuccessBinding;

/**
 * @Description 申请划转成功弹框
 */
public class DeviceTransferSuccessDialog extends BaseDialogFragment {
    private DialogDeviceTransferSuccessBinding binding;
    private Runnable leftRunnable;
    private Runnable rightRunnable;
    private Runnable customerServiceRunnable;
    /**
     * Controls only whether the customer-service row is visible; the clickable span is attached
     * either way.
     */
    private boolean showCustomerService;
    private String transferNo;

    @Override
    protected Dialog dialog() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_device_transfer_success, null, false);
        Dialog dialog = getBaseDialog();
        dialog.setContentView(binding.getRoot());

        binding.tvBackHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftRunnable != null) {
                    leftRunnable.run();
                }
                dismissAllowingStateLoss();
            }
        });

        binding.tvToHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightRunnable != null) {
                    rightRunnable.run();
                }
                dismissAllowingStateLoss();
            }
        });
        binding.wtvTransferNo.setText(transferNo);

        // 设置联系客服的样式以及点击效果
        String customerTextOld = getString(R.string.device_transfer_custom_service);
        String customerTextKeyWords = "联系客服";
        // The keyword must appear in the resource string, because indexOf returns -1 otherwise and
        // the span would start out of range; e.g. if the keyword starts at index 4, the span
        // covers indices 4 to 8.
        int CSPosIndex = customerTextOld.indexOf(customerTextKeyWords);
        SpannableString spannable = new SpannableString(customerTextOld);
        // The text is fixed, so the inclusive-exclusive flag only matters for marking exactly the
        // keyword's characters as the link.
        spannable.setSpan(getCSClickSpan(), CSPosIndex, CSPosIndex + customerTextKeyWords.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvCustomer.setText(spannable);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would do nothing.
        binding.tvCustomer.setMovementMethod(LinkMovementMethod.getInstance());
        binding.llCustomerService.setVisibility(showCustomerService ? View.VISIBLE : View.GONE);
        return dialog;
    }

    public void setTransferNo(String transferNo) {
        this.transferNo = transferNo;
    }

    public void setCustomerServiceRunnable(Runnable customerServiceRunnable) {
        this.customerServiceRunnable = customerServiceRunnable;
    }

    public void setShowCustomerService(boolean show) {
        this.showCustomerService = show;
    }

    public void setLeftRunnable(Runnable leftRunnable) {
        this.leftRunnable = leftRunnable;
    }

    public void setRightRunnable(Runnable rightRunnable) {
        this.rightRunnable = rightRunnable;
    }

    private ClickableSpan getCSClickSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (customerServiceRunnable != null) {
                    customerServiceRunnable.run();
                }
                dismissAllowingStateLoss();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Replaces the default link color with the app's main color, keeping the other
                // link styling applied by the superclass call.
                ds.setColor(getContext().getColor(R.color.main_color));
            }
        };
    }
}
