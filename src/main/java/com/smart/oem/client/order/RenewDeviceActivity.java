/*
 * Runs the device renewal screen: it loads the renewable packages with bizType 1, then the user's
 * devices for each phone grade, and lets the user pick a package, a system type, a price tier,
 * devices and a count. Each choice leads to a quote request, and confirming creates an order that
 * opens PaymentActivity. Data flows from the spuDetailBeanBeanData observer, which picks a default
 * package and requests devices, to the gradePhoneListData observer, which calls setPriceView to
 * build system types, tiers and the device list. Every change of tier, devices or count goes
 * through calculatePrice, whose answer arrives in bugPriceData and fills the totals and
 * setPriceDetail. The selection lives in fields shared by the adapters' click handlers, and an
 * order needs a selected device, a tier and a successful quote.
 */
package com.smart.oem.client.order;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.basemodule.dialog.OneButtonAlertDialog;
import com.smart.oem.basemodule.dialog.WholeFunctionDialog;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.GradePhone;
import com.smart.oem.client.bean.GradeProperities;
import com.smart.oem.client.bean.PriceResBean;
import com.smart.oem.client.bean.SpuDetailBean;
import com.smart.oem.client.databinding.ActivityRenewDeviceBinding;
import com.smart.oem.client.util.DecimalUtil;
import com.smart.oem.client.util.Util;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * TypeDescription :续费设备
 */
public class RenewDeviceActivity extends BaseActivity<ActivityRenewDeviceBinding, OrderViewModule> {
    /**
     * Devices grouped by phone grade id; getInstanceList reads the chosen package's grade from it,
     * and the gradePhoneListData observer scans it to pick a default package.
     */
    private HashMap<Long, ArrayList<GradePhone>> phoneMap;
    /**
     * Cache of per-package sku lookup maps keyed by package id, so setPriceView builds a package's
     * map with initSpuDetailMap only the first time that package is chosen.
     */
    private HashMap<Long, HashMap<String, SpuDetailBean.SkusBean>> totalSpuListMap;
    /**
     * Sku lookup map of the current package; calculatePrice2 reads it to fill priceList for the
     * chosen duration property and system value.
     */
    private HashMap<String, SpuDetailBean.SkusBean> propertyListMap;
    private ArrayList<SpuDetailBean> spuList;
    /**
     * System type values of the current package, taken from its second property; when empty, the
     * system type row and its splitter are hidden.
     */
    private ArrayList<SpuDetailBean.PropertiesBean.PropertyValuesBean> systemTypeList;
    /**
     * Devices of the chosen grade that match the package and system value; backs deviceAdapter and
     * the select-all checkbox.
     */
    ArrayList<GradePhone> curPhoneList;
    private BaseQuickAdapter<SpuDetailBean, BaseViewHolder> skuTypeAdapter;
    private BaseQuickAdapter<SpuDetailBean.PropertiesBean.PropertyValuesBean, BaseViewHolder> systemTypeAdapter;
    private BaseQuickAdapter<SpuDetailBean.SkusBean, BaseViewHolder> priceAdapter;
    private BaseQuickAdapter<GradePhone, BaseViewHolder> deviceAdapter;
    /**
     * Currently chosen package, compared by id when drawing tabs; null until the package list
     * arrives.
     */
    private SpuDetailBean chooseSpu = null;
    /**
     * Currently chosen price tier; null when the package and system value give no skus, which
     * makes calculatePrice zero the totals and makes confirm refuse to order.
     */
    private SpuDetailBean.SkusBean choosePrice = null;
    /**
     * Chosen system type value; stays null when the package has fewer than two properties.
     */
    private SpuDetailBean.PropertiesBean.PropertyValuesBean sysPropertiesBean;
    /**
     * Debounce timer for typed counts; each new edit cancels the pending one.
     */
    private CountDownTimer changeTimer;
    private long nowMillis;
    /**
     * Count bought for each selected device; the buttons and typed input keep it within
     * MIN_COUNT..MAX_COUNT, and calculatePrice sets it to 0 when nothing can be quoted.
     */
    private int totalCount = 1;
    private static final int MIN_COUNT = 1;
    private static final int MAX_COUNT = 100;
    /**
     * Price tiers of the current package and system value; the same list instance backs
     * priceAdapter, so it is cleared and refilled in place.
     */
    private ArrayList<SpuDetailBean.SkusBean> priceList;
    /**
     * Selected devices keyed by phone number, so each device counts once however often it is
     * tapped; its size multiplies every total.
     */
    private HashMap<String, GradePhone> chooseInstanceMap = null;
    /**
     * Shared scratch list of the selected devices' user phone ids, rebuilt before each quote,
     * order and payment start; the stock dialog's retry sends whatever it holds when tapped.
     */
    private ArrayList<Long> tempList = new ArrayList<>();
    /**
     * Last successful quote; calculatePrice sets it to null when nothing can be priced. Confirm
     * requires it, and a failed quote falls back to its count and price.
     */
    private PriceResBean lastSucRes = null;
    /**
     * Kept so that a new error dialog first dismisses the previous one.
     */
    private OneButtonAlertDialog oneButtonAlertDialog;
    private String TAG = "RenewDeviceActivity";

    @Override
    public int getLayoutId() {
        return R.layout.activity_renew_device;
    }

