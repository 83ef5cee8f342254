/*
 * Draws a row of page-indicator dots in which the selected dot is a wider black bar and the others
 * are small circles. setAllDot() builds the row and setIndex() restyles the existing children, and
 * both cap the row at MAX_COUNT dots.
 */
package com.smart.oem.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.R;

public class DotListBlackView extends LinearLayout {
    private int dotWidth;
    private int dotWidthSel;
    private int dotHeight;
    private int dotMargin;
    private int curIndex = 0;
    private final int MAX_COUNT = 9;

    private Context mContext;

    public DotListBlackView(Context context) {
        this(context, null);
    }

    public DotListBlackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotListBlackView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init(){
        // Sizes are converted from dp once, at construction. The selected dot is 12 dp wide and
        // the others 4 dp, all are 4 dp tall, and each has 3 dp on either side.
        dotWidthSel = Utils.dp2px(MainApplication.getApplication(), 12f);
        dotWidth = Utils.dp2px(MainApplication.getApplication(), 4f);
        dotHeight = Utils.dp2px(MainApplication.getApplication(), 4f);
        dotMargin = Utils.dp2px(MainApplication.getApplication(), 3f);
    }

    public void setAllDot(int count, int index) {
        removeAllViews();
        // With more than nine pages, only nine dots are drawn.
        if (count > MAX_COUNT) count = MAX_COUNT;
        for (int i = 0; i < count; i++) {
            View iv = new View(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(index == i ? dotWidthSel : dotWidth, dotHeight);
            params.setMargins(dotMargin, 0, dotMargin, 0);
            iv.setLayoutParams(params);

            if (index == i) {
                iv.setBackgroundResource(R.drawable.shape_ret_r4_black);
                // curIndex is only updated when index falls within the drawn dots.
                curIndex = i;
            } else {
                iv.setBackgroundResource(R.drawable.shape_circle_r4_30black);
            }
            addView(iv);
        }
    }

    public void setIndex(int index) {
        // With 12 pages, selecting page 10 (index 9) or any later page keeps the ninth dot
        // highlighted.
        if (index >= MAX_COUNT) index = MAX_COUNT - 1;     //最多现在MAX_COUNT个，所以最后Index可能只会等于MAX_COUNT - 1

        if (curIndex != index) {
            for (int i = 0; i < getChildCount(); i++) {
                View iv = getChildAt(i);
                // Width depends on selection, so each child gets fresh layout params as well as a
                // new background.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(index == i ? dotWidthSel : dotWidth, dotHeight);
                params.setMargins(dotMargin, 0, dotMargin, 0);
                iv.setLayoutParams(params);

                iv.setBackgroundResource(index == i ? R.drawable.shape_ret_r4_black : R.drawable.shape_circle_r4_30black);
            }
        }
        curIndex = index;
    }
}
