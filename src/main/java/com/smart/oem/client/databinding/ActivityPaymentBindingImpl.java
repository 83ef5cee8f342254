/*
 * Binds the payment screen's layout, whose only dynamic part is an included title bar, to the
 * fields declared in ActivityPaymentBinding. The public constructor scans the root view once into
 * a 13-slot array, and the private constructor casts those slots into the superclass fields. Later
 * changes flow through mDirtyFlags: the title's notifications set a bit, invalidateAll sets a bit,
 * and executeBindings clears the bits and forwards the work to the title's own binding.
 */
package com.smart.oem.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class ActivityPaymentBindingImpl extends ActivityPaymentBinding  {

    /**
     * Sized 13 to match the array that mapBindings fills. Slot 0, the root, includes
     * layout_title_no_status_bar, and its binding is placed in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_no_status_bar"},
            new int[] {1},
            new int[] {com.smart.oem.client.R.layout.layout_title_no_status_bar});
        // Maps view ids to their array slots 2 to 12. The constructor reads the same slot numbers,
        // so changing one side alone casts the wrong view; for example, confirm_btn lands in slot
        // 12 and becomes the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.smart.oem.client.R.id.order_name_tv, 2);
        sViewsWithIds.put(com.smart.oem.client.R.id.order_count_tv, 3);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_instance_count_title, 4);
        sViewsWithIds.put(com.smart.oem.client.R.id.instanceCount_tv, 5);
        sViewsWithIds.put(com.smart.oem.client.R.id.instance_system_llyt, 6);
        sViewsWithIds.put(com.smart.oem.client.R.id.system_version_tv, 7);
        sViewsWithIds.put(com.smart.oem.client.R.id.v_divider_line, 8);
        sViewsWithIds.put(com.smart.oem.client.R.id.order_price_tv, 9);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_pay_way_title, 10);
        sViewsWithIds.put(com.smart.oem.client.R.id.pay_list_rv, 11);
        sViewsWithIds.put(com.smart.oem.client.R.id.confirm_btn, 12);
    }
    /**
     * The root LinearLayout from slot 0, held only so its tag can be cleared after mapping.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once; the count 13 must equal the IncludedLayouts size
        // and exceed the highest slot, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only layoutTitle, which onFieldChange
        // receives as localFieldId 0. The casts must follow the superclass constructor's parameter
        // order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (LayoutTitleNoStatusBarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[8]
            );
        // Registers the title binding as a child, so its changes reach onFieldChange and its
        // rebinds run from this binding.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full invalidation. The title keeps separate flags, so it is
                // invalidated on its own next.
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
        // The title has pending work even when this binding's flags are 0, for example after only
        // the title was invalidated.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included title observes under the same lifecycle.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((LayoutTitleNoStatusBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(LayoutTitleNoStatusBarBinding LayoutTitle, int fieldId) {
        // Only fieldId 0 sets bit 0 and returns true, which makes the base class request a rebind;
        // for example, 0x2 after invalidateAll becomes 0x3. Other ids return false and nothing is
        // scheduled.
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
        synchronized(this) {
            // Flags are cleared before the work, so a change that arrives during executeBindingsOn
            // sets a new bit instead of being wiped. No expressions bind here, so running the
            // title's pending bindings is the whole pass.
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
