/*
 * Lets a logged-in user set a new password after confirming a verification code, showing the
 * stored phone number with its middle digits masked and the account number. Tapping the code
 * button requests a code through the view model and disables the button until `codeData` emits; a
 * 60-second countdown then runs on that button. The confirm button checks the form locally before
 * calling `modifyPwd`. When `modifyPwdData` emits, the stored session is cleared and the app
 * restarts at the login screen.
 */
package com.smart.oem.client.mine;

import android.content.Intent;
import android.util.Log;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.net.NetConfig;
import com.smart.oem.basemodule.util.CountDownTimerUtils;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.Constant;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.R;
import com.smart.oem.client.databinding.ActivityModifyPwdBinding;
import com.smart.oem.client.login.LoginActivity;
import com.smart.oem.client.vm.LoginViewModule;

public class ModifyPwdActivity extends BaseActivity<ActivityModifyPwdBinding, LoginViewModule> {

    /**
     * Holds the countdown started on the code button, so `onDestroy` can cancel it if it is still
     * running.
     */
    CountDownTimerUtils mCountDownTimerUtils;

    @Override
    public void initData() {
        super.initData();
        paddingStatusBar(R.id.tv_status_bar);
        binding.layoutTitle.tvTitle.setText(getString(R.string.mine_pwd_set));
        binding.layoutTitle.imageBack.setOnClickListener(view -> {
            finish();
        });

        // Masks every character from index 3 up to the last four. For example "13812345678"
        // (length 11) masks indices 3 to 6 and shows "138****5678". A length of 5 to 7 masks
        // nothing, and 4 or fewer shows an empty string.
        String phoneNumStr = "";
        if (Constant.phoneNum.length() > 4) {
            byte[] phoneNumByte = Constant.phoneNum.getBytes();
            for (int i = 3; i < Constant.phoneNum.length() - 4; i++) {
                phoneNumByte[i] = '*';
            }
            phoneNumStr = new String(phoneNumByte);
        }
        binding.phoneNumTv.setText(phoneNumStr);

        binding.getCodeTv.setOnClickListener(view -> {
            // The button is disabled as soon as it is tapped, so a second tap cannot send another
            // request before `codeData` answers.
            binding.getCodeTv.setEnabled(false);
            viewModel.getLoggingVerifyCode(3);
        });

        binding.accountIdTv.setText(getString(R.string.mine_pwd_change_account_id) + Constant.userNo);
        // Any emitted value re-enables the button, but only 3, the same value passed to
        // `getLoggingVerifyCode`, starts the countdown: 60000 ms in 1000 ms ticks, which is 60
        // seconds.
        viewModel.codeData.observe(this, integer -> {
            binding.getCodeTv.setEnabled(true);
            if (3 == integer) {
                mCountDownTimerUtils = new CountDownTimerUtils(binding.getCodeTv, 60000, 1000);
                mCountDownTimerUtils.start();
            }
        });

        binding.confirmBtn.setOnClickListener(view -> {
            // All three fields are trimmed, so input that is only whitespace counts as empty.
            String code = binding.codeEdt.getText().toString().trim();
            String pwd = binding.newPwdEdt.getText().toString().trim();
            String pwdAgain = binding.pwdAgainEdt.getText().toString().trim();
            if (code.isEmpty()) {
                Utils.showToast(getString(R.string.mine_pwd_code_notnull));
                return;
            }
            // Only an upper bound is checked here: a 5-character code passes, but a 7-character
            // one is rejected.
            if (code.length() > 6) {
                Utils.showToast(getString(R.string.mine_pwd_code_not_confirm));
                return;
            }
            if (pwd.isEmpty()) {
                Utils.showToast(getString(R.string.mine_pwd_notnull));
                return;
            }
            if (pwdAgain.isEmpty()) {
                Utils.showToast(getString(R.string.mine_pwd_notnull));
                return;
            }
            if (!pwd.equals(pwdAgain)) {
                Utils.showToast(getString(R.string.mine_pwd_not_same));
                return;
            }
            // This runs after the equality check, so it only needs to test `pwd`.
            if (!Utils.isNumberLetter(pwd)) {
                Utils.showToast(getString(R.string.mine_pwd_illegar));
                return;
            }

            viewModel.modifyPwd(pwd, code);
        });

        // Any emitted result counts as success. Token and login data are cleared, and every
        // activity is finished, before `LoginActivity` is started.
        viewModel.modifyPwdData.observe(this, result -> {
            NetConfig.clearTokenData();
            Constant.clearLoginData();
            MainApplication.getMainApplication().finishAllActivity();
            Log.e("TAG", "initData: modifyPwdData" + result);
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }
}
