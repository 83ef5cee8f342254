/*
 * Holds typed references to the views of the authorization code layout: eleven base-module text
 * views, a remaining-time row and the binding of an included title bar. Callers get an instance
 * only through inflate or bind, because the constructor is protected and a subclass passes in the
 * views it has found. The fields are final and marked non-null, so the references stay fixed for
 * the life of the binding and can be used without null checks.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.R;

public abstract class ActivityAuthoriCodeBinding extends ViewDataBinding {
  @NonNull
  public final WSTextView authoriCodeStatueTv;

  @NonNull
  public final WSTextView authorizedDayTv;

  @NonNull
  public final WSTextView authorizedExpiretimeTv;

  @NonNull
  public final WSTextView authorizedPermissionsTv;

  @NonNull
  public final WSTextView cancelBtn;

  @NonNull
  public final WSTextView codeCopyTv;

  @NonNull
  public final WSTextView codeValueTv;

  /**
   * This is a binding object, not a view; the title bar's views are reached through its own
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
   * The parameters follow the alphabetical order of the field names. Because most of them are
   * WSTextView, a subclass that passes them out of order still compiles but fills the wrong
   * fields.
   */
  protected ActivityAuthoriCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WSTextView authoriCodeStatueTv, WSTextView authorizedDayTv,
      WSTextView authorizedExpiretimeTv, WSTextView authorizedPermissionsTv, WSTextView cancelBtn,
      WSTextView codeCopyTv, WSTextView codeValueTv, LayoutTitleNoStatusBarBinding layoutTitle,
      LinearLayout llytRemainTime, WSTextView nameTv, WSTextView phoneIdTv,
      WSTextView remainTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authoriCodeStatueTv = authoriCodeStatueTv;
    this.authorizedDayTv = authorizedDayTv;
    this.authorizedExpiretimeTv = authorizedExpiretimeTv;
    this.authorizedPermissionsTv = authorizedPermissionsTv;
    this.cancelBtn = cancelBtn;
    this.codeCopyTv = codeCopyTv;
    this.codeValueTv = codeValueTv;
    this.layoutTitle = layoutTitle;
    this.llytRemainTime = llytRemainTime;
    this.nameTv = nameTv;
    this.phoneIdTv = phoneIdTv;
    this.remainTimeTv = remainTimeTv;
  }

  @NonNull
  public static ActivityAuthoriCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil. With a null root, nothing is attached
    // and the root view gets no parent layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthoriCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in one of the two inflateInternal calls with
    // activity_authori_code, so the layout id is set only there and in bind.
    return ViewDataBinding.<ActivityAuthoriCodeBinding>inflateInternal(inflater, R.layout.activity_authori_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthoriCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no layout parameters until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthoriCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthoriCodeBinding>inflateInternal(inflater, R.layout.activity_authori_code, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_authori_code. If a binding is
   * already attached to it, that binding is returned instead of a new one.
   */
  public static ActivityAuthoriCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthoriCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAuthoriCodeBinding)bind(component, view, R.layout.activity_authori_code);
  }
}
