/*
 * Declares the abstract binding type for the activity_choose_transfer_devices layout, holding the
 * included title binding, a RecyclerView and a WSTextView as final fields. Each static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id. The shorter
 * forms supply DataBindingUtil's default component.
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

public abstract class ActivityChooseTransferDevicesBinding extends ViewDataBinding {

    @NonNull
    public final LayoutTitleNoStatusBarBinding layoutTitle;
    @NonNull
    public final RecyclerView rvGroupDevice;
    @NonNull
    public final WSTextView tvConfirm;

    /**
     * The _localFieldCount value sets how many observable slots ViewDataBinding tracks; the view
     * references are stored as passed in.
     */
    protected ActivityChooseTransferDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTitleNoStatusBarBinding layoutTitle
        , RecyclerView rvGroupDevice
        , WSTextView tvConfirm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.rvGroupDevice = rvGroupDevice;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static ActivityChooseTransferDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChooseTransferDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false gives back an inflated tree that is not
        // attached to any parent.
        return ViewDataBinding.<ActivityChooseTransferDevicesBinding>inflateInternal(inflater, com.smart.oem.client.R.layout.activity_choose_transfer_devices, null, false, component);
    }

    @NonNull
    public static ActivityChooseTransferDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChooseTransferDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root.
        return ViewDataBinding.<ActivityChooseTransferDevicesBinding>inflateInternal(inflater, com.smart.oem.client.R.layout.activity_choose_transfer_devices, root, attachToRoot, component);
    }

    public static ActivityChooseTransferDevicesBinding bind(@NonNull View view) {
        // Binds an existing view tree of this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChooseTransferDevicesBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must be the root of
        // activity_choose_transfer_devices.
        return (ActivityChooseTransferDevicesBinding)bind(component, view, com.smart.oem.client.R.layout.activity_choose_transfer_devices);
    }
}
