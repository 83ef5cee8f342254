/*
 * Runs the account-cancellation screen: it shows the masked phone number and the account id, sends
 * a verification code after the user confirms a warning, and sends the entered code to close the
 * account. The code request uses type 5. The codeData observer starts the resend countdown only
 * when it gets that same value back. When closeUserData fires, the screen wipes local login state
 * and restarts at the login screen.
 */
package com.smart.oem.client.mine;

import android.content.Intent;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.basemodule.net.NetConfig;
import com.smart.oem.basemodule.util.CountDownTimerUtils;
import com.smart.oem.basemodule.util.SharedPreferencesUtil;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.Constant;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.R;
import com.smart.oem.client.databinding.ActivityAccountCancelBinding;
import com.smart.oem.client.login.LoginActivity;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.vm.LoginViewModule;

public class AccountCancelActivity extends BaseActivity<ActivityAccountCancelBinding, LoginViewModule> {
    /**
     * Stays null until the first code-send result arrives. After that it holds the running
     * countdown, and onDestroy cancels it.
     */
    CountDownTimerUtils mCountDownTimerUtils;
    @Override
    public void initData() {
        super.initData();
        paddingStatusBar(R.id.tv_status_bar);
        binding.layoutTitle.tvTitle.setText(getString(R.string.mine_account_cancel));
        binding.layoutTitle.imageBack.setOnClickListener(view -> {
            finish();
        });
        String phoneNumStr = "";
        // Numbers of four characters or fewer are not shown at all. For an 11-digit number, len -
        // 4 is 7, so indices 3 to 6 become '*' and "13812345678" shows as "138****5678".
        if(Constant.phoneNum.length() > 4){
            byte[] b = Constant.phoneNum.getBytes();
            int len = Constant.phoneNum.length();

            // 隐藏手机号码中间四位
            for(int i = 3;i < len - 4;i++){
                b[i] = '*';
            }
            phoneNumStr = new String(b);
        }
        binding.phoneNumTv.setText(phoneNumStr);
        binding.accountIdTv.setText(getString(R.string.mine_pwd_change_account_id) + Constant.userNo);
        binding.getCodeTv.setOnClickListener(v -> {
            String mobilePhone = Constant.phoneNum;
            // The checks run in order: an empty number first, then any length other than 11.
            // Either one stops before the confirmation dialog opens.
            if (mobilePhone.isEmpty()) {
                Utils.showToast(getString(R.string.login_input_phone));
                return;
            }
            if (mobilePhone.length() != 11) {
                Utils.showToast(getString(R.string.login_toast_phone_incorrect_tip));
                return;
            }
            String tips = getString(R.string.mine_account_cancel_tip_1);
            // When the account still has any device, the warning switches to the second tip text.
            if(DeviceManager.getInstance().getDeviceCount() > 0){
                tips = getString(R.string.mine_account_cancel_tip_2);
            }
            TwoButtonAlertDialog.showDialog(AccountCancelActivity.this,
                    getString(R.string.mine_account_cancel),
                    tips,
                    () -> {
                        // The code request runs only from the dialog's confirm action. Its type 5
                        // must match the value the codeData observer checks for.
                        viewModel.getLoggingVerifyCode(5);
                    });
        });
        viewModel.codeData.observe(this, loginVerifyCodeBeanBaseResult -> {
            // Only a result equal to 5 starts the countdown. It drives getCodeTv for 60 seconds in
            // 1-second ticks.
            if (5 == loginVerifyCodeBeanBaseResult) {
                mCountDownTimerUtils = new CountDownTimerUtils(binding.getCodeTv, 60000, 1000);
                mCountDownTimerUtils.start();
            }
        });
        binding.confirmBtn.setOnClickListener(v -> {
            String code = binding.codeEdt.getText().toString().trim();
            // The code is trimmed first, so input of only spaces counts as empty and nothing is
            // sent.
            if(code.isEmpty()){
                Utils.showToast(getString(R.string.mine_pwd_code_notnull));
                return;
            }
            viewModel.closeUser(code);
        });
        viewModel.closeUserData.observe(this, v -> {
            //用户注销账号
            SharedPreferencesUtil.getInstance(AccountCancelActivity.this).clearPre();
            MainApplication.getMainApplication().finishAllActivity();
            Constant.clearLoginData();
            NetConfig.clearTokenData();
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only if a code was sent, so it is cancelled only in that case.
        if(mCountDownTimerUtils != null){
            mCountDownTimerUtils.cancel();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_account_cancel;
    }
}
