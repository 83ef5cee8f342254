/*
 * Gives typed access to the views of the activity_change_cloud_phone layout and its included title
 * binding, and holds the CloudViewModule that the layout binds to. The model sits in the bindable
 * field mViewModel. setViewModel is left abstract for the subclass, and getViewModel returns
 * whatever was last stored there, or null before any model is set. As with the buy-device binding,
 * instances come from the static inflate and bind methods keyed to this layout's id.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;
import com.smart.oem.client.index.CloudViewModule;

public abstract class ActivityChangeCloudPhoneBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbSaveData;

  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llSaveData;

  @NonNull
  public final TextView tvCs;

  @NonNull
  public final TextView tvSubmit;

  @Bindable
  protected CloudViewModule mViewModel;

  protected ActivityChangeCloudPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbSaveData,
      LayoutTitleNoStatusBarBinding layoutTitle, LinearLayout llSaveData, TextView tvCs,
      TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSaveData = cbSaveData;
    this.layoutTitle = layoutTitle;
    this.llSaveData = llSaveData;
    this.tvCs = tvCs;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Has no body here; the subclass decides how the new model is stored and what rebind follows.
   */
  public abstract void setViewModel(@Nullable CloudViewModule viewModel);

  @Nullable
  public CloudViewModule getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChangeCloudPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeCloudPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths reach inflateInternal with R.layout.activity_change_cloud_phone; the
    // three-argument form adds the default component first.
    return ViewDataBinding.<ActivityChangeCloudPhoneBinding>inflateInternal(inflater, R.layout.activity_change_cloud_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeCloudPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeCloudPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeCloudPhoneBinding>inflateInternal(inflater, R.layout.activity_change_cloud_phone, null, false, component);
  }

  public static ActivityChangeCloudPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeCloudPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks ViewDataBinding.bind for this layout's binding of view and casts the result.
    return (ActivityChangeCloudPhoneBinding)bind(component, view, R.layout.activity_change_cloud_phone);
  }
}
