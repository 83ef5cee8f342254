/*
 * Holds typed references to eleven views of the fragment_cloud layout. They are three ViewPager2
 * pagers, a RecyclerView, a DotListBlackView, a FrameLayout, two LinearLayouts, two ImageViews and
 * a WSTextView. No variables are declared, so the binding only locates views and sets no content
 * on them. Each static factory ends in a ViewDataBinding call with R.layout.fragment_cloud. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * @Deprecated overloads that take one.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.R;
import com.smart.oem.client.view.DotListBlackView;

public abstract class FragmentCloudBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 cloudPhoneData1Vp;

  @NonNull
  public final ViewPager2 cloudPhoneData2Vp;

  @NonNull
  public final RecyclerView cloudPhoneDataRv;

  @NonNull
  public final DotListBlackView dlBanner;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final WSTextView indexGroupAll;

  @NonNull
  public final ImageView indexGroupAllIv;

  @NonNull
  public final ImageView indexMore;

  @NonNull
  public final LinearLayout llDevicesMenu;

  @NonNull
  public final LinearLayout llFragment;

  @NonNull
  public final ViewPager2 vp2Banner;

  /**
   * Parameters arrive in the same order as the fields, already found in the inflated tree by the
   * subclass, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentCloudBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 cloudPhoneData1Vp, ViewPager2 cloudPhoneData2Vp, RecyclerView cloudPhoneDataRv,
      DotListBlackView dlBanner, FrameLayout flBanner, WSTextView indexGroupAll,
      ImageView indexGroupAllIv, ImageView indexMore, LinearLayout llDevicesMenu,
      LinearLayout llFragment, ViewPager2 vp2Banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudPhoneData1Vp = cloudPhoneData1Vp;
    this.cloudPhoneData2Vp = cloudPhoneData2Vp;
    this.cloudPhoneDataRv = cloudPhoneDataRv;
    this.dlBanner = dlBanner;
    this.flBanner = flBanner;
    this.indexGroupAll = indexGroupAll;
    this.indexGroupAllIv = indexGroupAllIv;
    this.indexMore = indexMore;
    this.llDevicesMenu = llDevicesMenu;
    this.llFragment = llFragment;
    this.vp2Banner = vp2Banner;
  }

  @NonNull
  public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the tree stays detached
    // from it.
    return ViewDataBinding.<FragmentCloudBinding>inflateInternal(inflater, R.layout.fragment_cloud, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root keeps only the layout parameters its own layout gives it.
    return ViewDataBinding.<FragmentCloudBinding>inflateInternal(inflater, R.layout.fragment_cloud, null, false, component);
  }

  @NonNull
  public static FragmentCloudBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloudBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only when view is the root of a tree inflated from
    // fragment_cloud.
    return (FragmentCloudBinding)bind(component, view, R.layout.fragment_cloud);
  }
}
