/*
 * Exposes the views of the activity_active_code layout as typed public fields: an EditText, three
 * TextViews, two plain Views and the included title bar binding. inflate builds the view tree from
 * that layout, and bind wraps one already inflated. In both cases the concrete subclass
 * constructor assigns the fields from the mapped views.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;

public abstract class ActivityActiveCodeBinding extends ViewDataBinding {
  /**
   * Named after the layout id activie_code_edt.
   */
  @NonNull
  public final EditText activieCodeEdt;

  /**
   * This is a TextView, not a Button, and so are newDeviceBtn and renewDeviceBtn.
   */
  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  @NonNull
  public final TextView newDeviceBtn;

  @NonNull
  public final TextView renewDeviceBtn;

  /**
   * Plain Views with no binding expression behind them; any change to them is made by callers.
   */
  @NonNull
  public final View vNewDeviceIndex;

  @NonNull
  public final View vRenewDeviceIndex;

  /**
   * Parameters run in alphabetical order of field name, not slot order; the subclass casts each
   * slot into place.
   */
  protected ActivityActiveCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText activieCodeEdt, TextView confirmBtn, LayoutTitleNoStatusBarBinding layoutTitle,
      TextView newDeviceBtn, TextView renewDeviceBtn, View vNewDeviceIndex,
      View vRenewDeviceIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activieCodeEdt = activieCodeEdt;
    this.confirmBtn = confirmBtn;
    this.layoutTitle = layoutTitle;
    this.newDeviceBtn = newDeviceBtn;
    this.renewDeviceBtn = renewDeviceBtn;
    this.vNewDeviceIndex = vNewDeviceIndex;
    this.vRenewDeviceIndex = vRenewDeviceIndex;
  }

  @NonNull
  public static ActivityActiveCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActiveCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that takes an explicit binding component; the three-argument form passes
    // the default one.
    return ViewDataBinding.<ActivityActiveCodeBinding>inflateInternal(inflater, R.layout.activity_active_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActiveCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActiveCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached.
    return ViewDataBinding.<ActivityActiveCodeBinding>inflateInternal(inflater, R.layout.activity_active_code, null, false, component);
  }

  public static ActivityActiveCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActiveCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_active_code, whose layout id is passed here.
    return (ActivityActiveCodeBinding)bind(component, view, R.layout.activity_active_code);
  }
}
