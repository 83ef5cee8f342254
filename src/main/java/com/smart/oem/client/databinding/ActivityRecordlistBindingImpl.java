/*
 * Connects the views of the activity_recordlist layout to a binding object. The binding holds no
 * data variables and only manages the included title layout. A static table gives each view a slot
 * number, mapBindings fills an 18-slot array from the inflated root, and the constructor casts
 * those slots into the superclass fields. The one tracked field, local field 0, is the title
 * binding. Its changes set bits in mDirtyFlags, which executeBindings clears before forwarding to
 * the title binding, and all access to the flags synchronizes on this.
 */
package com.smart.oem.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityRecordlistBindingImpl extends ActivityRecordlistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root view, which holds the include, and slot 1 receives the included title
        // binding. Slots 2 to 17 come from sViewsWithIds, so 18 entries cover every slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_no_status_bar"},
            new int[] {1},
            new int[] {com.smart.oem.client.R.layout.layout_title_no_status_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.smart.oem.client.R.id.record_all_cb, 2);
        sViewsWithIds.put(com.smart.oem.client.R.id.record_all_tv, 3);
        sViewsWithIds.put(com.smart.oem.client.R.id.record_all_v, 4);
        sViewsWithIds.put(com.smart.oem.client.R.id.record_unpay_cb, 5);
        sViewsWithIds.put(com.smart.oem.client.R.id.record_unpay_tv, 6);
        sViewsWithIds.put(com.smart.oem.client.R.id.record_unpay_v, 7);
        sViewsWithIds.put(com.smart.oem.client.R.id.record_allocated_cb, 8);
        sViewsWithIds.put(com.smart.oem.client.R.id.record_allocated_tv, 9);
        sViewsWithIds.put(com.smart.oem.client.R.id.record_allocated_v, 10);
        sViewsWithIds.put(com.smart.oem.client.R.id.record_finish_cb, 11);
        sViewsWithIds.put(com.smart.oem.client.R.id.record_finish_tv, 12);
        sViewsWithIds.put(com.smart.oem.client.R.id.record_finish_v, 13);
        sViewsWithIds.put(com.smart.oem.client.R.id.record_close_cb, 14);
        sViewsWithIds.put(com.smart.oem.client.R.id.record_close_tv, 15);
        sViewsWithIds.put(com.smart.oem.client.R.id.record_close_v, 16);
        sViewsWithIds.put(com.smart.oem.client.R.id.record_list_rv, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRecordlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 passed here must match the highest slot used in both tables plus one, or the
        // casts below index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityRecordlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, which is only the title binding. Slots
        // are passed in the superclass parameter order rather than slot order, so 8 to 10 come
        // before 14 to 16, and 5 to 7 come last.
        super(bindingComponent, root, 1
            , (com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[12]
            , (android.view.View) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Has to follow super(...) because layoutTitle is only assigned there; it makes this
        // binding the container of the title binding.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that every field is set before the first rebind is requested. It also
        // replaces the all-ones initial flag value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 means everything is invalid and bit 0x1 means the title binding changed. Plain
        // assignment drops a pending 0x1 bit, which loses nothing because executeBindings tests no
        // individual bit.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true whenever any bit is set, for example 0x2 right after construction.
        // Otherwise it defers to the title binding, which is checked outside the lock.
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
    private boolean onChangeLayoutTitle(com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding LayoutTitle, int fieldId) {
        // Field id 0 sets bit 0x1, so flags of 0x2 become 0x3, and returns true. Any other field
        // id leaves the flags alone and returns false.
        switch (fieldId) {
            case 0 :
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
            // Flags are cleared before forwarding, so a change raised while the title binding runs
            // leaves a fresh bit rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
