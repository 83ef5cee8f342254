/*
 * Abstract PopupWindow base that builds its content from the layout id a subclass returns from
 * popLayout(). It then sets focus, outside touch and a transparent background, chooses the
 * animation style and size from the dir code given at construction, and passes the view holder to
 * initView(). The show methods act as toggles: if the popup is hidden they show it, anchored or at
 * a location, and make the optional background view visible on a later message; if it is already
 * showing they close it. Closing through dismiss() calls the OnDisMiss listener, resets the host
 * window's alpha and hides the background view. An Activity context is needed, because the dim and
 * restore steps cast mContext to Activity.
 */
package com.smart.oem.client.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.smart.oem.basemodule.util.ScreenUtil;
import com.smart.oem.client.R;

public abstract class BasePopWindow<D> extends PopupWindow {
    /**
     * Layout codes passed as dir; init() matches each value 0 to 10 to an animation style and a
     * width and height.
     */
    protected static final int DIR_DEFUALT = 0;//宽度铺满 高度自适应
    protected static final int DIR_DEFULAT_WRAP = 2;//自适应宽度
    protected static final int DIR_CENTER = 8;//宽度为屏幕的5/6 高度自适应
    protected static final int DIR_RIGHT = 1;//右侧  宽度为屏幕的5/6  高度自适应
    protected static final int DIR_RIGHT_MATCH = 4;//右侧  宽为屏幕宽  高度自适应
    protected static final int DIR_RIGHT_MATCH_HEIGHT = 6;//右侧  宽固定 高自适应
    protected static final int DIR_RIGHT_MATCH_PARENT = 7;//右侧  宽固定 高铺满
    protected static final int DIR_LEFT = 9;//左侧  宽固定 高铺满
    protected static final int DIR_DOWN_UP = 3;//底部  宽度铺满  高度自适应
    protected static final int DIR_DOWN_UP_MATCH = 5;//底部  宽高铺满
    protected static final int DIR_NO_ANIMATION = 10;//没有动画
    protected Context mContext;//上下文
    /**
     * Optional overlay view shown with the popup and hidden again whenever it closes.
     */
    protected View bgView;//背景
    protected OnResultClick onResultClick;
    protected OnDisMiss onDisMiss;
    /**
     * Result listeners stored for subclasses to call; this class only stores and returns them.
     */
    protected OnResultCallBack<D> onResultCallBack;
    private float DownX, DownY = 0, moveX, moveY = 0;
    private long currentMS, moveTime = 0;
    /**
     * Set once in the constructor and read only by init().
     */
    private int dir;

    public BasePopWindow(Context context) {
        this(context, null, DIR_DEFUALT);
    }

    public BasePopWindow(Context context, int dir) {
        this(context, null, dir);
    }

    public BasePopWindow(Context context, AttributeSet attrs, int dir) {
        this(context, attrs, 0, dir);
    }


    public BasePopWindow(Context context, AttributeSet attrs, int defStyleAttr, int dir) {
        this(context, attrs, defStyleAttr, 0, dir);

    }

