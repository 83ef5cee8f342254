/*
 * Holds the two text views of the dialog_protocol_agreement layout, an agree text view and a
 * protocols text view. An instance comes from the static inflate methods or from bind on an
 * existing view. In both cases the data binding library builds the concrete subclass for this
 * layout id, and that subclass sets the two final fields once in its constructor.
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

import com.smart.oem.client.R;

public abstract class DialogProtocolAgreementBinding extends ViewDataBinding {

    public final TextView tvAgree;

    public final TextView tvProtocols;

    /**
     * The agree view comes first and the protocols view second. The order must match what
     * subclasses pass.
     */
    protected DialogProtocolAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             TextView tvAgree, TextView tvProtocols) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAgree = tvAgree;
        this.tvProtocols = tvProtocols;
    }
    /**
     * Attaches the tree to root only when attachToRoot is true. The default component is
     * forwarded.
     */
    @NonNull
    public static DialogProtocolAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes an explicit component and inflates the layout through the library.
     */
    @NonNull
    @Deprecated
    public static DialogProtocolAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogProtocolAgreementBinding>inflateInternal(inflater, R.layout.dialog_protocol_agreement, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the caller must attach the returned root itself.
     */
    @NonNull
    public static DialogProtocolAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogProtocolAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogProtocolAgreementBinding>inflateInternal(inflater, R.layout.dialog_protocol_agreement, null, false, component);
    }
    /**
     * Uses the default component to wrap a view that already holds this layout.
     */
    public static DialogProtocolAgreementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogProtocolAgreementBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogProtocolAgreementBinding)bind(component, view, R.layout.dialog_protocol_agreement);
    }
}
