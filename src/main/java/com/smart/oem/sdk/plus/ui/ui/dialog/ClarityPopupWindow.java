/*
 * Shows a popup of five clarity options. Each option passes a fixed level from 0 to 4 to the
 * listener and then dismisses the popup. The constructor inflates the content view and wires the
 * options, and the width is set at 83 dp converted to pixels while the height wraps its content.
 */
package com.smart.oem.sdk.plus.ui.ui.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.smart.oem.sdk.plus.ui.R;

public class ClarityPopupWindow extends PopupWindow {

    private final Context mContext;
    private View planeView;
    private OnClickListener onClickListener;

    public ClarityPopupWindow(Context mContext, ViewGroup viewGroup, OnClickListener onClickListener) {
        // Converts 83 dp with the current display density; at density 2.0 this gives 166 px.
        super((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 83, mContext.getResources().
                        getDisplayMetrics()),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mContext = mContext;
        this.onClickListener = onClickListener;
        planeView = LayoutInflater.from(mContext).inflate(R.layout.popup_window_clarity, null);
        setContentView(planeView);
        initViews();
    }

    private void initViews() {
        // Making the popup outside-touchable and focusable lets a tap outside it close it, and
        // keeps touches from reaching the views behind it.
        setOutsideTouchable(true);
        setFocusable(true);
        //初始化
        //自动
        planeView.findViewById(R.id.clarity_auto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, and the popup still dismisses after a tap.
                if (onClickListener != null) {
                    onClickListener.onLevel(0);
                }
                dismiss();
            }
        });
        //流畅
        planeView.findViewById(R.id.clarity_fluid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onLevel(1);
                }
                dismiss();
            }
        });
        //普通
        planeView.findViewById(R.id.clarity_general).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onLevel(2);
                }
                dismiss();
            }
        });
        //高清
        planeView.findViewById(R.id.clarity_high).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onLevel(3);
                }
                dismiss();
            }
        });
        //超清
        planeView.findViewById(R.id.clarity_super).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onLevel(4);
                }
                dismiss();
            }
        });
    }


    /**
     * Replaces the listener given to the constructor; the option handlers read this field at click
     * time, so a change takes effect on the next tap.
     */
    public void setOnClickListener(OnClickListener onOpClickIListener) {
        this.onClickListener = onOpClickIListener;
    }

    /**
     * Receives the level of the tapped option: 0 for the first option wired in initViews, up to 4
     * for the last.
     */
    public interface OnClickListener {
        public void onLevel(int level);
    }


}
