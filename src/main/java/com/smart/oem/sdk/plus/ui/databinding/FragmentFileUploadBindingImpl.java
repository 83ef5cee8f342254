/*
 * Concrete binding for fragment_file_upload. The constructor lets mapBindings walk the root view
 * and collect the views into an array of 17 slots. Slot 0 is the root FrameLayout, and slots 1 to
 * 16 are the views whose ids are listed in sViewsWithIds. Each slot is cast and handed to the
 * parent class fields. No variables or observable fields are bound, so the dirty-flag cycle only
 * runs from invalidateAll to executeBindings, which clears the flag.
 */
package com.smart.oem.sdk.plus.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.sdk.plus.ui.R;

public class FragmentFileUploadBindingImpl extends FragmentFileUploadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Worked example: R.id.et_search maps to
    // 13, so bindings[13] is cast to EditText and becomes etSearch.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_image, 1);
    sViewsWithIds.put(R.id.tv_image, 2);
    sViewsWithIds.put(R.id.v_image, 3);
    sViewsWithIds.put(R.id.ll_video, 4);
    sViewsWithIds.put(R.id.tv_video, 5);
    sViewsWithIds.put(R.id.v_video, 6);
    sViewsWithIds.put(R.id.ll_document, 7);
    sViewsWithIds.put(R.id.tv_document, 8);
    sViewsWithIds.put(R.id.v_document, 9);
    sViewsWithIds.put(R.id.ll_apk, 10);
    sViewsWithIds.put(R.id.tv_apk, 11);
    sViewsWithIds.put(R.id.v_apk, 12);
    sViewsWithIds.put(R.id.et_search, 13);
    sViewsWithIds.put(R.id.rv_file, 14);
    sViewsWithIds.put(R.id.tv_tip, 15);
    sViewsWithIds.put(R.id.tv_confirm, 16);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentFileUploadBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is the 16 id slots plus slot 0 for the root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentFileUploadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 passed before the views is the local field count: there are no observable fields, so
    // onFieldChange never has anything to handle.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[13]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[6]
        );
    // Slot 0 is the root FrameLayout. Its tag is cleared, and then setRootTag records this binding
    // on the root view.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so a first executeBindings pass runs after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The field starts with every bit set, and this narrows it to the single flag bit this
        // layout uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true from invalidateAll until executeBindings has cleared the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so the only work is clearing the flags. That clearing ends any pending
        // state reported by hasPendingBindings.
        mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields, no field change can trigger a rebind.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
