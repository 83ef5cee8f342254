package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;
import com.smart.oem.client.view.PlayLoadView;
import com.smart.oem.sdk.plus.ui.view.CustomizedFlowView;

/**
 * Binding for R.layout.activity_sdk_plus. It holds two views and declares no bound variables.
 */
public abstract class ActivitySdkPlusBinding extends ViewDataBinding {
  @NonNull
  public final PlayLoadView playLoading;

  @NonNull
  public final CustomizedFlowView sdkPlusView;

  /**
   * The order playLoading, sdkPlusView must match the order in which the subclass casts entries of
   * its bindings array.
   */
  protected ActivitySdkPlusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayLoadView playLoading, CustomizedFlowView sdkPlusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playLoading = playLoading;
    this.sdkPlusView = sdkPlusView;
  }

  /**
   * Inflates with no parent, does not attach, and uses the default binding component.
   */
  @NonNull
  public static ActivitySdkPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params for the inflated view even when attachToRoot is false.
   */
  @NonNull
  public static ActivitySdkPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_sdk_plus, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySdkPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySdkPlusBinding>inflateInternal(inflater, R.layout.activity_sdk_plus, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_sdk_plus, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySdkPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySdkPlusBinding>inflateInternal(inflater, R.layout.activity_sdk_plus, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_sdk_plus layout.
   */
  @NonNull
  public static ActivitySdkPlusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySdkPlusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySdkPlusBinding)bind(component, view, R.layout.activity_sdk_plus);
  }
}
