/*
 * Holds the container, image and label views of the layout_device_manager_icon layout as fixed
 * public fields. A binding is created by inflating that layout or by binding an existing root.
 * Calls without a component pass DataBindingUtil's default component to the deprecated overloads,
 * and those reach the ViewDataBinding helpers with the layout id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;

public abstract class LayoutDeviceManagerIconBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout iconLlyt;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final TextView nameTv;

  /**
   * Only a subclass calls this. It keeps each view reference for the life of the binding.
   */
  protected LayoutDeviceManagerIconBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout iconLlyt, ImageView imgIv, TextView nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLlyt = iconLlyt;
    this.imgIv = imgIv;
    this.nameTv = nameTv;
  }

  @NonNull
  public static LayoutDeviceManagerIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceManagerIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_device_manager_icon, and when attachToRoot is true and root is given, it
    // adds the new tree to root.
    return ViewDataBinding.<LayoutDeviceManagerIconBinding>inflateInternal(inflater, R.layout.layout_device_manager_icon, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDeviceManagerIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeviceManagerIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a detached tree without layout parameters from a parent.
    return ViewDataBinding.<LayoutDeviceManagerIconBinding>inflateInternal(inflater, R.layout.layout_device_manager_icon, null, false, component);
  }

  public static LayoutDeviceManagerIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDeviceManagerIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_device_manager_icon tree. The cast assumes the helper
    // returns this binding type.
    return (LayoutDeviceManagerIconBinding)bind(component, view, R.layout.layout_device_manager_icon);
  }
}
