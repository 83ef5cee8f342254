/*
 * Animates a text view's width between zero and a configured full width by changing its layout
 * width in steps. setExpend and setClose set a target width and a direction flag, then post one
 * step Runnable on the main-thread Handler; each run moves curWidth one step toward the target and
 * posts itself again until it arrives. While a run is in progress, onMeasure leaves the measured
 * size that the layout params give. At rest it reports either the full width or zero, depending on
 * isExpend. setReverse picks the opposite of the current state.
 */
package com.smart.oem.client.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.oem.client.R;

public class AnimationTextView extends TextView {
    private final String TAG = AnimationTextView.class.getSimpleName();
    private Paint paint;

    private float size;
    /**
     * Expanded or collapsed state; it flips as soon as an animation starts, not when it ends.
     */
    private boolean isExpend = true;//默认展开
    /**
     * Delay in milliseconds between two width steps.
     */
    private int interval = 30;//默认间隔
    /**
     * Total animation time in milliseconds; only used to work out the step size.
     */
    private int during =100;//总时长

    /**
     * Full expanded width in pixels, read from the styled attributes; it stays 0 when no
     * attributes are given.
     */
    private int totalWidth = 0;//总的宽度
    /**
     * Height in pixels, worked out on the first measure that is not during an animation and then
     * kept.
     */
    private int totalHeight = 0;//总的高度

    private int curWidth = 0;//当前宽度
    /**
     * Width the current animation moves toward: totalWidth when expanding, 0 when collapsing.
     */
    private int targetWidth = 0;//要展开或收缩的宽度
    /**
     * Non-zero while a step Runnable is scheduled; onMeasure checks it, and setExpend and setClose
     * use its sign to ignore a second call in the same direction.
     */
    private int isRunning = 0;//动画是否在运行中,展开：+1，收缩：-1
    private boolean init = false;

    private Handler handler;

    private Runnable runnable;

    public AnimationTextView(Context context) {
        this(context, null);
    }

    public AnimationTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Attributes are read by index into the AnimationTextView styleable; any that are
            // missing keep the field defaults above.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnimationTextView);
            isExpend = typedArray.getBoolean(1, isExpend);
            interval = typedArray.getInt(3, interval);
            during = typedArray.getInt(0, during);
            totalWidth = (int) typedArray.getDimension(2, totalWidth);
            typedArray.recycle();
        }
        // Values that are zero or negative are replaced so the step delay is positive and the
        // step-size division below has a non-zero base.
        if (interval <= 0) interval = 100;
        if (during <= 0) during = 1000;
        initView();

        handler = new Handler(Looper.getMainLooper());
        // Runs on the main looper, so each step changes layout params on the UI thread.
        runnable = () -> {
            Log.e(TAG, "AnimationTextView: ");
            // Step size is totalWidth divided by the number of steps, during / interval. Example:
            // 300 px, 100 ms and 30 ms give 100 / 30 = 3 steps of 100 px. If interval exceeds
            // during, the step count clamps to 1 and the whole width is covered in one step. The
            // step is never below 1 px.
            int interval1 = Math.max(1, totalWidth / Math.max(1, during / interval));//每一步的宽度变化
            // A target of zero means collapse; each step is clamped so the width cannot pass 0 or
            // the target.
            if (targetWidth == 0) {//代表要收缩
                curWidth -= interval1;
                if (curWidth <= 0) curWidth = 0;
            } else if (targetWidth > 0) {
                curWidth += interval1;
                if (curWidth >= targetWidth) curWidth = targetWidth;
            }
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.width = curWidth;
            setLayoutParams(layoutParams);
            // The Runnable posts itself again until it reaches the target, then clears isRunning
            // so onMeasure goes back to forcing the full or zero width.
            if (curWidth != targetWidth) {
                handler.postDelayed(runnable, interval);
            } else {
                isRunning = 0;
            }
        };
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // During an animation this returns right after the standard measure, so the stepped layout
        // width is what gets measured.
        if (isRunning != 0) return;
        // Height is computed only once. An EXACTLY spec uses the given size; otherwise it is one
        // text line (ascent to descent) plus vertical padding, capped by an AT_MOST size.
        if (totalHeight == 0) {
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            if (heightSpecMode == MeasureSpec.EXACTLY) {
                totalHeight = heightSize;
            } else {
                int height = (int) (-(int) getPaint().ascent() + getPaint().descent()) + getPaddingTop() + getPaddingBottom();
                totalHeight = height;
                if (heightSpecMode == MeasureSpec.AT_MOST) {
                    totalHeight = Math.min(height, heightSize);
                }
            }
            Log.e(TAG, "onMeasure: height" + totalHeight);
        }
        // At rest the width ignores the spec and is either the full width or zero.
        setMeasuredDimension(isExpend ? totalWidth : 0, totalHeight);//设置总宽度和总高度。
    }

    /**
     * 展开
     */
    public void setExpend() {
        // Only a running expand is ignored; a running collapse is taken over, because the pending
        // step is removed below and curWidth restarts at 0.
        if (isRunning > 0) return;//动画正在运行直接 return
        curWidth = 0;//当前宽为0
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) return;
        // Already expanded: the width is set to full at once, without animating.
        if (isExpend) {//是否展开，不需要动画
            layoutParams.width = totalWidth;
            setLayoutParams(layoutParams);
        } else {//开始动画,展开
            isExpend = true;
            targetWidth = totalWidth;
            // With a full width of zero, isExpend is set but no step is scheduled, so isRunning
            // stays 0.
            if (totalWidth > 0) {
                isRunning = 1;
                // Removes any pending step before posting, so only one animation chain runs at a
                // time.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, interval);//启动动画
            }
        }
    }

    /**
     * 收缩
     */
    public void setClose() {
        if (isRunning < 0) return;//动画正在运行直接 return
        // A collapse always starts from full width, even if it interrupts an expand in progress.
        curWidth = totalWidth;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) return;
        // Already collapsed, or nothing to collapse: the width is set to 0 at once and isExpend is
        // left as it is.
        if (!isExpend || totalWidth <= 0) {//是否展开，不需要动画
            layoutParams.width = 0;
            setLayoutParams(layoutParams);
        } else {//开始动画
            isExpend = false;
            targetWidth = 0;
            isRunning = -1;
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, interval);//启动动画
        }
    }

    /**
     * Because isExpend flips when an animation starts, a second call during an animation turns it
     * around in the other direction.
     */
    public void setReverse() {
        if (isExpend) {
            setClose();
        } else {
            setExpend();
        }
    }

    private void initView() {

    }

}
