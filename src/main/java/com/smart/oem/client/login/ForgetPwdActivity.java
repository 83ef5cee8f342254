/*
 * Lets the user reset a password. The code button checks the phone number and requests a
 * verification code of type 4, and the codeData observer re-enables the button and starts a
 * 60-second countdown. The confirm button checks phone, password and code before calling
 * forgotPasswd, and the result closes the screen. A separate tap sequence opens TestActivity.
 */
package com.smart.oem.client.login;

import android.content.Intent;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.util.CountDownTimerUtils;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.R;
import com.smart.oem.client.databinding.ActivityForgetBinding;
import com.smart.oem.client.vm.LoginViewModule;

public class ForgetPwdActivity extends BaseActivity<ActivityForgetBinding, LoginViewModule> {

    CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Counts title taps, used by the TestActivity path on the confirm button.
     */
    private int times = 0;

    @Override
    public void initParam() {
    }

    @Override
    public void initData() {
        binding.layoutTitle.tvTitle.setText(getString(R.string.login_forget_pwd));
        binding.layoutTitle.imageBack.setOnClickListener(v -> finish());
        binding.activityGetCodeTv.setOnClickListener(v -> {
            //获取验证码
            String account = binding.activityPhoneNumEdt.getText().toString().trim();
            if (account.isEmpty()) {
                Utils.showToast(getString(R.string.login_input_phone));
                return;
            }
            // Only the length is checked: a 10-character entry is rejected, and any 11 characters
            // pass.
            if (account.length() != 11) {
                Utils.showToast(getString(R.string.login_toast_phone_incorrect_tip));
                return;
            }
            // The button stays disabled until codeData emits, which blocks repeat requests while
            // one is pending.
            binding.activityGetCodeTv.setEnabled(false);
            viewModel.getCode(account, 4);
        });
        binding.activityConfirmBtn.setOnClickListener(view -> {
            String account = binding.activityPhoneNumEdt.getText().toString().trim();

            // After more than ten title taps, entering "888888" as the phone number makes confirm
            // open TestActivity and reset the tap count instead of submitting.
            if(times > 10 && "888888".equals(account)){
                times=0;
                Intent intent = new Intent(this, TestActivity.class);
                startActivity(intent);
            }else{
                loginWithPwd();
            }
        });
        binding.layoutTitle.tvTitle.setOnClickListener(view -> {
            times++;
        });
    }

    @Override
    public void initViewObservable() {
        viewModel.codeData.observe(this, type -> {
            binding.activityGetCodeTv.setEnabled(true);
            // Only type 4 starts the countdown: 60000 ms in 1000 ms steps, so 60 ticks.
            if (4 == type) {
                mCountDownTimerUtils =
                        new CountDownTimerUtils(binding.activityGetCodeTv, 60000L, 1000L);
                mCountDownTimerUtils.start();
            }
        });
        // Any emission from forgotPasswdData closes the screen, whatever its value.
        viewModel.forgotPasswdData.observe(this, data -> finish());
    }

    private void loginWithPwd() {
        String account = binding.activityPhoneNumEdt.getText().toString().trim();
        String pwd = binding.activityNewPwdEdt.getText().toString().trim();
        String code = binding.activityForgetCodeEdt.getText().toString().trim();
        if (account.isEmpty()) {
            Utils.showToast(getString(R.string.login_input_phone));
            return;
        }
        if (account.length() != 11) {
            Utils.showToast(getString(R.string.login_toast_phone_incorrect_tip));
            return;
        }
        if (pwd.isEmpty()) {
            Utils.showToast(getString(R.string.login_toast_input_pwd));
            return;
        }
        if (code.isEmpty()) {
            Utils.showToast(getString(R.string.login_toast_input_code));
            return;
        }
        // Runs after the empty checks, so an empty password gets the input prompt rather than the
        // format message.
        if (!Utils.isNumberLetter(pwd)) {
            Utils.showToast(getString(R.string.mine_pwd_illegar));
            return;
        }
        viewModel.forgotPasswd(account, code, pwd);
    }

    @Override
    protected void onDestroy() {
        // Cancels a running countdown so it does not outlive the activity; the field is null if no
        // code was ever requested.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget;
    }
}
