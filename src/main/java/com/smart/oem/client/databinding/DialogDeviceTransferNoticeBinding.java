/*
 * Holds the views of the dialog_device_transfer_notice layout: a content frame, background and
 * icon images, a title, three text views for a count, a number and a notice, and a button row with
 * left and right text views. Every static inflate and bind method passes this layout's id to the
 * data binding library. The library builds the concrete subclass, and its constructor sets all ten
 * final fields once. The overloads without a component use the default component, which may be
 * null.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.R;

public abstract class DialogDeviceTransferNoticeBinding extends ViewDataBinding {

    public final FrameLayout flContent;

    public final ImageView imgDialogBg;

    public final ImageView imgDialogIcon;

    public final LinearLayout llButton;

    public final TextView tvChooseCount;

    public final TextView tvNotice;

    public final TextView tvReceiveNo;

    /**
     * The title has the AppCompatTextView type rather than TextView, so code that sets it must use
     * that type.
     */
    public final AppCompatTextView tvTitle;

    public final WSTextView wtvLeft;

    public final WSTextView wtvRight;

    /**
     * Ten views in a fixed order. A subclass that maps them from an id table must keep this order,
     * whatever the order of the ids in the table.
     */
    protected DialogDeviceTransferNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                FrameLayout flContent, ImageView imgDialogBg, ImageView imgDialogIcon,
                                                LinearLayout llButton, TextView tvChooseCount, TextView tvNotice,
                                                TextView tvReceiveNo, AppCompatTextView tvTitle,
                                                WSTextView wtvLeft, WSTextView wtvRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContent = flContent;
        this.imgDialogBg = imgDialogBg;
        this.imgDialogIcon = imgDialogIcon;
        this.llButton = llButton;
        this.tvChooseCount = tvChooseCount;
        this.tvNotice = tvNotice;
        this.tvReceiveNo = tvReceiveNo;
        this.tvTitle = tvTitle;
        this.wtvLeft = wtvLeft;
        this.wtvRight = wtvRight;
    }
    /**
     * When attachToRoot is true, the dialog tree joins root. When it is false, root only sizes the
     * returned view.
     */
    @NonNull
    public static DialogDeviceTransferNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit component. The default-component overloads delegate to this form or to its
     * two-argument sibling.
     */
    @NonNull
    @Deprecated
    public static DialogDeviceTransferNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogDeviceTransferNoticeBinding>inflateInternal(inflater, R.layout.dialog_device_transfer_notice, root, attachToRoot, component);
    }
    /**
     * Parentless inflation: the returned root has no layout parameters until it is added to a
     * container.
     */
    @NonNull
    public static DialogDeviceTransferNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogDeviceTransferNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogDeviceTransferNoticeBinding>inflateInternal(inflater, R.layout.dialog_device_transfer_notice, null, false, component);
    }
    /**
     * Wraps a view already built from this layout. The other overload casts the result to this
     * type.
     */
    public static DialogDeviceTransferNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogDeviceTransferNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogDeviceTransferNoticeBinding)bind(component, view, R.layout.dialog_device_transfer_notice);
    }
}
