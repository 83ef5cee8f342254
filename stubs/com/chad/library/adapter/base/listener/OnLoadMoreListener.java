// Stand-in for BaseRecyclerViewAdapterHelper's load-more listener (library not served).
package com.chad.library.adapter.base.listener;

/** Asked for the next page when the list is scrolled to its end. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
