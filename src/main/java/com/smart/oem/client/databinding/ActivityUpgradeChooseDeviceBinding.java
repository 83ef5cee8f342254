/*
 * Exposes each id'd view of activity_upgrade_choose_device, plus the binding of its included title
 * layout without a status bar, as final typed fields. The static factories either inflate that
 * layout or attach to a tree already built from it, both through ViewDataBinding. A concrete
 * subclass then fills every field once through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.client.R;

@SuppressWarnings("unchecked")
public abstract class ActivityUpgradeChooseDeviceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox activityChooseAllCb;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final RecyclerView deviceListRv;

  @NonNull
  public final RecyclerView deviceTypeRv;

  @NonNull
  public final LinearLayout flNoPackage;

  /**
   * A nested binding for the included title layout, not a view; its views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView systemTypeRv;

  @NonNull
  public final TextView tvBuy;

  /**
   * Parameters follow the fields' alphabetical order. Three RecyclerViews and three LinearLayouts
   * share types, so passing them out of order would still compile but would wire the wrong views.
   */
  protected ActivityUpgradeChooseDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox activityChooseAllCb, TextView confirmBtn,
      RecyclerView deviceListRv, RecyclerView deviceTypeRv, LinearLayout flNoPackage,
      LayoutTitleNoStatusBarBinding layoutTitle, LinearLayout llData, LinearLayout llParent,
      RecyclerView systemTypeRv, TextView tvBuy) {
    // The base constructor runs first and sizes its listener storage from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityChooseAllCb = activityChooseAllCb;
    this.confirmBtn = confirmBtn;
    this.deviceListRv = deviceListRv;
    this.deviceTypeRv = deviceTypeRv;
    this.flNoPackage = flNoPackage;
    this.layoutTitle = layoutTitle;
    this.llData = llData;
    this.llParent = llParent;
    this.systemTypeRv = systemTypeRv;
    this.tvBuy = tvBuy;
  }

  @NonNull
  public static ActivityUpgradeChooseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which stays null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpgradeChooseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_upgrade_choose_device; root is only used as the parent when
    // attachToRoot is true, otherwise just for layout parameters.
    return ViewDataBinding.<ActivityUpgradeChooseDeviceBinding>inflateInternal(inflater, R.layout.activity_upgrade_choose_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpgradeChooseDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned tree is detached and the caller attaches getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpgradeChooseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root element's layout_ attributes are not applied.
    return ViewDataBinding.<ActivityUpgradeChooseDeviceBinding>inflateInternal(inflater, R.layout.activity_upgrade_choose_device, null, false, component);
  }

  @NonNull
  public static ActivityUpgradeChooseDeviceBinding bind(@NonNull View view) {
    // Binds to an existing tree whose root was inflated from this layout, instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpgradeChooseDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding resolved for this layout id is of this type.
    return (ActivityUpgradeChooseDeviceBinding)bind(component, view, R.layout.activity_upgrade_choose_device);
  }
}
