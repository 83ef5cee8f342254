/*
 * Typed handle for the device transfer layout: it exposes each view that has an id, plus the
 * included title binding, as a final public field and offers static factories. The inflate
 * overloads without a component fill in DataBindingUtil's default component and lead to
 * inflateInternal with R.layout.activity_device_transfer. bind attaches to a root that is already
 * inflated. A concrete subclass supplies the views through the protected constructor.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.R;

public abstract class ActivityDeviceTransferBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityLoginCodeCyt;

  @NonNull
  public final EditText etReceiveNo;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivIconCode;

  @NonNull
  public final ImageView ivIconTel;

  /**
   * This holds the binding of the included title layout, not a View; its views sit inside this
   * layout's tree.
   */
  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llChooseDevices;

  @NonNull
  public final TextView tvChooseCount;

  /**
   * The confirm button is the project's WSTextView type, not a plain TextView.
   */
  @NonNull
  public final WSTextView tvConfirmTransfer;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvTransferRule;

  /**
   * _localFieldCount is the number of child objects the subclass observes; each view is assigned
   * once here and the fields cannot change afterwards.
   */
  protected ActivityDeviceTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityLoginCodeCyt, EditText etReceiveNo, EditText etVerifyCode,
      ImageView ivIconCode, ImageView ivIconTel, LayoutTitleNoStatusBarBinding layoutTitle,
      LinearLayout llChooseDevices, TextView tvChooseCount, WSTextView tvConfirmTransfer,
      TextView tvGetVerifyCode, TextView tvTransferRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLoginCodeCyt = activityLoginCodeCyt;
    this.etReceiveNo = etReceiveNo;
    this.etVerifyCode = etVerifyCode;
    this.ivIconCode = ivIconCode;
    this.ivIconTel = ivIconTel;
    this.layoutTitle = layoutTitle;
    this.llChooseDevices = llChooseDevices;
    this.tvChooseCount = tvChooseCount;
    this.tvConfirmTransfer = tvConfirmTransfer;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvTransferRule = tvTransferRule;
  }

  @NonNull
  public static ActivityDeviceTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityDeviceTransferBinding>inflateInternal(inflater, R.layout.activity_device_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, for callers that attach the root themselves, for example through
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root gets no layout parameters from a parent.
    return ViewDataBinding.<ActivityDeviceTransferBinding>inflateInternal(inflater, R.layout.activity_device_transfer, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_device_transfer layout.
   */
  public static ActivityDeviceTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the layout-based lookup is cast to this type, since the call returns a general
    // binding.
    return (ActivityDeviceTransferBinding)bind(component, view, R.layout.activity_device_transfer);
  }
}
