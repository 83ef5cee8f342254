/*
 * Shows a loading overlay with a tip text and three dot images that animate in a four-step cycle
 * while the view is attached to a window. A main-looper Handler reposts a runnable every 500 ms.
 * Each run advances index and sets which dots are visible. setState only changes the visibility of
 * the whole view: VISIBLE for STATE_LOADING and GONE for STATE_NORMAL or STATE_STOP. The animation
 * starts on attach and stops on detach, whatever the state.
 */
package com.smart.oem.client.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.smart.oem.client.R;

/**
 * 播放loading
 */
public class PlayLoadView extends RelativeLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_STOP = 2;
    /**
     * refreshView is not called until setState, so the initial visibility comes from the layout
     * rather than from this value.
     */
    private int state = 0;
    private Handler mHandler;
    /**
     * Current animation step, from 0 to 3. The first run moves it from 0 to 1, so the first frame
     * drawn shows two dots.
     */
    private int index;
    private ImageView mLoading_1, mLoading_2, mLoading_3;
    private TextView mTvPlayTip;

    public PlayLoadView(Context context) {
        super(context);
        mHandler = new Handler(Looper.getMainLooper());
        initView();
    }

    public PlayLoadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mHandler = new Handler(Looper.getMainLooper());
        initView();
    }

    public PlayLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHandler = new Handler(Looper.getMainLooper());
        initView();
    }


    private void initView() {
        // The layout must contain all four ids, because refreshIndexView uses the three dot views
        // without null checks.
        inflate(getContext(), R.layout.ys_sdk_view_play_load, this);
        mLoading_1 = findViewById(R.id.loading_1);
        mLoading_2 = findViewById(R.id.loading_2);
        mLoading_3 = findViewById(R.id.loading_3);
        mTvPlayTip = findViewById(R.id.tv_play_tip);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing pending callbacks stops the self-reposting runnable, so it does not keep
        // running after detach.
        stop();
    }

    public void setState(int state) {
        this.state = state;
        refreshView();
    }

    public void setLoadTitle(@StringRes int titleStringId) {
        if (mTvPlayTip != null) {
            mTvPlayTip.setText(titleStringId);
        }
    }

    public void refreshView() {
        switch (state) {
            case STATE_NORMAL:
                setVisibility(View.GONE);
                break;
            case STATE_LOADING:
                setVisibility(View.VISIBLE);
                break;
            case STATE_STOP:
                setVisibility(View.GONE);
                break;

        }

    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            index++;
            // Steps cycle 0 → 1 → 2 → 3 → 0.
            if (index >= 4) index = 0;
            refreshIndexView();
            // Reschedules itself, so the loop runs until stop removes it.
            start();
        }
    };

    /**
     * 开始
     */
    public void start() {
        if (mHandler != null) {
            if (runnable != null) {
                // Removing before posting keeps at most one run pending, so repeated start calls
                // do not speed up the animation.
                mHandler.removeCallbacks(runnable);
            }
            mHandler.postDelayed(runnable, 500);
        }

    }

    private void stop() {
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void refreshIndexView() {
        // Frames 0, 1 and 2 show one, two and three dots, and frame 3 hides them all.
        switch (index) {
            case 0:
                mLoading_1.setVisibility(View.VISIBLE);
                mLoading_2.setVisibility(View.INVISIBLE);
                mLoading_3.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mLoading_2.setVisibility(VISIBLE);
                mLoading_1.setVisibility(VISIBLE);
                mLoading_3.setVisibility(INVISIBLE);
                break;
            case 2:
                mLoading_3.setVisibility(VISIBLE);
                mLoading_1.setVisibility(VISIBLE);
                mLoading_2.setVisibility(VISIBLE);
                break;
            case 3:
                mLoading_3.setVisibility(INVISIBLE);
                mLoading_1.setVisibility(INVISIBLE);
                mLoading_2.setVisibility(INVISIBLE);
                break;

        }


    }
}
