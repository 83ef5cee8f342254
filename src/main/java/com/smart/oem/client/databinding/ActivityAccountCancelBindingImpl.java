/*
 * Binds activity_account_cancel by mapping its inflated tree into an eight-slot array and passing
 * slots 1 to 7 to the base constructor. The included title layout in slot 1 is a child binding,
 * and every invalidate, pending check, lifecycle change and execution is passed on to it. With no
 * variables of its own, executeBindings just clears the flags and runs the child. The constructor
 * finishes with invalidateAll, which schedules the first rebind.
 */
package com.smart.oem.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;

public class ActivityAccountCancelBindingImpl extends ActivityAccountCancelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are eight slots: 0 is the root LinearLayout, 1 the included title layout, and 2 to 7
    // the views listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"layout_title_no_status_bar"},
        new int[] {1},
        new int[] {R.layout.layout_title_no_status_bar});
    sViewsWithIds = new SparseIntArray();
    // Maps each view id to its slot; for example, confirm_btn goes to slot 7, which the
    // constructor passes as confirmBtn.
    sViewsWithIds.put(R.id.phone_num_tv, 2);
    sViewsWithIds.put(R.id.account_id_tv, 3);
    sViewsWithIds.put(R.id.iv_icon_code, 4);
    sViewsWithIds.put(R.id.code_edt, 5);
    sViewsWithIds.put(R.id.get_code_tv, 6);
    sViewsWithIds.put(R.id.confirm_btn, 7);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityAccountCancelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills all eight slots from the tree before the private constructor reads them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityAccountCancelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are read in the base constructor's parameter order: 3 becomes accountIdTv, 5
    // codeEdt, 7 confirmBtn, 6 getCodeTv, 4 ivIconCode, 1 layoutTitle and 2 phoneNumTv.
    super(bindingComponent, root, 1
      , (com.smart.oem.basemodule.views.WSTextView) bindings[3]
      , (android.widget.EditText) bindings[5]
      , (com.smart.oem.basemodule.views.WSTextView) bindings[7]
      , (com.smart.oem.basemodule.views.WSTextView) bindings[6]
      , (android.widget.ImageView) bindings[4]
      , (com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    // Registers layoutTitle as a child binding of this one.
    setContainedBinding(this.layoutTitle);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root view's tag after mapping.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets flag 1 in place of the all-ones initial value; the title binding resets itself in
        // the next call.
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
    // Work pending in the title binding also counts as pending here.
    if (layoutTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id and keeps nothing.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same lifecycle owner on to the included binding.
    layoutTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the title binding, the single observed field declared to the base
            // constructor.
            return onChangeLayoutTitle((com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutTitle(com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding LayoutTitle, int fieldId) {
    // Only fieldId 0 sets flag 0 and returns true; from 0x2 the flags become 0x3. Any other id
    // returns false and leaves the flags unchanged.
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
        // The flags are reset before the child runs, so a change that arrives during the run marks
        // the binding dirty again.
        mDirtyFlags = 0;
    }
    // Executing the included binding is all the work done here.
    executeBindingsOn(layoutTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layout_title
      flag 1 (0x2L): null
    flag mapping end*/
}
