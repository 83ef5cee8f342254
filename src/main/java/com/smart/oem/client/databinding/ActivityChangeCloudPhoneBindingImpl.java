/*
 * Binds a cloud-phone-change screen to a CloudViewModule. Six text views show strings, a count
 * label and visibilities taken from the model's observable fields, and an included title layout
 * sits alongside them. Each observable field has its own bit in mDirtyFlags, set through
 * onFieldChange; setViewModel sets a view-model bit and invalidateAll sets a full-refresh bit.
 * executeBindings takes a snapshot of the flags and clears them. It then re-reads only the fields
 * whose bit, the view-model bit or the full-refresh bit is set, re-points the change listeners,
 * writes the views, and finally runs the title's bindings. All reads and writes of the flags
 * happen under synchronized(this).
 */
package com.smart.oem.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityChangeCloudPhoneBindingImpl extends ActivityChangeCloudPhoneBinding {

    /**
     * Declares one included layout: the root at index 0 contains layout_title_no_status_bar, and
     * that binding goes to slot 7 of the 12-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the views that have ids but no expressions fixed slots 8 to 11, so mapBindings can
     * hand them to the superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The size 12 covers slots 0 to 11: the root, six bound text views (1 to 6), the included
        // title (7) and four id-only views (8 to 11).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"layout_title_no_status_bar"},
                new int[]{7}, new int[]{com.smart.oem.client.R.layout.layout_title_no_status_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_cs, 8);
        sViewsWithIds.put(com.smart.oem.client.R.id.ll_save_data, 9);
        sViewsWithIds.put(com.smart.oem.client.R.id.cb_save_data, 10);
        sViewsWithIds.put(com.smart.oem.client.R.id.tv_submit, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the cloud phone count label, a fixed prefix plus the count.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows the cloudPhoneName text.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Has only its visibility bound, from canChangeDeviceTitleVisibility.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Takes its text from notSupportCloudPhoneName and its visibility from
     * canChangeDeviceContentVisibility; the two are updated separately.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows the ruleTitle text.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows the ruleContent text.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree and fills a 12-element array at the slot indices set up
     * in the static block; the private constructor then reads from it.
     */
    public ActivityChangeCloudPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityChangeCloudPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local field slots (0 to 7) match the cases in onFieldChange. Each cast relies on
        // the slot numbers fixed in the static block, so the two must change together.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // Registers the title binding as a child of this one; executeBindings later drives it
        // through executeBindingsOn.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on each bound view once mapBindings has located it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass writes every view.
        invalidateAll();
    }

    /**
     * Sets only bit 9 (0x200). Every read and write mask in executeBindings includes 0x200, so
     * this one bit makes all seven fields be re-read and every view rewritten. It also invalidates
     * the title binding and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any local bit is set or when the included title still has pending
     * bindings; the flag check is done under the lock.
     */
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

    /**
     * Only variable id 1 is accepted, and it is taken as the view model; any other id returns
     * false so the caller knows the value was not used. A non-null value of another type fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.smart.oem.client.index.CloudViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 8 (0x100), which every field mask contains, so the next pass
     * re-reads every field from the new model. A null model gives null texts and visibility 0 for
     * all views.
     */
    @Override
    public void setViewModel(@Nullable com.smart.oem.client.index.CloudViewModule ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Passes the same lifecycle owner on to the included title binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot used with updateRegistration in executeBindings (0 to 5 and 7 for
     * model fields); slot 6 belongs to the title. Each case sets that slot's dirty bit, and an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRuleTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCloudPhoneName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelNotSupportCloudPhoneName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCloudPhoneCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelCanChangeDeviceContentVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelCanChangeDeviceTitleVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeLayoutTitle((com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) object, fieldId);
            case 7 :
                return onChangeViewModelRuleContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, which an ObservableField or ObservableInt sends on
     * set(); other ids return false and cause no rebind. For example, ruleTitle.set(...) arrives
     * here, sets 0x1, and the next pass rewrites mboundView5.
     */
    private boolean onChangeViewModelRuleTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelRuleTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCloudPhoneName(androidx.databinding.ObservableField<java.lang.String> ViewModelCloudPhoneName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotSupportCloudPhoneName(androidx.databinding.ObservableField<java.lang.String> ViewModelNotSupportCloudPhoneName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCloudPhoneCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCloudPhoneCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanChangeDeviceContentVisibility(androidx.databinding.ObservableInt ViewModelCanChangeDeviceContentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanChangeDeviceTitleVisibility(androidx.databinding.ObservableInt ViewModelCanChangeDeviceTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, but no mask in executeBindings tests that bit. A title change therefore only
     * keeps hasPendingBindings true, and the title's own views are refreshed by executeBindingsOn.
     */
    private boolean onChangeLayoutTitle(com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding LayoutTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRuleContent(androidx.databinding.ObservableField<java.lang.String> ViewModelRuleContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Taking the flags and zeroing them under the lock means a change that arrives while binding
     * sets a fresh bit for the next pass rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCloudPhoneCountText = null;
        java.lang.String viewModelRuleTitleGet = null;
        java.lang.String viewModelCloudPhoneNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNotSupportCloudPhoneName = null;
        java.lang.String viewModelNotSupportCloudPhoneNameGet = null;
        int viewModelCanChangeDeviceContentVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelRuleContent = null;
        int viewModelCanChangeDeviceTitleVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelCanChangeDeviceContentVisibility = null;
        androidx.databinding.ObservableInt viewModelCanChangeDeviceTitleVisibility = null;
        java.lang.String viewModelRuleContentGet = null;
        com.smart.oem.client.index.CloudViewModule viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelRuleTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCloudPhoneName = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCloudPhoneCount = null;

        // 0x3bf is bits 0 to 5 and 7 to 9, which is every bit except the title's 0x40, so a
        // title-only change skips all field reads.
        if ((dirtyFlags & 0x3bfL) != 0) {


            // 0x301 combines ruleTitle (0x1), the view model (0x100) and full refresh (0x200);
            // each later block uses the same pattern with its own field bit.
            if ((dirtyFlags & 0x301L) != 0) {

                    // read viewModel != null ? viewModel.ruleTitle : null
                    viewModelRuleTitle = ((viewModel) != (null)) ? viewModel.ruleTitle : null;

                    // Moves listener slot 0 to the current field object, or drops it when the
                    // field is null. Later set() calls then come back through onFieldChange case
                    // 0, so these slot numbers must match that switch.
                    updateRegistration(0, viewModelRuleTitle);


                    if ((dirtyFlags & 0x301L) != 0) {
                        // read viewModel.ruleTitle.get()
                        viewModelRuleTitleGet = ((viewModelRuleTitle) != null) ? viewModelRuleTitle.get() : null;
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    // read viewModel != null ? viewModel.cloudPhoneName : null
                    viewModelCloudPhoneName = ((viewModel) != (null)) ? viewModel.cloudPhoneName : null;

                    updateRegistration(1, viewModelCloudPhoneName);


                    if ((dirtyFlags & 0x302L) != 0) {
                        // read viewModel.cloudPhoneName.get()
                        viewModelCloudPhoneNameGet = ((viewModelCloudPhoneName) != null) ? viewModelCloudPhoneName.get() : null;
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    // read viewModel != null ? viewModel.notSupportCloudPhoneName : null
                    viewModelNotSupportCloudPhoneName = ((viewModel) != (null)) ? viewModel.notSupportCloudPhoneName : null;

                    updateRegistration(2, viewModelNotSupportCloudPhoneName);


                    if ((dirtyFlags & 0x304L) != 0) {
                        // read viewModel.notSupportCloudPhoneName.get()
                        viewModelNotSupportCloudPhoneNameGet = ((viewModelNotSupportCloudPhoneName) != null) ? viewModelNotSupportCloudPhoneName.get() : null;
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    // read viewModel != null ? viewModel.cloudPhoneCount : null
                    viewModelCloudPhoneCount = ((viewModel) != (null)) ? viewModel.cloudPhoneCount : null;

                    updateRegistration(3, viewModelCloudPhoneCount);


                    if ((dirtyFlags & 0x308L) != 0) {
                        // read viewModel.cloudPhoneCount.get()
                        viewModelCloudPhoneCountText = "\u53ef\u66f4\u6362\u4e91\u624b\u673a\uff1a"
                                + String.valueOf(((viewModelCloudPhoneCount) != null) ? viewModelCloudPhoneCount.get() : null);
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    // read viewModel != null ? viewModel.canChangeDeviceContentVisibility : null
                    viewModelCanChangeDeviceContentVisibility = ((viewModel) != (null)) ? viewModel.canChangeDeviceContentVisibility : null;

                    updateRegistration(4, viewModelCanChangeDeviceContentVisibility);


                    if ((dirtyFlags & 0x310L) != 0) {
                        // read viewModel.canChangeDeviceContentVisibility.get()
                        viewModelCanChangeDeviceContentVisibilityGet = ((viewModelCanChangeDeviceContentVisibility) != null) ? viewModelCanChangeDeviceContentVisibility.get() : 0;
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    // read viewModel != null ? viewModel.canChangeDeviceTitleVisibility : null
                    viewModelCanChangeDeviceTitleVisibility = ((viewModel) != (null)) ? viewModel.canChangeDeviceTitleVisibility : null;

                    updateRegistration(5, viewModelCanChangeDeviceTitleVisibility);


                    if ((dirtyFlags & 0x320L) != 0) {
                        // read viewModel.canChangeDeviceTitleVisibility.get()
                        viewModelCanChangeDeviceTitleVisibilityGet = ((viewModelCanChangeDeviceTitleVisibility) != null) ? viewModelCanChangeDeviceTitleVisibility.get() : 0;
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    // read viewModel != null ? viewModel.ruleContent : null
                    viewModelRuleContent = ((viewModel) != (null)) ? viewModel.ruleContent : null;

                    updateRegistration(7, viewModelRuleContent);


                    if ((dirtyFlags & 0x380L) != 0) {
                        // read viewModel.ruleContent.get()
                        viewModelRuleContentGet = ((viewModelRuleContent) != null) ? viewModelRuleContent.get() : null;
                    }
            }
        }
        // Views are written only after every read, each under the same mask as its read. A view
        // whose source did not change keeps its current value even though its local still holds
        // the default.
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCloudPhoneCountText);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCloudPhoneNameGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.mboundView3.setVisibility(viewModelCanChangeDeviceTitleVisibilityGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelNotSupportCloudPhoneNameGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            this.mboundView4.setVisibility(viewModelCanChangeDeviceContentVisibilityGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelRuleTitleGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelRuleContentGet);
        }
        // Runs the title's pending bindings at the end of every pass, even when no local bit was
        // set.
        executeBindingsOn(layoutTitle);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.ruleTitle
        flag 1 (0x2L): viewModel.cloudPhoneName
        flag 2 (0x4L): viewModel.notSupportCloudPhoneName
        flag 3 (0x8L): viewModel.cloudPhoneCount
        flag 4 (0x10L): viewModel.canChangeDeviceContentVisibility
        flag 5 (0x20L): viewModel.canChangeDeviceTitleVisibility
        flag 6 (0x40L): layoutTitle
        flag 7 (0x80L): viewModel.ruleContent
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
