/*
 * Holds the views of the dialog_activate_code_renew layout: a device list, the activate and cancel
 * text views, and two text views for a code and a time value. Each static inflate and bind method
 * ends in the data binding library with this layout's id. The library returns the concrete
 * subclass, and that subclass fills the final fields in its constructor. The overloads without a
 * component pass the default component to the overloads that take one.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.client.R;

public abstract class DialogActivateCodeRenewBinding extends ViewDataBinding {

    public final RecyclerView rvDevice;

    public final TextView tvActivate;

    public final TextView tvActivateCode;

    public final TextView tvActivateCodeLastTime;

    public final TextView tvCancel;

    /**
     * The view arguments must follow this order. Each one is stored once and cannot be replaced
     * later.
     */
    protected DialogActivateCodeRenewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             RecyclerView rvDevice, TextView tvActivate, TextView tvActivateCode,
                                             TextView tvActivateCodeLastTime, TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDevice = rvDevice;
        this.tvActivate = tvActivate;
        this.tvActivateCode = tvActivateCode;
        this.tvActivateCodeLastTime = tvActivateCodeLastTime;
        this.tvCancel = tvCancel;
    }
    /**
     * When attachToRoot is false, root only provides layout parameters and the returned root view
     * is left unattached.
     */
    @NonNull
    public static DialogActivateCodeRenewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit binding component instead of the default one. The three-argument inflate
     * delegates here.
     */
    @NonNull
    @Deprecated
    public static DialogActivateCodeRenewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogActivateCodeRenewBinding>inflateInternal(inflater, R.layout.dialog_activate_code_renew, root, attachToRoot, component);
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the caller must add the root view to
     * a parent itself.
     */
    @NonNull
    public static DialogActivateCodeRenewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogActivateCodeRenewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogActivateCodeRenewBinding>inflateInternal(inflater, R.layout.dialog_activate_code_renew, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout. The cast in the two-argument bind expects
     * that layout id to match.
     */
    public static DialogActivateCodeRenewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogActivateCodeRenewBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogActivateCodeRenewBinding)bind(component, view, R.layout.dialog_activate_code_renew);
    }
}
