package com.smart.oem.basemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.basemodule.R;
import com.smart.oem.basemodule.views.WSTextView;

/**
 * Binding for R.layout.dialog_whole_function. Each final field is the view with the matching id,
 * set once by the subclass constructor.
 */
public abstract class DialogWholeFunctionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbCheck;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView imgDialogBg;

  @NonNull
  public final ImageView imgDialogIcon;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final TextView tvCheckTip;

  @NonNull
  public final WSTextView tvMsg;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WSTextView wtvLeft;

  @NonNull
  public final WSTextView wtvRight;

  protected DialogWholeFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbCheck, FrameLayout flContent, FrameLayout flParent, ImageView imgDialogBg,
      ImageView imgDialogIcon, LinearLayout llButton, LinearLayout llCheck, TextView tvCheckTip,
      WSTextView tvMsg, TextView tvNotice, AppCompatTextView tvTitle, WSTextView wtvLeft,
      WSTextView wtvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.flContent = flContent;
    this.flParent = flParent;
    this.imgDialogBg = imgDialogBg;
    this.imgDialogIcon = imgDialogIcon;
    this.llButton = llButton;
    this.llCheck = llCheck;
    this.tvCheckTip = tvCheckTip;
    this.tvMsg = tvMsg;
    this.tvNotice = tvNotice;
    this.tvTitle = tvTitle;
    this.wtvLeft = wtvLeft;
    this.wtvRight = wtvRight;
  }

  /**
   * Uses the default binding component. With a null root, layout params from the XML root are not
   * applied.
   */
  @NonNull
  public static DialogWholeFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass an explicit component; the component is handed to data binding as
   * given.
   */
  @NonNull
  @Deprecated
  public static DialogWholeFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWholeFunctionBinding>inflateInternal(inflater, R.layout.dialog_whole_function, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static DialogWholeFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWholeFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWholeFunctionBinding>inflateInternal(inflater, R.layout.dialog_whole_function, null, false, component);
  }

  /**
   * The view must be the root of dialog_whole_function, inflated but not yet bound.
   */
  public static DialogWholeFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWholeFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWholeFunctionBinding)bind(component, view, R.layout.dialog_whole_function);
  }
}
