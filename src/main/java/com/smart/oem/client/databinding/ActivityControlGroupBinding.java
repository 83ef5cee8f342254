/*
 * Declares the abstract binding type for the activity_control_group layout, holding a
 * CustomViewPager2, a WSTextView, a RecyclerView and the included title binding as final fields.
 * Every static inflate and bind overload uses R.layout.activity_control_group. The shorter forms
 * pass DataBindingUtil's default component to the deprecated overloads that take a component.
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

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.view.CustomViewPager2;

public abstract class ActivityControlGroupBinding extends ViewDataBinding {

    @NonNull
    public final CustomViewPager2 cvp;
    @NonNull
    public final WSTextView groupChooseTv;
    @NonNull
    public final RecyclerView groupDataRv;
    @NonNull
    public final LayoutTitleNoStatusBarBinding layoutTitle;

    /**
     * The _localFieldCount value sets how many observable slots ViewDataBinding tracks; the view
     * references are stored as passed in.
     */
    protected ActivityControlGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomViewPager2 cvp
        , WSTextView groupChooseTv
        , RecyclerView groupDataRv
        , LayoutTitleNoStatusBarBinding layoutTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvp = cvp;
        this.groupChooseTv = groupChooseTv;
        this.groupDataRv = groupDataRv;
        this.layoutTitle = layoutTitle;
    }

    @NonNull
    public static ActivityControlGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityControlGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false gives back an inflated tree that is not
        // attached to any parent.
        return ViewDataBinding.<ActivityControlGroupBinding>inflateInternal(inflater, com.smart.oem.client.R.layout.activity_control_group, null, false, component);
    }

    @NonNull
    public static ActivityControlGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityControlGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root.
        return ViewDataBinding.<ActivityControlGroupBinding>inflateInternal(inflater, com.smart.oem.client.R.layout.activity_control_group, root, attachToRoot, component);
    }

    public static ActivityControlGroupBinding bind(@NonNull View view) {
        // Binds an existing view tree of this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityControlGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must be the root of activity_control_group.
        return (ActivityControlGroupBinding)bind(component, view, com.smart.oem.client.R.layout.activity_control_group);
    }
}
