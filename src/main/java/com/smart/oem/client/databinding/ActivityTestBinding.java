/*
 * Gives typed, named access to each view with an id in the activity_test layout and to the binding
 * of its included title layout. Instances come either from inflating that layout or from attaching
 * to a view tree already inflated from it. Every static factory ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_test. A concrete subclass such as
 * ActivityTestBindingImpl then passes each located view into the protected constructor. The fields
 * are final and set once there, so they describe the tree as it stood at construction.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;

@SuppressWarnings("unchecked")
public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityConfirmBtn;

  @NonNull
  public final SwitchCompat activityLogSwitch;

  @NonNull
  public final EditText activityUrlEdt;

  @NonNull
  public final EditText aopenApiEdt;

  @NonNull
  public final TextView apiTitleTv;

  @NonNull
  public final TextView clientAilaBtn;

  @NonNull
  public final TextView clientDidiBtn;

  @NonNull
  public final TextView clientNo22Btn;

  @NonNull
  public final TextView clientTest01Btn;

  @NonNull
  public final TextView clientTest1Btn;

  @NonNull
  public final TextView clientTest2Btn;

  @NonNull
  public final TextView clientTestdiBtn;

  @NonNull
  public final TextView clientXiaodiBtn;

  @NonNull
  public final TextView clientXixiBtn;

  @NonNull
  public final TextView clientZeroBtn;

  @NonNull
  public final TextView devBtn;

  @NonNull
  public final TextView devOutBtn;

  @NonNull
  public final TextView icpTv;

  /**
   * This is the binding object of the included title layout rather than a view, so the title's own
   * views are reached through that binding's fields.
   */
  @NonNull
  public final LayoutTitleBinding layoutTitle;

  @NonNull
  public final TextView prodBtn;

  @NonNull
  public final EditText shanghuIdEdt;

  @NonNull
  public final TextView shanghuIdTv;

  @NonNull
  public final TextView testBtn;

  @NonNull
  public final TextView testOutBtn;

  @NonNull
  public final TextView urlTitleTv;

  @NonNull
  public final TextView versionCodeTv;

  @NonNull
  public final TextView versionTv;

  /**
   * Parameters follow the alphabetical order of the fields, and a subclass must pass views in that
   * order; since most of them are TextViews, a swapped pair would still compile but would wire the
   * wrong views. _localFieldCount is the number of observed sub-objects the subclass tracks.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityConfirmBtn, SwitchCompat activityLogSwitch, EditText activityUrlEdt,
      EditText aopenApiEdt, TextView apiTitleTv, TextView clientAilaBtn, TextView clientDidiBtn,
      TextView clientNo22Btn, TextView clientTest01Btn, TextView clientTest1Btn,
      TextView clientTest2Btn, TextView clientTestdiBtn, TextView clientXiaodiBtn,
      TextView clientXixiBtn, TextView clientZeroBtn, TextView devBtn, TextView devOutBtn,
      TextView icpTv, LayoutTitleBinding layoutTitle, TextView prodBtn, EditText shanghuIdEdt,
      TextView shanghuIdTv, TextView testBtn, TextView testOutBtn, TextView urlTitleTv,
      TextView versionCodeTv, TextView versionTv) {
    // The base constructor must run before the fields are set; it records the component and the
    // root, and sizes its local-field listener storage from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityConfirmBtn = activityConfirmBtn;
    this.activityLogSwitch = activityLogSwitch;
    this.activityUrlEdt = activityUrlEdt;
    this.aopenApiEdt = aopenApiEdt;
    this.apiTitleTv = apiTitleTv;
    this.clientAilaBtn = clientAilaBtn;
    this.clientDidiBtn = clientDidiBtn;
    this.clientNo22Btn = clientNo22Btn;
    this.clientTest01Btn = clientTest01Btn;
    this.clientTest1Btn = clientTest1Btn;
    this.clientTest2Btn = clientTest2Btn;
    this.clientTestdiBtn = clientTestdiBtn;
    this.clientXiaodiBtn = clientXiaodiBtn;
    this.clientXixiBtn = clientXixiBtn;
    this.clientZeroBtn = clientZeroBtn;
    this.devBtn = devBtn;
    this.devOutBtn = devOutBtn;
    this.icpTv = icpTv;
    this.layoutTitle = layoutTitle;
    this.prodBtn = prodBtn;
    this.shanghuIdEdt = shanghuIdEdt;
    this.shanghuIdTv = shanghuIdTv;
    this.testBtn = testBtn;
    this.testOutBtn = testOutBtn;
    this.urlTitleTv = urlTitleTv;
    this.versionCodeTv = versionCodeTv;
    this.versionTv = versionTv;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was registered through DataBindingUtil.setDefaultComponent, which is
    // null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // left unattached; with true, the inflated tree is added to root.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached tree, and the root element's layout_
    // attributes are not turned into layout parameters because there is no parent to generate
    // them.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View view) {
    // Attaches to an existing tree instead of inflating; view must be the root of a tree built
    // from activity_test.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding that the base bind resolves for R.layout.activity_test is
    // an ActivityTestBinding subtype.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}
