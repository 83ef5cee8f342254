/*
 * Gives typed access to the views of the activity_activate_code_history layout: the included title
 * bar, held as its own binding, and a RecyclerView. The inflate overloads build the view tree from
 * that layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a tree already
 * inflated from it. Either way, the concrete subclass constructor fills the fields.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.client.R;

public abstract class ActivityActivateCodeHistoryBinding extends ViewDataBinding {
  /**
   * Holds a binding for the included title layout rather than a view, so the title bar views are
   * reached through its own fields.
   */
  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  @NonNull
  public final RecyclerView rvActivateCodeHistory;

  /**
   * Only a subclass calls this, after the view tree is mapped; _localFieldCount is the number of
   * observed fields the base class tracks.
   */
  protected ActivityActivateCodeHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTitleNoStatusBarBinding layoutTitle,
      RecyclerView rvActivateCodeHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.rvActivateCodeHistory = rvActivateCodeHistory;
  }

  @NonNull
  public static ActivityActivateCodeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActivateCodeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityActivateCodeHistoryBinding>inflateInternal(inflater, R.layout.activity_activate_code_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActivateCodeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActivateCodeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root view comes back detached and without parent layout parameters.
    return ViewDataBinding.<ActivityActivateCodeHistoryBinding>inflateInternal(inflater, R.layout.activity_activate_code_history, null, false, component);
  }

  public static ActivityActivateCodeHistoryBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_activate_code_history.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActivateCodeHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityActivateCodeHistoryBinding)bind(component, view, R.layout.activity_activate_code_history);
  }
}
