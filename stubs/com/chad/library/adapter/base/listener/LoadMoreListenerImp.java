// Stand-in for BaseRecyclerViewAdapterHelper's LoadMoreListenerImp (library not served).
package com.chad.library.adapter.base.listener;

/** Something that accepts a load-more listener (the adapter's load-more module). */
public interface LoadMoreListenerImp {
    void setOnLoadMoreListener(OnLoadMoreListener listener);
}
