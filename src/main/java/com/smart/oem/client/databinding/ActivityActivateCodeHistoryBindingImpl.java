/*
 * Builds the binding for activity_activate_code_history and keeps its included title layout in
 * step with it. The constructor walks the root once with mapBindings into a three-slot array,
 * hands the slots to the base class, tags the root and schedules a first pass. Pending work lives
 * in mDirtyFlags, guarded by synchronized(this). invalidateAll and onFieldChange set bits,
 * hasPendingBindings reads them, and executeBindings clears them and rebinds the include, since
 * the layout has no expressions of its own.
 */
package com.smart.oem.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;

public class ActivityActivateCodeHistoryBindingImpl extends ActivityActivateCodeHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, and the include declared under it lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_no_status_bar"},
            new int[] {1},
            new int[] {com.smart.oem.client.R.layout.layout_title_no_status_bar});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView takes slot 2; these numbers must match the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.rv_activate_code_history, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityActivateCodeHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityActivateCodeHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the title include, which onFieldChange sees as local
        // field 0.
        super(bindingComponent, root, 1
            , (com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the view can later be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks a full rebind. Assigning rather than OR-ing drops a pending
                // title bit, which executeBindings does not read anyway.
                mDirtyFlags = 0x2L;
        }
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
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding LayoutTitle, int fieldId) {
        // Only fieldId 0, a change of the whole include, counts. For example, flags of 0x2 become
        // 0x3 here, and executeBindings returns them to 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the include runs, so a change made during that run sets
            // fresh bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
