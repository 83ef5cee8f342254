/*
 * Concrete binding for activity_upgrade_choose_device. It maps the tree into 10 slots, where the
 * root LinearLayout is slot 0 and also the holder of the included title layout, whose binding is
 * slot 1. The layout has no variables, so mDirtyFlags and the included binding are the only
 * tracked state, guarded by the object lock. Each rebind clears the flags and then runs the title
 * binding's pending work.
 */
package com.smart.oem.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.BR;
import com.smart.oem.client.R;

public class ActivityUpgradeChooseDeviceBindingImpl extends ActivityUpgradeChooseDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include is declared on slot 0, the root itself, so the title layout sits directly
        // under the root; its binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_no_status_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_no_status_bar});
        // Fills slots 2 to 9; for example R.id.confirm_btn maps to slot 7 and is passed as
        // confirmBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_data, 2);
        sViewsWithIds.put(R.id.device_type_rv, 3);
        sViewsWithIds.put(R.id.system_type_rv, 4);
        sViewsWithIds.put(R.id.activity_choose_all_cb, 5);
        sViewsWithIds.put(R.id.device_list_rv, 6);
        sViewsWithIds.put(R.id.confirm_btn, 7);
        sViewsWithIds.put(R.id.fl_no_package, 8);
        sViewsWithIds.put(R.id.tv_buy, 9);
    }

    public ActivityUpgradeChooseDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots are the root, the include and the eight views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityUpgradeChooseDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observed field, layoutTitle. bindings[0], the root, becomes the public
        // llParent, and the first argument is bindings[5] because activityChooseAllCb sorts first.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // Makes the title binding contained in this one, so its rebinds are driven from here.
        setContainedBinding(this.layoutTitle);
        // llParent is the root that mapping found by its binding tag; the tag is cleared once
        // mapping has run.
        this.llParent.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first binding pass is scheduled at construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the invalidate-all bit replaces any narrower bits, since a full pass
                // covers them.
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
        // Reports pending work from the included binding when this one has no bits set.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so the value is dropped and true is returned for every id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding's LiveData observation on the same lifecycle as this one.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title binding, the only observed field.
                return onChangeLayoutTitle((com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding LayoutTitle, int fieldId) {
        // Only a whole-object change marks this binding dirty; any other field id returns false.
        if (fieldId == BR._all) {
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
            // Cleared before forwarding, so a change raised mid-pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        // Running the title binding's pending work is the only step, because this layout evaluates
        // no expressions itself.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
