package com.smart.oem.client.view;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.smart.oem.basemodule.dialog.BaseDialogFragment;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.R;
import com.smart.oem.client.databinding.DialogWechatCustomBinding;
import com.smart.oem.basemodule.util.FileUtil;

import java.util.UUID;

/**
 * Customer service by WeChat (channelCode 2): shows the service's QR picture (argument "url") and
 * saves it to the gallery so it can be scanned from WeChat.
 */
public class WeChatCustomDialog extends BaseDialogFragment {

    private DialogWechatCustomBinding binding;

    @Override
    protected Dialog dialog() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_wechat_custom, null, false);
        Dialog dialog = getBaseDialog();
        dialog.setContentView(binding.getRoot());
        setCancelable(true);
        String url = getArguments() == null ? "" : getArguments().getString("url", "");
        Glide.with(binding.imgCode).load(url).into(binding.imgCode);
        binding.imgClose.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.tvSave.setOnClickListener(v -> {
            Drawable drawable = binding.imgCode.getDrawable();
            if (!(drawable instanceof BitmapDrawable)) {
                Utils.showToast("图片未加载完成");
                return;
            }
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            FileUtil.saveBitmapToGallery(getContext(), bitmap, UUID.randomUUID().toString(),
                    "MyAlbums/" + getString(R.string.app_name));
            Utils.showToast("已保存到相册");
            dismissAllowingStateLoss();
        });
        return dialog;
    }
}
