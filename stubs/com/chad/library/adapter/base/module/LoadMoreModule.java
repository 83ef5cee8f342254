// Stand-in for BaseRecyclerViewAdapterHelper's LoadMoreModule (library not served).
package com.chad.library.adapter.base.module;

/**
 * Marker: a BaseQuickAdapter implementing this gets a BaseLoadMoreModule from getLoadMoreModule().
 */
public interface LoadMoreModule {
}
