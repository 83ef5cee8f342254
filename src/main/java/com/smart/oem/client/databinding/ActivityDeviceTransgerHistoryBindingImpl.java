/*
 * Binds the transfer history layout: a root LinearLayout with an included title bar, two tab rows,
 * a list and an empty-state text. The static tables tell mapBindings which of eleven slots each
 * view fills, and the private constructor passes those slots to the superclass in its own field
 * order. A long of dirty bits tracks whether the title changed (0x1) or everything was invalidated
 * (0x2). Invalidation, pending checks, lifecycle owners and bind passes go on to the title
 * binding, as this layout declares no variables.
 */
package com.smart.oem.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDeviceTransgerHistoryBindingImpl extends ActivityDeviceTransgerHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 for the root, 1 for the included title, and 2 to 10 for the views found
        // by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include lives under the view in slot 0, and its binding is put in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_no_status_bar"},
            new int[] {1},
            new int[] {com.smart.oem.client.R.layout.layout_title_no_status_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a fixed slot, such as tv_transfer_initiate at 4 and v_transfer_initiate at
        // 5; the constructor reads the same numbers back.
        sViewsWithIds.put(com.smart.oem.client.R.id.ll_content, 2);
        sViewsWithIds.put(com.smart.oem.client.R.id.ll_transfer_type_initiate, 3);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_transfer_initiate, 4);
        sViewsWithIds.put(com.smart.oem.client.R.id.v_transfer_initiate, 5);
        sViewsWithIds.put(com.smart.oem.client.R.id.ll_transfer_type_receive, 6);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_transfer_receive, 7);
        sViewsWithIds.put(com.smart.oem.client.R.id.v_transfer_receive, 8);
        sViewsWithIds.put(com.smart.oem.client.R.id.rv_data, 9);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_no_data, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDeviceTransgerHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns the eleven-slot array used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceTransgerHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass parameters: bindings[9] becomes rvData ahead
        // of bindings[4] and bindings[7], the two WSTextViews. The leading 1 is the count of
        // observed local fields.
        super(bindingComponent, root, 1
            , (com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[4]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            );
        // Registers the title so its changes reach onFieldChange; layoutTitle is already set by
        // super here.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root view during layout processing.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on the same view returns it.
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x2 means rebind everything, which covers a pending
                // 0x1.
                mDirtyFlags = 0x2L;
        }
        // The title binding is invalidated too, so both refresh on the next pass.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title counts as pending here, since executeBindings runs it.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is kept and every id gets true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so observers in the title binding follow the same lifecycle.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the included title, is observed; any other id returns false.
                return onChangeLayoutTitle((com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding LayoutTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // ORs in 0x1 so it adds to a pending invalidate-all bit; returning true
                        // requests a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the lock before the work, so a change that arrives during the pass marks
            // the flags again.
            mDirtyFlags = 0;
        }
        // Only the title binding is executed; this layout evaluates no expressions of its own.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
