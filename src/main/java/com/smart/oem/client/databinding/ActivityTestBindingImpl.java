/*
 * Concrete binding for activity_test. It walks the inflated tree once, puts each view into one of
 * 29 slots by its id or binding tag, and hands the slots to the parent constructor as named
 * fields. The layout declares no variables, so the only tracked state is mDirtyFlags plus the
 * included title binding, which is the single observed local field. invalidateAll, onFieldChange
 * and executeBindings share mDirtyFlags under the object lock. Setting a bit requests a rebind,
 * and the rebind clears the bits and then runs the title binding's pending work.
 */
package com.smart.oem.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.BR;
import com.smart.oem.client.R;

public class ActivityTestBindingImpl extends ActivityTestBinding {

    /**
     * Describes the one include: the view in slot 1 contains layout_title, and that layout's
     * binding is stored in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 29 matches the slot count given to mapBindings below. Slots 0 and 1 are the tagged
        // ScrollView and LinearLayout, slot 2 is the include, and slots 3 to 28 are the views
        // listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {R.layout.layout_title});
        // Maps each view id to its slot; for example R.id.prod_btn lands in slot 21 and is later
        // cast and passed as prodBtn.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.url_title_tv, 3);
        sViewsWithIds.put(R.id.activity_url_edt, 4);
        sViewsWithIds.put(R.id.api_title_tv, 5);
        sViewsWithIds.put(R.id.aopen_api_edt, 6);
        sViewsWithIds.put(R.id.shanghu_id_tv, 7);
        sViewsWithIds.put(R.id.shanghu_id_edt, 8);
        sViewsWithIds.put(R.id.activity_log_switch, 9);
        sViewsWithIds.put(R.id.activity_confirm_btn, 10);
        sViewsWithIds.put(R.id.dev_btn, 11);
        sViewsWithIds.put(R.id.dev_out_btn, 12);
        sViewsWithIds.put(R.id.client_didi_btn, 13);
        sViewsWithIds.put(R.id.test_btn, 14);
        sViewsWithIds.put(R.id.test_out_btn, 15);
        sViewsWithIds.put(R.id.client_test1_btn, 16);
        sViewsWithIds.put(R.id.client_test2_btn, 17);
        sViewsWithIds.put(R.id.client_no22_btn, 18);
        sViewsWithIds.put(R.id.client_testdi_btn, 19);
        sViewsWithIds.put(R.id.client_test01_btn, 20);
        sViewsWithIds.put(R.id.prod_btn, 21);
        sViewsWithIds.put(R.id.client_zero_btn, 22);
        sViewsWithIds.put(R.id.client_xixi_btn, 23);
        sViewsWithIds.put(R.id.client_aila_btn, 24);
        sViewsWithIds.put(R.id.client_xiaodi_btn, 25);
        sViewsWithIds.put(R.id.icp_tv, 26);
        sViewsWithIds.put(R.id.version_tv, 27);
        sViewsWithIds.put(R.id.version_code_tv, 28);
    }
    /**
     * The outer ScrollView and the inner LinearLayout are found only by their binding tags, so
     * they get no public field and are kept here so those tags can be cleared.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings must finish before any field can be assigned, which is why this constructor
     * chains through the private one with the filled array.
     */
    public ActivityTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the observed-field count, covering layoutTitle at local id 0. Arguments
        // follow the parent's parameter order, not slot order: bindings[10], activity_confirm_btn,
        // comes first because activityConfirmBtn sorts first.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (com.smart.oem.client.databinding.LayoutTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            );
        // Registers the included binding as contained in this one, so its rebinds are driven from
        // this parent.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that let mapping find this view; mboundView1 gets the same treatment
        // below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later lookup by root returns this object
        // instead of mapping again.
        setRootTag(root);
        // Marks everything dirty so that the first pass of executeBindings is scheduled right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit. Assigning it rather than OR-ing drops
                // narrower bits, because a full pass covers them.
                mDirtyFlags = 0x2L;
        }
        // The title binding is invalidated too, so a full rebind also refreshes the included
        // layout.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending; the included binding is consulted only when none
            // are set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the value is ignored and true is returned for any
        // id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes LiveData with the same owner.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is layoutTitle, the only one registered.
            case 0 :
                return onChangeLayoutTitle((com.smart.oem.client.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTitle(com.smart.oem.client.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        // Only a whole-object change (BR._all) of the title binding marks this one dirty; any
        // other field id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR-ing keeps the invalidate-all bit if it is already set.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work runs, so a change that arrives
            // during the pass sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // There are no expressions of its own to evaluate; the only step is running the pending
        // bindings of the included title layout.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
