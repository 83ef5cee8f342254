/*
 * Shows a paged list of device-clone records that the user can expand. initData sets up the
 * RecyclerView adapter, its empty view and automatic load-more, then requests the first page; each
 * load-more callback requests whatever page pageNo holds. The observer on cloneHistoryResult
 * replaces the list for page 1 and appends for later pages. It advances pageNo after each non-null
 * result and stops loading once the adapter holds at least the reported total. The adapter shows
 * each record's time, template size and per-phone success and fail counts, and a tap toggles a
 * colored list of phone numbers.
 */
package com.smart.oem.client.clone;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.date.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.DeviceCloneHistoryBean;
import com.smart.oem.client.bean.DeviceCloneHistoryListBean;
import com.smart.oem.client.databinding.ActivityDeviceCloneHistoryBinding;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import java.util.Date;
import java.util.Locale;

/**
 * 克隆记录
 *
 */
public class DeviceCloneHistoryActivity extends BaseActivity<ActivityDeviceCloneHistoryBinding, DeviceCloneViewModel> {

    /**
     * Next page to request. Only the observer changes it, after a non-null result, so a null
     * result makes the next load-more ask for the same page again. The observer also reads it to
     * choose between replacing and appending.
     */
    private int pageNo = 1;
    private static final int PAGE_SIZE = 20;

