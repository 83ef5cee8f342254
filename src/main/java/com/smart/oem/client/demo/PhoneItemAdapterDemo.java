/*
 * Binds InstancePhone rows whose register and login views report to a ViewClickListener. The item
 * data is not read; the constructor's context and handler are not stored.
 */
package com.smart.oem.client.demo;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.InstancePhoneRes;

import java.util.List;

public class PhoneItemAdapterDemo extends BaseQuickAdapter<InstancePhoneRes.InstancePhone, BaseViewHolder> implements LoadMoreModule {

    private ViewClickListener onItemClickListener;

    public PhoneItemAdapterDemo(Context context, int layoutId, List<InstancePhoneRes.InstancePhone> data, Handler handler, ViewClickListener listener) {
        super(layoutId, data);
        this.onItemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, InstancePhoneRes.InstancePhone item) {

        helper.getView(R.id.adapter_plane);
        helper.getView(R.id.adapter_add);

        View tvRegister = helper.getView(R.id.adapter_register_tv);
        View tvLogin = helper.getView(R.id.adapter_login_tv);

        // Passes the constant 1 for register and 0 for login, not a row position, so every row
        // reports the same code.
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) onItemClickListener.onClick(1);
            }
        });

        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) onItemClickListener.onClick(0);
            }
        });

    }

    /**
     * Receives the register or login code from the adapter's rows.
     */
    public interface ViewClickListener {
        void onClick(int position);
    }
}
