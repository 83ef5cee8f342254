/*
 * Binds the personal screen's layout, whose only dynamic part is an included title bar, to the 17
 * fields of ActivityPersonalBinding. One pass over the root fills an 18-slot array: slot 0 is the
 * root, slot 1 the title binding and slots 2 to 17 the views with ids. After construction,
 * mDirtyFlags tracks pending work: invalidateAll and title changes set bits, and executeBindings
 * clears them and runs the title's pending bindings.
 */
package com.smart.oem.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class ActivityPersonalBindingImpl extends ActivityPersonalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 18 must equal the slot count passed to mapBindings. The title layout is included
        // under the root (slot 0) and stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_no_status_bar"},
            new int[] {1},
            new int[] {com.smart.oem.client.R.layout.layout_title_no_status_bar});
        // Slot numbers here are the indices the private constructor reads; for example,
        // ll_certification goes to slot 12 and becomes llCertification, the second view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.smart.oem.client.R.id.mine_head_iv, 2);
        sViewsWithIds.put(com.smart.oem.client.R.id.mine_modify_name_llyt, 3);
        sViewsWithIds.put(com.smart.oem.client.R.id.mine_name_tv, 4);
        sViewsWithIds.put(com.smart.oem.client.R.id.mine_user_id_llyt, 5);
        sViewsWithIds.put(com.smart.oem.client.R.id.mine_user_id_tv, 6);
        sViewsWithIds.put(com.smart.oem.client.R.id.mine_register_time_tv, 7);
        sViewsWithIds.put(com.smart.oem.client.R.id.ll_phone_num, 8);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_phone_num, 9);
        sViewsWithIds.put(com.smart.oem.client.R.id.llyt_pwd_change, 10);
        sViewsWithIds.put(com.smart.oem.client.R.id.llyt_account_manage, 11);
        sViewsWithIds.put(com.smart.oem.client.R.id.ll_certification, 12);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_certification, 13);
        sViewsWithIds.put(com.smart.oem.client.R.id.llyt_account_cancel, 14);
        sViewsWithIds.put(com.smart.oem.client.R.id.llyt_phone_change, 15);
        sViewsWithIds.put(com.smart.oem.client.R.id.llyt_uesr_protocol, 16);
        sViewsWithIds.put(com.smart.oem.client.R.id.llyt_about_us, 17);
    }
    /**
     * Root LinearLayout from slot 0, kept so its tag can be cleared once mapping is done.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 covers slots 0 to 17; a smaller count would leave no room for the highest mapped
        // slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched local fields, only layoutTitle, at local id 0. Slots are
        // cast in the superclass parameter order, so tv_phone_num in slot 9 is the last argument.
        super(bindingComponent, root, 1
            , (com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[13]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[9]
            );
        // Makes the title a child binding so its notifications reach onFieldChange and its
        // rebinding follows this one.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the full-invalidation bit, because the title's state is held in
                // its own flags and reset by the next call.
                mDirtyFlags = 0x2L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any bit is set here, or else if the title binding still has
        // pending work.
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
        // Keeps the title under the same lifecycle owner, so any lifecycle-aware data it observes
        // follows this screen.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title binding, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding LayoutTitle, int fieldId) {
        // fieldId 0 ORs in bit 0 and returns true so the base class requests a rebind; for
        // example, flags 0 become 0x1. Other field ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock before running the title's bindings means a change
        // that lands mid-pass sets a bit again instead of being lost.
        synchronized(this) {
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
