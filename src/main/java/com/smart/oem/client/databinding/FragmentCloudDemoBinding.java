/*
 * Declares five views of the fragment_cloud_demo layout as public fields and offers static ways to
 * build a binding for them, either by inflating that layout or by wrapping a root that already
 * exists. The overloads without a component fill in DataBindingUtil's default component and
 * forward to the deprecated overloads. Those overloads do the work through the ViewDataBinding
 * helpers, which return a concrete subclass instance whose constructor fills the fields.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.smart.oem.client.R;
import com.smart.oem.client.view.DotListBlackView;

public abstract class FragmentCloudDemoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cloudPhoneDataRv;

  @NonNull
  public final DotListBlackView dlBanner;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final LinearLayout llFragment;

  @NonNull
  public final ViewPager2 vp2Banner;

  /**
   * Only a subclass can call this. Each view reference is stored once and stays fixed for the life
   * of the binding.
   */
  protected FragmentCloudDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cloudPhoneDataRv, DotListBlackView dlBanner, FrameLayout flBanner,
      LinearLayout llFragment, ViewPager2 vp2Banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudPhoneDataRv = cloudPhoneDataRv;
    this.dlBanner = dlBanner;
    this.flBanner = flBanner;
    this.llFragment = llFragment;
    this.vp2Banner = vp2Banner;
  }

  @NonNull
  public static FragmentCloudDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloudDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view to a parent itself.
    return ViewDataBinding.<FragmentCloudDemoBinding>inflateInternal(inflater, R.layout.fragment_cloud_demo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCloudDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloudDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is created detached and without layout parameters from
    // a parent.
    return ViewDataBinding.<FragmentCloudDemoBinding>inflateInternal(inflater, R.layout.fragment_cloud_demo, null, false, component);
  }

  public static FragmentCloudDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloudDemoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_cloud_demo layout. The cast assumes the helper
    // returned a binding of this type.
    return (FragmentCloudDemoBinding)bind(component, view, R.layout.fragment_cloud_demo);
  }
}
