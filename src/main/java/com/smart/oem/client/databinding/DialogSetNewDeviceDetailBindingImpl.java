/*
 * Keeps seven text views of the new-device detail dialog in step with seven
 * ObservableField<String> members of SetNewDeviceDetailViewModel. Each change sets a bit in
 * mDirtyFlags. setViewModel sets 0x80, a change inside one observed field sets that field's own
 * bit through onFieldChange, and invalidateAll sets 0x100. requestRebind then schedules
 * executeBindings, which takes and clears the flags under the lock. It re-reads only the fields
 * whose masks match, re-registers listeners on them and writes their strings into the views. Every
 * read and write of the flags happens inside a synchronized(this) block.
 */
package com.smart.oem.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;

public class DialogSetNewDeviceDetailBindingImpl extends DialogSetNewDeviceDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_back has an id but no binding expression, so it gets slot 8 of the array that
        // mapBindings fills, after the root at 0 and the seven bound views at 1 to 7.
        sViewsWithIds.put(R.id.tv_back, 8);
    }
    // views
    @NonNull
    private final com.smart.oem.basemodule.views.WSTextView mboundView1;
    @NonNull
    private final com.smart.oem.basemodule.views.WSTextView mboundView2;
    @NonNull
    private final com.smart.oem.basemodule.views.WSTextView mboundView3;
    @NonNull
    private final com.smart.oem.basemodule.views.WSTextView mboundView4;
    @NonNull
    private final com.smart.oem.basemodule.views.WSTextView mboundView5;
    @NonNull
    private final com.smart.oem.basemodule.views.WSTextView mboundView6;
    @NonNull
    private final com.smart.oem.basemodule.views.WSTextView mboundView7;

    public DialogSetNewDeviceDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an array of nine views, the count given here, indexed
        // as the layout's tags and sViewsWithIds dictate.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogSetNewDeviceDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields give ViewDataBinding one listener slot for each observable, numbered
        // 0 to 6 as updateRegistration and onFieldChange use them.
        super(bindingComponent, root, 7
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            );
        // The root's tag is cleared and each bound view's tag is replaced; setRootTag then links
        // root back to this binding.
        this.flParent.setTag(null);
        this.mboundView1 = (com.smart.oem.basemodule.views.WSTextView) bindings[1];
        this.mboundView1.setTag("2");
        this.mboundView2 = (com.smart.oem.basemodule.views.WSTextView) bindings[2];
        this.mboundView2.setTag("2");
        this.mboundView3 = (com.smart.oem.basemodule.views.WSTextView) bindings[3];
        this.mboundView3.setTag("2");
        this.mboundView4 = (com.smart.oem.basemodule.views.WSTextView) bindings[4];
        this.mboundView4.setTag("2");
        this.mboundView5 = (com.smart.oem.basemodule.views.WSTextView) bindings[5];
        this.mboundView5.setTag("2");
        this.mboundView6 = (com.smart.oem.basemodule.views.WSTextView) bindings[6];
        this.mboundView6.setTag("2");
        this.mboundView7 = (com.smart.oem.basemodule.views.WSTextView) bindings[7];
        this.mboundView7.setTag("2");
        setRootTag(root);
        // Every view is marked dirty, so the first executeBindings fills all seven views even
        // before a view model is set; with no view model, each view receives null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a pending view-model, field or invalidate change reports true
            // until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 1 is the only one accepted; any other id returns false and changes nothing.
        // A variable of another type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.smart.oem.client.newdevice.SetNewDeviceDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.smart.oem.client.newdevice.SetNewDeviceDetailViewModel ViewModel) {
        // The field is assigned before the flag is set, so a rebind started by the flag already
        // sees the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every field mask. A new view model therefore re-reads all seven
            // fields and moves every listener registration to the new observables.
            mDirtyFlags |= 0x80L;
        }
        // Listeners on this binding hear that property 1 changed; the rebind is then only
        // scheduled, not run at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 wifiMac, 1
        // phoneNum, 2 serialNo, 3 model, 4 brand, 5 imei, 6 androidId. A true result makes
        // ViewDataBinding request a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWifiMac((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSerialNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelModel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBrand((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelImei((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelAndroidId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWifiMac(androidx.databinding.ObservableField<java.lang.String> ViewModelWifiMac, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: a wifiMac change sets 0x1, and in executeBindings only the mask
                    // 0x181 (0x100, 0x80 and 0x1) matches it, so mboundView6 alone is rewritten.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNum(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 matches only the mask 0x182, which refreshes mboundView1 with
                    // phoneNum.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSerialNo(androidx.databinding.ObservableField<java.lang.String> ViewModelSerialNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModel(androidx.databinding.ObservableField<java.lang.String> ViewModelModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBrand(androidx.databinding.ObservableField<java.lang.String> ViewModelBrand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImei(androidx.databinding.ObservableField<java.lang.String> ViewModelImei, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAndroidId(androidx.databinding.ObservableField<java.lang.String> ViewModelAndroidId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step, so a change that arrives during
            // this pass sets fresh bits and starts another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local stays null when its mask is not matched, but it is then never written to a view,
        // because the write-out checks use the same masks.
        java.lang.String viewModelPhoneNumGet = null;
        java.lang.String viewModelWifiMacGet = null;
        java.lang.String viewModelSerialNoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBrand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelModel = null;
        com.smart.oem.client.newdevice.SetNewDeviceDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelBrandGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNum = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWifiMac = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSerialNo = null;
        java.lang.String viewModelModelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImei = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAndroidId = null;
        java.lang.String viewModelImeiGet = null;
        java.lang.String viewModelAndroidIdGet = null;

        // 0x1ff covers all nine bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wifiMac
                        viewModelWifiMac = viewModel.wifiMac;
                    }
                    // Registering again on each matched pass moves slot 0's listener to the
                    // current view model's wifiMac. Passing null, when there is no view model,
                    // drops the old listener.
                    updateRegistration(0, viewModelWifiMac);


                    // A null field leaves the string null, so the view is given null text.
                    if (viewModelWifiMac != null) {
                        // read viewModel.wifiMac.get()
                        viewModelWifiMacGet = viewModelWifiMac.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNum
                        viewModelPhoneNum = viewModel.phoneNum;
                    }
                    updateRegistration(1, viewModelPhoneNum);


                    if (viewModelPhoneNum != null) {
                        // read viewModel.phoneNum.get()
                        viewModelPhoneNumGet = viewModelPhoneNum.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serialNo
                        viewModelSerialNo = viewModel.serialNo;
                    }
                    updateRegistration(2, viewModelSerialNo);


                    if (viewModelSerialNo != null) {
                        // read viewModel.serialNo.get()
                        viewModelSerialNoGet = viewModelSerialNo.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.model
                        viewModelModel = viewModel.model;
                    }
                    updateRegistration(3, viewModelModel);


                    if (viewModelModel != null) {
                        // read viewModel.model.get()
                        viewModelModelGet = viewModelModel.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.brand
                        viewModelBrand = viewModel.brand;
                    }
                    updateRegistration(4, viewModelBrand);


                    if (viewModelBrand != null) {
                        // read viewModel.brand.get()
                        viewModelBrandGet = viewModelBrand.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imei
                        viewModelImei = viewModel.imei;
                    }
                    updateRegistration(5, viewModelImei);


                    if (viewModelImei != null) {
                        // read viewModel.imei.get()
                        viewModelImeiGet = viewModelImei.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.androidId
                        viewModelAndroidId = viewModel.androidId;
                    }
                    updateRegistration(6, viewModelAndroidId);


                    if (viewModelAndroidId != null) {
                        // read viewModel.androidId.get()
                        viewModelAndroidIdGet = viewModelAndroidId.get();
                    }
            }
        }
        // Views are written in a different order from the reads, but each view is written only
        // under its own field's mask, using the string read above under that same mask.
        if ((dirtyFlags & 0x182L) != 0) {

            // mboundView1 shows phoneNum, 2 brand, 3 model, 4 imei, 5 androidId, 6 wifiMac and 7
            // serialNo. setText from TextViewBindingAdapter leaves a view unchanged when the new
            // text equals its current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPhoneNumGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelBrandGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelModelGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelImeiGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelAndroidIdGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelWifiMacGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelSerialNoGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.wifiMac
        flag 1 (0x2L): viewModel.phoneNum
        flag 2 (0x4L): viewModel.serialNo
        flag 3 (0x8L): viewModel.model
        flag 4 (0x10L): viewModel.brand
        flag 5 (0x20L): viewModel.imei
        flag 6 (0x40L): viewModel.androidId
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
