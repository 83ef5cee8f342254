/*
 * Lets the user start a clone of one or more cloud phones from a template. The phone ids and the
 * batch flag arrive as intent extras, and the screen closes if the ids are null or empty. The rule
 * text loads in two steps: getGrantNameList fills grantAgreementData, whose observer requests the
 * statement content that statementResData then displays. The template and device pickers return
 * through onActivityResult. Confirm checks that both are set and asks in a dialog; the right
 * button calls cloneCreate, and its result posts an event and returns to the main screen.
 */
package com.smart.oem.client.clone;

import android.content.Intent;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.dialog.WholeFunctionDialog;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.StatementNameRes;
import com.smart.oem.client.bean.StatementRes;
import com.smart.oem.client.bean.TemplateDetailBean;
import com.smart.oem.client.databinding.ActivityDeviceCloneMainBinding;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备克隆
 *
 */
public class DeviceCloneMainActivity extends BaseActivity<ActivityDeviceCloneMainBinding, DeviceCloneViewModel> {

    /**
     * onActivityResult compares these against resultCode, not requestCode, so the picker screens
     * must return these values as their result code.
     */
    public static final int CHOOSE_CLONE_DEVICE_RESULT_CODE = 8899;
    public static final int CHOOSE_CLONE_TEMPLATE_RESULT_CODE = 9988;

    /**
     * Current selection: taken from the intent, then replaced by each device-picker result.
     */
    private ArrayList<Long> userPhoneIds;
    private boolean isBatch;
    /**
     * Set only in single mode, from the first selected id.
     */
    private long originalUserPhoneId;
    /**
     * Stays null until the template picker returns one; confirm refuses to proceed while it is
     * null.
     */
    private TemplateDetailBean chooseTemplate;

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.device_control_clone));
        binding.layoutTitle.tvRight.setText("记录");
        binding.layoutTitle.tvRight.setTextColor(getColor(R.color.main_color));
        binding.layoutTitle.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        binding.layoutTitle.tvRight.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.layoutTitle.tvRight.getLayoutParams();
        lp.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        binding.layoutTitle.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Serializable sPhoneIds = getIntent().getSerializableExtra("userPhoneIds");
        // A missing or empty id list shows a toast and closes the screen; the returns stop the
        // rest of setup from using the list.
        if (sPhoneIds == null) {
            Utils.showToast("数据错误，userPhoneId为空");
            finish();
            return;
        }
        userPhoneIds = (ArrayList<Long>) sPhoneIds;
        if (userPhoneIds.isEmpty()) {
            Utils.showToast("数据错误，userPhoneId为空");
            finish();
            return;
        }
        isBatch = getIntent().getBooleanExtra("isBatch", false);
        // In batch mode there is no single source phone, and the template picker receives -1
        // instead.
        if (!isBatch) {
            originalUserPhoneId = userPhoneIds.get(0);
        }
        binding.tvDeviceCount.setText(String.format(Locale.getDefault(), "已选择 %d 台", userPhoneIds.size()));
        binding.tvDeviceCount.setTextColor(getColor(R.color.main_color));

        // Asks for the statement name under the key "PHONE_CLONE_RULE"; the answer arrives through
        // grantAgreementData.
        viewModel.getGrantNameList(new String[]{"PHONE_CLONE_RULE"});

        binding.layoutTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DeviceCloneMainActivity.this, DeviceCloneHistoryActivity.class));
            }
        });

        binding.llChooseTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DeviceCloneMainActivity.this, DeviceCloneTemplateActivity.class);
                if (isBatch) {
                    intent.putExtra("userPhoneId", -1);
                } else {
                    intent.putExtra("userPhoneId", originalUserPhoneId);
                }
                startActivityForResult(intent, CHOOSE_CLONE_TEMPLATE_RESULT_CODE);
            }
        });
        binding.llChooseDevices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DeviceCloneMainActivity.this, DeviceCloneChooseDeviceActivity.class);
                // The current selection is passed along, and the picker's result replaces it in
                // onActivityResult.
                intent.putExtra("userPhoneIds", userPhoneIds);
                startActivityForResult(intent, CHOOSE_CLONE_DEVICE_RESULT_CODE);
            }
        });
        binding.tvCloneConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both a template and a non-empty phone list are required before the confirmation
                // dialog opens.
                if (chooseTemplate == null) {
                    Utils.showToast("请选择模板");
                    return;
                }
                if (userPhoneIds == null || userPhoneIds.isEmpty()) {
                    Utils.showToast("请选择云手机");
                    return;
                }

                new WholeFunctionDialog.Builder(DeviceCloneMainActivity.this)
                        .setTitle(R.string.agreement_dialog_title)
                        .setMsg("克隆云手机将覆盖原有的全部数据。\n克隆完成前无法使用，完成后云手机自动重启，是否确认发起云机克隆?")
                        .setBgColorResource(R.color.white)
                        .setBgResource(R.mipmap.tk1_bg)
                        .setIcon(R.mipmap.icon_wxts)
                        .setLeftText("我再想想")
                        .setRightText("确认")
                        .setLeftRunnable(new Runnable() {
                            @Override
                            public void run() {
                            }
                        })
                        .setRightRunnable(new Runnable() {
                            @Override
                            public void run() {
                                // The clone request is sent only after the user confirms; the
                                // outcome arrives through cloneCreateResult.
                                viewModel.cloneCreate(chooseTemplate.getId(), userPhoneIds);
                            }
                        }).show();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.grantAgreementData.observe(this, new Observer<StatementNameRes>() {
            @Override
            public void onChanged(StatementNameRes statementNameRes) {
                if (statementNameRes != null) {
                    //显示主标题名称
                    binding.tvRuleName.setText(statementNameRes.getTitle());
                    //根据id加载声明的具体内容
                    if (!StrKit.isBlankOrUndefined(statementNameRes.getAgreementId())) {
                        viewModel.getStatementContent(statementNameRes.getAgreementId(),
                                getString(R.string.company_copyright), getString(R.string.app_name));
                    }
                }
            }
        });

        viewModel.statementResData.observe(this, new Observer<StatementRes>() {
            @Override
            public void onChanged(StatementRes statementRes) {
                if (statementRes != null) {
                    //显示声明内容
                    binding.tvRuleContent.setText(Html.fromHtml(statementRes.getContent(), 0).toString());
                }
            }
        });

        viewModel.cloneCreateResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Any emitted value counts as success; the string itself is ignored. Event code
                // 6001 is posted before the app navigates to the main activity and this screen
                // closes.
                EventBus.getDefault().post(new EventMessage(6001, ""));
                Utils.showToast("克隆成功");
                MainApplication.getMainApplication().toMainActivity();
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the picker returns a null list, it is stored before size() throws. The confirm
        // handler's null check then blocks cloning. A null template leaves chooseTemplate null in
        // the same way, so confirm asks for a template again.
        try {
            if (resultCode == CHOOSE_CLONE_DEVICE_RESULT_CODE) {
                userPhoneIds = (ArrayList<Long>) data.getSerializableExtra("userPhoneIds");
                binding.tvDeviceCount.setText(String.format(Locale.getDefault(), "已选择 %d 台", userPhoneIds.size()));
                binding.tvDeviceCount.setTextColor(getColor(R.color.main_color));
            } else if (resultCode == CHOOSE_CLONE_TEMPLATE_RESULT_CODE) {
                chooseTemplate = (TemplateDetailBean) data.getSerializableExtra("template");
                binding.tvTemplateName.setText(chooseTemplate.getUserTemplateName());
                binding.tvTemplateName.setTextColor(getColor(R.color.main_color));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_clone_main;
    }
}
