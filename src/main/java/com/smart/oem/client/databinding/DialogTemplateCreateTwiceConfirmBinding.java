/*
 * Exposes the four views of the dialog_template_create_twice_confirm layout that carry ids: a
 * template-name edit field, cancel and confirm text views, and a rule-content text. It also holds
 * a DeviceCloneViewModel slot. Each static inflate and bind method ends in a ViewDataBinding call
 * with this layout's resource id. The overloads without a component argument pass
 * DataBindingUtil's default component to the @Deprecated overloads that take one. Callers reach
 * the views through the public final fields, and the concrete subclass implements setViewModel.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.R;
import com.smart.oem.client.clone.DeviceCloneViewModel;

public abstract class DialogTemplateCreateTwiceConfirmBinding extends ViewDataBinding {
  @NonNull
  public final EditText etTemplateName;

  @NonNull
  public final WSTextView tvCancel;

  @NonNull
  public final WSTextView tvConfirm;

  @NonNull
  public final TextView tvTemplateRuleContent;

  /**
   * The subclass assigns this in setViewModel, and getViewModel returns it, or null before any
   * set.
   */
  @Bindable
  protected DeviceCloneViewModel mViewModel;

  /**
   * Each view is passed in after the subclass has found it in the inflated tree, and the fields
   * keep those references for the binding's lifetime.
   */
  protected DialogTemplateCreateTwiceConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etTemplateName, WSTextView tvCancel, WSTextView tvConfirm,
      TextView tvTemplateRuleContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTemplateName = etTemplateName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTemplateRuleContent = tvTemplateRuleContent;
  }

  public abstract void setViewModel(@Nullable DeviceCloneViewModel viewModel);

  @Nullable
  public DeviceCloneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogTemplateCreateTwiceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTemplateCreateTwiceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned tree is
    // not added to it.
    return ViewDataBinding.<DialogTemplateCreateTwiceConfirmBinding>inflateInternal(inflater, R.layout.dialog_template_create_twice_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTemplateCreateTwiceConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTemplateCreateTwiceConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and without parent layout parameters.
    return ViewDataBinding.<DialogTemplateCreateTwiceConfirmBinding>inflateInternal(inflater, R.layout.dialog_template_create_twice_confirm, null, false, component);
  }

  @NonNull
  public static DialogTemplateCreateTwiceConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTemplateCreateTwiceConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast to this type holds only when view is the root of a tree inflated from this layout.
    return (DialogTemplateCreateTwiceConfirmBinding)bind(component, view, R.layout.dialog_template_create_twice_confirm);
  }
}
