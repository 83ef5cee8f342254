/*
 * Shows two paged lists, grants the user made and grants made to the user, with two tabs switching
 * between them. courStatue picks the active list and curPage holds the last page accepted as full.
 * Tab clicks and onResume request page 1 with the load-more flag false. Scrolling requests
 * curPage+1 with the flag true. Results arrive through the view model's two LiveData. observeData
 * clears the list on first-page results, appends the new rows and decides whether further loading
 * stays enabled.
 */
package com.smart.oem.client.author;

import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.util.LogUtils;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.AuthorCodeBean;
import com.smart.oem.client.bean.AuthorCodesBean;
import com.smart.oem.client.databinding.ActivityAuthorimanageBinding;

import java.util.ArrayList;

public class AuthorManageActivity extends BaseActivity<ActivityAuthorimanageBinding, AuthorModule> {

    private ArrayList<AuthorCodeBean> dataList;
    private AuthorAdapter listAdapter;
    private int courStatue = 1;//当前列表类型 1-授权记录 2-被授权记录
    /**
     * Page number of the newest result that filled a whole page. Load-more asks for the page after
     * it, and it is reset to 1 on every tab switch or resume.
     */
    private int curPage = 1;
    ImageView empty_iv;
    TextView empty_tv;

    @Override
    public void initData() {
        super.initData();
        paddingStatusBar(R.id.tv_status_bar);
        binding.layoutTitle.tvTitle.setText(getString(R.string.mine_authorization_management));
        //返回
        binding.layoutTitle.imageBack.setOnClickListener(v -> finish());
        //设置监听
        binding.authorizationCb.setOnClickListener(v -> {
            Typeface b = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
            binding.authorizationCb.setTypeface(b);
            binding.authorizedCb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            courStatue = 1;
            curPage = 1;
            setDataView();
        });
        binding.authorizedCb.setOnClickListener(v -> {
            Typeface b = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
            binding.authorizedCb.setTypeface(b);
            binding.authorizationCb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            courStatue = 2;
            curPage = 1;
            setDataView();
        });
        //列表
        dataList = new ArrayList<>();
        binding.dataListRv.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new AuthorAdapter(this,dataList);
        binding.dataListRv.setAdapter(listAdapter);
        // curPage is only advanced in observeData once a result arrives. A second trigger before
        // then asks for the same page again.
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(()->{
            LogUtils.e("onLoadMore");
            if (courStatue==1){
                viewModel.getGrantList(curPage+1,viewModel.pageSize,true);
            }else {
                viewModel.getBeGrantList(curPage+1,viewModel.pageSize,true);
            }
        });
        // One empty view is shared by both tabs. setDataView swaps its image and text whenever the
        // tab changes, so the references are kept in fields.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view2, null);
        empty_iv = emptyView.findViewById(R.id.empty_iv);
        empty_tv = emptyView.findViewById(R.id.empty_tv);
        empty_iv.setImageResource(R.mipmap.icon_sqwk);
        empty_tv.setText("授权记录为空");
        listAdapter.setEmptyView(emptyView);
    }

    /**
     * Syncs the checked state of both tabs, then switches the adapter and the empty view to the
     * active list. It then requests page curPage of that list as a fresh load, not a load-more.
     */
    private void setDataView() {
        binding.authorizationCb.setChecked(courStatue==1);
        binding.authorizedCb.setChecked(courStatue==2);

        listAdapter.setType(courStatue);
        if (courStatue==1){
            empty_iv.setImageResource(R.mipmap.icon_sqwk);
            empty_tv.setText("授权记录为空");
            viewModel.getGrantList(curPage,viewModel.pageSize,false);

        }else {
            empty_iv.setImageResource(R.mipmap.icon_besqwk);
            empty_tv.setText("被授权记录为空");
            viewModel.getBeGrantList(curPage,viewModel.pageSize,false);

        }

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Both lists are observed, but a result is used only if its list is still the active tab.
        // A late response for the other tab is dropped and cannot mix into the shown rows.
        viewModel.grantListData.observe(this, bean -> {
            if (courStatue == 1) observeData(bean);
        });
        viewModel.beGrantListData.observe(this, bean -> {
            if (courStatue == 2) observeData(bean);
        });
    }

    private void observeData(AuthorCodesBean authorCodesBean) {
        //列表数据
        if (authorCodesBean != null && authorCodesBean.getList()!=null) {
            int total = authorCodesBean.getTotal();
            int currentDatSize = authorCodesBean.getList().size();
            // A fresh load resets the load-more state and empties the list, so the incoming page
            // replaces the old rows instead of being appended.
            if (!authorCodesBean.isLoadMore()) {
                //loadMore代表当前非加载更多调用的接口
                //如果是第一次刷新则清空一下
                listAdapter.getLoadMoreModule().loadMoreComplete();
                LogUtils.e("TAG","onSuccess:value.clear() ");
                dataList.clear();
            }
            // More is allowed only if the page was full and the total reaches pageSize times
            // pageNo. With pageSize 20, page 2 returning 20 of total 45 passes, since 45 >= 40,
            // and curPage becomes 2. Page 3 then returns 5, which ends loading.
            if (currentDatSize != 0 && currentDatSize >= viewModel.pageSize && total >= viewModel.pageSize*authorCodesBean.getPageNo()) {
                //满一页且还有更多数据，允许继续上拉加载
                curPage = authorCodesBean.getPageNo();
                listAdapter.getLoadMoreModule().loadMoreComplete();
                Log.e("TAG", "initViewObservable: loadMoreComplete");
            } else {
                //加载完成
                listAdapter.getLoadMoreModule().loadMoreEnd();
                Log.e("TAG", "initViewObservable: loadMoreEnd");
            }
            if (authorCodesBean.getList() != null) {
                dataList.addAll(authorCodesBean.getList());
            }
            // The whole list is redrawn because rows may have been both cleared and appended.
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("TAG", "onResume: ");
        listAdapter.setType(courStatue);
        // On each resume the active tab reloads from page 1, so grants changed on other screens
        // show up.
        curPage = 1;
        if (courStatue==1){
            viewModel.getGrantList(curPage,viewModel.pageSize,false);
        }else if (courStatue==2){
            viewModel.getBeGrantList(curPage,viewModel.pageSize,false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorimanage;
    }

}
