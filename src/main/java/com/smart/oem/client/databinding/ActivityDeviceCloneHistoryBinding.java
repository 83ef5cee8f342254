/*
 * Gives typed access to the two views of the activity_device_clone_history layout: the included
 * title-bar binding and a RecyclerView. inflate builds that layout anew and bind wraps an already
 * inflated view. Overloads lacking a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overload that does the work.
 */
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

public abstract class ActivityDeviceCloneHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvCloneHistory;

  /**
   * Both fields are final and set only here, from the slots the concrete subclass maps out of the
   * hierarchy.
   */
  protected ActivityDeviceCloneHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTitleNoStatusBarBinding layoutTitle,
      RecyclerView rvCloneHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.rvCloneHistory = rvCloneHistory;
  }

  @NonNull
  public static ActivityDeviceCloneHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceCloneHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the view stays unattached.
    return ViewDataBinding.<ActivityDeviceCloneHistoryBinding>inflateInternal(inflater, R.layout.activity_device_clone_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceCloneHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceCloneHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view is returned detached and has no parent layout params.
    return ViewDataBinding.<ActivityDeviceCloneHistoryBinding>inflateInternal(inflater, R.layout.activity_device_clone_history, null, false, component);
  }

  public static ActivityDeviceCloneHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceCloneHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for this layout id over the given view; the cast only narrows the return
    // type.
    return (ActivityDeviceCloneHistoryBinding)bind(component, view, R.layout.activity_device_clone_history);
  }
}
