/*
 * Exposes the twenty-two views of the fragment_mine layout as public fields, so that callers reach
 * them without looking up ids. A binding is obtained either by inflating the layout or by binding
 * a root view that is already inflated. Each call without a component supplies DataBindingUtil's
 * default component and forwards to the deprecated overload that takes one. That overload hands
 * the layout id to the ViewDataBinding helpers, and FragmentMineBindingImpl's constructor then
 * fills the fields through the protected constructor below.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * The fields are listed alphabetically by name, not in layout order. Which mapped slot feeds
   * each field is decided by the argument order in FragmentMineBindingImpl.
   */
  @NonNull
  public final FrameLayout aliImHelpLlyt;

  @NonNull
  public final TextView aliImHelpTv;

  @NonNull
  public final LinearLayout llFragment;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final LinearLayout llytAboutUs;

  @NonNull
  public final LinearLayout llytActiveCode;

  @NonNull
  public final LinearLayout llytAuthorizationCode;

  @NonNull
  public final LinearLayout llytBugDevice;

  @NonNull
  public final LinearLayout llytBugRecord;

  @NonNull
  public final LinearLayout llytBugRenew;

  @NonNull
  public final LinearLayout llytCache;

  @NonNull
  public final LinearLayout llytPrivacyProtocol;

  @NonNull
  public final LinearLayout llytUesrProtocol;

  @NonNull
  public final LinearLayout llytUpgradeDevice;

  @NonNull
  public final ImageView mineHeadIv;

  @NonNull
  public final TextView mineNameTv;

  @NonNull
  public final TextView minePhoneNumTv;

  @NonNull
  public final LinearLayout personalCllt;

  @NonNull
  public final TextView privacyProtocolNameTv;

  @NonNull
  public final TextView tvLoginOut;

  @NonNull
  public final TextView userProtocolNameTv;

  /**
   * The parameter order must match the order in which FragmentMineBindingImpl passes its
   * arguments. Most parameters share the type LinearLayout, so swapping two of them would still
   * compile but would bind the wrong views to the fields.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout aliImHelpLlyt, TextView aliImHelpTv, LinearLayout llFragment,
      LinearLayout llFunction, LinearLayout llInvite, LinearLayout llytAboutUs,
      LinearLayout llytActiveCode, LinearLayout llytAuthorizationCode, LinearLayout llytBugDevice,
      LinearLayout llytBugRecord, LinearLayout llytBugRenew, LinearLayout llytCache,
      LinearLayout llytPrivacyProtocol, LinearLayout llytUesrProtocol,
      LinearLayout llytUpgradeDevice, ImageView mineHeadIv, TextView mineNameTv,
      TextView minePhoneNumTv, LinearLayout personalCllt, TextView privacyProtocolNameTv,
      TextView tvLoginOut, TextView userProtocolNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliImHelpLlyt = aliImHelpLlyt;
    this.aliImHelpTv = aliImHelpTv;
    this.llFragment = llFragment;
    this.llFunction = llFunction;
    this.llInvite = llInvite;
    this.llytAboutUs = llytAboutUs;
    this.llytActiveCode = llytActiveCode;
    this.llytAuthorizationCode = llytAuthorizationCode;
    this.llytBugDevice = llytBugDevice;
    this.llytBugRecord = llytBugRecord;
    this.llytBugRenew = llytBugRenew;
    this.llytCache = llytCache;
    this.llytPrivacyProtocol = llytPrivacyProtocol;
    this.llytUesrProtocol = llytUesrProtocol;
    this.llytUpgradeDevice = llytUpgradeDevice;
    this.mineHeadIv = mineHeadIv;
    this.mineNameTv = mineNameTv;
    this.minePhoneNumTv = minePhoneNumTv;
    this.personalCllt = personalCllt;
    this.privacyProtocolNameTv = privacyProtocolNameTv;
    this.tvLoginOut = tvLoginOut;
    this.userProtocolNameTv = userProtocolNameTv;
  }

  /**
   * Uses the default component. If attachToRoot is true and root is given, the inflated tree is
   * added to root as a child.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_mine and returns the binding whose root is the new view. component is
    // handed to the binding as its DataBindingComponent.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with the default component, which is useful when the caller decides
    // later where the root goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one. The view must be the root of a fragment_mine
   * layout.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the layout id resolves to a binding of this type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
