/*
 * Gives typed access to account_manage_layout: a RecyclerView and a nested
 * LayoutTitleNoStatusBarBinding for the included title layout. The title's own views are therefore
 * reached through layoutTitle and not directly. Inflate overloads create the layout, bind
 * overloads wrap an existing view, and all of them route through ViewDataBinding with
 * R.layout.account_manage_layout, which builds the concrete subclass that fills the fields.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.client.R;

public abstract class AccountManageLayoutBinding extends ViewDataBinding {
  /**
   * This is a binding, not a View: the included layout gets its own binding object, and its views
   * hang off that object.
   */
  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvAccountList;

  protected AccountManageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleNoStatusBarBinding layoutTitle, RecyclerView rvAccountList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.rvAccountList = rvAccountList;
  }

  @NonNull
  public static AccountManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the generic return of inflateInternal to this class, so no
    // cast is needed.
    return ViewDataBinding.<AccountManageLayoutBinding>inflateInternal(inflater, R.layout.account_manage_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AccountManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller decides where the returned tree goes.
    return ViewDataBinding.<AccountManageLayoutBinding>inflateInternal(inflater, R.layout.account_manage_layout, null, false, component);
  }

  public static AccountManageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountManageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccountManageLayoutBinding)bind(component, view, R.layout.account_manage_layout);
  }
}
