// Stand-in for BaseRecyclerViewAdapterHelper's child view click listener (library not served).
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Called when a child view registered with addChildClickViewIds is clicked. */
public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
