/*
 * Holds typed references to the four views of layout_title, including a plain View field
 * tvStatusBar and two WSTextView labels, and offers inflate and bind factories. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.layout_title. Every bind overload
 * ends in the library's bind with the same id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;

public abstract class LayoutTitleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageBack;
    @NonNull
    public final com.smart.oem.basemodule.views.WSTextView tvRight;
    @NonNull
    public final View tvStatusBar;
    @NonNull
    public final com.smart.oem.basemodule.views.WSTextView tvTitle;

    /**
     * Subclasses supply views in this order. tvRight and tvTitle share a type, so swapping them
     * would compile but wire the wrong label.
     */
    protected LayoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageBack
        , com.smart.oem.basemodule.views.WSTextView tvRight
        , View tvStatusBar
        , com.smart.oem.basemodule.views.WSTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.tvRight = tvRight;
        this.tvStatusBar = tvStatusBar;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the view is added to root; with false, root only lends layout
        // parameters.
        return ViewDataBinding.<LayoutTitleBinding>inflateInternal(inflater, R.layout.layout_title, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false return a detached view, which the caller must add.
        return ViewDataBinding.<LayoutTitleBinding>inflateInternal(inflater, R.layout.layout_title, null, false, component);
    }
    public static LayoutTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to create for the view.
        return (LayoutTitleBinding)bind(component, view, R.layout.layout_title);
    }
}
