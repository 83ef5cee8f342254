/*
 * Lets the user grant use of one device, looked up by the "phoneNo" intent extra through
 * DeviceManager, either directly to another account or by creating a grant code. initData shows
 * the device name, ID and remaining whole days. It wires two mutually exclusive grant-type
 * toggles, each showing one panel with its own day field, and validates input on confirm before
 * calling grantToUser or createGrantCode on the ViewModel. initViewObservable reacts to the
 * ViewModel's LiveData. An agreement payload shows a consent row that confirm then requires. A
 * grant result posts an EventMessage, opens a result screen and closes this one.
 */
package com.smart.oem.client.author;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.databinding.ActivityAuthorPhoneBinding;
import com.smart.oem.client.login.AgreementActivity;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.util.Util;

import org.greenrobot.eventbus.EventBus;

/**
 * 授权手机
 */
public class AuthorPhoneActivity extends BaseActivity<ActivityAuthorPhoneBinding, AuthorModule> {
    /**
     * Intent extra used as the lookup key for DeviceManager; read once in initData.
     */
    private String phoneNo;
    /**
     * Null when DeviceManager has no entry for phoneNo.
     */
    private InstancePhoneRes.InstancePhone instancePhone;
    /**
     * Whole days left before the device expires. It drives the default grant length, the
     * under-one-day block and the upper limit checked on confirm.
     */
    private long remainDay;

    @Override
    public void initData() {
        super.initData();

        binding.layoutTitle.tvTitle.setText(getString(R.string.author_phone));
        binding.layoutTitle.imageBack.setOnClickListener((view) -> {
            finish();
        });

        phoneNo = getIntent().getStringExtra("phoneNo");

        instancePhone = DeviceManager.getInstance().getDeviceInstanceBy(phoneNo);
        // Without a device, both grant types are disabled and the method returns early. No
        // listener is attached, so the confirm button does nothing.
        if (instancePhone == null) {
            Utils.showToast("数据获取异常");

            binding.authorTypeAccountCb.setEnabled(false);
            binding.authorTypeCodeCb.setEnabled(false);
            return;
        }

        binding.nameTv.setText(instancePhone.getPhoneName());
        binding.phoneIdTv.setText(instancePhone.getPhoneNo());

        // The value from Util.getRemainDay is divided by 86400 (24 * 3600) with integer division,
        // so partial days are dropped: 200000 becomes 2, and anything under 86400 becomes 0.
        remainDay = Util.getRemainDay(instancePhone.getExpireTime()) / (24 * 3600L);

        binding.remainTimeTv.setText("" + remainDay);

        // Less than a full day disables both grant types, but setup continues; the confirm handler
        // repeats the same check before sending any request.
        if (remainDay < 1) {
            binding.authorTypeAccountCb.setEnabled(false);
            binding.authorTypeCodeCb.setEnabled(false);
            Utils.showToast("到期时间低于1天,不允许授权");
        }

        // default grant length: remaining days, at most 7
        long defaultDay = remainDay >= 7 ? 7 : remainDay;

        // Both day fields start equal so switching panels shows the same value; with 30 days left
        // the default is 7, with 3 days left it is 3.
        binding.setAuthorDayEdt.setText("" + defaultDay);
        binding.setAuthorDay2Edt.setText("" + defaultDay);

        // This focus listener, like the next two, only swaps the background drawable to highlight
        // the focused field.
        binding.setAuthorDayEdt.setOnFocusChangeListener((view, isFocus) -> {
            if (isFocus) {
                binding.setAuthorDayEdt.setBackgroundResource(R.drawable.shape_ret_btn_main_str1_r8);
            } else {
                binding.setAuthorDayEdt.setBackgroundResource(R.drawable.shape_ret_btn_grey_r8);
            }
        });

        binding.setAuthorDay2Edt.setOnFocusChangeListener((view, isFocus) -> {
            if (isFocus) {
                binding.setAuthorDay2Edt.setBackgroundResource(R.drawable.shape_ret_btn_main_str1_r8);
            } else {
                binding.setAuthorDay2Edt.setBackgroundResource(R.drawable.shape_ret_btn_grey_r8);
            }
        });

        binding.authorAccountEdt.setOnFocusChangeListener((view, isFocus) -> {
            if (isFocus) {
                binding.authorAccountEdt.setBackgroundResource(R.drawable.shape_bg_greyf0f0f0_str1_main_r16);
            } else {
                binding.authorAccountEdt.setBackgroundResource(R.drawable.shape_bg_greyf0f0f0_r16);
            }
        });

        // Account mode is the initial choice. Each toggle's click handler sets both checked states
        // itself, so exactly one is checked after any click.
        binding.authorTypeAccountCb.setChecked(true);
        binding.authorTypeAccountCb.setOnClickListener((view) -> {
            // The day value is copied only when switching from the code panel, so a number typed
            // there carries over; clicking the already-active toggle copies nothing.
            if (binding.authorCodePlaneLlyt.getVisibility() == View.VISIBLE) {
                String day = binding.setAuthorDay2Edt.getText().toString();
                binding.setAuthorDayEdt.setText(day);
            }
            binding.authorTypeAccountCb.setChecked(true);
            binding.authorTypeCodeCb.setChecked(false);
            binding.authorAccountPlaneLlyt.setVisibility(View.VISIBLE);
            binding.authorCodePlaneLlyt.setVisibility(View.GONE);
            // The second divider line is shown only in code mode.
            binding.authorAccountLine2.setVisibility(View.GONE);
        });

        binding.authorTypeCodeCb.setOnClickListener((view) -> {

            // Mirror of the account toggle: carries the account panel's day value into the code
            // panel's field before swapping panels.
            if (binding.authorAccountPlaneLlyt.getVisibility() == View.VISIBLE) {
                String day = binding.setAuthorDayEdt.getText().toString();
                binding.setAuthorDay2Edt.setText(day);
            }
            binding.authorTypeAccountCb.setChecked(false);
            binding.authorTypeCodeCb.setChecked(true);
            binding.authorAccountLine2.setVisibility(View.VISIBLE);
            binding.authorCodePlaneLlyt.setVisibility(View.VISIBLE);
            binding.authorAccountPlaneLlyt.setVisibility(View.GONE);
        });

        // Requested once per initData; not reached when the device lookup fails.
        viewModel.getGrantNameList();

        // Checks run in order, and each failure shows a toast and returns. The order is: remaining
        // time, agreement consent, empty or non-numeric day count, zero or too large day count,
        // then an empty account name in account mode.
        binding.confirmBtn.setOnClickListener((view) -> {
            if (remainDay < 1) {
                Utils.showToast("设备剩余时间低于1天,不允许授权");
                return;
            }
            // Consent is required only once the agreement row has been made visible by the
            // grantAgreementData observer.
            if (binding.activityAuthorAgreementTip2Llyt.getVisibility() == View.VISIBLE && !binding.authorAgreementTip2Cb.isChecked()) {
                Utils.showToast("请先同意授权协议");
                return;
            }

            // The day count is read from the field of the checked grant type.
            EditText dayEdt = binding.authorTypeCodeCb.isChecked() ? binding.setAuthorDay2Edt : binding.setAuthorDayEdt;
            String day = dayEdt.getText().toString();
            if (TextUtils.isEmpty(day)) {
                Utils.showToast("授权使用天数不合法，请重新修改");
                return;
            }
            int dayLength;
            // Any parse failure, such as letters or a number beyond int range, gets the same toast
            // as an empty field.
            try {
                dayLength = Integer.parseInt(day);
            } catch (Exception e) {
                Utils.showToast("授权使用天数不合法，请重新修改");
                return;
            }

            if (dayLength == 0) {
                Utils.showToast("授权使用天数不合法，请重新修改");
                return;
            } else if (dayLength > remainDay) {
                dayEdt.setText("" + remainDay);
                Utils.showToast("授权使用天数不得大于云手机剩余天数");
                return;
            }

            if (binding.authorTypeAccountCb.isChecked()) {
                String accountName = binding.authorAccountEdt.getText().toString();
                if (TextUtils.isEmpty(accountName)) {
                    Utils.showToast("被授权账号不能为空");
                    return;
                }

                // The ViewModel receives the length in minutes: 7 days becomes 7 * 24 * 60 =
                // 10080.
                viewModel.grantToUser(accountName, dayLength * 24 * 60, "0", instancePhone.getUserPhoneId());
            } else if (binding.authorTypeCodeCb.isChecked()) {
                viewModel.createGrantCode(dayLength * 24 * 60, "0", "", instancePhone.getUserPhoneId());
            } else {
                Utils.showToast("请先选择一种授权方式");
            }
        });
    }

