/*
 * Declares the typed holder for the adapter_phone_item_demo layout, exposing nine of its views as
 * public final fields that the protected constructor sets once. The inflate and bind overloads
 * without a component use DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those overloads inflate or bind R.layout.adapter_phone_item_demo and cast the result
 * to this type.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;

public abstract class AdapterPhoneItemDemoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout adapterAdd;

  @NonNull
  public final TextView adapterDeviceRefreshTv;

  @NonNull
  public final TextView adapterDeviceRenewTv;

  @NonNull
  public final TextView adapterLoginTv;

  @NonNull
  public final TextView adapterModifyNameTv;

  @NonNull
  public final CardView adapterPlane;

  @NonNull
  public final TextView adapterRegisterTv;

  @NonNull
  public final LinearLayout llPhoneItem;

  @NonNull
  public final LinearLayout llytBottom;

  /**
   * Subclasses pass the views already cast, in field order; AdapterPhoneItemDemoBindingImpl passes
   * 0 for _localFieldCount because it observes nothing.
   */
  protected AdapterPhoneItemDemoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout adapterAdd, TextView adapterDeviceRefreshTv,
      TextView adapterDeviceRenewTv, TextView adapterLoginTv, TextView adapterModifyNameTv,
      CardView adapterPlane, TextView adapterRegisterTv, LinearLayout llPhoneItem,
      LinearLayout llytBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adapterAdd = adapterAdd;
    this.adapterDeviceRefreshTv = adapterDeviceRefreshTv;
    this.adapterDeviceRenewTv = adapterDeviceRenewTv;
    this.adapterLoginTv = adapterLoginTv;
    this.adapterModifyNameTv = adapterModifyNameTv;
    this.adapterPlane = adapterPlane;
    this.adapterRegisterTv = adapterRegisterTv;
    this.llPhoneItem = llPhoneItem;
    this.llytBottom = llytBottom;
  }

  @NonNull
  public static AdapterPhoneItemDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterPhoneItemDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterPhoneItemDemoBinding>inflateInternal(inflater, R.layout.adapter_phone_item_demo, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPhoneItemDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterPhoneItemDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachment off leaves the view detached and without layout parameters
    // from a parent.
    return ViewDataBinding.<AdapterPhoneItemDemoBinding>inflateInternal(inflater, R.layout.adapter_phone_item_demo, null, false, component);
  }

  @NonNull
  public static AdapterPhoneItemDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterPhoneItemDemoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an adapter_phone_item_demo layout for the cast to hold.
    return (AdapterPhoneItemDemoBinding)bind(component, view, R.layout.adapter_phone_item_demo);
  }
}
