package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;
import com.smart.oem.client.view.CustomViewPager2;

/**
 * Binding for activity_manager_device. It holds 14 views. No variables are declared.
 */
public abstract class ActivityManagerDeviceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adapterDeviceNoLlty;

  @NonNull
  public final TextView adapterDeviceNoTv;

  @NonNull
  public final ImageView adapterImg;

  @NonNull
  public final TextView adapterModifyNameTv;

  @NonNull
  public final TextView adapterTimeLeftTv;

  @NonNull
  public final CustomViewPager2 controlVp;

  @NonNull
  public final ImageView deviceStatueIv;

  @NonNull
  public final LinearLayout deviceStatueLlyt;

  @NonNull
  public final TextView deviceStatueTv;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imgAiraBg;

  @NonNull
  public final LinearLayout llPhoneItem;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View tvStatusBar;

  /**
   * Parameters follow the fields' alphabetical order, not their position in the layout.
   */
  protected ActivityManagerDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adapterDeviceNoLlty, TextView adapterDeviceNoTv, ImageView adapterImg,
      TextView adapterModifyNameTv, TextView adapterTimeLeftTv, CustomViewPager2 controlVp,
      ImageView deviceStatueIv, LinearLayout deviceStatueLlyt, TextView deviceStatueTv,
      ImageView imageBack, ImageView imgAiraBg, LinearLayout llPhoneItem, TextView tvRight,
      View tvStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adapterDeviceNoLlty = adapterDeviceNoLlty;
    this.adapterDeviceNoTv = adapterDeviceNoTv;
    this.adapterImg = adapterImg;
    this.adapterModifyNameTv = adapterModifyNameTv;
    this.adapterTimeLeftTv = adapterTimeLeftTv;
    this.controlVp = controlVp;
    this.deviceStatueIv = deviceStatueIv;
    this.deviceStatueLlyt = deviceStatueLlyt;
    this.deviceStatueTv = deviceStatueTv;
    this.imageBack = imageBack;
    this.imgAiraBg = imgAiraBg;
    this.llPhoneItem = llPhoneItem;
    this.tvRight = tvRight;
    this.tvStatusBar = tvStatusBar;
  }

  @NonNull
  public static ActivityManagerDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManagerDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityManagerDeviceBinding>inflateInternal(inflater, R.layout.activity_manager_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityManagerDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManagerDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityManagerDeviceBinding>inflateInternal(inflater, R.layout.activity_manager_device, null, false, component);
  }

  public static ActivityManagerDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManagerDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a root inflated from activity_manager_device.
    return (ActivityManagerDeviceBinding)bind(component, view, R.layout.activity_manager_device);
  }
}
