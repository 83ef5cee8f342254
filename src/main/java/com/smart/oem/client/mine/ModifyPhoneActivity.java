/*
 * Takes the user through changing the bound phone number in four panels chosen by step: the masked
 * current number, an SMS code check for the current number, the new number with its own code, and
 * a success panel. Each button calls the view model, and the matching LiveData observer advances
 * step and calls changeStep; back moves one panel down instead of leaving until step is 1. The
 * get-code buttons stay disabled until codeData fires, and a successful code request starts a
 * 60-second countdown on the button of the current step. After the change succeeds, a
 * Handler-driven three-second countdown closes the screen; the timer and Handler are cleared in
 * onDestroy. A link at the end of a tip text opens customer service according to the data in
 * iMHelpBeanData.
 */
package com.smart.oem.client.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.util.CountDownTimerUtils;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.Constant;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.IMHelpBean;
import com.smart.oem.client.databinding.ActivityModifyPhoneBinding;
import com.smart.oem.client.imhelp.ALiImHelpActivity;
import com.smart.oem.client.view.WeChatCustomDialog;
import com.smart.oem.client.vm.LoginViewModule;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ModifyPhoneActivity extends BaseActivity<ActivityModifyPhoneBinding, LoginViewModule> {
    /**
     * Current panel, 1 to 4; observers increment it, back decrements it, and changeStep ignores
     * any other value.
     */
    private int step = 1;
    //验证码倒计时
    private CountDownTimerUtils mCountDownTimerUtils;


    private Handler handler = new Handler();
    /**
     * Counts down once per activity: runs show "3S", "2S" and "1S" one second apart, and the run
     * after that sees count 0 and finishes the activity, about three seconds after the first post.
     */
    private final Runnable countdownFinish = new Runnable() {//退出时倒计时单独处理
        int count = 3;
        @Override
        public void run() {
            if (count > 0) {
                binding.tvCountdown.setText(String.format(Locale.getDefault(), "%dS后自动返回", count--));
                handler.postDelayed(countdownFinish, 1000);
            } else {
                finish();
            }
        }
    };
    @Override
    public void initData() {
        super.initData();

        binding.layoutTitle.tvTitle.setText(getString(R.string.phone_num_bind_title));
        binding.layoutTitle.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        String phoneNum = "";
        // Keeps the first three and last four characters and stars the rest, so "13812345678"
        // becomes "138****5678"; with 5 to 7 characters nothing is starred, and with 4 or fewer an
        // empty string is shown. The byte array lines up with the character length only while
        // every character encodes to one byte, as digits do.
        if (Constant.phoneNum.length() > 4) {
            byte[] chars = Constant.phoneNum.getBytes();
            int len = Constant.phoneNum.length();
            for (int i = 3; i < len - 4; i++) {
                chars[i] = '*';
            }
            phoneNum = new String(chars);
        }

        binding.tvPhoneNumStep1.setText(phoneNum);
        binding.tvPhoneNumStep2.setText(phoneNum);

        String tip = binding.tvContactCustomService.getText().toString();
        SpannableString spannableString = new SpannableString(tip);
        // The link covers the text after the first full-width question mark; if there is none,
        // indexOf gives -1 and the span starts at 0, covering the whole tip.
        spannableString.setSpan(getUserClickSpan(), tip.indexOf("？")+1, tip.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvContactCustomService.setText(spannableString);
        binding.tvContactCustomService.setMovementMethod(LinkMovementMethod.getInstance());

        binding.tvChangePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The canChangeMobileResult observer moves to step 2 on true and shows a toast
                // otherwise.
                viewModel.canChangeMobile(Constant.phoneNum);
            }
        });

        binding.tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String verifyCode = binding.etVerifyCodeStep2.getText().toString();
                if (StrKit.isBlankOrUndefined(verifyCode)) {
                    Utils.showToast(getString(R.string.login_input_code));
                    return;
                }

                // Type 2 is the same value getCode uses below when requesting the code.
                viewModel.validateSmsCode(Constant.phoneNum, verifyCode, 2);
            }
        });

        binding.tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.etNewPhoneNum.getText().toString();
                if (StrKit.isBlankOrUndefined(phone)) {
                    Utils.showToast(getString(R.string.login_input_phone));
                    return;
                }

                String verifyCode = binding.etVerifyCodeStep3.getText().toString();
                if (StrKit.isBlankOrUndefined(verifyCode)) {
                    Utils.showToast(getString(R.string.login_input_code));
                    return;
                }

                viewModel.changePhone(phone, verifyCode);
            }
        });

        binding.tvGetCodeStep2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are restored in the codeData observer for whichever step is showing
                // when the response arrives.
                binding.tvGetCodeStep2.setEnabled(false);
                binding.tvGetCodeStep2.setClickable(false);
                viewModel.getCode(Constant.phoneNum, 2);
            }
        });

        binding.tvGetCodeStep3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = binding.etNewPhoneNum.getText().toString();
                if (StrKit.isBlankOrUndefined(phone)) {
                    Utils.showToast(getString(R.string.login_input_phone));
                    return;
                }

                binding.tvGetCodeStep3.setEnabled(false);
                binding.tvGetCodeStep3.setClickable(false);
                viewModel.getCode(phone, 2);
            }
        });

        viewModel.getCustomerService();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.iMHelpBeanData.observe(this, new Observer<IMHelpBean>() {
            @Override
            public void onChanged(IMHelpBean imHelpBean) {
                // The customer-service tip is hidden until service info arrives, and hidden again
                // if it comes back null.
                binding.tvContactCustomService.setVisibility(imHelpBean != null ? View.VISIBLE : View.GONE);
            }
        });

        viewModel.canChangeMobileResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean canChange) {
                if (canChange) {
                    step++;
                    changeStep(step);
                }else {
                    Utils.showToast("无法更换手机号");
                }
            }
        });

        viewModel.codeData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                // Only type 2 starts the 60-second countdown, ticking once a second; any other
                // type just re-enables the button. The timer field is replaced, so only the most
                // recent timer is cancelled later.
                if (step == 2) {
                    binding.tvGetCodeStep2.setEnabled(true);
                    binding.tvGetCodeStep2.setClickable(true);
                    if (2 == type) {
                        mCountDownTimerUtils = new CountDownTimerUtils(binding.tvGetCodeStep2, 60000, 1000);
                        mCountDownTimerUtils.start();
                    }

                }else if (step == 3){
                    binding.tvGetCodeStep3.setEnabled(true);
                    binding.tvGetCodeStep3.setClickable(true);
                    if (2 == type) {
                        mCountDownTimerUtils = new CountDownTimerUtils(binding.tvGetCodeStep3, 60000, 1000);
                        mCountDownTimerUtils.start();
                    }
                }
            }
        });

        viewModel.validateSmsCodeResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean valid) {
                // Moves to step 3, clears the step-2 code, and cancels the timer and then calls
                // onFinish so the step-2 button leaves its countdown state straight away.
                if (valid) {
                    step++;
                    changeStep(step);
                    binding.etVerifyCodeStep2.setText("");
                    if (mCountDownTimerUtils != null) {
                        mCountDownTimerUtils.cancel();
                        mCountDownTimerUtils.onFinish();
                    }

                }else  {
                    Utils.showToast("验证码验证失败，请重试");
                }
            }
        });

        viewModel.changePhoneResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                // The increment shows the success panel, and step then goes back to 1 so that
                // pressing back during the countdown leaves the activity instead of returning to
                // panel 3.
                if (result) {
                    step++;
                    changeStep(step);
                    step = 1;
                    handler.post(countdownFinish);
                    EventBus.getDefault().post(new EventMessage<>(6003, ""));
                    //发送消息刷新用户信息
                }else {
                    Utils.showToast("更换手机号失败，请重试");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // From panels 2 to 4 back only steps down one panel, so the user can leave the activity
        // only from panel 1.
        if (step == 1) {
            super.onBackPressed();
        }else {
            step--;
            changeStep(step);
        }
    }

    private ClickableSpan getUserClickSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                toImHelp();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF03EB73"));
            }
        };
    }

    private void toImHelp() {
        // Does nothing until customer-service info has loaded; channel code "1" with a non-empty
        // value opens the chat activity, "2" opens a dialog showing the channel picture, and any
        // other code does nothing.
        if (viewModel.iMHelpBeanData.getValue() != null) {
            IMHelpBean imHelpBean = viewModel.iMHelpBeanData.getValue();
            String channelCode = imHelpBean.getChannelCode();
            String channelValue = imHelpBean.getChannelValue();
            String channelPicture = imHelpBean.getChannelPicture();

            if ("1".equals(channelCode) && !TextUtils.isEmpty(channelValue)) {
                Intent intent = new Intent(this, ALiImHelpActivity.class);
                intent.putExtra("channelValue", channelValue);
                startActivity(intent);
            }else if ("2".equals(channelCode)) {
                WeChatCustomDialog weChatCustomDialog = new WeChatCustomDialog();
                Bundle bundle = new Bundle();
                bundle.putString("url", channelPicture);
                weChatCustomDialog.setArguments(bundle);
                weChatCustomDialog.show(getSupportFragmentManager(), "WeChatCustomDialog");
            }
        }
    }


    /**
     * Shows exactly one of the four panels for values 1 to 4 and leaves visibility untouched for
     * any other value.
     */
    private void changeStep(int step) {
        if (step == 1) {
            binding.llStep1.setVisibility(View.VISIBLE);
            binding.llStep2.setVisibility(View.GONE);
            binding.llStep3.setVisibility(View.GONE);
            binding.llRebindSuccess.setVisibility(View.GONE);
        }else if (step == 2) {
            binding.llStep1.setVisibility(View.GONE);
            binding.llStep2.setVisibility(View.VISIBLE);
            binding.llStep3.setVisibility(View.GONE);
            binding.llRebindSuccess.setVisibility(View.GONE);
        }else if (step == 3) {
            binding.llStep1.setVisibility(View.GONE);
            binding.llStep2.setVisibility(View.GONE);
            binding.llStep3.setVisibility(View.VISIBLE);
            binding.llRebindSuccess.setVisibility(View.GONE);
        }else if (step == 4) {
            binding.llStep1.setVisibility(View.GONE);
            binding.llStep2.setVisibility(View.GONE);
            binding.llStep3.setVisibility(View.GONE);
            binding.llRebindSuccess.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the code countdown so it does not keep updating its button after this activity is
        // gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        // Drops any pending countdownFinish post so it cannot touch the binding or call finish
        // after destruction; the Handler is then set to null.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_phone;
    }
}
