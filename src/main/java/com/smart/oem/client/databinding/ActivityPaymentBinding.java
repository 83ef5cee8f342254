package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.R;

/**
 * Binding for activity_payment. It holds 12 fields, one of them the included title binding. No
 * variables are declared.
 */
public abstract class ActivityPaymentBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView instanceCountTv;

  @NonNull
  public final LinearLayout instanceSystemLlyt;

  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  @NonNull
  public final TextView orderCountTv;

  @NonNull
  public final WSTextView orderNameTv;

  @NonNull
  public final TextView orderPriceTv;

  @NonNull
  public final RecyclerView payListRv;

  @NonNull
  public final TextView systemVersionTv;

  @NonNull
  public final WSTextView tvInstanceCountTitle;

  @NonNull
  public final TextView tvPayWayTitle;

  @NonNull
  public final View vDividerLine;

  /**
   * Parameters follow the fields' alphabetical order, not their position in the layout.
   */
  protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmBtn, TextView instanceCountTv, LinearLayout instanceSystemLlyt,
      LayoutTitleNoStatusBarBinding layoutTitle, TextView orderCountTv, WSTextView orderNameTv,
      TextView orderPriceTv, RecyclerView payListRv, TextView systemVersionTv,
      WSTextView tvInstanceCountTitle, TextView tvPayWayTitle, View vDividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmBtn = confirmBtn;
    this.instanceCountTv = instanceCountTv;
    this.instanceSystemLlyt = instanceSystemLlyt;
    this.layoutTitle = layoutTitle;
    this.orderCountTv = orderCountTv;
    this.orderNameTv = orderNameTv;
    this.orderPriceTv = orderPriceTv;
    this.payListRv = payListRv;
    this.systemVersionTv = systemVersionTv;
    this.tvInstanceCountTitle = tvInstanceCountTitle;
    this.tvPayWayTitle = tvPayWayTitle;
    this.vDividerLine = vDividerLine;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, null, false, component);
  }

  public static ActivityPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a root inflated from activity_payment.
    return (ActivityPaymentBinding)bind(component, view, R.layout.activity_payment);
  }
}
