/*
 * Gives typed access to the authorization-management screen: two checkboxes, a RecyclerView and
 * the included title bar's binding. It also provides the inflate and bind entry points for layout
 * activity_authorimanage. Every overload resolves to the same layout id, and the non-deprecated
 * ones supply the default binding component.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.client.R;

public abstract class ActivityAuthorimanageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox authorizationCb;

  @NonNull
  public final AppCompatCheckBox authorizedCb;

  @NonNull
  public final RecyclerView dataListRv;

  /**
   * Held as the included layout's binding object rather than as its root view.
   */
  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  /**
   * The widgets arrive in alphabetical field order, and the subclass passes its resolved views in
   * that order.
   */
  protected ActivityAuthorimanageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox authorizationCb, AppCompatCheckBox authorizedCb, RecyclerView dataListRv,
      LayoutTitleNoStatusBarBinding layoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorizationCb = authorizationCb;
    this.authorizedCb = authorizedCb;
    this.dataListRv = dataListRv;
    this.layoutTitle = layoutTitle;
  }

  @NonNull
  public static ActivityAuthorimanageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthorimanageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthorimanageBinding>inflateInternal(inflater, R.layout.activity_authorimanage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthorimanageBinding inflate(@NonNull LayoutInflater inflater) {
    // The new root view gets no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthorimanageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachToRoot match the behavior of the parentless public
    // overload.
    return ViewDataBinding.<ActivityAuthorimanageBinding>inflateInternal(inflater, R.layout.activity_authorimanage, null, false, component);
  }

  public static ActivityAuthorimanageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthorimanageBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an already inflated activity_authorimanage tree and casts the base result to this
    // type.
    return (ActivityAuthorimanageBinding)bind(component, view, R.layout.activity_authorimanage);
  }
}