    private DeviceCloneHistoryAdapter mAdapter;

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText("克隆记录");
        binding.layoutTitle.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.rvCloneHistory.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DeviceCloneHistoryAdapter();
        binding.rvCloneHistory.setAdapter(mAdapter);

        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_spu_empty, null, false);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("克隆记录为空");
        mAdapter.setEmptyView(emptyView);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // By the time this fires, the observer has already advanced pageNo, so the request is for
        // the next page.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getDeviceCloneHistory();
            }
        });

        // Initial request, with pageNo still 1.
        getDeviceCloneHistory();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.cloneHistoryResult.observe(this, new Observer<DeviceCloneHistoryListBean>() {
            @Override
            public void onChanged(DeviceCloneHistoryListBean listBean) {
                if (listBean != null) {
                    // Page 1 replaces any existing data; later pages are appended.
                    if (pageNo == 1) {
                        mAdapter.setNewInstance(listBean.getList());
                    } else {
                        mAdapter.addData(listBean.getList());
                    }
                    // With a total of 45 and PAGE_SIZE 20, pages 1 and 2 leave 20 and 40 rows, so
                    // loading continues. Page 3 brings the count to 45 and ends paging; true hides
                    // the end-of-list footer.
                    if (mAdapter.getData().size() < listBean.getTotal()) {
                        mAdapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        mAdapter.getLoadMoreModule().loadMoreEnd(true);
                    }
                    pageNo++;
                } else {
                    // On a null result, pageNo is left alone so that the next load-more retries
                    // the same page.
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_clone_history;
    }

    /**
     * 获取设备克隆记录
     */
    private void getDeviceCloneHistory() {
        viewModel.cloneHistory(pageNo, PAGE_SIZE);
    }

    /**
     * Implementing LoadMoreModule is what makes getLoadMoreModule() available on this adapter.
     */
    private static class DeviceCloneHistoryAdapter extends BaseQuickAdapter<DeviceCloneHistoryBean, BaseViewHolder> implements LoadMoreModule {

        public DeviceCloneHistoryAdapter() {
            super(R.layout.item_device_clone_history);
        }

        @Override
        protected void convert(BaseViewHolder holder, DeviceCloneHistoryBean deviceCloneHistoryBean) {
            // The position is found by looking up the bean. Only the first row gets a 30dp top
            // margin; the others are reset to 0 because view holders are recycled.
            int position = getItemPosition(deviceCloneHistoryBean);
            View llParent = holder.getView(R.id.ll_parent);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llParent.getLayoutParams();
            layoutParams.topMargin = position == 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, getContext().getResources().getDisplayMetrics()) : 0;

            TextView tvCloneId = holder.getView(R.id.tv_clone_id);
            TextView tvCloneTime = holder.getView(R.id.tv_clone_time);
            TextView tvTemplateName = holder.getView(R.id.tv_template_name);
            TextView tvTemplateSize = holder.getView(R.id.tv_template_size);
            TextView tvPhoneCount = holder.getView(R.id.tv_phone_count);
            ProgressBar pbClone = holder.getView(R.id.pb_clone);
            TextView tvCloneStatusCount = holder.getView(R.id.tv_clone_status_count);
            ImageView imgArrow = holder.getView(R.id.img_arrow);
            View flPhoneNum = holder.getView(R.id.fl_phone_num);
            TextView tvPhoneNum = holder.getView(R.id.tv_phone_num);

            tvCloneId.setText(String.format("克隆单号：%s", deviceCloneHistoryBean.getReductionNo()));
            String timeStr = deviceCloneHistoryBean.getCreateTime();
            // createTime is a string holding epoch milliseconds; blank or non-numeric values show
            // "--" instead of being parsed.
            if (StrKit.isBlankOrUndefined(timeStr) || !StrKit.isNumeric(timeStr)) {
                tvCloneTime.setText("--");
            } else {
                Date date = new Date(Long.parseLong(timeStr));
                tvCloneTime.setText(DateUtil.format(date, "yyyy-MM-dd HH:mm"));
            }
            tvTemplateName.setText(String.format("克隆模版：%s", deviceCloneHistoryBean.getTemplateName()));

            // fileSize is treated as KB, and the comparisons are strict. 1536 shows "1.50M",
            // 2097152 shows "2.00G", 0 shows "--", and exactly 1024 stays "1024KB". Negative
            // values fall through to the KB branch.
            long kb = deviceCloneHistoryBean.getFileSize();
            if (kb > 1024 * 1024) {//大于1G，以G为单位
                tvTemplateSize.setText(String.format(Locale.getDefault(), "模版大小：%.2fG", deviceCloneHistoryBean.getFileSize() / 1024f / 1024f));
            } else if (kb > 1024) {
                tvTemplateSize.setText(String.format(Locale.getDefault(), "模版大小：%.2fM", deviceCloneHistoryBean.getFileSize() / 1024f));
            } else if (kb == 0) {
                tvTemplateSize.setText("模版大小：--");
            } else {
                tvTemplateSize.setText(String.format(Locale.getDefault(), "模版大小：%dKB", deviceCloneHistoryBean.getFileSize()));
            }

            imgArrow.setImageResource(deviceCloneHistoryBean.isExpend() ? R.mipmap.icon_up_arrow : R.mipmap.icon_down_arrow);
            // Status 3 counts as success and 2 as failure; any other status counts only toward the
            // total. Five phones with 3 successes and 1 failure show "3/1/5", and the bar shows 4
            // of 5 finished.
            if (deviceCloneHistoryBean.getCloneInfos() != null && !deviceCloneHistoryBean.getCloneInfos().isEmpty()) {
                int total = deviceCloneHistoryBean.getCloneInfos().size();
                int cloneCount = 0;
                int failCount = 0;

                StringBuilder phoneNumbers = new StringBuilder();
                tvPhoneCount.setText(String.format(Locale.getDefault(), "x%d", total));
                for (DeviceCloneHistoryBean.CloneInfo cloneInfo : deviceCloneHistoryBean.getCloneInfos()) {
                    if (cloneInfo.getStatus() == 3) {//克隆成功
                        ++cloneCount;
                    } else if (cloneInfo.getStatus() == 2) {//克隆失败
                        ++failCount;
                    }
                    // Every number gets a trailing comma, which is removed below only when the row
                    // is expanded.
                    phoneNumbers.append(cloneInfo.getPhoneNo()).append(",");
                }
                tvCloneStatusCount.setText(String.format(Locale.getDefault(), "%d/%d/%d", cloneCount, failCount, total));

                pbClone.setMax(total);
                pbClone.setProgress(cloneCount + failCount);

                if (deviceCloneHistoryBean.isExpend()) {
                    phoneNumbers.delete(phoneNumbers.toString().length() - 1, phoneNumbers.toString().length());
                    String allPhoneNumbers = phoneNumbers.toString();

                    SpannableString spannable = new SpannableString(allPhoneNumbers);
                    for (DeviceCloneHistoryBean.CloneInfo cloneInfo : deviceCloneHistoryBean.getCloneInfos()) {
                        String tempPhoneNo = String.valueOf(cloneInfo.getPhoneNo());
                        // The span covers the first occurrence of this number in the joined
                        // string. Its color follows the same status codes as the counters.
                        int end = allPhoneNumbers.indexOf(tempPhoneNo) + tempPhoneNo.length();
                        if (cloneInfo.getStatus() == 3) {//克隆成功
                            spannable.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_FF03EB73)),
                                    allPhoneNumbers.indexOf(tempPhoneNo), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else if (cloneInfo.getStatus() == 2) {//克隆失败
                            spannable.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_FFEB9AF5)),
                                    allPhoneNumbers.indexOf(tempPhoneNo), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else {
                            spannable.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_FFC6C6C6)),
                                    allPhoneNumbers.indexOf(tempPhoneNo), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                    tvPhoneNum.setText(spannable);
                } else {
                    tvPhoneNum.setText("");
                }
            } else {
                // A record with no clone infos shows zeroed counters and an empty phone list.
                tvPhoneCount.setText(String.format(Locale.getDefault(), "x%d", 0));
                pbClone.setMax(0);
                pbClone.setProgress(0);
                tvCloneStatusCount.setText("0/0/0");
                tvPhoneNum.setText("");
            }

            // The phone panel is visible only while the bean is marked as expanded.
            flPhoneNum.setVisibility(deviceCloneHistoryBean.isExpend() ? View.VISIBLE : View.GONE);
            llParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The expanded flag lives on the bean, so it survives recycling.
                    // notifyDataSetChanged rebinds every row, which redraws the arrow and the
                    // panel.
                    deviceCloneHistoryBean.setExpend(!deviceCloneHistoryBean.isExpend());
                    notifyDataSetChanged();
                }
            });
        }
    }
}
