/*
 * Shows the purchase-record list with status filter tabs and paged loading. Tapping a tab sets
 * courStatue, restyles the tabs and requests page 1 for that status. Load-more requests pageNo + 1
 * with the same status. Results arrive through the view model's orderResData: the observer clears
 * the list for fresh loads or appends for load-more, updates pageNo and tells the load-more module
 * whether further pages remain. onResume requests page 1 again each time the screen becomes
 * visible.
 */
package com.smart.oem.client.order;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.util.LogUtils;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.OrderRecordRes;
import com.smart.oem.client.databinding.ActivityRecordlistBinding;
import com.smart.oem.client.order.buy.BuyDeviceActivity;

import java.util.ArrayList;

public class RecordListActivity extends BaseActivity<ActivityRecordlistBinding, OrderViewModule> {

    /**
     * The last page whose results were accepted. It only advances when a full page arrives.
     */
    private int pageNo = 1;
    private RecordAdapter recordAdapter;
    private ArrayList<OrderRecordRes.ListBean> dataList;
    /**
     * The status sent with every request; -1 is set by the all tab.
     */
    private int courStatue = -1;

    @Override
    public void initData() {
        super.initData();
        paddingStatusBar(R.id.tv_status_bar);
        binding.layoutTitle.tvTitle.setText(getString(R.string.buy_record));
        binding.layoutTitle.imageBack.setOnClickListener(v -> finish());

        binding.recordAllCb.setOnClickListener(v -> {
            courStatue = -1;
            setDataView();
        });

        binding.recordUnpayCb.setOnClickListener(v -> {
            courStatue = 0;
            setDataView();

        });


        binding.recordAllocatedCb.setOnClickListener(v -> {
            courStatue = 10;
            setDataView();

        });

        binding.recordFinishCb.setOnClickListener(v -> {
            courStatue = 30;
            setDataView();

        });

        binding.recordCloseCb.setOnClickListener(v -> {
            courStatue = 40;
            setDataView();

        });

        dataList = new ArrayList<>();
        binding.recordListRv.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new RecordAdapter(this, R.layout.adapter_record_item, dataList);
        binding.recordListRv.setAdapter(recordAdapter);
        // The empty view leads to the buy screen and closes this list.
        recordAdapter.setEmptyView(R.layout.layout_buy_record_empty);
        recordAdapter.getEmptyLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RecordListActivity.this, BuyDeviceActivity.class));
                RecordListActivity.this.finish();
            }
        });

        // pageNo is not incremented here; the observer updates it from the response, so a failed
        // request leaves it unchanged.
        recordAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            LogUtils.e("onLoadMore");
            viewModel.getOrderList(pageNo + 1, courStatue, true);
        });


    }

    /**
     * Each tab is black, bold and underlined when selected, and grey, plain and without the
     * underline otherwise. Then page 1 is requested as a fresh load, so the observer replaces the
     * list.
     */
    private void setDataView() {
        binding.recordAllTv.setTextColor(courStatue == -1 ? getColor(R.color.black) : getColor(R.color.color_FF5B5B5B));
        binding.recordAllTv.setBold(courStatue == -1 ? 2 : 0);
        binding.recordAllV.setVisibility(courStatue == -1 ? View.VISIBLE : View.INVISIBLE);

        binding.recordUnpayTv.setTextColor(courStatue == 0 ? getColor(R.color.black) : getColor(R.color.color_FF5B5B5B));
        binding.recordUnpayTv.setBold(courStatue == 0 ? 2 : 0);
        binding.recordUnpayV.setVisibility(courStatue == 0 ? View.VISIBLE : View.INVISIBLE);

        binding.recordAllocatedTv.setTextColor(courStatue == 10 ? getColor(R.color.black) : getColor(R.color.color_FF5B5B5B));
        binding.recordAllocatedTv.setBold(courStatue == 10 ? 2 : 0);
        binding.recordAllocatedV.setVisibility(courStatue == 10 ? View.VISIBLE : View.INVISIBLE);

        binding.recordFinishTv.setTextColor(courStatue == 30 ? getColor(R.color.black) : getColor(R.color.color_FF5B5B5B));
        binding.recordFinishTv.setBold(courStatue == 30 ? 2 : 0);
        binding.recordFinishV.setVisibility(courStatue == 30 ? View.VISIBLE : View.INVISIBLE);

        binding.recordCloseTv.setTextColor(courStatue == 40 ? getColor(R.color.black) : getColor(R.color.color_FF5B5B5B));
        binding.recordCloseTv.setBold(courStatue == 40 ? 2 : 0);
        binding.recordCloseV.setVisibility(courStatue == 40 ? View.VISIBLE : View.INVISIBLE);
        viewModel.getOrderList(1, courStatue, false);

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.orderResData.observe(this, res -> {
            if (res == null) {
                return;
            }
            int total = res.getTotal();
            int size = res.getList().size();
            // A fresh load resets paging and clears old rows before the new page is added.
            if (!res.isLoadMore()) {
                pageNo = 1;
                recordAdapter.getLoadMoreModule().loadMoreComplete();
                LogUtils.e("TAG", "onSuccess:value.clear() ");
                dataList.clear();
            }
            // Loading stops when the page is empty, shorter than pageSize, or total is below
            // pageSize times the page number. With pageSize 10, page 2 and total 15, 15 < 20 ends
            // loading.
            if (size == 0 || size < viewModel.pageSize || total < viewModel.pageSize * res.getPageNo()) {
                recordAdapter.getLoadMoreModule().loadMoreEnd();
                Log.e("TAG", "initViewObservable: loadMoreEnd");
            } else {
                pageNo = res.getPageNo();
                recordAdapter.getLoadMoreModule().loadMoreComplete();
                Log.e("TAG", "initViewObservable: loadMoreComplete");
            }

            // Rows are appended after the clear above, so a load-more page extends the list and a
            // fresh page replaces it.
            if (res.getList() != null) {
                dataList.addAll(res.getList());
            }
            recordAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.getOrderList(1, courStatue, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recordlist;
    }
}
