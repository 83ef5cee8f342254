/*
 * Renews one device, picked by the "instanceNo" intent extra. The screen loads the SPU list for
 * the device's user phone id, shows the SKU packages as a horizontal list, and lets the user
 * choose one package and a count from 1 to 100. The screen state lives in three fields:
 * choosePrice, totalCount and lastSucRes. Any change to the package or count goes through
 * calculatePrice, which asks the view model for a price; the bugPriceData observer then stores
 * lastSucRes and updates both the main and the detail views. The confirm buttons need a stored
 * price response before they create an order, and a created order then opens PaymentActivity.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.PriceResBean;
import com.smart.oem.client.bean.SpuDetailBean;
import com.smart.oem.client.databinding.ActivityRenewSingleDeviceBinding;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.util.DecimalUtil;
import com.smart.oem.client.util.Util;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class RenewSingleDeviceActivity extends BaseActivity<ActivityRenewSingleDeviceBinding, OrderViewModule> {
    /**
     * Bounds for the count, enforced by the add and minus listeners and by the debounced text
     * handler.
     */
    private static final int MIN_COUNT = 1;
    private static final int MAX_COUNT = 100;
    private InstancePhoneRes.InstancePhone deviceInstanceBy;
    /**
     * Cache keyed by SPU id, holding the spec maps built by viewModel.initSpuDetailMap, so showing
     * the same SPU again skips rebuilding its map.
     */
    private HashMap<Long, HashMap<String, SpuDetailBean.SkusBean>> totalSpuListMap;
    /**
     * The spec map of the SPU currently shown; setPriceView passes it to calculatePrice2.
     */
    private HashMap<String, SpuDetailBean.SkusBean> propertyListMap;
    private BaseQuickAdapter<SpuDetailBean.SkusBean, BaseViewHolder> priceAdapter;
    /**
     * Chosen once, when the first non-empty SPU list arrives; later emissions keep this choice.
     */
    private SpuDetailBean chooseSpu = null;
    /**
     * Selected SKU. When it is null, calculatePrice zeroes the count and totals instead of
     * requesting a price.
     */
    private SpuDetailBean.SkusBean choosePrice = null;
    /**
     * Backing list of priceAdapter. setPriceView clears and refills it in place, so the adapter
     * keeps the same list reference.
     */
    private ArrayList<SpuDetailBean.SkusBean> priceList;
    /**
     * First value of the second property of the first SPU, used as the system version. It keeps
     * its old value when a later SPU list has no such property.
     */
    private SpuDetailBean.PropertiesBean.PropertyValuesBean sysPropertiesBean;
    /**
     * Single-element list holding the device's user phone id. It is sent with every price and
     * order request and passed to payment as "instanceNos".
     */
    private ArrayList<Long> tempList;
    /**
     * Number of items to renew. It is 1 after a package list loads, 1 to 100 after any edit, and 0
     * after calculatePrice finds no selection.
     */
    private int totalCount = 1;

    /**
     * Debounce timer for typed counts; each keystroke cancels the previous timer.
     */
    private CountDownTimer changeTimer;
    /**
     * Last single-button error dialog, dismissed before the next one is shown.
     */
    private OneButtonAlertDialog oneButtonAlertDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_renew_single_device;
    }

    @Override
    public void initData() {
        super.initData();
        binding.setViewModel(viewModel);
        binding.layoutTitle.tvTitle.setText(getString(R.string.device_renew));
        binding.layoutTitle.imageBack.setOnClickListener(v -> finish());
        String instanceNo = getIntent().getStringExtra("instanceNo");
        Log.e("TAG", "initData: phoneNo" + instanceNo);
        // When no instance matches, the method returns early, so no adapter, maps or click
        // listeners are set up on this screen.
        deviceInstanceBy = DeviceManager.getInstance().getDeviceInstanceBy(instanceNo);
        binding.renewDeviceTypeTv.setVisibility(View.GONE);
        if (deviceInstanceBy == null) {
            Utils.showToast("数据获取异常");
            return;
        }
        binding.renewDeviceNameTv.setText(deviceInstanceBy.getPhoneName());
        // Remaining time is computed from the device's expire time, with 0L as the second time
        // argument.
        String remainTime = Util.getRemainTime(this, deviceInstanceBy.getExpireTime(), 0L);
        viewModel.deviceLeftTime.setValue(remainTime);

        ArrayList<Long> serialNumbers = new ArrayList<>();
        serialNumbers.add(deviceInstanceBy.getPhoneGradeId());
        //获取spu详情
        viewModel.getSpuByUserPhoneId(deviceInstanceBy.getUserPhoneId(), 1);

        totalSpuListMap = new HashMap<>();
        propertyListMap = new HashMap<>();
        priceList = new ArrayList<>();
        tempList = new ArrayList<>();
        tempList.add(deviceInstanceBy.getUserPhoneId());

        // Packages scroll horizontally; the margins set in convert give the first and last cards
        // wider outer gaps.
        binding.bugDevicePriceRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        priceAdapter = new BaseQuickAdapter<SpuDetailBean.SkusBean, BaseViewHolder>(R.layout.adapter_price_item, priceList) {
            private final RequestOptions requestOptions = new RequestOptions();
            private final StrikethroughSpan strikethroughSpan = new StrikethroughSpan();

            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, SpuDetailBean.SkusBean goods) {
                View layoutParent = baseViewHolder.getView(R.id.fl_parent);
                // Margins are set again on every bind because views are recycled. With 3 items,
                // positions 0, 1 and 2 get left margins of 24, 8 and 8 dp and right margins of 0,
                // 0 and 24 dp.
                int itemPosition = getItemPosition(goods);
                //设置间距
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParent.getLayoutParams();
                params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemPosition == 0 ? 24 : 8, getResources().getDisplayMetrics());
                params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemPosition == priceAdapter.getData().size() - 1 ? 24 : 0, getResources().getDisplayMetrics());

                View bgLayout = baseViewHolder.getView(R.id.bg_llyt);
                TextView packageDayTv = baseViewHolder.getView(R.id.package_day_tv);
                TextView packagePriceTv = baseViewHolder.getView(R.id.package_price_tv);
                TextView packageEachTv = baseViewHolder.getView(R.id.package_each_tv);
                ImageView ivPackageIcon = baseViewHolder.getView(R.id.iv_package_icon);
                TextView tvMarketPrice = baseViewHolder.getView(R.id.tv_market_price);
                TextView tvPriceDescTv = baseViewHolder.getView(R.id.tv_price_desc);
                TextView tvLabel = baseViewHolder.getView(R.id.tv_label);

                List<SpuDetailBean.SkusBean.PropertiesBean> properties = goods.getProperties();
                String time = "";
                // The first SKU property's value name is shown as the package duration; the text
                // stays empty if there are no properties.
                if (properties != null && properties.size() > 0) {
                    time = properties.get(0).getValueName();
                }
                packageDayTv.setText(time);
                // Prices are in cents, so 1990 becomes "￥19.90". The styled DecimalUtil span is
                // used when it is non-null, otherwise the plain string.
                String price = String.format("￥%.2f", goods.getPrice() / 100.0);
                SpannableString spannableString = DecimalUtil.setDecimalStyle(price);
                packagePriceTv.setText(spannableString != null ? spannableString : price);

                //套餐图标
                if (!TextUtils.isEmpty(goods.getPicUrl())) {
                    ivPackageIcon.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(goods.getPicUrl())
                            .apply(requestOptions)
                            .into(ivPackageIcon);
                } else {
                    ivPackageIcon.setVisibility(View.GONE);
                }
                packageEachTv.setText(goods.getPriceDesc());
                // The selected card is matched by SKU id, not by object identity.
                if (choosePrice != null && goods.getId() == choosePrice.getId()) {
                    bgLayout.setBackgroundResource(R.drawable.ai_shape_ret_blue_r9);
                    packageDayTv.setTextColor(getColor(R.color.black));
                } else {
                    bgLayout.setBackgroundResource(R.drawable.shape_bg_ret_white_r10);
                    packageDayTv.setTextColor(getColor(R.color.color_383838));
                }

                // The market price is shown, struck through, only when it is above the sale price.
                // The one StrikethroughSpan instance is reused for every card.
                if (goods.getMarketPrice() > goods.getPrice()) {
                    tvMarketPrice.setVisibility(View.VISIBLE);
                    String price1 = String.format(Locale.getDefault(), "¥%.2f", goods.getMarketPrice() / 100f);
                    SpannableString spannableString1 = new SpannableString(price1);
                    spannableString1.setSpan(strikethroughSpan, 0, price1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvMarketPrice.setText(spannableString1);
                } else {
                    tvMarketPrice.setVisibility(View.GONE);
                }
                //badge
                if (StrKit.isBlankOrUndefined(goods.getBadge())) {
                    tvLabel.setVisibility(View.GONE);
                } else {
                    tvLabel.setVisibility(View.VISIBLE);
                    tvLabel.setText(goods.getBadge());
                }
                tvPriceDescTv.setText(goods.getPriceDesc());

                // Selecting a card reprices with the current count and rebinds every card so the
                // highlight moves.
                layoutParent.setOnClickListener(v -> {
                    choosePrice = goods;
                    calculatePrice();
                    notifyDataSetChanged();
                });
            }
        };
        // Shown in place of the list when priceList is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null);
        TextView emptyTv = emptyView.findViewById(R.id.empty_tv);
        emptyTv.setText(getString(R.string.tip_empty_sku));
        priceAdapter.setEmptyView(emptyView);
        binding.bugDevicePriceRv.setAdapter(priceAdapter);

        // The main and detail count controls share one listener pair, and each listener writes to
        // both sets of views, so the two stay in step.
        MinusClickListener minusClickListener = new MinusClickListener();
        AddClickListener addClickListener = new AddClickListener();
        binding.tvMinus.setOnClickListener(minusClickListener);
        binding.tvAdd.setOnClickListener(addClickListener);

        binding.tvDetailMinus.setOnClickListener(minusClickListener);
        binding.tvDetailAdd.setOnClickListener(addClickListener);
        CountTextWatcher countTextWatcher = new CountTextWatcher();
        // Both count fields share one watcher, and every edit goes through the timeOut debounce.
        binding.buyCountEv.addTextChangedListener(countTextWatcher);
        binding.buyDetailCountEv.addTextChangedListener(countTextWatcher);
        // Order creation requires a non-empty package list, a selected SKU, a positive count and a
        // successful price response. calculatePrice clears lastSucRes whenever nothing is
        // selected, so that case is blocked here.
        binding.confirmBtn.setOnClickListener(v -> {
            if (priceList == null || priceList.isEmpty()) {
                Utils.showToast(getString(R.string.device_renew_confirm_disable));
                return;
            }
            if (choosePrice == null || totalCount == 0 || lastSucRes == null) {
                Utils.showToast(getString(R.string.pay_renew_choose_tip));
                return;
            }
            //创建订单
            viewModel.orderCreate(1, choosePrice.getId(), totalCount, tempList, "");
        });

        // Same checks and request as the main confirm button, for the detail panel's confirm
        // button.
        binding.tvDetailConfirm.setOnClickListener(v -> {
            if (priceList == null || priceList.isEmpty()) {
                Utils.showToast(getString(R.string.device_renew_confirm_disable));
                return;
            }
            if (choosePrice == null || totalCount == 0 || lastSucRes == null) {
                Utils.showToast(getString(R.string.pay_renew_choose_tip));
                return;
            }
            //创建订单
            viewModel.orderCreate(1, choosePrice.getId(), totalCount, tempList, "");
        });
        // Tapping the price-detail overlay hides it.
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
        // The detail panel opens only while the count is positive, that is, after a package has
        // been priced.
        binding.llDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (totalCount <= 0) {
                    return;
                }
                binding.flPriceDetail.setVisibility(View.VISIBLE);
            }
        });
        // Having a click listener makes this view clickable, so taps on it are consumed by it.
        binding.llDetailParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Rebuilds the package list for the given SPU and resets the selection and count. If the
     * result is empty, choosePrice stays null and the final calculatePrice call shows zero totals.
     */
    private void setPriceView(SpuDetailBean chooseSpu) {
        choosePrice = null;
        binding.renewDeviceTypeTv.setText(chooseSpu.getIntroduction());
        //设置价格套餐列表
        priceList.clear();
        List<SpuDetailBean.PropertiesBean> properties = chooseSpu.getProperties();

        // Builds the spec map on first use of this SPU id and caches it; later calls reuse the
        // cached map.
        HashMap<String, SpuDetailBean.SkusBean> spuListMap = totalSpuListMap.get(chooseSpu.getId());
        if (spuListMap == null) {
            spuListMap = new HashMap<>();
            //初始化规格map
            viewModel.initSpuDetailMap(chooseSpu, spuListMap);
            //保存缓存，便于下次使用
            totalSpuListMap.put(chooseSpu.getId(), spuListMap);
            propertyListMap = spuListMap;
        } else {
            propertyListMap = spuListMap;
        }
        if (properties != null && properties.size() > 0) {
            // Fills priceList from the first property, such as the duration options, together with
            // the chosen system version.
            viewModel.calculatePrice2(propertyListMap, properties.get(0), sysPropertiesBean, priceList);
        }

        if (!priceList.isEmpty()) {
            totalCount = 1;
            binding.buyCountEv.setText(String.valueOf(totalCount));
            binding.buyTotalCountTv.setText(totalCount + getString(R.string.buy_device_tai));
            binding.totalPriceTv.setText(String.valueOf(totalCount));
            //选择最便宜的
            if (choosePrice == null) {
                int minPrice = Integer.MAX_VALUE;
                for (SpuDetailBean.SkusBean checkBean : priceList) {
                    if (checkBean.getPrice() < minPrice) {
                        minPrice = checkBean.getPrice();
                        choosePrice = checkBean;
                    }
                }
            }
        }
        calculatePrice();
        priceAdapter.notifyDataSetChanged();
    }

    /**
     * Opens payment for a created order. The "totalCount" extra is always 1, while the chosen
     * count goes in "goodsCount".
     */
    private void toPayMent(long tradeOrderId, long payOrderId) {
        if (choosePrice == null || lastSucRes == null) {
            Utils.showToast(getString(R.string.pay_renew_choose_tip));
            return;
        }
        // A non-positive trade order id stops here with a toast, and payment is not opened.
        if (tradeOrderId <= 0) {
            Utils.showToast(getString(R.string.pay_renew_choose_tip2));
            return;
        }
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("orderBizType", "RENEWAL");
        intent.putExtra("goodsId", choosePrice.getId());
        intent.putExtra("totalCount", 1);
        intent.putExtra("goodsCount", totalCount);
        intent.putExtra("tradeOrderId", tradeOrderId);
        intent.putExtra("payOrderId", payOrderId);
        intent.putExtra("instanceNos", tempList);
        startActivity(intent);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //监听设备规格
        viewModel.spuDetailBeanData.observe(this, skuDetailBeans -> {
            if (skuDetailBeans == null) {
                Utils.showToast("获取套餐数据异常");
                return;
            }
            if (skuDetailBeans.isEmpty()) {
                binding.llSpu.setVisibility(View.GONE);
                binding.llSpuEmpty.setVisibility(View.VISIBLE);
                return;
            }
            binding.llSpu.setVisibility(View.VISIBLE);
            binding.llSpuEmpty.setVisibility(View.GONE);

            binding.renewDeviceTypeTv.setText(skuDetailBeans.get(0).getIntroduction());
            binding.renewDeviceTypeTv.setVisibility(View.VISIBLE);

            if (chooseSpu == null) {
                // Sorts by price, then by the sort field, both ascending, using int subtraction.
                // This reorders the emitted list itself. For example, (200, sort 2), (100, sort
                // 5), (100, sort 1) gives (100, sort 1) first.
                skuDetailBeans.sort(new Comparator<SpuDetailBean>() {
                    @Override
                    public int compare(SpuDetailBean o1, SpuDetailBean o2) {
                        return o1.getPrice() == o2.getPrice() ? o1.getSort() - o2.getSort() : o1.getPrice() - o2.getPrice();
                    }
                });
                chooseSpu = skuDetailBeans.get(0);
            }
            binding.tvProduct.setText(chooseSpu.getName());

            //获取系统版本，默认选择第一个
            binding.llSystemVersion.setVisibility(View.GONE);
            // Only the first SPU's second property is read, and its first value becomes the
            // default system version.
            List<SpuDetailBean.PropertiesBean> properties = skuDetailBeans.get(0).getProperties();
            if (properties != null && properties.size() > 1) {
                SpuDetailBean.PropertiesBean propertiesBean = properties.get(1);
                if (!propertiesBean.getPropertyValues().isEmpty()) {
                    sysPropertiesBean = propertiesBean.getPropertyValues().get(0);
                    viewModel.systemVersion.setValue(sysPropertiesBean.getValueName());
                    binding.llSystemVersion.setVisibility(View.VISIBLE);
                }
            }
            if (sysPropertiesBean != null) {
                Log.e("TAG", "initViewObservable: gradePhoneListData:" + sysPropertiesBean.toString());
            } else {
                Log.e("TAG", "initViewObservable: gradePhoneListData:sysPropertiesBean is null");
            }

            // Rebuilds the package list and triggers the first price request.
            setPriceView(chooseSpu);
        });
        // A null response means pricing failed. If an earlier price succeeded, the count and
        // totals shown are restored from it, using the first item's count, so the screen matches
        // the last valid quote.
        viewModel.bugPriceData.observe(this, priceResBean -> {
            if (priceResBean == null) {
                if (lastSucRes != null) {
                    //补偿处理
                    totalCount = lastSucRes.getItems().get(0).getCount();
                    binding.buyCountEv.setText("" + totalCount);
                    binding.buyTotalCountTv.setText(totalCount + getString(R.string.buy_device_tai));
                    binding.buyDetailCountEv.setText("" + totalCount);
                    binding.tvTotalCount.setText(totalCount + getString(R.string.buy_device_tai));

                    String price = String.format("￥%.2f", lastSucRes.getPrice().getPayPrice() / 100.0);
                    SpannableString spannableString = DecimalUtil.setDecimalStyle(price);
                    binding.totalPriceTv.setText(spannableString != null ? spannableString : price);
                    binding.tvDetailTotalPrice2.setText(spannableString != null ? spannableString : price);

                    setPriceDetail(lastSucRes.getPromotions());
                }
                return;
            }
            // On success, the response becomes the quote that the confirm buttons require. The
            // count shown is the activity's own totalCount, not a value from the response.
            lastSucRes = priceResBean;
            String price = String.format("￥%.2f", priceResBean.getPrice().getPayPrice() / 100.0);
            binding.tvDetailTotalPrice.setText(price);
            SpannableString spannableString = DecimalUtil.setDecimalStyle(price);
            binding.totalPriceTv.setText(spannableString != null ? spannableString : price);
            binding.tvDetailTotalPrice2.setText(spannableString != null ? spannableString : price);

            binding.buyCountEv.setText("" + totalCount);
            binding.buyTotalCountTv.setText(totalCount + getString(R.string.buy_device_tai));

            binding.buyDetailCountEv.setText("" + totalCount);
            binding.tvTotalCount.setText(totalCount + getString(R.string.buy_device_tai));
            setPriceDetail(priceResBean.getPromotions());
        });
        //创建结果
        viewModel.createOrderData.observe(this, response -> {
            toPayMent(response.getTradeOrderId(), response.getPayOrderId());
        });
        viewModel.createOrderErrData.observe(this, response -> {
            showErrDialog(response);
        });
    }

    /**
     * Shows the order-creation error. The confirm button is enabled again first, so the user can
     * retry.
     */
    private void showErrDialog(BaseResponse response) {
        if (oneButtonAlertDialog != null) {
            oneButtonAlertDialog.dismissAllowingStateLoss();
        }
        binding.confirmBtn.setEnabled(true);
        String title = getString(R.string.buy_order_create_err);
        String content = response.getMsg();
        String btnText = getString(R.string.confirm);
        Runnable runnable = null;
        int code = response.getCode();
        switch (code) {
            // This code gets a two-button dialog instead of the single-button one. Its right
            // button sends the same order request again with the current package, count and
            // tempList, and the method returns without touching oneButtonAlertDialog.
            case 1008006005: {
                new WholeFunctionDialog.Builder(this)
                        .setTitle(R.string.agreement_dialog_title)
                        .setMsg("当前类型设备库存不足，续费后我们将尽快为您分配。\n是否确认继续续费？\n" + response.getMsg())
                        .setBgColorResource(R.color.white)
                        .setBgResource(R.mipmap.tk1_bg)//背景图
                        .setIcon(R.mipmap.icon_wxts)
                        .setLeftText("稍后再说")
                        .setRightText("确认续费")
                        .setLeftRunnable(new Runnable() {
                            @Override
                            public void run() {

                            }
                        })
                        .setRightRunnable(new Runnable() {
                            @Override
                            public void run() {
                                viewModel.orderCreate(1, choosePrice.getId(), totalCount, tempList, "");
                            }
                        })
                        .show();

                return;
            }
            // Its button closes this activity.
            case 112034:
                title = getString(R.string.buy_order_timeout);
                content = getString(R.string.buy_order_timeout_tip);
                btnText = getString(R.string.ok);
                runnable = () -> {
                    finish();
                };
                break;
            // This case passes an empty button text, and its runnable closes the activity.
            case 100000:
                title = getString(R.string.buy_order_create_err);
                content = response.getMsg();
                runnable = () -> {
                    finish();
                };
                btnText = "";
                break;
            // All other codes show the server message, with no runnable.
            default:
                title = getString(R.string.tip);
                content = response.getMsg();
                btnText = getString(R.string.ok);
                break;
        }
        oneButtonAlertDialog = OneButtonAlertDialog.showDialog(this, title, content, true, btnText, runnable);
    }

    /**
     * Last successful price response. It is null until a price arrives and is reset by
     * calculatePrice when nothing is selected.
     */
    private PriceResBean lastSucRes = null;

    /**
     * Adds one, capped at MAX_COUNT; at 100 it stays 100 but still reprices. The setText calls
     * also fire CountTextWatcher, but the debounced handler then finds the text equal to
     * totalCount and stops.
     */
    private class AddClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            totalCount = totalCount + 1;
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
     * Subtracts one, floored at MIN_COUNT, so from 1, or from 0 after a reset, the count becomes 1
     * before repricing.
     */
    private class MinusClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            totalCount = totalCount - 1;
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
     * With no selection or a non-positive count, this zeroes the count and every total and clears
     * lastSucRes, which blocks the confirm buttons. Otherwise it requests a price for the selected
     * SKU and count; the result arrives through bugPriceData.
     */
    private void calculatePrice() {
        if (choosePrice == null || totalCount <= 0) {
            lastSucRes = null;
            totalCount = 0;
            binding.buyCountEv.setText("0");
            binding.buyTotalCountTv.setText(0 + getString(R.string.buy_device_tai));
            binding.totalPriceTv.setText("¥" + 0);

            binding.buyDetailCountEv.setText("0");
            binding.tvTotalCount.setText(0 + getString(R.string.buy_device_tai));
            binding.tvDetailTotalPrice2.setText("¥" + 0);

            return;
        }
        viewModel.getBugPrice(1, choosePrice.getId(), totalCount, tempList);
    }

    private void timeOut(Editable s) {
        if (changeTimer != null) {
            changeTimer.cancel();
        }
        // Restarting a 500 ms timer on every edit means only the last edit in a burst is
        // processed; onTick does nothing.
        changeTimer = new CountDownTimer(500, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                try {
                    if (s == null) {
                        return;
                    }
                    // Clearing a field resets the count to 1 and reprices.
                    if (TextUtils.isEmpty(s.toString())) {
                        totalCount = 1;
                        binding.buyCountEv.setText("" + totalCount);
                        binding.buyDetailCountEv.setText("" + totalCount);
                        calculatePrice();
                        return;
                    }
                    // Stops the loop started by the setText calls below. Input too large for an
                    // int, such as "99999999999", is clamped below like any other value.
                    BigInteger typed = new BigInteger(s.toString());
                    if (BigInteger.valueOf(totalCount).equals(typed)) {
                        return;
                    }
                    // Clamps the value to 1..100 before converting it to int. For example, "250"
                    // becomes 100 and "0" becomes 1.
                    totalCount = typed.max(BigInteger.valueOf(MIN_COUNT)).min(BigInteger.valueOf(MAX_COUNT)).intValue();
                    if (totalCount < MIN_COUNT) {
                        totalCount = MIN_COUNT;
                    }
                    if (totalCount > MAX_COUNT) {
                        totalCount = MAX_COUNT;
                    }
                    binding.buyCountEv.setText("" + totalCount);
                    // Puts the cursor after the rewritten digits so typing continues at the end.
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
        };
        changeTimer.start();
    }

    /**
     * Only afterTextChanged does work, handing the whole edited text to the debounce.
     */
    private class CountTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            timeOut(s);
        }
    }

    /**
     * Fills the discount rows in one of three ways: from the first server promotion, from the
     * market-to-sale price gap, or with no discount. It reads choosePrice directly.
     */
    private void setPriceDetail(List<PriceResBean.Promotions> promotions) {
        if ((promotions != null && !promotions.isEmpty()) || (choosePrice.getMarketPrice() > choosePrice.getPrice())) {
            binding.llPromotion.setVisibility(View.VISIBLE);
            // For a server promotion, the total comes from the promotion, and the package price
            // shown is the SKU's market price.
            if (promotions != null && !promotions.isEmpty()) {
                PriceResBean.Promotions promotions1 = promotions.get(0);
                binding.tvPromotionName.setText(promotions1.getName());
                binding.tvPromotionPrice.setText(String.format(Locale.getDefault(), "-￥%.2f", promotions1.getDiscountPrice() / 100.0));
                String format = String.format(Locale.getDefault(), "￥%.2f", promotions1.getDiscountPrice() / 100.0);
                binding.tvDiscountPrice.setText("已优惠" + format);
                binding.tvDetailDiscountPrice.setText("已优惠" + format);
                binding.tvTotalPrice.setText(String.format(Locale.getDefault(), "￥%.2f", promotions1.getTotalPrice() / 100.0));
                binding.tvPackagePrice.setText(String.format(Locale.getDefault(), "￥%.2f", choosePrice.getMarketPrice() / 100.0));
                binding.tvDiscountTotalPrice.setText("-" + format);
            } else if (choosePrice.getMarketPrice() > choosePrice.getPrice()) {
                binding.tvTotalPrice.setText(String.format(Locale.getDefault(), "￥%.2f", (choosePrice.getMarketPrice() * totalCount) / 100.0));
                binding.tvPackagePrice.setText(String.format(Locale.getDefault(), "￥%.2f", choosePrice.getPrice() / 100.0));
                binding.tvPromotionName.setText("平台优惠");
                String format = String.format(Locale.getDefault(), "￥%.2f", ((choosePrice.getMarketPrice() - choosePrice.getPrice()) / 100.0) * totalCount);
                binding.tvDiscountPrice.setText("已优惠" + format);
                binding.tvDetailDiscountPrice.setText("已优惠" + format);
                binding.tvDiscountTotalPrice.setText("-" + format);
                binding.tvPromotionPrice.setText("-" + format);
            }

        } else {
            // With no discount, the row is hidden and the total is the price times the count.
            binding.llPromotion.setVisibility(View.GONE);
            binding.tvDiscountPrice.setText("");
            binding.tvDetailDiscountPrice.setText("");
            binding.tvPromotionName.setText("--");
            binding.tvPromotionPrice.setText("¥0");
            binding.tvTotalPrice.setText(String.format(Locale.getDefault(), "￥%.2f", (choosePrice.getPrice() * totalCount) / 100.0));
            binding.tvPackagePrice.setText(String.format(Locale.getDefault(), "￥%.2f", choosePrice.getPrice() / 100.0));
        }


        // Package title: SPU name, then system version, then the first SKU property after a space,
        // then the count in full-width parentheses.
        StringBuilder builder = new StringBuilder();
        if (chooseSpu != null) {
            builder.append(chooseSpu.getName());
        }
        if (sysPropertiesBean != null) {
            builder.append(sysPropertiesBean.getValueName());
        }
        if (choosePrice != null && choosePrice.getProperties() != null && !choosePrice.getProperties().isEmpty()) {
            builder.append(" ").append(choosePrice.getProperties().get(0).getValueName());
        }
        builder.append("（").append(totalCount).append("台）");
        binding.tvPackageName.setText(builder);
    }
}
