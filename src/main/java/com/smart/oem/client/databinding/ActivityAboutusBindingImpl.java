/*
 * Binds activity_aboutus by mapping its inflated tree into an eleven-slot array and passing slots
 * 1 to 10 to the base constructor as typed views. The title layout included at slot 1 is a child
 * binding; invalidation, pending checks, lifecycle and execution are all forwarded to it. No
 * variables are bound here, so executeBindings only clears the dirty flags and runs the child. The
 * constructor calls invalidateAll last, which requests the first rebind.
 */
package com.smart.oem.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;

public class ActivityAboutusBindingImpl extends ActivityAboutusBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are eleven slots: 0 is the root LinearLayout, 1 the included title binding, and 2 to
    // 10 the views listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
        new String[] {"layout_title_no_status_bar"},
        new int[] {1},
        new int[] {R.layout.layout_title_no_status_bar});
    sViewsWithIds = new SparseIntArray();
    // Each entry maps a view id to its slot; for example, version_tv lands in slot 3 and is passed
    // to the base class as versionTv.
    sViewsWithIds.put(R.id.icon_iv, 2);
    sViewsWithIds.put(R.id.version_tv, 3);
    sViewsWithIds.put(R.id.channel_tv, 4);
    sViewsWithIds.put(R.id.ll_protocol, 5);
    sViewsWithIds.put(R.id.tv_protocol1, 6);
    sViewsWithIds.put(R.id.tv_protocol2, 7);
    sViewsWithIds.put(R.id.company_name_llyt, 8);
    sViewsWithIds.put(R.id.icp_tv, 9);
    sViewsWithIds.put(R.id.sdk_tv, 10);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityAboutusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the eleven-element array from the tree before the private constructor
    // reads it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityAboutusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments are taken out of slot order to match the base constructor: slot 4 becomes
    // channelTv, slot 8 companyNameLlyt, slot 2 iconIv, and so on.
    super(bindingComponent, root, 1
      , (android.widget.TextView) bindings[4]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[9]
      , (com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) bindings[1]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[3]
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
        // Marks flag 1 only; the title binding is invalidated on its own just after.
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
    // A pending rebind in the title binding also makes this binding report that it is pending.
    if (layoutTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any variable id and stores nothing.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The title binding gets the same lifecycle owner as this one.
    layoutTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the title binding, matching the count of 1 passed to the base constructor;
    // other ids return false.
    switch (localFieldId) {
        case 0 :
            return onChangeLayoutTitle((com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutTitle(com.smart.oem.client.databinding.LayoutTitleNoStatusBarBinding LayoutTitle, int fieldId) {
    // fieldId 0 sets flag 0: starting from 0x2 the flags become 0x3, and true asks for a rebind.
    // Other field ids are ignored.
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
        // Clearing the flags before running the child lets a change made during execution mark the
        // binding dirty again.
        mDirtyFlags = 0;
    }
    // Running the included binding's pending work is the whole of execution here.
    executeBindingsOn(layoutTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layout_title
      flag 1 (0x2L): null
    flag mapping end*/
}
