/*
 * Holds typed references to the three views of the dialog_choose_cloud_phone layout (a
 * RecyclerView and two TextViews) and offers static factories that either inflate that layout or
 * wrap a view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or
 * bind with that layout id, so the instance returned is a concrete subclass that passes the views
 * in through the protected constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.smart.oem.sdk.plus.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.sdk.plus.ui.R;

public abstract class DialogChooseCloudPhoneBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCloudPhone;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Only subclasses call this; _localFieldCount is passed unchanged to ViewDataBinding, and the
   * three views are stored in final fields that never change afterwards.
   */
  protected DialogChooseCloudPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCloudPhone, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCloudPhone = rvCloudPhone;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  /**
   * With attachToRoot true the inflated hierarchy is added to root; with false, root only supplies
   * layout parameters, as LayoutInflater does.
   */
  public static DialogChooseCloudPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseCloudPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChooseCloudPhoneBinding>inflateInternal(inflater, R.layout.dialog_choose_cloud_phone, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * view to a window or parent itself.
   */
  public static DialogChooseCloudPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseCloudPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChooseCloudPhoneBinding>inflateInternal(inflater, R.layout.dialog_choose_cloud_phone, null, false, component);
  }

  /**
   * The view should be the root of a hierarchy inflated from dialog_choose_cloud_phone, because
   * the lookup is keyed by that layout id.
   */
  public static DialogChooseCloudPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChooseCloudPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChooseCloudPhoneBinding)bind(component, view, R.layout.dialog_choose_cloud_phone);
  }
}
