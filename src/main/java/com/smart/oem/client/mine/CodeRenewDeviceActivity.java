/*
 * Shows a renewal screen driven by an activation code: it reads a goods detail, the activation
 * code and a list of instance numbers from the launching intent, and turns each number into a
 * device through DeviceManager. The goods' SKUs fill a horizontal price row and the devices fill a
 * vertical list where one row at a time is selected. Confirm sends the activation code and the
 * selected device's user phone id to the view model, with the button disabled until orderBeanData
 * reports back. A non-null order then opens a completion dialog whose button posts event 6001,
 * returns to the main activity and closes this one.
 */
package com.smart.oem.client.mine;

import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.dialog.OneButtonAlertDialog;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.OrderBean;
import com.smart.oem.client.bean.SpuDetailBean;
import com.smart.oem.client.databinding.ActivityRenewDeviceBinding;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.util.DecimalUtil;
import com.smart.oem.client.vm.ActiveCodeModule;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 续费
 */
public class CodeRenewDeviceActivity extends BaseActivity<ActivityRenewDeviceBinding, ActiveCodeModule> {
    private BaseQuickAdapter<SpuDetailBean.SkusBean, BaseViewHolder> priceAdapter;
    private BaseQuickAdapter<InstancePhoneRes.InstancePhone, BaseViewHolder> deviceAdapter;

    private ArrayList<SpuDetailBean.SkusBean> priceList;
    private ArrayList<String> instanceNos;
    /**
     * Set to the first SKU in initData; convert compares each card's id with it to pick the
     * highlighted background, and nothing in this activity changes it afterwards.
     */
    private SpuDetailBean.SkusBean choosePrice = null;
    ArrayList<InstancePhoneRes.InstancePhone> phoneList;
    /**
     * The device row last tapped; null until the first tap, and confirm returns early while it is
     * null.
     */
    private InstancePhoneRes.InstancePhone curInstance = null;
    private OneButtonAlertDialog oneButtonAlertDialog;
    private ArrayList<String> tempList = new ArrayList<>();
    private long nowMillis = 0;
    private String activationCode;

