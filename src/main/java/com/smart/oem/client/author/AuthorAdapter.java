/*
 * Renders each grant record as a row showing its phone number, its grant method and a status line,
 * and sends taps to one of two detail screens. The status text depends on the mode set through
 * setType, so setType must be called before rows bind. Until then the mode is 0 and the status
 * line stays blank.
 */
package com.smart.oem.client.author;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.AuthorCodeBean;

import java.util.List;

/**
 * 类说明：已授权账户-设备进行授权管理适配器
 */
public class AuthorAdapter extends BaseQuickAdapter<AuthorCodeBean, BaseViewHolder> implements LoadMoreModule {
    private Context mContext;
    /**
     * Mode: 1 maps the record status to a text, 2 shows one fixed text, and any other value leaves
     * the status empty.
     */
    private int courStatue;

    public AuthorAdapter(Context context, List<AuthorCodeBean> data) {
        super(R.layout.adapter_author_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthorCodeBean item) {
        final TextView codeIdTv = helper.getView(R.id.code_id_tv);
        final TextView typeValueTv = helper.getView(R.id.type_value_tv);
        final TextView statueCountTv = helper.getView(R.id.statue_count_tv);
        final View planeLlyt = helper.getView(R.id.plane_llyt);
        //编号
        codeIdTv.setText(item.getPhoneNo());
        //授权方式
        final String grantMethod = item.getGrantMethod();
        boolean aurhoriTypeEd = "1".equals(grantMethod);
        // grantMethod "1" gives the account label, "2" gives the code label, and anything else
        // gives an empty string.
        String authoriContent = aurhoriTypeEd ? mContext.getString(R.string.authorized_type_account) : "2".equals(grantMethod) ? mContext.getString(R.string.authorized_type_code) : "";
        typeValueTv.setText(authoriContent);
        //授权状态
        final String status = item.getStatus();
        String statueTxt = "";
        if (courStatue == 1) {
            //已授权的逻辑处理
            statueTxt = "0".equals(status) ? mContext.getString(R.string.authorized_mode_unuse) : "1".equals(status) ? mContext.getString(R.string.authorized_mode_use) : "2".equals(status) ? mContext.getString(R.string.authorized_mode_cancel) : "";
        } else if (courStatue == 2) {
            //被授权
            statueTxt = mContext.getString(R.string.authorized_mode_be);
        }
        statueCountTv.setText(statueTxt);
        // Status and method are read again at click time, not at bind time. Method "1" or status
        // "1" opens AuthorDetailActivity; otherwise method "2" opens AuthorCodeActivity, and any
        // other pair does nothing. Example: method "2" with status "0" opens the code screen,
        // while method "2" with status "1" opens the detail screen.
        planeLlyt.setOnClickListener(view -> {
            String statueNow = item.getStatus();
            if("1".equals(item.getGrantMethod()) || "1".equals(statueNow)) {
                //账户授权或已使用的授权码进入详情
                Intent intent = new Intent(mContext, AuthorDetailActivity.class);
                intent.putExtra("phoneNo", item.getPhoneNo());
                intent.putExtra("authorCodeBean", item);
                // The mode travels as the type extra. AuthorDetailActivity uses its first layout
                // only for 1, and defaults to 1 when the extra is absent.
                intent.putExtra("type", courStatue);
                mContext.startActivity(intent);
            }else if ("2".equals(item.getGrantMethod())) {
                Intent intent = new Intent(mContext, AuthorCodeActivity.class);
                intent.putExtra("phoneNo", item.getPhoneNo());
                intent.putExtra("authorCodeBean", item);
                mContext.startActivity(intent);
            }

        });
    }


    public void setType(int type) {
        this.courStatue = type;
    }
}
