/*
 * Lays out a list of FunctionBean entries as swipeable pages of icon grids, with a dot indicator
 * below. Page size is maxRow times maxRowCount, both read from styled attributes, and
 * setFunction() cuts the list into pages that PagerAdapter hands to ViewPager2. Each page binds a
 * nested RecyclerView grid whose FunctionAdapter shows one entry per cell. A page-change callback
 * keeps the DotListBlackView in step with the current page, and the dots are hidden when there is
 * only one page.
 */
package com.smart.oem.client.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.FunctionBean;

import java.util.ArrayList;
import java.util.List;

public class CustomViewPager2 extends FrameLayout {

    /**
     * Fallbacks used when the attributes are absent or zero, giving pages of up to 2 x 5 = 10
     * entries.
     */
    private static final int DEFAULT_MAX_ROW = 2;
    private static final int DEFAULT_MAX_ROW_COUNT = 5;
    /**
     * 最大行数
     */
    private int maxRow;
    /**
     * 单行个数
     */
    private int maxRowCount;
    /**
     * Copy of the last full list. addFunction() appends to it and re-pages everything.
     */
    private List<FunctionBean> cacheFunctionBeans;

    private ViewPager2 vp2;
    private PagerAdapter pagerAdapter;
    private DotListBlackView dot;

    public CustomViewPager2(Context context) {
        this(context, null);
    }

    public CustomViewPager2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        inflate(context, R.layout.layout_custom_viewpager2, this);

        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomViewPager2);
            // Indexes 0 and 1 refer to the attributes in the order of the CustomViewPager2
            // styleable array, not to resource ids.
            maxRow = typedArray.getInt(0, DEFAULT_MAX_ROW);
            if (maxRow == 0) {
                maxRow = DEFAULT_MAX_ROW;
            }
            maxRowCount = typedArray.getInt(1, DEFAULT_MAX_ROW_COUNT);
            if (maxRowCount == 0) {
                maxRowCount = DEFAULT_MAX_ROW_COUNT;
            }
            typedArray.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }

        vp2 = findViewById(R.id.viewpager2);
        dot = findViewById(R.id.dot);

        // maxRowCount becomes the grid span, so it sets the number of columns. maxRow only limits
        // how many entries fit on a page, and the row count follows from the entries on that page.
        pagerAdapter = new PagerAdapter(maxRowCount);
        vp2.setAdapter(pagerAdapter);

        vp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The dots are GONE when there is a single page, so they only move when more than
                // one page exists.
                if (dot.getVisibility() == VISIBLE) {
                    dot.setIndex(position);
                }
            }
        });
    }

    public void setFunction(List<FunctionBean> functionBeans) {
        // Null or empty input returns early and leaves the pages already shown untouched.
        if (functionBeans == null || functionBeans.isEmpty()) {
            return;
        }
        // Copying first lets addFunction() pass cacheFunctionBeans itself back in without the list
        // changing while it is read.
        cacheFunctionBeans = new ArrayList<>(functionBeans);
        List<List<FunctionBean>> pageFunction = new ArrayList<>();
        // Ceiling division. With 12 entries and 10 per page, 12 / 10 = 1 and the remainder of 2
        // adds a page, giving pages of entries 0..9 and 10..11.
        int page = cacheFunctionBeans.size() / (maxRow * maxRowCount);
        if (cacheFunctionBeans.size() - maxRow * maxRowCount * page > 0) {
            page += 1;
        }
        for (int i = 0; i < page; i++) {
            List<FunctionBean> pageList = new ArrayList<>(maxRow * maxRowCount);
            for (int j = i * maxRow * maxRowCount; j < Math.min((i + 1) * maxRow * maxRowCount, cacheFunctionBeans.size()); j++) {
                pageList.add(cacheFunctionBeans.get(j));
            }
            pageFunction.add(pageList);
        }

        if (pageFunction.size() <= 1) {
            dot.setVisibility(GONE);
        } else {
            dot.setVisibility(VISIBLE);
            // Rebuilds the dots with the first one selected.
            dot.setAllDot(pageFunction.size(), 0);
        }

        pagerAdapter.setNewInstance(pageFunction);
    }

    public void addFunction(FunctionBean functionBean) {
        if (cacheFunctionBeans == null) {
            cacheFunctionBeans = new ArrayList<>();
        }
        cacheFunctionBeans.add(functionBean);
        setFunction(cacheFunctionBeans);
    }

    public void notifyDataChange() {
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    private static class PagerAdapter extends BaseQuickAdapter<List<FunctionBean>, BaseViewHolder> {

        private final int spanCount;

        public PagerAdapter(int spanCount) {
            super(R.layout.item_function_page);
            this.spanCount = spanCount;
        }

        @Override
        protected void convert(BaseViewHolder holder, List<FunctionBean> item) {
            RecyclerView rv = holder.getView(R.id.rv_function);
            // Page views are recycled, so the layout manager and adapter are created once per
            // RecyclerView and reused on later binds.
            if (rv.getLayoutManager() == null) {
                rv.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
            }
            RecyclerView.Adapter adapter = rv.getAdapter();
            if (adapter == null) {
                adapter = new FunctionAdapter();
            }
            rv.setAdapter(adapter);
            ((FunctionAdapter) adapter).setNewInstance(item);
        }
    }

    private static class FunctionAdapter extends BaseQuickAdapter<FunctionBean, BaseViewHolder> {

        public FunctionAdapter() {
            super(R.layout.item_function);
        }

        @Override
        protected void convert(BaseViewHolder holder, FunctionBean functionBean) {
            View ll_parent = holder.getView(R.id.ll_parent);
            TextView tv = holder.getView(R.id.tv_function);
            tv.setText(functionBean.getName());
            tv.setTextColor(getContext().getColor(functionBean.getTextColorRes()));
            tv.setCompoundDrawablesWithIntrinsicBounds(0, functionBean.getIconRes(), 0, 0);
            // The click is set on the whole cell. Entries without a runnable do nothing when
            // tapped.
            ll_parent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (functionBean.getClickRunnable() != null) {
                        functionBean.getClickRunnable().run();
                    }
                }
            });
        }
    }
}
