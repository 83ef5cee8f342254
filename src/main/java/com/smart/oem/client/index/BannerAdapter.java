/*
 * Binds each BannerBean to a view_banner_item row by loading the bean's picture URL into the row's
 * img_banner ImageView with Glide.
 */
package com.smart.oem.client.index;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.BannerBean;

public class BannerAdapter  extends BaseQuickAdapter<BannerBean, BaseViewHolder> {
    public BannerAdapter() {
        super(R.layout.view_banner_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, BannerBean bean) {
        ImageView ivCover = holder.getView(R.id.img_banner);
        // The pic_mr2 placeholder shows until the picture arrives, and centerCrop then scales the
        // picture to fill the view.
        Glide.with(ivCover)
                .load(bean.getPicUrl())
                .placeholder(R.mipmap.pic_mr2)
                .centerCrop()
                .into(ivCover);
    }
}
