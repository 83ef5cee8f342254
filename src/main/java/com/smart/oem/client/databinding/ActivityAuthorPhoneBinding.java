/*
 * Holds typed references to the views of the author phone layout: several text views, two text
 * input fields for days and one for an account, four checkboxes, a few row containers, a divider
 * view and the binding of an included title bar. Callers get an instance only through inflate or
 * bind, because the constructor is protected and a subclass supplies the views it has found. Every
 * field is final and marked non-null, so the references stay valid for the life of the binding and
 * can be used with no null checks.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.R;

public abstract class ActivityAuthorPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityAgreement2Tv;

  @NonNull
  public final TextView activityAgreementTv;

  @NonNull
  public final LinearLayout activityAuthorAgreementTip1Llyt;

  @NonNull
  public final LinearLayout activityAuthorAgreementTip2Llyt;

  @NonNull
  public final EditText authorAccountEdt;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View authorAccountLine2;

  @NonNull
  public final LinearLayout authorAccountPlaneLlyt;

  @NonNull
  public final AppCompatCheckBox authorAgreementTip1Cb;

  @NonNull
  public final AppCompatCheckBox authorAgreementTip2Cb;

  @NonNull
  public final LinearLayout authorCodePlaneLlyt;

  @NonNull
  public final AppCompatCheckBox authorTypeAccountCb;

  @NonNull
  public final AppCompatCheckBox authorTypeCodeCb;

  /**
   * WSTextView comes from the base module. chooseTv, confirmBtn and the name, phone id and
   * remaining time labels use it, while both agreement texts are plain TextView.
   */
  @NonNull
  public final WSTextView chooseTv;

  @NonNull
  public final WSTextView confirmBtn;

  /**
   * This is a binding object, not a view; the title bar's own views are reached through its
   * fields.
   */
  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llytRemainTime;

  @NonNull
  public final WSTextView nameTv;

  @NonNull
  public final WSTextView phoneIdTv;

  @NonNull
  public final WSTextView remainTimeTv;

  /**
   * setAuthorDay2Edt and setAuthorDayEdt are two separate fields, so text read from one does not
   * reflect the other.
   */
  @NonNull
  public final EditText setAuthorDay2Edt;

  @NonNull
  public final EditText setAuthorDayEdt;

  /**
   * The parameters follow the alphabetical order of the field names, not the order of the views in
   * the layout. A subclass must pass each view in this exact position, because several neighbours
   * share a type, and a swap would still compile but bind the wrong view.
   */
  protected ActivityAuthorPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityAgreement2Tv, TextView activityAgreementTv,
      LinearLayout activityAuthorAgreementTip1Llyt, LinearLayout activityAuthorAgreementTip2Llyt,
      EditText authorAccountEdt, View authorAccountLine2, LinearLayout authorAccountPlaneLlyt,
      AppCompatCheckBox authorAgreementTip1Cb, AppCompatCheckBox authorAgreementTip2Cb,
      LinearLayout authorCodePlaneLlyt, AppCompatCheckBox authorTypeAccountCb,
      AppCompatCheckBox authorTypeCodeCb, WSTextView chooseTv, WSTextView confirmBtn,
      LayoutTitleNoStatusBarBinding layoutTitle, LinearLayout llytRemainTime, WSTextView nameTv,
      WSTextView phoneIdTv, WSTextView remainTimeTv, EditText setAuthorDay2Edt,
      EditText setAuthorDayEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAgreement2Tv = activityAgreement2Tv;
    this.activityAgreementTv = activityAgreementTv;
    this.activityAuthorAgreementTip1Llyt = activityAuthorAgreementTip1Llyt;
    this.activityAuthorAgreementTip2Llyt = activityAuthorAgreementTip2Llyt;
    this.authorAccountEdt = authorAccountEdt;
    this.authorAccountLine2 = authorAccountLine2;
    this.authorAccountPlaneLlyt = authorAccountPlaneLlyt;
    this.authorAgreementTip1Cb = authorAgreementTip1Cb;
    this.authorAgreementTip2Cb = authorAgreementTip2Cb;
    this.authorCodePlaneLlyt = authorCodePlaneLlyt;
    this.authorTypeAccountCb = authorTypeAccountCb;
    this.authorTypeCodeCb = authorTypeCodeCb;
    this.chooseTv = chooseTv;
    this.confirmBtn = confirmBtn;
    this.layoutTitle = layoutTitle;
    this.llytRemainTime = llytRemainTime;
    this.nameTv = nameTv;
    this.phoneIdTv = phoneIdTv;
    this.remainTimeTv = remainTimeTv;
    this.setAuthorDay2Edt = setAuthorDay2Edt;
    this.setAuthorDayEdt = setAuthorDayEdt;
  }

  /**
   * Uses the default component held by DataBindingUtil. With attachToRoot false, the root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityAuthorPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthorPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in one of the two inflateInternal calls with the same layout
    // resource.
    return ViewDataBinding.<ActivityAuthorPhoneBinding>inflateInternal(inflater, R.layout.activity_author_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthorPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no parent layout parameters until it is added
    // to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthorPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthorPhoneBinding>inflateInternal(inflater, R.layout.activity_author_phone, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_author_phone. If a binding is
   * already attached to it, that binding is returned.
   */
  public static ActivityAuthorPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthorPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAuthorPhoneBinding)bind(component, view, R.layout.activity_author_phone);
  }
}
