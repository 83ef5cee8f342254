/*
 * Gives typed access to the views of the activity_device_clone_choose_device layout: the included
 * title-bar binding, a RecyclerView and a WSTextView. The inflate overloads build that layout
 * anew, and the bind overloads wrap a view that is already inflated. Each overload without a
 * component fetches DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin,
 * which calls into ViewDataBinding. The concrete subclass fills the fields through the protected
 * constructor.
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

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.R;

public abstract class ActivityDeviceCloneChooseDeviceBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvGroupDevice;

  @NonNull
  public final WSTextView tvConfirm;

  /**
   * Every field is final and assigned once here; _localFieldCount goes straight to
   * ViewDataBinding, which tracks that many observable local fields.
   */
  protected ActivityDeviceCloneChooseDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTitleNoStatusBarBinding layoutTitle,
      RecyclerView rvGroupDevice, WSTextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.rvGroupDevice = rvGroupDevice;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ActivityDeviceCloneChooseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceCloneChooseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and becomes the parent the new view is added to only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityDeviceCloneChooseDeviceBinding>inflateInternal(inflater, R.layout.activity_device_clone_choose_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceCloneChooseDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceCloneChooseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the returned view is detached and gets no parent layout params.
    return ViewDataBinding.<ActivityDeviceCloneChooseDeviceBinding>inflateInternal(inflater, R.layout.activity_device_clone_choose_device, null, false, component);
  }

  public static ActivityDeviceCloneChooseDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceCloneChooseDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for this layout id over the existing view; the cast
    // narrows its general return type.
    return (ActivityDeviceCloneChooseDeviceBinding)bind(component, view, R.layout.activity_device_clone_choose_device);
  }
}
