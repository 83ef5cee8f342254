/*
 * Binds account_manage_layout by mapping the inflated tree into a three-slot array and handing
 * slots 1 and 2 to the base class. It forwards invalidation, lifecycle and execution to the
 * included title binding. It holds no variables of its own, so its only work is keeping that title
 * binding in step. The constructor ends with invalidateAll, which marks the binding dirty and
 * requests a rebind; executeBindings later clears the flags and runs the title binding.
 */
package com.smart.oem.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;

public class AccountManageLayoutBindingImpl extends AccountManageLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are three slots: 0 is the root LinearLayout, 1 the included title layout and 2 the
    // RecyclerView. setIncludes records that slot 0 contains layout_title_no_status_bar, bound
    // into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"layout_title_no_status_bar"},
        new int[] {1},
        new int[] {R.layout.layout_title_no_status_bar});
    sViewsWithIds = new SparseIntArray();
    // Views that are located by resource id are listed here with their slot number;
    // rv_account_list goes to slot 2.
    sViewsWithIds.put(R.id.rv_account_list, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AccountManageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and fills the three-element array using sIncludes and
    // sViewsWithIds, before the private constructor reads it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AccountManageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 means one observed field, the included title binding, which has
    // local id 0 in onFieldChange.
    super(bindingComponent, root, 1
      , (com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    // Registers layoutTitle as a child binding of this one.
    setContainedBinding(this.layoutTitle);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root view's tag once mapping is done.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only flag 1, which replaces the all-ones starting value; the title binding is reset
        // separately by the next call.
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
    // Pending work in the included binding counts as pending work here too.
    if (layoutTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any variable id and stores nothing.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so that the included binding observes the same lifecycle.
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
    // Only fieldId 0 sets flag 0 (0x1) and returns true. For example, from 0x2 a title change with
    // fieldId 0 leaves 0x3; any other fieldId returns false and changes nothing.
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
        // The flags are zeroed under the lock before the work starts, so a change that arrives
        // during execution marks the binding dirty again.
        mDirtyFlags = 0;
    }
    // There are no expressions of its own, so running the included binding is all that happens.
    executeBindingsOn(layoutTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layout_title
      flag 1 (0x2L): null
    flag mapping end*/
}
