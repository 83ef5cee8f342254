/*
 * Binds the renew-single-device layout to an OrderViewModule and keeps two text views in step with
 * the view model's deviceLeftTime and systemVersion LiveData. The public constructor calls
 * mapBindings, which walks the root into a 45-slot array; sIncludes puts the title include in slot
 * 6 under slot 1, and sViewsWithIds puts views with ids in slots 5 and 7 to 44. The private
 * constructor casts those slots into fields and ends with invalidateAll. Changes are recorded as
 * bits in mDirtyFlags: 0x1 deviceLeftTime, 0x2 title binding, 0x4 systemVersion, 0x8 view model
 * replaced, 0x10 full refresh. executeBindings takes and clears those bits under the lock,
 * re-reads and re-observes only the affected LiveData, writes mboundView3 and mboundView4, and
 * then runs the title binding.
 */
package com.smart.oem.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityRenewSingleDeviceBindingImpl extends ActivityRenewSingleDeviceBinding  {

    /**
     * Describes included layouts for all 45 slots; the only entry puts layout_title_no_status_bar
     * into slot 6 inside the container in slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slot numbers; slots 0 to 4 have no entry here and are taken
     * straight from the array by the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 45 must match the slot count passed to mapBindings, or the ids above would index past
        // the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        // Arguments are the parent slot 1, the include's layout name, its slot 6 and its layout
        // resource.
        sIncludes.setIncludes(1, 
            new String[] {"layout_title_no_status_bar"},
            new int[] {6},
            new int[] {com.smart.oem.client.R.layout.layout_title_no_status_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5 is later cast to plain View for llSpuEmpty, which is why this view is not typed
        // as a layout.
        sViewsWithIds.put(com.smart.oem.client.R.id.ll_spu_empty, 5);
        sViewsWithIds.put(com.smart.oem.client.R.id.ll_spu, 7);
        sViewsWithIds.put(com.smart.oem.client.R.id.device_detail_llyt, 8);
        sViewsWithIds.put(com.smart.oem.client.R.id.renew_device_name_tv, 9);
        sViewsWithIds.put(com.smart.oem.client.R.id.ll_system_version, 10);
        sViewsWithIds.put(com.smart.oem.client.R.id.renew_single_device_llyt, 11);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_product, 12);
        sViewsWithIds.put(com.smart.oem.client.R.id.renew_device_type_tv, 13);
        sViewsWithIds.put(com.smart.oem.client.R.id.bug_device_price_rv, 14);
        sViewsWithIds.put(com.smart.oem.client.R.id.ll_detail, 15);
        sViewsWithIds.put(com.smart.oem.client.R.id.bug_device_add_tv, 16);
        sViewsWithIds.put(com.smart.oem.client.R.id.buy_total_count_tv, 17);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_discount_price, 18);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_detail_close, 19);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_minus, 20);
        sViewsWithIds.put(com.smart.oem.client.R.id.buy_count_ev, 21);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_add, 22);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_title_count, 23);
        sViewsWithIds.put(com.smart.oem.client.R.id.total_price_tv, 24);
        sViewsWithIds.put(com.smart.oem.client.R.id.confirm_btn, 25);
        sViewsWithIds.put(com.smart.oem.client.R.id.fl_price_detail, 26);
        sViewsWithIds.put(com.smart.oem.client.R.id.ll_detail_parent, 27);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_total_price, 28);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_package_name, 29);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_package_price, 30);
        sViewsWithIds.put(com.smart.oem.client.R.id.ll_promotion, 31);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_discount_total_price, 32);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_promotion_name, 33);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_promotion_price, 34);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_detail_total_price, 35);
        sViewsWithIds.put(com.smart.oem.client.R.id.ll_discount_detail, 36);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_total_count, 37);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_detail_discount_price, 38);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_detail_open, 39);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_detail_minus, 40);
        sViewsWithIds.put(com.smart.oem.client.R.id.buy_detail_count_ev, 41);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_detail_add, 42);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_detail_total_price2, 43);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_detail_confirm, 44);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Parent container of the included title layout, slot 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Receives the systemVersion text in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Receives the deviceLeftTime text in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and returns the slot array the private constructor
     * reads by index.
     */
    public ActivityRenewSingleDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to super reserves observable slots 0, 1 and 2, the same ids handled in
     * onFieldChange. Each index must match the slot maps above; for example bindings[16] is
     * bug_device_add_tv, slot 16 in sViewsWithIds.
     */
    private ActivityRenewSingleDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.smart.oem.basemodule.views.WSTextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[41]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[26]
            , (com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[35]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[18]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[32]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[23]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[37]
            , (com.smart.oem.basemodule.views.WSTextView) bindings[28]
            );
        // Links the included title binding to this one as its container.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag mapBindings used to find this view, so the tag holds no binding marker
        // after construction.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view, so later lookups on that view return this
        // instance.
        setRootTag(root);
        // Sets the full-refresh bit and requests a pass, so the first executeBindings writes both
        // text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask that executeBindings tests (0x1d, 0x19 and
                // 0x1c), so one pass re-reads both LiveData values. It replaces any other pending
                // bits, which that pass covers anyway.
                mDirtyFlags = 0x10L;
        }
        // The title binding keeps its own dirty state, so it has to be invalidated separately.
        layoutTitle.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if any of this binding's bits are set or the title binding has its
        // own pending work.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.smart.oem.client.order.OrderViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.smart.oem.client.order.OrderViewModule ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 appears in both the 0x19 and 0x1c masks, so a new view model causes both
            // LiveData fields to be re-read and re-observed.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of the @Bindable viewModel property, id 1.
        notifyPropertyChanged(1);
        // Schedules the pass that picks up the 0x8 bit.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData is observed only while a lifecycle owner is set, and the title binding observes
        // on its own, so it gets the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceLeftTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLayoutTitle((com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSystemVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0; other field ids are ignored and return false.
     */
    private boolean onChangeViewModelDeviceLeftTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeviceLeftTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which no mask in executeBindings tests; the title's views are refreshed by
     * executeBindingsOn instead.
     */
    private boolean onChangeLayoutTitle(com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding LayoutTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as deviceLeftTime but sets bit 0x4.
     */
    private boolean onChangeViewModelSystemVersion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSystemVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a change that arrives
        // during the writes sets fresh bits and gets a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDeviceLeftTimeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeviceLeftTime = null;
        // The view model is read once into a local, so both branches below see the same object
        // even if setViewModel runs meanwhile.
        com.smart.oem.client.order.OrderViewModule viewModel = mViewModel;
        java.lang.String viewModelSystemVersionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSystemVersion = null;

        // 0x1d is 0x10, 0x8, 0x4 and 0x1, the bits that need a LiveData read; a title-only change
        // (0x2) skips all of this block.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 is full refresh, view model or deviceLeftTime; for example flags 0x4 give 0x4 &
            // 0x19 = 0, so this branch is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceLeftTime
                        viewModelDeviceLeftTime = viewModel.deviceLeftTime;
                    }
                    // Re-points slot 0 at the current LiveData; with a null view model the
                    // argument is null, and the old observer is dropped.
                    updateLiveDataRegistration(0, viewModelDeviceLeftTime);


                    // With no LiveData the value stays null, which leaves the text view empty.
                    if (viewModelDeviceLeftTime != null) {
                        // read viewModel.deviceLeftTime.getValue()
                        viewModelDeviceLeftTimeGetValue = viewModelDeviceLeftTime.getValue();
                    }
            }
            // 0x1c is full refresh, view model or systemVersion; flags 0x1 alone give 0, so this
            // branch is skipped.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.systemVersion
                        viewModelSystemVersion = viewModel.systemVersion;
                    }
                    // Slot 2 is re-pointed the same way as slot 0 above.
                    updateLiveDataRegistration(2, viewModelSystemVersion);


                    if (viewModelSystemVersion != null) {
                        // read viewModel.systemVersion.getValue()
                        viewModelSystemVersionGetValue = viewModelSystemVersion.getValue();
                    }
            }
        }
        // Uses the same mask as the read, so the view is never written with a value that was not
        // just read.
        if ((dirtyFlags & 0x1cL) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // avoids needless relayouts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSystemVersionGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Uses the 0x19 mask to match the deviceLeftTime read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDeviceLeftTimeGetValue);
        }
        // The nested title binding runs after this binding's own writes, using the pending state
        // set by invalidateAll.
        executeBindingsOn(layoutTitle);
    }
}
