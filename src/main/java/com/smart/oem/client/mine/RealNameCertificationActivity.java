/*
 * Collects a name and an 18-character ID number, checks both locally, and sends them through
 * `realNameCertification` on `LoginViewModule`. The view model answers on two observables. A
 * Boolean result shows a success or failure toast; on success the screen closes and posts an
 * `EventMessage` of type 6003, which `PersonalActivity` listens for to refresh the profile. A
 * separate integer result code shows a specific toast for a few listed codes.
 */
package com.smart.oem.client.mine;

import android.view.View;

import androidx.lifecycle.Observer;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.databinding.ActivityRealNameCertificationBinding;
import com.smart.oem.client.vm.LoginViewModule;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import org.greenrobot.eventbus.EventBus;

public class RealNameCertificationActivity extends BaseActivity<ActivityRealNameCertificationBinding, LoginViewModule> {

    /**
     * Matches 18 characters: a non-zero leading digit, 5 digits, a year starting with 18, 19 or
     * 20, a month 01-12, a day, 3 digits, and a final digit or X/x.
     */
    private final static String regex = "^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$";


    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.real_name_certification));
        binding.layoutTitle.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = binding.etName.getText().toString();
                // The text is not trimmed, so the value checked here is the one sent to the view
                // model.
                if(StrKit.isBlankOrUndefined(username)){
                    Utils.showToast(getString(R.string.real_name_certification_name_hint));
                    return;
                }
                String idCard = binding.etId.getText().toString();
                if(StrKit.isBlankOrUndefined(idCard)){
                    Utils.showToast(getString(R.string.real_name_certification_no_hint));
                    return;
                }
                // `matches` must cover the whole string. For example "11010119900307123X" passes.
                // A month of 13, a day of 00, or a 17-character value fails.
                if(!idCard.matches(regex)){
                    Utils.showToast("请输入正确的身份证号");
                    return;
                }
                viewModel.realNameCertification(username,idCard);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.realNameCertificationResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
               Utils.showToast(aBoolean?"实名认证成功":"实名认证失败");
                // `finish()` only schedules teardown, so the event on the following lines is still
                // posted.
                if(aBoolean){
                    finish();

                    EventMessage<String> eventMessage = new EventMessage<>(6003, "");
                    EventBus.getDefault().post(eventMessage);
                }
            }
        });


        viewModel.realNameCertificationResultCode.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Codes that are not listed fall through with no toast; only the Boolean observer
                // reports those outcomes.
                switch (integer) {
                    case 2002000001:
                    case 1004001008:
                        Utils.showToast("认证失败,请填写自己的身份信息");
                        break;
                    case 1004001007:
                        Utils.showToast("认证失败,当前身份信息已被绑定");
                        break;
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_certification;
    }
}
