/*
 * Shows one grant-code record taken from the starting Intent: device name, phone number, remaining
 * and granted days, the code, its status and its expiry. Buttons copy the code and cancel the
 * grant. Cancelling goes through AuthorModule.grantCancel, and when grantCancelData emits, the
 * screen posts event 6001 and closes.
 */
package com.smart.oem.client.author;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.AuthorCodeBean;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.databinding.ActivityAuthoriCodeBinding;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc: 授权码详情
 */

public class AuthorCodeActivity extends BaseActivity<ActivityAuthoriCodeBinding, AuthorModule> {

    private SimpleDateFormat simpleDateFormat;
    private String phoneNo;
    private AuthorCodeBean authorCodeBean;
    private InstancePhoneRes.InstancePhone instancePhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authori_code;
    }

    @Override
    public void initData() {
        super.initData();
        paddingStatusBar(R.id.tv_status_bar);
        binding.layoutTitle.tvTitle.setText(getString(R.string.author_detail));
        binding.layoutTitle.imageBack.setOnClickListener(view -> {
            finish();
        });
        phoneNo = getIntent().getStringExtra("phoneNo");
        authorCodeBean = getIntent().getParcelableExtra("authorCodeBean");
        // The device lookup may return null; then the name field stays unset, but the rest of the
        // page still fills.
        instancePhone = DeviceManager.getInstance().getDeviceInstanceBy(phoneNo);
        //参数数据异常处理
        if (authorCodeBean == null) {
            Utils.showToast("数据获取异常");
            // Returning here leaves all fields unbound and gives the copy and cancel buttons no
            // listener.
            return;
        }
        if (instancePhone != null) {
            binding.nameTv.setText(instancePhone.getPhoneName());
        }
        binding.phoneIdTv.setText(authorCodeBean.getPhoneNo());
        final long remainDay = Util.getRemainDay(authorCodeBean.getExpireTime());
        // The value from getRemainDay is divided by 86400 and rounded, so it is treated as
        // seconds: 129600 gives 1.5, shown as 2 days. The granted-days field further down divides
        // duration by 1440 in the same way, turning 4320 minutes into 3 days.
        final long remainTime = Math.round(remainDay / (24 * 60 * 60.0));
        binding.remainTimeTv.setText(remainTime + getString(R.string.day));
        //授权码
        binding.codeValueTv.setText(authorCodeBean.getGrantCode());
        binding.codeCopyTv.setOnClickListener(view -> {
            ClipboardManager clip = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The code is copied to the system clipboard as plain text labelled GrantCode.
            ClipData clipData = ClipData.newPlainText("GrantCode", authorCodeBean.getGrantCode());
            clip.setPrimaryClip(clipData);
            Utils.showToast(getString(R.string.authori_code_copy_tip));
        });
        //授权天数
        binding.authorizedDayTv.setText(authorCodeBean.getDuration() / (24 * 60) + getString(R.string.day));
        //授权码状态
        final String status = authorCodeBean.getStatus();
        // Only status "0" shows the not-used text; every other value, including "2", shows the
        // used text.
        binding.authoriCodeStatueTv.setText(getString("0".equals(status) ? R.string.authori_code_statue_not_used: R.string.authori_code_statue_used));
        //授权权限
        binding.authorizedPermissionsTv.setText(getString(R.string.authorized_permissions_able));
        //授权到期时间
        final long expireTime = authorCodeBean.getExpireTime();
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // expireTime is treated as epoch milliseconds and formatted in the device's default time
        // zone.
        final String formatDate = simpleDateFormat.format(new Date(expireTime));
        binding.authorizedExpiretimeTv.setText(formatDate);
        //是否显示清除按钮
        if("2".equals(authorCodeBean.getStatus())) {
            // Status "2" hides the cancel button; the listener below is still attached.
            binding.cancelBtn.setVisibility(View.GONE);
        }
        // The numeric id is turned into a string for grantCancel.
        binding.cancelBtn.setOnClickListener(view -> {
            //清除
            viewModel.grantCancel(authorCodeBean.getId()+"");
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Any emission counts as success, since res is not inspected. The 6001 event here carries
        // an empty string, unlike the phone number sent after a code is redeemed.
        viewModel.grantCancelData.observe(this, res->{
            Utils.showToast(getString(R.string.authori_code_clear_suc));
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
