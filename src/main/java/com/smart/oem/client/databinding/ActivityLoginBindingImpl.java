package com.smart.oem.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;

/**
 * Binds activity_login across 23 slots: 0 is the root, 1 the included title, the rest the views
 * with ids. It has no expressions of its own, so a binding pass only runs the title's bindings.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    // The includes sit directly under the root (slot 0).
    sIncludes.setIncludes(0, 
        new String[] {"layout_title_no_status_bar"},
        new int[] {1},
        new int[] {R.layout.layout_title_no_status_bar});
    // Slot indices in layout order. Slot 0 is the root, so ids start after it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_login_title, 2);
    sViewsWithIds.put(R.id.tv_login_sub_title, 3);
    sViewsWithIds.put(R.id.tv_country_code, 4);
    sViewsWithIds.put(R.id.activity_phone_num_edt, 5);
    sViewsWithIds.put(R.id.iv_clear, 6);
    sViewsWithIds.put(R.id.iv_select, 7);
    sViewsWithIds.put(R.id.activity_login_code_cyt, 8);
    sViewsWithIds.put(R.id.activity_login_code_edt, 9);
    sViewsWithIds.put(R.id.activity_get_code_tv, 10);
    sViewsWithIds.put(R.id.activity_login_pwd_clt, 11);
    sViewsWithIds.put(R.id.activity_login_pwd_edt, 12);
    sViewsWithIds.put(R.id.iv_pwd_clear, 13);
    sViewsWithIds.put(R.id.iv_eyes, 14);
    sViewsWithIds.put(R.id.activity_login_btn, 15);
    sViewsWithIds.put(R.id.ll_login_type_switch, 16);
    sViewsWithIds.put(R.id.activity_login_switch_iv, 17);
    sViewsWithIds.put(R.id.activity_login_type_tv, 18);
    sViewsWithIds.put(R.id.activity_forget_pwd_tv, 19);
    sViewsWithIds.put(R.id.activity_code_login_agreement_llyt, 20);
    sViewsWithIds.put(R.id.activity_agreement_cb, 21);
    sViewsWithIds.put(R.id.activity_agreement_tv, 22);
  }

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 watched local field: the include, in slot order.
    super(bindingComponent, root, 1
        , (android.widget.CheckBox) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[15]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.EditText) bindings[9]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.EditText) bindings[12]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.EditText) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[7]
        , (com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    setContainedBinding(this.layoutTitle);
    this.parentLlyt.setTag(null);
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
