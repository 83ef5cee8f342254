/*
 * Shows two paged lists of device transfer records, one for transfers the user initiated and one
 * for transfers the user received, in a single RecyclerView whose adapter is swapped when a tab is
 * tapped. Load-more callbacks, tab switches and the result observer all go through requestHistory,
 * which allows one request at a time via requestingType and queues a request for the other tab in
 * a pending flag. The observer in initViewObservable puts each result into the adapter of the tab
 * that asked, advances that tab's page counter, and then starts at most one queued request. Each
 * record row embeds a second list of its devices that expands and collapses on tap.
 */
package com.smart.oem.client.device;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.date.DateTime;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.DeviceTransferHistoryBean;
import com.smart.oem.client.databinding.ActivityDeviceTransgerHistoryBinding;
import com.smart.oem.client.index.CloudViewModule;

import java.util.Locale;

public class DeviceTransferHistoryActivity extends BaseActivity<ActivityDeviceTransgerHistoryBinding, CloudViewModule> {
    /**
     * Sent as the page size on every request; whether paging has ended is judged against the
     * server's total, not by a short page.
     */
    private static final int PAGE_SIZE = 20;
    private static final int TRANSFER_TYPE_INITIATE = 1;
    private static final int TRANSFER_TYPE_RECEIVE = 2;
    /**
     * Starts on the initiate tab, matching the adapter attached first in initData; the observer
     * also falls back to it when no request is recorded.
     */
    private int currentType = 1;
    /**
     * Next 1-based page to fetch for each tab. Page 1 replaces the adapter's data and later pages
     * append. A counter advances only on a non-null result, so a failed page is requested again
     * next time.
     */
    private int currentInitiatePage = 1;
    private int currentReceivePage = 1;
    /**
     * Only one history request is in flight at a time, so each result belongs to requestingType.
     * 0 means idle. A request for the other tab made meanwhile waits in its pending flag.
     */
    private int requestingType = 0;
    /**
     * Set when a request for this tab arrives while the other tab's request is running; cleared
     * and sent by the observer.
     */
    private boolean pendingInitiate;
    private boolean pendingReceive;
    private DeviceTransferDataAdapter mTransferInitiateAdapter;
    private DeviceTransferDataAdapter mTransferReceiveAdapter;

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.device_transfer_history));
        binding.layoutTitle.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only the initiate adapter is attached here; the receive adapter is first attached by
        // switchType.
        mTransferInitiateAdapter = new DeviceTransferDataAdapter(TRANSFER_TYPE_INITIATE);
        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        binding.rvData.setAdapter(mTransferInitiateAdapter);

        mTransferReceiveAdapter = new DeviceTransferDataAdapter(TRANSFER_TYPE_RECEIVE);

        // Each adapter gets its own inflated empty view, because one Android view can have only
        // one parent.
        View initiateEmptyView = LayoutInflater.from(this).inflate(R.layout.layout_activate_history_empty, null, false);
        ((TextView) initiateEmptyView.findViewById(R.id.tv_desc)).setText("转移记录为空");
        View receiveEmptyView = LayoutInflater.from(this).inflate(R.layout.layout_activate_history_empty, null, false);
        ((TextView) receiveEmptyView.findViewById(R.id.tv_desc)).setText("转移记录为空");

        mTransferInitiateAdapter.setEmptyView(initiateEmptyView);
        mTransferReceiveAdapter.setEmptyView(receiveEmptyView);

        // With auto load more on, the library calls onLoadMore as the list nears its end. Routing
        // it through requestHistory means a scroll during a running request of the same tab is
        // dropped, and one for the other tab is queued.
        mTransferInitiateAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mTransferInitiateAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mTransferInitiateAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestHistory(TRANSFER_TYPE_INITIATE);
            }
        });

        mTransferReceiveAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mTransferReceiveAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mTransferReceiveAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestHistory(TRANSFER_TYPE_RECEIVE);
            }
        });

        binding.llTransferTypeInitiate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchType(TRANSFER_TYPE_INITIATE);
            }
        });
        binding.llTransferTypeReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchType(TRANSFER_TYPE_RECEIVE);
            }
        });

        // Only the initiate tab is fetched at start; the receive tab loads its first page when it
        // is first shown.
        requestHistory(TRANSFER_TYPE_INITIATE);
    }

    /**
     * Sends a page request for the given tab, or queues it if the other tab's request is still
     * running.
     */
    private void requestHistory(int type) {
        // A second request for the tab already loading is discarded rather than queued, since the
        // running result will fill that tab.
        if (requestingType == type) {
            return;
        }
        if (requestingType != 0) {
            if (type == TRANSFER_TYPE_INITIATE) {
                pendingInitiate = true;
            } else {
                pendingReceive = true;
            }
            return;
        }
        // The page number is read at send time. Counters change only in the observer, so a queued
        // request sent from there uses the page already advanced by the previous result.
        requestingType = type;
        viewModel.getDeviceTransferHistory(type, type == TRANSFER_TYPE_INITIATE ? currentInitiatePage : currentReceivePage, PAGE_SIZE);
    }

    /**
     * Swaps the list's adapter and tab styling, then fetches only if the chosen tab has no rows
     * yet.
     */
    private void switchType(int type) {
        if (currentType == type) {
            return;
        }
        currentType = type;
        // The literals 1 and 2 are the values of TRANSFER_TYPE_INITIATE and TRANSFER_TYPE_RECEIVE.
        if (type == 1) {
            binding.tvTransferInitiate.setBold(2);
            binding.vTransferInitiate.setVisibility(View.VISIBLE);
            binding.tvTransferReceive.setBold(0);
            binding.vTransferReceive.setVisibility(View.INVISIBLE);
            binding.rvData.setAdapter(mTransferInitiateAdapter);

            // Switching back to a tab keeps its loaded pages. An empty tab, including one whose
            // earlier request came back null, is requested again.
            if (mTransferInitiateAdapter.getData().isEmpty()) {
                requestHistory(TRANSFER_TYPE_INITIATE);
            }
        } else if (type == 2) {
            binding.tvTransferInitiate.setBold(0);
            binding.vTransferInitiate.setVisibility(View.INVISIBLE);
            binding.tvTransferReceive.setBold(2);
            binding.vTransferReceive.setVisibility(View.VISIBLE);
            binding.rvData.setAdapter(mTransferReceiveAdapter);

            if(mTransferReceiveAdapter.getData().isEmpty()) {
                requestHistory(TRANSFER_TYPE_RECEIVE);
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Receives each history result and routes it by requestingType, not by the visible tab.
        viewModel.deviceTransferHistoryResult.observe(this, new Observer<DeviceTransferHistoryBean>() {
            @Override
            public void onChanged(DeviceTransferHistoryBean deviceTransferHistoryBean) {
                // The result goes to the tab that made the request, whichever tab is current.
                int type = requestingType != 0 ? requestingType : currentType;
                // Cleared before handling so the requestHistory calls at the end can start a new
                // request instead of being queued again.
                requestingType = 0;
                if (type == TRANSFER_TYPE_INITIATE) {
                    if (deviceTransferHistoryBean != null) {
                        if (currentInitiatePage == 1) {
                            mTransferInitiateAdapter.setNewInstance(deviceTransferHistoryBean.getList());
                        } else {
                            mTransferInitiateAdapter.addData(deviceTransferHistoryBean.getList());
                        }
                        // Example with 45 records in total: page 1 gives 20 rows, and 20 < 45
                        // leaves paging open; page 2 gives 40 rows, still open; page 3 gives 45
                        // rows, and 45 < 45 fails, so loadMoreEnd stops paging. A total of 0 ends
                        // paging at once and the empty view shows.
                        if (mTransferInitiateAdapter.getData().size() < deviceTransferHistoryBean.getTotal()) {
                            mTransferInitiateAdapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            mTransferInitiateAdapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                        currentInitiatePage++;
                    } else {
                        // On a null result the page counter stays put, and loadMoreComplete lets
                        // the load-more trigger fire again to retry the same page.
                        mTransferInitiateAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (type == TRANSFER_TYPE_RECEIVE) {
                    if (deviceTransferHistoryBean != null) {
                        if (currentReceivePage == 1) {
                            mTransferReceiveAdapter.setNewInstance(deviceTransferHistoryBean.getList());
                        } else {
                            mTransferReceiveAdapter.addData(deviceTransferHistoryBean.getList());
                        }
                        if (mTransferReceiveAdapter.getData().size() < deviceTransferHistoryBean.getTotal()) {
                            mTransferReceiveAdapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            mTransferReceiveAdapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                        currentReceivePage++;
                    } else {
                        mTransferReceiveAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }
                // At most one queued request starts per result. When both flags are set, initiate
                // goes first and receive waits for the next result.
                if (pendingInitiate) {
                    pendingInitiate = false;
                    requestHistory(TRANSFER_TYPE_INITIATE);
                } else if (pendingReceive) {
                    pendingReceive = false;
                    requestHistory(TRANSFER_TYPE_RECEIVE);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_transger_history;
    }

    /**
     * Renders one transfer record per row. giveType fixes which counterpart account the row shows
     * and is passed on to the nested device list.
     */
    private static class DeviceTransferDataAdapter extends BaseQuickAdapter<DeviceTransferHistoryBean.DeviceTransferHistoryDetailBean, BaseViewHolder> implements LoadMoreModule {
        private final int giveType;

        public DeviceTransferDataAdapter(int giveType) {
            super(R.layout.item_device_transfer_data);
            this.giveType = giveType;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, DeviceTransferHistoryBean.DeviceTransferHistoryDetailBean deviceTransferHistoryDetailBean) {
            // Only the first row gets a 20dp top margin. Other rows are set back to 0 explicitly
            // because holders are recycled and may still carry the margin.
            int pos = getItemPosition(deviceTransferHistoryDetailBean);
            View llParent = baseViewHolder.getView(R.id.ll_parent);
            View llData = baseViewHolder.getView(R.id.ll_data);
            TextView tvDeviceCount = baseViewHolder.getView(R.id.tv_device_count);
            ((RecyclerView.LayoutParams) llParent.getLayoutParams()).topMargin =
                    pos == 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getContext().getResources().getDisplayMetrics()) : 0;
            // The record's creation time is shown as year-month-day hour:minute through hutool's
            // DateTime.
            baseViewHolder.setText(R.id.tv_create_time, new DateTime(deviceTransferHistoryDetailBean.getCreateTime()).toString("yyyy-MM-dd HH:mm"));
            baseViewHolder.setText(R.id.tv_order_no, String.format(Locale.getDefault(), "单号 %s", deviceTransferHistoryDetailBean.getGiveNo()));
            // On the initiate tab the row is labelled and filled with the receiving account; on
            // the receive tab it shows the initiating account.
            baseViewHolder.setText(R.id.tv_transfer_type, giveType == TRANSFER_TYPE_INITIATE
                    ? "接收账号" : "发起账号");
            baseViewHolder.setText(R.id.tv_transfer_type_no, giveType == TRANSFER_TYPE_INITIATE
                    ? deviceTransferHistoryDetailBean.getRecipientUser()
                    : deviceTransferHistoryDetailBean.getOldUserNo());
            // The device count is the size of the same item list that feeds the nested adapter
            // below.
            baseViewHolder.setText(R.id.tv_device_count, String.format(Locale.getDefault(), "%d台", deviceTransferHistoryDetailBean.getItemList().size()));
            // A new layout manager is set on every bind. The nested adapter is created only once
            // per holder and then reused with new data on recycled views.
            RecyclerView frvDeviceList = baseViewHolder.getView(R.id.frv_device_list);
            frvDeviceList.setLayoutManager(new LinearLayoutManager(getContext()));
            RecyclerView.Adapter adapter = frvDeviceList.getAdapter();
            if (adapter == null) {
                adapter = new DeviceDetailAdapter(giveType);
                frvDeviceList.setAdapter(adapter);
            }
            ((DeviceDetailAdapter) adapter).setNewInstance(deviceTransferHistoryDetailBean.getItemList());
            // The expanded flag is stored on the bean, so a row keeps its open or closed state
            // after its holder is recycled and bound again.
            frvDeviceList.setVisibility(deviceTransferHistoryDetailBean.isExpend() ? View.VISIBLE : View.GONE);
            tvDeviceCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, deviceTransferHistoryDetailBean.isExpend()
                    ? R.mipmap.icon_up_arrow : R.mipmap.icon_down_arrow, 0);
            // The listener is replaced on each bind so it always toggles the bean now shown. It
            // updates the views directly instead of notifying the adapter.
            llData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deviceTransferHistoryDetailBean.setExpend(!deviceTransferHistoryDetailBean.isExpend());
                    frvDeviceList.setVisibility(deviceTransferHistoryDetailBean.isExpend() ? View.VISIBLE : View.GONE);
                    tvDeviceCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, deviceTransferHistoryDetailBean.isExpend()
                            ? R.mipmap.icon_up_arrow : R.mipmap.icon_down_arrow, 0);
                }
            });
        }
    }

    /**
     * Lists the devices of one transfer record inside an expanded row. giveType controls whether
     * the per-device transfer state is shown.
     */
    private static class DeviceDetailAdapter extends BaseQuickAdapter<DeviceTransferHistoryBean.DeviceTransferHistoryDetailBean.DeviceTransferHistoryDetailItemBean, BaseViewHolder> {
        private final int giveType;

        public DeviceDetailAdapter(int giveType) {
            super(R.layout.item_device_transfer_detail);
            this.giveType = giveType;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, DeviceTransferHistoryBean.DeviceTransferHistoryDetailBean.DeviceTransferHistoryDetailItemBean deviceTransferHistoryDetailItemBean) {
            // The splitter line is hidden under the last device, so it appears only between rows.
            baseViewHolder.getView(R.id.v_splitter).setVisibility(getItemPosition(deviceTransferHistoryDetailItemBean) == getData().size() - 1 ? View.GONE : View.VISIBLE);
            // Per-device transfer state is shown only on the initiate tab.
            baseViewHolder.setVisible(R.id.tv_transfer_state, giveType == TRANSFER_TYPE_INITIATE);
            baseViewHolder.setText(R.id.tv_device_name, deviceTransferHistoryDetailItemBean.getPhoneName());
            baseViewHolder.setText(R.id.tv_phone_no, String.format(Locale.getDefault(), "设备编号 %s", deviceTransferHistoryDetailItemBean.getPhoneNo()));
            // The OS type and OS value are joined with no separator.
            baseViewHolder.setText(R.id.tv_system_memory, String.format(Locale.getDefault(), "%s%s",
                    deviceTransferHistoryDetailItemBean.getOsType(), deviceTransferHistoryDetailItemBean.getOs()));
            TextView tvTransferState = baseViewHolder.getView(R.id.tv_transfer_state);
            // Status 0 or 1 is shown as in progress, 2 as failed and 3 as succeeded, each with its
            // own text colour.
            if (deviceTransferHistoryDetailItemBean.getStatus() == 0 || deviceTransferHistoryDetailItemBean.getStatus() == 1) {
                tvTransferState.setText("转移中");
                tvTransferState.setTextColor(getContext().getColor(R.color.color_FF045DF9));
            } else if (deviceTransferHistoryDetailItemBean.getStatus() == 2) {
                tvTransferState.setText("转移失败");
                tvTransferState.setTextColor(getContext().getColor(R.color.color_FFEB9AF5));
            } else if (deviceTransferHistoryDetailItemBean.getStatus() == 3) {
                tvTransferState.setText("转移成功");
                tvTransferState.setTextColor(getContext().getColor(R.color.color_FF03EB73));
            }
        }
    }
}
