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
 * Binding for activity_logindevice_manager. It holds two fields, one of them the included title
 * binding. No variables are declared.
 */
public abstract class ActivityLogindeviceManagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dataRv;

  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  /**
   * Parameters follow the fields' alphabetical order, not their position in the layout.
   */
  protected ActivityLogindeviceManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView dataRv, LayoutTitleNoStatusBarBinding layoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataRv = dataRv;
    this.layoutTitle = layoutTitle;
  }

  @NonNull
  public static ActivityLogindeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogindeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogindeviceManagerBinding>inflateInternal(inflater, R.layout.activity_logindevice_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogindeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogindeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLogindeviceManagerBinding>inflateInternal(inflater, R.layout.activity_logindevice_manager, null, false, component);
  }

  public static ActivityLogindeviceManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogindeviceManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a root inflated from activity_logindevice_manager.
    return (ActivityLogindeviceManagerBinding)bind(component, view, R.layout.activity_logindevice_manager);
  }
}
