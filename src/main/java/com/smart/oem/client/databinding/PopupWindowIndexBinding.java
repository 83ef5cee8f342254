/*
 * Binds the five TextViews of the popup_window_index layout to final fields and offers static
 * inflate and bind factories for it. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.popup_window_index. Each bind overload ends in the library's bind with the same
 * id. Overloads without a component argument substitute DataBindingUtil.getDefaultComponent().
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

public abstract class PopupWindowIndexBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvAddNewPhone;
    @NonNull
    public final android.widget.TextView tvMode;
    @NonNull
    public final android.widget.TextView tvOperation;
    @NonNull
    public final android.widget.TextView tvRefresh;
    @NonNull
    public final android.widget.TextView tvRenewPhone;

    /**
     * All five parameters are TextView, so the compiler cannot catch a subclass passing them out
     * of order. The order is alphabetical by field name and must be kept.
     */
    protected PopupWindowIndexBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvAddNewPhone
        , android.widget.TextView tvMode
        , android.widget.TextView tvOperation
        , android.widget.TextView tvRefresh
        , android.widget.TextView tvRenewPhone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAddNewPhone = tvAddNewPhone;
        this.tvMode = tvMode;
        this.tvOperation = tvOperation;
        this.tvRefresh = tvRefresh;
        this.tvRenewPhone = tvRenewPhone;
    }

    @NonNull
    public static PopupWindowIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupWindowIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the content to root; false uses root only for layout parameters.
        return ViewDataBinding.<PopupWindowIndexBinding>inflateInternal(inflater, R.layout.popup_window_index, root, attachToRoot, component);
    }
    @NonNull
    public static PopupWindowIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PopupWindowIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null and false return a detached view for the caller to place.
        return ViewDataBinding.<PopupWindowIndexBinding>inflateInternal(inflater, R.layout.popup_window_index, null, false, component);
    }
    public static PopupWindowIndexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopupWindowIndexBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library pick the matching binding class for the view.
        return (PopupWindowIndexBinding)bind(component, view, R.layout.popup_window_index);
    }
}
