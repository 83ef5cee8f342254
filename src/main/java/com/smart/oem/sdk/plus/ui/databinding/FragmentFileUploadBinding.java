/*
 * Holds typed references to the sixteen views of the fragment_file_upload layout: a search field,
 * a list, a tip and confirm label, and four matching groups of LinearLayout, TextView and plain
 * View for image, video, document and apk. Callers get an instance by inflating the layout or by
 * binding an existing root view. Both routes go through ViewDataBinding with
 * R.layout.fragment_file_upload, and the concrete subclass passes each view into the protected
 * constructor. The overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.smart.oem.sdk.plus.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.sdk.plus.ui.R;

public abstract class FragmentFileUploadBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llApk;

  @NonNull
  public final LinearLayout llDocument;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final TextView tvApk;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDocument;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final View vApk;

  @NonNull
  public final View vDocument;

  @NonNull
  public final View vImage;

  @NonNull
  public final View vVideo;

  /**
   * The parameters are in alphabetical field order: first the EditText, then the LinearLayouts,
   * the RecyclerView, the TextViews and finally the plain Views. A subclass must cast its view
   * slots in exactly this order, so adding or renaming a view here means reordering the subclass
   * call to match. Each reference is assigned once and never replaced.
   */
  protected FragmentFileUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, LinearLayout llApk, LinearLayout llDocument, LinearLayout llImage,
      LinearLayout llVideo, RecyclerView rvFile, TextView tvApk, TextView tvConfirm,
      TextView tvDocument, TextView tvImage, TextView tvTip, TextView tvVideo, View vApk,
      View vDocument, View vImage, View vVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llApk = llApk;
    this.llDocument = llDocument;
    this.llImage = llImage;
    this.llVideo = llVideo;
    this.rvFile = rvFile;
    this.tvApk = tvApk;
    this.tvConfirm = tvConfirm;
    this.tvDocument = tvDocument;
    this.tvImage = tvImage;
    this.tvTip = tvTip;
    this.tvVideo = tvVideo;
    this.vApk = vApk;
    this.vDocument = vDocument;
    this.vImage = vImage;
    this.vVideo = vVideo;
  }

  /**
   * If attachToRoot is true the hierarchy is added to root; otherwise root, when given, only
   * supplies layout parameters.
   */
  public static FragmentFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFileUploadBinding>inflateInternal(inflater, R.layout.fragment_file_upload, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the caller attaches the returned root view itself.
   */
  public static FragmentFileUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFileUploadBinding>inflateInternal(inflater, R.layout.fragment_file_upload, null, false, component);
  }

  /**
   * The view must belong to a fragment_file_upload hierarchy, because the binding lookup uses that
   * layout id.
   */
  public static FragmentFileUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFileUploadBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFileUploadBinding)bind(component, view, R.layout.fragment_file_upload);
  }
}
