/*
 * Exposes the back image, title container, progress bar and two WSTextView labels of
 * layout_title_no_status_bar_with_progress as final fields, plus factories that create or attach
 * the binding. The inflate overloads lead to ViewDataBinding.inflateInternal with that layout id,
 * and the bind overloads lead to the library's bind. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). A concrete subclass fills the fields once through the
 * protected constructor, and they never change after that.
 */
package com.smart.oem.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smart.oem.client.R;

public abstract class LayoutTitleNoStatusBarWithProgressBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageBack;
    /**
     * The implementation passes its root view here, so llTitle is the same view as the binding's
     * root.
     */
    @NonNull
    public final android.widget.LinearLayout llTitle;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.smart.oem.basemodule.views.WSTextView tvRight;
    @NonNull
    public final com.smart.oem.basemodule.views.WSTextView tvTitle;

    /**
     * Parameters run alphabetically by field name, and subclasses must match this order exactly.
     * tvRight and tvTitle share a type, so a swap would still compile.
     */
    protected LayoutTitleNoStatusBarWithProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageBack
        , android.widget.LinearLayout llTitle
        , android.widget.ProgressBar progressBar
        , com.smart.oem.basemodule.views.WSTextView tvRight
        , com.smart.oem.basemodule.views.WSTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.llTitle = llTitle;
        this.progressBar = progressBar;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LayoutTitleNoStatusBarWithProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTitleNoStatusBarWithProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root; false only borrows root's layout parameters.
        return ViewDataBinding.<LayoutTitleNoStatusBarWithProgressBinding>inflateInternal(inflater, R.layout.layout_title_no_status_bar_with_progress, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutTitleNoStatusBarWithProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTitleNoStatusBarWithProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the view comes back detached and the caller must add it.
        return ViewDataBinding.<LayoutTitleNoStatusBarWithProgressBinding>inflateInternal(inflater, R.layout.layout_title_no_status_bar_with_progress, null, false, component);
    }
    public static LayoutTitleNoStatusBarWithProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutTitleNoStatusBarWithProgressBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutTitleNoStatusBarWithProgressBinding)bind(component, view, R.layout.layout_title_no_status_bar_with_progress);
    }
}
