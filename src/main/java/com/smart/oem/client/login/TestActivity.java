/*
 * Lets the user view and change the network hosts and client number that live in static
 * `NetConfig` fields. `initData` fills three edit fields from `NetConfig`, and the preset buttons
 * only overwrite that text. Nothing takes effect until the confirm button copies the trimmed text
 * back into `NetConfig`, rebuilds the Retrofit client, saves the values and asks the view model
 * for client-number data. `initViewObservable` closes the screen when that request reports "suc"
 * and otherwise shows the returned message. Some presets and the log switch only apply after a
 * matching text is typed into a dialog.
 */
package com.smart.oem.client.login;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.basemodule.dialog.TwoBtnEdtAlertDialog;
import com.smart.oem.basemodule.net.NetConfig;
import com.smart.oem.basemodule.net.RetrofitClient;
import com.smart.oem.basemodule.util.SharedPreferencesUtil;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.R;
import com.smart.oem.client.databinding.ActivityTestBinding;
import com.smart.oem.client.vm.LoginViewModule;

public class TestActivity extends BaseActivity<ActivityTestBinding, LoginViewModule> {
    int index = 0;
    /**
     * Kept as a field so the dialog callbacks can read the typed text through `getEdtText` after
     * `showDialog` has returned.
     */
    private TwoBtnEdtAlertDialog twoBtnEdtAlertDialog;

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        paddingStatusBar(R.id.tv_status_bar);
        binding.layoutTitle.tvTitle.setText("测试地址");
        binding.layoutTitle.imageBack.setOnClickListener(view -> finish());
        // The fields start from the current `NetConfig` values, so confirming without edits writes
        // the same values back.
        binding.activityUrlEdt.setText(NetConfig.BASEURL);
        binding.aopenApiEdt.setText(NetConfig.openApiHost);
        binding.shanghuIdEdt.setText(NetConfig.clientNo);
        binding.activityConfirmBtn.setOnClickListener(view -> {
            // Values are only trimmed, so a field holding nothing but spaces becomes an empty
            // string that is assigned and saved as is; nothing rejects it.
            NetConfig.BASEURL = binding.activityUrlEdt.getText().toString().trim();
            NetConfig.openApiHost = binding.aopenApiEdt.getText().toString().trim();
            RetrofitClient.getInstance().reSetRetrofitClient();
            NetConfig.clientNo = binding.shanghuIdEdt.getText().toString().trim();
            Utils.showToast("url 地址与api地址已更换");
            // Each value is saved under its own key ("url", "api", "clientNo", "tenantId"), and
            // these keys must match whatever reads them back.
            SharedPreferencesUtil
                    .getInstance(BaseApplication.getApplication())
                    .saveString("url", NetConfig.BASEURL);
            SharedPreferencesUtil
                    .getInstance(BaseApplication.getApplication())
                    .saveString("api", NetConfig.openApiHost);

            SharedPreferencesUtil
                    .getInstance(BaseApplication.getApplication())
                    .saveString("clientNo", NetConfig.clientNo);

            // `tenantId` is cleared in memory and in storage on every confirm, even when the
            // client number is unchanged.
            NetConfig.tenantId = "";
            SharedPreferencesUtil
                    .getInstance(BaseApplication.getApplication())
                    .saveString("tenantId", "");
            // The answer arrives through `clientNoSecureData`, observed in `initViewObservable`,
            // and the screen stays open until it is "suc".
            viewModel.getClientNoSecureData();
        });
        //dev-saas-ip 58
        binding.devBtn.setOnClickListener(view -> {
            // Preset buttons only change the field text; `NetConfig` is untouched until confirm is
            // pressed.
            binding.activityUrlEdt.setText(NetConfig.dev_saas_ip_58);
            binding.aopenApiEdt.setText("http://192.168.1.88:80");
        });
        binding.devOutBtn.setOnClickListener(view -> {
            binding.activityUrlEdt.setText(NetConfig.dev_saas_7788);
            binding.aopenApiEdt.setText(NetConfig.dev_paas_8880);
        });
        binding.clientDidiBtn.setOnClickListener(view -> {
            binding.shanghuIdEdt.setText("CLIENT_NO_PLACEHOLDER_1");
        });

