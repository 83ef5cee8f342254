/*
 * Holds typed references to the views of layout activity_set_new_device: a selection row, a
 * confirm button, the included title binding, and text views whose names pair with the tvMock
 * fields. Unlike the renew binding it declares no variables and no view model, so it only gives
 * access to views. The constructor stores the references the subclass passes. The static inflate
 * and bind overloads fill in DataBindingUtil's default component, then call inflateInternal or
 * bind with this layout id.
 */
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

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.R;

public abstract class ActivitySetNewDeviceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chooseLlyt;

  @NonNull
  public final WSTextView chooseTv;

  @NonNull
  public final WSTextView chooseTypeTv;

  @NonNull
  public final WSTextView confirmBtn;

  @NonNull
  public final WSTextView deviceTypeNameTv;

  /**
   * This is the included title layout's binding, not a View; its views are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  @NonNull
  public final LinearLayout parentLlyt;

  @NonNull
  public final WSTextView tvAndroidId;

  @NonNull
  public final WSTextView tvImei;

  @NonNull
  public final WSTextView tvMac;

  @NonNull
  public final TextView tvMockAll;

  @NonNull
  public final TextView tvMockId;

  @NonNull
  public final TextView tvMockImei;

  @NonNull
  public final TextView tvMockMac;

  @NonNull
  public final TextView tvMockSerialNum;

  @NonNull
  public final TextView tvPhoneCount;

  @NonNull
  public final WSTextView tvSerialNum;

  /**
   * Views arrive positionally and many share type WSTextView or TextView, so swapping two
   * arguments still compiles but binds the wrong view to a field.
   */
  protected ActivitySetNewDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chooseLlyt, WSTextView chooseTv, WSTextView chooseTypeTv, WSTextView confirmBtn,
      WSTextView deviceTypeNameTv, LayoutTitleNoStatusBarBinding layoutTitle,
      LinearLayout parentLlyt, WSTextView tvAndroidId, WSTextView tvImei, WSTextView tvMac,
      TextView tvMockAll, TextView tvMockId, TextView tvMockImei, TextView tvMockMac,
      TextView tvMockSerialNum, TextView tvPhoneCount, WSTextView tvSerialNum) {
    // The base class must be initialised before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseLlyt = chooseLlyt;
    this.chooseTv = chooseTv;
    this.chooseTypeTv = chooseTypeTv;
    this.confirmBtn = confirmBtn;
    this.deviceTypeNameTv = deviceTypeNameTv;
    this.layoutTitle = layoutTitle;
    this.parentLlyt = parentLlyt;
    this.tvAndroidId = tvAndroidId;
    this.tvImei = tvImei;
    this.tvMac = tvMac;
    this.tvMockAll = tvMockAll;
    this.tvMockId = tvMockId;
    this.tvMockImei = tvMockImei;
    this.tvMockMac = tvMockMac;
    this.tvMockSerialNum = tvMockSerialNum;
    this.tvPhoneCount = tvPhoneCount;
    this.tvSerialNum = tvSerialNum;
  }

  @NonNull
  public static ActivitySetNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root only supplies layout params unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_set_new_device, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySetNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument lets inflateInternal return this binding type without a cast here.
    return ViewDataBinding.<ActivitySetNewDeviceBinding>inflateInternal(inflater, R.layout.activity_set_new_device, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_set_new_device, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySetNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from one.
    return ViewDataBinding.<ActivitySetNewDeviceBinding>inflateInternal(inflater, R.layout.activity_set_new_device, null, false, component);
  }

  @NonNull
  public static ActivitySetNewDeviceBinding bind(@NonNull View view) {
    // Binds a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySetNewDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_set_new_device, the layout id passed here.
    return (ActivitySetNewDeviceBinding)bind(component, view, R.layout.activity_set_new_device);
  }
}