    /**
     * Builds the four adapters over the field lists, wires the count controls, select-all, both
     * confirm buttons and the price detail panel, and requests the package list; the observers
     * take over from there.
     */
    @Override
    public void initData() {
        super.initData();
        paddingStatusBar(R.id.tv_status_bar);
        binding.layoutTitle.tvTitle.setText(getString(R.string.device_renew));
        binding.layoutTitle.imageBack.setOnClickListener(v -> finish());
        phoneMap = new HashMap<>();
        totalSpuListMap = new HashMap<>();
        propertyListMap = new HashMap<>();
        spuList = new ArrayList<>();
        systemTypeList = new ArrayList<>();
        curPhoneList = new ArrayList<>();
        priceList = new ArrayList<>();
        chooseInstanceMap = new HashMap<>();
        // Packages are requested with bizType 1, the same business type later passed to
        // getBugPrice and orderCreate.
        HashMap<String, Object> goods = new HashMap<>(1);
        goods.put("bizType", 1);
        viewModel.getProductSpuList(goods);
        nowMillis = System.currentTimeMillis();
        binding.deviceTypeRv.setLayoutManager(new LinearLayoutManager(RenewDeviceActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // Package tabs: a package without a picture url shows its name as text, one with a url
        // shows the picture.
        skuTypeAdapter = new BaseQuickAdapter<SpuDetailBean, BaseViewHolder>(R.layout.adapter_device_type, spuList) {
            private final RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ai_shape_bg_ret_grey_r10);

            @Override
            protected void convert(@NonNull BaseViewHolder helper, SpuDetailBean item) {
                View parent = helper.getView(R.id.ll_parent);
                ImageView ivTab = helper.getView(R.id.iv_tab);
                TextView tvName = helper.getView(R.id.tv_name);
                ImageView ivIndicator = helper.getView(R.id.iv_indicator);
                if (StrKit.isBlankOrUndefined(item.getPicUrl())) {
                    tvName.setVisibility(View.VISIBLE);
                    ivTab.setVisibility(View.GONE);
                    tvName.setText(item.getName());
                } else {
                    tvName.setVisibility(View.GONE);
                    ivTab.setVisibility(View.VISIBLE);
                    // The sort value picks a local tab image that stays until Glide replaces it
                    // with the remote picture; sorts other than 1 to 4 fall back to the image of
                    // sort 1.
                    switch (item.getSort()) {
                        case 1:
                            ivTab.setImageResource(R.mipmap.ai_tab_vip);
                            break;
                        case 2:
                            ivTab.setImageResource(R.mipmap.ai_tab_gvip);
                            break;
                        case 3:
                            ivTab.setImageResource(R.mipmap.ai_tab_kvip);
                            break;
                        case 4:
                            ivTab.setImageResource(R.mipmap.ai_tab_xvip);
                            break;
                        default:
                            ivTab.setImageResource(R.mipmap.ai_tab_vip);
                            break;
                    }
                    Glide.with(getContext()).load(item.getPicUrl()).apply(requestOptions).into(ivTab);
                }
                // Selection is compared by id, not by object, so the right tab stays highlighted
                // when the list holds new objects for the same package.
                boolean isSelected = chooseSpu != null && chooseSpu.getId() == item.getId();
                if (isSelected) {
                    ivIndicator.setVisibility(View.VISIBLE);
                } else {
                    ivIndicator.setVisibility(View.GONE);
                }
                tvName.setTextColor(getContext().getColor(isSelected ? R.color.main_color : R.color.black));
                // Switching package rebuilds system types, tiers and the device list through
                // setPriceView, which also clears the device selection.
                parent.setOnClickListener(v -> {
                    chooseSpu = item;
                    notifyDataSetChanged();
                    setPriceView(chooseSpu);
                    setUpTip(chooseSpu);
                });
            }
        };
        binding.deviceTypeRv.setAdapter(skuTypeAdapter);
        binding.systemTypeRv.setLayoutManager(new LinearLayoutManager(RenewDeviceActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // System type chips: the first gets a 24dp left margin, the last a 24dp right margin and
        // the rest 4dp on the left, so the row's ends match the page padding.
        systemTypeAdapter = new BaseQuickAdapter<SpuDetailBean.PropertiesBean.PropertyValuesBean, BaseViewHolder>(R.layout.adapter_system_type, systemTypeList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, SpuDetailBean.PropertiesBean.PropertyValuesBean gradeProperities) {
                AppCompatCheckBox adapterDataCb = helper.getView(R.id.adapter_data_cb);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) adapterDataCb.getLayoutParams();
                int adapterPosition = getItemPosition(gradeProperities);
                layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adapterPosition == 0 ? 24 : 4, getContext().getResources().getDisplayMetrics());
                layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adapterPosition == systemTypeAdapter.getData().size() - 1 ? 24 : 0, getContext().getResources().getDisplayMetrics());
                adapterDataCb.setText(gradeProperities.getValueName());
                if (sysPropertiesBean != null && sysPropertiesBean.getValueId() == gradeProperities.getValueId()) {
                    adapterDataCb.setChecked(true);
                } else {
                    adapterDataCb.setChecked(false);
                }
                // The tapped chip is forced checked even if it was already checked, so the row
                // acts like a radio group.
                adapterDataCb.setOnClickListener(v -> {
                    adapterDataCb.setChecked(true);
                    sysPropertiesBean = gradeProperities;
                    notifyDataSetChanged();
                    // Unlike a package switch this keeps totalCount; tiers are recomputed for the
                    // new system value from the package's first property, and the first tier is
                    // preselected, or none when the list is empty.
                    priceList.clear();
                    viewModel.calculatePrice2(propertyListMap, chooseSpu.getProperties().get(0), sysPropertiesBean, priceList);
                    if (priceList.size() > 0) {
                        choosePrice = priceList.get(0);
                    } else {
                        choosePrice = null;
                    }
                    // The device list depends on the system value, so it is rebuilt here, which
                    // also clears the device selection before the quote is requested.
                    getInstanceList(chooseSpu);
                    // The select-all label shows how many devices are listed under the new filter.
                    binding.activityChooseAllCb.setText(String.format(Locale.getDefault(), "共%d台", curPhoneList.size()));
                    calculatePrice();
                    priceAdapter.notifyDataSetChanged();
                });
            }
        };
        binding.systemTypeRv.setAdapter(systemTypeAdapter);
        binding.bugDevicePriceRv.setLayoutManager(new LinearLayoutManager(RenewDeviceActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // Price tier cards; prices arrive in cents and are shown divided by 100, e.g. 1990 shows
        // as ￥19.90.
        priceAdapter = new BaseQuickAdapter<SpuDetailBean.SkusBean, BaseViewHolder>(R.layout.adapter_price_item, priceList) {
            private final RequestOptions requestOptions = new RequestOptions();
            private final StrikethroughSpan strikethroughSpan = new StrikethroughSpan();

            @Override
            protected void convert(@NonNull BaseViewHolder helper, SpuDetailBean.SkusBean goods) {
                View flParent = helper.getView(R.id.fl_parent);
                int adapterPosition = getItemPosition(goods);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) flParent.getLayoutParams();
                // Same end margins as the system row: 24dp on the outer edges and 8dp between
                // cards.
                layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adapterPosition == 0 ? 24 : 8, getResources().getDisplayMetrics());
                layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adapterPosition == priceAdapter.getData().size() - 1 ? 24 : 0, getResources().getDisplayMetrics());
                View bgLlyt = helper.getView(R.id.bg_llyt);
                TextView packageDayTv = helper.getView(R.id.package_day_tv);
                TextView packagePriceTv = helper.getView(R.id.package_price_tv);
                TextView packageEachTv = helper.getView(R.id.package_each_tv);
                ImageView ivPackageIcon = helper.getView(R.id.iv_package_icon);
                TextView tvMarketPrice = helper.getView(R.id.tv_market_price);
                TextView tvPriceDesc = helper.getView(R.id.tv_price_desc);
                TextView tvLabel = helper.getView(R.id.tv_label);
                List<SpuDetailBean.SkusBean.PropertiesBean> properties = goods.getProperties();
                // The first sku property's value name labels the tier; a sku without properties
                // gets an empty label.
                packageDayTv.setText(properties != null && properties.size() > 0 ? properties.get(0).getValueName() : "");
                String stringPrice = String.format("￥%.2f", goods.getPrice() / 100.0d);
                SpannableString wordtoSpan = DecimalUtil.setDecimalStyle(stringPrice);
                packagePriceTv.setText(wordtoSpan != null ? wordtoSpan : stringPrice);
                if (TextUtils.isEmpty(goods.getPicUrl())) {
                    ivPackageIcon.setVisibility(View.GONE);
                } else {
                    ivPackageIcon.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(goods.getPicUrl()).apply(requestOptions).into(ivPackageIcon);
                }
                packageEachTv.setText(goods.getPriceDesc());
                // The chosen tier is matched by id and drawn with the highlighted background.
                if (choosePrice != null && goods.getId() == choosePrice.getId()) {
                    bgLlyt.setBackgroundResource(R.drawable.ai_shape_ret_blue_r9);
                    packageDayTv.setTextColor(getColor(R.color.black));
                } else {
                    bgLlyt.setBackgroundResource(R.drawable.shape_bg_ret_white_r10);
                    packageDayTv.setTextColor(getColor(R.color.color_383838));
                }
                // The market price is shown struck through only when it is above the selling
                // price, e.g. market 2990 over price 1990 shows ¥29.90 crossed out.
                if (goods.getMarketPrice() > goods.getPrice()) {
                    tvMarketPrice.setVisibility(View.VISIBLE);
                    String stringMarketPrice = String.format(Locale.getDefault(), "¥%.2f", goods.getMarketPrice() / 100.0f);
                    SpannableString strikethroughSpannable = new SpannableString(stringMarketPrice);
                    strikethroughSpannable.setSpan(strikethroughSpan, 0, stringMarketPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvMarketPrice.setText(strikethroughSpannable);
                } else {
                    tvMarketPrice.setVisibility(View.GONE);
                }
                if (StrKit.isBlankOrUndefined(goods.getBadge())) {
                    tvLabel.setVisibility(View.GONE);
                } else {
                    tvLabel.setVisibility(View.VISIBLE);
                    tvLabel.setText(goods.getBadge());
                }
                tvPriceDesc.setText(goods.getPriceDesc());
                // Picking a tier requests a new quote with the current count and devices, then
                // redraws the cards to move the highlight.
                flParent.setOnClickListener(v -> {
                    choosePrice = goods;
                    calculatePrice();
                    notifyDataSetChanged();
                });
            }
        };

