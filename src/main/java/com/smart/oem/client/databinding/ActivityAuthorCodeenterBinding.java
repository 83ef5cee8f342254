/*
 * Holds typed references to the views of the author code entry layout: a code input field, a
 * checkbox row with its text, a confirm text view and the binding of an included title bar.
 * Callers get an instance only through inflate or bind, because the constructor is protected and
 * is filled in by a subclass that finds the views. After construction every field is final, so the
 * references stay fixed for the life of the binding.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;

public abstract class ActivityAuthorCodeenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityAgreement2Tv;

  @NonNull
  public final LinearLayout activityAuthorAgreementTip2Llyt;

  @NonNull
  public final AppCompatCheckBox authorAgreementTip2Cb;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final LayoutTitleNoStatusBarBinding layoutTitle;

  @NonNull
  public final EditText setCodeEdt;

  /**
   * Receives views a subclass has already found and stores each one once. _localFieldCount tells
   * the base class how many observable objects the subclass watches; the Impl in this document
   * passes 1, for the title binding.
   */
  protected ActivityAuthorCodeenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityAgreement2Tv, LinearLayout activityAuthorAgreementTip2Llyt,
      AppCompatCheckBox authorAgreementTip2Cb, TextView confirmBtn,
      LayoutTitleNoStatusBarBinding layoutTitle, EditText setCodeEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityAgreement2Tv = activityAgreement2Tv;
    this.activityAuthorAgreementTip2Llyt = activityAuthorAgreementTip2Llyt;
    this.authorAgreementTip2Cb = authorAgreementTip2Cb;
    this.confirmBtn = confirmBtn;
    this.layoutTitle = layoutTitle;
    this.setCodeEdt = setCodeEdt;
  }

  /**
   * Uses the default component held by DataBindingUtil. attachToRoot follows LayoutInflater rules:
   * with a null root nothing is attached and the root view gets no parent layout parameters.
   */
  @NonNull
  public static ActivityAuthorCodeenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthorCodeenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in this call or the one below with the same layout resource, so
    // the layout id appears only here, in the other inflateInternal call and in bind.
    return ViewDataBinding.<ActivityAuthorCodeenterBinding>inflateInternal(inflater, R.layout.activity_author_codeenter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent layout parameters until it is added to
   * one.
   */
  @NonNull
  public static ActivityAuthorCodeenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthorCodeenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthorCodeenterBinding>inflateInternal(inflater, R.layout.activity_author_codeenter, null, false, component);
  }

  /**
   * The view must be the root of a view tree inflated from activity_author_codeenter; the library
   * looks for the layout tag on it before it builds a binding.
   */
  public static ActivityAuthorCodeenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthorCodeenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // If the view already holds a binding from an earlier inflate or bind, the library returns
    // that binding, so repeated calls do not create a second one.
    return (ActivityAuthorCodeenterBinding)bind(component, view, R.layout.activity_author_codeenter);
  }
}
