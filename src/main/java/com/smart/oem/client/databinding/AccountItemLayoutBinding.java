/*
 * Holds typed references to the five views of account_item_layout: an ImageView, two
 * AppCompatImageViews and two TextViews. Static inflate overloads create the layout, and bind
 * overloads wrap a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, which call ViewDataBinding with
 * R.layout.account_item_layout. The concrete subclass hands the located views to the protected
 * constructor, which only stores them.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;

public abstract class AccountItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAccountAvatar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCurrent;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  /**
   * The parameter order must match the order in which the subclass passes its views. The two
   * AppCompatImageViews and the two TextViews share types, so a swap would still compile and would
   * bind the wrong view.
   */
  protected AccountItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAccountAvatar, AppCompatImageView ivClose, AppCompatImageView ivCurrent,
      TextView tvMobile, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAccountAvatar = ivAccountAvatar;
    this.ivClose = ivClose;
    this.ivCurrent = ivCurrent;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
  }

  @NonNull
  public static AccountItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root: with attachToRoot true the new tree is added to root, otherwise root
    // only provides layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.account_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AccountItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view has no parent layout parameters until the
    // caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.account_item_layout, null, false, component);
  }

  public static AccountItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from account_item_layout, because the cast relies on the binding
    // that is created for that layout id.
    return (AccountItemLayoutBinding)bind(component, view, R.layout.account_item_layout);
  }
}