        // Shown in place of the tier cards when the package and system value give no skus.
        View emptyView = LayoutInflater.from(RenewDeviceActivity.this).inflate(R.layout.layout_empty_view, null);
        TextView emptyTv = emptyView.findViewById(R.id.empty_tv);
        emptyTv.setText(getString(R.string.tip_empty_sku));
        priceAdapter.setEmptyView(emptyView);
        binding.bugDevicePriceRv.setAdapter(priceAdapter);

        binding.deviceListRv.setLayoutManager(new LinearLayoutManager(this));
        // Device rows show the remaining time and a checkbox read from chooseInstanceMap on every
        // bind, so rebinding keeps selections.
        deviceAdapter = new BaseQuickAdapter<GradePhone, BaseViewHolder>(R.layout.adapter_device_detal_item, curPhoneList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, GradePhone s) {
                View detailPlane = helper.getView(R.id.device_detail_plane);
                TextView deviceName = helper.getView(R.id.device_name_tv);
                TextView deviceTime = helper.getView(R.id.device_time_tv);
                deviceTime.setText("剩余 " + Util.getRemainTimeShort(RenewDeviceActivity.this, s.getExpireTime(), 0));
                AppCompatCheckBox renewChooseCb = helper.getView(R.id.renew_choose_cb);
                renewChooseCb.setChecked(chooseInstanceMap.containsKey(s.getPhoneNo()));
                deviceName.setText(s.getPhoneName());
                detailPlane.setOnClickListener(v -> {
                    // Unselecting any device clears select-all; selecting one checks select-all
                    // only when the map size reaches the list size, e.g. on the third of three
                    // devices.
                    if (chooseInstanceMap.containsKey(s.getPhoneNo())) {
                        chooseInstanceMap.remove(s.getPhoneNo());
                        renewChooseCb.setChecked(false);
                        binding.activityChooseAllCb.setChecked(false);
                    } else {
                        chooseInstanceMap.put(s.getPhoneNo(), s);
                        renewChooseCb.setChecked(true);
                        if (chooseInstanceMap.keySet().size() == getData().size()) {
                            binding.activityChooseAllCb.setChecked(true);
                        }
                    }
                    // Every toggle requests a fresh quote, since the device count multiplies the
                    // price.
                    calculatePrice();
                });
            }
        };
        binding.deviceListRv.setAdapter(deviceAdapter);
        // 设置空数据布局
        View emptyDataView = LayoutInflater.from(RenewDeviceActivity.this).inflate(R.layout.layout_empty_view, null);
        // Empty view for a grade with no matching devices, lifted 24dp from the bottom.
        TextView gradeEmptyTv = emptyDataView.findViewById(R.id.empty_tv);
        gradeEmptyTv.setText(getString(R.string.tip_empty_phone));
        LinearLayout.LayoutParams emptyParams = (LinearLayout.LayoutParams) gradeEmptyTv.getLayoutParams();
        emptyParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        deviceAdapter.setEmptyView(emptyDataView);
        // Select-all either adds every listed device or clears the whole selection, then rebinds
        // the rows and requests a quote.
        binding.activityChooseAllCb.setOnClickListener(v -> {
            if (binding.activityChooseAllCb.isChecked()) {
                for (GradePhone gradePhone : curPhoneList) {
                    chooseInstanceMap.put(gradePhone.getPhoneNo(), gradePhone);
                }
            } else {
                chooseInstanceMap.clear();
            }
            deviceAdapter.notifyDataSetChanged();
            calculatePrice();
        });
        // The main count controls and the detail panel's controls share listeners and one text
        // watcher, so both show the same totalCount.
        MinusClickListener minusClickListener = new MinusClickListener();
        AddClickListener addClickListener = new AddClickListener();
        binding.tvMinus.setOnClickListener(minusClickListener);
        binding.tvAdd.setOnClickListener(addClickListener);
        binding.tvDetailMinus.setOnClickListener(minusClickListener);
        binding.tvDetailAdd.setOnClickListener(addClickListener);
        CountTextWatcher countTextWatcher = new CountTextWatcher();
        binding.buyCountEv.addTextChangedListener(countTextWatcher);
        binding.buyDetailCountEv.addTextChangedListener(countTextWatcher);
        // An order is created only with at least one device, a chosen tier and a successful quote;
        // the new order comes back in createOrderData, which opens payment.
        binding.confirmBtn.setOnClickListener(v -> {
            tempList.clear();
            for (Map.Entry<String, GradePhone> stringGradePhoneEntry : chooseInstanceMap.entrySet()) {
                tempList.add(stringGradePhoneEntry.getValue().getUserPhoneId());
            }
            if (tempList.size() == 0 || choosePrice == null || lastSucRes == null) {
                Utils.showToast(getString(R.string.pay_renew_choose_tip));
                return;
            }
            viewModel.orderCreate(1, choosePrice.getId(), totalCount, tempList, "");
        });
        // The detail panel's confirm applies the same checks and sends the same request as the
        // main confirm button.
        binding.tvDetailConfirm.setOnClickListener(view -> {
            tempList.clear();
            for (Map.Entry<String, GradePhone> stringGradePhoneEntry : chooseInstanceMap.entrySet()) {
                tempList.add(stringGradePhoneEntry.getValue().getUserPhoneId());
            }
            if (tempList.size() == 0 || choosePrice == null || lastSucRes == null) {
                Utils.showToast(getString(R.string.pay_renew_choose_tip));
                return;
            }
            viewModel.orderCreate(1, choosePrice.getId(), totalCount, tempList, "");
        });
        // Tapping the dimmed price detail overlay, or its discount row, closes the panel.
        binding.flPriceDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
            }
        });
        binding.llDiscountDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.flPriceDetail.setVisibility(View.GONE);
            }
        });
        binding.llDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail panel stays closed while totalCount is 0, the state calculatePrice
                // leaves when nothing can be quoted.
                if(totalCount<=0) {
                    return;
                }
                binding.flPriceDetail.setVisibility(View.VISIBLE);
            }
        });
        // The inner panel consumes its own taps, so a tap inside it does not reach the overlay's
        // close handler.
        binding.llDetailParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 跳转到支付
     */
    private void toPayMent(long tradeOrderId, long payOrderId) {
        // The selection is checked again because it may have changed while the order was being
        // created; a non-positive trade order id stops with a different tip.
        if (choosePrice == null || totalCount == 0 || lastSucRes == null) {
            Utils.showToast(getString(R.string.pay_renew_choose_tip));
            return;
        }

        if (tradeOrderId <= 0) {
            Utils.showToast(getString(R.string.pay_renew_choose_tip2));
            return;
        }
        Intent intent = new Intent(RenewDeviceActivity.this, PaymentActivity.class);
        intent.putExtra("orderBizType", "RENEWAL");
        intent.putExtra("goodsId", choosePrice.getId());
        intent.putExtra("goodsSkuName", chooseSpu.getName());
        intent.putExtra("goodsCount", totalCount);
        intent.putExtra("tradeOrderId", tradeOrderId);
        intent.putExtra("payOrderId", payOrderId);
        // The device ids are rebuilt from the current selection and sent with their count, next to
        // the sku id, package name and per-device count.
        tempList.clear();
        for (Map.Entry<String, GradePhone> stringGradePhoneEntry : chooseInstanceMap.entrySet()) {
            tempList.add(stringGradePhoneEntry.getValue().getUserPhoneId());
        }
        intent.putExtra("instanceNos", tempList);
        intent.putExtra("totalCount", tempList.size());
        startActivity(intent);
    }

    /**
     * Shows the chosen package's name and introduction in the tip area.
     */
    private void setUpTip(SpuDetailBean skuTypeBean) {
        binding.tvTipName.setText(skuTypeBean.getName());
        binding.bugDeviceTipTv.setText(skuTypeBean.getIntroduction());
    }
    /**
     * Resets tier and system value, rebuilds the package's system types and device list, takes the
     * package's sku map from the cache or builds it once, and computes tiers from the first
     * property.
     */
    private void setPriceView(SpuDetailBean chooseSpu) {
        choosePrice = null;
        priceList.clear();
        systemTypeList.clear();
        sysPropertiesBean = null;
        List<SpuDetailBean.PropertiesBean> cardPropertiesBeanList = chooseSpu.getProperties();
        if (cardPropertiesBeanList != null && cardPropertiesBeanList.size() > 1) {
            List<SpuDetailBean.PropertiesBean.PropertyValuesBean> curCardList = cardPropertiesBeanList.get(1).getPropertyValues();
            systemTypeList.addAll(curCardList);
        }
        // sysPropertiesBean was nulled above, so whenever system values exist, the first one is
        // preselected.
        if (sysPropertiesBean == null && systemTypeList.size() > 0) {
            sysPropertiesBean = systemTypeList.get(0);
        }
        if (systemTypeList == null || systemTypeList.size() == 0) {
            binding.systemTypeRv.setVisibility(View.GONE);
            binding.vSystemSplitter.setVisibility(View.GONE);
        } else {
            binding.systemTypeRv.setVisibility(View.VISIBLE);
            binding.vSystemSplitter.setVisibility(View.VISIBLE);
        }
        getInstanceList(chooseSpu);
        binding.activityChooseAllCb.setText(String.format(Locale.getDefault(), "共%d台", curPhoneList.size()));
        HashMap<String, SpuDetailBean.SkusBean> curPropertyListMap = totalSpuListMap.get(chooseSpu.getId());
        if (curPropertyListMap == null) {
            curPropertyListMap = new HashMap<>();
            viewModel.initSpuDetailMap(chooseSpu, curPropertyListMap);
            totalSpuListMap.put(chooseSpu.getId(), curPropertyListMap);
            propertyListMap = curPropertyListMap;
        } else {
            propertyListMap = curPropertyListMap;
        }
        if (cardPropertiesBeanList != null && cardPropertiesBeanList.size() > 0) {
            viewModel.calculatePrice2(propertyListMap, cardPropertiesBeanList.get(0), sysPropertiesBean, priceList);
        }
        // A package with tiers gets its first tier preselected and the count reset to 1.
        if(priceList.size()>0) {
            choosePrice =priceList.get(0);
            totalCount=1;
        }
        // getInstanceList above has just cleared the device selection, so this call takes
        // calculatePrice's zero branch and leaves totalCount at 0 until devices are picked.
        calculatePrice();
        systemTypeAdapter.notifyDataSetChanged();
        priceAdapter.notifyDataSetChanged();
    }
    /**
     * Rebuilds curPhoneList from the chosen package's grade and clears the device selection and
     * select-all. A phone is listed when its product spu id equals the package id or is 0, and,
     * when a system value is chosen, its second property carries the same value id. For package 7
     * with system value 3, phones (spu 7, value 3) and (spu 0, value 3) are listed, but not (spu
     * 9, value 3).
     */
    private void getInstanceList(SpuDetailBean chooseType) {
        curPhoneList.clear();
        chooseInstanceMap.clear();
        binding.activityChooseAllCb.setChecked(false);
        binding.buyTotalCountTv.setText("0" + getString(R.string.buy_device_tai));
        Log.e(TAG, "getInstanceList: "+chooseType );
        if (chooseType != null) {
            ArrayList<GradePhone> gradePhones = phoneMap.get(chooseType.getPhoneGradeId());
            if (gradePhones != null) {
                for (GradePhone gradePhone : gradePhones) {
                    List<GradeProperities> gradePhoneProperties = gradePhone.getProperties();
                    if (sysPropertiesBean == null) {
                        if (gradePhone.getProductSpuId() > 0 && gradePhone.getProductSpuId() == chooseType.getId()) {
                            curPhoneList.add(gradePhone);
                        } else {
                            if (gradePhone.getProductSpuId() == 0) {
                                curPhoneList.add(gradePhone);
                            }
                        }

                    } else {
                        // With a system value chosen, phones with fewer than two properties are
                        // never listed.
                        if (gradePhoneProperties != null && gradePhoneProperties.size() > 1) {
                            GradeProperities gradeProperities = gradePhoneProperties.get(1);
                            if (gradeProperities != null && gradeProperities.getValueId() == sysPropertiesBean.getValueId()) {
                                if (gradePhone.getProductSpuId() > 0 && gradePhone.getProductSpuId() == chooseType.getId()) {
                                    curPhoneList.add(gradePhone);
                                } else {
                                    if (gradePhone.getProductSpuId() == 0) {
                                        curPhoneList.add(gradePhone);
                                    }
                                }
                            }
                        }
                    }

                }
            }
            // The adapter is refreshed only when a package was given; with null the list is just
            // left empty.
            deviceAdapter.notifyDataSetChanged();
        }
    }    private void calculatePrice() {
        // 已选设备数
        int chooseCount = chooseInstanceMap.size();
        // Shows the unit total as count times selected devices, e.g. count 3 with 2 devices shows
        // 6, then requests a quote whose answer arrives in bugPriceData. A count of 0 left by an
        // earlier zero state is raised to 1 first, so picking a device afterwards quotes one per
        // device.
        if (totalCount == 0 ) {
            totalCount=1;
        }
        binding.buyTotalCountTv.setText(totalCount*chooseCount + getString(R.string.buy_device_tai));
        binding.tvTotalCount.setText(totalCount*chooseCount + getString(R.string.buy_device_tai));
        // Without a tier or a device nothing can be quoted: the quote is dropped, totalCount
        // becomes 0 and all count and price fields show 0, which blocks confirm and the detail
        // panel. Writing "0" into the count fields fires the text watcher, whose equality check
        // finds 0 equal to totalCount and stops.
        if (choosePrice == null || totalCount<=0 || chooseCount<=0) {
            lastSucRes=null;
            totalCount=0;
            binding.buyCountEv.setText("0");
            binding.buyTotalCountTv.setText("0" + getString(R.string.buy_device_tai));
            binding.totalPriceTv.setText("¥0");
            binding.buyDetailCountEv.setText("0");
            binding.tvTotalCount.setText("0" + getString(R.string.buy_device_tai));
            binding.tvDetailTotalPrice2.setText("¥0");
            return;
        }
        //询价列表
        tempList.clear();
        for (Map.Entry<String, GradePhone> stringGradePhoneEntry : chooseInstanceMap.entrySet()) {
            tempList.add(stringGradePhoneEntry.getValue().getUserPhoneId());
        }
        // The quote uses bizType 1, the tier's sku id, the per-device count and the selected
        // devices' user phone ids.
        viewModel.getBugPrice(1, choosePrice.getId(),totalCount, tempList);
    }

    /**
     * Registers the observers that move the screen forward: packages, then devices per grade, then
     * quotes, then order creation and its errors.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.spuDetailBeanBeanData.observe(this, spuDetailBeans -> {
            spuList.clear();
            // A null list only shows a toast, and an empty one swaps in the empty layout; neither
            // goes on to load devices.
            if (spuDetailBeans == null) {
                Utils.showToast("获取套餐数据异常");
                return;
            }
            if (spuDetailBeans.isEmpty()) {
                binding.llSpu.setVisibility(View.GONE);
                binding.llSpuEmpty.setVisibility(View.VISIBLE);
                return;
            } else {
                binding.llSpu.setVisibility(View.VISIBLE);
                binding.llSpuEmpty.setVisibility(View.GONE);
            }
            spuList.addAll(spuDetailBeans);
            ArrayList<Long> tempList = new ArrayList<>();
            // Collects each package's phone grade id for the device request and preselects the
            // first package that has skus, unless a package is already chosen.
            for (SpuDetailBean spuDetailBean : spuDetailBeans) {
                tempList.add(spuDetailBean.getPhoneGradeId());
                List<SpuDetailBean.SkusBean> skusBeanList = spuDetailBean.getSkus();
                if (skusBeanList != null && skusBeanList.size() > 0) {
                    if (chooseSpu == null) {
                        chooseSpu = spuDetailBean;
                    }
                }
            }
            // phoneMap is handed to the view model together with the grade ids, and the
            // gradePhoneListData observer reads phoneMap afterwards.
            viewModel.getGradeInstanceList(tempList, phoneMap);
            // Falls back to the first package when none has skus, so setUpTip gets a package.
            if (chooseSpu == null && spuList.size() > 0) {
                chooseSpu = spuList.get(0);
            }
            skuTypeAdapter.notifyDataSetChanged();
            setUpTip(chooseSpu);
        });

        // Moves the selection to the package of the first grade, in HashMap iteration order, that
        // has devices; the outer break stops after that grade even if no package matches it.
        // setPriceView then builds the rest of the screen for the chosen package.
        viewModel.gradePhoneListData.observe(this, integerArrayListHashMap -> {
            Set<Map.Entry<Long, ArrayList<GradePhone>>> entrySet = phoneMap.entrySet();
            for (Map.Entry<Long, ArrayList<GradePhone>> longArrayListEntry : entrySet) {
                ArrayList<GradePhone> tempPhoneList = longArrayListEntry.getValue();
                long gradeId = longArrayListEntry.getKey();
                if (tempPhoneList != null && tempPhoneList.size() > 0) {
                    for (SpuDetailBean spuDetailBean : spuList) {
                        if (gradeId != spuDetailBean.getPhoneGradeId()) {
                            continue;
                        }
                        // A differing hash code swaps in the matching package object; an equal one
                        // keeps the current object.
                        if (chooseSpu.hashCode() != spuDetailBean.hashCode()) {
                            chooseSpu = spuDetailBean;
                        }
                        break;
                    }
                    break;
                }
            }
            setPriceView(chooseSpu);
            skuTypeAdapter.notifyDataSetChanged();
            deviceAdapter.notifyDataSetChanged();
        });

        // A quote is stored in lastSucRes and its pay price, in cents, is shown divided by 100,
        // e.g. 5970 as ￥59.70. Writing the count back into the fields fires the text watcher,
        // which finds the value unchanged and sends no new request.
        viewModel.bugPriceData.observe(this, priceResBean -> {
            if (priceResBean != null) {
                lastSucRes = priceResBean;
                String stringPrice = String.format("￥%.2f", priceResBean.getPrice().getPayPrice() / 100.0d);
                binding.tvDetailTotalPrice.setText(stringPrice);
                SpannableString wordtoSpan = DecimalUtil.setDecimalStyle(stringPrice);
                binding.totalPriceTv.setText(wordtoSpan != null ? wordtoSpan : stringPrice);
                binding.tvDetailTotalPrice2.setText(wordtoSpan != null ? wordtoSpan : stringPrice);
                binding.buyCountEv.setText("" + totalCount);
                binding.buyTotalCountTv.setText(totalCount*chooseInstanceMap.size() + getString(R.string.buy_device_tai));
                binding.buyDetailCountEv.setText("" + totalCount);
                binding.tvTotalCount.setText(totalCount*chooseInstanceMap.size() + getString(R.string.buy_device_tai));
                setPriceDetail(priceResBean.getPromotions());
            } else {
                // A failed quote restores the count from the first item of the last successful
                // quote and redraws that price, so the screen keeps a quoted state; with no
                // earlier quote nothing changes.
                if (lastSucRes != null) {
                    totalCount = lastSucRes.getItems().get(0).getCount();
                    binding.buyCountEv.setText("" + totalCount);
                    binding.buyTotalCountTv.setText(totalCount*chooseInstanceMap.size() + getString(R.string.buy_device_tai));
                    binding.buyDetailCountEv.setText("" + totalCount);
                    binding.tvTotalCount.setText(totalCount*chooseInstanceMap.size() + getString(R.string.buy_device_tai));
                    String stringPrice = String.format("￥%.2f", lastSucRes.getPrice().getPayPrice() / 100.0d);
                    SpannableString wordtoSpan = DecimalUtil.setDecimalStyle(stringPrice);
                    binding.totalPriceTv.setText(wordtoSpan != null ? wordtoSpan : stringPrice);
                    binding.tvDetailTotalPrice2.setText(wordtoSpan != null ? wordtoSpan : stringPrice);
                    setPriceDetail(lastSucRes.getPromotions());
                }
            }
        });
        // 跳转到支付
        viewModel.createOrderData.observe(this, orderBean -> {
            // A created order goes straight to toPayMent with its trade and pay order ids.
            toPayMent(orderBean.getTradeOrderId(), orderBean.getPayOrderId());
        });
        // 提交订单错误
        viewModel.createOrderErrData.observe(this, baseResponse -> showErrDialog(baseResponse));
    }
    /**
     * Dismisses any earlier dialog and re-enables the confirm button, then picks title, message,
     * button text and action from the response code. Codes 112034 and 100000 close the screen when
     * the dialog is confirmed, while the default case only shows the message.
     */
    private void showErrDialog(BaseResponse baseResponse) {
        if (oneButtonAlertDialog != null) {
            oneButtonAlertDialog.dismissAllowingStateLoss();
        }
        binding.confirmBtn.setEnabled(true);
        String title = "";
        String msg = "";
        String btnTxt = getString(R.string.confirm);
        Runnable runnable = null;
        switch (baseResponse.getCode()) {
            case 112034:
                title = getString(R.string.buy_order_timeout);
                msg = getString(R.string.buy_order_timeout_tip);
                btnTxt = getString(R.string.ok);
                runnable = () -> finish();

                break;
            case 100000:
                title = getString(R.string.buy_order_create_err);
                msg = baseResponse.getMsg();
                btnTxt = "";
                runnable = () -> finish();
                break;
            // This code shows a two-button dialog instead and returns before the one-button
            // dialog; its right button resends the order with the current tier, count and
            // tempList, and its left button does nothing.
            case 1008006005:
            {
                WholeFunctionDialog.Builder agreementDialog = new WholeFunctionDialog.Builder(this);
                agreementDialog.setTitle(R.string.agreement_dialog_title).setMsg("当前类型设备库存不足，续费后我们将尽快为您分配。"+
                        "\n是否确认继续续费？\n"+baseResponse.getMsg())
                        .setBgColorResource(R.color.white).setBgResource(R.mipmap.tk1_bg).setIcon(R.mipmap.icon_wxts)
                        .setLeftText("稍后再说").setRightText("确认续费").setLeftRunnable(new Runnable() {
                            @Override
                            public void run() {

                            }
                        }).setRightRunnable(new Runnable() {
                            @Override
                            public void run() {
                                viewModel.orderCreate(1, choosePrice.getId(),totalCount, tempList,"");
                            }
                        }).show();
            }
            return;
            default:
                title = getString(R.string.tip);
                btnTxt = getString(R.string.ok);
                msg = baseResponse.getMsg();
                break;
        }
        oneButtonAlertDialog = OneButtonAlertDialog.showDialog(RenewDeviceActivity.this, title, msg, true, btnTxt, runnable);
    }


    /**
     * Lowers the count but not below MIN_COUNT, e.g. 1 stays 1 and 0 becomes 1. The labels show
     * the bare count until the quote answer multiplies it by the devices; the watcher sees the
     * same value it writes, so the quote comes only from calculatePrice.
     */
    private class MinusClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            totalCount--;
            if (totalCount < MIN_COUNT) {
                totalCount = MIN_COUNT;
            }
            binding.buyCountEv.setText("" + totalCount);
            binding.buyTotalCountTv.setText(totalCount + getString(R.string.buy_device_tai));
            binding.buyDetailCountEv.setText("" + totalCount);
            binding.tvTotalCount.setText(totalCount + getString(R.string.buy_device_tai));
            calculatePrice();
        }
    }

    /**
     * Raises the count but not above MAX_COUNT, e.g. 100 stays 100, then updates both field sets
     * and requests a quote.
     */
    private class AddClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            totalCount++;
            if (totalCount > MAX_COUNT) {
                totalCount = MAX_COUNT;
            }
            binding.buyCountEv.setText("" + totalCount);
            binding.buyTotalCountTv.setText(totalCount + getString(R.string.buy_device_tai));
            binding.buyDetailCountEv.setText("" + totalCount);
            binding.tvTotalCount.setText(totalCount + getString(R.string.buy_device_tai));
            calculatePrice();
        }
    }

    /**
     * Shared by both count fields; every edit, typed or written by code, restarts the debounce in
     * timeOut.
     */
    private class CountTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override
        public void afterTextChanged(Editable s) {
            timeOut(s);
        }
    }

    /**
     * Debounces edits: the pending timer is cancelled and a new 500 ms timer started, so only the
     * text present 500 ms after the last edit is applied, read from the Editable at that moment.
     */
    private void timeOut(Editable s) {
        if (changeTimer != null) {
            changeTimer.cancel();
        }
        changeTimer = new CountDownTimer(500, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Text that is not a number throws NumberFormatException, which is caught below, so
                // totalCount stays unchanged.
                try {
                    if (s == null) {
                        return;
                    }
                    // An emptied field resets the count to 1, fills both fields and requests a
                    // quote.
                    if (TextUtils.isEmpty(s.toString())) {
                        totalCount = 1;
                        binding.buyCountEv.setText("" + totalCount);
                        binding.buyDetailCountEv.setText("" + totalCount);
                        calculatePrice();
                        return;
                    }
                    // 相等不处理
                    BigInteger typed = new BigInteger(s.toString());
                    // Values written by code after a quote or a button tap equal totalCount and
                    // stop here, so writing the fields does not start another request.
                    if (BigInteger.valueOf(totalCount).equals(typed)) {
                        return;
                    }
                    // Typed values are clamped to 1..100, e.g. 250 becomes 100 and 0 becomes 1. A
                    // value too large for an int, such as "99999999999", is clamped the same way.
                    totalCount = typed.max(BigInteger.valueOf(MIN_COUNT)).min(BigInteger.valueOf(MAX_COUNT)).intValue();
                    if (totalCount < MIN_COUNT) {
                        totalCount = MIN_COUNT;
                    }
                    if (totalCount > MAX_COUNT) {
                        totalCount = MAX_COUNT;
                    }
                    // Writing back the clamped value fires the watcher once more, which then stops
                    // at the equality check; the cursor is moved to the end of the new text.
                    binding.buyCountEv.setText("" + totalCount);
                    binding.buyCountEv.setSelection(String.valueOf(totalCount).length());
                    binding.buyTotalCountTv.setText(totalCount + getString(R.string.buy_device_tai));
                    binding.buyDetailCountEv.setText("" + totalCount);
                    binding.buyDetailCountEv.setSelection(String.valueOf(totalCount).length());
                    binding.tvTotalCount.setText(totalCount + getString(R.string.buy_device_tai));
                    calculatePrice();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Fills the price detail panel from the quote's promotions or from the tier's prices, all in
     * cents divided by 100; it reads choosePrice, so a tier must be chosen.
     */
    private void setPriceDetail(List<PriceResBean.Promotions> promotions) {
        // With no promotions and no market markdown, the promotion row is hidden and the total is
        // price times count times devices, e.g. 1000 × 2 × 3 = 6000, shown as ￥60.00.
        if((promotions==null||promotions.isEmpty()) && choosePrice.getMarketPrice()<=choosePrice.getPrice()) {
            binding.llPromotion.setVisibility(View.GONE);
            binding.tvDiscountPrice.setText("");
            binding.tvDetailDiscountPrice.setText("");
            binding.tvPromotionName.setText("--");
            binding.tvPromotionPrice.setText("¥0");
            binding.tvTotalPrice.setText(String.format(Locale.getDefault(),"￥%.2f",  (double) (choosePrice.getPrice() *totalCount*chooseInstanceMap.size())/100));
            binding.tvPackagePrice.setText(String.format(Locale.getDefault(),"￥%.2f",  (double) (choosePrice.getPrice())/100));
        }else {
            binding.llPromotion.setVisibility(View.VISIBLE);
            // Only the first promotion is shown; its discount and total come from the quote rather
            // than being computed here.
            if(promotions != null && !promotions.isEmpty()) {
                PriceResBean.Promotions promotions1 = promotions.get(0);
                binding.tvPromotionName.setText(promotions1.getName());
                binding.tvPromotionPrice.setText(String.format(Locale.getDefault(), "-￥%.2f", (double) promotions1.getDiscountPrice() / 100));
                String str= String.format(Locale.getDefault(), "￥%.2f",promotions1.getDiscountPrice() /100.0);
                binding.tvDiscountPrice.setText("已优惠"+str);
                binding.tvDetailDiscountPrice.setText("已优惠"+str);
                binding.tvTotalPrice.setText(String.format(Locale.getDefault(), "￥%.2f", (double) (promotions1.getTotalPrice()) / 100));
                binding.tvPackagePrice.setText(String.format(Locale.getDefault(),"￥%.2f",  (double) (choosePrice.getMarketPrice())/100));
                binding.tvDiscountTotalPrice.setText("-"+str);
            }else{
                // With no promotions but a market markdown, the saving is shown as a platform
                // discount of (market − price) / 100 × count × devices, e.g. (1500 − 1000) / 100 ×
                // 2 × 3 = ￥30.00, and the total line uses the market price.
                if(choosePrice.getMarketPrice()>choosePrice.getPrice()) {
                    binding.tvTotalPrice.setText(String.format(Locale.getDefault(), "￥%.2f", (double) (choosePrice.getMarketPrice()*totalCount*chooseInstanceMap.size()) / 100));
                    binding.tvPackagePrice.setText(String.format(Locale.getDefault(),"￥%.2f",  (double) (choosePrice.getPrice())/100));
                    binding.tvPromotionName.setText("平台优惠");
                    String str= String.format(Locale.getDefault(), "￥%.2f",(double) (choosePrice.getMarketPrice()-choosePrice.getPrice())/100*totalCount*chooseInstanceMap.size());
                    binding.tvDiscountPrice.setText("已优惠"+str);
                    binding.tvDetailDiscountPrice.setText("已优惠"+str);
                    binding.tvDiscountTotalPrice.setText("-"+str);
                    binding.tvPromotionPrice.setText("-"+str);
                }
            }
        }
        // The summary line joins package name, system value and tier label, then the unit count,
        // e.g. count 2 with 3 devices ends with （6台）.
        StringBuilder detailStr=new StringBuilder();
        if(chooseSpu!=null) {
            detailStr.append(chooseSpu.getName());
        }
        if(sysPropertiesBean!=null) {
            detailStr.append(sysPropertiesBean.getValueName());
        }
        if(choosePrice!=null && choosePrice.getProperties()!=null && !choosePrice.getProperties().isEmpty() ) {
            detailStr.append(" ").append(choosePrice.getProperties().get(0).getValueName());
        }
        detailStr.append("（").append(totalCount*chooseInstanceMap.size()).append("台）");
        binding.tvPackageName.setText(detailStr);
    }
}
