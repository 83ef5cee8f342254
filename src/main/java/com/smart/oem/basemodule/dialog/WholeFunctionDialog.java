/*
 * Builds a configurable modal dialog from settings collected by the nested Builder. The dialog can
 * have an optional icon, title, message, notice line, check box row, and zero, one or two buttons.
 * The Builder writes straight into one WholeFunctionDialog instance and then shows it. dialog()
 * inflates the data-binding layout, rounds and clips the content corners, and shows or hides each
 * optional part according to the stored fields. Button clicks dismiss first and then run their
 * Runnable. By default the dialog is not cancelable, and taps on flParent do nothing unless
 * cancelOutside is set.
 */
package com.smart.oem.basemodule.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.smart.oem.basemodule.R;
import com.smart.oem.basemodule.databinding.DialogWholeFunctionBinding;

public class WholeFunctionDialog extends BaseDialogFragment {

    private String title;
    private CharSequence msg;
    private String leftText;
    private String rightText;
    /**
     * Zero means no icon; any non-zero drawable resource is shown and pushes the title further
     * down.
     */
    private int iconId;
    /**
     * colorResId, color and bgRes each use zero as "not set". color is applied after colorResId,
     * so when both are set the plain colour replaces the resource background.
     */
    private int colorResId;
    private int color;
    private int bgRes;
    private boolean singleButton;
    private boolean noButton;
    private boolean hasCheck;
    /**
     * Passed to setCancelable() in dialog(); with the default false, back presses do not dismiss
     * the dialog.
     */
    private boolean cancelable = false;
    /**
     * Checked when flParent is clicked; the default false keeps taps there from closing the
     * dialog.
     */
    private boolean cancelOutside = false;

    private String noticeText;
    private String checkTip;

    private DialogWholeFunctionBinding binding;

    private Runnable leftRunnable;
    private Runnable rightRunnable;

    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    private int iconGravity = Gravity.CENTER;

