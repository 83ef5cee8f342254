/*
 * Declares the typed holder for the adapter_phone_item layout. It exposes twenty view references
 * as public final fields and offers static factories that either inflate the layout or attach to a
 * view that already exists. Subclasses supply the views, already cast, through the protected
 * constructor in the same order as the fields. Each inflate and bind overload without a component
 * argument fills in DataBindingUtil's default component and delegates to the deprecated overload
 * that takes one. Every path therefore ends in inflateInternal or the base class bind with
 * R.layout.adapter_phone_item.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;

public abstract class AdapterPhoneItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout adapterAdd;

  @NonNull
  public final TextView adapterAddTip;

  @NonNull
  public final TextView adapterAuthorTapTv;

  @NonNull
  public final ImageView adapterDeviceRenewIv;

  @NonNull
  public final TextView adapterFreeDeviceTapTv;

  @NonNull
  public final ImageView adapterGradeIv;

  @NonNull
  public final ImageView adapterImg;

  @NonNull
  public final TextView adapterLoginTv;

  @NonNull
  public final ImageView adapterManageTv;

  @NonNull
  public final TextView adapterModifyNameTv;

  @NonNull
  public final CardView adapterPlane;

  @NonNull
  public final TextView adapterRegisterTv;

  @NonNull
  public final TextView adapterTimeLeftTv;

  @NonNull
  public final ImageView addDeviceIv;

  @NonNull
  public final ConstraintLayout cltManager;

  @NonNull
  public final ImageView deviceStatueIv;

  @NonNull
  public final LinearLayout deviceStatueLlyt;

  @NonNull
  public final TextView deviceStatueTv;

  @NonNull
  public final LinearLayout llLoginRegister;

  @NonNull
  public final LinearLayout llPhoneItem;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks, and
   * AdapterPhoneItemBindingImpl passes 0. Each view is stored once here and cannot be reassigned
   * because the fields are final.
   */
  protected AdapterPhoneItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout adapterAdd, TextView adapterAddTip, TextView adapterAuthorTapTv,
      ImageView adapterDeviceRenewIv, TextView adapterFreeDeviceTapTv, ImageView adapterGradeIv,
      ImageView adapterImg, TextView adapterLoginTv, ImageView adapterManageTv,
      TextView adapterModifyNameTv, CardView adapterPlane, TextView adapterRegisterTv,
      TextView adapterTimeLeftTv, ImageView addDeviceIv, ConstraintLayout cltManager,
      ImageView deviceStatueIv, LinearLayout deviceStatueLlyt, TextView deviceStatueTv,
      LinearLayout llLoginRegister, LinearLayout llPhoneItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adapterAdd = adapterAdd;
    this.adapterAddTip = adapterAddTip;
    this.adapterAuthorTapTv = adapterAuthorTapTv;
    this.adapterDeviceRenewIv = adapterDeviceRenewIv;
    this.adapterFreeDeviceTapTv = adapterFreeDeviceTapTv;
    this.adapterGradeIv = adapterGradeIv;
    this.adapterImg = adapterImg;
    this.adapterLoginTv = adapterLoginTv;
    this.adapterManageTv = adapterManageTv;
    this.adapterModifyNameTv = adapterModifyNameTv;
    this.adapterPlane = adapterPlane;
    this.adapterRegisterTv = adapterRegisterTv;
    this.adapterTimeLeftTv = adapterTimeLeftTv;
    this.addDeviceIv = addDeviceIv;
    this.cltManager = cltManager;
    this.deviceStatueIv = deviceStatueIv;
    this.deviceStatueLlyt = deviceStatueLlyt;
    this.deviceStatueTv = deviceStatueTv;
    this.llLoginRegister = llLoginRegister;
    this.llPhoneItem = llPhoneItem;
  }

  @NonNull
  public static AdapterPhoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view; with
    // true, the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterPhoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.adapter_phone_item and returns the binding created for it,
    // cast to this type.
    return ViewDataBinding.<AdapterPhoneItemBinding>inflateInternal(inflater, R.layout.adapter_phone_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPhoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterPhoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because no parent is given, the inflated view stays detached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<AdapterPhoneItemBinding>inflateInternal(inflater, R.layout.adapter_phone_item, null, false, component);
  }

  @NonNull
  public static AdapterPhoneItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterPhoneItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an adapter_phone_item layout for the returned binding to be of
    // this type.
    return (AdapterPhoneItemBinding)bind(component, view, R.layout.adapter_phone_item);
  }
}
