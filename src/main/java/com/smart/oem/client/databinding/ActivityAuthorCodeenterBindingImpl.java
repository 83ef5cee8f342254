/*
 * Fills the abstract binding's fields from the author code entry layout and keeps the included
 * title bar binding in step with this one. The constructor maps the view tree into a seven-slot
 * array, casts each slot into place and queues a first pass. A change reported by the title
 * binding sets a dirty bit, and the base class later calls executeBindings. That pass only
 * forwards to the title binding, because it sets no view values of its own. mDirtyFlags is the
 * shared state and is read and written under the instance lock.
 */
package com.smart.oem.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.BR;
import com.smart.oem.client.R;

public class ActivityAuthorCodeenterBindingImpl extends ActivityAuthorCodeenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the included title bar, and 2 to 6 the views with ids
        // listed below. The include is declared on index 0, so mapBindings inflates it and puts
        // its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_no_status_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_no_status_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.set_code_edt, 2);
        sViewsWithIds.put(R.id.activity_author_agreement_tip2_llyt, 3);
        sViewsWithIds.put(R.id.author_agreement_tip2_cb, 4);
        sViewsWithIds.put(R.id.activity_agreement2_tv, 5);
        sViewsWithIds.put(R.id.confirm_btn, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAuthorCodeenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array whose indexes match the slots
        // declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAuthorCodeenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which here is only the title binding, id 0
        // in onFieldChange. Each cast must match the view type in that slot, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        // Registers the title binding as a child so that its pending work runs as part of this
        // binding's passes.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root so that later lookups find only the binding that
        // setRootTag stores.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 marks a full rebind and bit 0x1 a title binding change. Assigning instead of
        // or-ing drops 0x1, because the full pass covers it.
        synchronized(this) {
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
        // Work can be pending only in the child, for example when the title binding was
        // invalidated on its own while this binding's flags are 0.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so the id and value are ignored and the call returns
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        switch (fieldId) {
            // Only a change to the whole object is tracked. Returning true makes the base class
            // schedule a rebind with bit 0x1 set; any other field id returns false and schedules
            // nothing.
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
            // The flags are cleared before the work, so a change reported during the pass sets a
            // new bit and gets another pass instead of being lost. For example, after construction
            // the flags are 0x2, this line sets them to 0, and then the title binding runs.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutTitle);
    }
}
