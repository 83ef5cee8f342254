package com.smart.oem.client.view;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Swipe handling of the stacked cards laid out by OverLayCardLayoutManager: the front card can be
 * swiped away in any direction, and it then goes to the back of the stack (the start of the same data list), so the stack
 * cycles. While a card is dragged the cards behind it grow towards the front position.
 */
public class RenRenCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * Told when a swipe starts moving, when a card is swiped off and when the drag ends.
     */
    public interface OnSwipeListener {
        void onSwiped(int position, int direction);

        void onSwipeTo(RecyclerView.ViewHolder viewHolder, float x);

        void onSwipedEnd();
    }

    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter adapter;
    private final List datas;
    private OnSwipeListener swipeListener;

    public RenRenCallback(RecyclerView recyclerView, RecyclerView.Adapter adapter, List datas) {
        super(0, ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.datas = datas;
    }

    public void setSwipeListener(OnSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    /**
     * Only the front card (the last position, laid out on top) may be swiped, and only when there
     * are two or more cards.
     */
    @Override
    public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        if (datas == null || datas.size() < 2 || position != datas.size() - 1) {
            return 0;
        }
        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        if (position >= 0 && position < datas.size()) {
            Object front = datas.remove(position);
            datas.add(0, front);
            adapter.notifyDataSetChanged();
        }
        if (swipeListener != null) {
            swipeListener.onSwiped(position, direction);
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            return;
        }
        double distance = Math.sqrt(dX * dX + dY * dY);
        double threshold = recyclerView.getWidth() * getSwipeThreshold(viewHolder);
        float fraction = threshold <= 0 ? 0 : (float) Math.min(1, distance / threshold);
        int count = recyclerView.getChildCount();
        for (int level = 1; level < Math.min(count, OverLayCardLayoutManager.MAX_SHOW_COUNT); level++) {
            android.view.View child = recyclerView.getChildAt(count - 1 - level);
            float scale = 1 - level * OverLayCardLayoutManager.SCALE_GAP + fraction * OverLayCardLayoutManager.SCALE_GAP;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationY(-(level - fraction) * OverLayCardLayoutManager.TRANS_Y_GAP);
            child.setAlpha(1f - (level - fraction) * OverLayCardLayoutManager.ALPHA_GAP);
        }
        if (swipeListener != null) {
            swipeListener.onSwipeTo(viewHolder, dX);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setRotation(0);
        if (swipeListener != null) {
            swipeListener.onSwipedEnd();
        }
    }
}
