/*
 * Maps the popup layout's views into the base class fields and keeps a dirty flag that the
 * library's rebind cycle clears. The layout declares no variables and no observed fields, so
 * executeBindings only resets the flag and writes nothing to the views.
 */
package com.smart.oem.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.R;

public class ChooseDeviceTypePopwindowBindingImpl extends ChooseDeviceTypePopwindowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.plane_llyt, 1);
        sViewsWithIds.put(R.id.pop_confirm_tv, 2);
        sViewsWithIds.put(R.id.pop_data1_rv, 3);
        sViewsWithIds.put(R.id.pop_data2_rv, 4);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the first pass runs. Each
     * read and write takes the lock on this.
     */
    private long mDirtyFlags = -1;
    public ChooseDeviceTypePopwindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChooseDeviceTypePopwindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (WSTextView) bindings[2]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[4]
            );
        // Clears the root's view tag after mapping. setRootTag then links the root to this binding
        // so later bind calls on the same view can find it.
        this.parent.setTag(null);
        setRootTag(root);
        // Queues the first pass. hasPendingBindings reports true until executeBindings clears the
        // flag.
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
        // Nothing is stored: any id and value are ignored and the call reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed object exists that could trigger a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
