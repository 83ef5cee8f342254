/*
 * Runs an upgrade screen for one or more phones. It checks the phone ids in the launching intent,
 * asks the view model for packages, lets the user pick a package and a system value, asks for a
 * price for that choice and then creates an upgrade order. Data moves from the request in initData
 * to the LiveData observers in initViewObservable, which fill typeList and call
 * setSpuAndSystemView, which in turn calls calculatePrice. The price observer then fills the price
 * and device lists and decides which phone ids the order covers. The order and payment steps read
 * chooseSpu, lastSucRes, priceList and canUpgradeDevicesUserPhoneIds, so they depend on earlier
 * package and price responses having filled them.
 */
package com.smart.oem.client.order;

import android.content.Intent;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.Observer;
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
import com.smart.oem.basemodule.util.SharedPreferencesUtil;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.PriceResBean;
import com.smart.oem.client.bean.PropertyRequestBean;
import com.smart.oem.client.bean.SpuDetailBean;
import com.smart.oem.client.databinding.ActivityUpgradeDeviceBinding;
import com.smart.oem.client.util.DecimalUtil;
import com.smart.oem.client.util.Util;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UpgradeDeviceActivity extends BaseActivity<ActivityUpgradeDeviceBinding, OrderViewModule> {
    /**
     * The selected system value. It is set from the intent in the multi-phone path, reset to the
     * first value by setSpuAndSystemView, and replaced when a system chip is clicked.
     * calculatePrice sends it as property id 2, and null means no system property is sent.
     */
    private SpuDetailBean.PropertiesBean.PropertyValuesBean sysPropertiesBean;
    /**
     * Packages shown in the horizontal type list. It backs skuTypeAdapter, so it is cleared and
     * refilled in place and never reassigned.
     */
    private ArrayList<SpuDetailBean> typeList;
    /**
     * System values of the chosen package, taken from its property at index 1. It backs
     * systemTypeAdapter.
     */
    private ArrayList<SpuDetailBean.PropertiesBean.PropertyValuesBean> systemTypeList;
    /**
     * Items of the last successful price response. It backs priceAdapter, and
     * getPropertyRequestBeans reads its first entry for the order's property.
     */
    private ArrayList<PriceResBean.ItemsBean> priceList;
    /**
     * Phones of the first price item. It backs deviceAdapter and is the only source for
     * canUpgradeDevicesUserPhoneIds.
     */
    private ArrayList<PriceResBean.PhoneListBean> curPhoneList;
    private ArrayList<SpuDetailBean> productSpuBeanLists;
    private BaseQuickAdapter<SpuDetailBean, BaseViewHolder> skuTypeAdapter;
    private BaseQuickAdapter<SpuDetailBean.PropertiesBean.PropertyValuesBean, BaseViewHolder> systemTypeAdapter;
    private HashMap<String, SpuDetailBean.SkusBean> goodsAndSysMap;
    private HashMap<Long, ArrayList<InstancePhoneRes.InstancePhone>> phoneMap;
    private BaseQuickAdapter<PriceResBean.PhoneListBean, BaseViewHolder> deviceAdapter;
    private BaseQuickAdapter<PriceResBean.ItemsBean, BaseViewHolder> priceAdapter;
    /**
     * The package that price and order requests are made for. A package response only sets it
     * while it is still null; tapping a type card sets it at any time.
     */
    private SpuDetailBean chooseSpu = null;
    /**
     * Every phone id passed in the intent. It is filled once in initData and sent with each price
     * request.
     */
    private ArrayList<Long> tempList = new ArrayList<>();
    /**
     * Ids of the listed phones whose isUpgrade flag is 1. These ids, not tempList, go into the
     * order request and the payment intent.
     */
    private ArrayList<Long> canUpgradeDevicesUserPhoneIds = new ArrayList<>();
    /**
     * Last non-null price response. A null response keeps the previous one so the total stays on
     * screen. calculatePrice clears it only when tempList is empty, and toPayMent refuses to
     * continue without it.
     */
    private PriceResBean lastSucRes = null;

    private long nowMillis = 0;
    /**
     * The last one-button dialog shown, kept so showErrDialog can dismiss it before showing
     * another.
     */
    private OneButtonAlertDialog oneButtonAlertDialog;
    /**
     * Mirrors the stored "warningNoMore" flag. When it is true, the confirm button skips the
     * warning dialog and creates the order directly.
     */
    private boolean warningNoMore;

    /**
     * Checks the intent and fires the package request that fits the number of phones. It then
     * creates the backing lists and builds the four adapters and all click handlers. The lists are
     * created after the request is sent, and the adapters are built around those same list
     * objects.
     */
    @Override
    public void initData() {
        super.initData();
        // Read once here. The checkbox in the warning dialog later updates both this field and the
        // stored value.
        warningNoMore = SharedPreferencesUtil.getInstance(this).getBoolean("warningNoMore", false);
        binding.layoutTitle.tvTitle.setText(getString(R.string.upgrade_device));
        binding.layoutTitle.imageBack.setOnClickListener(v -> {
            finish();
        });
        Intent intent = getIntent();
        // The ids arrive as a Serializable. Anything other than an ArrayList, or an empty list,
        // shows a toast and closes the screen. Elements are later cast to Long without further
        // checks.
        Serializable serializableExtra = intent.getSerializableExtra("userPhoneIds");
        if (!(serializableExtra instanceof ArrayList)) {
            Utils.showToast("数据错误");
            finish();
            return;
        }
        ArrayList userPhoneIds = (ArrayList) serializableExtra;
        if (userPhoneIds.isEmpty()) {
            Utils.showToast("数据错误");
            finish();
            return;
        }
        tempList.addAll(userPhoneIds);
        // A single phone asks for packages by its own id, with 2 as the second argument. The
        // re-choose link is hidden in this path.
        if (userPhoneIds.size() == 1) {
            viewModel.getSpuByUserPhoneId((Long) userPhoneIds.get(0), 2);
            binding.rechooseTv.setVisibility(View.GONE);
        } else {
            // Several phones need a package and a system value passed as Parcelable extras, and
            // both are required. The system value is wrapped as property id 2 and sent with the
            // package id and all phone ids.
            binding.rechooseTv.setVisibility(View.VISIBLE);
            SpuDetailBean spu = intent.getParcelableExtra("spu");
            sysPropertiesBean = intent.getParcelableExtra("system");
            if (spu == null || sysPropertiesBean == null) {
                Utils.showToast("数据错误");
                finish();
                return;
            }
            ArrayList<PropertyRequestBean> systemProperties = new ArrayList<>(1);
            PropertyRequestBean propertyRequest = new PropertyRequestBean();
            propertyRequest.setPropertyId(2);
            propertyRequest.setPropertyName("操作系统");
            propertyRequest.setValueId(sysPropertiesBean.getValueId());
            propertyRequest.setValueName(sysPropertiesBean.getValueName());
            systemProperties.add(propertyRequest);
            viewModel.getSpuByUpgrade(spu.getId(), systemProperties, userPhoneIds);
        }

        phoneMap = new HashMap<>();
        goodsAndSysMap = new HashMap<>();
        typeList = new ArrayList<>();
        systemTypeList = new ArrayList<>();
        curPhoneList = new ArrayList<>();
        priceList = new ArrayList<>();
        nowMillis = System.currentTimeMillis();

        binding.deviceTypeRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Type cards show either an icon image or the package name. The card whose id equals
        // chooseSpu's gets the indicator and the main text colour.
        skuTypeAdapter = new BaseQuickAdapter<SpuDetailBean, BaseViewHolder>(R.layout.adapter_device_type, typeList) {
            private final RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ai_shape_bg_ret_grey_r10);

            @Override
            protected void convert(BaseViewHolder holder, SpuDetailBean typeBean) {
                View llParent = holder.getView(R.id.ll_parent);
                TextView name = holder.getView(R.id.tv_name);
                ImageView ivTab = holder.getView(R.id.iv_tab);
                name.setText(typeBean.getName());
                ImageView ivIndicator = holder.getView(R.id.iv_indicator);

                // With a picture URL the name is hidden. The sort value first sets a local tab
                // image, then Glide loads the URL into the same view with the grey shape as
                // placeholder. Any sort outside 1 to 4 falls back to the vip tab.
                boolean hasIcon = !StrKit.isBlankOrUndefined(typeBean.getPicUrl());
                if (hasIcon) {
                    name.setVisibility(View.GONE);
                    ivTab.setVisibility(View.VISIBLE);
                    switch (typeBean.getSort()) {
                        case 1:
                            // 1:VIP 2:GVIP 3:KVIP 4:XVIP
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
                    Glide.with(getContext())
                            .load(typeBean.getPicUrl())
                            .apply(requestOptions)
                            .into(ivTab);
                } else {
                    name.setVisibility(View.VISIBLE);
                    ivTab.setVisibility(View.GONE);
                    name.setText(typeBean.getName());
                }
                // Selection compares ids, not object references, so a card stays selected after
                // the list is refilled with new objects that have the same id.
                boolean isSelected = chooseSpu != null && chooseSpu.getId() == typeBean.getId();
                if (isSelected) {
                    ivIndicator.setVisibility(View.VISIBLE);

                } else {
                    ivIndicator.setVisibility(View.GONE);
                }
                name.setTextColor(getContext().getColor(isSelected ? R.color.main_color : R.color.black));
                // Tapping a card makes it the chosen package and redraws every card so the
                // indicator moves. It then rebuilds the system list, which also fires a new price
                // request.
                llParent.setOnClickListener(v -> {
                    chooseSpu = typeBean;
                    notifyDataSetChanged();
                    setSpuAndSystemView(chooseSpu);
                });
            }
        };
        binding.deviceTypeRv.setAdapter(skuTypeAdapter);

        binding.systemTypeRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // System chips: one checkbox for each value of the chosen package's property at index 1.
        systemTypeAdapter = new BaseQuickAdapter<SpuDetailBean.PropertiesBean.PropertyValuesBean, BaseViewHolder>(R.layout.adapter_system_type, systemTypeList) {
            @Override
            protected void convert(BaseViewHolder holder, SpuDetailBean.PropertiesBean.PropertyValuesBean sysTypeBean) {
                AppCompatCheckBox compatCheckBox = holder.getView(R.id.adapter_data_cb);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) compatCheckBox.getLayoutParams();
                int itemPosition = getItemPosition(sysTypeBean);
                // Margins are given in dp and converted to pixels. The first chip gets 24 dp on
                // the left and the others 4 dp. The last chip gets 24 dp on the right and the
                // others 0, so a single chip gets 24 dp on both sides.
                layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        itemPosition == 0 ? 24 : 4, getContext().getResources().getDisplayMetrics());
                layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        itemPosition == systemTypeAdapter.getData().size() - 1 ? 24 : 0, getContext().getResources().getDisplayMetrics());
                compatCheckBox.setText(sysTypeBean.getValueName());

                // The checked state is worked out again on each bind by comparing value ids.
                // Without this, a recycled view would keep the checked state of the item it showed
                // before.
                if (sysPropertiesBean != null && sysPropertiesBean.getValueId() == sysTypeBean.getValueId()) {
                    compatCheckBox.setChecked(true);
                } else {
                    compatCheckBox.setChecked(false);
                }

                // A click forces the chip back to checked, so tapping the chosen chip never
                // unchecks it. It then stores the value, requests a new price and rebinds, so the
                // other chips uncheck.
                compatCheckBox.setOnClickListener(v -> {
                    compatCheckBox.setChecked(true);
                    sysPropertiesBean = sysTypeBean;
                    calculatePrice();
                    notifyDataSetChanged();
                });
            }
        };
        binding.systemTypeRv.setAdapter(systemTypeAdapter);

        binding.bugDevicePriceRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Price cards, one for each item of the last price response, showing the SKU name and the
        // pay price.
        priceAdapter = new BaseQuickAdapter<PriceResBean.ItemsBean, BaseViewHolder>(R.layout.adapter_price_item, priceList) {
            private final RequestOptions requestOptions = new RequestOptions();
            private final StrikethroughSpan strikethroughSpan = new StrikethroughSpan();

            @Override
            protected void convert(BaseViewHolder holder, PriceResBean.ItemsBean priceBean) {
                View root = holder.getView(R.id.fl_parent);
                int itemPosition = getItemPosition(priceBean);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) root.getLayoutParams();
                // Same margin scheme as the chips, but with 8 dp between cards.
                layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        itemPosition == 0 ? 24 : 8, getResources().getDisplayMetrics());
                layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        itemPosition == priceAdapter.getData().size() - 1 ? 24 : 0, getResources().getDisplayMetrics());

                View bgLayout = holder.getView(R.id.bg_llyt);
                TextView packageDay = holder.getView(R.id.package_day_tv);
                TextView packagePrice = holder.getView(R.id.package_price_tv);
                TextView packageEach = holder.getView(R.id.package_each_tv);
                ImageView packageIcon = holder.getView(R.id.iv_package_icon);
                TextView marketPrice = holder.getView(R.id.tv_market_price);
                TextView tvPriceDesc = holder.getView(R.id.tv_price_desc);
                TextView tvLabel = holder.getView(R.id.tv_label);
                priceBean.getProperties();
                String day = priceBean.getSkuName();
                packageDay.setText(day);
                // Pay prices are integer cents, so 12345 formats as ￥123.45. When setDecimalStyle
                // returns null, the plain string is shown instead.
                String format = String.format("￥%.2f", (double) priceBean.getPayPrice() / 100);
                SpannableString s = DecimalUtil.setDecimalStyle(format);
                packagePrice.setText(s == null ? format : s);

                bgLayout.setBackgroundResource(R.drawable.ai_shape_ret_blue_r9);
                packageDay.setTextColor(getColor(R.color.black));

                // Tapping a card requests the price again for the current package and system value
                // and rebinds the cards.
                root.setOnClickListener(v -> {
                    calculatePrice();
                    notifyDataSetChanged();
                });
            }
        };
        // This view replaces the card list while priceList has no items, and shows the empty-SKU
        // hint.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null);
        TextView emptyTv = emptyView.findViewById(R.id.empty_tv);
        emptyTv.setText(getString(R.string.tip_empty_sku));
        priceAdapter.setEmptyView(emptyView);
        binding.bugDevicePriceRv.setAdapter(priceAdapter);

        binding.deviceListRv.setLayoutManager(new LinearLayoutManager(this));
        // Device rows list the phones of the first price item, each with its name, remaining time,
        // price and first mark.
        deviceAdapter = new BaseQuickAdapter<PriceResBean.PhoneListBean, BaseViewHolder>(R.layout.item_upgrade_phone_detail, curPhoneList) {
            @Override
            protected void convert(BaseViewHolder holder, PriceResBean.PhoneListBean phoneListBean) {
                View llParent = holder.getView(R.id.ll_parent);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llParent.getLayoutParams();
                // Only the first row gets a 20 dp top margin, which separates the list from the
                // content above it.
                layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        getItemPosition(phoneListBean) == 0 ? 20 : 0, getResources().getDisplayMetrics());
                holder.setText(R.id.device_name_tv, phoneListBean.getPhoneName());
                holder.setText(R.id.device_time_tv, "剩余 " + Util.getRemainTimeShort(getContext(), phoneListBean.getExpireTime(), 0));
                // Each phone's price uses the same cents-to-yuan format, so 990 becomes ￥9.90.
                holder.setText(R.id.tv_price, DecimalUtil.setDecimalStyle(String.format("￥%.2f", (double) phoneListBean.getPayPrice() / 100)));
                TextView tvStatus = holder.getView(R.id.tv_status);
                // Only the first mark is shown. A missing, empty or blank mark makes the label
                // INVISIBLE rather than GONE, so the row keeps its layout.
                String[] marks = phoneListBean.getMarks();
                if (marks == null || marks.length <= 0) {
                    tvStatus.setVisibility(View.INVISIBLE);
                } else {
                    String markStr = marks[0];
                    if (StrKit.isBlankOrUndefined(markStr)) {
                        tvStatus.setVisibility(View.INVISIBLE);
                    } else {
                        tvStatus.setVisibility(View.VISIBLE);
                        tvStatus.setText(markStr);
                    }
                }
            }
        };
        binding.deviceListRv.setAdapter(deviceAdapter);

        // Both branches create the order with the same arguments, including the true flag; the
        // retry in showErrDialog sends false instead. The order covers only
        // canUpgradeDevicesUserPhoneIds and takes its property from the first price item through
        // getPropertyRequestBeans.
        binding.confirmBtn.setOnClickListener(v -> {
            if (!warningNoMore) {
                new WholeFunctionDialog.Builder(this)
                        .setBgResource(R.mipmap.tk1_bg)
                        .setBgColor(getColor(R.color.white))
                        .setIcon(R.mipmap.icon_wxts)
                        .setTitle(R.string.agreement_dialog_title)
                        .setMsg(R.string.cloud_phone_upgrade_warning)
                        .setLeftText(R.string.think_twice)
                        .setRightText(R.string.upgrade_confirmed)
                        .setRightRunnable(new Runnable() {
                            @Override
                            public void run() {
                                viewModel.upgradeOrderCreate(2, chooseSpu.getId(), 1, canUpgradeDevicesUserPhoneIds, "", null, true, getPropertyRequestBeans());
                            }
                        })
                        .setHasCheck(true)
                        .setCheckTip(R.string.not_remind)
                        .setCheckRunnable(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                warningNoMore = isChecked;
                                SharedPreferencesUtil.getInstance(UpgradeDeviceActivity.this).saveBoolean("warningNoMore", warningNoMore);
                            }
                        })
                        .show();
            } else {
                viewModel.upgradeOrderCreate(2, chooseSpu.getId(), 1, canUpgradeDevicesUserPhoneIds, "", null, true, getPropertyRequestBeans());
            }
        });
        // Re-choose only closes this screen, returning to the screen that started it.
        binding.rechooseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shows the rules dialog. It has no buttons and can be dismissed with back or by tapping
        // outside.
        binding.tvCloudPhoneUpgradeDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new WholeFunctionDialog.Builder(UpgradeDeviceActivity.this)
                        .setBgResource(R.mipmap.tk2_bg)
                        .setBgColor(getColor(R.color.white))
                        .setIcon(R.mipmap.icon_yjsj)
                        .setTitle(R.string.cloud_phone_upgrade_rule)
                        .setMsg(R.string.cloud_phone_upgrade_rule_detail)
                        .setNoButton(true)
                        .setNoticeText(R.string.cloud_phone_upgrade_rule_notice)
                        .setCancelable(true)
                        .setCancelOutside(true)
                        .show();
            }
        });
    }

    /**
     * Opens the payment screen for a created order, then closes this one. It needs both a chosen
     * package and a price response; a non-positive trade order id is rejected with a different
     * toast. The upgradable ids go in as "instanceNos" and their count as totalCount, so 3
     * upgradable phones give totalCount 3.
     */
    private void toPayMent(long tradeOrderId, long payOrderId) {
        if (chooseSpu == null || lastSucRes == null) {
            Utils.showToast(getString(R.string.pay_renew_choose_tip));
            return;
        }
        if (tradeOrderId <= 0) {
            Utils.showToast(getString(R.string.pay_renew_choose_tip2));
            return;
        }
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("orderBizType", "RENEWAL");
        intent.putExtra("goodsId", chooseSpu.getId());
        intent.putExtra("goodsSkuName", chooseSpu.getName());
        intent.putExtra("goodsCount", 1);
        intent.putExtra("tradeOrderId", tradeOrderId);
        intent.putExtra("payOrderId", payOrderId);
        intent.putExtra("instanceNos", canUpgradeDevicesUserPhoneIds);
        intent.putExtra("totalCount", canUpgradeDevicesUserPhoneIds.size());
        startActivity(intent);
        finish();
    }

    /**
     * Rebuilds the system list from the chosen package's property at index 1 and selects its first
     * value. It hides the system section when there is no value, then asks for a new price. Every
     * package change resets the system choice this way, so a value taken from the intent is
     * replaced once the first package response arrives.
     */
    private void setSpuAndSystemView(SpuDetailBean chooseType) {
        systemTypeList.clear();
        List<SpuDetailBean.PropertiesBean> properties = chooseType.getProperties();
        // filterPackage already drops packages with fewer than two properties. This check still
        // guards a direct call from a card tap.
        if (properties != null && properties.size() > 1) {
            List<SpuDetailBean.PropertiesBean.PropertyValuesBean> propertyValues = properties.get(1).getPropertyValues();
            systemTypeList.addAll(propertyValues);
        }

        if (!systemTypeList.isEmpty()) {
            sysPropertiesBean = systemTypeList.get(0);
        } else {
            sysPropertiesBean = null;
        }

        if (systemTypeList.isEmpty()) {
            binding.llSystemType.setVisibility(View.GONE);
        } else {
            binding.llSystemType.setVisibility(View.VISIBLE);
        }

        // The adapter is notified before the price call, so the chips show the new default while
        // the price request is in flight.
        systemTypeAdapter.notifyDataSetChanged();
        calculatePrice();
    }

    /**
     * Sends a price request for chooseSpu with every intent phone id. When a system value is
     * chosen, it is added as property id 2; results come back through bugPriceData. chooseSpu must
     * be set before this is called. With no phone ids, it skips the request, shows a count of 0
     * and ￥0.00, and clears lastSucRes so payment cannot start.
     */
    private void calculatePrice() {
        int size = tempList.size();
        if (size > 0) {
            ArrayList<PropertyRequestBean> systemProperties = null;
            if (sysPropertiesBean != null) {
                systemProperties = new ArrayList<>(1);
                PropertyRequestBean propertyRequest = new PropertyRequestBean();
                propertyRequest.setPropertyId(2);
                propertyRequest.setPropertyName("操作系统");
                propertyRequest.setValueId(sysPropertiesBean.getValueId());
                propertyRequest.setValueName(sysPropertiesBean.getValueName());
                systemProperties.add(propertyRequest);
            }
            viewModel.getBugPriceToUpgrade(2, chooseSpu.getId(), 1, tempList, systemProperties);
        } else {
            lastSucRes = null;
            binding.buyTotalCountTv.setText(size + getString(R.string.buy_device_tai));
            binding.totalPriceTv.setText(DecimalUtil.setDecimalStyle("￥0.00"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upgrade_device;
    }

    /**
     * Connects each view model feed to this screen: two package feeds that are handled the same
     * way, their error feeds, the price feed, and order success and error.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A null list, an empty list, or a list that is empty after filterPackage shows the
        // no-device view. Otherwise the first package with at least one SKU becomes chooseSpu,
        // unless one is already chosen. If no package has SKUs, the first one is used; for
        // example, packages A (no SKUs) and B (2 SKUs) select B.
        viewModel.spuDetailLiveData.observe(this, spuDetailBeans -> {
            typeList.clear();
            if (spuDetailBeans == null) {
                showNoDeviceView(null);
                return;
            }
            if (spuDetailBeans.isEmpty()) {
                showNoDeviceView(null);
                return;
            }

            filterPackage(spuDetailBeans);
            if (spuDetailBeans.isEmpty()) {
                showNoDeviceView(null);
                return;
            }
            typeList.addAll(spuDetailBeans);

            ArrayList<Long> phoneIds = new ArrayList<>();
            for (SpuDetailBean spuBean : spuDetailBeans) {
                phoneIds.add(spuBean.getPhoneGradeId());
                List<SpuDetailBean.SkusBean> skus = spuBean.getSkus();
                if (skus != null && skus.size() > 0) {
                    if (chooseSpu == null) {
                        chooseSpu = spuBean;
                    }
                }
            }
            if (chooseSpu == null) {
                chooseSpu = typeList.get(0);
            }
            setSpuAndSystemView(chooseSpu);
            skuTypeAdapter.notifyDataSetChanged();
        });
        // A package request error shows the no-device view with the server message.
        viewModel.spuDetailErrorLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                showNoDeviceView(s);
            }
        });
        // Same handling as the first package feed, including the filtering and the rule for the
        // default choice.
        viewModel.spuDetailBeanData.observe(this, new Observer<ArrayList<SpuDetailBean>>() {
            @Override
            public void onChanged(ArrayList<SpuDetailBean> list) {
                typeList.clear();
                if (list == null) {
                    showNoDeviceView(null);
                    return;
                }
                if (list.isEmpty()) {
                    showNoDeviceView(null);
                    return;
                }

                filterPackage(list);
                if (list.isEmpty()) {
                    showNoDeviceView(null);
                    return;
                }
                typeList.addAll(list);

                ArrayList<Long> phoneIds = new ArrayList<>();
                for (SpuDetailBean spuBean : list) {
                    phoneIds.add(spuBean.getPhoneGradeId());
                    List<SpuDetailBean.SkusBean> skus = spuBean.getSkus();
                    if (skus != null && skus.size() > 0) {
                        if (chooseSpu == null) {
                            chooseSpu = spuBean;
                        }
                    }
                }

                if (chooseSpu == null) {
                    chooseSpu = typeList.get(0);
                }
                setSpuAndSystemView(chooseSpu);
                skuTypeAdapter.notifyDataSetChanged();
            }
        });

        viewModel.spuDetailErrorBeanData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                showNoDeviceView(message);
            }
        });

        // A null response keeps the previous successful one; if there has never been one, only the
        // device list is cleared. The total shows the response's pay price in cents, so 2500 shows
        // as ￥25.00.
        viewModel.bugPriceData.observe(this, priceResBean -> {
            curPhoneList.clear();

            if (priceResBean != null) {
                lastSucRes = priceResBean;
            }
            if (lastSucRes == null) {
                deviceAdapter.notifyDataSetChanged();
                return;
            }
            String format = String.format("￥%.2f", (double) lastSucRes.getPrice().getPayPrice() / 100);
            SpannableString s = DecimalUtil.setDecimalStyle(format);
            binding.totalPriceTv.setText(s);
            List<PriceResBean.ItemsBean> items = lastSucRes.getItems();
            // An empty item list clears the upgradable ids, disables confirm with the grey
            // background and shows a zero count, so no order can be made from this response.
            if (items.isEmpty()) {
                Utils.showToast("数据错误");
                deviceAdapter.notifyDataSetChanged();
                canUpgradeDevicesUserPhoneIds.clear();
                binding.confirmBtn.setEnabled(false);
                binding.confirmBtn.setClickable(false);
                binding.confirmBtn.setBackgroundResource(R.drawable.shape_bg_fff0f0f0_r16);
                binding.buyTotalCountTv.setText(0 + getString(R.string.buy_device_tai));
                return;
            }
            // Only the first item's phones are listed, while every item becomes a price card.
            curPhoneList.addAll(items.get(0).getUserPhoneList());
            priceList.clear();
            priceList.addAll(items);
            deviceAdapter.notifyDataSetChanged();
            priceAdapter.notifyDataSetChanged();

            // Only phones flagged isUpgrade == 1 count. For example, 3 phones flagged 1, 0, 1 give
            // two ids, a count of 2 and an enabled confirm button. If none qualifies, the button
            // is disabled with the grey background.
            canUpgradeDevicesUserPhoneIds.clear();
            for (PriceResBean.PhoneListBean phoneListBean : curPhoneList) {
                if (phoneListBean.getIsUpgrade() == 1) {
                    canUpgradeDevicesUserPhoneIds.add(phoneListBean.getId());
                }
            }
            boolean noData = canUpgradeDevicesUserPhoneIds.isEmpty();
            binding.confirmBtn.setEnabled(!noData);
            binding.confirmBtn.setClickable(!noData);
            binding.confirmBtn.setBackgroundResource(noData ? R.drawable.shape_bg_fff0f0f0_r16 : R.drawable.shape_bg_theme_r16);
            binding.buyTotalCountTv.setText(canUpgradeDevicesUserPhoneIds.size() + getString(R.string.buy_device_tai));
        });

        // With a pay order id of 0 the payment screen is skipped: the dialog posts event 6001,
        // opens the main screen and closes this one. Any other id passes the trade and pay order
        // ids to toPayMent.
        viewModel.createOrderData.observe(this, orderBean -> {
            if (orderBean.getPayOrderId() == 0) {
                oneButtonAlertDialog = OneButtonAlertDialog.showDialog(this, getString(R.string.pay_order_finish), getString(R.string.pay_back_to_main_tip), false, getString(R.string.pay_back_to_main), () -> {
                    EventBus.getDefault().post(new EventMessage<String>(6001, ""));
                    MainApplication.getMainApplication().toMainActivity();
                    finish();
                });
            } else {
                toPayMent(orderBean.getTradeOrderId(), orderBean.getPayOrderId());
            }
        });
        viewModel.createOrderErrData.observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse baseResponse) {
                showErrDialog(baseResponse);
            }
        });
    }

    /**
     * Closes any dialog still shown, re-enables confirm and picks a dialog by server code. Codes
     * 100000 and 112034 close the screen on confirm. Code 1011009008 posts a refresh event before
     * closing. Any other code shows the message with no action.
     */
    private void showErrDialog(BaseResponse baseResponse) {
        if (oneButtonAlertDialog != null) {
            oneButtonAlertDialog.dismissAllowingStateLoss();
        }
        binding.confirmBtn.setEnabled(true);
        int code = baseResponse.getCode();
        getString(R.string.confirm);
        switch (code) {
            case 100000:
                oneButtonAlertDialog = OneButtonAlertDialog.showDialog(this, getString(R.string.buy_order_create_err), baseResponse.getMsg(), true, "", () -> {
                    finish();
                });
                break;
            // Asks again, and on the right button repeats the order call with the flag set to
            // false. The left button does nothing.
            case 1008006005:// 库存不足
                new WholeFunctionDialog.Builder(this)
                        .setTitle(R.string.agreement_dialog_title)
                        .setMsg("当前类型设备库存不足，购买后我们将尽快为您分配。\n是否确认继续购买？\n" + baseResponse.getMsg())
                        .setBgColorResource(R.color.white)
                        .setBgResource(R.mipmap.tk1_bg)
                        .setIcon(R.mipmap.icon_wxts)
                        .setLeftText("稍后再说")
                        .setRightText("确认购买")
                        .setLeftRunnable(new Runnable() {
                            @Override
                            public void run() {

                            }
                        })
                        .setRightRunnable(new Runnable() {
                            @Override
                            public void run() {
                                viewModel.upgradeOrderCreate(2, chooseSpu.getId(), 1, canUpgradeDevicesUserPhoneIds, "", null, false, getPropertyRequestBeans());
                            }
                        })
                        .show();
                break;
            case 1011009008:
                oneButtonAlertDialog = OneButtonAlertDialog.showDialog(this, getString(R.string.tip), baseResponse.getMsg(), true, getString(R.string.ok), () -> {
                    EventBus.getDefault().post(new EventMessage<String>(0, "refresh"));
                    finish();
                });
                break;
            case 112034:// 订单超时
                oneButtonAlertDialog = OneButtonAlertDialog.showDialog(this, getString(R.string.buy_order_timeout), getString(R.string.buy_order_timeout_tip), true, getString(R.string.ok), () -> {
                    finish();
                });
                break;
            default:
                oneButtonAlertDialog = OneButtonAlertDialog.showDialog(this, getString(R.string.tip), baseResponse.getMsg(), true, getString(R.string.ok), null);
                break;
        }
    }

    /**
     * Replaces the package content with the empty panel on a grey background. A null or blank
     * message keeps the panel's current text, so empty lists and server errors both use this view.
     */
    private void showNoDeviceView(String msg) {
        binding.llParent.setBackgroundColor(getColor(R.color.color_FFF0F0F0));
        binding.llPackage.setVisibility(View.GONE);
        binding.flNoPackage.setVisibility(View.VISIBLE);
        if (!StrKit.isBlankOrUndefined(msg)) {
            binding.tvEmptyMessage.setText(msg);
        }
    }

    /**
     * Builds the order's property list from the first property of the first price card, not from
     * sysPropertiesBean, always with property id 2. Reaching this needs a non-empty price list
     * whose first item has at least one property.
     */
    private ArrayList<PropertyRequestBean> getPropertyRequestBeans() {
        List<PriceResBean.PropertiesBean> curPhoneBeanProperties = priceAdapter.getData().get(0).getProperties();
        PriceResBean.PropertiesBean propertiesBean = curPhoneBeanProperties.get(0);
        ArrayList<PropertyRequestBean> systemProperties = new ArrayList<>(1);
        PropertyRequestBean propertyRequest = new PropertyRequestBean();
        propertyRequest.setPropertyId(2);
        propertyRequest.setPropertyName(propertiesBean.getPropertyName());
        propertyRequest.setValueId(propertiesBean.getValueId());
        propertyRequest.setValueName(propertiesBean.getValueName());
        systemProperties.add(propertyRequest);
        return systemProperties;
    }

    /**
     * Removes, in place, every package with fewer than two properties, because the system values
     * are read from the property at index 1. A package with a single property is dropped.
     */
    private void filterPackage(ArrayList<SpuDetailBean> spuDetailBeans) {
        spuDetailBeans.removeIf(spuDetailBean -> spuDetailBean.getProperties().size() < 2);
    }
}
