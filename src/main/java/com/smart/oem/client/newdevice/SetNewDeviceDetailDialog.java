package com.smart.oem.client.newdevice;

import android.app.Dialog;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.smart.oem.basemodule.dialog.BaseDialogFragment;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.SetNewDeviceDetailBean;
import com.smart.oem.client.databinding.DialogSetNewDeviceDetailBinding;

/**
 * The parameters of one identity change (argument "detail", a SetNewDeviceDetailBean).
 */
public class SetNewDeviceDetailDialog extends BaseDialogFragment {

    @Override
    protected Dialog dialog() {
        DialogSetNewDeviceDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_set_new_device_detail, null, false);
        Dialog dialog = getBaseDialog();
        dialog.setContentView(binding.getRoot());
        setCancelable(true);
        SetNewDeviceDetailViewModel viewModel = new SetNewDeviceDetailViewModel();
        if (getArguments() != null) {
            SetNewDeviceDetailBean bean = getArguments().getParcelable("detail");
            viewModel.setDetail(bean);
        }
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        binding.tvBack.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.flParent.setOnClickListener(v -> dismissAllowingStateLoss());
        return dialog;
    }
}
