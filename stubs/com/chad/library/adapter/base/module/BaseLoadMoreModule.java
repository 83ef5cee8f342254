// Stand-in for BaseRecyclerViewAdapterHelper's BaseLoadMoreModule (library not served).
package com.chad.library.adapter.base.module;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.LoadMoreListenerImp;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

/**
 * Paging state of one adapter. The adapter calls autoLoadMore for each bound position; when the
 * last rows are bound, load-more is enabled, a listener is set and the state is Complete, the state
 * turns Loading and the listener is asked for the next page. The caller then reports
 * loadMoreComplete, loadMoreEnd or loadMoreFail. No footer view is shown.
 */
public class BaseLoadMoreModule implements LoadMoreListenerImp {

    private final BaseQuickAdapter<?, ?> adapter;
    private OnLoadMoreListener listener;
    private LoadMoreStatus status = LoadMoreStatus.Complete;
    private boolean enableLoadMore;
    private boolean autoLoadMore = true;
    private static final int PRE_LOAD_NUMBER = 1;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    /** Setting a listener also turns load-more on. */
    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
        setEnableLoadMore(listener != null);
    }

    /** Turning load-more back on makes it ready for the next page again. */
    public void setEnableLoadMore(boolean enable) {
        if (enable && !enableLoadMore) {
            status = LoadMoreStatus.Complete;
        }
        enableLoadMore = enable;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void loadMoreComplete() {
        status = LoadMoreStatus.Complete;
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages; gone would hide the end footer, which this stand-in does not draw. */
    public void loadMoreEnd(boolean gone) {
        status = LoadMoreStatus.End;
    }

    public void loadMoreFail() {
        status = LoadMoreStatus.Fail;
    }

    /** Called by the adapter when a new list replaces the old one. */
    public void reset() {
        status = LoadMoreStatus.Complete;
    }

    /** Called by the adapter for every bound data position. */
    public void autoLoadMore(int position) {
        if (!autoLoadMore || !enableLoadMore || listener == null || status != LoadMoreStatus.Complete) {
            return;
        }
        if (position < adapter.getData().size() - PRE_LOAD_NUMBER) {
            return;
        }
        status = LoadMoreStatus.Loading;
        RecyclerView recyclerView = adapter.weakRecyclerView.get();
        // Posted, because the listener usually changes the data and binding is still in progress.
        if (recyclerView != null) {
            recyclerView.post(this::fire);
        } else {
            fire();
        }
    }

    private void fire() {
        if (listener != null && status == LoadMoreStatus.Loading) {
            listener.onLoadMore();
        }
    }
}
