/*
 * Builds, in code, a vertical bar whose transparent top area fills the spare height and whose
 * bottom is a 50dp black strip. The strip holds back, home and menu image buttons separated by
 * equal-weight spacers. Callers pick a button by type code to set its icon, visibility or click
 * handler, and unknown codes are ignored. Every click plays a short shrink-and-return animation
 * before its handler runs, and setScreenOrientation rotates the three icons to follow a Surface
 * rotation.
 */
package com.smart.oem.sdk.plus.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

public class CustomizedBottomBar extends LinearLayout {


    /**
     * Holds a Surface.ROTATION_* value from 0 to 3; onConfigurationChanged multiplies it by 90 to
     * get the icon rotation in degrees.
     */
    private int screenOrientation = Surface.ROTATION_0;
    private ImageView home, back, menu;
    private LinearLayout bottomLayout, topLayout;

    public CustomizedBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CustomizedBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomizedBottomBar(Context context) {
        super(context);
        initView(context);
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        onConfigurationChanged();
    }

    /**
     * Rotates only the icons, not the bar: ROTATION_90 (value 1) gives 90 degrees and ROTATION_270
     * (value 3) gives 270. It relies on initView having created the buttons, which every
     * constructor does.
     */
    private void onConfigurationChanged() {
        back.setRotation(screenOrientation * 90);
        home.setRotation(screenOrientation * 90);
        menu.setRotation(screenOrientation * 90);
    }
    private void initView(final Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.TRANSPARENT);

        // Zero height with weight 1 lets the top area take all the height left after the fixed
        // 50dp bottom strip.
        LayoutParams bParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
        LayoutParams lParams = new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(50));


        topLayout = new LinearLayout(context);
        topLayout.setLayoutParams(bParams);
        topLayout.setBackgroundColor(Color.TRANSPARENT);
        addView(topLayout);

        bottomLayout = new LinearLayout(context);
        bottomLayout.setLayoutParams(lParams);
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        bottomLayout.setBackgroundColor(Color.BLACK);
        bottomLayout.setGravity(Gravity.CENTER);

        // Four spacers surround the three buttons and share the leftover width equally, which
        // spreads the buttons evenly across the strip.
        bottomLayout.addView(getView(context));
        back = createBtn(context, new OnClickListener() {
            @Override
            public void onClick(View v) {
                animateButton(v);
                // Default handler until setBtnOnClickListener replaces it for this button.
                Toast.makeText(getContext(), "please set click event on back key", Toast.LENGTH_SHORT).show();
            }
        });
        bottomLayout.addView(back);
        bottomLayout.addView(getView(context));
        home = createBtn(context, new OnClickListener() {
            @Override
            public void onClick(View v) {
                animateButton(v);
                Toast.makeText(getContext(), "please set click event on home key", Toast.LENGTH_SHORT).show();
            }
        });
        bottomLayout.addView(home);
        bottomLayout.addView(getView(context));
        menu = createBtn(context, new OnClickListener() {
            @Override
            public void onClick(View v) {
                animateButton(v);
                Toast.makeText(getContext(), "please set click event on menu key", Toast.LENGTH_SHORT).show();
            }
        });
        bottomLayout.addView(menu);
        bottomLayout.addView(getView(context));
        addView(bottomLayout);
    }

    private void animateButton(View view) {
        // Scales to 80% around the view's centre. A repeat count of 1 with REVERSE plays it back
        // out, so each press lasts 400 ms and ends at full size.
        ScaleAnimation animation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }

    private int dpToPx(int dp) {
        // Adding 0.5 rounds to the nearest pixel: 50dp at density 2.75 is 137.5, plus 0.5 gives
        // 138 px.
        return (int)(dp * getResources().getDisplayMetrics().density + 0.5f);
    }


    private ImageView  createBtn(final Context context, OnClickListener onClickListener) {
        ImageView view = new ImageView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setOnClickListener(onClickListener);
        view.setPadding(dpToPx(10), 0, dpToPx(10), 0);
        return view;
    }

    private View getView(final Context context) {
        View view = new View(context);
        // Zero width with weight 1 makes each spacer an equal share of the spare width; the 1dp
        // height keeps it nearly invisible.
        LayoutParams params = new LayoutParams(0, dpToPx(1), 1);
        view.setLayoutParams(params);
        return view;
    }


    public void setBtnIcon(int type, int resId) {
        ImageView view = getBtn(type);
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    public void setBtnVisibility(int type, int visibility) {
        ImageView view = getBtn(type);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setBtnOnClickListener(int type, BtnOnClickListener onClickListener) {
        ImageView view = getBtn(type);
        if (view != null) {
            // Replaces the default toast handler and wraps the caller's listener so the press
            // animation still plays first.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateButton(v);
                    onClickListener.onClick(v);
                }
            });
        }
    }

    public void setBarVisibility(int visibility) {
        setVisibility(visibility);
    }

    /**
     * Colours the whole bar behind both areas, while the bottom strip keeps its own black
     * background.
     */
    public void setBarBackgroud(int backgroud) {
        setBackgroundColor(backgroud);
    }


    // 1: back, 2: home, 3: menu
    private ImageView getBtn(int type) {
        // Any code other than 1, 2 or 3 returns null, which each public setter treats as a no-op.
        switch (type) {
            case 1:
                return back;
            case 2:
                return home;
            case 3:
                return menu;
        }
        return null;
    }

    /**
     * Callback for setBtnOnClickListener; it receives the clicked ImageView after its animation
     * has started.
     */
    public interface BtnOnClickListener {
        void onClick(View view);
    }
}
