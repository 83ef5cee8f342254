/*
 * Binds the authorization-detail screen's view tree. A static table places the included title
 * layout in slot 1 and ten id-tagged views in slots 2 to 11, and the constructor hands the
 * resolved views to the superclass fields. Only the title binding is observed. Its whole-object
 * changes and explicit invalidations set bits in one dirty-flag word, and a rebind clears that
 * word and runs the title binding's pending work.
 */
package com.smart.oem.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.oem.client.BR;

public class ActivityAuthoriDetailBindingImpl extends ActivityAuthoriDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: root, included title, and ten id-tagged views. The count must match the 12
        // given to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Slot 0's layout includes layout_title_no_status_bar, and the binding for that include
        // goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_no_status_bar"},
            new int[] {1},
            new int[] {com.smart.oem.client.R.layout.layout_title_no_status_bar});
        // Each id maps to a fixed slot, and the constructor relies on these indices when it casts
        // each array entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.smart.oem.client.R.id.name_tv, 2);
        sViewsWithIds.put(com.smart.oem.client.R.id.phone_id_tv, 3);
        sViewsWithIds.put(com.smart.oem.client.R.id.llyt_remain_time, 4);
        sViewsWithIds.put(com.smart.oem.client.R.id.remain_time_tv, 5);
        sViewsWithIds.put(com.smart.oem.client.R.id.account_name_tv, 6);
        sViewsWithIds.put(com.smart.oem.client.R.id.account_tv, 7);
        sViewsWithIds.put(com.smart.oem.client.R.id.authorized_day_tv, 8);
        sViewsWithIds.put(com.smart.oem.client.R.id.authorized_permissions_tv, 9);
        sViewsWithIds.put(com.smart.oem.client.R.id.authorized_expiretime_tv, 10);
        sViewsWithIds.put(com.smart.oem.client.R.id.cancel_btn, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAuthoriDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves every slot in one walk of the root before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAuthoriDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass's alphabetical parameters, not slot numbers. For
        // example, authorizedExpiretimeTv takes slot 10 before authorizedPermissionsTv takes slot
        // 9, and swapping them would put each view in the wrong field.
        super(bindingComponent, root, 1
            , (com.smart.oem.basemodule.views.WSTextView) bindings[6]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[7]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[8]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[10]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[9]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[11]
            , (com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[2]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[3]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[5]
            );
        // Makes the title binding local field 0, which is the one id that onFieldChange handles.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view back to this binding for later view-based lookups.
        setRootTag(root);
        // Marks everything dirty and asks for the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit from the flag mapping. Any earlier 0x1 is
                // overwritten because the next pass clears all bits anyway.
                mDirtyFlags = 0x2L;
        }
        // Keeps the title in step, so that both bindings report pending work until the next pass.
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
        // Checked outside the lock, because the title binding guards its own state.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding declares no variables, so the call is a no-op that still reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title binding receives the same owner so its observers start and stop together with
        // this screen's.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the title binding. Any other local field id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding LayoutTitle, int fieldId) {
        // A BR._all change marks flag 0x1 and requests a rebind by returning true, while specific
        // property ids return false.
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
            // Clearing first means a change that arrives while the title is being flushed leaves a
            // bit set for a later pass.
            mDirtyFlags = 0;
        }
        // No expressions of its own, so the pass consists only of running the title binding.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LayoutTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
