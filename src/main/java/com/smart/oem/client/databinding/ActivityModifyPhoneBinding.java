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

import com.smart.oem.client.R;

/**
 * Binding for activity_modify_phone. It holds 17 fields, one of them the included title binding.
 * No variables are declared.
 */
public abstract class ActivityModifyPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNewPhoneNum;

  @NonNull
  public final EditText etVerifyCodeStep2;

  @NonNull
  public final EditText etVerifyCodeStep3;

  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llRebindSuccess;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final LinearLayout llStep2;

  @NonNull
  public final LinearLayout llStep3;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvContactCustomService;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvGetCodeStep2;

  @NonNull
  public final TextView tvGetCodeStep3;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvPhoneNumStep1;

  @NonNull
  public final TextView tvPhoneNumStep2;

  /**
   * Parameters follow the fields' alphabetical order, not their position in the layout.
   */
  protected ActivityModifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNewPhoneNum, EditText etVerifyCodeStep2, EditText etVerifyCodeStep3,
      LayoutTitleNoStatusBarBinding layoutTitle, LinearLayout llRebindSuccess, LinearLayout llStep1,
      LinearLayout llStep2, LinearLayout llStep3, TextView tvBind, TextView tvChangePhone,
      TextView tvContactCustomService, TextView tvCountdown, TextView tvGetCodeStep2,
      TextView tvGetCodeStep3, TextView tvNextStep, TextView tvPhoneNumStep1,
      TextView tvPhoneNumStep2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNewPhoneNum = etNewPhoneNum;
    this.etVerifyCodeStep2 = etVerifyCodeStep2;
    this.etVerifyCodeStep3 = etVerifyCodeStep3;
    this.layoutTitle = layoutTitle;
    this.llRebindSuccess = llRebindSuccess;
    this.llStep1 = llStep1;
    this.llStep2 = llStep2;
    this.llStep3 = llStep3;
    this.tvBind = tvBind;
    this.tvChangePhone = tvChangePhone;
    this.tvContactCustomService = tvContactCustomService;
    this.tvCountdown = tvCountdown;
    this.tvGetCodeStep2 = tvGetCodeStep2;
    this.tvGetCodeStep3 = tvGetCodeStep3;
    this.tvNextStep = tvNextStep;
    this.tvPhoneNumStep1 = tvPhoneNumStep1;
    this.tvPhoneNumStep2 = tvPhoneNumStep2;
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPhoneBinding>inflateInternal(inflater, R.layout.activity_modify_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPhoneBinding>inflateInternal(inflater, R.layout.activity_modify_phone, null, false, component);
  }

  public static ActivityModifyPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a root inflated from activity_modify_phone.
    return (ActivityModifyPhoneBinding)bind(component, view, R.layout.activity_modify_phone);
  }
}
