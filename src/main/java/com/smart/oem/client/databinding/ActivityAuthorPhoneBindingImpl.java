/*
 * Fills the abstract phone binding's fields from the author phone layout and keeps the included
 * title bar binding in step. The constructor maps the view tree into a 22-slot array, casts the
 * slots into the constructor arguments, registers the title binding as a child and queues a first
 * pass. Title bar changes arrive through onFieldChange and set a dirty bit. executeBindings then
 * clears the bits and runs the title binding, and it sets no view values itself. mDirtyFlags is
 * shared between these methods and is only touched under the instance lock.
 */
package com.smart.oem.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.BR;
import com.smart.oem.client.R;

public class ActivityAuthorPhoneBindingImpl extends ActivityAuthorPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-two slots: 0 is the root, 1 the included title bar, and 2 to 21 the views with
        // ids below. Adding a view with an id means one more slot and a larger count both here and
        // in mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_no_status_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_no_status_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers follow the order of the views in the layout. The constructor below
        // depends on them, so renumbering here without changing the indexes there wires the wrong
        // views.
        sViewsWithIds.put(R.id.name_tv, 2);
        sViewsWithIds.put(R.id.phone_id_tv, 3);
        sViewsWithIds.put(R.id.llyt_remain_time, 4);
        sViewsWithIds.put(R.id.remain_time_tv, 5);
        sViewsWithIds.put(R.id.choose_tv, 6);
        sViewsWithIds.put(R.id.author_type_account_cb, 7);
        sViewsWithIds.put(R.id.author_account_plane_llyt, 8);
        sViewsWithIds.put(R.id.author_account_edt, 9);
        sViewsWithIds.put(R.id.set_author_day_edt, 10);
        sViewsWithIds.put(R.id.author_type_code_cb, 11);
        sViewsWithIds.put(R.id.author_account_line2, 12);
        sViewsWithIds.put(R.id.author_code_plane_llyt, 13);
        sViewsWithIds.put(R.id.set_author_day2_edt, 14);
        sViewsWithIds.put(R.id.activity_author_agreement_tip1_llyt, 15);
        sViewsWithIds.put(R.id.author_agreement_tip1_cb, 16);
        sViewsWithIds.put(R.id.activity_agreement_tv, 17);
        sViewsWithIds.put(R.id.activity_author_agreement_tip2_llyt, 18);
        sViewsWithIds.put(R.id.author_agreement_tip2_cb, 19);
        sViewsWithIds.put(R.id.activity_agreement2_tv, 20);
        sViewsWithIds.put(R.id.confirm_btn, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAuthorPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array with one entry per slot; views without an id and not listed
        // here are not stored in it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityAuthorPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts take slots out of numeric order because the arguments follow the field order
        // of the parent class; for example, the first argument, activityAgreement2Tv, comes from
        // slot 20. The 1 is the single observed field, the title binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.EditText) bindings[9]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[6]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[21]
            , (com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[2]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[3]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[5]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[10]
            );
        // Makes the title binding a child of this one so that its pending work runs during this
        // binding's passes.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root; setRootTag then stores this binding on the root in
        // its place.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Lowers the flags from all ones to the single full-rebind bit and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full rebind and 0x1 a title binding change. Assigning clears 0x1,
                // because the full pass covers it.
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
        // The child can hold pending work while this binding's flags are 0, so its state has to be
        // checked as well.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout; every id and value is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the title binding uses the same lifecycle as this binding.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title binding. Any other id returns false, and no rebind
                // follows.
                return onChangeLayoutTitle((com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding LayoutTitle, int fieldId) {
        switch (fieldId) {
            // Only a change to the whole object counts. It sets 0x1 and returns true, which makes
            // the base class schedule a rebind; other field ids return false.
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
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the work means a change that arrives during the pass sets a fresh
            // bit and triggers another pass. For example, flags of 0x1 become 0 here, and then the
            // title binding executes.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitle);
    }
}
