/*
 * Connects the adapter_phone_4item view tree to four included LayoutPhone4itemBinding cells
 * arranged as two rows of two. mapBindings fills a 7-slot array from the include table alone. The
 * constructor casts slots 3 to 6 into layoutIndex1 to layoutIndex4, registers each cell as a
 * child, then marks everything dirty. Each lifecycle and rebind method passes the call on to the
 * four cells in order 1 to 4. onFieldChange maps child changes to bits of mDirtyFlags, which is
 * read and written under this object's lock.
 */
package com.smart.oem.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.oem.client.R;

public class AdapterPhone4itemBindingImpl extends AdapterPhone4itemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The row view in slot 1 includes the cells in slots 3 and 4, and the row in slot 2
        // includes those in slots 5 and 6. Slot 0 is the outer LinearLayout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"layout_phone_4item", "layout_phone_4item"}, new int[]{3, 4}, new int[]{R.layout.layout_phone_4item, R.layout.layout_phone_4item});
        sIncludes.setIncludes(2, new String[]{"layout_phone_4item", "layout_phone_4item"}, new int[]{5, 6}, new int[]{R.layout.layout_phone_4item, R.layout.layout_phone_4item});
        // No view is looked up by id; every slot is filled from the include table or from layout
        // tags.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * The first row, which holds layoutIndex1 and layoutIndex2; mboundView2 holds layoutIndex3 and
     * layoutIndex4.
     */
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;

    public AdapterPhone4itemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterPhone4itemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 gives one observed local field per cell. The switch in onFieldChange maps local
        // ids 0 to 3 to cells 4, 2, 3 and 1, not to the cells in order.
        super(bindingComponent, root, 4
                , (com.smart.oem.client.databinding.LayoutPhone4itemBinding) bindings[3]
                , (com.smart.oem.client.databinding.LayoutPhone4itemBinding) bindings[4]
                , (com.smart.oem.client.databinding.LayoutPhone4itemBinding) bindings[5]
                , (com.smart.oem.client.databinding.LayoutPhone4itemBinding) bindings[6]
                );
        setContainedBinding(this.layoutIndex1);
        setContainedBinding(this.layoutIndex2);
        setContainedBinding(this.layoutIndex3);
        setContainedBinding(this.layoutIndex4);
        // The tags on the root, row 1 and row 2 are cleared once the views have been collected.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 on its own asks for a full rebind, and this assignment clears the four
                // per-cell bits 0x1 to 0x8.
                mDirtyFlags = 0x10L;
        }
        layoutIndex1.invalidateAll();
        layoutIndex2.invalidateAll();
        layoutIndex3.invalidateAll();
        layoutIndex4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The cells are checked only after this binding's own flags, and the first cell with
        // pending work ends the search.
        if (layoutIndex1.hasPendingBindings()) {
            return true;
        }
        if (layoutIndex2.hasPendingBindings()) {
            return true;
        }
        if (layoutIndex3.hasPendingBindings()) {
            return true;
        }
        if (layoutIndex4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutIndex1.setLifecycleOwner(lifecycleOwner);
        layoutIndex2.setLifecycleOwner(lifecycleOwner);
        layoutIndex3.setLifecycleOwner(lifecycleOwner);
        layoutIndex4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: if layoutIndex2 reports a whole-object change, localFieldId is 1,
        // onChangeLayoutIndex2 sets bit 0x2, and the method returns true. Keep each case in step
        // with the flag mapping below when cells are added or reordered.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutIndex4((com.smart.oem.client.databinding.LayoutPhone4itemBinding) object, fieldId);
            case 1 :
                return onChangeLayoutIndex2((com.smart.oem.client.databinding.LayoutPhone4itemBinding) object, fieldId);
            case 2 :
                return onChangeLayoutIndex3((com.smart.oem.client.databinding.LayoutPhone4itemBinding) object, fieldId);
            case 3 :
                return onChangeLayoutIndex1((com.smart.oem.client.databinding.LayoutPhone4itemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutIndex4(com.smart.oem.client.databinding.LayoutPhone4itemBinding LayoutIndex4, int fieldId) {
        // Only fieldId 0, a change to the whole cell, marks this binding dirty. Other ids return
        // false and leave mDirtyFlags unchanged. The three methods below differ from this one only
        // in their bit.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutIndex2(com.smart.oem.client.databinding.LayoutPhone4itemBinding LayoutIndex2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutIndex3(com.smart.oem.client.databinding.LayoutPhone4itemBinding LayoutIndex3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutIndex1(com.smart.oem.client.databinding.LayoutPhone4itemBinding LayoutIndex1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the cells run, so a change raised during
            // the pass marks this binding dirty again.
            mDirtyFlags = 0;
        }
        // No expressions of this layout are evaluated; the pass only runs the pending bindings of
        // the four cells.
        executeBindingsOn(layoutIndex1);
        executeBindingsOn(layoutIndex2);
        executeBindingsOn(layoutIndex3);
        executeBindingsOn(layoutIndex4);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutIndex4
        flag 1 (0x2L): layoutIndex2
        flag 2 (0x4L): layoutIndex3
        flag 3 (0x8L): layoutIndex1
        flag 4 (0x10L): null
    flag mapping end*/
}
