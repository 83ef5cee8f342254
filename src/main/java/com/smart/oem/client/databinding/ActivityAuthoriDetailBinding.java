/*
 * Exposes typed references to the authorization-detail screen's ten widgets and to the binding of
 * its included title bar. It also provides the static entry points that either inflate layout
 * activity_authori_detail or attach to a view tree already inflated from it. A subclass fills the
 * final fields through the protected constructor. Every inflate and bind overload passes the same
 * layout id to the base class, and the default binding component is used when the caller gives
 * none.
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

public abstract class ActivityAuthoriDetailBinding extends ViewDataBinding {
  @NonNull
  public final WSTextView accountNameTv;

  @NonNull
  public final WSTextView accountTv;

  @NonNull
  public final WSTextView authorizedDayTv;

  @NonNull
  public final WSTextView authorizedExpiretimeTv;

  @NonNull
  public final WSTextView authorizedPermissionsTv;

  @NonNull
  public final WSTextView cancelBtn;

  /**
   * Held as the included layout's binding rather than as its root view, so the title's own views
   * are reached through this object.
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
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The widget
   * arguments arrive in alphabetical field order, and a subclass must pass its views in that same
   * order.
   */
  protected ActivityAuthoriDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WSTextView accountNameTv, WSTextView accountTv, WSTextView authorizedDayTv,
      WSTextView authorizedExpiretimeTv, WSTextView authorizedPermissionsTv, WSTextView cancelBtn,
      LayoutTitleNoStatusBarBinding layoutTitle, LinearLayout llytRemainTime, WSTextView nameTv,
      WSTextView phoneIdTv, WSTextView remainTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountNameTv = accountNameTv;
    this.accountTv = accountTv;
    this.authorizedDayTv = authorizedDayTv;
    this.authorizedExpiretimeTv = authorizedExpiretimeTv;
    this.authorizedPermissionsTv = authorizedPermissionsTv;
    this.cancelBtn = cancelBtn;
    this.layoutTitle = layoutTitle;
    this.llytRemainTime = llytRemainTime;
    this.nameTv = nameTv;
    this.phoneIdTv = phoneIdTv;
    this.remainTimeTv = remainTimeTv;
  }

  @NonNull
  public static ActivityAuthoriDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. With attachToRoot false, root only supplies layout
    // parameters and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthoriDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthoriDetailBinding>inflateInternal(inflater, R.layout.activity_authori_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthoriDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the new root view receives no layout parameters from
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthoriDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachToRoot give the same result as the parentless overload
    // above.
    return ViewDataBinding.<ActivityAuthoriDetailBinding>inflateInternal(inflater, R.layout.activity_authori_detail, null, false, component);
  }

  public static ActivityAuthoriDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthoriDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree of activity_authori_detail instead of inflating a new one, and
    // casts the base result to this type.
    return (ActivityAuthoriDetailBinding)bind(component, view, R.layout.activity_authori_detail);
  }
}
