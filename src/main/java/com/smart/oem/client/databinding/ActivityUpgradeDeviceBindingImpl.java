/*
 * Binds the upgrade-device screen layout to the fields of ActivityUpgradeDeviceBinding and passes
 * binding work on to its one included title bar. The static tables let mapBindings fill a 16-slot
 * array, and the private constructor casts those slots into the superclass fields. The include is
 * then registered as a child so that its changes reach onFieldChange. After that, invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and then on
 * layoutTitle. mDirtyFlags, read and written under this object's lock, records what must be
 * rebound.
 */
package com.smart.oem.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.oem.client.R;

public class ActivityUpgradeDeviceBindingImpl extends ActivityUpgradeDeviceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root view, and its include layout_title_no_status_bar lands in slot 1. The
        // id table below fills slots 2 to 15, so all 16 slots are used.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"layout_title_no_status_bar"}, new int[]{1}, new int[]{R.layout.layout_title_no_status_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_package, 2);
        sViewsWithIds.put(R.id.device_type_rv, 3);
        sViewsWithIds.put(R.id.ll_system_type, 4);
        sViewsWithIds.put(R.id.system_type_rv, 5);
        sViewsWithIds.put(R.id.tv_cloud_phone_upgrade_desc, 6);
        sViewsWithIds.put(R.id.bug_device_price_rv, 7);
        sViewsWithIds.put(R.id.rechoose_tv, 8);
        sViewsWithIds.put(R.id.device_list_rv, 9);
        sViewsWithIds.put(R.id.bug_device_add_tv, 10);
        sViewsWithIds.put(R.id.buy_total_count_tv, 11);
        sViewsWithIds.put(R.id.total_price_tv, 12);
        sViewsWithIds.put(R.id.confirm_btn, 13);
        sViewsWithIds.put(R.id.fl_no_package, 14);
        sViewsWithIds.put(R.id.tv_empty_message, 15);
    }

    public ActivityUpgradeDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the view or included binding for
        // each slot. The same tables and count must be passed, or the casts in the next
        // constructor no longer line up with their slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityUpgradeDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. It matches the single case in
        // onFieldChange, which is layoutTitle at local field id 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.FrameLayout) bindings[14]
                , (com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[15]
                );
        // Makes this binding the parent of the title binding, so a change there is reported
        // through onFieldChange.
        setContainedBinding(this.layoutTitle);
        // Clears the tag that mapBindings used to find the root view.
        this.llParent.setTag(null);
        // Links this binding to root, so looking up the binding for the root view returns this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, the whole-layout flag, and overwrites any field-specific bits.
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
        // This binding's own flags may be clear while the include still has work, so the include
        // is asked too.
        if (layoutTitle.hasPendingBindings()) {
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
    /**
     * fieldId 0 means the whole included object changed. Any other id is ignored, and returning
     * false tells the caller that no rebind is needed. For example, a full change sets bit 0x1,
     * which keeps hasPendingBindings true until executeBindings runs.
     */
    private boolean onChangeLayoutTitle(com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding LayoutTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the work starts, so a change that arrives during the
            // pass sets them again and causes another rebind.
            mDirtyFlags = 0;
        }
        // No expressions of its own are evaluated here; the pass only runs the pending bindings of
        // the include.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
