/*
 * Concrete binding for the buy-device layout. Its static tables tell mapBindings which of 46 slots
 * each view fills, and its private constructor casts those slots into the parent's fields. The
 * remaining methods keep the included title binding in step with this one through mDirtyFlags,
 * which is guarded by synchronizing on this. invalidateAll sets the flags, onChangeLayoutTitle
 * raises a bit, hasPendingBindings reads them, and executeBindings clears them and then runs the
 * title's bindings.
 */
package com.smart.oem.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.oem.client.BR;
import com.smart.oem.client.R;

public class ActivityBuyDeviceBindingImpl extends ActivityBuyDeviceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 46 slots, numbered 0 to 45, covering the highest slot in sViewsWithIds; this count must
        // match the 46 passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(46);
        // The view in slot 1, llContainer, includes layout_title_no_status_bar, and its binding
        // goes in slot 4. The three arrays run in parallel, one entry per include.
        sIncludes.setIncludes(1, 
            new String[] {"layout_title_no_status_bar"},
            new int[] {4},
            new int[] {R.layout.layout_title_no_status_bar});
        // Slots 0, 1 and 2 are missing here because those views are found by their tags, and slot
        // 4 is missing because it holds the include's binding rather than a view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_spu_empty, 3);
        sViewsWithIds.put(R.id.ll_spu, 5);
        sViewsWithIds.put(R.id.device_type_rv, 6);
        sViewsWithIds.put(R.id.cl_tip_bg, 7);
        sViewsWithIds.put(R.id.iv_tip_bg, 8);
        sViewsWithIds.put(R.id.tv_tip_name, 9);
        sViewsWithIds.put(R.id.iv_tip_icon, 10);
        sViewsWithIds.put(R.id.bug_device_tip_tv, 11);
        sViewsWithIds.put(R.id.ll_system_type, 12);
        sViewsWithIds.put(R.id.system_type_rv, 13);
        sViewsWithIds.put(R.id.bug_device_price_rv, 14);
        sViewsWithIds.put(R.id.rv_pay_way, 15);
        sViewsWithIds.put(R.id.ll_detail, 16);
        sViewsWithIds.put(R.id.bug_device_add_tv, 17);
        sViewsWithIds.put(R.id.buy_total_count_tv, 18);
        sViewsWithIds.put(R.id.tv_discount_price, 19);
        sViewsWithIds.put(R.id.tv_detail_close, 20);
        sViewsWithIds.put(R.id.tv_minus, 21);
        sViewsWithIds.put(R.id.buy_count_ev, 22);
        sViewsWithIds.put(R.id.tv_add, 23);
        sViewsWithIds.put(R.id.tv_title_count, 24);
        sViewsWithIds.put(R.id.total_price_tv, 25);
        sViewsWithIds.put(R.id.confirm_btn, 26);
        sViewsWithIds.put(R.id.fl_price_detail, 27);
        sViewsWithIds.put(R.id.ll_detail_parent, 28);
        sViewsWithIds.put(R.id.tv_total_price, 29);
        sViewsWithIds.put(R.id.tv_package_name, 30);
        sViewsWithIds.put(R.id.tv_package_price, 31);
        sViewsWithIds.put(R.id.ll_promotion, 32);
        sViewsWithIds.put(R.id.tv_discount_total_price, 33);
        sViewsWithIds.put(R.id.tv_promotion_name, 34);
        sViewsWithIds.put(R.id.tv_promotion_price, 35);
        sViewsWithIds.put(R.id.tv_detail_total_price, 36);
        sViewsWithIds.put(R.id.ll_discount_detail, 37);
        sViewsWithIds.put(R.id.tv_total_count, 38);
        sViewsWithIds.put(R.id.tv_detail_discount_price, 39);
        sViewsWithIds.put(R.id.tv_detail_open, 40);
        sViewsWithIds.put(R.id.tv_detail_minus, 41);
        sViewsWithIds.put(R.id.buy_detail_count_ev, 42);
        sViewsWithIds.put(R.id.tv_detail_add, 43);
        sViewsWithIds.put(R.id.tv_detail_total_price2, 44);
        sViewsWithIds.put(R.id.tv_detail_confirm, 45);
    }
    /**
     * The root frame (slot 0) and the frame in slot 2 have no field in the parent class; here they
     * are used only to clear their tags.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public ActivityBuyDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's parameter order, not slot order; for example bugDeviceAddTv
     * comes from slot 17 and layoutTitle from slot 4. The 1 reserves the single local field id, 0,
     * that onFieldChange handles.
     */
    private ActivityBuyDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.smart.oem.basemodule.views.WSTextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[42]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[36]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[19]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[33]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[38]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[29]
            );
        // Makes this binding the container of the title binding, so the runtime handles its
        // rebinds as part of this one.
        setContainedBinding(this.layoutTitle);
        // These tags only served to locate the views during mapBindings, so they are cleared once
        // the views are stored.
        this.llContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned. The field initializer has just set mDirtyFlags
        // to all ones, and invalidateAll narrows it to 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so an earlier 0x1 is dropped; the next line invalidates
                // the title directly instead.
                mDirtyFlags = 0x2L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. Otherwise the answer comes from the title binding's
            // own pending state.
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
        // Only local field id 0, the title binding, is handled; any other id returns false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding LayoutTitle, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets 0x1 and returns true. A change to a single
            // property returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist to store, and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work, so a change that arrives during
            // the title rebind sets a fresh bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitle);
    }
    /**
     * Starts with every bit set, so the binding counts as dirty from construction. Bit 0x1 records
     * a title change and 0x2 is the value invalidateAll sets.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
