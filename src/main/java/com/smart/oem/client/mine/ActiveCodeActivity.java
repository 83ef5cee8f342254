/*
 * Lets the user enter an activation code and pick between a new-device tab and a renewal tab, then
 * sends the code to the view model by a different request for each tab. Observers on the view
 * model's LiveData pick the next step. A goods result opens the purchase screen in new-device
 * mode, or asks for matching cloud-phone instances in renewal mode. An empty instance list offers
 * a purchase, and a non-empty one opens the renewal screen. Activation results show a success
 * dialog or a status toast, and a code-and-phone result opens the renewal dialog. The fields
 * orderBizType and activationCode are written on click and read later inside the observers.
 */
package com.smart.oem.client.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.dialog.OneButtonAlertDialog;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.basemodule.dialog.WholeFunctionDialog;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.ActivateCodeResultBean;
import com.smart.oem.client.bean.ActivationCodeAndPhoneBean;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.databinding.ActivityActiveCodeBinding;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.vm.ActiveCodeModule;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ActiveCodeActivity extends BaseActivity<ActivityActiveCodeBinding, ActiveCodeModule> {

    /**
     * Holds 0 for the new-device tab and 1 for the renewal tab; the tab listeners set it. The
     * goods observer reads it when a result arrives, so switching tabs after submitting but before
     * the response changes which route is taken.
     */
    private int orderBizType = 0; // 0=新机  1=续费
    /**
     * The last trimmed, non-empty code that was submitted; it is forwarded to the purchase and
     * renewal screens and into the renewal dialog's arguments.
     */
    private String activationCode; // 激活码
    /**
     * Created on first use and then reused for every later code-and-phone result.
     */
    private ActivateCodeRenewDialog activateCodeRenewDialog;

    @Override
    public void initData() {
        super.initData();

        paddingStatusBar(R.id.tv_status_bar);
        binding.layoutTitle.tvTitle.setText(getString(R.string.mine_activation_code));

        binding.layoutTitle.tvRight.setText(getString(R.string.active_code_log));
        binding.layoutTitle.tvRight.setTextColor(getColor(R.color.main_color));
        binding.layoutTitle.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        binding.layoutTitle.tvRight.setGravity(Gravity.CENTER);
        // The cast requires tvRight's parent to be a FrameLayout; 24dp is converted to pixels with
        // the current display density, for example 72px at density 3.0.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.layoutTitle.tvRight.getLayoutParams();
        layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, getResources().getDisplayMetrics());

        binding.layoutTitle.imageBack.setOnClickListener(view -> {
            finish();
        });
        // Starting indicator state matches the default orderBizType of 0.
        binding.vNewDeviceIndex.setVisibility(View.VISIBLE);
        binding.vRenewDeviceIndex.setVisibility(View.INVISIBLE);
        // Each tab listener sets orderBizType and swaps the indicator, text color and bold weight,
        // so exactly one tab looks selected.
        binding.newDeviceBtn.setOnClickListener(v -> {
            orderBizType = 0;
            binding.vRenewDeviceIndex.setVisibility(View.INVISIBLE);
            binding.vNewDeviceIndex.setVisibility(View.VISIBLE);
            binding.newDeviceBtn.setTextColor(getColor(R.color.black));
            binding.newDeviceBtn.setTypeface(null, Typeface.BOLD);
            binding.renewDeviceBtn.setTextColor(getColor(R.color.color_FF5B5B5B));
            binding.renewDeviceBtn.setTypeface(null, Typeface.NORMAL);
        });
        binding.renewDeviceBtn.setOnClickListener(v -> {
            orderBizType = 1;
            binding.vNewDeviceIndex.setVisibility(View.INVISIBLE);
            binding.vRenewDeviceIndex.setVisibility(View.VISIBLE);
            binding.renewDeviceBtn.setTextColor(getColor(R.color.black));
            binding.renewDeviceBtn.setTypeface(null, Typeface.BOLD);
            binding.newDeviceBtn.setTextColor(getColor(R.color.color_FF5B5B5B));
            binding.newDeviceBtn.setTypeface(null, Typeface.NORMAL);
        });


        binding.confirmBtn.setOnClickListener(v -> {
            // Trimming makes whitespace-only input count as empty, so the toast is shown and no
            // request is sent.
            String activieCode = binding.activieCodeEdt.getText().toString().trim();
            if (activieCode.isEmpty()) {
                Utils.showToast(getString(R.string.mine_activation_code_not_null));
                return;
            }
            activationCode = activieCode;
            // Only 0 and 1 are ever assigned, so one of the two requests is always sent after a
            // non-empty code.
            if (orderBizType == 0) {
                // 新机
                viewModel.addNewActivateCode(activationCode);
            } else if (orderBizType == 1) {
                // 续费
                viewModel.getActivateCodeAndPhone(activationCode);
            }

        });
        binding.layoutTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActiveCodeActivity.this, ActivateCodeHistoryActivity.class));
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // New-device mode hands the goods and the code straight to the purchase screen, while
        // renewal mode needs the user's existing instances first.
        viewModel.goodsMutableLiveData.observe(this, spuDetailBean -> {
            if (orderBizType == 0) {
                // 新机走购买机型流程
                Intent intent = new Intent(this, CodeBugDeviceActivity.class);
                intent.putExtra("goods", spuDetailBean);
                intent.putExtra("activationCode", activationCode);
                startActivity(intent);
            } else {
                // 续费流程
                ArrayList<Long> list = new ArrayList<>();
                // The renewal lookup is filtered only by this goods' phone grade id, passed as a
                // one-element list.
                list.add(spuDetailBean.getPhoneGradeId());
                viewModel.getGoodsInstanceList(list);
            }
        });

        viewModel.goodInstanceListData.observe(this, phoneList -> {
            // Null and empty lists are handled alike; the prompt text switches to a second message
            // when DeviceManager reports no devices at all.
            if (phoneList == null || phoneList.size() == 0) {
                String text = getString(R.string.activie_code_no_device);
                if (DeviceManager.getInstance().getDeviceCount() <= 0) {
                    text = getString(R.string.activie_code_no_device2);
                }
                // The buy button reuses whatever goods value the LiveData holds at click time and
                // starts the same purchase screen as the new-device path.
                TwoButtonAlertDialog.showDialog(ActiveCodeActivity.this, "", text, getString(R.string.index_renew_tip_buy_phone), getString(R.string.cancel), () -> {
                    Intent intent = new Intent(this, CodeBugDeviceActivity.class);
                    intent.putExtra("goods", viewModel.goodsMutableLiveData.getValue());
                    intent.putExtra("activationCode", activationCode);
                    startActivity(intent);
                });
            } else {
                Intent intent = new Intent(this, CodeRenewDeviceActivity.class);
                intent.putExtra("goods", viewModel.goodsMutableLiveData.getValue());
                ArrayList<String> instanceNos = new ArrayList<>();
                // Only the phone numbers of the returned instances are passed on, as a string list
                // extra.
                for (InstancePhoneRes.InstancePhone phone : phoneList) {
                    instanceNos.add(phone.getPhoneNo());
                }
                intent.putExtra("activationCode", activationCode);
                intent.putStringArrayListExtra("instanceNos", instanceNos);
                startActivity(intent);
            }
        });
        viewModel.codeStatusErr.observe(this, baseResponse -> {
            // A dialog appears only for a positive code; zero or negative codes are ignored, and
            // the dialog's button does nothing beyond closing it.
            if (baseResponse.getCode() > 0) {
                // 弹窗提示
                OneButtonAlertDialog.showDialog(ActiveCodeActivity.this, "", baseResponse.getMsg(), false, getString(R.string.confirm), () -> {

                });
            }
        });

        viewModel.activateCodeResultLiveData.observe(this, new Observer<ArrayList<ActivateCodeResultBean>>() {
            @Override
            public void onChanged(ArrayList<ActivateCodeResultBean> activateCodeResultBeans) {
                // Null or empty results fall back to a generic failure toast.
                if (activateCodeResultBeans == null || activateCodeResultBeans.isEmpty()) {
                    Utils.showToast("激活码激活失败");
                    return;
                }
                // Only the first result's status is checked, even if several results come back.
                int activateStatus = activateCodeResultBeans.get(0).getActivateStatus();
                String errorStateDesc = "";
                // A status outside 0–5 leaves the description empty, so the toast shows blank
                // text.
                switch (activateStatus) {
                    case 0:
                        errorStateDesc = getString(R.string.activate_code_state_to_be_activated);
                        break;
                    case 1:
                        errorStateDesc = getString(R.string.activate_code_state_activated);
                        break;
                    case 2:
                        errorStateDesc = getString(R.string.activate_code_state_overtime);
                        break;
                    case 3:
                        errorStateDesc = getString(R.string.activate_code_state_no_exist);
                        break;
                    case 4:
                        errorStateDesc = getString(R.string.activate_code_state_no_match);
                        break;
                    case 5:
                        errorStateDesc = getString(R.string.activate_code_state_out_of_stock);
                        break;
                }
                // Status 0 is treated as success: event 6001 is posted at once, and the right
                // button posts it again before finishing.
                if (activateStatus == 0){
                    EventBus.getDefault().post(new EventMessage<>(6001, ""));
                    new WholeFunctionDialog.Builder(ActiveCodeActivity.this)
                            .setBgColor(getColor(R.color.white))
                            .setTitle(R.string.activate_success) //标题文本
                            .setMsg(R.string.activate_code_state_to_be_activated) //提示信息
                            .setLeftText(R.string.activation_code_continue_add) //左边按钮
                            .setRightText(R.string.pay_back_to_main) //右边按钮
                            //设置左边按钮点击事件
                            .setLeftRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    // Clears the input so another code can be entered; the
                                    // selected tab stays as it was.
                                    binding.activieCodeEdt.setText("");
                                }
                            })
                            //设置右边按钮点击事件
                            .setRightRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new EventMessage<>(6001, ""));
                                    finish();
                                }
                            }).show();
                }else {
                    Utils.showToast(errorStateDesc);
                }

            }
        });

        //获取激活码对应的云机信息
        viewModel.activationCodeAndPhoneLiveData.observe(this, new Observer<ActivationCodeAndPhoneBean>() {
            @Override
            public void onChanged(ActivationCodeAndPhoneBean activationCodeAndPhoneBean) {
                // Null values are ignored, so no dialog opens for them.
                if (activationCodeAndPhoneBean == null) {
                    return;
                }
                showActivateCodeRenewDialog(activationCodeAndPhoneBean);
            }
        });
    }

    private void showActivateCodeRenewDialog(ActivationCodeAndPhoneBean activationCodeAndPhoneBean) {
        if (activateCodeRenewDialog == null) {
            activateCodeRenewDialog = new ActivateCodeRenewDialog();
        }
        // Reusing the existing argument bundle means each call overwrites both keys with the
        // latest code and bean before showing.
        Bundle arguments = activateCodeRenewDialog.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putString("activationCode", activationCode);
        arguments.putSerializable("activationCodeAndPhoneBean", activationCodeAndPhoneBean);
        activateCodeRenewDialog.setArguments(arguments);

        // Shown under a fixed tag on the activity's fragment manager.
        activateCodeRenewDialog.show(getSupportFragmentManager(), "ActivateCodeRenewDialog");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_active_code;
    }
}
