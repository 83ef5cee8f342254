/*
 * Exposes the views of the activity_aliim_help layout: the title bar include, a WebView, a
 * LinearLayout, a CommonLoadingView, and the root ConstraintLayout as its own field. inflate
 * builds the tree from that layout, bind wraps an existing one, and the concrete subclass fills
 * each field.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;
import com.smart.oem.client.view.CommonLoadingView;

public abstract class ActivityAliimHelpBinding extends ViewDataBinding {
  /**
   * A LayoutTitleBinding for the included title bar, not a view.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout loadingLlyt;

  @NonNull
  public final CommonLoadingView loadingView;

  /**
   * Holds the root of the layout, which is mapped to slot 0.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * No binding expression loads content here; callers drive the WebView directly.
   */
  @NonNull
  public final WebView webview;

  /**
   * Parameters are in alphabetical field order, and the subclass casts slots into place.
   */
  protected ActivityAliimHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding layoutTitle, LinearLayout loadingLlyt, CommonLoadingView loadingView,
      ConstraintLayout rootView, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.loadingLlyt = loadingLlyt;
    this.loadingView = loadingView;
    this.rootView = rootView;
    this.webview = webview;
  }

  @NonNull
  public static ActivityAliimHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAliimHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAliimHelpBinding>inflateInternal(inflater, R.layout.activity_aliim_help, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAliimHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAliimHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root is returned detached.
    return ViewDataBinding.<ActivityAliimHelpBinding>inflateInternal(inflater, R.layout.activity_aliim_help, null, false, component);
  }

  public static ActivityAliimHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAliimHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_aliim_help.
    return (ActivityAliimHelpBinding)bind(component, view, R.layout.activity_aliim_help);
  }
}
