/*
 * Builds a confirmation dialog for moving a chosen number of devices to a receiver. The caller
 * stores the device count, the receiver number and two button actions through the setters, and
 * dialog() reads them once when it inflates the layout. Each button dismisses the dialog first and
 * then runs its action if one was set.
 */
package com.smart.oem.client.device.dialog;

import android.app.Dialog;
import android.graphics.Outline;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.databinding.DataBindingUtil;

import com.smart.oem.basemodule.dialog.BaseDialogFragment;
import com.smart.oem.client.R;
import com.smart.oem.client.databinding.DialogDeviceTransferNoticeBinding;

import java.util.Locale;

/**
 * @Description 设备划转通知弹框
 */
public class DeviceTransferNoticeDialog extends BaseDialogFragment {
    private DialogDeviceTransferNoticeBinding binding;
    private Runnable leftRunnable;
    private Runnable rightRunnable;
    private int chooseCount;
    private String receiveNo;

    @Override
    protected Dialog dialog() {
        // Inflated without a parent because the root becomes the dialog's content view on the next
        // lines.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_device_transfer_notice, null, false);
        Dialog dialog = getBaseDialog();
        dialog.setContentView(binding.getRoot());
        // 为内容布局设置圆角
        binding.flContent.setClipToOutline(true);
        binding.flContent.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Converts 12 dp to pixels for the current screen, e.g. 36 px at a density of 3.0.
                // It is computed on each outline request, so the rounded rect follows the view's
                // current width and height.
                float cornerRadiusInPixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, view.getResources().getDisplayMetrics());
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadiusInPixel);  // 设置圆角半径为 12dp
            }
        });

        binding.wtvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before running the action, so the action runs after the dismissal has
                // already been requested; a null action just closes the dialog.
                dismissAllowingStateLoss();
                if (leftRunnable != null) {
                    leftRunnable.run();
                }
            }
        });

        binding.wtvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (rightRunnable != null) {
                    rightRunnable.run();
                }
            }
        });

        // The count and receiver number are read only here, so setters called after the dialog is
        // built have no effect; a count of 5 shows as "5台".
        binding.tvChooseCount.setText(String.format(Locale.getDefault(), "%d台", chooseCount));
        binding.tvReceiveNo.setText(receiveNo);
        return dialog;
    }

    public void setLeftRunnable(Runnable leftRunnable) {
        this.leftRunnable = leftRunnable;
    }

    public void setRightRunnable(Runnable rightRunnable) {
        this.rightRunnable = rightRunnable;
    }

    public void setChooseDeviceCount(int chooseCount) {
        this.chooseCount = chooseCount;
    }

    public void setReceiveNo(String receiveNo) {
        this.receiveNo = receiveNo;
    }
}
