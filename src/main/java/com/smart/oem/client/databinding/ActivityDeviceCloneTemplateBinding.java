/*
 * Gives typed access to the activity_device_clone_template layout: the included title-bar binding,
 * a RecyclerView and two WSTextViews, tvCreateTemplate and tvUseTemplate. inflate builds that
 * layout anew and bind wraps a view that is already inflated. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overload that calls
 * ViewDataBinding. A subclass fills the fields through the protected constructor.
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

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.R;

public abstract class ActivityDeviceCloneTemplateBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvTemplate;

  @NonNull
  public final WSTextView tvCreateTemplate;

  @NonNull
  public final WSTextView tvUseTemplate;

  /**
   * The two WSTextView parameters share a type, so their order must match the field order. Swapped
   * arguments would still compile but would bind each field to the other view.
   */
  protected ActivityDeviceCloneTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTitleNoStatusBarBinding layoutTitle, RecyclerView rvTemplate,
      WSTextView tvCreateTemplate, WSTextView tvUseTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.rvTemplate = rvTemplate;
    this.tvCreateTemplate = tvCreateTemplate;
    this.tvUseTemplate = tvUseTemplate;
  }

  @NonNull
  public static ActivityDeviceCloneTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceCloneTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root. Either way, root's layout params
    // apply when root is not null.
    return ViewDataBinding.<ActivityDeviceCloneTemplateBinding>inflateInternal(inflater, R.layout.activity_device_clone_template, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceCloneTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceCloneTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the view comes back unattached and without parent layout params.
    return ViewDataBinding.<ActivityDeviceCloneTemplateBinding>inflateInternal(inflater, R.layout.activity_device_clone_template, null, false, component);
  }

  public static ActivityDeviceCloneTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceCloneTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDeviceCloneTemplateBinding)bind(component, view, R.layout.activity_device_clone_template);
  }
}