    /**
     * 用户协议点击事件
     */
    private ClickableSpan getUserClickSpan(String agreementId) {
        // Clicking the link opens AgreementActivity with the given id as the "agreementId" extra.
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(AuthorPhoneActivity.this, AgreementActivity.class);
                intent.putExtra("agreementId", agreementId);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The default link styling from super is kept and only the text color is replaced.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF03EB73"));
            }
        };
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Each emission resets the consent box to unchecked, so a newly delivered agreement always
        // needs fresh consent before confirm passes.
        viewModel.grantAgreementData.observe(this, (agreement2Bean) -> {
            binding.activityAuthorAgreementTip2Llyt.setVisibility(View.VISIBLE);
            binding.authorAgreementTip2Cb.setChecked(false);
            String str2 = getString(R.string.author_agreement_tip2, agreement2Bean.getTitle());
            SpannableString spanStr = new SpannableString(str2);
            ClickableSpan clickUser = getUserClickSpan(agreement2Bean.getAgreementId());
            // The first five characters of the formatted text stay plain, and the rest, through
            // the end, becomes the clickable link.
            spanStr.setSpan(clickUser, 5, str2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView does not dispatch touches to the
            // ClickableSpan.
            binding.activityAgreement2Tv.setMovementMethod(LinkMovementMethod.getInstance());
            binding.activityAgreement2Tv.setText(spanStr);
        });

        viewModel.grantUserData.observe(this, (authorCodeBean -> {
            // Posts event code 6001 with an empty payload for subscribers elsewhere. It then opens
            // AuthorDetailActivity and finishes, so Back does not return to this form.
            EventBus.getDefault().post(new EventMessage(6001, ""));

            Intent intent = new Intent(AuthorPhoneActivity.this, AuthorDetailActivity.class);
            intent.putExtra("phoneNo", instancePhone.getPhoneNo());
            intent.putExtra("authorCodeBean", authorCodeBean);
            startActivity(intent);
            finish();
        }));

        viewModel.createGrantCodeData.observe(this, (authorCodeBean) -> {
            // Unlike the grant-to-user observer, a null result here is ignored and the screen
            // stays open.
            if (authorCodeBean != null) {
                EventBus.getDefault().post(new EventMessage(6001, ""));

                Intent intent = new Intent(AuthorPhoneActivity.this, AuthorCodeActivity.class);
                intent.putExtra("phoneNo", instancePhone.getPhoneNo());
                intent.putExtra("authorCodeBean", authorCodeBean);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_author_phone;
    }
}
