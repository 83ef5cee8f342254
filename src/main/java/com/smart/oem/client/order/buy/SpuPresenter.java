/*
 * Runs the device-purchase screen as three linked lists: a horizontal row of packages, a
 * three-column grid of system-type options and a horizontal row of priced SKUs. initData builds
 * the adapters and asks the view model for the package list, and initViewObservable sends the view
 * model's results on to setSpuList and to the host. Picking a package rebuilds the other two lists
 * through setPriceView and onDetailResult. Picking a system type recomputes the prices with
 * calculatePrice2, and picking a price passes the SKU to the host. The adapters read the shared
 * chooseSpu, sysPropertiesBean and choosePrice fields to draw their check state, so each change is
 * followed by a notifyDataSetChanged call.
 */
package com.smart.oem.client.order.buy;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.basemodule.base.BaseUILogicPresenter;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.SpuDetailBean;
import com.smart.oem.client.util.DecimalUtil;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class SpuPresenter extends BaseUILogicPresenter<BuyDeviceActivity> {

    /**
     * Package shown as checked in the top row; the package row matches items to it by id, not by
     * reference.
     */
    private SpuDetailBean chooseSpu = null;
    /**
     * Chosen value from the current package's second property; onDetailResult resets it to that
     * property's first value whenever the package changes.
     */
    private SpuDetailBean.PropertiesBean.PropertyValuesBean sysPropertiesBean;
    /**
     * Chosen SKU; it is kept in step with the host through setChoosePrice.
     */
    private SpuDetailBean.SkusBean choosePrice = null;

    /**
     * Placeholder drawable that every Glide load in this class shows while its image loads.
     */
    private RequestOptions requestOptions = new RequestOptions();
    private BaseQuickAdapter<SpuDetailBean, BaseViewHolder> skuTypeAdapter;
    /**
     * Backing list that skuTypeAdapter holds, so it is cleared and refilled in place and then the
     * adapter is notified, never replaced.
     */
    private ArrayList<SpuDetailBean> spuList = new ArrayList<>();

    /**
     * Values of the current package's property at index 1, filled in place for systemTypeAdapter.
     */
    private ArrayList<SpuDetailBean.PropertiesBean.PropertyValuesBean> systemTypeList = new ArrayList<>();
    private BaseQuickAdapter<SpuDetailBean.PropertiesBean.PropertyValuesBean, BaseViewHolder> systemTypeAdapter;

    /**
     * Cache keyed by package id, each value a String-to-SKU map built once by initSpuDetailMap the
     * first time that package is shown.
     */
    private HashMap<Long, HashMap<String, SpuDetailBean.SkusBean>> totalSpuListMap = new HashMap<>();
    /**
     * Map for the current package; calculatePrice2 reads it to find the SKUs to list.
     */
    private HashMap<String, SpuDetailBean.SkusBean> propertyListMap = new HashMap<>();

    /**
     * SKUs for the current package and system type, filled in place by calculatePrice2 and shown
     * by priceAdapter.
     */
    private ArrayList<SpuDetailBean.SkusBean> priceList = new ArrayList<>();
    private BaseQuickAdapter<SpuDetailBean.SkusBean, BaseViewHolder> priceAdapter;

    public SpuPresenter(BuyDeviceActivity host) {
        super(host);
        requestOptions = requestOptions.placeholder(R.drawable.ai_shape_bg_ret_grey_r10);
    }

    /**
     * The adapters must exist before setSpuList runs, because it and onDetailResult notify all
     * three adapters.
     */
    public void initData() {
        //spu
        host.binding.deviceTypeRv.setLayoutManager(new LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false));
        skuTypeAdapter = new BaseQuickAdapter<SpuDetailBean, BaseViewHolder>(R.layout.adapter_device_type, spuList) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, SpuDetailBean bean) {
                View cl_item = baseViewHolder.getView(R.id.ll_parent);
                ImageView iv_tab = baseViewHolder.getView(R.id.iv_tab);
                ImageView iv_tag = baseViewHolder.getView(R.id.iv_indicator);
                TextView tv_name = baseViewHolder.getView(R.id.tv_name);
                if (!StrKit.isBlankOrUndefined(bean.getPicUrl())) {
                    tv_name.setVisibility(View.GONE);
                    iv_tab.setVisibility(View.VISIBLE);
                    // When a picture URL exists, sort values 1 to 4 each pick a local tab image
                    // and any other value falls back to the one used for 1; Glide then loads the
                    // URL into the same view.
                    switch (bean.getSort()) {
                        case 1:
                            iv_tab.setImageResource(R.mipmap.ai_tab_vip);
                            break;
                        case 2:
                            iv_tab.setImageResource(R.mipmap.ai_tab_gvip);
                            break;
                        case 3:
                            iv_tab.setImageResource(R.mipmap.ai_tab_kvip);
                            break;
                        case 4:
                            iv_tab.setImageResource(R.mipmap.ai_tab_xvip);
                            break;
                        default:
                            iv_tab.setImageResource(R.mipmap.ai_tab_vip);
                    }
                    Glide.with(host).load(bean.getPicUrl()).apply(requestOptions).into(iv_tab);
                } else {
                    tv_name.setVisibility(View.VISIBLE);
                    iv_tab.setVisibility(View.GONE);
                    tv_name.setText(bean.getName());
                }

                // Only the package whose id matches chooseSpu shows the indicator and the main
                // text colour.
                boolean isChecked = chooseSpu != null && chooseSpu.getId() == bean.getId();
                if (isChecked) {
                    iv_tag.setVisibility(View.VISIBLE);
                } else {
                    iv_tag.setVisibility(View.GONE);
                }
                tv_name.setTextColor(getContext().getColor(isChecked ? R.color.main_color : R.color.black));
                // Tapping makes this package current, redraws the row, then rebuilds the system
                // types and prices and updates the tip header.
                cl_item.setOnClickListener(v -> {
                    chooseSpu = bean;
                    notifyDataSetChanged();
                    setPriceView(chooseSpu);
                    setUpTip(chooseSpu);
                });
            }
        };

        host.binding.deviceTypeRv.setAdapter(skuTypeAdapter);

        //system type
        host.binding.systemTypeRv.setLayoutManager(new GridLayoutManager(host, 3));
        systemTypeAdapter = new BaseQuickAdapter<SpuDetailBean.PropertiesBean.PropertyValuesBean, BaseViewHolder>(R.layout.adapter_system_type, systemTypeList) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, SpuDetailBean.PropertiesBean.PropertyValuesBean propertiesBean) {
                AppCompatCheckBox item = baseViewHolder.getView(R.id.adapter_data_cb);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item.getLayoutParams();
                int indexOf = getItemPosition(propertiesBean);
                // The grid has three columns, so positions 0 to 2 form the first row with no top
                // margin; position 3 begins the second row and, like every later item, gets 8dp.
                if (indexOf > 2) {
                    layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getContext().getResources().getDisplayMetrics());
                } else {
                    layoutParams.topMargin = 0;
                }
                item.setText(propertiesBean.getValueName());
                // Boxes are matched to the chosen value by valueId, so redrawing the grid unchecks
                // the one chosen before.
                if (sysPropertiesBean != null && sysPropertiesBean.getValueId() == propertiesBean.getValueId()) {
                    item.setChecked(true);
                } else {
                    item.setChecked(false);
                }

                // The tap checks the box at once, then redraws the grid so only this value stays
                // checked.
                item.setOnClickListener(v -> {
                    item.setChecked(true);
                    sysPropertiesBean = propertiesBean;
                    systemTypeAdapter.notifyDataSetChanged();

                    priceList.clear();
                    // Needs chooseSpu with at least one property; the grid only has items when
                    // onDetailResult found two or more properties, so index 0 exists here.
                    host.viewModel.calculatePrice2(propertyListMap, chooseSpu.getProperties().get(0), sysPropertiesBean, priceList);

                    // The first computed SKU becomes the choice; an empty result clears the choice
                    // so the host shows no price.
                    if (priceList.size() > 0) {
                        choosePrice = priceList.get(0);
                    } else {
                        choosePrice = null;
                    }
                    setChoosePrice(choosePrice);
                    host.calculatePrice();
                    priceAdapter.notifyDataSetChanged();
                });
            }
        };
        host.binding.systemTypeRv.setAdapter(systemTypeAdapter);

        //price
        host.binding.bugDevicePriceRv.setLayoutManager(new LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false));
        priceAdapter = new BaseQuickAdapter<SpuDetailBean.SkusBean, BaseViewHolder>(R.layout.adapter_price_item, priceList) {

            // One span object shared by every row of this adapter; each row's new string has it
            // set again.
            private final StrikethroughSpan strikethroughSpan = new StrikethroughSpan();

            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, SpuDetailBean.SkusBean goods) {
                View checkView = baseViewHolder.getView(R.id.fl_parent);
                int indexOf = getItemPosition(goods);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) checkView.getLayoutParams();
                // Outer cards get 24dp so the row has even edge padding; for three items, index 0
                // gets 24 left and 0 right, index 1 gets 8 and 0, and index 2 gets 8 and 24, while
                // a single item gets 24 on both sides.
                int leftMarginDp = indexOf == 0 ? 24 : 8;
                params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMarginDp, host.getResources().getDisplayMetrics());
                // Reads priceAdapter, the field assigned once this constructor returns, which is
                // set before any row is bound.
                int rightMarginDp = indexOf == priceAdapter.getData().size() - 1 ? 24 : 0;
                params.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightMarginDp, host.getResources().getDisplayMetrics());

                View checkAble = baseViewHolder.getView(R.id.bg_llyt);
                TextView packageDay = baseViewHolder.getView(R.id.package_day_tv);
                TextView packagePrice = baseViewHolder.getView(R.id.package_price_tv);
                TextView packageEach = baseViewHolder.getView(R.id.package_each_tv);
                ImageView iv_package = baseViewHolder.getView(R.id.iv_package_icon);
                // Adds the strike-through flag to the paint of packageEach, keeping its other
                // paint flags.
                packageEach.getPaint().setFlags(packageEach.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                TextView marketPrice = baseViewHolder.getView(R.id.tv_market_price);
                TextView labelPrice = baseViewHolder.getView(R.id.tv_price_desc);
                TextView labelTag = baseViewHolder.getView(R.id.tv_label);

                List<SpuDetailBean.SkusBean.PropertiesBean> properties = goods.getProperties();
                // Title is the first property value of the SKU, or empty when it has no
                // properties.
                String priceTitle = properties != null && properties.size() > 0 ? properties.get(0).getValueName() : "";
                packageDay.setText(priceTitle);
                // Stored price is divided by 100 and shown with two decimals, so 1990 shows as
                // ￥19.90.
                String priceNum = String.format("￥%.2f", goods.getPrice() / 100.0);
                SpannableString textSpan = DecimalUtil.setDecimalStyle(priceNum);
                // Falls back to the plain string when setDecimalStyle returns null.
                packagePrice.setText(textSpan != null ? textSpan : priceNum);

                if (TextUtils.isEmpty(goods.getPicUrl())) {
                    iv_package.setVisibility(View.GONE);
                } else {
                    iv_package.setVisibility(View.VISIBLE);
                    Glide.with(host).load(goods.getPicUrl()).apply(requestOptions).into(iv_package);
                }
                packageEach.setText(goods.getPriceDesc());

                boolean isChecked = choosePrice != null && goods.getId() == choosePrice.getId();
                if (isChecked) {
                    checkAble.setBackgroundResource(R.drawable.ai_shape_ret_blue_r9);
                    packageDay.setTextColor(host.getResources().getColor(R.color.black));
                } else {
                    checkAble.setBackgroundResource(R.drawable.shape_bg_ret_white_r10);
                    packageDay.setTextColor(host.getResources().getColor(R.color.color_383838));
                }

                // Market price shows, struck through, only when it exceeds the selling price;
                // market 2990 with price 1990 shows ¥29.90, and equal prices hide it.
                if (goods.getMarketPrice() > goods.getPrice()) {
                    marketPrice.setVisibility(View.VISIBLE);
                    String textPaint = String.format(Locale.getDefault(), "¥%.2f", goods.getMarketPrice() / 100f);
                    SpannableString spannableString = new SpannableString(textPaint);
                    spannableString.setSpan(strikethroughSpan, 0, textPaint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    marketPrice.setText(spannableString);
                } else {
                    marketPrice.setVisibility(View.GONE);
                }

                if (StrKit.isBlankOrUndefined(goods.getBadge())) {
                    labelTag.setVisibility(View.GONE);
                } else {
                    labelTag.setVisibility(View.VISIBLE);
                    labelTag.setText(goods.getBadge());
                }

                labelPrice.setText(goods.getPriceDesc());
                // Tapping selects this SKU, lets the host reset its total and recompute, then
                // redraws so only this card looks checked.
                checkView.setOnClickListener(v -> {
                    setChoosePrice(goods);
                    host.resetTotal();
                    host.calculatePrice();
                    notifyDataSetChanged();
                });
            }
        };

        // Shown by the price list in place of cards whenever priceList is empty.
        View emptyView = LayoutInflater.from(host).inflate(R.layout.layout_empty_view, null);
        ((TextView) emptyView.findViewById(R.id.empty_tv)).setText(host.getString(R.string.tip_empty_sku));
        priceAdapter.setEmptyView(emptyView);
        host.binding.bugDevicePriceRv.setAdapter(priceAdapter);

        // Sole request parameter; the result arrives through spuDetailBeanBeanData.
        HashMap<String, Object> map = new HashMap<>(1);
        map.put("bizType", 0);
        host.viewModel.getProductSpuList(map);
    }

    /**
     * Must be called for any package data to reach this presenter: list results go to setSpuList
     * and price results go to host.setLatPrice.
     */
    public void initViewObservable() {
        host.viewModel.spuDetailBeanBeanData.observe(host, data -> setSpuList(data));
        host.viewModel.bugPriceData.observe(host, data -> host.setLatPrice(data));
    }

    public void setSpuList(ArrayList<SpuDetailBean> data) {
        spuList.clear();
        // On null data the list stays cleared and the toast is the only response.
        if (data == null) {
            Utils.showToast("获取套餐数据异常");
            return;
        }

        // An empty list swaps the package section for the empty layout and chooses nothing.
        if (data.size() == 0) {
            host.binding.llSpu.setVisibility(View.GONE);
            host.binding.llSpuEmpty.setVisibility(View.VISIBLE);
            return;
        } else {
            host.binding.llSpu.setVisibility(View.VISIBLE);
            host.binding.llSpuEmpty.setVisibility(View.GONE);
        }

        spuList.addAll(data);

        // The first package that has at least one SKU becomes current.
        for (SpuDetailBean spu : data) {
            List<SpuDetailBean.SkusBean> skus = spu.getSkus();
            if (skus != null && skus.size() > 0) {
                chooseSpu = spu;
                break;
            }
        }

        // If no package has SKUs and none was chosen before, the first package is used so later
        // calls get a non-null package.
        if (chooseSpu == null) {
            chooseSpu = spuList.get(0);
        }

        // Rebuilds system types and prices before the row is redrawn and the header filled.
        setPriceView(chooseSpu);
        skuTypeAdapter.notifyDataSetChanged();
        setUpTip(chooseSpu);
    }

    /**
     * Fills the header with the package's name and introduction and picks backgrounds by sort:
     * values 1 to 4 each have their own set, and any other value uses the set for 1.
     */
    private void setUpTip(SpuDetailBean chooseSpu) {
        host.binding.tvTipName.setText(chooseSpu.getName());
        host.binding.bugDeviceTipTv.setText(chooseSpu.getIntroduction());
        switch (chooseSpu.getSort()) {
            case 1:
                host.binding.llContainer.setBackgroundResource(R.mipmap.ai_bg_vip);
                host.binding.ivTipBg.setBackgroundResource(R.mipmap.ai_tip_bg_vip);
                host.binding.ivTipIcon.setImageResource(R.mipmap.ai_tip_icon_vip);
                break;
            case 2:
                host.binding.llContainer.setBackgroundResource(R.mipmap.ai_bg_gvip);
                host.binding.ivTipBg.setBackgroundResource(R.mipmap.ai_tip_bg_gvip);
                host.binding.ivTipIcon.setImageResource(R.mipmap.ai_tip_icon_gvip);
                break;
            case 3:
                host.binding.llContainer.setBackgroundResource(R.mipmap.ai_bg_kvip);
                host.binding.ivTipBg.setBackgroundResource(R.mipmap.ai_tip_bg_kvip);
                host.binding.ivTipIcon.setImageResource(R.mipmap.ai_tip_icon_kvip);
                break;
            case 4:
                host.binding.llContainer.setBackgroundResource(R.mipmap.ai_bg_xvip);
                host.binding.ivTipBg.setBackgroundResource(R.mipmap.ai_tip_bg_xvip);
                host.binding.ivTipIcon.setImageResource(R.mipmap.ai_tip_icon_xvip);
                break;
            default:
                host.binding.llContainer.setBackgroundResource(R.mipmap.ai_bg_vip);
                host.binding.ivTipBg.setBackgroundResource(R.mipmap.ai_tip_bg_vip);
                host.binding.ivTipIcon.setImageResource(R.mipmap.ai_tip_icon_vip);
        }
        // The tip icon stays visible only when the package has a picture URL, which then replaces
        // the local icon.
        if (!StrKit.isBlankOrUndefined(chooseSpu.getPicUrl())) {
            host.binding.ivTipIcon.setVisibility(View.VISIBLE);
            Glide.with(host).load(chooseSpu.getPicUrl()).apply(requestOptions).into(host.binding.ivTipIcon);
        } else {
            host.binding.ivTipIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the chosen SKU first so the host drops the old package's SKU before the lists are
     * rebuilt.
     */
    private void setPriceView(SpuDetailBean chooseType) {
        if (chooseType == null) return;
        setChoosePrice(null);
        host.binding.bugDeviceTipTv.setText(chooseType.getIntroduction());
        priceList.clear();
        onDetailResult(chooseType);
    }

    /**
     * Rebuilds the system-type and price lists for one package, using property 1 for the system
     * types and property 0 with the chosen system value for the prices.
     */
    private void onDetailResult(SpuDetailBean data) {
        if (data != null) {
            priceList.clear();
            systemTypeList.clear();
            // Cleared so the first value of the new list is always picked by default below.
            sysPropertiesBean = null;
            List<SpuDetailBean.PropertiesBean> typeList = data.getProperties();
            if (typeList != null && typeList.size() > 1) {
                List<SpuDetailBean.PropertiesBean.PropertyValuesBean> propertyValues = typeList.get(1).getPropertyValues();
                systemTypeList.addAll(propertyValues);
            }

            if (sysPropertiesBean == null && systemTypeList.size() > 0) {
                sysPropertiesBean = systemTypeList.get(0);
            }

            // Reuses the cached map for this package id, or builds and stores one on first visit.
            HashMap<String, SpuDetailBean.SkusBean> childMap = totalSpuListMap.get(data.getId());
            if (childMap == null) {
                childMap = new HashMap<>();
                host.viewModel.initSpuDetailMap(data, childMap);
                totalSpuListMap.put(data.getId(), childMap);
                propertyListMap = childMap;
            } else {
                propertyListMap = childMap;
            }

            // Prices are computed only when the package has at least one property; otherwise
            // priceList stays empty.
            if (typeList != null && typeList.size() > 0) {
                host.viewModel.calculatePrice2(propertyListMap, typeList.get(0), sysPropertiesBean, priceList);
            }

            // The host's total is reset only when there is a SKU to select; with none, the choice
            // stays null from setPriceView.
            if (priceList.size() > 0) {
                host.resetTotal();
                setChoosePrice(priceList.get(0));
            }
        } else {
            setChoosePrice(null);
            sysPropertiesBean = null;
        }

        // The host recomputes and the grid is redrawn on both paths, and the system-type section
        // is hidden when the package has no values.
        host.calculatePrice();
        systemTypeAdapter.notifyDataSetChanged();
        if (systemTypeList == null || systemTypeList.size() == 0) {
            host.binding.llSystemType.setVisibility(View.GONE);
        } else {
            host.binding.llSystemType.setVisibility(View.VISIBLE);
        }
        priceAdapter.notifyDataSetChanged();
    }

    public SpuDetailBean.SkusBean getChoosePrice() {
        return choosePrice;
    }

    /**
     * Every change of the chosen SKU passes through here so the host's copy never differs from
     * this field.
     */
    public void setChoosePrice(SpuDetailBean.SkusBean choosePrice) {
        this.choosePrice = choosePrice;
        host.setChoosePrice(choosePrice);
    }

    public SpuDetailBean.PropertiesBean.PropertyValuesBean getSysPropertiesBean() {
        return sysPropertiesBean;
    }

    public SpuDetailBean getChooseSpu() {
        return chooseSpu;
    }
}
