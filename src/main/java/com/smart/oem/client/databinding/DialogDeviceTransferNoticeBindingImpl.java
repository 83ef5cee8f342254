/*
 * Maps the transfer notice dialog's eleven views into the base class fields and keeps the root
 * FrameLayout privately. A dirty flag tracks pending work: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it. Nothing is bound into the views because the layout has no
 * variables or observed fields, so the views keep whatever the layout or callers set.
 */
package com.smart.oem.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.R;

public class DialogDeviceTransferNoticeBindingImpl extends DialogDeviceTransferNoticeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table, not the base constructor's order. For example,
        // R.id.img_dialog_icon is in slot 10, yet it is passed third and becomes imgDialogIcon.
        sViewsWithIds.put(R.id.fl_content, 1);
        sViewsWithIds.put(R.id.img_dialog_bg, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_choose_count, 4);
        sViewsWithIds.put(R.id.tv_receive_no, 5);
        sViewsWithIds.put(R.id.tv_notice, 6);
        sViewsWithIds.put(R.id.ll_button, 7);
        sViewsWithIds.put(R.id.wtv_left, 8);
        sViewsWithIds.put(R.id.wtv_right, 9);
        sViewsWithIds.put(R.id.img_dialog_icon, 10);
    }
    /**
     * Slot 0 is the root, which has no public field in the base class.
     */
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starting at -1 marks the binding as pending until the first pass.
     */
    private long mDirtyFlags = -1;
    public DialogDeviceTransferNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogDeviceTransferNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (WSTextView) bindings[8]
            , (WSTextView) bindings[9]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then stores this binding on the root so
        // a later bind of the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules executeBindings. Until that runs, hasPendingBindings returns
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables exist, so every id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (count 0), so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock is the whole pass. It ends the pending state and writes
        // nothing to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
