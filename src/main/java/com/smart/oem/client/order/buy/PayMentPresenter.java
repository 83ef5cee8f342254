/*
 * Turns the payment-mode codes returned by the view model into a single-choice list of payment
 * methods on the purchase screen. setUpPayWay builds the adapter over payTypeList, requests the
 * modes and observes the result. Each delivery goes to setPayData, which maps known codes to a
 * label and icon, makes the first kept mode the default, then resizes and refreshes the list. The
 * current choice lives in choosePayTypeBean, which the adapter's tap handler and getPayInfo share.
 * setPayData uses the adapter created in setUpPayWay, so setUpPayWay must run first.
 */
package com.smart.oem.client.order.buy;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.basemodule.base.BaseUILogicPresenter;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.PayModeBean;

import java.util.ArrayList;

public class PayMentPresenter extends BaseUILogicPresenter<BuyDeviceActivity> {

    private final String ACTIVE_CODE = "ACTIVATION";
    private final String WX_PAY = "wx_app";
    private final String AL_PAY = "alipay_app";
    private final String CODE_PAY = "ACTIVE_CODE";
    private final String MOCK_PAY = "mock";
    /**
     * Backing list for the adapter; setPayData appends to it and the adapter reads it on each
     * bind.
     */
    private ArrayList<PayModeBean> payTypeList = new ArrayList<PayModeBean>();
    private BaseQuickAdapter payTypeAdapter = null;
    private PayModeBean choosePayTypeBean = null;

    public PayMentPresenter(BuyDeviceActivity host) {
        super(host);
    }

    public void setUpPayWay() {
        payTypeAdapter = new BaseQuickAdapter<PayModeBean, BaseViewHolder>(R.layout.ai_adapter_paytype_item, payTypeList) {
            @Override
            protected void convert(BaseViewHolder holder, PayModeBean payTypeBean) {
                View parent = holder.getView(R.id.parent);
                ImageView icon = (ImageView) holder.getView(R.id.adapter_pay_icon_iv);
                TextView name = (TextView) holder.getView(R.id.adapter_pay_name_tv);
                AppCompatCheckBox checkBox = (AppCompatCheckBox) holder.getView(R.id.adapter_pay_cb);
                if (payTypeBean.getPayMode().equals(ACTIVE_CODE)) {
                    icon.setImageResource(R.mipmap.active_code);
                } else {
                    icon.setImageResource(payTypeBean.getPayModeIcon());
                }
                name.setText(payTypeBean.getPayModeName());
                // 是否选中
                if (choosePayTypeBean != null) {
                    // A row shows as checked when its mode code equals the chosen bean's code, so
                    // the check follows choosePayTypeBean on every bind.
                    checkBox.setChecked(payTypeBean.getPayMode().equals(choosePayTypeBean.getPayMode()));
                } else {
                    checkBox.setChecked(false);
                }
                // The box ignores taps, so the selection changes only through the row click below.
                checkBox.setClickable(false);
                parent.setOnClickListener((v) -> {
                    checkBox.setChecked(true);
                    choosePayTypeBean = payTypeBean;
                    // Rebinding every row makes each one re-run the check above, which unchecks
                    // the previously chosen row and keeps the choice single.
                    notifyDataSetChanged();
                });
            }
        };
        host.binding.rvPayWay.setLayoutManager(new LinearLayoutManager(host, LinearLayoutManager.VERTICAL, false));
        host.binding.rvPayWay.setAdapter(payTypeAdapter);
        // The argument 1L is passed as is; the codes come back through payModeBeanListData rather
        // than as a return value.
        host.viewModel.getPayMode(1L);
        host.viewModel.payModeBeanListData.observe(host, (data) -> {
            setPayData(data);
        });
    }

    public void setPayData(ArrayList<String> payDatas) {
        for (String payData : payDatas) {
            PayModeBean bean = new PayModeBean();
            bean.setPayMode(payData);
            switch (payData) {
                case CODE_PAY:
                    bean.setPayModeName(host.getString(R.string.pay_active_code));
                    bean.setPayModeIcon(R.mipmap.active_code);
                    break;
                case WX_PAY:
                    bean.setPayModeName(host.getString(R.string.pay_wechat));
                    bean.setPayModeIcon(R.mipmap.icon_wechat_pay);
                    break;
                case AL_PAY:
                    bean.setPayModeName(host.getString(R.string.pay_alipay));
                    bean.setPayModeIcon(R.mipmap.icon_ali_pay);
                    break;
                case MOCK_PAY:
                    bean.setPayModeName(host.getString(R.string.pay_mock));
                    bean.setPayModeIcon(R.mipmap.active_code);
                    break;
                default:
                    break;
            }
            // Codes that reach the default case get no name from the switch, so they are skipped
            // here when the bean's name is empty and are never shown.
            if (TextUtils.isEmpty(bean.getPayModeName())) {
                continue;
            }
            // Only the first mode kept while nothing is chosen becomes the default; later modes
            // leave the choice alone.
            if (choosePayTypeBean == null) {
                bean.setDefaultChoice(1);
                choosePayTypeBean = bean;
            }
            payTypeList.add(bean);
        }
        ViewGroup.LayoutParams layoutParams = host.binding.rvPayWay.getLayoutParams();
        // The list is sized to fit all rows at 52dp each, so three modes give 156dp, converted to
        // pixels for the layout.
        layoutParams.height = payTypeList.size() * Utils.dp2px(MainApplication.getApplication(),
                52.0F);
        host.binding.rvPayWay.setLayoutParams(layoutParams);
        payTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Returns null when no mode has been kept or chosen yet.
     */
    public PayModeBean getPayInfo() {
        return choosePayTypeBean;
    }
}
