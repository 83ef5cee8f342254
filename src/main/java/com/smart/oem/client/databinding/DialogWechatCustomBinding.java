/*
 * Binds a dialog layout that holds a close icon, a code image and a save text view, with no view
 * model or other bound variables. Each static inflate and bind method ends in a ViewDataBinding
 * call with the layout's resource id. The overloads without a component argument pass
 * DataBindingUtil's default component to the @Deprecated overloads that take one.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;

public abstract class DialogWechatCustomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final TextView tvSave;

  /**
   * The subclass passes in the three views after finding them in the inflated tree;
   * _localFieldCount goes through to ViewDataBinding's listener slots.
   */
  protected DialogWechatCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, ImageView imgCode, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.imgCode = imgCode;
    this.tvSave = tvSave;
  }

  @NonNull
  public static DialogWechatCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWechatCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; when it is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogWechatCustomBinding>inflateInternal(inflater, R.layout.dialog_wechat_custom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWechatCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWechatCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached.
    return ViewDataBinding.<DialogWechatCustomBinding>inflateInternal(inflater, R.layout.dialog_wechat_custom, null, false, component);
  }

  @NonNull
  public static DialogWechatCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWechatCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only when view is the root of a tree inflated from this layout.
    return (DialogWechatCustomBinding)bind(component, view, R.layout.dialog_wechat_custom);
  }
}
