/*
 * Exposes the views of the dialog_device_transfer_success layout: a customer service row, text
 * views for returning home, for customer contact and for history, and a text view for a transfer
 * number. Callers either inflate the layout through a static inflate method or bind a view that
 * already holds it. Each path sends this layout's id to the data binding library. The library
 * returns the concrete subclass, and its constructor sets the five final fields a single time.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.R;

public abstract class DialogDeviceTransferSuccessBinding extends ViewDataBinding {

    public final LinearLayout llCustomerService;

    public final TextView tvBackHome;

    public final TextView tvCustomer;

    public final TextView tvToHistory;

    public final WSTextView wtvTransferNo;

    /**
     * Views arrive in this order and are stored once. A subclass that gets them from an id array
     * must cast each slot to this position.
     */
    protected DialogDeviceTransferSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 LinearLayout llCustomerService, TextView tvBackHome,
                                                 TextView tvCustomer, TextView tvToHistory, WSTextView wtvTransferNo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llCustomerService = llCustomerService;
        this.tvBackHome = tvBackHome;
        this.tvCustomer = tvCustomer;
        this.tvToHistory = tvToHistory;
        this.wtvTransferNo = wtvTransferNo;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the view
     * later. The default component is passed on.
     */
    @NonNull
    public static DialogDeviceTransferSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Explicit-component form that calls the library directly. The default-component overloads
     * reach the library through this form or its two-argument sibling.
     */
    @NonNull
    @Deprecated
    public static DialogDeviceTransferSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogDeviceTransferSuccessBinding>inflateInternal(inflater, R.layout.dialog_device_transfer_success, root, attachToRoot, component);
    }
    /**
     * Passes no parent and attachToRoot false, so the returned root is detached.
     */
    @NonNull
    public static DialogDeviceTransferSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogDeviceTransferSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogDeviceTransferSuccessBinding>inflateInternal(inflater, R.layout.dialog_device_transfer_success, null, false, component);
    }
    /**
     * Binds an existing view from this layout instead of inflating a new tree.
     */
    public static DialogDeviceTransferSuccessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDeviceTransferSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogDeviceTransferSuccessBinding)bind(component, view, R.layout.dialog_device_transfer_success);
    }
}
