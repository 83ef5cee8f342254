// Stand-in for BaseRecyclerViewAdapterHelper's item long-click listener (library not served).
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Called on a long press of a bound row; returning true consumes the press. */
public interface OnItemLongClickListener {
    boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
