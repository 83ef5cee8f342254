/*
 * Shows a paged history of set-new-device records, requesting pages of 20 through MainViewModule
 * and rendering them with a nested adapter. initData sets up the title bar, list, empty view, auto
 * load-more and row buttons, then requests the first page; the observers in initViewObservable
 * consume the results. pageNo is the shared cursor: each request sends it, each non-null result
 * advances it, and refresh resets it to 1 so the next result replaces the list instead of
 * appending. Confirming a row's operate button calls mockReset, and a successful reset triggers a
 * refresh.
 */
package com.smart.oem.client.newdevice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.hutool.core.date.DateTime;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.SetNewDeviceDetailBean;
import com.smart.oem.client.bean.SetNewDeviceHistoryBean;
import com.smart.oem.client.databinding.ActivitySetNewDeviceHistoryBinding;
import com.smart.oem.client.vm.MainViewModule;

import java.util.Locale;

public class SetNewDeviceHistory extends BaseActivity<ActivitySetNewDeviceHistoryBinding, MainViewModule> {
    /**
     * Page size sent with every history request, so each load-more pulls at most this many rows.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * One-based page for the next request; the observer also reads it to choose between replacing
     * and appending.
     */
    private int pageNo = 1;
    private SetNewDeviceAdapter mAdapter;

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.set_new_device_log));
        binding.layoutTitle.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter = new SetNewDeviceAdapter();
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(this));
        binding.rvHistory.setAdapter(mAdapter);

        // Inflated with a null parent, so the empty layout's root layout params are not applied;
        // the label reads "no operation records".
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_spu_empty, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂无操作记录");
        mAdapter.setEmptyView(emptyView);
        // Auto load-more calls getSetNewDeviceHistory near the end of the list with the current
        // pageNo, and the observer later reports complete or end.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getSetNewDeviceHistory();
            }
        });
        mAdapter.addChildClickViewIds(R.id.tv_op);
        mAdapter.addChildClickViewIds(R.id.tv_detail);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips clicks whose position no longer exists after the list was replaced.
                if (position >= mAdapter.getData().size()) return;
                final SetNewDeviceDetailBean bean = mAdapter.getData().get(position);
                if (bean == null) return;

                // The reset runs only after the dialog is confirmed; status 0 sends RECOVER and
                // any other status sends RETRY, matching the label chosen in convert.
                if (view.getId() == R.id.tv_op) {
                    TwoButtonAlertDialog.showDialog(SetNewDeviceHistory.this, getString(R.string.tip),
                            getString(R.string.new_device_type_set_tip), () -> {
                                if (bean.getStatus() == 0) {
                                    viewModel.mockReset(bean.getId(), "LOG", "RECOVER");
                                } else {
                                    viewModel.mockReset(bean.getId(), "LOG", "RETRY");
                                }
                            });
                } else if (view.getId() == R.id.tv_detail) {
                    // The row bean goes in as a Parcelable under the key "detail", which the
                    // dialog must read back under the same key.
                    SetNewDeviceDetailDialog dialog = new SetNewDeviceDetailDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("detail", bean);
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(), SetNewDeviceDetailDialog.class.getSimpleName());
                }
            }
        });
        // First page request, made only after mAdapter exists because its result is written into
        // the adapter.
        getSetNewDeviceHistory();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.SetNewDeviceHistoryResult.observe(this, new Observer<SetNewDeviceHistoryBean>() {
            @Override
            public void onChanged(SetNewDeviceHistoryBean setNewDeviceHistoryBean) {
                if (setNewDeviceHistoryBean != null) {
                    // Page 1 means a first load or a refresh, so the list is replaced; later pages
                    // are appended. Example: total 45, after two pages 40 < 45 keeps load-more on;
                    // page three brings 45 rows and loadMoreEnd(true) stops it.
                    if (pageNo == 1) {
                        mAdapter.setNewInstance(setNewDeviceHistoryBean.getList());
                    } else {
                        mAdapter.addData(setNewDeviceHistoryBean.getList());
                    }

                    if (mAdapter.getData().size() < setNewDeviceHistoryBean.getTotal()) {
                        mAdapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        mAdapter.getLoadMoreModule().loadMoreEnd(true);
                    }

                    // Advanced only after a non-null page, so the next load-more asks for the
                    // following page.
                    pageNo++;
                } else {
                    // A null result leaves pageNo unchanged, so the next load-more requests the
                    // same page again.
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
        viewModel.mockResetResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // On success the list reloads from page 1 to show the changed status; the failure
                // toast asks the user to try again later.
                if (aBoolean) {
                    Utils.showToast(getString(R.string.new_device_type_set_tip1));
                    refresh();
                } else {
                    Utils.showToast("执行失败，请稍后再试");
                }
            }
        });
    }

    private void getSetNewDeviceHistory() {
        viewModel.setNewDeviceHistory(pageNo, PAGE_SIZE);
    }

    private void refresh() {
        // Must be reset before requesting, or the observer would append the first page to the old
        // rows.
        pageNo = 1;
        getSetNewDeviceHistory();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_new_device_history;
    }

    /**
     * Implements LoadMoreModule so getLoadMoreModule is available; each row uses
     * item_set_new_device.
     */
    private static class SetNewDeviceAdapter extends BaseQuickAdapter<SetNewDeviceDetailBean, BaseViewHolder> implements LoadMoreModule {

        public SetNewDeviceAdapter() {
            super(R.layout.item_set_new_device);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, SetNewDeviceDetailBean bean) {
            baseViewHolder.setText(R.id.tv_phone_num, String.format(Locale.getDefault(), "云手机编号  %s", bean.getPhoneNo()));
            TextView tvStatus = baseViewHolder.getView(R.id.tv_set_new_device_status);
            TextView tvDetail = baseViewHolder.getView(R.id.tv_detail);
            View marginer = baseViewHolder.getView(R.id.marginer);
            TextView tvOp = baseViewHolder.getView(R.id.tv_op);

            // mockStatus 0 shows the in-progress label with the detail link; otherwise status 0
            // shows completed with detail, and any other status shows failed with detail hidden.
            if (bean.getMockStatus() == 0) {
                tvStatus.setText("修改中");
                tvStatus.setTextColor(getContext().getColor(R.color.color_FF045DF9));
                tvDetail.setVisibility(View.VISIBLE);
            } else {
                if (bean.getStatus() == 0) {
                    tvStatus.setText(getContext().getString(R.string.op_complete));
                    tvStatus.setTextColor(getContext().getColor(R.color.color_FF03EB73));
                    tvDetail.setVisibility(View.VISIBLE);
                } else {
                    tvStatus.setText(getContext().getString(R.string.op_fail));
                    tvStatus.setTextColor(getContext().getColor(R.color.color_FFEB9AF5));
                    tvDetail.setVisibility(View.GONE);
                }
            }

            // A userSetTime of 0 shows "--"; other values go to hutool DateTime, formatted as
            // yyyy.MM.dd HH:mm.
            if (bean.getUserSetTime() == 0) {
                baseViewHolder.setText(R.id.tv_time, "--");
            } else {
                baseViewHolder.setText(R.id.tv_time, new DateTime(bean.getUserSetTime()).toString("yyyy.MM.dd HH:mm"));
            }

            // The spacer and operate button appear together only once mockStatus is non-zero, so
            // an in-progress row cannot be reset.
            marginer.setVisibility(bean.getMockStatus() != 0 ? View.VISIBLE : View.GONE);
            tvOp.setVisibility(bean.getMockStatus() == 0 ? View.GONE : View.VISIBLE);
            // Label "恢复" (recover) for status 0 and "重试" (retry) otherwise, mirroring the
            // RECOVER/RETRY choice in the click handler.
            tvOp.setText(bean.getStatus() == 0 ? "恢复" : "重试");
        }
    }
}
