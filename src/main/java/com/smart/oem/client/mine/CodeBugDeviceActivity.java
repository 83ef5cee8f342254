/*
 * Shows the goods passed in by intent as a three-column grid of SKU price cards and submits the
 * activation code as an order. initData reads the intent extras, builds the adapter and wires the
 * confirm button. initViewObservable waits for the order result, then shows a completion dialog
 * that posts an event, goes to the main screen and closes this one.
 */
package com.smart.oem.client.mine;

import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.dialog.OneButtonAlertDialog;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.SpuDetailBean;
import com.smart.oem.client.databinding.ActivityRenewSingleDeviceBinding;
import com.smart.oem.client.util.DecimalUtil;
import com.smart.oem.client.vm.ActiveCodeModule;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CodeBugDeviceActivity extends BaseActivity<ActivityRenewSingleDeviceBinding, ActiveCodeModule> {

    /**
     * Filled once from the intent goods' SKUs; it also backs the adapter's data.
     */
    private ArrayList<SpuDetailBean.SkusBean> priceList;
    /**
     * Set to the first SKU in initData; nothing in this class changes it afterwards, so that card
     * stays highlighted.
     */
    private SpuDetailBean.SkusBean choosePrice = null;
    private String activationCode;
    private BaseQuickAdapter<SpuDetailBean.SkusBean, BaseViewHolder> priceAdapter;
    private OneButtonAlertDialog oneButtonAlertDialog;

    @Override
    public void initData() {
        super.initData();

        paddingStatusBar(R.id.tv_status_bar);
        binding.layoutTitle.tvTitle.setText(getString(R.string.device_bug));
        binding.layoutTitle.imageBack.setOnClickListener(view -> {
            finish();
        });
        binding.deviceDetailLlyt.setVisibility(View.GONE);
        priceList = new ArrayList<>();
        Intent intent = getIntent();
        // The goods extra must be present and must have at least one SKU, or priceList.get(0)
        // fails with an exception.
        SpuDetailBean phoneGoods = intent.getParcelableExtra("goods");
        activationCode = intent.getStringExtra("activationCode");
        priceList.addAll(phoneGoods.getSkus());
        choosePrice = priceList.get(0);

        binding.renewDeviceTypeTv.setVisibility(View.VISIBLE);
        binding.renewDeviceTypeTv.setText(phoneGoods.getName());

        binding.bugDevicePriceRv.setLayoutManager(new GridLayoutManager(this, 3));
        priceAdapter = new BaseQuickAdapter<SpuDetailBean.SkusBean, BaseViewHolder>(R.layout.adapter_price_item, priceList) {
            private final RequestOptions requestOptions = new RequestOptions();

            @Override
            protected void convert(BaseViewHolder helper, SpuDetailBean.SkusBean item) {
                CardView cardView = helper.getView(R.id.plane_cv);
                // The first card gets a 24dp left margin and the others 8dp; only the last card
                // gets a 24dp right margin, which pads the row ends.
                int position = getItemPosition(item);
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) cardView.getLayoutParams();
                layoutParams1.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, position == 0 ? 24f : 8f, getResources().getDisplayMetrics());
                layoutParams1.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        (position != priceAdapter.getData().size() - 1) ? 0f : 24f,
                        getResources().getDisplayMetrics());
                View bgLayout = helper.getView(R.id.bg_llyt);
                TextView timeTv = helper.getView(R.id.package_day_tv);
                TextView priceTv = helper.getView(R.id.package_price_tv);
                TextView packageEachTv = helper.getView(R.id.package_each_tv);
                ImageView icon = helper.getView(R.id.iv_package_icon);
                List<SpuDetailBean.SkusBean.PropertiesBean> propertiesBeanList = item.getProperties();
                // The first property's value name is used as the duration label; a null or empty
                // property list gives an empty label.
                timeTv.setText((propertiesBeanList != null && propertiesBeanList.size() > 0) ? propertiesBeanList.get(0).getValueName() : "");
                //12000  =  120.00
                String cPrice =   String.format("￥%.2f", item.getPrice() / 100.0);
                SpannableString spannableString = DecimalUtil.setDecimalStyle(cPrice);
                // Falls back to the plain formatted string when the styling helper returns null.
                priceTv.setText(spannableString != null ? spannableString : cPrice);
                if (TextUtils.isEmpty(item.getPicUrl())) {
                    icon.setVisibility(View.GONE);
                } else {
                    icon.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load(item.getPicUrl())
                            .apply(requestOptions)
                            .into(icon);
                }
                packageEachTv.setText(item.getPriceDesc());
                // Highlighting compares SKU ids, not object identity.
                if (choosePrice != null && item.getId() == choosePrice.getId()) {
                    bgLayout.setBackgroundResource(R.drawable.ai_shape_ret_blue_r9);
                    timeTv.setTextColor(getColor(R.color.black));
                } else {
                    bgLayout.setBackgroundResource(R.drawable.shape_bg_ret_white_r10);
                    timeTv.setTextColor(getColor(R.color.color_383838));
                }
            }

        };
        binding.bugDevicePriceRv.setAdapter(priceAdapter);
        // The total is shown as zero.
        binding.totalPriceTv.setText(getString(R.string.money) + "0.00");
        binding.confirmBtn.setText(getString(R.string.confirm));
        binding.confirmBtn.setOnClickListener(v-> {
            // Disabled so repeated taps send no second submission; the orderBeanData observer
            // turns it back on.
            binding.confirmBtn.setEnabled(false);
            // Only the activation code is sent, with the fixed arguments 0 and 0L; the highlighted
            // SKU is not part of the call.
            viewModel.activationSubmit(0,activationCode,0L);
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.orderBeanData.observe(this, bean -> {
            // Re-enabled for null results too, so the user can try again.
            binding.confirmBtn.setEnabled(true);
            if (bean != null) {
                // An earlier dialog is closed first, so at most one completion dialog is held and
                // shown.
                if (oneButtonAlertDialog != null){
                    oneButtonAlertDialog.dismissAllowingStateLoss();
                }
                String title = getString(R.string.pay_order_finish);
                String buttonStr = getString(R.string.pay_back_to_main);
                // Not cancelable; the only button posts event 6001, asks the application to open
                // the main activity and then finishes this screen.
                oneButtonAlertDialog = OneButtonAlertDialog.showDialog(this, title, getString(R.string.pay_back_to_main_tip), false, buttonStr, () -> {
                    EventBus.getDefault().post(new EventMessage<>(6001, ""));
                    MainApplication.getMainApplication().toMainActivity();
                    finish();
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_renew_single_device;
    }
}
