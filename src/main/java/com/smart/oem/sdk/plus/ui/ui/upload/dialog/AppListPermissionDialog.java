/*
 * A bottom sheet that asks the user whether to open the app-list permission setting. It shows the
 * host app's icon and has cancel and confirm buttons. onCreate applies the SDK sheet style,
 * onCreateView inflates the layout and wires the buttons, and onStart opens the sheet fully
 * expanded at 468dp. Each tap dismisses the sheet and reports the choice to an optional
 * OnSettingListener.
 */
package com.smart.oem.sdk.plus.ui.ui.upload.dialog;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.smart.oem.sdk.plus.ui.R;
import com.smart.oem.sdk.plus.ui.databinding.DialogAppListPermissionBinding;

/**
 * 显示是否设置应用列表权限对话框
 *
 */
public class AppListPermissionDialog extends BottomSheetDialogFragment {
    private DialogAppListPermissionBinding binding;

    /**
     * Stays null until setOnSettingListener is called; every use is null-checked, so the buttons
     * still dismiss the sheet without a listener.
     */
    private OnSettingListener onSettingListener;

    public AppListPermissionDialog() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built, or the sheet would not use the
        // SDK theme.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.SdkBottomSheetDialog);
    }

    @Override
    public void onStart() {
        // The dialog only exists after super.onStart, so the sheet lookups must come after this
        // call.
        super.onStart();
        //先把状态设置为 STATE_EXPANDED。你可以直接通过位置 3 直观找到，或者借助 BottomSheetBehavior.STATE_EXPANDED
        //这样做的作用是让 BottomSheet 直接以 STATE_EXPANDED 状态显示，直接完全铺开
        ((BottomSheetDialog) getDialog()).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        try {
            // A failed lookup, cast or context access is caught and printed, and the sheet then
            // keeps its default height.
            FrameLayout bottomSheet = ((BottomSheetDialog) getDialog()).getDelegate().findViewById(R.id.design_bottom_sheet);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            CoordinatorLayout.LayoutParams layoutParams1 = (CoordinatorLayout.LayoutParams) layoutParams;
            // Converts 468dp to pixels for this screen, for example 1404 px at density 3.0; the
            // cast drops any fraction.
            layoutParams1.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 468, getContext().getResources().getDisplayMetrics());
            bottomSheet.setLayoutParams(layoutParams1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.dialog_app_list_permission, null,
                false);
        View view = binding.getRoot();

        initViews();
        return view;
    }

    private void initViews() {
        //获取当前包的icon
        int icon = getResources().getIdentifier("app_icon", "mipmap", getContext().getPackageName());
        binding.imgIcon.setImageResource(icon);
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel dismisses first and then notifies; dismissAllowingStateLoss still works
                // after the fragment's state has been saved.
                dismissAllowingStateLoss();
                if (onSettingListener != null) {
                    onSettingListener.onCancel();
                }
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm notifies before asking to dismiss, which is the reverse of the cancel
                // order.
                if (onSettingListener != null) {
                    onSettingListener.onSetting();
                }
                dismissAllowingStateLoss();
            }
        });
    }

    public interface OnSettingListener {
        void onCancel();

        void onSetting();
    }

    /**
     * 实施设置监听接口
     * @param onSettingListener  接口对象
     */
    public void setOnSettingListener(OnSettingListener onSettingListener) {
        this.onSettingListener = onSettingListener;
    }
}
