/*
 * Typed handle for the activity_forget layout: three EditTexts, two TextViews, a WSTextView
 * button, a LinearLayout container and the included title binding, each exposed as a final public
 * field. The inflate overloads without a component fill in DataBindingUtil's default component and
 * lead to inflateInternal with R.layout.activity_forget. bind wraps a root that is already
 * inflated. A concrete subclass passes the views through the protected constructor.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.R;

public abstract class ActivityForgetBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityAgreementTv;

  @NonNull
  public final WSTextView activityConfirmBtn;

  @NonNull
  public final EditText activityForgetCodeEdt;

  @NonNull
  public final TextView activityGetCodeTv;

  @NonNull
  public final LinearLayout activityLoginCodeCyt;

  @NonNull
  public final EditText activityNewPwdEdt;

  @NonNull
  public final EditText activityPhoneNumEdt;

  /**
   * This holds the binding of the included title layout, not a View; its views sit inside this
   * layout's tree.
   */
  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  /**
   * _localFieldCount is how many child objects the subclass observes; each view field is assigned
   * once here and cannot change.
   */
  protected ActivityForgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityAgreementTv, WSTextView activityConfirmBtn, EditText activityForgetCodeEdt,
      TextView activityGetCodeTv, LinearLayout activityLoginCodeCyt, EditText activityNewPwdEdt,
      EditText activityPhoneNumEdt, LayoutTitleNoStatusBarBinding layoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAgreementTv = activityAgreementTv;
    this.activityConfirmBtn = activityConfirmBtn;
    this.activityForgetCodeEdt = activityForgetCodeEdt;
    this.activityGetCodeTv = activityGetCodeTv;
    this.activityLoginCodeCyt = activityLoginCodeCyt;
    this.activityNewPwdEdt = activityNewPwdEdt;
    this.activityPhoneNumEdt = activityPhoneNumEdt;
    this.layoutTitle = layoutTitle;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityForgetBinding>inflateInternal(inflater, R.layout.activity_forget, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the root gets no layout parameters from a parent.
    return ViewDataBinding.<ActivityForgetBinding>inflateInternal(inflater, R.layout.activity_forget, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_forget layout.
   */
  public static ActivityForgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup by layout id returns a general binding, which is cast to this type.
    return (ActivityForgetBinding)bind(component, view, R.layout.activity_forget);
  }
}
