/*
 * Screen for handing the selected cloud phones, held as a list of user phone ids, to another
 * account once the user enters a receiver number and a verification code. initData wires the click
 * handlers, reads the selection from the launching intent and starts three view-model requests.
 * initViewObservable turns their LiveData results into UI: the rule agreement id leads to a
 * rule-text fetch, the code response starts a countdown, and the check result enables the confirm
 * button. Each time the selection changes, whether from the intent or from the chooser screen's
 * result, the count label is reset and deviceTransferCheck runs again, so the confirm state always
 * follows the current set.
 */
package com.smart.oem.client.device;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.basemodule.util.CountDownTimerUtils;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.IMHelpBean;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.StatementNameRes;
import com.smart.oem.client.bean.StatementRes;
import com.smart.oem.client.databinding.ActivityDeviceTransferBinding;
import com.smart.oem.client.device.dialog.DeviceTransferNoticeDialog;
import com.smart.oem.client.device.dialog.DeviceTransferSuccessDialog;
import com.smart.oem.client.imhelp.ALiImHelpActivity;
import com.smart.oem.client.index.CloudViewModule;
import com.smart.oem.client.manager.GroupManager;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class DeviceTransferActivity extends BaseActivity<ActivityDeviceTransferBinding, CloudViewModule> {
    /**
     * Current selection, first read from the intent and later replaced from the chooser result;
     * both paths reject null or empty lists, so once initData gets past its guard the list holds
     * at least one id.
     */
    private ArrayList<Long> userPhoneIds;
    /**
     * Created anew for each code response of type 13 and cancelled in onDestroy; null until the
     * first such response.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    private final Date now = new Date();

    @Override
    public void initData() {
        // The listeners are registered before the intent is read, so they exist even on the path
        // that finishes early; they read userPhoneIds only when clicked.
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.device_control_transfer));

        binding.layoutTitle.tvRight.setText(getString(R.string.device_transfer_history));
        binding.layoutTitle.tvRight.setTextColor(getColor(R.color.main_color));
        binding.layoutTitle.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        binding.layoutTitle.tvRight.setGravity(Gravity.CENTER);
        ((FrameLayout.LayoutParams) binding.layoutTitle.tvRight.getLayoutParams())
                .rightMargin = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());

        binding.layoutTitle.imageBack.setOnClickListener(view -> finish());

        binding.layoutTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DeviceTransferActivity.this, DeviceTransferHistoryActivity.class));
            }
        });

        binding.llChooseDevices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current selection so the chooser can start from it; its answer comes
                // back through onActivityResult, which only checks result code 889.
                Intent intent = new Intent(DeviceTransferActivity.this, DeviceTransferChooseActivity.class);
                intent.putExtra("userPhoneIds", userPhoneIds);
                startActivityForResult(intent, 999);
            }
        });

        binding.tvConfirmTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiver number is checked first, so with both fields empty only the number
                // prompt is shown.
                String uid = binding.etReceiveNo.getText().toString();
                if (StrKit.isBlankOrUndefined(uid)) {
                    Utils.showToast(getString(R.string.device_transfer_input_phone_uid));
                    return;
                }

                String code = binding.etVerifyCode.getText().toString();
                if (StrKit.isBlankOrUndefined(code)) {
                    Utils.showToast(getString(R.string.device_transfer_input_code));
                    return;
                }

                // The transfer request is sent only when the user accepts the notice dialog;
                // closing it any other way sends nothing.
                DeviceTransferNoticeDialog dialog = new DeviceTransferNoticeDialog();
                dialog.setRightRunnable(new Runnable() {
                    @Override
                    public void run() {
                        viewModel.deviceTransfer(uid, userPhoneIds, code);
                    }
                });
                // The dialog shows how many devices will move and the receiver number as it is in
                // the field right now.
                dialog.setChooseDeviceCount(userPhoneIds.size());
                dialog.setReceiveNo(binding.etReceiveNo.getText().toString());
                dialog.show(getSupportFragmentManager(), "DeviceTransferNoticeDialog");
            }
        });

        binding.tvGetVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no selection this click does nothing at all, not even a toast.
                if (userPhoneIds == null || userPhoneIds.isEmpty()) return;
                String uid = binding.etReceiveNo.getText().toString();
                if (StrKit.isBlankOrUndefined(uid)) {
                    Utils.showToast(getString(R.string.device_transfer_input_phone_uid));
                    return;
                }

                // Type 13 is the value the codeData observer compares against before it starts the
                // countdown.
                viewModel.getVerifyCode(13);

                // 点击后禁用按钮，防止连续获取验证码
                binding.tvGetVerifyCode.setEnabled(false);
            }
        });

        //从上个界面拿到 userPhoneIds
        userPhoneIds = (ArrayList<Long>) getIntent().getSerializableExtra("userPhoneIds");
        // Without a selection the screen shows a toast and closes before any request is sent.
        if (userPhoneIds == null || userPhoneIds.isEmpty()) {
            Utils.showToast("数据出错，没有选择任何一台云手机");
            finish();
            return;
        }

        // These three requests run independently, and their results arrive through the observers
        // set up in initViewObservable.
        viewModel.getCustomerService();
        // The PHONE_GIVE_RULE key returns an agreement id, which the grantAgreementData observer
        // then uses to fetch the rule text.
        viewModel.getGrantNameList(new String[]{"PHONE_GIVE_RULE"});
        viewModel.deviceTransferCheck(userPhoneIds);
        setChooseCount();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.grantAgreementData.observe(this, new Observer<StatementNameRes>() {
            @Override
            public void onChanged(StatementNameRes res) {
                // A missing response or a blank agreement id leaves the rule text empty, since no
                // content request is made.
                if (res == null || StrKit.isBlankOrUndefined(res.getAgreementId())) {
                    return;
                }
                viewModel.getStatementContent(res.getAgreementId(),
                        getString(R.string.company_copyright), getString(R.string.app_name));
            }
        });
        // The button is enabled again on every code response, but the countdown runs only for type
        // 13: 60000ms in 1000ms steps gives 60 ticks.
        viewModel.codeData.observe(this, integer -> {

            // 验证码请求结束，恢复按钮
            binding.tvGetVerifyCode.setEnabled(true);

            if ((13 == integer)) {
                mCountDownTimerUtils = new CountDownTimerUtils(binding.tvGetVerifyCode, 60000, 1000);
                mCountDownTimerUtils.start();
            }
        });

        viewModel.deviceTransferResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Puts up the success dialog with the transfer number returned by the view model;
                // it offers three exits, each of which closes this screen.
                DeviceTransferSuccessDialog dialog = new DeviceTransferSuccessDialog();
                dialog.setTransferNo(s);
                // The customer-service option appears only if getCustomerService has already
                // delivered a bean; otherwise toImHelp would find nothing to open.
                dialog.setShowCustomerService(viewModel.iMHelpBeanData.getValue() != null);
                dialog.setCustomerServiceRunnable(new Runnable() {
                    @Override
                    public void run() {
                        toImHelp();
                        // Result code 3344 is set before finish so the activity that launched this
                        // screen receives it.
                        setResult(3344);
                        finish();
                    }
                });
                dialog.setLeftRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // Goes back to the main screen; the toast warns that the cloud phone list
                        // may not yet show the transfer.
                        finish();
                        Utils.showToast("转移成功，云手机列表显示可能会有延迟，请勿对转移设备进行操作");
                        MainApplication.getMainApplication().toMainActivity();
                    }
                });

                dialog.setRightRunnable(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        Utils.showToast("转移成功，云手机列表显示可能会有延迟，请勿对转移设备进行操作");
                        // Closes this screen and opens the transfer history instead.
                        startActivity(new Intent(DeviceTransferActivity.this, DeviceTransferHistoryActivity.class));
                    }
                });
                dialog.show(getSupportFragmentManager(), "DeviceTransferSuccessDialog");
                // Event 6100 is posted with an empty payload on the default EventBus, so any
                // subscriber for that code learns a transfer succeeded.
                EventBus.getDefault().post(new EventMessage<>(6100, ""));

            }
        });

        viewModel.deviceTransferPreviewBeanLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The result of deviceTransferCheck sets enabled, clickable and background
                // together, so the button looks and acts either on or off.
                binding.tvConfirmTransfer.setEnabled(aBoolean);
                binding.tvConfirmTransfer.setClickable(aBoolean);
                binding.tvConfirmTransfer.setBackgroundResource(aBoolean ? R.drawable.shape_bg_theme_r16
                        : R.drawable.shape_bg_fff0f0f0_r16);
            }
        });

        viewModel.statementResData.observe(this, new Observer<StatementRes>() {
            @Override
            public void onChanged(StatementRes statementRes) {
                if (statementRes == null || StrKit.isBlankOrUndefined(statementRes.getContent())) {
                    return;
                }
                // The statement content is rendered as legacy-mode HTML, so its tags style the
                // text rather than showing up in it.
                binding.tvTransferRule.setText(Html.fromHtml(statementRes.getContent(), Html.FROM_HTML_MODE_LEGACY));
            }
        });
    }


    /**
     * Uses the default locale for the digit, so 3 selected ids read "已选择3台".
     */
    private void setChooseCount() {
        binding.tvChooseCount.setText(String.format(Locale.getDefault(), "已选择%d台",
                userPhoneIds.size()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; any result with code 889 counts as a new selection.
        if (resultCode == 889) {
            if (data == null) {
                return;
            }
            ArrayList<Long> userPhoneIds = (ArrayList<Long>) data.getSerializableExtra("userPhoneIds");
            // An empty list keeps the old selection in place and only shows a toast.
            if (userPhoneIds == null || userPhoneIds.isEmpty()) {
                Utils.showToast("数据出错，userPhoneId为空");
                return;
            }
            // Swaps in the new list, then refreshes the count and checks it again, so the confirm
            // button reflects the new devices.
            this.userPhoneIds = userPhoneIds;
            setChooseCount();
            viewModel.deviceTransferCheck(userPhoneIds);
        }
    }

    private void toImHelp() {
        // A channel code of "1" with a non-empty value opens the in-app chat screen for that
        // value, and "2" posts event 6666 with the picture; any other code, or no bean, does
        // nothing.
        if (viewModel.iMHelpBeanData.getValue() != null) {
            IMHelpBean imHelpBean = viewModel.iMHelpBeanData.getValue();
            String channelCode = imHelpBean.getChannelCode();
            String channelValue = imHelpBean.getChannelValue();
            String channelPicture = imHelpBean.getChannelPicture();
            if ("1".equals(channelCode) && !TextUtils.isEmpty(channelValue)) {
                Intent aliIntent = new Intent(BaseApplication.getApplication(), ALiImHelpActivity.class);
                aliIntent.putExtra("channelValue", channelValue);
                startActivity(aliIntent);
            } else if ("2".equals(channelCode)) {
                EventBus.getDefault().post(new EventMessage<>(6666, channelPicture));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_transfer;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so it stops ticking on the button's view after the screen is
        // destroyed.
        if (mCountDownTimerUtils != null)
            mCountDownTimerUtils.cancel();
    }

    /*****
     * 从已选设备中移除已授权、被授权或距到期不足24小时的设备
     */
    private void filterDevice() {
        List<InstancePhoneRes.InstancePhone> groupAllDevice = GroupManager.getInstance().getGroupAllDevice();

        for (InstancePhoneRes.InstancePhone currentPhone : groupAllDevice) {
            for (Iterator<Long> iterator = userPhoneIds.iterator(); iterator.hasNext(); ) {
                Long value = iterator.next();
                if(currentPhone.getUserPhoneId() == value.longValue()){
                    boolean isGrant = false;
                    boolean isBeGrant = false;
                    String[] marks = currentPhone.getMarks();
                    if (marks != null && marks.length > 0) {
                        for (String m : marks) {
                            if ("GRANTED".equals(m)) {  // 授权
                                isGrant = true;
                                break;
                            }else if("BE_GRANT".equals(m)){
                                isBeGrant = true;
                                break;
                            }
                        }
                    }else if(currentPhone.getOwnership() == 1){
                        isBeGrant = true;
                    }
                    long hour = DateUtil.between(now, new Date(currentPhone.getExpireTime()), DateUnit.HOUR);
                    if(isGrant || isBeGrant || hour < 24){
                        iterator.remove();
                        break;
                    }
                }
            }
        }
    }
}
