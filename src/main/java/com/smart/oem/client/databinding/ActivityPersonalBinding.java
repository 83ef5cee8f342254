/*
 * Declares the personal screen's binding: public, final, non-null handles to the views of
 * R.layout.activity_personal, plus the included title bar's own binding. The static inflate and
 * bind factories create or attach an instance through ViewDataBinding; the subclass that finds the
 * views supplies them through the protected constructor. Callers read the fields directly after
 * inflation instead of using findViewById.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.R;

public abstract class ActivityPersonalBinding extends ViewDataBinding {
  /**
   * A binding object, not a View; the title bar's views are reached through it.
   */
  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  @NonNull
  public final LinearLayout llCertification;

  @NonNull
  public final LinearLayout llPhoneNum;

  @NonNull
  public final LinearLayout llytAboutUs;

  @NonNull
  public final LinearLayout llytAccountCancel;

  @NonNull
  public final LinearLayout llytAccountManage;

  @NonNull
  public final LinearLayout llytPhoneChange;

  @NonNull
  public final LinearLayout llytPwdChange;

  @NonNull
  public final LinearLayout llytUesrProtocol;

  @NonNull
  public final ImageView mineHeadIv;

  @NonNull
  public final LinearLayout mineModifyNameLlyt;

  @NonNull
  public final TextView mineNameTv;

  @NonNull
  public final TextView mineRegisterTimeTv;

  @NonNull
  public final LinearLayout mineUserIdLlyt;

  @NonNull
  public final TextView mineUserIdTv;

  /**
   * WSTextView fields use the project's own text view class instead of TextView, so their API is
   * that class's.
   */
  @NonNull
  public final WSTextView tvCertification;

  @NonNull
  public final WSTextView tvPhoneNum;

  /**
   * The subclass passes views it has already located; nothing is checked here, so a wrong argument
   * order only appears as mismatched views at runtime. _localFieldCount passes straight to
   * ViewDataBinding for change tracking.
   */
  protected ActivityPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleNoStatusBarBinding layoutTitle, LinearLayout llCertification,
      LinearLayout llPhoneNum, LinearLayout llytAboutUs, LinearLayout llytAccountCancel,
      LinearLayout llytAccountManage, LinearLayout llytPhoneChange, LinearLayout llytPwdChange,
      LinearLayout llytUesrProtocol, ImageView mineHeadIv, LinearLayout mineModifyNameLlyt,
      TextView mineNameTv, TextView mineRegisterTimeTv, LinearLayout mineUserIdLlyt,
      TextView mineUserIdTv, WSTextView tvCertification, WSTextView tvPhoneNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTitle = layoutTitle;
    this.llCertification = llCertification;
    this.llPhoneNum = llPhoneNum;
    this.llytAboutUs = llytAboutUs;
    this.llytAccountCancel = llytAccountCancel;
    this.llytAccountManage = llytAccountManage;
    this.llytPhoneChange = llytPhoneChange;
    this.llytPwdChange = llytPwdChange;
    this.llytUesrProtocol = llytUesrProtocol;
    this.mineHeadIv = mineHeadIv;
    this.mineModifyNameLlyt = mineModifyNameLlyt;
    this.mineNameTv = mineNameTv;
    this.mineRegisterTimeTv = mineRegisterTimeTv;
    this.mineUserIdLlyt = mineUserIdLlyt;
    this.mineUserIdTv = mineUserIdTv;
    this.tvCertification = tvCertification;
    this.tvPhoneNum = tvPhoneNum;
  }

  /**
   * Uses DataBindingUtil's default component. attachToRoot decides whether the inflated tree is
   * added to root or only uses root for layout parameters.
   */
  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_personal and returns its binding cast to this type.
    return ViewDataBinding.<ActivityPersonalBinding>inflateInternal(inflater, R.layout.activity_personal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent (null root, attachToRoot false), so LayoutInflater applies no parent
   * layout parameters to the root view.
   */
  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalBinding>inflateInternal(inflater, R.layout.activity_personal, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_personal rather than inflating a new one.
   */
  public static ActivityPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from R.layout.activity_personal, whose layout id
    // selects the binding class.
    return (ActivityPersonalBinding)bind(component, view, R.layout.activity_personal);
  }
}
