/*
 * Binds the device transfer layout, a root LinearLayout holding an included title bar, two input
 * fields with icons, text buttons and a chooser row. The static tables direct mapBindings to put
 * each view in a fixed slot, and the private constructor reorders those slots into the
 * superclass's field order. A long of dirty bits records whether the title changed (0x1) or
 * everything was invalidated (0x2). Invalidation, pending checks, lifecycle owners and bind passes
 * are all forwarded to the title binding, because this layout has no variables of its own.
 */
package com.smart.oem.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDeviceTransferBindingImpl extends ActivityDeviceTransferBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 for the root, 1 for the included title, and 2 to 11 for the views found
        // by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The include lives under the view in slot 0, and its binding is placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_no_status_bar"},
            new int[] {1},
            new int[] {com.smart.oem.client.R.layout.layout_title_no_status_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots are assigned in layout order, so ll_choose_devices takes 2 and tv_confirm_transfer
        // takes 11.
        sViewsWithIds.put(com.smart.oem.client.R.id.ll_choose_devices, 2);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_choose_count, 3);
        sViewsWithIds.put(com.smart.oem.client.R.id.iv_icon_tel, 4);
        sViewsWithIds.put(com.smart.oem.client.R.id.et_receive_no, 5);
        sViewsWithIds.put(com.smart.oem.client.R.id.activity_login_code_cyt, 6);
        sViewsWithIds.put(com.smart.oem.client.R.id.iv_icon_code, 7);
        sViewsWithIds.put(com.smart.oem.client.R.id.et_verify_code, 8);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_get_verify_code, 9);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_transfer_rule, 10);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_confirm_transfer, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDeviceTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills the twelve-slot array used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass field order, not the slot order; for example
        // bindings[6] goes first, as activityLoginCodeCyt, and bindings[11] becomes
        // tvConfirmTransfer. The leading 1 is the count of observed local fields.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Registers the title as a child so its changes reach onFieldChange; layoutTitle is
        // already set by super at this point.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root view during layout processing, so it is free for other
        // uses.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on the same view can return it.
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x2 means rebind everything, which makes 0x1
                // redundant.
                mDirtyFlags = 0x2L;
        }
        // The title binding is invalidated as well, so both refresh on the next pass.
        layoutTitle.invalidateAll();
        // requestRebind schedules the pass instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the title counts as pending here, since executeBindings runs it.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so nothing is stored and every id is answered with
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so observers inside the title binding follow the same lifecycle.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included title, the only field this binding observes.
                return onChangeLayoutTitle((com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding LayoutTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // ORs in bit 0x1 so it adds to any pending invalidate-all bit; returning
                        // true asks for a rebind.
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
            // Flags are reset under the lock before the work, so a change that arrives during the
            // pass marks them again.
            mDirtyFlags = 0;
        }
        // The pass only drives the title binding; no expressions of its own are evaluated.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
