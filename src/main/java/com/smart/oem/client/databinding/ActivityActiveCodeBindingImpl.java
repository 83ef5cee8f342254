/*
 * Fills the activity_active_code binding from one walk of the view tree and rebinds the included
 * title layout along with it. mapBindings returns eight slots, which the private constructor casts
 * into the base class fields. The root is then tagged with this binding, and invalidateAll queues
 * the first pass. mDirtyFlags, read and written under synchronized(this), records pending work:
 * invalidateAll and title changes set bits, and hasPendingBindings checks them before asking the
 * include. executeBindings zeroes them and forwards to the include, since the layout binds no
 * expressions itself.
 */
package com.smart.oem.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;

public class ActivityActiveCodeBindingImpl extends ActivityActiveCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root LinearLayout, 1 the title include, and 2 to 7 the views found
        // by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_no_status_bar"},
            new int[] {1},
            new int[] {com.smart.oem.client.R.layout.layout_title_no_status_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots: new-device button 2 and its View 3, renew-device button 4 and its View 5,
        // EditText 6, confirm button 7.
        sViewsWithIds.put(R.id.new_device_btn, 2);
        sViewsWithIds.put(R.id.v_new_device_index, 3);
        sViewsWithIds.put(R.id.renew_device_btn, 4);
        sViewsWithIds.put(R.id.v_renew_device_index, 5);
        sViewsWithIds.put(R.id.activie_code_edt, 6);
        sViewsWithIds.put(R.id.confirm_btn, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityActiveCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityActiveCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts take slots out of order to match the alphabetical parameters: bindings[6], the
        // EditText, comes first, and bindings[1], the title, comes third.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            );
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag from the root LinearLayout now that mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2, overwriting any title bit.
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
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, so its observers follow the same lifecycle.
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
        // fieldId 0 means the whole include changed; bit 0x1 is set, and true tells the caller a
        // rebind is needed.
        if (fieldId == 0) {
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
            mDirtyFlags = 0;
        }
        // Runs the include's own pending bindings after the flags are cleared.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
