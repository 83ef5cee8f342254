package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.client.R;

/**
 * Binding for activity_main. It holds 12 views. No variables are declared.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerlayout;

  @NonNull
  public final FrameLayout flMask;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RecyclerView groupManagerRv;

  @NonNull
  public final TextView groupManagerTv;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout mainIndexCloud;

  @NonNull
  public final ImageView mainIndexCloudIv;

  @NonNull
  public final TextView mainIndexCloudTv;

  @NonNull
  public final LinearLayout mainIndexMine;

  @NonNull
  public final ImageView mainIndexMineIv;

  @NonNull
  public final TextView mainIndexMineTv;

  /**
   * Parameters follow the fields' alphabetical order, not their position in the layout.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerlayout, FrameLayout flMask, FrameLayout fragmentContainer,
      RecyclerView groupManagerRv, TextView groupManagerTv, LinearLayout llBottom,
      LinearLayout mainIndexCloud, ImageView mainIndexCloudIv, TextView mainIndexCloudTv,
      LinearLayout mainIndexMine, ImageView mainIndexMineIv, TextView mainIndexMineTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerlayout = drawerlayout;
    this.flMask = flMask;
    this.fragmentContainer = fragmentContainer;
    this.groupManagerRv = groupManagerRv;
    this.groupManagerTv = groupManagerTv;
    this.llBottom = llBottom;
    this.mainIndexCloud = mainIndexCloud;
    this.mainIndexCloudIv = mainIndexCloudIv;
    this.mainIndexCloudTv = mainIndexCloudTv;
    this.mainIndexMine = mainIndexMine;
    this.mainIndexMineIv = mainIndexMineIv;
    this.mainIndexMineTv = mainIndexMineTv;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a root inflated from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
