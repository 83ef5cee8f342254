/*
 * Exposes the two views of the account_add_layout layout, a CircleImage and a TextView, as typed
 * fields. Its static factories either inflate that layout or attach to a view already inflated
 * from it. Every factory ends in ViewDataBinding, which builds the concrete binding and fills
 * these fields through the protected constructor.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.basemodule.views.CircleImage;
import com.smart.oem.client.R;

public abstract class AccountAddLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircleImage ivAccountAvatar;

  @NonNull
  public final TextView tvAdd;

  /**
   * Receives views the concrete subclass has already located; _localFieldCount tells
   * ViewDataBinding how many observed fields to track.
   */
  protected AccountAddLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImage ivAccountAvatar, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAccountAvatar = ivAccountAvatar;
    this.tvAdd = tvAdd;
  }

  @NonNull
  public static AccountAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: when attachToRoot is false, root
    // only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.account_add_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AccountAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the tree comes back detached, and the caller must add it to
    // a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.account_add_layout, null, false, component);
  }

  public static AccountAddLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountAddLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from account_add_layout, because the layout id
    // selects the binding that is returned.
    return (AccountAddLayoutBinding)bind(component, view, R.layout.account_add_layout);
  }
}
