/*
 * Gives typed access to the activity_load_url layout: an included title binding with progress and
 * a CommonWebView. Static factories inflate the layout or bind an existing view. Each factory
 * without a component argument uses DataBindingUtil's default component and delegates to its
 * deprecated counterpart.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.basemodule.views.webview.CommonWebView;
import com.smart.oem.client.R;

public abstract class ActivityLoadUrlBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleNoStatusBarWithProgressBinding layoutTitle;

  @NonNull
  public final CommonWebView webView;

  /**
   * Both references are set once; the subclass supplies them from its bindings array.
   */
  protected ActivityLoadUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleNoStatusBarWithProgressBinding layoutTitle, CommonWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.webView = webView;
  }

  public static ActivityLoadUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoadUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation passes R.layout.activity_load_url, so the result is the binding made for that
    // layout.
    return ViewDataBinding.<ActivityLoadUrlBinding>inflateInternal(inflater, R.layout.activity_load_url, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoadUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoadUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoadUrlBinding>inflateInternal(inflater, R.layout.activity_load_url, null, false, component);
  }

  /**
   * The view must come from activity_load_url for the cast in the overload below to hold.
   */
  public static ActivityLoadUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoadUrlBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoadUrlBinding)bind(component, view, R.layout.activity_load_url);
  }
}
