/*
 * Declares the fields and factory methods for the adapter_phone_9item layout, which holds nine
 * included LayoutPhone9itemBinding cells. These cells are numbered from 0, while the 4-item
 * layout's cells start at 1. The constructor only stores the cells. Each inflate overload and each
 * bind overload ends in a ViewDataBinding helper keyed on R.layout.adapter_phone_9item, and
 * overloads without a component argument use DataBindingUtil's default component.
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

public abstract class AdapterPhone9itemBinding extends ViewDataBinding {
  @NonNull
  public final LayoutPhone9itemBinding layoutIndex0;

  @NonNull
  public final LayoutPhone9itemBinding layoutIndex1;

  @NonNull
  public final LayoutPhone9itemBinding layoutIndex2;

  @NonNull
  public final LayoutPhone9itemBinding layoutIndex3;

  @NonNull
  public final LayoutPhone9itemBinding layoutIndex4;

  @NonNull
  public final LayoutPhone9itemBinding layoutIndex5;

  @NonNull
  public final LayoutPhone9itemBinding layoutIndex6;

  @NonNull
  public final LayoutPhone9itemBinding layoutIndex7;

  @NonNull
  public final LayoutPhone9itemBinding layoutIndex8;

  /**
   * The parameters arrive in cell order 0 to 8, and each one is stored in the field with the same
   * index. _localFieldCount is passed to the base class unchanged.
   */
  protected AdapterPhone9itemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutPhone9itemBinding layoutIndex0, LayoutPhone9itemBinding layoutIndex1,
      LayoutPhone9itemBinding layoutIndex2, LayoutPhone9itemBinding layoutIndex3,
      LayoutPhone9itemBinding layoutIndex4, LayoutPhone9itemBinding layoutIndex5,
      LayoutPhone9itemBinding layoutIndex6, LayoutPhone9itemBinding layoutIndex7,
      LayoutPhone9itemBinding layoutIndex8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutIndex0 = layoutIndex0;
    this.layoutIndex1 = layoutIndex1;
    this.layoutIndex2 = layoutIndex2;
    this.layoutIndex3 = layoutIndex3;
    this.layoutIndex4 = layoutIndex4;
    this.layoutIndex5 = layoutIndex5;
    this.layoutIndex6 = layoutIndex6;
    this.layoutIndex7 = layoutIndex7;
    this.layoutIndex8 = layoutIndex8;
  }

  @NonNull
  public static AdapterPhone9itemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root, if
    // given, is used only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterPhone9itemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This explicit-component overload is the one the three-argument inflate reaches.
    return ViewDataBinding.<AdapterPhone9itemBinding>inflateInternal(inflater, R.layout.adapter_phone_9item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPhone9itemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterPhone9itemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is a detached view with no layout params derived from a
    // parent.
    return ViewDataBinding.<AdapterPhone9itemBinding>inflateInternal(inflater, R.layout.adapter_phone_9item, null, false, component);
  }

  public static AdapterPhone9itemBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from adapter_phone_9item instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPhone9itemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterPhone9itemBinding)bind(component, view, R.layout.adapter_phone_9item);
  }
}
