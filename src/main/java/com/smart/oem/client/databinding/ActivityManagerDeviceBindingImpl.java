package com.smart.oem.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;

/**
 * Binds activity_manager_device across 15 slots: 0 is the root, 1 to 14 the views with ids. The
 * layout declares no variables or expressions, so executeBindings only clears the dirty flag.
 */
public class ActivityManagerDeviceBindingImpl extends ActivityManagerDeviceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot indices in layout order. Slot 0 is the root, so ids start after it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_aira_bg, 1);
    sViewsWithIds.put(R.id.tv_status_bar, 2);
    sViewsWithIds.put(R.id.image_back, 3);
    sViewsWithIds.put(R.id.tv_right, 4);
    sViewsWithIds.put(R.id.ll_phone_item, 5);
    sViewsWithIds.put(R.id.adapter_img, 6);
    sViewsWithIds.put(R.id.device_statue_llyt, 7);
    sViewsWithIds.put(R.id.device_statue_iv, 8);
    sViewsWithIds.put(R.id.device_statue_tv, 9);
    sViewsWithIds.put(R.id.adapter_modify_name_tv, 10);
    sViewsWithIds.put(R.id.adapter_device_no_llty, 11);
    sViewsWithIds.put(R.id.adapter_device_no_tv, 12);
    sViewsWithIds.put(R.id.adapter_time_left_tv, 13);
    sViewsWithIds.put(R.id.control_vp, 14);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivityManagerDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityManagerDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (com.smart.oem.client.view.CustomViewPager2) bindings[14]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so any id is accepted and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
