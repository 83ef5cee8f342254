package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.client.R;

/**
 * Binding for activity_set_new_device_history. It holds two fields, one of them the included
 * title binding. No variables are declared.
 */
public abstract class ActivitySetNewDeviceHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * Parameters follow the fields' alphabetical order, not their position in the layout.
   */
  protected ActivitySetNewDeviceHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTitleNoStatusBarBinding layoutTitle, RecyclerView rvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.rvHistory = rvHistory;
  }

  @NonNull
  public static ActivitySetNewDeviceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetNewDeviceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetNewDeviceHistoryBinding>inflateInternal(inflater, R.layout.activity_set_new_device_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetNewDeviceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetNewDeviceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetNewDeviceHistoryBinding>inflateInternal(inflater, R.layout.activity_set_new_device_history, null, false, component);
  }

  public static ActivitySetNewDeviceHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetNewDeviceHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a root inflated from activity_set_new_device_history.
    return (ActivitySetNewDeviceHistoryBinding)bind(component, view, R.layout.activity_set_new_device_history);
  }
}
