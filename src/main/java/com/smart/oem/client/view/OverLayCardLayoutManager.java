/*
 * Lays out the last MAX_SHOW_COUNT adapter items as a stack of centered cards. The last item sits
 * on top at full size, and each earlier item is drawn smaller, more transparent and shifted
 * upward. Each layout pass scraps all attached views and rebuilds the stack from scratch.
 */
package com.smart.oem.client.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class OverLayCardLayoutManager extends RecyclerView.LayoutManager {

    private static final String TAG = "OverLayCardLayoutManager";
    public static int MAX_SHOW_COUNT = 3;
    public static float SCALE_GAP = 0.1f;
    public static int TRANS_Y_GAP;
    public static float ALPHA_GAP = 0.3f;

    public OverLayCardLayoutManager(Context context) {
        // The static gap is overwritten by every new instance with 44 dp converted to pixels for
        // that context.
        TRANS_Y_GAP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, context.getResources().getDisplayMetrics());
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        //如果没有item，直接返回
        detachAndScrapAttachedViews(recycler);

        int itemCount = getItemCount();
        if (itemCount < 1) {
            return;
        }

        final int bottomPosition;
        //在最底部的位置
        if (itemCount < MAX_SHOW_COUNT) {
            bottomPosition = 0;
        } else {
            // Example: 10 items with 3 shown lay out positions 7, 8 and 9. They are added in that
            // order, so later positions are drawn on top.
            bottomPosition = itemCount - MAX_SHOW_COUNT;
        }


        for (int position = bottomPosition; position < itemCount; position++) {
            layoutItemChild(recycler, state, position, itemCount);
        }
    }

    private void layoutItemChild(RecyclerView.Recycler recycler, RecyclerView.State state, int position, int itemCount) {
        View view = recycler.getViewForPosition(position);
        addView(view);
        measureChildWithMargins(view, 0, 0);

        int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
        int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);

        int leftOffset = widthSpace / 2;
        int topOffset = heightSpace / 2;

        layoutDecoratedWithMargins(view, leftOffset, topOffset,
                leftOffset + getDecoratedMeasuredWidth(view),
                topOffset + getDecoratedMeasuredHeight(view));

        // Level 0 is the last item. With 10 items, position 7 gets level 2: scale 0.8, alpha 0.4,
        // and a lift of twice TRANS_Y_GAP.
        int level = itemCount - position - 1;

        if (level >= 0) {
            view.setScaleX(1 - SCALE_GAP * level);

            if (level <= MAX_SHOW_COUNT) {
                // Alpha drops by 0.3 for each level below the top card.
                view.setAlpha(1f - level * 0.3f);
                int transYOffset = TRANS_Y_GAP * level;
                view.setTranslationY(-transYOffset);
                view.setScaleY(1 - SCALE_GAP * level);
            }
        }
    }

}
