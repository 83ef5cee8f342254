/*
 * Lets the user redeem a grant code. initData requests the grant agreement and wires up the
 * confirm button. When grantAgreementData arrives, the agreement row with its checkbox and
 * clickable title is shown, and from then on the confirm button requires the box to be ticked. A
 * successful grantWithCodeData result shows a dialog whose button posts event 6001 with the device
 * phone number and returns to the main activity.
 */
package com.smart.oem.client.author;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.dialog.OneButtonAlertDialog;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.databinding.ActivityAuthorCodeenterBinding;
import com.smart.oem.client.login.AgreementActivity;

import org.greenrobot.eventbus.EventBus;

public class AuthorCodeEnterActivity extends BaseActivity<ActivityAuthorCodeenterBinding, AuthorModule> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_author_codeenter;
    }

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.authori_code_use));
        binding.layoutTitle.imageBack.setOnClickListener(view -> {
            finish();
        });
        //获取授权协议信息
        viewModel.getGrantNameList();
        //使用授权码
        binding.confirmBtn.setOnClickListener(view -> {
            // The agreement check applies only once the row is visible, so if no agreement data
            // has arrived, the code can be sent without it.
            if(binding.activityAuthorAgreementTip2Llyt.getVisibility() == View.VISIBLE && !binding.authorAgreementTip2Cb.isChecked()) {
                Utils.showToast("请先同意授权协议");
                return;
            }
            final String code = binding.setCodeEdt.getText().toString();
            if(TextUtils.isEmpty(code)) {
                Utils.showToast("授权码不能为空");
                return;
            }
            // Codes of three characters or fewer are rejected here: "abc" fails and "abcd" is
            // sent. The text is sent as typed, without trimming.
            if(code.length() <= 3) {
                Utils.showToast("请输入正确授权码");
                return;
            }
            viewModel.grantWithCode(code);
        });
    }

    /**
     * Builds a link span that opens AgreementActivity with the given id as the agreementId extra.
     */
    private ClickableSpan getUserClickSpan(String agreeId) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AuthorCodeEnterActivity.this, AgreementActivity.class);
                intent.putExtra("agreementId", agreeId);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super keeps the default link styling; only the colour is overridden afterwards.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF03EB73"));
            }
        };
        return clickableSpan;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.grantAgreementData.observe(this, (agreementInfoRes)->{
            // Each emission shows the row again and unticks the box, so the user has to agree
            // afresh.
            binding.activityAuthorAgreementTip2Llyt.setVisibility(View.VISIBLE);
            //处理相关协议信息
            binding.authorAgreementTip2Cb.setChecked(false);
            String txt = getString(R.string.author_agreement_tip2, agreementInfoRes.getTitle());
            SpannableString spannableString = new SpannableString(txt);
            // The span starts at index 5 of the formatted text and runs to its end, so the first
            // five characters stay plain. A text shorter than five characters would make setSpan
            // throw.
            spannableString.setSpan(getUserClickSpan(agreementInfoRes.getAgreementId()), 5, txt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is needed for the ClickableSpan to receive taps.
            binding.activityAgreement2Tv.setMovementMethod(LinkMovementMethod.getInstance());
            binding.activityAgreement2Tv.setText(spannableString);
        });

        viewModel.grantWithCodeData.observe(this, (bean)-> {
            // A null result is handled as a failure and only shows a toast.
            if(bean != null) {
                //授权码使用成功
                OneButtonAlertDialog.showDialog(this, getString(R.string.tip), "授权码使用成功，可返回首页查看设备。", false, getString(R.string.pay_back_to_main), () -> {
                    //发送首页更新相关数据
                    EventBus.getDefault().post(new EventMessage<>(6001, bean.getPhoneNo()));
                    MainApplication.getMainApplication().toMainActivity();
                    finish();
                });
            }else {
                Utils.showToast("授权码使用失败");
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
