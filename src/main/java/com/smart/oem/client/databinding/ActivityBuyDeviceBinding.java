/*
 * Exposes the views of the activity_buy_device layout as final, non-null fields, along with the
 * binding of its included title bar, so screen code can reach them without looking them up.
 * Instances come only from the static inflate and bind methods. Each of these passes
 * R.layout.activity_buy_device to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * ActivityBuyDeviceBindingImpl is the subclass that fills the constructor arguments from the
 * inflated tree. No bindable variable is declared, so the fields only give access to views and
 * nothing here writes data into them.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.R;

/**
 * The constructor is protected and the class is abstract, so the object that inflate or bind
 * returns is a subclass such as ActivityBuyDeviceBindingImpl, which works out each field's view.
 */
public abstract class ActivityBuyDeviceBinding extends ViewDataBinding {
  @NonNull
  public final WSTextView bugDeviceAddTv;

  @NonNull
  public final RecyclerView bugDevicePriceRv;

  @NonNull
  public final TextView bugDeviceTipTv;

  /**
   * buyCountEv and buyDetailCountEv are the only EditText fields, so their content comes back as
   * editable text rather than a number.
   */
  @NonNull
  public final EditText buyCountEv;

  @NonNull
  public final EditText buyDetailCountEv;

  @NonNull
  public final WSTextView buyTotalCountTv;

  @NonNull
  public final ConstraintLayout clTipBg;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final RecyclerView deviceTypeRv;

  @NonNull
  public final FrameLayout flPriceDetail;

  @NonNull
  public final ImageView ivTipBg;

  @NonNull
  public final ImageView ivTipIcon;

  /**
   * Holds a nested binding rather than a view. The Impl takes it from slot 4 and registers it as a
   * contained binding, so rebinds and the lifecycle owner set on this binding also reach the
   * title.
   */
  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llDetailParent;

  @NonNull
  public final LinearLayout llDiscountDetail;

  @NonNull
  public final LinearLayout llPromotion;

  @NonNull
  public final LinearLayout llSpu;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View llSpuEmpty;

  @NonNull
  public final LinearLayout llSystemType;

  @NonNull
  public final RecyclerView rvPayWay;

  @NonNull
  public final RecyclerView systemTypeRv;

  @NonNull
  public final TextView totalPriceTv;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDetailAdd;

  @NonNull
  public final TextView tvDetailClose;

  @NonNull
  public final TextView tvDetailConfirm;

  @NonNull
  public final TextView tvDetailDiscountPrice;

  @NonNull
  public final TextView tvDetailMinus;

  @NonNull
  public final TextView tvDetailOpen;

  @NonNull
  public final WSTextView tvDetailTotalPrice;

  @NonNull
  public final TextView tvDetailTotalPrice2;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final WSTextView tvDiscountTotalPrice;

  @NonNull
  public final TextView tvMinus;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final TextView tvPromotionName;

  @NonNull
  public final TextView tvPromotionPrice;

  @NonNull
  public final TextView tvTipName;

  @NonNull
  public final TextView tvTitleCount;

  @NonNull
  public final WSTextView tvTotalCount;

  @NonNull
  public final WSTextView tvTotalPrice;

