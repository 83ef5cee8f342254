/*
 * Draws a row of up to nine 8 dp page-indicator dots, where the selected dot and the rest use two
 * different circle drawables. setAllDot() rebuilds the children. setIndex() only swaps their
 * backgrounds, because every dot has the same size.
 */
package com.smart.oem.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.R;

public class DotListView extends LinearLayout {
    private int dotWidth;
    private int dotHeight;
    private int dotMargin;
    private int curIndex = 0;
    private final int MAX_COUNT = 9;

    private Context mContext;

    public DotListView(Context context) {
        this(context, null);
    }

    public DotListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init(){
        dotWidth = Utils.dp2px(MainApplication.getApplication(), 8f);
        dotHeight = Utils.dp2px(MainApplication.getApplication(), 8f);
        dotMargin = Utils.dp2px(MainApplication.getApplication(), 3f);
    }
    
    public void setAllDot(int count, int index) {
        removeAllViews();
        // Counts above MAX_COUNT are cut to nine dots. An index outside 0..count-1 leaves every
        // dot unselected.
        if (count > MAX_COUNT) count = MAX_COUNT;
        for (int i = 0; i < count; i++) {
            View iv = new View(mContext);
            // dotWidth is used for both sides, so each dot is a square 8 dp box before its
            // drawable is applied.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotWidth, dotWidth);
            params.setMargins(dotMargin, 0, dotMargin, 0);
            iv.setLayoutParams(params);

            if (index == i) {
                iv.setBackgroundResource(R.drawable.shape_circle_r4_white);
                curIndex = i;
            } else {
                iv.setBackgroundResource(R.drawable.shape_circle_r4_50white);
            }
            addView(iv);
        }
    }

    public void setIndex(int index) {
        // An index of 9 or more selects the last of the nine dots.
        if (index >= MAX_COUNT) index = MAX_COUNT - 1;     //最多现在MAX_COUNT个，所以最后Index可能只会等于MAX_COUNT - 1

        // Skips the redraw when the index is unchanged. curIndex is still stored below.
        if (curIndex != index) {
            for (int i = 0; i < getChildCount(); i++) {
                View iv = getChildAt(i);
                iv.setBackgroundResource(index == i ? R.drawable.shape_circle_r4_white : R.drawable.shape_circle_r4_50white);
            }
        }
        curIndex = index;
    }
}
