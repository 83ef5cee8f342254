/*
 * Binds the adapter_phone_item_demo layout to nine views, with no variables or expressions.
 * mapBindings fills nine slots, with the root in slot 0 and the eight ids below in slots 1 to 8,
 * and the constructor passes them to the superclass. The single dirty bit only marks that a pass
 * is due, and executeBindings clears it.
 */
package com.smart.oem.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.oem.client.R;

public class AdapterPhoneItemDemoBindingImpl extends AdapterPhoneItemDemoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.adapter_modify_name_tv, 1);
        sViewsWithIds.put(R.id.adapter_plane, 2);
        sViewsWithIds.put(R.id.adapter_add, 3);
        sViewsWithIds.put(R.id.adapter_register_tv, 4);
        sViewsWithIds.put(R.id.adapter_login_tv, 5);
        sViewsWithIds.put(R.id.llyt_bottom, 6);
        sViewsWithIds.put(R.id.adapter_device_refresh_tv, 7);
        sViewsWithIds.put(R.id.adapter_device_renew_tv, 8);
    }

    public AdapterPhoneItemDemoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the slot count: slot 0 plus the eight ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterPhoneItemDemoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not slot order: adapterAdd comes first from
        // slot 3, adapterModifyNameTv from slot 1, and llPhoneItem, the root, from slot 0.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Only the root's tag is cleared, since the other views were located by id.
        this.llPhoneItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit means that everything must rebind.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observable field count is 0, so this always returns false and never requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all this pass does, since there are no expressions to evaluate.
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
