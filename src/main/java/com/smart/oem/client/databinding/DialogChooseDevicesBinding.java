/*
 * Exposes the views of the dialog_choose_devices layout: a title, a device list, and cancel and
 * confirm text views. Callers get an instance either by inflating through a static inflate method
 * or by binding an existing view. Both paths hand this layout's id to the data binding library.
 * The library constructs the concrete subclass, which sets the four final fields exactly once, so
 * their references stay fixed for the life of the binding.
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

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.R;

public abstract class DialogChooseDevicesBinding extends ViewDataBinding {

    public final WSTextView dialogAlertTwoCancel;

    public final WSTextView dialogAlertTwoConfirm;

    public final RecyclerView rvDevice;

    public final TextView tvTitle;

    /**
     * The argument order here differs from the order in the id table, so subclasses must cast each
     * array slot to the matching position.
     */
    protected DialogChooseDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         WSTextView dialogAlertTwoCancel, WSTextView dialogAlertTwoConfirm,
                                         RecyclerView rvDevice, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogAlertTwoCancel = dialogAlertTwoCancel;
        this.dialogAlertTwoConfirm = dialogAlertTwoConfirm;
        this.rvDevice = rvDevice;
        this.tvTitle = tvTitle;
    }
    /**
     * The three-argument form adds the tree to root when attachToRoot is true. Otherwise root is
     * used only for layout parameters.
     */
    @NonNull
    public static DialogChooseDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogChooseDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogChooseDevicesBinding>inflateInternal(inflater, R.layout.dialog_choose_devices, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent view, so the caller attaches the returned root wherever the dialog
     * needs it.
     */
    @NonNull
    public static DialogChooseDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogChooseDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogChooseDevicesBinding>inflateInternal(inflater, R.layout.dialog_choose_devices, null, false, component);
    }
    /**
     * Uses the default component and binds a view that already contains this layout.
     */
    public static DialogChooseDevicesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogChooseDevicesBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogChooseDevicesBinding)bind(component, view, R.layout.dialog_choose_devices);
    }
}
