/*
 * Typed handle for the activity_device_transger_history layout: it exposes each view that has an
 * id, plus the included title binding, as a final public field. The views are two tab rows, each
 * with a WSTextView label and a plain View, a content area, a list and an empty-state text. The
 * inflate overloads fill in DataBindingUtil's default component when none is given and lead to
 * inflateInternal with the layout's resource id, while bind wraps a root that is already inflated.
 * A concrete subclass supplies the views through the protected constructor.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.R;

public abstract class ActivityDeviceTransgerHistoryBinding extends ViewDataBinding {
  /**
   * This holds the binding of the included title layout, not a View; its views sit inside this
   * layout's tree.
   */
  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTransferTypeInitiate;

  @NonNull
  public final LinearLayout llTransferTypeReceive;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final WSTextView tvTransferInitiate;

  @NonNull
  public final WSTextView tvTransferReceive;

  /**
   * Typed only as View, so callers can change properties such as visibility or background but get
   * no widget-specific methods.
   */
  @NonNull
  public final View vTransferInitiate;

  @NonNull
  public final View vTransferReceive;

  /**
   * _localFieldCount is how many child objects the subclass observes; each field is set once here
   * and cannot be reassigned.
   */
  protected ActivityDeviceTransgerHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTitleNoStatusBarBinding layoutTitle, LinearLayout llContent,
      LinearLayout llTransferTypeInitiate, LinearLayout llTransferTypeReceive,
      RecyclerView rvData, TextView tvNoData, WSTextView tvTransferInitiate,
      WSTextView tvTransferReceive, View vTransferInitiate, View vTransferReceive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.llContent = llContent;
    this.llTransferTypeInitiate = llTransferTypeInitiate;
    this.llTransferTypeReceive = llTransferTypeReceive;
    this.rvData = rvData;
    this.tvNoData = tvNoData;
    this.tvTransferInitiate = tvTransferInitiate;
    this.tvTransferReceive = tvTransferReceive;
    this.vTransferInitiate = vTransferInitiate;
    this.vTransferReceive = vTransferReceive;
  }

  @NonNull
  public static ActivityDeviceTransgerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceTransgerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only provides
    // layout parameters.
    return ViewDataBinding.<ActivityDeviceTransgerHistoryBinding>inflateInternal(inflater, R.layout.activity_device_transger_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceTransgerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceTransgerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the root gets no layout parameters from a parent.
    return ViewDataBinding.<ActivityDeviceTransgerHistoryBinding>inflateInternal(inflater, R.layout.activity_device_transger_history, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_device_transger_history layout.
   */
  public static ActivityDeviceTransgerHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceTransgerHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup by layout id returns a general binding, which is cast to this type.
    return (ActivityDeviceTransgerHistoryBinding)bind(component, view, R.layout.activity_device_transger_history);
  }
}