    /**
     * Every shorter constructor ends here. init() runs inside this constructor, so a subclass's
     * popLayout() and initView() are called before that subclass's own field initializers have
     * run.
     */
    public BasePopWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int dir) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        this.dir = dir;
        init();
    }

    /**
     * Tapping the overlay closes the popup through dissMiss().
     */
    public void setBgView(View bgView) {//设置背景
        this.bgView = bgView;
        bgView.setOnClickListener(v -> {
                dissMiss();
        });
    }

    /**
     * The empty listener makes the overlay clickable, so taps on it are taken up there and the
     * popup stays open.
     */
    public void setBgNoClickView(View bgView) {//设置背景
        this.bgView = bgView;
        bgView.setOnClickListener(v -> {

        });
    }

    private void init() {
        // Builds the view holder for the subclass layout; the same holder is passed to initView()
        // once the window has been sized.
        PopViewHolder holder = PopViewHolder.get(mContext, null, popLayout());
        View view = holder.getPop();
        setContentView(view);//设置要显示视图文件
        setFocusable(true);
        setOutsideTouchable(true);//外部可点击
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The chain mixes literal codes and constants; a dir value outside 0 to 10 matches no
        // branch and keeps PopupWindow's default size and animation.
        if (dir == 0) {
            setAnimationStyle(R.style.popwindow_dropdown);//设置动画
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (dir == 1) {
            setAnimationStyle(R.style.popwindow_right);//设置动画划入平出
            // The screen width is divided by 6 before multiplying by 5, so the remainder is
            // dropped first. Example: 1080 gives 180 * 5 = 900; 1085 also gives 900.
            setWidth(ScreenUtil.getScreenWidth(mContext) / 6 * 5);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (dir == 2) {
            setAnimationStyle(R.style.popwindow_dropdown);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (dir == 3) {
            setAnimationStyle(R.style.popwindow_down_up);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (dir == 4) {
            setAnimationStyle(R.style.popwindow_right);
            setWidth(ScreenUtil.getScreenWidth(mContext));
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (DIR_DOWN_UP_MATCH == dir) {
            setAnimationStyle(R.style.popwindow_down_up);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // With clipping off, the full-screen window may extend past the screen edges rather
            // than being held inside them.
            setClippingEnabled(false);
        } else if (DIR_RIGHT_MATCH_HEIGHT == dir) {
            setAnimationStyle(R.style.popwindow_right);//设置动画划入平出
            setWidth(ScreenUtil.getScreenWidth(mContext) / 6 * 5);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (DIR_RIGHT_MATCH_PARENT == dir) {
            setAnimationStyle(R.style.popwindow_right);//设置动画划入平出
            setWidth(ScreenUtil.getScreenWidth(mContext) / 6 * 5);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (DIR_CENTER == dir) {
            setAnimationStyle(R.style.popwindow_dropdown);//设置动画
            setWidth(ScreenUtil.getScreenWidth(mContext) / 6 * 5);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (DIR_LEFT == dir) {
            setAnimationStyle(R.style.popwindow_left);//设置动画
            setWidth(ScreenUtil.getScreenWidth(mContext) / 6 * 5);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (dir == 10)
        {
            // Style 0 turns off the enter and exit animations.
            setAnimationStyle(0);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Runs after the content and size are set, so subclasses can bind views against the final
        // window setup.
        initView(holder);
    }

    /**
     * Layout resource id for the popup content; it is called during construction.
     */
    protected abstract int popLayout();

    protected abstract void initView(PopViewHolder holder);

    /**
     * The dim is applied before the showing check, so calling this on an open popup with isAlpha
     * true dims the window and then closes it; dismiss() then resets the alpha.
     */
    public void showPopwindow(View view, boolean isAlpha) {
        if (isAlpha) {
            setAlpha();
        }
        if (!this.isShowing()) {
            // Shows the popup 20 px below the anchor's bottom edge with no horizontal shift.
            this.showAsDropDown(view, 0, 20);
            if (bgView != null)
                bgView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgView.setVisibility(View.VISIBLE);
                        bgView.removeCallbacks(this);
                    }
                }, 0);
        } else {
            // A second call while the popup is showing closes it, so the same trigger opens and
            // closes it.
            dissMiss();
        }
    }

    public void showPopwindow(View view, boolean isAlpha, int yoff) {
        if (isAlpha) {
            setAlpha();
        }
        if (!this.isShowing()) {
            this.showAsDropDown(view, 0, yoff);
            if (bgView != null)
                bgView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgView.setVisibility(View.VISIBLE);
                        bgView.removeCallbacks(this);
                    }
                }, 0);
        } else {
            dissMiss();
        }
    }

    public void showPopwindow(View view) {
        if (!this.isShowing()) {
            this.showAsDropDown(view, 0, 20);
            if (bgView != null)
                bgView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgView.setVisibility(View.VISIBLE);
                        bgView.removeCallbacks(this);
                    }
                }, 0);
        } else {
            dissMiss();
        }
    }

    /**
     * The int argument is passed as the vertical offset; the horizontal offset is always 0.
     */
    public void showPopWindowDropDown(View view, int xOff) {
        if (!this.isShowing()) {
            this.showAsDropDown(view, 0, xOff);
            if (bgView != null)
                bgView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgView.setVisibility(View.VISIBLE);
                        bgView.removeCallbacks(this);
                    }
                }, 0);
        } else {
            dissMiss();
        }
    }

    public void showPopwindow0(View view) {
        if (!this.isShowing()) {
            this.showAsDropDown(view, 0, 0);
            if (bgView != null)
                bgView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgView.setVisibility(View.VISIBLE);
                        bgView.removeCallbacks(this);
                    }
                }, 0);
        } else {
            dissMiss();
        }
    }


    /**
     * Replaces the overlay's click listener with a plain dismiss(), which still hides the overlay
     * through the dismiss() override.
     */
    public void showPopwindowPick(View view) {
        if (!this.isShowing()) {
            this.showAsDropDown(view, 0, 0);
            if (bgView != null) {
                bgView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgView.setVisibility(View.VISIBLE);
                        bgView.removeCallbacks(this);
                    }
                }, 0);
                bgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        } else {
            dissMiss();
        }
    }

    public void showPopWindow1(View view) {
        if (!this.isShowing()) {
            // A negative vertical offset makes the popup overlap the anchor's bottom edge by 2 px.
            this.showAsDropDown(view, 0, -2);
            if (bgView != null)
                bgView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgView.setVisibility(View.VISIBLE);
                        bgView.removeCallbacks(this);
                    }
                }, 0);
        } else {
            dissMiss();
        }
    }

    public void showPopwindow(View view, boolean isAlpha, int x, int y) {
        if (isAlpha) {
            setAlpha();
        }
        if (!this.isShowing()) {
            this.showAsDropDown(view, x, y);
            if (bgView != null)
                bgView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgView.setVisibility(View.VISIBLE);
                        bgView.removeCallbacks(this);
                    }
                }, 0);
        } else {
            dissMiss();
        }
    }

    public void showPopwindowshare(View view) {
        if (!this.isShowing()) {
            this.showAsDropDown(view, 0, 0);
            if (bgView != null)
                bgView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgView.setVisibility(View.VISIBLE);
                        bgView.removeCallbacks(this);
                    }
                }, 0);
        } else {
            dissMiss();
        }
    }

    public void showPopwindow2(View view) {
        // Sets the popup width to the anchor's current width before showing; an anchor that has
        // not been laid out yet gives 0.
        this.setWidth(view.getWidth());
        if (!this.isShowing()) {
            this.showAsDropDown(view, 0, 0);
            if (bgView != null)
                bgView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgView.setVisibility(View.VISIBLE);
                        bgView.removeCallbacks(this);
                    }
                }, 0);
        } else {
            dissMiss();
        }
    }

    /**
     * 从底部弹出
     */
    public void showDownPopwindow(View view, boolean isAlpha) {
        if (!this.isShowing()) {
            // Placed at the bottom of the window that holds the view; unlike the other show
            // methods, the dim is applied only when an overlay view is set.
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
            if (bgView != null) {
                if (isAlpha) {
                    setAlpha();
                }
                bgView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgView.setVisibility(View.VISIBLE);
                        bgView.removeCallbacks(this);
                    }
                }, 0);
            }
        } else {
            dissMiss();
        }
    }

    /**
     * Dims the host Activity window to 40% alpha and replaces the popup background with an empty
     * BitmapDrawable; clearAlpha() undoes the window changes.
     */
    private void setAlpha() {
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.4f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        this.setTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        // 外部可点击
        this.setOutsideTouchable(true);
    }

    /**
     * Called by every dismiss(), so the Activity cast applies even to popups that never dimmed the
     * window.
     */
    protected void clearAlpha() {
        Window window = ((Activity) mContext).getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1f;         //0.0-1.0
        window.setAttributes(lp);
    }

    /**
     * 使背景成透明
     * Alpha:0-1
     */
    public void backgroundAlpha(float Alpha) {
        // Same steps as setAlpha() but with an alpha chosen by the caller; it is not checked
        // against the 0 to 1 range.
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = Alpha;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        this.setTouchable(true);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        // 外部可点击
        this.setOutsideTouchable(true);
    }

    public void showPopwindowRight(View view) {
        if (!this.isShowing()) {
            this.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 0, 0);
            if (bgView != null)
                bgView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgView.setVisibility(View.VISIBLE);
                        bgView.removeCallbacks(this);
                    }
                }, 400);
        } else {
            dissMiss();
        }
    }

    public void showPopwindowLeft(View view) {
        if (!this.isShowing()) {
            this.showAtLocation(view, Gravity.TOP | Gravity.LEFT, 0, 0);
            if (bgView != null)
                bgView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgView.setVisibility(View.VISIBLE);
                        bgView.removeCallbacks(this);
                    }
                }, 400);
        } else {
            dissMiss();
        }
    }

    public void showPopwindowRight(View view, int x, int y) {
        if (!this.isShowing()) {
            this.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, x, y);
            if (bgView != null)
                bgView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgView.setVisibility(View.VISIBLE);
                        bgView.removeCallbacks(this);
                    }
                }, 400);
        } else {
            dissMiss();
        }
    }

    public void showPopwindowBottom(View view) {
        if (!this.isShowing()) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int y = location[1];
            // The vertical offset is the negative of the anchor's top on screen. Example: an
            // anchor at y = 500 gives an offset of -500 from the bottom edge.
            this.showAtLocation(view, Gravity.BOTTOM | Gravity.LEFT, 0, -y);
            if (bgView != null)
                bgView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgView.setVisibility(View.VISIBLE);
                        bgView.removeCallbacks(this);
                    }
                }, 400);
        } else {
            dissMiss();
        }
    }

    public void showPopwindow(View view, int xOff, int yOff) {
        if (!this.isShowing()) {
            this.showAsDropDown(view, xOff, yOff);
            if (bgView != null)
                bgView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgView.setVisibility(View.VISIBLE);
                        bgView.removeCallbacks(this);
                    }
                }, 0);
        } else {
            dissMiss();
        }
    }


    /**
     * General form: gravity and offsets are passed straight to showAtLocation.
     */
    public void showPopwindow(View parent, int gravity, int x, int y) {
        if (!this.isShowing()) {
            this.showAtLocation(parent, gravity, x, y);
            if (bgView != null)
                bgView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bgView.setVisibility(View.VISIBLE);
                        bgView.removeCallbacks(this);
                    }
                }, 0);
        } else {
            dissMiss();
        }
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect r = new Rect();
            parent.getGlobalVisibleRect(r);
            int h = parent.getResources().getDisplayMetrics().heightPixels;
            int bottom = r.bottom;
        }
        // Every show method that places the popup at a location passes through this override to
        // PopupWindow.
        super.showAtLocation(parent, gravity, x, y);
    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }


    /**
     * 隐藏背景并关闭弹窗
     */
    protected void dissMiss() {
        if (null != bgView)
            bgView.setVisibility(View.GONE);
        if (this.isShowing()) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // The window is closed first, then the listener is told, then the host alpha is reset and
        // the overlay hidden.
        super.dismiss();
        if (null != onDisMiss)
            onDisMiss.disMiss();
        clearAlpha();
        if (bgView != null)
            bgView.setVisibility(View.GONE);
    }

    public void setOnResultCallBack(OnResultCallBack<D> resultCallBack) {
        onResultCallBack = resultCallBack;
    }

    public void setOnResultClick(OnResultClick resultClick) {
        onResultClick = resultClick;
    }

    public void setOnDisMissClick(OnDisMiss onDisMiss) {
        this.onDisMiss = onDisMiss;
    }

    public OnDisMiss getOnDisMiss() {
        return onDisMiss;
    }

    public interface OnResultClick {//回调接口
        /**
         * Untyped three-argument callback; each subclass decides what the arguments carry.
         */
        void result(Object position, Object data, Object d1);
    }

    public interface OnResultCallBack<D> {
        /**
         * Typed result callback, with D set by the subclass's generic argument.
         */
        void result(D data);
    }

    public interface OnDisMiss {
        /**
         * Called from dismiss() after the window has closed.
         */
        void disMiss();
    }

}
