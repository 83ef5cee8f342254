// Stand-in for the float-ball library's FloatBallCfg (library not served).
package com.smart.floatball;

import android.graphics.drawable.Drawable;

/** Look and start place of the float ball: size in px, icon, screen edge and vertical offset. */
public class FloatBallCfg {

    /** Screen edge (left or right) and vertical place the ball starts at. */
    public enum Gravity {
        LEFT_TOP, LEFT_CENTER, LEFT_BOTTOM, RIGHT_TOP, RIGHT_CENTER, RIGHT_BOTTOM;

        boolean isLeft() {
            return this == LEFT_TOP || this == LEFT_CENTER || this == LEFT_BOTTOM;
        }
    }

    public final int mSize;
    public final Drawable mIcon;
    public final Gravity mGravity;
    /** For *_TOP the distance from the top, for *_CENTER a shift from the middle, for *_BOTTOM from the bottom. */
    public final int mOffsetY;
    public boolean mHideHalfLater;

    public FloatBallCfg(int size, Drawable icon, Gravity gravity) {
        this(size, icon, gravity, 0, true);
    }

    public FloatBallCfg(int size, Drawable icon, Gravity gravity, boolean hideHalfLater) {
        this(size, icon, gravity, 0, hideHalfLater);
    }

    public FloatBallCfg(int size, Drawable icon, Gravity gravity, int offsetY, boolean hideHalfLater) {
        mSize = size;
        mIcon = icon;
        mGravity = gravity == null ? Gravity.LEFT_CENTER : gravity;
        mOffsetY = offsetY;
        mHideHalfLater = hideHalfLater;
    }

    /** When true, the ball slides half off its edge a while after it was last touched. */
    public void setHideHalfLater(boolean hideHalfLater) {
        mHideHalfLater = hideHalfLater;
    }
}
