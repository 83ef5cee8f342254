/*
 * Gives typed access to the three text views and the ConstraintLayout of the index_popwindow
 * layout. The static methods either inflate that layout or wrap an existing root. The overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated ones,
 * which call the ViewDataBinding helpers with the layout id.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;

public abstract class IndexPopwindowBinding extends ViewDataBinding {
  @NonNull
  public final TextView indexAddPhoneTv;

  @NonNull
  public final TextView indexAddTimeTv;

  @NonNull
  public final TextView indexContralDeviceTv;

  @NonNull
  public final ConstraintLayout parent;

  /**
   * The three TextView parameters share one type, so callers must pass them in exactly this order
   * or the fields point at the wrong views.
   */
  protected IndexPopwindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView indexAddPhoneTv, TextView indexAddTimeTv, TextView indexContralDeviceTv,
      ConstraintLayout parent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexAddPhoneTv = indexAddPhoneTv;
    this.indexAddTimeTv = indexAddTimeTv;
    this.indexContralDeviceTv = indexContralDeviceTv;
    this.parent = parent;
  }

  @NonNull
  public static IndexPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndexPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters, and the returned root view is
    // not yet in any parent.
    return ViewDataBinding.<IndexPopwindowBinding>inflateInternal(inflater, R.layout.index_popwindow, root, attachToRoot, component);
  }

  @NonNull
  public static IndexPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndexPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view has no layout parameters from a parent until it
    // is added somewhere.
    return ViewDataBinding.<IndexPopwindowBinding>inflateInternal(inflater, R.layout.index_popwindow, null, false, component);
  }

  public static IndexPopwindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndexPopwindowBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an index_popwindow tree. The cast assumes a binding of this type comes
    // back.
    return (IndexPopwindowBinding)bind(component, view, R.layout.index_popwindow);
  }
}
