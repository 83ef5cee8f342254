/*
 * Binding for the activity_sdk_upload_history layout that exposes twelve of its views as typed
 * final fields, among them a RecyclerView, several LinearLayouts and TextViews, and a WSTextView.
 * The static inflate methods create the layout and return its binding, while bind() wraps a view
 * that is already inflated. Each overload without a component argument forwards to its counterpart
 * with DataBindingUtil.getDefaultComponent(), and ViewDataBinding resolves the concrete binding
 * class for the layout id.
 */
package com.smart.oem.sdk.plus.ui.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.sdk.plus.ui.R;

public abstract class ActivitySdkUploadHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final LinearLayout llEditing;

  @NonNull
  public final LinearLayout llUploading;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvChooseAll;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDeleteRecord;

  @NonNull
  public final WSTextView tvRight;

  @NonNull
  public final TextView tvUploading;

  @NonNull
  public final View vComplete;

  @NonNull
  public final View vUploading;

  protected ActivitySdkUploadHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, LinearLayout llComplete, LinearLayout llEditing, LinearLayout llUploading,
      RecyclerView rvHistory, TextView tvChooseAll, TextView tvComplete, TextView tvDeleteRecord,
      WSTextView tvRight, TextView tvUploading, View vComplete, View vUploading) {
    // The fields are final and assigned once here, so a binding's view references do not change
    // after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.llComplete = llComplete;
    this.llEditing = llEditing;
    this.llUploading = llUploading;
    this.rvHistory = rvHistory;
    this.tvChooseAll = tvChooseAll;
    this.tvComplete = tvComplete;
    this.tvDeleteRecord = tvDeleteRecord;
    this.tvRight = tvRight;
    this.tvUploading = tvUploading;
    this.vComplete = vComplete;
    this.vUploading = vUploading;
  }

  @NonNull
  public static ActivitySdkUploadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySdkUploadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding for the new views.
    return ViewDataBinding.<ActivitySdkUploadHistoryBinding>inflateInternal(inflater, R.layout.activity_sdk_upload_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySdkUploadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySdkUploadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, for callers that add the root view
    // themselves.
    return ViewDataBinding.<ActivitySdkUploadHistoryBinding>inflateInternal(inflater, R.layout.activity_sdk_upload_history, null, false, component);
  }

  public static ActivitySdkUploadHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySdkUploadHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses the given view instead of inflating a new one; the cast relies on that view having
    // been inflated from activity_sdk_upload_history.
    return (ActivitySdkUploadHistoryBinding)bind(component, view, R.layout.activity_sdk_upload_history);
  }
}