    @Override
    public void initData() {
        super.initData();
        paddingStatusBar(R.id.tv_status_bar);
        binding.layoutTitle.tvTitle.setText(getString(R.string.device_renew));
        binding.layoutTitle.imageBack.setOnClickListener(view -> finish());
        binding.buyTotalCountTv.setVisibility(View.GONE);
        binding.activityChooseAllCb.setVisibility(View.GONE);
        nowMillis = System.currentTimeMillis();

        // The intent must carry goods with at least one SKU, since getSkus().get(0) below reads
        // the first entry without a size check.
        SpuDetailBean spuDetail = getIntent().getParcelableExtra("goods");
        activationCode = getIntent().getStringExtra("activationCode");
        instanceNos = getIntent().getStringArrayListExtra("instanceNos");
            phoneList = new ArrayList<>();

        priceList = new ArrayList<>();

        // Without an instanceNos extra the device list stays empty, so no row can be tapped and
        // confirm never submits.
        if (null != instanceNos) {
            for (String instanceNo : instanceNos) {
                InstancePhoneRes.InstancePhone deviceInstanceBy = DeviceManager.getInstance().getDeviceInstanceBy(instanceNo);
                phoneList.add(deviceInstanceBy);
            }
        }

        binding.deviceTypeRv.setVisibility(View.GONE);
        // The total starts at zero and nothing in this activity recalculates it.
        binding.totalPriceTv.setText(getString(R.string.money) + "0.00");
        priceList.addAll(spuDetail.getSkus());
        choosePrice = spuDetail.getSkus().get(0);
        binding.bugDevicePriceRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        priceAdapter = new BaseQuickAdapter<SpuDetailBean.SkusBean, BaseViewHolder>(R.layout.adapter_price_item, priceList) {
            private final RequestOptions requestOptions = new RequestOptions();

            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, SpuDetailBean.SkusBean goods) {
                CardView priceItem = baseViewHolder.getView(R.id.plane_cv);
                // Margins give the row 24dp of padding at both ends: with three SKUs, card 0 gets
                // 24dp left and 0dp right, card 1 gets 8dp and 0dp, card 2 gets 8dp and 24dp; a
                // single SKU gets 24dp on both sides.
                int itemPosition = getItemPosition(goods);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) priceItem.getLayoutParams();
                layoutParams.leftMargin = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        itemPosition == 0 ? 24f : 8f, // 要设置的dp值
                        getResources().getDisplayMetrics()
                );
                layoutParams.rightMargin = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        itemPosition == priceAdapter.getData().size() - 1 ? 24f : 0f, // 要设置的dp值
                        getResources().getDisplayMetrics()
                );

                View bgLayout = baseViewHolder.getView(R.id.bg_llyt);

                TextView packageDayTv = baseViewHolder.getView(R.id.package_day_tv);
                TextView packagePriceTv = baseViewHolder.getView(R.id.package_price_tv);
                TextView packageEachTv = baseViewHolder.getView(R.id.package_each_tv);

                ImageView imageView = baseViewHolder.getView(R.id.iv_package_icon);

                // The card title is the value name of the first property, or empty when there are
                // no properties.
                List<SpuDetailBean.SkusBean.PropertiesBean> info = goods.getProperties();
                String nameTitle = "";
                if (info != null && info.size() > 0)
                    nameTitle = info.get(0).getValueName();

                packageDayTv.setText(nameTitle);

                // Price is held in hundredths, so 1990 becomes "￥19.90"; if setDecimalStyle
                // returns null the plain string is shown instead.
                String priceStr = String.format("￥%.2f", (double) goods.getPrice() / 100);
                SpannableString spannableString = DecimalUtil.setDecimalStyle(priceStr);
                packagePriceTv.setText(spannableString != null ? spannableString : priceStr);

                if (TextUtils.isEmpty(goods.getPicUrl())) {
                    imageView.setVisibility(View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load(goods.getPicUrl())
                            .apply(requestOptions)
                            .into(imageView);
                }

                packageEachTv.setText(goods.getPriceDesc());
                if (choosePrice != null && goods.getId() == choosePrice.getId()) {
                    bgLayout.setBackgroundResource(R.drawable.ai_shape_ret_blue_r9);
                    packageDayTv.setTextColor(getColor(R.color.black));
                } else {
                    bgLayout.setBackgroundResource(R.drawable.shape_bg_ret_white_r10);
                    packageDayTv.setTextColor(getColor(R.color.color_383838));
                }
            }
        };

        binding.bugDevicePriceRv.setAdapter(priceAdapter);


        binding.deviceListRv.setLayoutManager(new LinearLayoutManager(this));
        deviceAdapter = new BaseQuickAdapter<InstancePhoneRes.InstancePhone, BaseViewHolder>(R.layout.adapter_device_detal_item, phoneList) {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, InstancePhoneRes.InstancePhone phone) {
                View plane = baseViewHolder.getView(R.id.device_detail_plane);
                TextView deviceName = baseViewHolder.getView(R.id.device_name_tv);
                TextView deviceTime = baseViewHolder.getView(R.id.device_time_tv);
                deviceTime.setVisibility(View.GONE);
                AppCompatCheckBox selectCb = baseViewHolder.getView(R.id.renew_choose_cb);
                // Rows are matched by phone number rather than object identity, so a re-bound row
                // is checked only when its phone number equals the selected one.
                selectCb.setChecked(curInstance != null && phone.getPhoneNo().equals(curInstance.getPhoneNo()));
                deviceName.setText(phone.getPhoneName());
                // A tap stores this device and refreshes every row, so the previously checked box
                // clears and only one device stays selected.
                plane.setOnClickListener(v -> {
                    curInstance = phone;
                    selectCb.setChecked(true);
                    notifyDataSetChanged();
                });
            }
        };

        binding.deviceListRv.setAdapter(deviceAdapter);

        binding.confirmBtn.setOnClickListener(v -> {
            // no device selected yet
            if (curInstance == null) {
                return;
            }
            // Disabled to block repeat submits while the request runs; the orderBeanData observer
            // turns it back on.
            binding.confirmBtn.setEnabled(false);
            viewModel.activationSubmit(1,activationCode,curInstance.getUserPhoneId());
        });
    }

    private void createOrder() {
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.orderBeanData.observe(this, new Observer<OrderBean>() {
            @Override
            public void onChanged(OrderBean orderBean) {
                // Re-enabled for every result, null included, so the user can try again after a
                // submit that returns no order.
                binding.confirmBtn.setEnabled(true);
                if (orderBean != null) {
                    // Any earlier dialog is dismissed first so that only one completion dialog is
                    // showing.
                    if (oneButtonAlertDialog != null)
                        oneButtonAlertDialog.dismissAllowingStateLoss();
                    String title = getString(R.string.pay_order_finish);
                    String btnText = getString(R.string.pay_back_to_main);
                    oneButtonAlertDialog = OneButtonAlertDialog.showDialog(CodeRenewDeviceActivity.this, title, getString(R.string.pay_back_to_main_tip), false, btnText, () -> {
                        EventBus.getDefault().post(new EventMessage<>(6001, ""));
                        MainApplication.getMainApplication().toMainActivity();
                        finish();
                    });
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_renew_device;
    }
}
