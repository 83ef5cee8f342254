/*
 * Gives typed access to the back image and the two WSTextView labels of
 * layout_title_no_status_bar; unlike LayoutTitleBinding, it has no status-bar field. All inflate
 * overloads reach ViewDataBinding.inflateInternal with that layout id. All bind overloads reach
 * the library's bind with the same id. Those without a component argument pass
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

public abstract class LayoutTitleNoStatusBarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageBack;
    @NonNull
    public final com.smart.oem.basemodule.views.WSTextView tvRight;
    @NonNull
    public final com.smart.oem.basemodule.views.WSTextView tvTitle;

    /**
     * Order matters: tvRight comes before tvTitle and both are WSTextView, so a swap in a subclass
     * would still compile and would mislabel the views.
     */
    protected LayoutTitleNoStatusBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageBack
        , com.smart.oem.basemodule.views.WSTextView tvRight
        , com.smart.oem.basemodule.views.WSTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LayoutTitleNoStatusBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTitleNoStatusBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root; false uses root only for layout parameters.
        return ViewDataBinding.<LayoutTitleNoStatusBarBinding>inflateInternal(inflater, R.layout.layout_title_no_status_bar, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutTitleNoStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTitleNoStatusBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a view with no parent; the caller must attach it.
        return ViewDataBinding.<LayoutTitleNoStatusBarBinding>inflateInternal(inflater, R.layout.layout_title_no_status_bar, null, false, component);
    }
    public static LayoutTitleNoStatusBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutTitleNoStatusBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library pick the binding class that matches the view.
        return (LayoutTitleNoStatusBarBinding)bind(component, view, R.layout.layout_title_no_status_bar);
    }
}
