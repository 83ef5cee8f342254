// Stand-in for BaseRecyclerViewAdapterHelper's LoadMoreStatus (library not served).
package com.chad.library.adapter.base.loadmore;

/** State of paging: Complete = ready for the next page, Loading, End = no more pages, Fail. */
public enum LoadMoreStatus {
    Complete, Loading, Fail, End
}
