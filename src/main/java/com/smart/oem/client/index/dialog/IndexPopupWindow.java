/*
 * Shows a small popup menu with five entries, each forwarding a tap to one callback on
 * OnOpClickListener; the mode entry's icon and label are picked from an integer mode. The
 * constructor inflates the layout, stores the mode and then runs initViews, which installs the
 * content view and calls updateModeView. setMode later repeats only that last step.
 */
package com.smart.oem.client.index.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.smart.oem.client.R;
import com.smart.oem.client.databinding.PopupWindowIndexBinding;

public class IndexPopupWindow extends PopupWindow {
    private PopupWindowIndexBinding binding;
    private final Context mContext;
    private OnOpClickListener onOpClickListener;
    private int mode;

    public IndexPopupWindow(Context context, int mode) {
        this.mContext = context;
        // Inflated with no parent and attachToParent false, because the root becomes the popup's
        // content view in initViews instead of being added to a layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_window_index, null, false);
        // The mode must be stored before initViews runs, since initViews calls updateModeView; in
        // the other order, a popup built with mode 2 would first show the mode-0 icon and label.
        this.mode = mode;
        initViews();
    }

    private void initViews() {
        setContentView(binding.getRoot());
        // Outside-touchable together with focusable lets a tap outside the popup, or the back key,
        // dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        updateModeView();
        binding.tvAddNewPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each entry checks the listener at tap time, so taps before setOnOpClickListener
                // are ignored and the listener may be set after construction.
                if (null != onOpClickListener) {
                    onOpClickListener.onAddPhone();
                }
            }
        });
        binding.tvRenewPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onOpClickListener) {
                    onOpClickListener.onAddTime();
                }
            }
        });
        binding.tvOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onOpClickListener) {
                    onOpClickListener.onOperation();
                }
            }
        });
        binding.tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onOpClickListener) {
                    onOpClickListener.onRefresh();
                }
            }
        });
        binding.tvMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onOpClickListener) {
                    onOpClickListener.onModeChange();
                }
            }
        });
    }

    public void setOnOpClickListener(OnOpClickListener onOpClickIListener) {
        this.onOpClickListener = onOpClickIListener;
    }

    /**模式更改
     * **/
    public void setMode(int mode) {
        this.mode = mode;
        updateModeView();
    }

    /**
     * 更新模式视图
     */
    private void updateModeView() {
        // Only 0, 1 and 2 are handled; any other value falls through and leaves the mode entry's
        // previous icon and text, or the layout's own values on the first call.
        switch (mode) {
            case 0:
                binding.tvMode.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.nav_menu_pl1, 0, 0, 0);
                binding.tvMode.setText("大图");
                break;
            case 1:
                binding.tvMode.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.nav_menu_pl2, 0, 0, 0);
                binding.tvMode.setText("中图");
                break;
            case 2:
                binding.tvMode.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.nav_menu_pl3, 0, 0, 0);
                binding.tvMode.setText("小图");
                break;
        }
    }


    /**
     * Callbacks in the same order as the entries wired in initViews: add phone, renew, operation,
     * refresh and mode change.
     */
    public interface OnOpClickListener {
        void onAddPhone();

        void onAddTime();

        void onOperation();

        void onRefresh();

        void onModeChange();
    }
}
