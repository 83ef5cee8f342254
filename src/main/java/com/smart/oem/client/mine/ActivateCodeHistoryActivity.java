/*
 * Shows a paged list of the user's past activation-code uses, 20 rows per request. Long-pressing a
 * row copies its code to the clipboard. getActivateCodeHistory asks the view model for page
 * pageNo. The observer in initViewObservable either replaces or appends rows, decides whether more
 * pages remain, and moves pageNo forward. The list adapter turns each record's epoch time, result
 * code and duration in seconds into display text.
 */
package com.smart.oem.client.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.hutool.core.date.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.ActivateCodeHistoryBean;
import com.smart.oem.client.bean.ActivateCodeHistoryDetailBean;
import com.smart.oem.client.databinding.ActivityActivateCodeHistoryBinding;
import com.smart.oem.client.vm.ActiveCodeModule;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import java.util.Date;

public class ActivateCodeHistoryActivity extends BaseActivity<ActivityActivateCodeHistoryBinding, ActiveCodeModule> {

    /**
     * The 1-based page to request next. The observer uses it to tell a first load, which replaces
     * the rows, from a later page, which appends. It goes up by one only after a non-null result.
     */
    private int pageNo = 1;
    private static final int PAGE_SIZE = 20;

    private ActivateCodeHistoryAdapter mAdapter;

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.active_code_history));
        binding.layoutTitle.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.rvActivateCodeHistory.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ActivateCodeHistoryAdapter();
        binding.rvActivateCodeHistory.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_activate_history_empty);
        // Scrolling near the end calls onLoadMore by itself, and that requests the current pageNo.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getActivateCodeHistory();
            }
        });
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A position past the data, such as the load-more footer, is consumed without
                // copying anything.
                if (position >= mAdapter.getData().size()) {
                    return true;
                }
                ActivateCodeHistoryDetailBean bean = mAdapter.getData().get(position);
                if (bean == null) {
                    return true;
                }
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("ActivationCode", bean.getActivationCode());
                clipboardManager.setPrimaryClip(clipData);
                Utils.showToast(getString(R.string.activate_code_copy_tip));
                // Returning true consumes the long press in every path, so it is not passed on as
                // a normal click.
                return true;
            }
        });

        // Loads page 1 when the screen opens. Later pages come only through load-more.
        getActivateCodeHistory();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.activateCodeHistoryLiveData.observe(this, new Observer<ActivateCodeHistoryBean>() {
            @Override
            public void onChanged(ActivateCodeHistoryBean activateCodeHistoryBean) {
                if (activateCodeHistoryBean != null) {
                    if (pageNo == 1) {
                        // setNewInstance replaces the whole list, including any earlier data.
                        mAdapter.setNewInstance(activateCodeHistoryBean.getList());
                    } else {
                        mAdapter.addData(activateCodeHistoryBean.getList());
                    }

                    // Paging stops once the row count reaches the server total. With a total of 45
                    // and 20 per page, 20 rows and then 40 rows mark the load as complete, and 45
                    // rows calls loadMoreEnd.
                    if (mAdapter.getData().size() < activateCodeHistoryBean.getTotal()) {
                        mAdapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        mAdapter.getLoadMoreModule().loadMoreEnd(true);
                    }
                    pageNo++;
                } else {
                    // A null result does not advance pageNo, so the next load-more asks for the
                    // same page again.
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activate_code_history;
    }

    private void getActivateCodeHistory() {
        viewModel.getActivateCodeHistory(pageNo, PAGE_SIZE);
    }

    /**
     * Implements LoadMoreModule so the adapter supplies getLoadMoreModule and its footer. It binds
     * one history record to each row.
     */
    private static class ActivateCodeHistoryAdapter extends BaseQuickAdapter<ActivateCodeHistoryDetailBean, BaseViewHolder> implements LoadMoreModule {

        public ActivateCodeHistoryAdapter() {
            super(R.layout.item_activate_code_history);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ActivateCodeHistoryDetailBean activateCodeHistoryDetailBean) {
            TextView tvActivateCodeTime = baseViewHolder.getView(R.id.tv_activate_code_time);
            TextView tvActivateCodeStatus = baseViewHolder.getView(R.id.tv_activate_code_status);
            TextView tvActivationCode = baseViewHolder.getView(R.id.tv_activation_code);
            TextView tvInstanceNo = baseViewHolder.getView(R.id.tv_instance_no);
            TextView tvTemp = baseViewHolder.getView(R.id.tv_activate_duration);
            View tvTemp2 = baseViewHolder.getView(R.id.tv_activate_code_status_tip);

            String strDate = activateCodeHistoryDetailBean.getActivateTime();

            // 激活时间
            if(StrKit.isBlankOrUndefined(strDate) || !StrKit.isNumeric(strDate)){
                tvActivateCodeTime.setText("--");
            }else{
                tvActivateCodeTime.setText(DateUtil.format(new Date(Long.parseLong(strDate)), "yyyy-MM-dd HH:mm:ss"));
            }


            // 激活状态
            switch (activateCodeHistoryDetailBean.getActivateResult()) {
                case 0:
                    tvActivateCodeStatus.setText(getContext().getString(R.string.op_complete));
                    tvActivateCodeStatus.setTextColor(getContext().getColor(R.color.color_FF03EB73));
                    tvTemp2.setVisibility(View.GONE);
                    break;
                case 1:
                    tvActivateCodeStatus.setText(getContext().getString(R.string.op_no_stoke));
                    tvActivateCodeStatus.setTextColor(getContext().getColor(R.color.color_FFFF0392));
                    tvTemp2.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvActivateCodeStatus.setText(getContext().getString(R.string.op_activating));
                    tvActivateCodeStatus.setTextColor(getContext().getColor(R.color.black));
                    tvTemp2.setVisibility(View.GONE);
                    break;
            }


            tvActivationCode.setText(activateCodeHistoryDetailBean.getActivationCode());

            // 实例号
            if(StrKit.isBlankOrUndefined(activateCodeHistoryDetailBean.getPhoneNo())){
                tvInstanceNo.setText("--");
            }else{
                tvInstanceNo.setText(activateCodeHistoryDetailBean.getPhoneNo());
            }


            // 激活时长，单位为秒
            StringBuilder sbTemp = new StringBuilder();
            int activateDuration = activateCodeHistoryDetailBean.getActivateDuration();

            // The duration is in seconds. For 90061 seconds, totalHour is 25, giving 1 day and 1
            // hour, and 90061 / 60 % 60 gives 1 minute, so the text reads 1天1小时1分钟.
            long totalHour = activateDuration / 3600;

            long day = totalHour / 24;
            long hour = totalHour % 24;
            long minute = activateDuration / 60 % 60;


            // Zero parts are left out and leftover seconds are dropped, so a duration under 60
            // seconds shows an empty string.
            if (day > 0) {
                sbTemp.append(day).append("天");
            }
            if (hour > 0) {
                sbTemp.append(hour).append("小时");
            }
            if (minute > 0) {
                sbTemp.append(minute).append("分钟");
            }

            tvTemp.setText(sbTemp.toString());
        }
    }
}
