/*
 * Attaches the views of an inflated fragment_cloud tree to the FragmentCloudBinding fields. The
 * constructor collects every id-tagged view into an array, passes each one to the base class, tags
 * the root with this binding and queues a first rebind. The binding has no variables and no
 * observed fields. The dirty-flag cycle that invalidateAll starts and executeBindings ends
 * therefore only marks the binding stale and then clean.
 */
package com.smart.oem.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.R;
import com.smart.oem.client.view.DotListBlackView;

public class FragmentCloudBindingImpl extends FragmentCloudBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root FrameLayout, so the ids take slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_fragment, 1);
        sViewsWithIds.put(R.id.fl_banner, 2);
        sViewsWithIds.put(R.id.vp2_banner, 3);
        sViewsWithIds.put(R.id.dl_banner, 4);
        sViewsWithIds.put(R.id.cloud_phone_data_rv, 5);
        sViewsWithIds.put(R.id.cloud_phone_data1_vp, 6);
        sViewsWithIds.put(R.id.cloud_phone_data2_vp, 7);
        sViewsWithIds.put(R.id.ll_devices_menu, 8);
        sViewsWithIds.put(R.id.index_group_all_iv, 9);
        sViewsWithIds.put(R.id.index_group_all, 10);
        sViewsWithIds.put(R.id.index_more, 11);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentCloudBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 is the 11 mapped ids plus the root slot. sIncludes is null because
        // no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCloudBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so the first
        // one is bindings[6], the view with id cloud_phone_data1_vp. A local field count of 0
        // means nothing is observed.
        super(bindingComponent, root, 0
            , (ViewPager2) bindings[6]
            , (ViewPager2) bindings[7]
            , (RecyclerView) bindings[5]
            , (DotListBlackView) bindings[4]
            , (FrameLayout) bindings[2]
            , (WSTextView) bindings[10]
            , (ImageView) bindings[9]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[1]
            , (ViewPager2) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Drops the plain tag the root carried from inflation. setRootTag then stores this binding
        // on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single set bit, and requestRebind
                // schedules executeBindings to run later.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a rebind only clears the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
