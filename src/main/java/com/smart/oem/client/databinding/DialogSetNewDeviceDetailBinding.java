/*
 * Gives typed access to the views of the dialog_set_new_device_detail layout and holds the
 * SetNewDeviceDetailViewModel that the layout shows. Callers get an instance from one of the
 * static inflate or bind methods. Each of these ends in a ViewDataBinding call that carries this
 * layout's resource id. The overloads without a component argument pass DataBindingUtil's default
 * component to the @Deprecated overloads that take one. The concrete subclass implements
 * setViewModel and wires the view model's fields to the views.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;
import com.smart.oem.client.newdevice.SetNewDeviceDetailViewModel;

public abstract class DialogSetNewDeviceDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final TextView tvBack;

  /**
   * Only the subclass's setViewModel writes this field, and getViewModel returns it as is, so the
   * result is null until a view model has been set.
   */
  @Bindable
  protected SetNewDeviceDetailViewModel mViewModel;

  /**
   * The subclass passes each view in after finding it in the inflated tree; _localFieldCount goes
   * to ViewDataBinding to size its observable-listener slots.
   */
  protected DialogSetNewDeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flParent, TextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flParent = flParent;
    this.tvBack = tvBack;
  }

  public abstract void setViewModel(@Nullable SetNewDeviceDetailViewModel viewModel);

  @Nullable
  public SetNewDeviceDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogSetNewDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetNewDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<DialogSetNewDeviceDetailBinding>inflateInternal(inflater, R.layout.dialog_set_new_device_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetNewDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetNewDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<DialogSetNewDeviceDetailBinding>inflateInternal(inflater, R.layout.dialog_set_new_device_detail, null, false, component);
  }

  @NonNull
  public static DialogSetNewDeviceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetNewDeviceDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type holds only when view is the root of a tree inflated from this layout.
    return (DialogSetNewDeviceDetailBinding)bind(component, view, R.layout.dialog_set_new_device_detail);
  }
}
