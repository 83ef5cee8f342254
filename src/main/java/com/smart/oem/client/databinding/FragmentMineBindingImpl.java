/*
 * Fills the FragmentMineBinding fields from an inflated fragment_mine tree. mapBindings walks the
 * tree once and places each id-tagged view in its numbered slot. The private constructor then
 * passes those slots to the base class, tags the root with this binding and marks the binding
 * dirty. The layout binds no variables and observes no fields. A rebind therefore only resets
 * mDirtyFlags, and hasPendingBindings reports whether that reset is still due.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each view id a slot in the array that mapBindings fills. Slot 0 is left for the
        // root FrameLayout, so the ids run from 1 to 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_fragment, 1);
        sViewsWithIds.put(R.id.personal_cllt, 2);
        sViewsWithIds.put(R.id.mine_name_tv, 3);
        sViewsWithIds.put(R.id.mine_phone_num_tv, 4);
        sViewsWithIds.put(R.id.mine_head_iv, 5);
        sViewsWithIds.put(R.id.llyt_bug_device, 6);
        sViewsWithIds.put(R.id.llyt_bug_renew, 7);
        sViewsWithIds.put(R.id.llyt_upgrade_device, 8);
        sViewsWithIds.put(R.id.llyt_active_code, 9);
        sViewsWithIds.put(R.id.ali_im_help_llyt, 10);
        sViewsWithIds.put(R.id.ali_im_help_tv, 11);
        sViewsWithIds.put(R.id.ll_invite, 12);
        sViewsWithIds.put(R.id.ll_function, 13);
        sViewsWithIds.put(R.id.llyt_bug_record, 14);
        sViewsWithIds.put(R.id.llyt_authorization_code, 15);
        sViewsWithIds.put(R.id.llyt_cache, 16);
        sViewsWithIds.put(R.id.llyt_uesr_protocol, 17);
        sViewsWithIds.put(R.id.user_protocol_name_tv, 18);
        sViewsWithIds.put(R.id.llyt_privacy_protocol, 19);
        sViewsWithIds.put(R.id.privacy_protocol_name_tv, 20);
        sViewsWithIds.put(R.id.llyt_about_us, 21);
        sViewsWithIds.put(R.id.tv_login_out, 22);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 23 is the 22 mapped ids plus the root slot. No included layouts are
        // mapped, so sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot in the base constructor's order. For example, the first
        // one, bindings[10], is the view with id ali_im_help_llyt and becomes aliImHelpLlyt. The
        // count of 0 local fields matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[20]
            , (TextView) bindings[22]
            , (TextView) bindings[18]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the plain tag the root carried from inflation before setRootTag stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 under the instance lock, and requestRebind schedules executeBindings.
                // Until that runs, hasPendingBindings returns true, which includes the moment
                // right after construction.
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
        // Stores nothing and returns true for any id and value, so setting a variable never
        // changes a view.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset, because no expression reads or writes a view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
