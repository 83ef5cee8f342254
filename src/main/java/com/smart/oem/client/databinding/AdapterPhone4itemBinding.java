/*
 * Declares the fields and factory methods for the adapter_phone_4item layout, which holds four
 * included LayoutPhone4itemBinding cells as final fields set by the constructor. Each inflate
 * overload and each bind overload ends in a ViewDataBinding helper keyed on
 * R.layout.adapter_phone_4item. Overloads without a component argument supply DataBindingUtil's
 * default component.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;

public abstract class AdapterPhone4itemBinding extends ViewDataBinding {
  @NonNull
  public final LayoutPhone4itemBinding layoutIndex1;

  @NonNull
  public final LayoutPhone4itemBinding layoutIndex2;

  @NonNull
  public final LayoutPhone4itemBinding layoutIndex3;

  @NonNull
  public final LayoutPhone4itemBinding layoutIndex4;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the implementing
   * subclass passes one for each included cell.
   */
  protected AdapterPhone4itemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutPhone4itemBinding layoutIndex1, LayoutPhone4itemBinding layoutIndex2,
      LayoutPhone4itemBinding layoutIndex3, LayoutPhone4itemBinding layoutIndex4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutIndex1 = layoutIndex1;
    this.layoutIndex2 = layoutIndex2;
    this.layoutIndex3 = layoutIndex3;
    this.layoutIndex4 = layoutIndex4;
  }

  @NonNull
  public static AdapterPhone4itemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterPhone4itemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterPhone4itemBinding>inflateInternal(inflater, R.layout.adapter_phone_4item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPhone4itemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterPhone4itemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned root view is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<AdapterPhone4itemBinding>inflateInternal(inflater, R.layout.adapter_phone_4item, null, false, component);
  }

  public static AdapterPhone4itemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPhone4itemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that was already inflated from adapter_phone_4item instead of
    // inflating a new one.
    return (AdapterPhone4itemBinding)bind(component, view, R.layout.adapter_phone_4item);
  }
}
