/*
 * Binds the adapter_phone_item layout to its twenty views, with no bound variables or expressions.
 * The static id table lets mapBindings place each view into a slot by its id, and the constructor
 * hands those slots to the superclass. After that, the dirty flag only records that a pass is due,
 * and executeBindings just clears it.
 */
package com.smart.oem.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.oem.client.R;

public class AdapterPhoneItemBindingImpl extends AdapterPhoneItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root (llPhoneItem) and is not in this table, so the table covers only
        // slots 1 to 19; 20 slots in all are passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adapter_plane, 1);
        sViewsWithIds.put(R.id.adapter_add, 2);
        sViewsWithIds.put(R.id.add_device_iv, 3);
        sViewsWithIds.put(R.id.adapter_add_tip, 4);
        sViewsWithIds.put(R.id.ll_login_register, 5);
        sViewsWithIds.put(R.id.adapter_register_tv, 6);
        sViewsWithIds.put(R.id.adapter_login_tv, 7);
        sViewsWithIds.put(R.id.adapter_img, 8);
        sViewsWithIds.put(R.id.device_statue_llyt, 9);
        sViewsWithIds.put(R.id.device_statue_iv, 10);
        sViewsWithIds.put(R.id.device_statue_tv, 11);
        sViewsWithIds.put(R.id.adapter_author_tap_tv, 12);
        sViewsWithIds.put(R.id.clt_manager, 13);
        sViewsWithIds.put(R.id.adapter_modify_name_tv, 14);
        sViewsWithIds.put(R.id.adapter_grade_iv, 15);
        sViewsWithIds.put(R.id.adapter_time_left_tv, 16);
        sViewsWithIds.put(R.id.adapter_free_device_tap_tv, 17);
        sViewsWithIds.put(R.id.adapter_device_renew_iv, 18);
        sViewsWithIds.put(R.id.adapter_manage_tv, 19);
    }

    public AdapterPhoneItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private AdapterPhoneItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Arguments follow the superclass parameter
        // order, not slot order: the first, adapterAdd, comes from slot 2 (R.id.adapter_add), and
        // adapterPlane comes from slot 1 as a CardView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Only the root has its tag cleared; the other views are located through the id table.
        this.llPhoneItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for "rebind everything", since there are no per-variable
                // bits to set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is routed here, and returning false
        // means no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, so hasPendingBindings reports false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
