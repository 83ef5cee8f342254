/*
 * Exposes the views of activity_account_cancel as typed fields: three WSTextViews, an EditText, an
 * ImageView, a TextView and the binding of the included title layout. Static inflate overloads
 * build the layout, and bind overloads wrap an existing view from it. Each overload that takes no
 * component supplies DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload,
 * which calls ViewDataBinding with R.layout.activity_account_cancel. The concrete subclass fills
 * the fields through the protected constructor.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.R;

public abstract class ActivityAccountCancelBinding extends ViewDataBinding {
  @NonNull
  public final WSTextView accountIdTv;

  @NonNull
  public final EditText codeEdt;

  @NonNull
  public final WSTextView confirmBtn;

  @NonNull
  public final WSTextView getCodeTv;

  @NonNull
  public final ImageView ivIconCode;

  /**
   * This is the binding of the included title layout, through which its views are reached, and not
   * a View itself.
   */
  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  @NonNull
  public final TextView phoneNumTv;

  /**
   * Three WSTextView parameters sit in a row, so the caller must pass them in exactly this order;
   * a mix-up still compiles.
   */
  protected ActivityAccountCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WSTextView accountIdTv, EditText codeEdt, WSTextView confirmBtn, WSTextView getCodeTv,
      ImageView ivIconCode, LayoutTitleNoStatusBarBinding layoutTitle, TextView phoneNumTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountIdTv = accountIdTv;
    this.codeEdt = codeEdt;
    this.confirmBtn = confirmBtn;
    this.getCodeTv = getCodeTv;
    this.ivIconCode = ivIconCode;
    this.layoutTitle = layoutTitle;
    this.phoneNumTv = phoneNumTv;
  }

  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned tree to its
    // container.
    return ViewDataBinding.<ActivityAccountCancelBinding>inflateInternal(inflater, R.layout.activity_account_cancel, null, false, component);
  }

  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate; with attachToRoot false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityAccountCancelBinding>inflateInternal(inflater, R.layout.activity_account_cancel, root, attachToRoot, component);
  }

  public static ActivityAccountCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountCancelBinding bind(@NonNull View view, @Nullable Object component) {
    // Correct only for a view inflated from activity_account_cancel, because the cast relies on
    // the binding selected by that layout id.
    return (ActivityAccountCancelBinding)bind(component, view, R.layout.activity_account_cancel);
  }
}
