/*
 * Declares typed view fields for the layout_phone_9item layout and the static entry points that
 * produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_phone_9item. The bind overloads attach to a view that is already inflated. Both
 * paths go through the data-binding library, which creates the concrete subclass and fills the
 * fields through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The fields are final and assigned once, so each keeps
 * pointing at the same view for the life of the binding.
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

public abstract class LayoutPhone9itemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView adapterAdd;
    @NonNull
    public final android.widget.TextView adapterAddTip;
    @NonNull
    public final android.widget.TextView adapterAuthorTapTv;
    /**
     * Despite the Tv suffix, this field holds an ImageView, as does adapterDeviceRenewTv.
     */
    @NonNull
    public final android.widget.ImageView adapterDeviceRefreshTv;
    @NonNull
    public final android.widget.ImageView adapterDeviceRenewTv;
    @NonNull
    public final android.widget.TextView adapterFreeDeviceTapTv;
    @NonNull
    public final android.widget.ImageView adapterImg;
    @NonNull
    public final android.widget.ImageView adapterItemSpuIv;
    @NonNull
    public final android.widget.TextView adapterModifyNameTv;
    @NonNull
    public final androidx.cardview.widget.CardView adapterPlane;
    @NonNull
    public final android.widget.TextView adapterTimeLeftTv;
    @NonNull
    public final android.widget.ImageView addDeviceIv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cltManager;
    @NonNull
    public final android.widget.ImageView deviceStatueIv;
    @NonNull
    public final android.widget.LinearLayout deviceStatueLlyt;
    @NonNull
    public final android.widget.TextView deviceStatueTv;

    /**
     * Subclasses must pass views in exactly this parameter order. Several neighbours share a type
     * (adapterDeviceRefreshTv and adapterDeviceRenewTv are both ImageView), so a swap would
     * compile yet bind the wrong view. _localFieldCount sizes the array of observers for
     * observable fields.
     */
    protected LayoutPhone9itemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView adapterAdd
        , android.widget.TextView adapterAddTip
        , android.widget.TextView adapterAuthorTapTv
        , android.widget.ImageView adapterDeviceRefreshTv
        , android.widget.ImageView adapterDeviceRenewTv
        , android.widget.TextView adapterFreeDeviceTapTv
        , android.widget.ImageView adapterImg
        , android.widget.ImageView adapterItemSpuIv
        , android.widget.TextView adapterModifyNameTv
        , androidx.cardview.widget.CardView adapterPlane
        , android.widget.TextView adapterTimeLeftTv
        , android.widget.ImageView addDeviceIv
        , androidx.constraintlayout.widget.ConstraintLayout cltManager
        , android.widget.ImageView deviceStatueIv
        , android.widget.LinearLayout deviceStatueLlyt
        , android.widget.TextView deviceStatueTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adapterAdd = adapterAdd;
        this.adapterAddTip = adapterAddTip;
        this.adapterAuthorTapTv = adapterAuthorTapTv;
        this.adapterDeviceRefreshTv = adapterDeviceRefreshTv;
        this.adapterDeviceRenewTv = adapterDeviceRenewTv;
        this.adapterFreeDeviceTapTv = adapterFreeDeviceTapTv;
        this.adapterImg = adapterImg;
        this.adapterItemSpuIv = adapterItemSpuIv;
        this.adapterModifyNameTv = adapterModifyNameTv;
        this.adapterPlane = adapterPlane;
        this.adapterTimeLeftTv = adapterTimeLeftTv;
        this.addDeviceIv = addDeviceIv;
        this.cltManager = cltManager;
        this.deviceStatueIv = deviceStatueIv;
        this.deviceStatueLlyt = deviceStatueLlyt;
        this.deviceStatueTv = deviceStatueTv;
    }

    @NonNull
    public static LayoutPhone9itemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutPhone9itemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new view is added to root; with false, root only supplies
        // layout parameters and the view stays detached.
        return ViewDataBinding.<LayoutPhone9itemBinding>inflateInternal(inflater, R.layout.layout_phone_9item, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutPhone9itemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutPhone9itemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false return a view with no parent and no parent-derived layout
        // parameters; the caller must add it somewhere.
        return ViewDataBinding.<LayoutPhone9itemBinding>inflateInternal(inflater, R.layout.layout_phone_9item, null, false, component);
    }
    public static LayoutPhone9itemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutPhone9itemBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing this layout's id lets the library choose the matching binding class for the
        // view.
        return (LayoutPhone9itemBinding)bind(component, view, R.layout.layout_phone_9item);
    }
}
