/*
 * Settings screen that links to authorization management and the login device list, edits the
 * screenshot interval, clears the image selector cache, and logs out. The interval is held in
 * Constant.SHOOT_TIME_INTERVAL in milliseconds, while the dialog and label work in whole seconds,
 * and each change is also saved to shared preferences. Logout is confirmed in a dialog, sent
 * through MineViewModule, and completed in the logoutData observer, which tears down the session
 * and returns to the login screen.
 */
package com.smart.oem.client.syssetting;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.basemodule.net.NetConfig;
import com.smart.oem.basemodule.util.SharedPreferencesUtil;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.Constant;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.R;
import com.smart.oem.client.author.AuthorManageActivity;
import com.smart.oem.client.databinding.ActivitySystemSettingBinding;
import com.smart.oem.client.dialog.ShootTimeListAlertDialog;
import com.smart.oem.client.index.MineViewModule;
import com.smart.oem.client.login.LoginActivity;

public class SystemSettingActivity extends BaseActivity<ActivitySystemSettingBinding, MineViewModule> {
    /**
     * Kept as a field so the dialog's confirm callback can read chooseTime from the dialog
     * instance that showDialog returned.
     */
    private ShootTimeListAlertDialog shootTimeListAlertDialog;
    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.system_setting));
        binding.layoutTitle.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.llytAuthorizationManagement.setOnClickListener(view -> {
            startActivity(new Intent(this, AuthorManageActivity.class));
        });

        // Integer division drops the remainder, so an interval of 1500 ms would be shown as "1秒".
        binding.tvShotRate.setText(Constant.SHOOT_TIME_INTERVAL/1000 + "秒");
        binding.llytShotRate.setOnClickListener(view -> {
            shootTimeListAlertDialog = ShootTimeListAlertDialog.showDialog(this, Constant.SHOOT_TIME_INTERVAL/1000, () -> {
                // Converts the chosen seconds back to milliseconds, so 5 becomes 5000. The new
                // value is kept in memory and also saved under "shoot_interval".
                Constant.SHOOT_TIME_INTERVAL = shootTimeListAlertDialog.chooseTime*1000;    //单位毫秒
                SharedPreferencesUtil.getInstance(BaseApplication.getApplication()).saveInteger("shoot_interval", Constant.SHOOT_TIME_INTERVAL);
                binding.tvShotRate.setText(Constant.SHOOT_TIME_INTERVAL/1000 + "秒");
            });
        });

        binding.llytLoginManager.setOnClickListener(view -> startActivity(new Intent(this, LoginDeviceManagerActivity.class)));
        //清理缓存
        binding.llytCache.setOnClickListener(view -> {
            ImageSelector.clearCache(this);
            Utils.showToast(getString(R.string.mine_cache_suc));
        });
        //登出
        binding.llytLogout.setOnClickListener(view -> TwoButtonAlertDialog.showDialog(SystemSettingActivity.this, getString(R.string.mine_logout), getString(R.string.mine_logout_tip),
                () -> viewModel.logout()));
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Runs for any logout result value. All activities are finished and the in-memory login
        // data and tokens are cleared before LoginActivity starts, so the new login screen begins
        // with no leftover session values.
        viewModel.logoutData.observe(this, s -> {
            MainApplication.getMainApplication().finishAllActivity();
            Constant.clearLoginData();
            NetConfig.clearTokenData();
            Log.e("TAG", "initData: logoutData" + s);
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_setting;
    }
}