    @Override
    protected Dialog dialog() {

        // Inflated with a null parent; the root becomes the dialog's content view just below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_whole_function, null, false);

        final Dialog baseDialog = getBaseDialog();
        baseDialog.setContentView(binding.getRoot());
        setCancelable(cancelable);

        // Rounds the outline to a 12 dp radius; setClipToOutline(true) further down is what makes
        // the children get cut to that shape.
        binding.flContent.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, view.getResources().getDisplayMetrics()));
            }
        });
        binding.flParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelOutside) {
                    dismissAllowingStateLoss();
                }
            }
        });
        binding.flContent.setClipToOutline(true);

        binding.tvTitle.setText(title);
        binding.tvMsg.setText(msg);
        binding.tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        binding.wtvLeft.setText(leftText);
        binding.wtvRight.setText(rightText);
        if (iconId != 0) {
            binding.imgDialogIcon.setVisibility(View.VISIBLE);
            binding.imgDialogIcon.setImageResource(iconId);
            ((LinearLayout.LayoutParams) binding.tvTitle.getLayoutParams()).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 43, getResources().getDisplayMetrics());

            // Decodes the drawable only to read its pixel height, then recycles it. A 96 px tall
            // icon gets topMargin -48, so half of it sits above the content's top edge; other
            // gravities keep the layout's own margin.
            if (iconGravity == Gravity.CENTER) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), iconId);
                ((FrameLayout.LayoutParams) binding.imgDialogIcon.getLayoutParams()).topMargin = -bitmap.getHeight() / 2;
                bitmap.recycle();
            }
        } else {
            binding.imgDialogIcon.setVisibility(View.GONE);
            ((LinearLayout.LayoutParams) binding.tvTitle.getLayoutParams()).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        }
        if (colorResId != 0) {
            binding.flContent.setBackgroundResource(colorResId);
        }
        if (color != 0) {
            binding.flContent.setBackgroundColor(color);
        }
        if (bgRes != 0) {
            binding.imgDialogBg.setBackgroundResource(bgRes);
        }
        // Single-button mode hides only the left button; the right one carries the single text and
        // runnable set by the Builder.
        binding.wtvLeft.setVisibility(singleButton ? View.GONE : View.VISIBLE);
        binding.wtvRight.setText(rightText);
        // noButton hides the whole button row, so the dialog then closes only by back press when
        // cancelable, or by a flParent tap when cancelOutside is set.
        binding.llButton.setVisibility(noButton ? View.GONE : View.VISIBLE);
        binding.wtvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal is requested before the runnable check, so the dialog closes whether
                // or not a runnable is set.
                dismissAllowingStateLoss();
                if (leftRunnable != null) {
                    leftRunnable.run();
                }
            }
        });
        binding.wtvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (rightRunnable != null) {
                    rightRunnable.run();
                }
            }
        });
        binding.llCheck.setVisibility(hasCheck ? View.VISIBLE : View.GONE);
        // The listener is attached only when provided; the check box row is visible only when
        // hasCheck is true, whatever the listener.
        if (checkedChangeListener != null) {
            binding.cbCheck.setOnCheckedChangeListener(checkedChangeListener);
        }
        binding.tvCheckTip.setText(checkTip);

        // The notice line is hidden for null or empty text.
        if (!TextUtils.isEmpty(noticeText)) {
            binding.tvNotice.setVisibility(View.VISIBLE);
            binding.tvNotice.setText(noticeText);
        } else {
            binding.tvNotice.setVisibility(View.GONE);
        }
        return baseDialog;
    }

    /**
     * Each Builder owns exactly one dialog instance; every setter writes into it and returns this
     * for chaining, and show() displays that same instance.
     */
    public static class Builder {
        private final WholeFunctionDialog wholeFunctionDialog;
        private final FragmentActivity context;

        public Builder(FragmentActivity context) {
            this.context = context;
            wholeFunctionDialog = new WholeFunctionDialog();
        }

        public Builder setTitle(String title) {
            wholeFunctionDialog.title = title;
            return this;
        }

        public Builder setTitle(@StringRes int title) {
            wholeFunctionDialog.title = context.getString(title);
            return this;
        }

        public Builder setMsg(String msg) {
            wholeFunctionDialog.msg = msg;
            return this;
        }

        /**
         * A String argument binds to setMsg(String) and a styled CharSequence to this one; both
         * store the value in the same field.
         */
        public Builder setMsg(CharSequence msg) {
            wholeFunctionDialog.msg = msg;
            return this;
        }

        public Builder setMsg(@StringRes int msg) {
            wholeFunctionDialog.msg = context.getString(msg);
            return this;
        }

        public Builder setLeftText(String leftText) {
            wholeFunctionDialog.leftText = leftText;
            return this;
        }

        public Builder setLeftText(@StringRes int leftText) {
            wholeFunctionDialog.leftText = context.getString(leftText);
            return this;
        }

        public Builder setRightText(String rightText) {
            wholeFunctionDialog.rightText = rightText;
            return this;
        }

        public Builder setRightText(@StringRes int rightText) {
            wholeFunctionDialog.rightText = context.getString(rightText);
            return this;
        }

        public Builder setIcon(@DrawableRes int iconId) {
            wholeFunctionDialog.iconId = iconId;
            return this;
        }

        public Builder setIconGravity(int gravity) {
            wholeFunctionDialog.iconGravity = gravity;
            return this;
        }

        public Builder setBgColorResource(@ColorRes int colorId) {
            wholeFunctionDialog.colorResId = colorId;
            return this;
        }

        public Builder setBgColor(@ColorInt int color) {
            wholeFunctionDialog.color = color;
            return this;
        }

        public Builder setBgResource(int resId) {
            wholeFunctionDialog.bgRes = resId;
            return this;
        }

        public Builder setSingleButton(boolean singleButton) {
            wholeFunctionDialog.singleButton = singleButton;
            return this;
        }

        /**
         * The single-button setters write the same fields as the right-button setters, so
         * whichever call comes last wins.
         */
        public Builder setSingleButtonText(String text) {
            wholeFunctionDialog.rightText = text;
            return this;
        }

        public Builder setSingleButtonText(@StringRes int text) {
            wholeFunctionDialog.rightText = context.getString(text);
            return this;
        }

        public Builder setNoButton(boolean noButton) {
            wholeFunctionDialog.noButton = noButton;
            return this;
        }

        public Builder setLeftRunnable(Runnable leftRunnable) {
            wholeFunctionDialog.leftRunnable = leftRunnable;
            return this;
        }

        public Builder setRightRunnable(Runnable rightRunnable) {
            wholeFunctionDialog.rightRunnable = rightRunnable;
            return this;
        }

        public Builder setSingleRunnable(Runnable singleRunnable) {
            wholeFunctionDialog.rightRunnable = singleRunnable;
            return this;
        }

        public Builder setHasCheck(boolean b) {
            wholeFunctionDialog.hasCheck = b;
            return this;
        }

        public Builder setCheckRunnable(CompoundButton.OnCheckedChangeListener checkRunnable) {
            wholeFunctionDialog.checkedChangeListener = checkRunnable;
            return this;
        }

        public Builder setCheckTip(String tip) {
            wholeFunctionDialog.checkTip = tip;
            return this;
        }

        public Builder setCheckTip(@StringRes int tip) {
            wholeFunctionDialog.checkTip = context.getString(tip);
            return this;
        }

        public Builder setNoticeText(String noticeText) {
            wholeFunctionDialog.noticeText = noticeText;
            return this;
        }

        public Builder setNoticeText(@StringRes int noticeId) {
            wholeFunctionDialog.noticeText = context.getString(noticeId);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            wholeFunctionDialog.cancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            wholeFunctionDialog.cancelOutside = cancelOutside;
            return this;
        }


        public FragmentActivity getContext() {
            return context;
        }

        /**
         * Shows with an empty tag through the activity's support FragmentManager. The fields are
         * read in dialog() when the view is built.
         */
        public void show() {
            wholeFunctionDialog.show(context.getSupportFragmentManager(), "");
        }
    }
}
