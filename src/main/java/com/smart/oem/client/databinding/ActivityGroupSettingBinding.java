/*
 * Exposes the activity_group_setting layout's views as public final fields: two TextViews, a
 * WSTextView, a RecyclerView and the included title binding. Static factories either inflate that
 * layout or bind an existing view. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which hand the layout id to ViewDataBinding.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.R;

public abstract class ActivityGroupSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityChooseGroupTv;

  @NonNull
  public final WSTextView groupChooseTv;

  @NonNull
  public final RecyclerView groupDataRv;

  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  @NonNull
  public final TextView tvNewGroup;

  /**
   * Fields are assigned once here from the casts in the subclass, so argument order must line up
   * with that super call. For example, bindings[3] arrives as groupChooseTv.
   */
  protected ActivityGroupSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityChooseGroupTv, WSTextView groupChooseTv, RecyclerView groupDataRv,
      LayoutTitleNoStatusBarBinding layoutTitle, TextView tvNewGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityChooseGroupTv = activityChooseGroupTv;
    this.groupChooseTv = groupChooseTv;
    this.groupDataRv = groupDataRv;
    this.layoutTitle = layoutTitle;
    this.tvNewGroup = tvNewGroup;
  }

  /**
   * root may be null; attachToRoot decides whether the inflated view is added to it.
   */
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupSettingBinding>inflateInternal(inflater, R.layout.activity_group_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the caller must add the returned root view to a parent itself.
    return ViewDataBinding.<ActivityGroupSettingBinding>inflateInternal(inflater, R.layout.activity_group_setting, null, false, component);
  }

  public static ActivityGroupSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_group_setting.
    return (ActivityGroupSettingBinding)bind(component, view, R.layout.activity_group_setting);
  }
}
