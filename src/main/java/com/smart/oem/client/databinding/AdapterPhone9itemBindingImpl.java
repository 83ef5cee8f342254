/*
 * Builds the binding for an item layout made of nine copies of layout_phone_9item, set out as
 * three rows of three, and passes every binding lifecycle call on to those nine child bindings.
 * The static table reserves 13 view slots: the root, three row layouts and nine included children.
 * The constructor maps those slots, registers each child and schedules a first rebind. A single
 * long, mDirtyFlags, records which child changed (bits 0 to 8) or that everything must rebind (bit
 * 9); executeBindings clears it and then runs each child's pending work. Every read and write of
 * that long holds the lock on this.
 */
package com.smart.oem.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterPhone9itemBindingImpl extends AdapterPhone9itemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are thirteen slots: 0 is the root, 1 to 3 are the LinearLayouts that each hold
        // three includes, and 4 to 12 are the included child bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Slot 1 holds the includes that fill slots 4, 5 and 6, all from the same layout; slot 2
        // holds 7 to 9 and slot 3 holds 10 to 12, which gives a 3 by 3 grid.
        sIncludes.setIncludes(1, 
            new String[] {"layout_phone_9item", "layout_phone_9item", "layout_phone_9item"},
            new int[] {4, 5, 6},
            new int[] {com.smart.oem.client.R.layout.layout_phone_9item, com.smart.oem.client.R.layout.layout_phone_9item, com.smart.oem.client.R.layout.layout_phone_9item});
        sIncludes.setIncludes(2, 
            new String[] {"layout_phone_9item", "layout_phone_9item", "layout_phone_9item"},
            new int[] {7, 8, 9},
            new int[] {com.smart.oem.client.R.layout.layout_phone_9item, com.smart.oem.client.R.layout.layout_phone_9item, com.smart.oem.client.R.layout.layout_phone_9item});
        sIncludes.setIncludes(3, 
            new String[] {"layout_phone_9item", "layout_phone_9item", "layout_phone_9item"},
            new int[] {10, 11, 12},
            new int[] {com.smart.oem.client.R.layout.layout_phone_9item, com.smart.oem.client.R.layout.layout_phone_9item, com.smart.oem.client.R.layout.layout_phone_9item});
        // No view here is looked up by id; every view reached is either a row layout, the root or
        // an include.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public AdapterPhone9itemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an Object[13] indexed by the slot
        // numbers above; the private constructor then picks the views out of that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AdapterPhone9itemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local fields, one per included child, which matches
        // cases 0 to 8 in onFieldChange; slots 4 through 12 are passed in ascending order.
        super(bindingComponent, root, 9
            , (com.smart.oem.client.databinding.LayoutPhone9itemBinding) bindings[4]
            , (com.smart.oem.client.databinding.LayoutPhone9itemBinding) bindings[5]
            , (com.smart.oem.client.databinding.LayoutPhone9itemBinding) bindings[6]
            , (com.smart.oem.client.databinding.LayoutPhone9itemBinding) bindings[7]
            , (com.smart.oem.client.databinding.LayoutPhone9itemBinding) bindings[8]
            , (com.smart.oem.client.databinding.LayoutPhone9itemBinding) bindings[9]
            , (com.smart.oem.client.databinding.LayoutPhone9itemBinding) bindings[10]
            , (com.smart.oem.client.databinding.LayoutPhone9itemBinding) bindings[11]
            , (com.smart.oem.client.databinding.LayoutPhone9itemBinding) bindings[12]
            );
        // Registering each child as contained routes its change notifications back to this binding
        // through onFieldChange and lets this binding drive the child's rebinds.
        setContainedBinding(this.layoutIndex0);
        setContainedBinding(this.layoutIndex1);
        setContainedBinding(this.layoutIndex2);
        setContainedBinding(this.layoutIndex3);
        setContainedBinding(this.layoutIndex4);
        setContainedBinding(this.layoutIndex5);
        setContainedBinding(this.layoutIndex6);
        setContainedBinding(this.layoutIndex7);
        setContainedBinding(this.layoutIndex8);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to find this view, so the view carries no binding
        // marker once mapping is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // This must run after every field is assigned, because invalidateAll dereferences all nine
        // child fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The field starts as all ones, but this call from the constructor brings it down to
        // 0x200. Only bit 9 is assigned here, with no OR, so any per-child bits are replaced; each
        // child is invalidated directly just below.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        layoutIndex0.invalidateAll();
        layoutIndex1.invalidateAll();
        layoutIndex2.invalidateAll();
        layoutIndex3.invalidateAll();
        layoutIndex4.invalidateAll();
        layoutIndex5.invalidateAll();
        layoutIndex6.invalidateAll();
        layoutIndex7.invalidateAll();
        layoutIndex8.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations made
        // before the next pass lead to a single rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first and then each child in turn, and returns true at
        // the first one with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutIndex0.hasPendingBindings()) {
            return true;
        }
        if (layoutIndex1.hasPendingBindings()) {
            return true;
        }
        if (layoutIndex2.hasPendingBindings()) {
            return true;
        }
        if (layoutIndex3.hasPendingBindings()) {
            return true;
        }
        if (layoutIndex4.hasPendingBindings()) {
            return true;
        }
        if (layoutIndex5.hasPendingBindings()) {
            return true;
        }
        if (layoutIndex6.hasPendingBindings()) {
            return true;
        }
        if (layoutIndex7.hasPendingBindings()) {
            return true;
        }
        if (layoutIndex8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Handing the same owner to each child keeps all nine tied to the lifecycle of this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutIndex0.setLifecycleOwner(lifecycleOwner);
        layoutIndex1.setLifecycleOwner(lifecycleOwner);
        layoutIndex2.setLifecycleOwner(lifecycleOwner);
        layoutIndex3.setLifecycleOwner(lifecycleOwner);
        layoutIndex4.setLifecycleOwner(lifecycleOwner);
        layoutIndex5.setLifecycleOwner(lifecycleOwner);
        layoutIndex6.setLifecycleOwner(lifecycleOwner);
        layoutIndex7.setLifecycleOwner(lifecycleOwner);
        layoutIndex8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId does not follow child order. For example, id 2 goes to layoutIndex4 and
        // sets bit 0x4, and id 7 goes to layoutIndex0 and sets 0x80; the flag mapping at the end
        // of the class lists every bit. Any id outside 0 to 8 falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutIndex6((com.smart.oem.client.databinding.LayoutPhone9itemBinding) object, fieldId);
            case 1 :
                return onChangeLayoutIndex7((com.smart.oem.client.databinding.LayoutPhone9itemBinding) object, fieldId);
            case 2 :
                return onChangeLayoutIndex4((com.smart.oem.client.databinding.LayoutPhone9itemBinding) object, fieldId);
            case 3 :
                return onChangeLayoutIndex5((com.smart.oem.client.databinding.LayoutPhone9itemBinding) object, fieldId);
            case 4 :
                return onChangeLayoutIndex8((com.smart.oem.client.databinding.LayoutPhone9itemBinding) object, fieldId);
            case 5 :
                return onChangeLayoutIndex2((com.smart.oem.client.databinding.LayoutPhone9itemBinding) object, fieldId);
            case 6 :
                return onChangeLayoutIndex3((com.smart.oem.client.databinding.LayoutPhone9itemBinding) object, fieldId);
            case 7 :
                return onChangeLayoutIndex0((com.smart.oem.client.databinding.LayoutPhone9itemBinding) object, fieldId);
            case 8 :
                return onChangeLayoutIndex1((com.smart.oem.client.databinding.LayoutPhone9itemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutIndex6(com.smart.oem.client.databinding.LayoutPhone9itemBinding LayoutIndex6, int fieldId) {
        // Only fieldId 0 marks the child dirty and returns true, which is what makes the base
        // class request a rebind; any other fieldId returns false and changes no flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutIndex7(com.smart.oem.client.databinding.LayoutPhone9itemBinding LayoutIndex7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutIndex4(com.smart.oem.client.databinding.LayoutPhone9itemBinding LayoutIndex4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutIndex5(com.smart.oem.client.databinding.LayoutPhone9itemBinding LayoutIndex5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutIndex8(com.smart.oem.client.databinding.LayoutPhone9itemBinding LayoutIndex8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutIndex2(com.smart.oem.client.databinding.LayoutPhone9itemBinding LayoutIndex2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutIndex3(com.smart.oem.client.databinding.LayoutPhone9itemBinding LayoutIndex3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutIndex0(com.smart.oem.client.databinding.LayoutPhone9itemBinding LayoutIndex0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutIndex1(com.smart.oem.client.databinding.LayoutPhone9itemBinding LayoutIndex1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are reset before the children run, so a change reported while they are binding
        // sets a fresh bit and is picked up by the next pass instead of being wiped out.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The children are passed to executeBindingsOn in index order 0 to 8 whichever bits were
        // set, so each child runs its own pending work; the flag bits only decide whether a pass
        // is needed at all.
        executeBindingsOn(layoutIndex0);
        executeBindingsOn(layoutIndex1);
        executeBindingsOn(layoutIndex2);
        executeBindingsOn(layoutIndex3);
        executeBindingsOn(layoutIndex4);
        executeBindingsOn(layoutIndex5);
        executeBindingsOn(layoutIndex6);
        executeBindingsOn(layoutIndex7);
        executeBindingsOn(layoutIndex8);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutIndex6
        flag 1 (0x2L): layoutIndex7
        flag 2 (0x4L): layoutIndex4
        flag 3 (0x8L): layoutIndex5
        flag 4 (0x10L): layoutIndex8
        flag 5 (0x20L): layoutIndex2
        flag 6 (0x40L): layoutIndex3
        flag 7 (0x80L): layoutIndex0
        flag 8 (0x100L): layoutIndex1
        flag 9 (0x200L): null
    flag mapping end*/
}
