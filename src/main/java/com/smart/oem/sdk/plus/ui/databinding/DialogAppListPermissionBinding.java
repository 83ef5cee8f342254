/*
 * Binding for the dialog_app_list_permission layout that holds its ImageView and two WSTextViews
 * in final fields assigned once at construction. The static inflate methods build the layout and
 * hand back its binding, and bind() attaches to a view that already exists. Each overload without
 * a component forwards to its counterpart using DataBindingUtil.getDefaultComponent(), and
 * ViewDataBinding resolves the concrete class from the layout id.
 */
package com.smart.oem.sdk.plus.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.sdk.plus.ui.R;

public abstract class DialogAppListPermissionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final WSTextView tvCancel;

  @NonNull
  public final WSTextView tvConfirm;

  protected DialogAppListPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgIcon, WSTextView tvCancel, WSTextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogAppListPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppListPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_app_list_permission into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<DialogAppListPermissionBinding>inflateInternal(inflater, R.layout.dialog_app_list_permission, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAppListPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppListPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so the caller places the returned root view.
    return ViewDataBinding.<DialogAppListPermissionBinding>inflateInternal(inflater, R.layout.dialog_app_list_permission, null, false, component);
  }

  public static DialogAppListPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppListPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to the given view instead of inflating; the cast relies on the view coming from
    // dialog_app_list_permission.
    return (DialogAppListPermissionBinding)bind(component, view, R.layout.dialog_app_list_permission);
  }
}
