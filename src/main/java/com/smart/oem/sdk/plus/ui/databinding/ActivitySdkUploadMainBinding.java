/*
 * Binding for the activity_sdk_upload_main layout, holding its ImageView, three WSTextViews and a
 * ViewPager2 as final fields set once in the constructor. The static inflate methods create that
 * layout and return its binding, and bind() wraps a view already inflated from it. Overloads
 * without a component argument forward with DataBindingUtil.getDefaultComponent(), and
 * ViewDataBinding chooses the concrete binding class from the layout id.
 */
package com.smart.oem.sdk.plus.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.sdk.plus.ui.R;

public abstract class ActivitySdkUploadMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final WSTextView tvApp;

  @NonNull
  public final WSTextView tvFile;

  @NonNull
  public final WSTextView tvRight;

  @NonNull
  public final ViewPager2 vp2Fragment;

  protected ActivitySdkUploadMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, WSTextView tvApp, WSTextView tvFile, WSTextView tvRight,
      ViewPager2 vp2Fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.tvApp = tvApp;
    this.tvFile = tvFile;
    this.tvRight = tvRight;
    this.vp2Fragment = vp2Fragment;
  }

  @NonNull
  public static ActivitySdkUploadMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySdkUploadMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_sdk_upload_main into root, attaching only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<ActivitySdkUploadMainBinding>inflateInternal(inflater, R.layout.activity_sdk_upload_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySdkUploadMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySdkUploadMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to place the root view.
    return ViewDataBinding.<ActivitySdkUploadMainBinding>inflateInternal(inflater, R.layout.activity_sdk_upload_main, null, false, component);
  }

  public static ActivitySdkUploadMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySdkUploadMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps the given view instead of inflating; the cast relies on that view coming from
    // activity_sdk_upload_main.
    return (ActivitySdkUploadMainBinding)bind(component, view, R.layout.activity_sdk_upload_main);
  }
}