  /**
   * Only stores views that the subclass has already located. Many neighbouring parameters share a
   * type, such as the long run of TextView arguments, so a change in order would still compile but
   * would put the wrong view in a field. _localFieldCount sizes the table of observed fields; the
   * Impl passes 1.
   */
  protected ActivityBuyDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WSTextView bugDeviceAddTv, RecyclerView bugDevicePriceRv, TextView bugDeviceTipTv,
      EditText buyCountEv, EditText buyDetailCountEv, WSTextView buyTotalCountTv,
      ConstraintLayout clTipBg, TextView confirmBtn, RecyclerView deviceTypeRv,
      FrameLayout flPriceDetail, ImageView ivTipBg, ImageView ivTipIcon,
      LayoutTitleNoStatusBarBinding layoutTitle, LinearLayout llContainer, LinearLayout llDetail,
      LinearLayout llDetailParent, LinearLayout llDiscountDetail, LinearLayout llPromotion,
      LinearLayout llSpu, View llSpuEmpty, LinearLayout llSystemType, RecyclerView rvPayWay,
      RecyclerView systemTypeRv, TextView totalPriceTv, TextView tvAdd, TextView tvDetailAdd,
      TextView tvDetailClose, TextView tvDetailConfirm, TextView tvDetailDiscountPrice,
      TextView tvDetailMinus, TextView tvDetailOpen, WSTextView tvDetailTotalPrice,
      TextView tvDetailTotalPrice2, TextView tvDiscountPrice, WSTextView tvDiscountTotalPrice,
      TextView tvMinus, TextView tvPackageName, TextView tvPackagePrice, TextView tvPromotionName,
      TextView tvPromotionPrice, TextView tvTipName, TextView tvTitleCount, WSTextView tvTotalCount,
      WSTextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bugDeviceAddTv = bugDeviceAddTv;
    this.bugDevicePriceRv = bugDevicePriceRv;
    this.bugDeviceTipTv = bugDeviceTipTv;
    this.buyCountEv = buyCountEv;
    this.buyDetailCountEv = buyDetailCountEv;
    this.buyTotalCountTv = buyTotalCountTv;
    this.clTipBg = clTipBg;
    this.confirmBtn = confirmBtn;
    this.deviceTypeRv = deviceTypeRv;
    this.flPriceDetail = flPriceDetail;
    this.ivTipBg = ivTipBg;
    this.ivTipIcon = ivTipIcon;
    this.layoutTitle = layoutTitle;
    this.llContainer = llContainer;
    this.llDetail = llDetail;
    this.llDetailParent = llDetailParent;
    this.llDiscountDetail = llDiscountDetail;
    this.llPromotion = llPromotion;
    this.llSpu = llSpu;
    this.llSpuEmpty = llSpuEmpty;
    this.llSystemType = llSystemType;
    this.rvPayWay = rvPayWay;
    this.systemTypeRv = systemTypeRv;
    this.totalPriceTv = totalPriceTv;
    this.tvAdd = tvAdd;
    this.tvDetailAdd = tvDetailAdd;
    this.tvDetailClose = tvDetailClose;
    this.tvDetailConfirm = tvDetailConfirm;
    this.tvDetailDiscountPrice = tvDetailDiscountPrice;
    this.tvDetailMinus = tvDetailMinus;
    this.tvDetailOpen = tvDetailOpen;
    this.tvDetailTotalPrice = tvDetailTotalPrice;
    this.tvDetailTotalPrice2 = tvDetailTotalPrice2;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvDiscountTotalPrice = tvDiscountTotalPrice;
    this.tvMinus = tvMinus;
    this.tvPackageName = tvPackageName;
    this.tvPackagePrice = tvPackagePrice;
    this.tvPromotionName = tvPromotionName;
    this.tvPromotionPrice = tvPromotionPrice;
    this.tvTipName = tvTipName;
    this.tvTitleCount = tvTitleCount;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated tree is added to root;
   * otherwise root only supplies layout params for the top view.
   */
  @NonNull
  public static ActivityBuyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every other inflate overload ends here. The layout id tells inflateInternal which layout to
   * inflate, and the type argument fixes the type of the binding it returns.
   */
  @Deprecated
  @NonNull
  public static ActivityBuyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyDeviceBinding>inflateInternal(inflater, R.layout.activity_buy_device, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent by going through the two-argument overload, which passes a null root
   * and false.
   */
  @NonNull
  public static ActivityBuyDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBuyDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyDeviceBinding>inflateInternal(inflater, R.layout.activity_buy_device, null, false, component);
  }

  /**
   * For a view tree that already exists: the default component is handed to the two-argument form,
   * which asks ViewDataBinding.bind for the activity_buy_device binding of view and casts the
   * result.
   */
  public static ActivityBuyDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBuyDeviceBinding)bind(component, view, R.layout.activity_buy_device);
  }
}
