/*
 * Holds typed references to the views of layout activity_renew_single_device so screen code can
 * reach them through fields instead of looking each view up by id. Each public final field is set
 * once by the constructor from arguments the concrete subclass passes in. The included title
 * layout is held as its own binding object rather than as a view. The static inflate and bind
 * overloads fill in DataBindingUtil's default component when none is given, then call
 * ViewDataBinding.inflateInternal or bind with this layout id. The abstract setViewModel lets the
 * subclass react when an OrderViewModule is attached; getViewModel reads back what was stored.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.R;
import com.smart.oem.client.order.OrderViewModule;

/**
 * Callers get an instance only through inflate or bind; the constructor is protected, so only a
 * subclass can build one.
 */
public abstract class ActivityRenewSingleDeviceBinding extends ViewDataBinding {
  @NonNull
  public final WSTextView bugDeviceAddTv;

  @NonNull
  public final RecyclerView bugDevicePriceRv;

  @NonNull
  public final EditText buyCountEv;

  @NonNull
  public final EditText buyDetailCountEv;

  @NonNull
  public final WSTextView buyTotalCountTv;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final LinearLayout deviceDetailLlyt;

  @NonNull
  public final FrameLayout flPriceDetail;

  /**
   * This is a nested binding, not a View; the title's own views are reached through its fields.
   */
  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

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
   * Declared as a plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View llSpuEmpty;

  @NonNull
  public final LinearLayout llSystemVersion;

  @NonNull
  public final TextView renewDeviceNameTv;

  @NonNull
  public final WSTextView renewDeviceTypeTv;

  @NonNull
  public final LinearLayout renewSingleDeviceLlyt;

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
  public final TextView tvProduct;

  @NonNull
  public final TextView tvPromotionName;

  @NonNull
  public final TextView tvPromotionPrice;

  @NonNull
  public final TextView tvTitleCount;

  @NonNull
  public final WSTextView tvTotalCount;

  @NonNull
  public final WSTextView tvTotalPrice;

  @Bindable
  protected OrderViewModule mViewModel;

  /**
   * The subclass passes the views positionally, so a swap between two parameters of the same type
   * would still compile but wire the wrong view to a field. _localFieldCount is the number of
   * observable slots the base class tracks; the subclass passes 3.
   */
  protected ActivityRenewSingleDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WSTextView bugDeviceAddTv, RecyclerView bugDevicePriceRv,
      EditText buyCountEv, EditText buyDetailCountEv, WSTextView buyTotalCountTv,
      TextView confirmBtn, LinearLayout deviceDetailLlyt, FrameLayout flPriceDetail,
      LayoutTitleNoStatusBarBinding layoutTitle, LinearLayout llDetail,
      LinearLayout llDetailParent, LinearLayout llDiscountDetail, LinearLayout llPromotion,
      LinearLayout llSpu, View llSpuEmpty, LinearLayout llSystemVersion, TextView renewDeviceNameTv,
      WSTextView renewDeviceTypeTv, LinearLayout renewSingleDeviceLlyt, TextView totalPriceTv,
      TextView tvAdd, TextView tvDetailAdd, TextView tvDetailClose, TextView tvDetailConfirm,
      TextView tvDetailDiscountPrice, TextView tvDetailMinus, TextView tvDetailOpen,
      WSTextView tvDetailTotalPrice, TextView tvDetailTotalPrice2, TextView tvDiscountPrice,
      WSTextView tvDiscountTotalPrice, TextView tvMinus, TextView tvPackageName,
      TextView tvPackagePrice, TextView tvProduct, TextView tvPromotionName,
      TextView tvPromotionPrice, TextView tvTitleCount, WSTextView tvTotalCount,
      WSTextView tvTotalPrice) {
    // The base class must receive the component and root before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bugDeviceAddTv = bugDeviceAddTv;
    this.bugDevicePriceRv = bugDevicePriceRv;
    this.buyCountEv = buyCountEv;
    this.buyDetailCountEv = buyDetailCountEv;
    this.buyTotalCountTv = buyTotalCountTv;
    this.confirmBtn = confirmBtn;
    this.deviceDetailLlyt = deviceDetailLlyt;
    this.flPriceDetail = flPriceDetail;
    this.layoutTitle = layoutTitle;
    this.llDetail = llDetail;
    this.llDetailParent = llDetailParent;
    this.llDiscountDetail = llDiscountDetail;
    this.llPromotion = llPromotion;
    this.llSpu = llSpu;
    this.llSpuEmpty = llSpuEmpty;
    this.llSystemVersion = llSystemVersion;
    this.renewDeviceNameTv = renewDeviceNameTv;
    this.renewDeviceTypeTv = renewDeviceTypeTv;
    this.renewSingleDeviceLlyt = renewSingleDeviceLlyt;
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
    this.tvProduct = tvProduct;
    this.tvPromotionName = tvPromotionName;
    this.tvPromotionPrice = tvPromotionPrice;
    this.tvTitleCount = tvTitleCount;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * The concrete class stores the value in mViewModel, marks the binding dirty and schedules a
   * rebind; passing null is allowed and clears the bound text.
   */
  public abstract void setViewModel(@Nullable OrderViewModule viewModel);

  @Nullable
  public OrderViewModule getViewModel() {
    // Returns whatever setViewModel last stored, so it is null before the first call or after
    // setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static ActivityRenewSingleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the view is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRenewSingleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, LayoutInflater uses it for the new root's layout params even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_renew_single_device, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRenewSingleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_renew_single_device and builds the binding for
    // it; the type argument fixes the return type without a cast at the caller.
    return ViewDataBinding.<ActivityRenewSingleDeviceBinding>inflateInternal(inflater, R.layout.activity_renew_single_device, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_renew_single_device, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityRenewSingleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the inflated view has no parent and gets no layout params from
    // one.
    return ViewDataBinding.<ActivityRenewSingleDeviceBinding>inflateInternal(inflater, R.layout.activity_renew_single_device, null, false, component);
  }

  @NonNull
  public static ActivityRenewSingleDeviceBinding bind(@NonNull View view) {
    // Binds a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityRenewSingleDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_renew_single_device, because the layout id
    // passed here picks the binding class.
    return (ActivityRenewSingleDeviceBinding)bind(component, view, R.layout.activity_renew_single_device);
  }
}
