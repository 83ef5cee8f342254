/*
 * Lets the user change the cloud phones whose ids arrive in the "userPhoneIds" intent extra,
 * optionally keeping their data. initData checks the ids and starts several view-model requests:
 * preview, customer service, config switch and replace-rule name. initViewObservable's observers
 * turn each reply into view-model fields or views. The submit dialog sends the ids and the
 * save-data flag. The result dialog then leaves through finishAndUpdateDevice, which posts an
 * event, sets a result code and finishes. Customer-service data gates both the clickable contact
 * text and the extra contact button on the result dialog.
 */
package com.smart.oem.client.index;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.basemodule.dialog.WholeFunctionDialog;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.ChangeCloudPhonePreviewResultBean;
import com.smart.oem.client.bean.ChangeCloudPhoneSubmitResultBean;
import com.smart.oem.client.bean.ConfigBean;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.IMHelpBean;
import com.smart.oem.client.bean.StatementNameRes;
import com.smart.oem.client.bean.StatementRes;
import com.smart.oem.client.databinding.ActivityChangeCloudPhoneBinding;
import com.smart.oem.client.imhelp.ALiImHelpActivity;
import com.smart.oem.client.view.WeChatCustomDialog;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChangeCloudPhoneActivity extends BaseActivity<ActivityChangeCloudPhoneBinding, CloudViewModule> {

    /**
     * Starts at 1, which matches an unchecked save-data box. It picks the warning text and is sent
     * as-is with the submit request.
     */
    private int saveDataFlag = 1;
    /**
     * Recomputed on each preview reply. It stays 0 until the first reply arrives, so submit clicks
     * are ignored until then.
     */
    private int canChangeCount;
    private ArrayList<Long> userPhoneIds;
    /**
     * Result code set on the way out after a submit, so the calling screen can react to it.
     */
    public static final int FINISH_ACTIVITY = 3344;
    @Override
    public int getLayoutId() {
        return R.layout.activity_change_cloud_phone;
    }

    @Override
    public void initData() {
        super.initData();

        // Lets the layout's data binding read observable fields such as cloudPhoneCount,
        // cloudPhoneName and the visibility flags that the observers set.
        binding.setViewModel(viewModel);

        binding.layoutTitle.tvTitle.setText(getString(R.string.change_cloud_phone));
        binding.layoutTitle.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Anything other than an ArrayList finishes the screen. The cast is unchecked, so the
        // elements are assumed to be Long.
        Object userPhoneIdsObject = getIntent().getSerializableExtra("userPhoneIds");
        if (userPhoneIdsObject instanceof ArrayList) {
            userPhoneIds = (ArrayList<Long>) userPhoneIdsObject;

            // An empty id list finishes before any request is sent.
            if (userPhoneIds.isEmpty()) {
                finish();
                return;
            }
            // The reply lands in changeCloudPhonePreviewData, where the phones are split into
            // changeable and not changeable.
            viewModel.getReplaceCloudPhonePreview(userPhoneIds);
            String text = getString(R.string.change_cloud_phone_cs);

            // The clickable span covers the two characters of "客服", starting at their first
            // occurrence in the string resource.
            int start = text.indexOf("客服");


            SpannableString ss = new SpannableString(text);
            ClickableSpan clickableSpan = getCSClickSpan();
            ss.setSpan(clickableSpan, start, start + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            binding.tvCs.setText(ss);
            // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
            binding.tvCs.setMovementMethod(LinkMovementMethod.getInstance());

            binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submit does nothing while the preview has reported no changeable phone; the
                    // button is also drawn greyed in that case.
                    if (canChangeCount == 0) return;
                    // With the box checked (flag 2) the with-data warning is shown, otherwise the
                    // no-data warning.
                    String message = getString(saveDataFlag == 2 ? R.string.change_cloud_phone_with_data_warning : R.string.change_cloud_phone_no_data_warning);
                    new WholeFunctionDialog.Builder(ChangeCloudPhoneActivity.this)
                            .setTitle(R.string.agreement_dialog_title)
                            .setMsg(message)
                            .setLeftText("我再想想")
                            .setRightText("确认更换")
                            .setRightRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    // The full id list is sent, including phones the preview
                                    // marked as not changeable.
                                    viewModel.changeCloudPhoneSubmit(userPhoneIds,saveDataFlag);
                                }
                            })
                            .setBgColorResource(R.color.white)
                            .setBgResource(R.mipmap.tk1_bg)
                            .setIcon(R.mipmap.icon_wxts)
                            .show();
                }
            });
            // 2 = keep data when changing, 1 = don't keep
            binding.cbSaveData.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    saveDataFlag = isChecked ? 2 : 1;
                }
            });

            // Fills iMHelpBeanData, which decides whether the contact text is shown and which
            // buttons the result dialog gets.
            viewModel.getCustomerService();

            // The reply is read in configLiveData. A value of 2 for this key shows the save-data
            // row.
            viewModel.getConfig(new String[]{"device.phone.replace.switch"});
            // Starts a chain: grantAgreementData gives the rule title and agreement id, which
            // fetches the statement content into ruleContent.
            viewModel.getGrantNameList(new String[]{"PHONE_REPLACE_RULE"});
        } else {
            finish();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.changeCloudPhonePreviewData.observe(this, new Observer<ArrayList<ChangeCloudPhonePreviewResultBean>>() {
            @Override
            public void onChanged(ArrayList<ChangeCloudPhonePreviewResultBean> changeCloudPhonePreviewResultBeans) {
                StringBuilder canChangeDeviceBuilder = new StringBuilder();
                StringBuilder cannotChangeDeviceBuilder = new StringBuilder();
                canChangeCount = 0;

                // Status 0 means not changeable; any other status counts as changeable. Example:
                // phones A (0, remark "x"), B (1) and C (1) give "A（x）；" for the not-changeable
                // list, "B；C；" for the changeable list and a count of 2.
                changeCloudPhonePreviewResultBeans.forEach(changeCloudPhonePreviewResultBean -> {
                    if (changeCloudPhonePreviewResultBean.getStatus() == 0) {
                        cannotChangeDeviceBuilder.append(changeCloudPhonePreviewResultBean.getPhoneName());
                        if (!StrKit.isBlankOrUndefined(changeCloudPhonePreviewResultBean.getRemarks())) {
                            cannotChangeDeviceBuilder.append("（").append(changeCloudPhonePreviewResultBean.getRemarks()).append("）");
                        }
                        cannotChangeDeviceBuilder.append("；");
                    } else {
                        canChangeDeviceBuilder.append(changeCloudPhonePreviewResultBean.getPhoneName()).append("；");
                        canChangeCount++;
                    }
                });

                viewModel.cloudPhoneCount.set(canChangeCount);
                viewModel.cloudPhoneName.set(canChangeDeviceBuilder.toString());
                // When every phone is changeable, both the title and the content rows of the
                // not-supported list are hidden.
                if (StrKit.isBlankOrUndefined(cannotChangeDeviceBuilder.toString())) { //都可更换
                    viewModel.canChangeDeviceTitleVisibility.set(View.GONE);
                    viewModel.canChangeDeviceContentVisibility.set(View.GONE);
                } else {
                    viewModel.canChangeDeviceTitleVisibility.set(View.VISIBLE);
                    viewModel.canChangeDeviceContentVisibility.set(View.VISIBLE);
                    viewModel.notSupportCloudPhoneName.set(cannotChangeDeviceBuilder.toString());
                }

                // The grey background at 0 mirrors the early return in the submit click listener.
                binding.tvSubmit.setBackgroundResource(canChangeCount == 0 ? R.drawable.shape_bg_fff0f0f0_r16 : R.drawable.shape_bg_theme_r16);
            }
        });

        // The contact text is only ever made visible here, and only when non-null customer-service
        // data arrives.
        viewModel.iMHelpBeanData.observe(this, iMHelpBean -> {
            if (iMHelpBean != null) {
                binding.tvCs.setVisibility(View.VISIBLE);
            }
        });

        viewModel.configLiveData.observe(this, new Observer<List<ConfigBean>>() {
            @Override
            public void onChanged(List<ConfigBean> configBeans) {
                // The loop stops at the first matching key. If the key is absent, the save-data
                // row keeps its layout visibility.
                if (configBeans.isEmpty()) return;
                for (ConfigBean configBean : configBeans) {
                    if ("device.phone.replace.switch".equals(configBean.getConfigKey())) { //开关是否支持换机保留数据
                        binding.llSaveData.setVisibility(configBean.getValue() == 2 ? View.VISIBLE : View.GONE);
                        break;
                    }
                }
            }
        });

        viewModel.ChangeCloudPhoneSubmitResultLiveData.observe(this, new Observer<ArrayList<ChangeCloudPhoneSubmitResultBean>>() {
            @Override
            public void onChanged(ArrayList<ChangeCloudPhoneSubmitResultBean> changeCloudPhoneSubmitResultBeans) {
                // 展示结果
                StringBuilder builder = new StringBuilder();
                // Fills builder with one line per failed phone plus a summary, and returns the
                // failure count used to choose the buttons.
                int count = getFailCount(changeCloudPhoneSubmitResultBeans, builder);
                WholeFunctionDialog.Builder dialogBuilder = new WholeFunctionDialog.Builder(ChangeCloudPhoneActivity.this);

                dialogBuilder.setTitle(R.string.agreement_dialog_title)
                        .setMsg(builder.toString())
                        .setBgColorResource(R.color.white)
                        .setBgResource(R.mipmap.tk1_bg)
                        .setIcon(R.mipmap.icon_wxts);
                // One "我知道了" button is shown when there is no customer-service data or nothing
                // failed. Otherwise a second button contacts customer service before finishing.
                // Every path ends in finishAndUpdateDevice.
                if (viewModel.iMHelpBeanData.getValue() == null || count <= 0) {
                    dialogBuilder.setSingleButton(true)
                            .setSingleButtonText("我知道了")
                            .setSingleRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    finishAndUpdateDevice();
                                }
                            });
                } else {
                    dialogBuilder.setLeftText("联系客服")
                            .setRightText("我知道了")
                            .setLeftRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    // Passing true makes a WeChat-type channel post an event
                                    // instead of opening a dialog on this activity, which finishes
                                    // on the next line.
                                    toImHelp(true);
                                    finishAndUpdateDevice();
                                }
                            })
                            .setRightRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    finishAndUpdateDevice();
                                }
                            });
                }

                dialogBuilder.show();
            }
        });

        viewModel.grantAgreementData.observe(ChangeCloudPhoneActivity.this, new Observer<StatementNameRes>() {
            @Override
            public void onChanged(StatementNameRes statementNameRes) {
                if (statementNameRes == null) {
                    return;
                }
                viewModel.ruleTitle.set(statementNameRes.getTitle());
                viewModel.getStatementContent(statementNameRes.getAgreementId(), getString(R.string.company_copyright), getString(R.string.app_name));
            }
        });

        viewModel.statementResData.observe(ChangeCloudPhoneActivity.this, new Observer<StatementRes>() {
            @Override
            public void onChanged(StatementRes statementRes) {
                if (statementRes != null && !StrKit.isBlankOrUndefined(statementRes.getContent())) {
                    // The HTML content is flattened to plain text, so its markup is dropped.
                    viewModel.ruleContent.set(Html.fromHtml(statementRes.getContent(), Html.FROM_HTML_MODE_LEGACY).toString());
                }
            }
        });
    }

    /**
     * Counts beans with status 0 and appends a "phone：remarks" line for each. It then appends the
     * in-progress count (total minus failed) and the failure count. Example: three beans with only
     * P1 failing with remark "busy" give "P1：busy\n正在更换：2，失败：1" and return 1.
     */
    private int getFailCount(ArrayList<ChangeCloudPhoneSubmitResultBean> changeCloudPhoneSubmitResultBeans, StringBuilder builder) {
        int failCount = 0;
        for (ChangeCloudPhoneSubmitResultBean bean : changeCloudPhoneSubmitResultBeans) {
            if (bean.getStatus() == 0) {
                builder
                        .append(bean.getPhoneName())
                        .append("：")
                        .append(bean.getRemarks())
                        .append("\n");
                failCount++;
            }
        }
        builder.append("正在更换：").append(changeCloudPhoneSubmitResultBeans.size() - failCount)
                .append("，").append("失败：").append(failCount);
        return failCount;
    }


    /**
     * The span opens customer service in place (outSide false) and draws its text in the fixed
     * ARGB color.
     */
    private ClickableSpan getCSClickSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                toImHelp(false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF03EB73"));
            }
        };
    }

    /**
     * Does nothing without customer-service data. Channel code "1" with a non-empty value opens
     * ALiImHelpActivity with that value. Code "2" shows the channel picture URL in a
     * WeChatCustomDialog, or, when outSide is true, posts it on the default EventBus with code
     * 6666. Any other code does nothing.
     */
    private void toImHelp(boolean outSide) {
        if (viewModel.iMHelpBeanData.getValue() != null) {
            IMHelpBean imHelpBean = viewModel.iMHelpBeanData.getValue();
            String channelCode = imHelpBean.getChannelCode();
            String channelValue = imHelpBean.getChannelValue();
            String channelPicture = imHelpBean.getChannelPicture();

            if ("1".equals(channelCode) && !TextUtils.isEmpty(channelValue)) {
                Intent intent = new Intent(BaseApplication.getApplication(), ALiImHelpActivity.class);
                intent.putExtra("channelValue", channelValue);
                startActivity(intent);
            } else if ("2".equals(channelCode)) {
                if (outSide) {
                    EventBus.getDefault().post(new EventMessage<>(6666, channelPicture));
                } else {
                    WeChatCustomDialog dialog = new WeChatCustomDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", channelPicture);
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(), "WeChatCustomDialog");
                }

            }
        }
    }

    /**
     * Posts code 6001 with an empty payload, then sets FINISH_ACTIVITY before finish() so the
     * result reaches the caller.
     */
    private void finishAndUpdateDevice() {
        EventBus.getDefault().post(new EventMessage<>(6001, ""));
        setResult(FINISH_ACTIVITY);
        finish();
    }
}
