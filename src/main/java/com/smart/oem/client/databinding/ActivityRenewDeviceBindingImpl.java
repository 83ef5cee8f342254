/*
 * Fills the ActivityRenewDeviceBinding fields from an inflated activity_renew_device layout and
 * manages its included title layout; the binding holds no data variables. mapBindings walks the
 * view tree into a 44-slot array using two static tables. One table places the included title
 * binding, and the other gives each view id a slot. The constructor casts those slots into the
 * superclass parameters and keeps three containers that have no ids in private fields. mDirtyFlags
 * uses bit 0x2 for full invalidation and bit 0x1 for a change in the title binding;
 * executeBindings clears both before forwarding to the title binding.
 */
package com.smart.oem.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityRenewDeviceBindingImpl extends ActivityRenewDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 44 is one more than the highest slot, 43, used for tv_detail_confirm. Slots 0
        // to 2 are containers without ids, slot 4 is the include, and slots 3 and 5 to 43 are the
        // views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        // The include sits inside the view in slot 1 and its binding goes to slot 4, which is why
        // the id table skips 4.
        sIncludes.setIncludes(1, 
            new String[] {"layout_title_no_status_bar"},
            new int[] {4},
            new int[] {com.smart.oem.client.R.layout.layout_title_no_status_bar});
        // Each id gets one slot. For example, buy_count_ev goes to slot 20, which the constructor
        // casts to EditText and passes as buyCountEv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.smart.oem.client.R.id.ll_spu_empty, 3);
        sViewsWithIds.put(com.smart.oem.client.R.id.ll_spu, 5);
        sViewsWithIds.put(com.smart.oem.client.R.id.device_type_rv, 6);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_tip_name, 7);
        sViewsWithIds.put(com.smart.oem.client.R.id.bug_device_tip_tv, 8);
        sViewsWithIds.put(com.smart.oem.client.R.id.system_type_rv, 9);
        sViewsWithIds.put(com.smart.oem.client.R.id.v_system_splitter, 10);
        sViewsWithIds.put(com.smart.oem.client.R.id.activity_choose_all_cb, 11);
        sViewsWithIds.put(com.smart.oem.client.R.id.device_list_rv, 12);
        sViewsWithIds.put(com.smart.oem.client.R.id.bug_device_price_rv, 13);
        sViewsWithIds.put(com.smart.oem.client.R.id.ll_detail, 14);
        sViewsWithIds.put(com.smart.oem.client.R.id.bug_device_add_tv, 15);
        sViewsWithIds.put(com.smart.oem.client.R.id.buy_total_count_tv, 16);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_discount_price, 17);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_detail_close, 18);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_minus, 19);
        sViewsWithIds.put(com.smart.oem.client.R.id.buy_count_ev, 20);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_add, 21);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_title_count, 22);
        sViewsWithIds.put(com.smart.oem.client.R.id.total_price_tv, 23);
        sViewsWithIds.put(com.smart.oem.client.R.id.confirm_btn, 24);
        sViewsWithIds.put(com.smart.oem.client.R.id.fl_price_detail, 25);
        sViewsWithIds.put(com.smart.oem.client.R.id.ll_detail_parent, 26);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_total_price, 27);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_package_name, 28);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_package_price, 29);
        sViewsWithIds.put(com.smart.oem.client.R.id.ll_promotion, 30);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_discount_total_price, 31);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_promotion_name, 32);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_promotion_price, 33);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_detail_total_price, 34);
        sViewsWithIds.put(com.smart.oem.client.R.id.ll_discount_detail, 35);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_total_count, 36);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_detail_discount_price, 37);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_detail_open, 38);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_detail_minus, 39);
        sViewsWithIds.put(com.smart.oem.client.R.id.buy_detail_count_ev, 40);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_detail_add, 41);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_detail_total_price2, 42);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_detail_confirm, 43);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 1, the LinearLayout that contains the included title layout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public ActivityRenewDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 44 here matches the IncludedLayouts size above, so every slot index in both tables
        // fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivityRenewDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, here only the title binding. Arguments
        // follow the superclass parameter order, so slot numbers look shuffled: the first
        // argument, activityChooseAllCb, is slot 11, and the last, vSystemSplitter, is slot 10.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[40]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.FrameLayout) bindings[25]
            , (com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[34]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[17]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[31]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[36]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[27]
            , (android.view.View) bindings[10]
            );
        // Must come after super(...) because layoutTitle is only assigned there; it makes this
        // binding the container of the title binding.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Runs last so that every field is in place before the first rebind is requested. It also
        // overwrites the all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, which changes nothing because
                // executeBindings does not test individual bits.
                mDirtyFlags = 0x2L;
        }
        // The title binding is invalidated too, so it also rebinds in full.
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
        // Reached only when this binding's own flags are zero, and checked outside the lock.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title binding the same lifecycle owner as this binding.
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
        // Field id 0 sets bit 0x1, so flags of 0x0 become 0x1, and the true result lets the base
        // class request a rebind. Any other field id returns false.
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
            // Flags are cleared before the title binding runs, so a change raised during that run
            // leaves a new bit set rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
