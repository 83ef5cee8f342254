/*
 * Declares the record list screen's binding: a RecyclerView, the included title bar's binding, and
 * five groups of three views (a LinearLayout, a WSTextView and a plain View) named All, Allocated,
 * Close, Finish and Unpay. All fields are final and set once by the protected constructor from
 * views the subclass has located. The static inflate and bind overloads produce the binding for
 * R.layout.activity_recordlist through ViewDataBinding.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.R;

public abstract class ActivityRecordlistBinding extends ViewDataBinding {
  /**
   * The title bar's binding object, through which its own views are reached.
   */
  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  /**
   * Declared as LinearLayout despite the Cb suffix, so only LinearLayout methods are available on
   * it; the same holds for the other four Cb fields.
   */
  @NonNull
  public final LinearLayout recordAllCb;

  @NonNull
  public final WSTextView recordAllTv;

  /**
   * Typed as plain View, so only View-level methods are available; the same holds for the other
   * four V fields.
   */
  @NonNull
  public final View recordAllV;

  @NonNull
  public final LinearLayout recordAllocatedCb;

  @NonNull
  public final WSTextView recordAllocatedTv;

  @NonNull
  public final View recordAllocatedV;

  @NonNull
  public final LinearLayout recordCloseCb;

  @NonNull
  public final WSTextView recordCloseTv;

  @NonNull
  public final View recordCloseV;

  @NonNull
  public final LinearLayout recordFinishCb;

  @NonNull
  public final WSTextView recordFinishTv;

  @NonNull
  public final View recordFinishV;

  /**
   * The one list container on this screen; the adapter and layout manager are set elsewhere, not
   * here.
   */
  @NonNull
  public final RecyclerView recordListRv;

  @NonNull
  public final LinearLayout recordUnpayCb;

  @NonNull
  public final WSTextView recordUnpayTv;

  @NonNull
  public final View recordUnpayV;

  /**
   * Takes 17 views and stores each one unchanged. Many arguments share a type, so a wrong order
   * still compiles and only shows up as swapped views at runtime.
   */
  protected ActivityRecordlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleNoStatusBarBinding layoutTitle, LinearLayout recordAllCb,
      WSTextView recordAllTv, View recordAllV, LinearLayout recordAllocatedCb,
      WSTextView recordAllocatedTv, View recordAllocatedV, LinearLayout recordCloseCb,
      WSTextView recordCloseTv, View recordCloseV, LinearLayout recordFinishCb,
      WSTextView recordFinishTv, View recordFinishV, RecyclerView recordListRv,
      LinearLayout recordUnpayCb, WSTextView recordUnpayTv, View recordUnpayV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.recordAllCb = recordAllCb;
    this.recordAllTv = recordAllTv;
    this.recordAllV = recordAllV;
    this.recordAllocatedCb = recordAllocatedCb;
    this.recordAllocatedTv = recordAllocatedTv;
    this.recordAllocatedV = recordAllocatedV;
    this.recordCloseCb = recordCloseCb;
    this.recordCloseTv = recordCloseTv;
    this.recordCloseV = recordCloseV;
    this.recordFinishCb = recordFinishCb;
    this.recordFinishTv = recordFinishTv;
    this.recordFinishV = recordFinishV;
    this.recordListRv = recordListRv;
    this.recordUnpayCb = recordUnpayCb;
    this.recordUnpayTv = recordUnpayTv;
    this.recordUnpayV = recordUnpayV;
  }

  /**
   * Delegates with DataBindingUtil's default component; attachToRoot controls whether the new tree
   * joins root.
   */
  @NonNull
  public static ActivityRecordlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_recordlist and returns its binding as this type.
    return ViewDataBinding.<ActivityRecordlistBinding>inflateInternal(inflater, R.layout.activity_recordlist, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the root view gets no parent layout
   * parameters.
   */
  @NonNull
  public static ActivityRecordlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordlistBinding>inflateInternal(inflater, R.layout.activity_recordlist, null, false, component);
  }

  /**
   * Binds an already inflated activity_recordlist view instead of inflating a new one.
   */
  public static ActivityRecordlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the cast fails for a view from any other layout.
    return (ActivityRecordlistBinding)bind(component, view, R.layout.activity_recordlist);
  }
}
