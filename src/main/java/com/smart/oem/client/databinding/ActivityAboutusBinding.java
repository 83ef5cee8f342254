/*
 * Exposes the views of activity_aboutus as typed fields: several TextViews, two LinearLayouts, an
 * ImageView and a nested binding for the included title layout. Inflate overloads create the
 * layout, and bind overloads attach to a view already inflated from it. The convenience overloads
 * pass the default component to the deprecated ones, which call ViewDataBinding with
 * R.layout.activity_aboutus. The concrete subclass passes its located views into the protected
 * constructor, which stores them.
 */
package com.smart.oem.client.databinding;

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

import com.smart.oem.client.R;

public abstract class ActivityAboutusBinding extends ViewDataBinding {
  @NonNull
  public final TextView channelTv;

  @NonNull
  public final LinearLayout companyNameLlyt;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView icpTv;

  /**
   * This is the binding of the included title layout and not a View; its own views are reached
   * through it.
   */
  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final TextView sdkTv;

  @NonNull
  public final TextView tvProtocol1;

  @NonNull
  public final TextView tvProtocol2;

  @NonNull
  public final TextView versionTv;

  /**
   * Parameters follow the field order and not the order of the views in the layout. The caller
   * must match this order exactly, because seven of the ten parameters are TextView or
   * LinearLayout and a swap would still compile.
   */
  protected ActivityAboutusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView channelTv, LinearLayout companyNameLlyt, ImageView iconIv, TextView icpTv,
      LayoutTitleNoStatusBarBinding layoutTitle, LinearLayout llProtocol, TextView sdkTv,
      TextView tvProtocol1, TextView tvProtocol2, TextView versionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelTv = channelTv;
    this.companyNameLlyt = companyNameLlyt;
    this.iconIv = iconIv;
    this.icpTv = icpTv;
    this.layoutTitle = layoutTitle;
    this.llProtocol = llProtocol;
    this.sdkTv = sdkTv;
    this.tvProtocol1 = tvProtocol1;
    this.tvProtocol2 = tvProtocol2;
    this.versionTv = versionTv;
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument ties the generic result of inflateInternal to this class. root and
    // attachToRoot act as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityAboutusBinding>inflateInternal(inflater, R.layout.activity_aboutus, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned tree is detached.
    return ViewDataBinding.<ActivityAboutusBinding>inflateInternal(inflater, R.layout.activity_aboutus, null, false, component);
  }

  public static ActivityAboutusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutusBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from activity_aboutus, since the cast depends on the binding
    // chosen for that layout id.
    return (ActivityAboutusBinding)bind(component, view, R.layout.activity_aboutus);
  }
}
