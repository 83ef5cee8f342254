/*
 * Binds seventeen views of the layout_phone_4item layout to public fields, so that code working
 * with one item can reach its cards, texts and images without looking up ids. The static methods
 * either inflate the layout or bind a root view that is already inflated. Calls without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which hand the
 * layout id to the ViewDataBinding helpers. The concrete binding those helpers return fills every
 * field through the protected constructor below.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;

public abstract class LayoutPhone4itemBinding extends ViewDataBinding {
  /**
   * The two CardView fields, adapterAdd and adapterPlane, share one type, as do several ImageView
   * and TextView fields, so assignments rely entirely on argument order.
   */
  @NonNull
  public final CardView adapterAdd;

  @NonNull
  public final TextView adapterAddTip;

  @NonNull
  public final TextView adapterAuthorTapTv;

  @NonNull
  public final ImageView adapterDeviceRefreshTv;

  @NonNull
  public final ImageView adapterDeviceRenewTv;

  @NonNull
  public final TextView adapterFreeDeviceTapTv;

  @NonNull
  public final ImageView adapterImg;

  @NonNull
  public final ImageView adapterItemSpuIv;

  @NonNull
  public final TextView adapterModifyNameTv;

  @NonNull
  public final CardView adapterPlane;

  @NonNull
  public final TextView adapterTimeLeftTv;

  @NonNull
  public final ImageView addDeviceIv;

  @NonNull
  public final ConstraintLayout cltManager;

  @NonNull
  public final ImageView deviceStatueIv;

  @NonNull
  public final LinearLayout deviceStatueLlyt;

  @NonNull
  public final TextView deviceStatueTv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vSplitter;

  /**
   * Arguments must arrive in this exact order. Swapping two of the same type, such as two TextView
   * parameters, still compiles but binds the wrong views.
   */
  protected LayoutPhone4itemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView adapterAdd, TextView adapterAddTip, TextView adapterAuthorTapTv,
      ImageView adapterDeviceRefreshTv, ImageView adapterDeviceRenewTv,
      TextView adapterFreeDeviceTapTv, ImageView adapterImg, ImageView adapterItemSpuIv,
      TextView adapterModifyNameTv, CardView adapterPlane, TextView adapterTimeLeftTv,
      ImageView addDeviceIv, ConstraintLayout cltManager, ImageView deviceStatueIv,
      LinearLayout deviceStatueLlyt, TextView deviceStatueTv, View vSplitter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adapterAdd = adapterAdd;
    this.adapterAddTip = adapterAddTip;
    this.adapterAuthorTapTv = adapterAuthorTapTv;
    this.adapterDeviceRefreshTv = adapterDeviceRefreshTv;
    this.adapterDeviceRenewTv = adapterDeviceRenewTv;
    this.adapterFreeDeviceTapTv = adapterFreeDeviceTapTv;
    this.adapterImg = adapterImg;
    this.adapterItemSpuIv = adapterItemSpuIv;
    this.adapterModifyNameTv = adapterModifyNameTv;
    this.adapterPlane = adapterPlane;
    this.adapterTimeLeftTv = adapterTimeLeftTv;
    this.addDeviceIv = addDeviceIv;
    this.cltManager = cltManager;
    this.deviceStatueIv = deviceStatueIv;
    this.deviceStatueLlyt = deviceStatueLlyt;
    this.deviceStatueTv = deviceStatueTv;
    this.vSplitter = vSplitter;
  }

  @NonNull
  public static LayoutPhone4itemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPhone4itemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_phone_4item under root when attachToRoot is true. Otherwise root only lends
    // layout parameters and the caller adds the view later.
    return ViewDataBinding.<LayoutPhone4itemBinding>inflateInternal(inflater, R.layout.layout_phone_4item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPhone4itemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPhone4itemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached item tree with no parent and no layout parameters from a parent.
    return ViewDataBinding.<LayoutPhone4itemBinding>inflateInternal(inflater, R.layout.layout_phone_4item, null, false, component);
  }

  public static LayoutPhone4itemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPhone4itemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a layout_phone_4item tree. The cast assumes the helper returns a binding
    // of this type.
    return (LayoutPhone4itemBinding)bind(component, view, R.layout.layout_phone_4item);
  }
}
