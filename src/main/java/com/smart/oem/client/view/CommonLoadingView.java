/*
 * Animates five image views as a looping loading indicator by hiding one of them at a time, moving
 * the hidden slot every 500 ms. A runnable posted on a main-looper Handler advances a shared
 * index, redraws the five views and reposts itself through start(), so the cycle keeps running
 * until stop() clears the handler's queue. Before the first tick the images keep the visibility
 * given by the inflated layout.
 */
package com.smart.oem.client.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.smart.oem.client.R;

public class CommonLoadingView extends RelativeLayout {
    /**
     * Bound to the main looper so the runnable touches the views on the UI thread, whichever
     * thread calls start().
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private ImageView mLoading_1;
    private ImageView mLoading_2;
    private ImageView mLoading_3;
    private ImageView mLoading_4;
    private ImageView mLoading_5;

    /**
     * Slot currently hidden, kept in 0..4. It begins at 0, but the first tick moves it to 1, so
     * loading_2 is the first image hidden.
     */
    private int index;
    private Runnable runnable = new Runnable(){
        public void run(){
            index++;
            // Wraps after the fifth image: from 4 the increment gives 5, which resets to 0 and
            // hides loading_1 again.
            if(index>= 5){
                index = 0;
            }
            refreshIndexView();
            // Reposting from inside the runnable keeps the animation going, because each tick
            // schedules the next one 500 ms later.
            start();
        }

    };

    public CommonLoadingView(Context context) {
        super(context);
        initView();
    }

    public CommonLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommonLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_common_loading, this);
        mLoading_1 = findViewById(R.id.loading_1);
        mLoading_2 = findViewById(R.id.loading_2);
        mLoading_3 = findViewById(R.id.loading_3);
        mLoading_4 = findViewById(R.id.loading_4);
        mLoading_5 = findViewById(R.id.loading_5);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    public void start(){
        if(mHandler != null){
            if(runnable != null){
                // Dropping any pending tick first means repeated start() calls restart the delay
                // instead of running two loops at once.
                mHandler.removeCallbacks(runnable);
            }
            mHandler.postDelayed(runnable, 500);
        }
    }

    public void stop(){
        if(mHandler != null){
            mHandler.removeCallbacks(runnable);
            // Clears every callback and message on this handler, not only the animation runnable.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void refreshIndexView(){
        // Exactly one image is INVISIBLE for each index. INVISIBLE keeps its space, so the other
        // four do not shift.
        switch (index){
            case 0:
                mLoading_1.setVisibility(INVISIBLE);
                mLoading_2.setVisibility(VISIBLE);
                mLoading_3.setVisibility(VISIBLE);
                mLoading_4.setVisibility(VISIBLE);
                mLoading_5.setVisibility(VISIBLE);
                break;
            case 1:
                mLoading_1.setVisibility(VISIBLE);
                mLoading_2.setVisibility(INVISIBLE);
                mLoading_3.setVisibility(VISIBLE);
                mLoading_4.setVisibility(VISIBLE);
                mLoading_5.setVisibility(VISIBLE);
                break;
            case 2:
                mLoading_1.setVisibility(VISIBLE);
                mLoading_2.setVisibility(VISIBLE);
                mLoading_3.setVisibility(INVISIBLE);
                mLoading_4.setVisibility(VISIBLE);
                mLoading_5.setVisibility(VISIBLE);
                break;
            case 3:
                mLoading_1.setVisibility(VISIBLE);
                mLoading_2.setVisibility(VISIBLE);
                mLoading_3.setVisibility(VISIBLE);
                mLoading_4.setVisibility(INVISIBLE);
                mLoading_5.setVisibility(VISIBLE);
                break;
            case 4:
                mLoading_1.setVisibility(VISIBLE);
                mLoading_2.setVisibility(VISIBLE);
                mLoading_3.setVisibility(VISIBLE);
                mLoading_4.setVisibility(VISIBLE);
                mLoading_5.setVisibility(INVISIBLE);
                break;
        }
    }

}
