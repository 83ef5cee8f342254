/*
 * Declares typed references to the views of the activity_renew_device layout and the static entry
 * points that build a binding for it. Each public final field holds one view from the layout,
 * except layoutTitle, which holds the binding of the included title layout. The protected
 * constructor takes all of them at once and stores them unchanged, so a subclass must look the
 * views up before calling it. The inflate overloads create the view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a tree that is already inflated;
 * both are keyed by R.layout.activity_renew_device. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.R;

public abstract class ActivityRenewDeviceBinding extends ViewDataBinding {
  /**
   * Every field is final and set only in the constructor, so each one refers to the same view for
   * the life of the binding.
   */
  @NonNull
  public final AppCompatCheckBox activityChooseAllCb;

  @NonNull
  public final WSTextView bugDeviceAddTv;

  @NonNull
  public final RecyclerView bugDevicePriceRv;

  @NonNull
  public final TextView bugDeviceTipTv;

  @NonNull
  public final EditText buyCountEv;

  @NonNull
  public final EditText buyDetailCountEv;

  @NonNull
  public final WSTextView buyTotalCountTv;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final RecyclerView deviceListRv;

  @NonNull
  public final RecyclerView deviceTypeRv;

  @NonNull
  public final FrameLayout flPriceDetail;

  /**
   * Holds a nested binding object rather than a view; the views of the included title layout are
   * reached through its own fields.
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
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View llSpuEmpty;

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

  @NonNull
  public final View vSystemSplitter;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The remaining
   * arguments follow the field order and are each stored exactly as given, with no null check.
   */
  protected ActivityRenewDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox activityChooseAllCb, WSTextView bugDeviceAddTv,
      RecyclerView bugDevicePriceRv, TextView bugDeviceTipTv, EditText buyCountEv,
      EditText buyDetailCountEv, WSTextView buyTotalCountTv, TextView confirmBtn,
      RecyclerView deviceListRv, RecyclerView deviceTypeRv, FrameLayout flPriceDetail,
      LayoutTitleNoStatusBarBinding layoutTitle, LinearLayout llDetail,
      LinearLayout llDetailParent, LinearLayout llDiscountDetail, LinearLayout llPromotion,
      LinearLayout llSpu, View llSpuEmpty, RecyclerView systemTypeRv, TextView totalPriceTv,
      TextView tvAdd, TextView tvDetailAdd, TextView tvDetailClose, TextView tvDetailConfirm,
      TextView tvDetailDiscountPrice, TextView tvDetailMinus, TextView tvDetailOpen,
      WSTextView tvDetailTotalPrice, TextView tvDetailTotalPrice2, TextView tvDiscountPrice,
      WSTextView tvDiscountTotalPrice, TextView tvMinus, TextView tvPackageName,
      TextView tvPackagePrice, TextView tvPromotionName, TextView tvPromotionPrice,
      TextView tvTipName, TextView tvTitleCount, WSTextView tvTotalCount, WSTextView tvTotalPrice,
      View vSystemSplitter) {
    // The base constructor has to run first; each final field below is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityChooseAllCb = activityChooseAllCb;
    this.bugDeviceAddTv = bugDeviceAddTv;
    this.bugDevicePriceRv = bugDevicePriceRv;
    this.bugDeviceTipTv = bugDeviceTipTv;
    this.buyCountEv = buyCountEv;
    this.buyDetailCountEv = buyDetailCountEv;
    this.buyTotalCountTv = buyTotalCountTv;
    this.confirmBtn = confirmBtn;
    this.deviceListRv = deviceListRv;
    this.deviceTypeRv = deviceTypeRv;
    this.flPriceDetail = flPriceDetail;
    this.layoutTitle = layoutTitle;
    this.llDetail = llDetail;
    this.llDetailParent = llDetailParent;
    this.llDiscountDetail = llDiscountDetail;
    this.llPromotion = llPromotion;
    this.llSpu = llSpu;
    this.llSpuEmpty = llSpuEmpty;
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
    this.vSystemSplitter = vSystemSplitter;
  }

  @NonNull
  public static ActivityRenewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged. When attachToRoot is true the inflated tree
    // is added to root; when it is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRenewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the static return type. The instance is chosen by the layout
    // id, so R.layout.activity_renew_device must stay the layout these fields describe.
    return ViewDataBinding.<ActivityRenewDeviceBinding>inflateInternal(inflater, R.layout.activity_renew_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRenewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the view is created detached and without parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRenewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null and attachToRoot is false, the caller adds getRoot() to a parent if one
    // is needed.
    return ViewDataBinding.<ActivityRenewDeviceBinding>inflateInternal(inflater, R.layout.activity_renew_device, null, false, component);
  }

  @NonNull
  public static ActivityRenewDeviceBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRenewDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here selects the binding that is built, and the cast assumes the view
    // belongs to activity_renew_device.
    return (ActivityRenewDeviceBinding)bind(component, view, R.layout.activity_renew_device);
  }
}
