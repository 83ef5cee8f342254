/*
 * Drives paged loading for a BaseQuickAdapter list without any footer view. autoLoadMore is called
 * with a position and fires the listener's onLoadMore only when that position is within
 * preLoadNumber of the end, the status is Complete, loading is enabled, and at least 200 ms have
 * passed since the last fire. The caller then reports the outcome with loadMoreComplete,
 * loadMoreEnd or loadMoreFail, which set the shared loadMoreStatus. Only Complete lets the next
 * call through, and reset restores Complete once a listener has been set.
 */
package com.smart.oem.client.view;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.LoadMoreListenerImp;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.smart.oem.basemodule.util.LogUtils;

public class NoViewLoadMoreModule implements LoadMoreListenerImp {

    boolean isLoading;

    /**
     * Cleared by checkDisableLoadMoreIfNotFullPage when loading on a short list is not allowed,
     * and set back only if the list turns out to fill the screen.
     */
    private boolean mNextLoadEnable = true;

    public NoViewLoadMoreModule(BaseQuickAdapter baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
    }

    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Starts as Loading, so autoLoadMore does nothing until loadMoreComplete or reset sets
     * Complete.
     */
    LoadMoreStatus loadMoreStatus = LoadMoreStatus.Loading;
    boolean isEnableLoadMoreIfNotFullPage = true;
    /**
     * How close to the end a position must be to trigger a load: with 20 items and a value of 1,
     * positions 19 and above pass.
     */
    public int preLoadNumber = 1;
    private OnLoadMoreListener mLoadMoreListener;

    @Override
    public void setOnLoadMoreListener(final OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    private boolean isEnableLoadMore = true;

    public void setPreLoadNumber(int preLoadNumber) {
        this.preLoadNumber = preLoadNumber;
    }

    /***
     *是否正在加载
     */
    public boolean isLoading() {
        return loadMoreStatus == LoadMoreStatus.Loading;
    }

    /***
     *是否允许加载更多
     */
    public boolean isEnableLoadMore() {
        return isEnableLoadMore;
    }

    /***
     * 设置是否允许加载更多
     */
    public void setEnableLoadMore(boolean enableLoadMore) {
        isEnableLoadMore = enableLoadMore;
    }

    /**
     * Time in milliseconds of the last load that actually fired.
     */
    public long getListTimeStamp = 0;

    public void autoLoadMore(int position) {
        // Example: 10 items and preLoadNumber 1 give 9, so position 8 returns here and position 9
        // goes on.
        if (position < baseQuickAdapter.getItemCount() - preLoadNumber) {
            return;
        }
        long d = System.currentTimeMillis();
        // The timestamp is only updated when a load fires, so calls within 200 ms of the last
        // fired load are dropped.
        if(d-getListTimeStamp<200){
            //短时间内多次触发取消loadMore
            LogUtils.e("NoViewLoadMoreModule","autoLoadMore: return");
            return;
        }
        if (loadMoreStatus != LoadMoreStatus.Complete) {
            return;
        }

        if (loadMoreStatus == LoadMoreStatus.Loading) {
            return;
        }

        if (!mNextLoadEnable || !isEnableLoadMore) {
            return;
        }
        getListTimeStamp = d;
        loadMoreStatus = LoadMoreStatus.Loading;
        // A listener must have been set before a load can fire here.
        mLoadMoreListener.onLoadMore();
    }

    /**
     * Blocks further loads right away, then rechecks 50 ms later and re-enables loading only if a
     * LinearLayoutManager shows that the items overflow the view.
     */
    private void checkDisableLoadMoreIfNotFullPage() {
        if (isEnableLoadMoreIfNotFullPage) {
            return;
        }
        mNextLoadEnable = false;
        RecyclerView recyclerView;
        recyclerView = (RecyclerView) baseQuickAdapter.weakRecyclerView.get();
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }
        if (manager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
            // The delay gives the RecyclerView time to lay out the new items before their visible
            // positions are read.
            recyclerView.postDelayed(() -> {
                if (isFullScreen(linearLayoutManager)) {
                    mNextLoadEnable = true;
                }
            }, 50);
        }
    }

    /**
     * True when the items extend past the viewport. Example: 5 items all fully visible give last 4
     * + 1 == 5 and first 0, so the result is false.
     */
    private boolean isFullScreen(LinearLayoutManager llm) {
        return (llm.findLastCompletelyVisibleItemPosition() + 1) != baseQuickAdapter.getItemCount() ||
                (llm.findFirstCompletelyVisibleItemPosition() != 0);
    }


    /***
     * 加载更多结束
     */

    public void loadMoreEnd() {
        loadMoreStatus = LoadMoreStatus.End;
    }

    /***
     * 加载更多完成
     */
    public void loadMoreComplete() {
        loadMoreStatus = LoadMoreStatus.Complete;
        checkDisableLoadMoreIfNotFullPage();

    }

    /***
     * 加载更多失败
     */
    public void loadMoreFail() {
        loadMoreStatus = LoadMoreStatus.Fail;
    }

    /**
     * Does nothing until setOnLoadMoreListener has been called.
     */
    public void reset() {
        Log.e("NoViewLoadMoreModule", "reset: ");
        if (mLoadMoreListener != null) {
            isEnableLoadMore = true;

            loadMoreStatus = LoadMoreStatus.Complete;
        }
    }

}