        binding.testBtn.setOnClickListener(view -> {
            binding.activityUrlEdt.setText(NetConfig.test_saas_ip_17888);
            binding.aopenApiEdt.setText(NetConfig.test_paas_ip_80);
        });
        binding.testOutBtn.setOnClickListener(view -> {
            binding.activityUrlEdt.setText(NetConfig.test_saas_7778);
            binding.aopenApiEdt.setText(NetConfig.test_paas_7280);
        });

        binding.clientTest1Btn.setOnClickListener(view -> {
            binding.shanghuIdEdt.setText("CLIENT_NO_PLACEHOLDER_2");
        });


        binding.clientTest2Btn.setOnClickListener(view -> {
            binding.shanghuIdEdt.setText("CLIENT_NO_PLACEHOLDER_3");
        });

        binding.clientNo22Btn.setOnClickListener(view -> {
            binding.shanghuIdEdt.setText( "CLIENT_NO_PLACEHOLDER_4");
        });

        binding.clientTestdiBtn.setOnClickListener(view -> {
            binding.shanghuIdEdt.setText("CLIENT_NO_PLACEHOLDER_5");
        });

        binding.prodBtn.setOnClickListener(view -> {
            // The fields are filled only when the dialog text equals the expected string;
            // otherwise a toast is shown and the fields keep their current text.
            twoBtnEdtAlertDialog = TwoBtnEdtAlertDialog.showDialog(this, "input passwork", "psw", () -> {
                if ("PROD_PASSWORD_PLACEHOLDER".equals(twoBtnEdtAlertDialog.getEdtText())) {
                    binding.activityUrlEdt.setText(NetConfig.BASEURL_PROD);
                    binding.aopenApiEdt.setText("https://api.prod-host.example");
                } else {
                    Utils.showToast("psw not correct");
                }
            });
        });

        binding.clientZeroBtn.setOnClickListener(view -> { binding.shanghuIdEdt.setText("CLIENT_NO_PLACEHOLDER_6");});

        binding.clientXixiBtn.setOnClickListener(view -> { binding.shanghuIdEdt.setText("CLIENT_NO_PLACEHOLDER_7");});

        binding.clientAilaBtn.setOnClickListener(view -> { binding.shanghuIdEdt.setText("CLIENT_NO_PLACEHOLDER_8");});

        binding.clientXiaodiBtn
                .setOnClickListener(view -> { binding.shanghuIdEdt.setText("CLIENT_NO_PLACEHOLDER_9");});

        binding.clientTest01Btn.setOnClickListener(view -> { binding.shanghuIdEdt.setText("CLIENT_NO_PLACEHOLDER_10");});

        // The switch starts from the current `NetConfig.isLog` value.
        binding.activityLogSwitch.setChecked(NetConfig.isLog);
        binding.activityLogSwitch.setOnClickListener(view -> {

            // The click has already toggled the switch, so checked here means the user is turning
            // logging on. The switch is forced back off and only set on, together with `isLog` and
            // `netLog`, when the dialog text matches. Turning logging off needs no check.
            if (binding.activityLogSwitch.isChecked()) {
                binding.activityLogSwitch.setChecked(false);
                twoBtnEdtAlertDialog = TwoBtnEdtAlertDialog.showDialog(this, "input passwork", "psw", () -> {
                    if ("LOG_PASSWORD_PLACEHOLDER".equals(twoBtnEdtAlertDialog.getEdtText())) {
                        binding.activityLogSwitch.setChecked(true);
                        NetConfig.isLog = true;
                        NetConfig.netLog = true;

                    } else {
                        Utils.showToast("psw not correct");
                    }
                });
            } else {
                NetConfig.isLog = false;
                NetConfig.netLog = false;
            }


        });
        binding.versionTv.setText("1.7.0");
        // The label is the fixed text followed by the current `tenantId`; with an empty `tenantId`
        // it reads "10700000".
        binding.versionCodeTv.setText("10700000"+NetConfig.tenantId);
    }

    @Override
    public void initViewObservable() {
        viewModel.clientNoSecureData.observe(this, s -> {
            if ("suc".equals(s)) {
                finish();
            } else {
                Utils.showToast(s);
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

}
