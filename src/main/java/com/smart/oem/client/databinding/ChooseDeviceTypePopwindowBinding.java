/*
 * Exposes the views of the choose_device_type_popwindow layout as public final fields, so callers
 * can reach the container, the confirm text view and the two lists directly. There are two ways to
 * get an instance: inflate the layout with one of the static inflate methods, or wrap a view that
 * already holds the layout with bind. Both paths end in the data binding library, which builds the
 * concrete subclass, and that subclass fills these fields once in the constructor.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.R;

public abstract class ChooseDeviceTypePopwindowBinding extends ViewDataBinding {

    public final ConstraintLayout parent;

    public final LinearLayout planeLlyt;

    public final WSTextView popConfirmTv;

    public final RecyclerView popData1Rv;

    public final RecyclerView popData2Rv;

    /**
     * Subclasses must pass the views in this order. The fields are final, so a view cannot be
     * swapped after construction.
     */
    protected ChooseDeviceTypePopwindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               ConstraintLayout parent, LinearLayout planeLlyt, WSTextView popConfirmTv,
                                               RecyclerView popData1Rv, RecyclerView popData2Rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.parent = parent;
        this.planeLlyt = planeLlyt;
        this.popConfirmTv = popConfirmTv;
        this.popData1Rv = popData1Rv;
        this.popData2Rv = popData2Rv;
    }

    /**
     * When attachToRoot is true, the inflated tree is added to root. When it is false, root only
     * supplies layout parameters. The default binding component is used, and it may be null.
     */
    @NonNull
    public static ChooseDeviceTypePopwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChooseDeviceTypePopwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChooseDeviceTypePopwindowBinding>inflateInternal(inflater, R.layout.choose_device_type_popwindow, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root view has no layout parameters until it is added to a
     * view group.
     */
    @NonNull
    public static ChooseDeviceTypePopwindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChooseDeviceTypePopwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ChooseDeviceTypePopwindowBinding>inflateInternal(inflater, R.layout.choose_device_type_popwindow, null, false, component);
    }
    /**
     * Binds a view that already holds this layout instead of inflating a new one.
     */
    public static ChooseDeviceTypePopwindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChooseDeviceTypePopwindowBinding bind(@NonNull View view, @Nullable Object component) {
        return (ChooseDeviceTypePopwindowBinding)bind(component, view, R.layout.choose_device_type_popwindow);
    }
}
