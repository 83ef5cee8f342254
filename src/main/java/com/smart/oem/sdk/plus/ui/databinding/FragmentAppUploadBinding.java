/*
 * Holds typed references to five views of the fragment_app_upload layout: a search field, a
 * progress container and its progress bar, a list, and a confirm label. A caller either inflates
 * the layout through one of the inflate overloads or wraps an existing hierarchy with bind. Both
 * paths pass R.layout.fragment_app_upload to ViewDataBinding, which builds the concrete subclass
 * and fills the fields through the protected constructor. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.smart.oem.sdk.plus.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.sdk.plus.ui.R;

public abstract class FragmentAppUploadBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvApp;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The view arguments arrive in the same order as the fields, and each one is stored once in a
   * final field.
   */
  protected FragmentAppUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, LinearLayout llProgressBar, ProgressBar progressBar, RecyclerView rvApp,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llProgressBar = llProgressBar;
    this.progressBar = progressBar;
    this.rvApp = rvApp;
    this.tvConfirm = tvConfirm;
  }

  /**
   * attachToRoot decides whether the inflated views join root or whether root only supplies layout
   * parameters.
   */
  public static FragmentAppUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout's views fill the fields; inflating any other layout through
    // this type would not match the fields.
    return ViewDataBinding.<FragmentAppUploadBinding>inflateInternal(inflater, R.layout.fragment_app_upload, root, attachToRoot, component);
  }

  /**
   * The parent is null, so the returned root view is detached until the caller attaches it.
   */
  public static FragmentAppUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppUploadBinding>inflateInternal(inflater, R.layout.fragment_app_upload, null, false, component);
  }

  /**
   * Expects the root view of a fragment_app_upload hierarchy; the result reuses those existing
   * views and inflates nothing.
   */
  public static FragmentAppUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppUploadBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAppUploadBinding)bind(component, view, R.layout.fragment_app_upload);
  }
}
