/*
 * Exposes the views of the activity_agreement layout: two TextViews and the included title bar.
 * The title bar is held as a LayoutTitleBinding, not the no-status-bar variant the other bindings
 * here use. inflate builds the tree from that layout, bind wraps an existing one, and the concrete
 * subclass assigns the fields.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;

public abstract class ActivityAgreementBinding extends ViewDataBinding {
  /**
   * Neither TextView is set by a binding expression; callers fill in their text.
   */
  @NonNull
  public final TextView agreementTitleTv;

  @NonNull
  public final TextView agreementTv;

  /**
   * A binding, not a view; the title bar is reached through its fields.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  /**
   * Parameters follow alphabetical field order, and the subclass casts each mapped slot into
   * place.
   */
  protected ActivityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementTitleTv, TextView agreementTv, LayoutTitleBinding layoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementTitleTv = agreementTitleTv;
    this.agreementTv = agreementTv;
    this.layoutTitle = layoutTitle;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAgreementBinding>inflateInternal(inflater, R.layout.activity_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root is returned detached.
    return ViewDataBinding.<ActivityAgreementBinding>inflateInternal(inflater, R.layout.activity_agreement, null, false, component);
  }

  public static ActivityAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_agreement.
    return (ActivityAgreementBinding)bind(component, view, R.layout.activity_agreement);
  }
}
