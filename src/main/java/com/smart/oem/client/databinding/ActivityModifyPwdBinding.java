package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;

/**
 * Binding for activity_modify_pwd. It holds eight fields, one of them the included title
 * binding. No variables are declared.
 */
public abstract class ActivityModifyPwdBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountIdTv;

  @NonNull
  public final EditText codeEdt;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView getCodeTv;

  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final EditText newPwdEdt;

  @NonNull
  public final TextView phoneNumTv;

  @NonNull
  public final EditText pwdAgainEdt;

  /**
   * Parameters follow the fields' alphabetical order, not their position in the layout.
   */
  protected ActivityModifyPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountIdTv, EditText codeEdt, TextView confirmBtn, TextView getCodeTv,
      LayoutTitleBinding layoutTitle, EditText newPwdEdt, TextView phoneNumTv,
      EditText pwdAgainEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountIdTv = accountIdTv;
    this.codeEdt = codeEdt;
    this.confirmBtn = confirmBtn;
    this.getCodeTv = getCodeTv;
    this.layoutTitle = layoutTitle;
    this.newPwdEdt = newPwdEdt;
    this.phoneNumTv = phoneNumTv;
    this.pwdAgainEdt = pwdAgainEdt;
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPwdBinding>inflateInternal(inflater, R.layout.activity_modify_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyPwdBinding>inflateInternal(inflater, R.layout.activity_modify_pwd, null, false, component);
  }

  public static ActivityModifyPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a root inflated from activity_modify_pwd.
    return (ActivityModifyPwdBinding)bind(component, view, R.layout.activity_modify_pwd);
  }
}
