// Stand-in for the float-ball library's FloatBallManager (library not served).
package com.smart.floatball;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A small round view floating over the activity's window. It can be dragged, snaps back to the
 * nearer side edge when let go, and reports taps to the click listener. floatballX/floatballY
 * hold its last top-left position in pixels.
 */
public class FloatBallManager {

    /** Tap on the float ball. */
    public interface OnFloatBallClickListener {
        void onFloatBallClick();
    }

    private static final long HIDE_HALF_DELAY_MS = 3000;

    private final Activity activity;
    private final FloatBallCfg cfg;
    private final ImageView ball;
    private OnFloatBallClickListener listener;
    private boolean placed;

    public int floatballX;
    public int floatballY;

    private final Runnable hideHalf = new Runnable() {
        @Override
        public void run() {
            int half = cfg.mSize / 2;
            ball.setTranslationX(floatballX <= 0 ? -half : half);
        }
    };

    public FloatBallManager(Activity activity, FloatBallCfg cfg) {
        this.activity = activity;
        this.cfg = cfg;
        ball = new ImageView(activity);
        ball.setImageDrawable(cfg.mIcon);
        ball.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ball.setOnTouchListener(new DragTouch());
    }

    public void setOnFloatBallClickListener(OnFloatBallClickListener listener) {
        this.listener = listener;
    }

    /** Adds the ball to the activity window (first time at the configured place) or shows it again. */
    public void show() {
        ViewGroup container = container();
        if (container == null) {
            return;
        }
        if (ball.getParent() != container) {
            if (ball.getParent() instanceof ViewGroup) {
                ((ViewGroup) ball.getParent()).removeView(ball);
            }
            if (!placed) {
                placeAtGravity();
                placed = true;
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(cfg.mSize, cfg.mSize);
            lp.gravity = android.view.Gravity.TOP | android.view.Gravity.START;
            container.addView(ball, lp);
        }
        moveTo(floatballX, floatballY);
        ball.setVisibility(View.VISIBLE);
        ball.bringToFront();
        scheduleHideHalf();
    }

    /** Takes the ball off the window; show() brings it back where it was. */
    public void hide() {
        ball.removeCallbacks(hideHalf);
        if (ball.getParent() instanceof ViewGroup) {
            ((ViewGroup) ball.getParent()).removeView(ball);
        }
    }

    private ViewGroup container() {
        if (activity.getWindow() == null) {
            return null;
        }
        View decor = activity.getWindow().getDecorView();
        return decor instanceof ViewGroup ? (ViewGroup) decor : null;
    }

    private int containerWidth() {
        ViewGroup c = container();
        if (c != null && c.getWidth() > 0) {
            return c.getWidth();
        }
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    private int containerHeight() {
        ViewGroup c = container();
        if (c != null && c.getHeight() > 0) {
            return c.getHeight();
        }
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    private void placeAtGravity() {
        int width = containerWidth();
        int height = containerHeight();
        floatballX = cfg.mGravity.isLeft() ? 0 : width - cfg.mSize;
        switch (cfg.mGravity) {
            case LEFT_TOP:
            case RIGHT_TOP:
                floatballY = cfg.mOffsetY;
                break;
            case LEFT_BOTTOM:
            case RIGHT_BOTTOM:
                floatballY = height - cfg.mSize - cfg.mOffsetY;
                break;
            default:
                floatballY = (height - cfg.mSize) / 2 + cfg.mOffsetY;
                break;
        }
        floatballY = clamp(floatballY, 0, Math.max(0, height - cfg.mSize));
    }

    private void moveTo(int x, int y) {
        floatballX = x;
        floatballY = y;
        ball.setX(x);
        ball.setY(y);
    }

    private void scheduleHideHalf() {
        ball.removeCallbacks(hideHalf);
        ball.setTranslationX(0);
        if (cfg.mHideHalfLater) {
            ball.postDelayed(hideHalf, HIDE_HALF_DELAY_MS);
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Drags the ball; a touch that barely moves is a tap. */
    private class DragTouch implements View.OnTouchListener {
        private float downRawX;
        private float downRawY;
        private int startX;
        private int startY;
        private boolean dragging;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int slop = ViewConfiguration.get(activity).getScaledTouchSlop();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    ball.removeCallbacks(hideHalf);
                    ball.setTranslationX(0);
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    startX = floatballX;
                    startY = floatballY;
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE: {
                    float dx = event.getRawX() - downRawX;
                    float dy = event.getRawY() - downRawY;
                    if (!dragging && Math.hypot(dx, dy) > slop) {
                        dragging = true;
                    }
                    if (dragging) {
                        moveTo(clamp((int) (startX + dx), 0, containerWidth() - cfg.mSize),
                                clamp((int) (startY + dy), 0, containerHeight() - cfg.mSize));
                    }
                    return true;
                }
                case MotionEvent.ACTION_UP:
                    if (dragging) {
                        // Snap to the nearer side edge.
                        int width = containerWidth();
                        int x = floatballX + cfg.mSize / 2 < width / 2 ? 0 : width - cfg.mSize;
                        moveTo(x, floatballY);
                    } else if (listener != null) {
                        listener.onFloatBallClick();
                    }
                    scheduleHideHalf();
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    scheduleHideHalf();
                    return true;
                default:
                    return false;
            }
        }
    }
}
