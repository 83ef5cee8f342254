/*
 * Shows one grant record taken from the starting Intent, with a layout chosen by the type extra.
 * Type 1 shows the receiving account and the remaining days; any other value shows the granting
 * account and hides the remaining days. Both layouts then show the duration, the expiry and a
 * cancel button, and a grantCancelData emission posts event 6001 and closes the screen.
 */
package com.smart.oem.client.author;

import android.text.TextUtils;
import android.view.View;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.AuthorCodeBean;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.databinding.ActivityAuthoriDetailBinding;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class AuthorDetailActivity extends BaseActivity<ActivityAuthoriDetailBinding, AuthorModule> {

    private SimpleDateFormat simpleDateFormat;
    private String phoneNo;
    private AuthorCodeBean authorCodeBean;
    private InstancePhoneRes.InstancePhone instancePhone;
    /**
     * Defaults to 1, which is also the fallback when the Intent has no type extra.
     */
    private int curType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authori_detail;
    }

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.author_detail));
        binding.layoutTitle.imageBack.setOnClickListener(view -> {
            finish();
        });
        phoneNo = getIntent().getStringExtra("phoneNo");
        curType = getIntent().getIntExtra("type", 1);
        instancePhone = DeviceManager.getInstance().getDeviceInstanceBy(phoneNo);
        authorCodeBean = getIntent().getParcelableExtra("authorCodeBean");
        //参数数据异常处理
        if (authorCodeBean == null) {
            Utils.showToast("数据获取异常");
            // Returning here leaves the page unfilled and gives the cancel button no listener.
            return;
        }
        if(instancePhone != null) {
            binding.nameTv.setText(instancePhone.getPhoneName());
        }
        binding.phoneIdTv.setText(authorCodeBean.getPhoneNo());
        //被授权账户
        if(curType == 1) {
            binding.accountNameTv.setText(getString(R.string.authorized_be_account));
            //授权时候，记录授权时候输入的账户信息
            if(TextUtils.isEmpty(authorCodeBean.getBeGrantUserMobile())) {
                // An empty or null receiving mobile number shows "--" instead.
                binding.accountTv.setText("--");
            }else {
                binding.accountTv.setText(authorCodeBean.getBeGrantUserMobile());
            }
            binding.llytRemainTime.setVisibility(View.VISIBLE);
            //剩余天数
            final long remainDay = Util.getRemainDay(authorCodeBean.getExpireTime());
            // The value from getRemainDay is divided by 86400 and rounded half up: 43200 gives
            // 0.5, shown as 1 day.
            final long remainTime = Math.round(remainDay / (24 * 60 * 60.0));
            binding.remainTimeTv.setText(remainTime + getString(R.string.day));
        }else {
            binding.accountNameTv.setText(getString(R.string.authorized_account));
            // The granting mobile number is shown as is, with no "--" fallback for an empty value.
            binding.accountTv.setText(authorCodeBean.getGrantUserMobile());
            binding.llytRemainTime.setVisibility(View.GONE);
        }
        //授权天数
        binding.authorizedDayTv.setText(authorCodeBean.getDuration() / (24 * 60) + getString(R.string.day));
        //授权到期时间
        final long expireTime = authorCodeBean.getExpireTime();
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Formatted as epoch milliseconds in the device's default time zone.
        final String formatDate = simpleDateFormat.format(new Date(expireTime));
        binding.authorizedExpiretimeTv.setText(formatDate);
        //是否显示清除按钮
        if("2".equals(authorCodeBean.getStatus())) {
            // Status "2" hides the button, though the listener below is still set.
            binding.cancelBtn.setVisibility(View.GONE);
        }
        binding.cancelBtn.setOnClickListener(view -> {
            //清除
            viewModel.grantCancel(authorCodeBean.getId()+"");
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Any emission closes the screen, since res is not checked. The 6001 event carries an
        // empty payload.
        viewModel.grantCancelData.observe(this, res->{
            Utils.showToast(getString(R.string.author_cancel_scu));
            //发送通知
            EventBus.getDefault().post(new EventMessage<>(6001, ""));
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
