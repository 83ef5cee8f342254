package com.smart.oem.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;

/**
 * Binds activity_modify_phone across 18 slots: 0 is the root, 1 the included title, the rest the
 * views with ids. It has no expressions of its own, so a binding pass only runs the title's
 * bindings.
 */
public class ActivityModifyPhoneBindingImpl extends ActivityModifyPhoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    // The includes sit directly under the root (slot 0).
    sIncludes.setIncludes(0, 
        new String[] {"layout_title_no_status_bar"},
        new int[] {1},
        new int[] {R.layout.layout_title_no_status_bar});
    // Slot indices in layout order. Slot 0 is the root, so ids start after it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_step1, 2);
    sViewsWithIds.put(R.id.tv_phone_num_step1, 3);
    sViewsWithIds.put(R.id.tv_change_phone, 4);
    sViewsWithIds.put(R.id.tv_contact_custom_service, 5);
    sViewsWithIds.put(R.id.ll_step2, 6);
    sViewsWithIds.put(R.id.tv_phone_num_step2, 7);
    sViewsWithIds.put(R.id.et_verify_code_step2, 8);
    sViewsWithIds.put(R.id.tv_get_code_step2, 9);
    sViewsWithIds.put(R.id.tv_next_step, 10);
    sViewsWithIds.put(R.id.ll_step3, 11);
    sViewsWithIds.put(R.id.et_new_phone_num, 12);
    sViewsWithIds.put(R.id.et_verify_code_step3, 13);
    sViewsWithIds.put(R.id.tv_get_code_step3, 14);
    sViewsWithIds.put(R.id.tv_bind, 15);
    sViewsWithIds.put(R.id.ll_rebind_success, 16);
    sViewsWithIds.put(R.id.tv_countdown, 17);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityModifyPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private ActivityModifyPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 watched local field: the include, in slot order.
    super(bindingComponent, root, 1
        , (android.widget.EditText) bindings[12]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[13]
        , (com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        );
    setContainedBinding(this.layoutTitle);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
    if (layoutTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so any id is accepted and nothing is stored.
    return true;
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
    // Only field id 0, a whole-object change, marks this binding dirty.
    if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(layoutTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutTitle
      flag 1 (0x2L): null
    flag mapping end*/
}
