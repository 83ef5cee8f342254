package com.smart.oem.basemodule.views;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with a weight switch: setBold(0) normal, 1 medium (thin stroke), 2 bold.
 */
public class WSTextView extends AppCompatTextView {

    public WSTextView(Context context) {
        super(context);
    }

    public WSTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WSTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBold(int level) {
        Paint paint = getPaint();
        if (level >= 2) {
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0f);
            setTypeface(Typeface.create(getTypeface(), Typeface.BOLD));
        } else {
            setTypeface(Typeface.create(getTypeface(), Typeface.NORMAL));
            if (level == 1) {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(0.8f);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setStrokeWidth(0f);
            }
        }
        invalidate();
    }
}
