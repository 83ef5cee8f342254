/*
 * Gives typed access to the activity_device_clone_main layout: the included title-bar binding, the
 * LinearLayouts llChooseTemplate and llChooseDevices, and five TextViews. inflate builds the
 * layout anew and bind wraps an already inflated view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call ViewDataBinding.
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

import com.smart.oem.client.R;

public abstract class ActivityDeviceCloneMainBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llChooseDevices;

  @NonNull
  public final LinearLayout llChooseTemplate;

  @NonNull
  public final TextView tvCloneConfirm;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvRuleContent;

  @NonNull
  public final TextView tvRuleName;

  @NonNull
  public final TextView tvTemplateName;

  /**
   * Parameters follow the field order, not the order of the views in the layout. The subclass
   * passes bindings[4] for llChooseDevices and bindings[2] for llChooseTemplate. Swapping two
   * arguments of the same type would still compile but would bind the wrong view.
   */
  protected ActivityDeviceCloneMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTitleNoStatusBarBinding layoutTitle,
      LinearLayout llChooseDevices, LinearLayout llChooseTemplate, TextView tvCloneConfirm,
      TextView tvDeviceCount, TextView tvRuleContent, TextView tvRuleName, TextView tvTemplateName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.llChooseDevices = llChooseDevices;
    this.llChooseTemplate = llChooseTemplate;
    this.tvCloneConfirm = tvCloneConfirm;
    this.tvDeviceCount = tvDeviceCount;
    this.tvRuleContent = tvRuleContent;
    this.tvRuleName = tvRuleName;
    this.tvTemplateName = tvTemplateName;
  }

  @NonNull
  public static ActivityDeviceCloneMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceCloneMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the new view its layout params, and becomes its parent only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityDeviceCloneMainBinding>inflateInternal(inflater, R.layout.activity_device_clone_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceCloneMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceCloneMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view with no parent and no parent layout params.
    return ViewDataBinding.<ActivityDeviceCloneMainBinding>inflateInternal(inflater, R.layout.activity_device_clone_main, null, false, component);
  }

  public static ActivityDeviceCloneMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceCloneMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding is built for this layout id over the existing view; the cast narrows the
    // library's return type.
    return (ActivityDeviceCloneMainBinding)bind(component, view, R.layout.activity_device_clone_main);
  }
}
