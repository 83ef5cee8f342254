/*
 * Counts down on a TextView. The view is disabled while running, shows whole seconds left on each
 * tick (2500 ms shows "2s"), then gets the confirm label and is enabled again.
 */
package com.smart.oem.sdk.plus.ui.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTimerKit extends CountDownTimer {

    private TextView mTextView;

    private long millisUntilFinished=2*1000;

    /**
     * minute is the total duration in ms and second is the tick interval. mns only seeds the
     * stored field, which each onTick overwrites.
     */
    public CountDownTimerKit(TextView textView, long minute, long second,long mns) {
        super(minute, second);
        mTextView=textView;
        mTextView.setEnabled(false);
        millisUntilFinished=mns;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.millisUntilFinished=millisUntilFinished;
        mTextView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mTextView.setText("确认");
        mTextView.setEnabled(true);
    }

}
