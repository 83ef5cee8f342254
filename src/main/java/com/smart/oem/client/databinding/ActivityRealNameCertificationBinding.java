/*
 * Declares the real-name screen's binding: two EditText inputs, a confirm WSTextView and the
 * included title bar's binding, all as final, non-null fields. The static inflate and bind
 * overloads create the binding for R.layout.activity_real_name_certification through
 * ViewDataBinding, and the subclass supplies the located views through the protected constructor.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.R;

public abstract class ActivityRealNameCertificationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etName;

  /**
   * Holds the included title bar's binding object rather than a View.
   */
  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  @NonNull
  public final WSTextView tvConfirm;

  /**
   * Stores the views exactly as passed; their order must match the caller's, since both EditTexts
   * share a type and a swap would still compile.
   */
  protected ActivityRealNameCertificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etId, EditText etName,
      LayoutTitleNoStatusBarBinding layoutTitle, WSTextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etId = etId;
    this.etName = etName;
    this.layoutTitle = layoutTitle;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root is used only for layout
   * parameters.
   */
  @NonNull
  public static ActivityRealNameCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealNameCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRealNameCertificationBinding>inflateInternal(inflater, R.layout.activity_real_name_certification, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view of the layout gets no parent-derived layout parameters.
   */
  @NonNull
  public static ActivityRealNameCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealNameCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRealNameCertificationBinding>inflateInternal(inflater, R.layout.activity_real_name_certification, null, false, component);
  }

  /**
   * Attaches to a view that was already inflated from activity_real_name_certification.
   */
  public static ActivityRealNameCertificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealNameCertificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind chooses the binding class by layout id, so the cast fails for a view from
    // another layout.
    return (ActivityRealNameCertificationBinding)bind(component, view, R.layout.activity_real_name_certification);
  }
}
