/*
 * Binds the authorization-code screen's view tree. A static slot table places an included title
 * layout and eleven id-tagged views at fixed array indices, and the constructor casts those slots
 * into the superclass's typed fields. A single dirty-flag word records pending work. Only the
 * included title binding is observed, so a change to it or a full invalidation schedules a rebind
 * whose only effect is to run the title binding's own pending bindings.
 */
package com.smart.oem.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.oem.client.BR;

public class ActivityAuthoriCodeBindingImpl extends ActivityAuthoriCodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 is the root LinearLayout, 1 is the included title, and 2 to 12 are the
        // id-tagged views below. The same 13 is passed to mapBindings, so adding a view means
        // raising both numbers.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The view in slot 0 includes layout_title_no_status_bar, and its binding object, not its
        // bare view, is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_no_status_bar"},
            new int[] {1},
            new int[] {com.smart.oem.client.R.layout.layout_title_no_status_bar});
        // Each view id maps to a slot index, so mapBindings can drop the view it finds into the
        // matching array position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.smart.oem.client.R.id.name_tv, 2);
        sViewsWithIds.put(com.smart.oem.client.R.id.phone_id_tv, 3);
        sViewsWithIds.put(com.smart.oem.client.R.id.llyt_remain_time, 4);
        sViewsWithIds.put(com.smart.oem.client.R.id.remain_time_tv, 5);
        sViewsWithIds.put(com.smart.oem.client.R.id.code_value_tv, 6);
        sViewsWithIds.put(com.smart.oem.client.R.id.authorized_day_tv, 7);
        sViewsWithIds.put(com.smart.oem.client.R.id.authorized_permissions_tv, 8);
        sViewsWithIds.put(com.smart.oem.client.R.id.authori_code_statue_tv, 9);
        sViewsWithIds.put(com.smart.oem.client.R.id.authorized_expiretime_tv, 10);
        sViewsWithIds.put(com.smart.oem.client.R.id.cancel_btn, 11);
        sViewsWithIds.put(com.smart.oem.client.R.id.code_copy_tv, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAuthoriCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 13-entry array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAuthoriCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which here is only the title binding at id
        // 0. The casts follow the superclass constructor's parameter order, not slot order, so
        // slot 9 (authori_code_statue_tv) is passed first.
        super(bindingComponent, root, 1
            , (com.smart.oem.basemodule.views.WSTextView) bindings[9]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[7]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[10]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[8]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[11]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[12]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[6]
            , (com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[2]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[3]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[5]
            );
        // Registers the title binding as local field 0, so its change notifications arrive at
        // onFieldChange.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so that a later lookup from the view finds it.
        setRootTag(root);
        // Requests the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x2 already means everything is stale and
                // executeBindings clears every bit at once anyway.
                mDirtyFlags = 0x2L;
        }
        // The title is invalidated too, so its pending work also shows up in hasPendingBindings.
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
        // Pending work in the title counts even when this binding's own flags are zero.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held, so the id and value are ignored and true is returned for any
        // input.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that lifecycle-aware observation inside the title layout follows the same
        // owner.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding LayoutTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1 and returns true to request a rebind.
        // Any other field id returns false and schedules nothing here.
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
            // Flags are cleared before the work runs, so a change that arrives during the pass
            // sets a fresh bit and is handled by the next pass.
            mDirtyFlags = 0;
        }
        // There are no expressions of its own to evaluate, so the pass only flushes the title
        // binding.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LayoutTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
