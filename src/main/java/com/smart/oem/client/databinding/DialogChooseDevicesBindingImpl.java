/*
 * Maps the choose devices dialog's views into the base class fields and keeps the root FrameLayout
 * as a private field. A single dirty flag follows the library's cycle: invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it. No variables or observed fields exist, so a
 * pass changes no view.
 */
package com.smart.oem.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.R;

public class DialogChooseDevicesBindingImpl extends DialogChooseDevicesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // R.id.dialog_alert_two_cancel sits in slot 3, so bindings[3] is the first view passed to
        // the base constructor and becomes dialogAlertTwoCancel.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.rv_device, 2);
        sViewsWithIds.put(R.id.dialog_alert_two_cancel, 3);
        sViewsWithIds.put(R.id.dialog_alert_two_confirm, 4);
    }
    /**
     * The root view from slot 0. It is kept private because the base class has no field for it.
     */
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * All bits start set, so the binding counts as pending until the first pass clears the flag.
     */
    private long mDirtyFlags = -1;
    public DialogChooseDevicesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogChooseDevicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WSTextView) bindings[3]
            , (WSTextView) bindings[4]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's view tag once mapping is done. setRootTag then ties the root to this
        // binding for later bind lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores any id and value, because the layout declares no variables, and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field is watched, so the result is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag under the lock, which ends the pending state reported by
        // hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
