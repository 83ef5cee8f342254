package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;

/**
 * Binding for activity_login. It holds 23 fields, one of them the included title binding. No
 * variables are declared.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox activityAgreementCb;

  @NonNull
  public final TextView activityAgreementTv;

  @NonNull
  public final LinearLayout activityCodeLoginAgreementLlyt;

  @NonNull
  public final TextView activityForgetPwdTv;

  @NonNull
  public final TextView activityGetCodeTv;

  @NonNull
  public final TextView activityLoginBtn;

  @NonNull
  public final LinearLayout activityLoginCodeCyt;

  @NonNull
  public final EditText activityLoginCodeEdt;

  @NonNull
  public final LinearLayout activityLoginPwdClt;

  @NonNull
  public final EditText activityLoginPwdEdt;

  @NonNull
  public final ImageView activityLoginSwitchIv;

  @NonNull
  public final TextView activityLoginTypeTv;

  @NonNull
  public final EditText activityPhoneNumEdt;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivEyes;

  @NonNull
  public final ImageView ivPwdClear;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llLoginTypeSwitch;

  @NonNull
  public final LinearLayout parentLlyt;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvLoginSubTitle;

  @NonNull
  public final TextView tvLoginTitle;

  /**
   * Parameters follow the fields' alphabetical order, not their position in the layout.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox activityAgreementCb, TextView activityAgreementTv,
      LinearLayout activityCodeLoginAgreementLlyt, TextView activityForgetPwdTv,
      TextView activityGetCodeTv, TextView activityLoginBtn, LinearLayout activityLoginCodeCyt,
      EditText activityLoginCodeEdt, LinearLayout activityLoginPwdClt, EditText activityLoginPwdEdt,
      ImageView activityLoginSwitchIv, TextView activityLoginTypeTv, EditText activityPhoneNumEdt,
      ImageView ivClear, ImageView ivEyes, ImageView ivPwdClear, ImageView ivSelect,
      LayoutTitleNoStatusBarBinding layoutTitle, LinearLayout llLoginTypeSwitch,
      LinearLayout parentLlyt, TextView tvCountryCode, TextView tvLoginSubTitle,
      TextView tvLoginTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAgreementCb = activityAgreementCb;
    this.activityAgreementTv = activityAgreementTv;
    this.activityCodeLoginAgreementLlyt = activityCodeLoginAgreementLlyt;
    this.activityForgetPwdTv = activityForgetPwdTv;
    this.activityGetCodeTv = activityGetCodeTv;
    this.activityLoginBtn = activityLoginBtn;
    this.activityLoginCodeCyt = activityLoginCodeCyt;
    this.activityLoginCodeEdt = activityLoginCodeEdt;
    this.activityLoginPwdClt = activityLoginPwdClt;
    this.activityLoginPwdEdt = activityLoginPwdEdt;
    this.activityLoginSwitchIv = activityLoginSwitchIv;
    this.activityLoginTypeTv = activityLoginTypeTv;
    this.activityPhoneNumEdt = activityPhoneNumEdt;
    this.ivClear = ivClear;
    this.ivEyes = ivEyes;
    this.ivPwdClear = ivPwdClear;
    this.ivSelect = ivSelect;
    this.layoutTitle = layoutTitle;
    this.llLoginTypeSwitch = llLoginTypeSwitch;
    this.parentLlyt = parentLlyt;
    this.tvCountryCode = tvCountryCode;
    this.tvLoginSubTitle = tvLoginSubTitle;
    this.tvLoginTitle = tvLoginTitle;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a root inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
