/*
 * Exposes each id'd view of activity_upgrade_device as a final typed field: four RecyclerViews,
 * several containers and text views, plus the binding of an included title layout without a status
 * bar. The static factories inflate R.layout.activity_upgrade_device or attach to a tree already
 * built from it through ViewDataBinding. A concrete subclass then passes each located view into
 * the protected constructor, which stores them once.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.client.R;

@SuppressWarnings("unchecked")
public abstract class ActivityUpgradeDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView bugDeviceAddTv;

  @NonNull
  public final RecyclerView bugDevicePriceRv;

  @NonNull
  public final TextView buyTotalCountTv;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final RecyclerView deviceListRv;

  @NonNull
  public final RecyclerView deviceTypeRv;

  /**
   * A FrameLayout here, while the field of the same name in ActivityUpgradeChooseDeviceBinding is
   * a LinearLayout, so code shared by both screens cannot treat the two as one type.
   */
  @NonNull
  public final FrameLayout flNoPackage;

  /**
   * A nested binding rather than a view; the title's views are reached through its fields.
   */
  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llPackage;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llSystemType;

  @NonNull
  public final TextView rechooseTv;

  @NonNull
  public final RecyclerView systemTypeRv;

  @NonNull
  public final TextView totalPriceTv;

  @NonNull
  public final TextView tvCloudPhoneUpgradeDesc;

  @NonNull
  public final TextView tvEmptyMessage;

  /**
   * Parameters follow the fields' alphabetical order. Same-typed neighbours such as the eight
   * TextViews or four RecyclerViews would compile in any order, so a subclass must keep that order
   * to wire the right views.
   */
  protected ActivityUpgradeDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bugDeviceAddTv, RecyclerView bugDevicePriceRv,
      TextView buyTotalCountTv, TextView confirmBtn, RecyclerView deviceListRv,
      RecyclerView deviceTypeRv, FrameLayout flNoPackage, LayoutTitleNoStatusBarBinding layoutTitle,
      LinearLayout llPackage, LinearLayout llParent, LinearLayout llSystemType, TextView rechooseTv,
      RecyclerView systemTypeRv, TextView totalPriceTv, TextView tvCloudPhoneUpgradeDesc,
      TextView tvEmptyMessage) {
    // The base constructor must run before the fields are assigned; it sets up listener storage
    // for _localFieldCount observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bugDeviceAddTv = bugDeviceAddTv;
    this.bugDevicePriceRv = bugDevicePriceRv;
    this.buyTotalCountTv = buyTotalCountTv;
    this.confirmBtn = confirmBtn;
    this.deviceListRv = deviceListRv;
    this.deviceTypeRv = deviceTypeRv;
    this.flNoPackage = flNoPackage;
    this.layoutTitle = layoutTitle;
    this.llPackage = llPackage;
    this.llParent = llParent;
    this.llSystemType = llSystemType;
    this.rechooseTv = rechooseTv;
    this.systemTypeRv = systemTypeRv;
    this.totalPriceTv = totalPriceTv;
    this.tvCloudPhoneUpgradeDesc = tvCloudPhoneUpgradeDesc;
    this.tvEmptyMessage = tvEmptyMessage;
  }

  @NonNull
  public static ActivityUpgradeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpgradeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root becomes the parent only when attachToRoot is true; otherwise it just supplies layout
    // parameters for the detached tree.
    return ViewDataBinding.<ActivityUpgradeDeviceBinding>inflateInternal(inflater, R.layout.activity_upgrade_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpgradeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller has to attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpgradeDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_ attributes on the root element are not applied.
    return ViewDataBinding.<ActivityUpgradeDeviceBinding>inflateInternal(inflater, R.layout.activity_upgrade_device, null, false, component);
  }

  @NonNull
  public static ActivityUpgradeDeviceBinding bind(@NonNull View view) {
    // Binds to a tree already inflated from this layout rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpgradeDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding resolved for R.layout.activity_upgrade_device being an
    // ActivityUpgradeDeviceBinding subtype.
    return (ActivityUpgradeDeviceBinding)bind(component, view, R.layout.activity_upgrade_device);
  }
}
