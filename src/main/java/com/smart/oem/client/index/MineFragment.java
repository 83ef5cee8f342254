/*
 * Builds the account screen. initData wires each menu row to start an activity, and asks the view
 * model for the user profile and customer-service info. Results come back through the view model's
 * LiveData fields, which this fragment observes. Name, masked phone and avatar are read from
 * static Constant fields that MineViewModule.getUserData fills, and they are redrawn on resume.
 * Logout clears the local login and token data and returns to LoginActivity whatever the server
 * answered. The invite-activity results only change how far the llFunction block is pushed down.
 */
package com.smart.oem.client.index;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.smart.oem.basemodule.base.BaseFragment;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.basemodule.net.NetConfig;
import com.smart.oem.client.Constant;
import com.smart.oem.client.R;
import com.smart.oem.client.author.AuthorCodeEnterActivity;
import com.smart.oem.client.bean.ConfigBean;
import com.smart.oem.client.bean.IMHelpBean;
import com.smart.oem.client.common.LoadUrlActivity;
import com.smart.oem.client.databinding.FragmentMineBinding;
import com.smart.oem.client.imhelp.ALiImHelpActivity;
import com.smart.oem.client.login.AboutUsActivity;
import com.smart.oem.client.login.LoginActivity;
import com.smart.oem.client.mine.ActiveCodeActivity;
import com.smart.oem.client.mine.PersonalActivity;
import com.smart.oem.client.order.RecordListActivity;
import com.smart.oem.client.order.RenewDeviceActivity;
import com.smart.oem.client.order.UpgradeChooseDeviceActivity;
import com.smart.oem.client.order.buy.BuyDeviceActivity;
import com.smart.oem.client.syssetting.SystemSettingActivity;
import com.smart.oem.client.view.WeChatCustomDialog;

import java.util.List;

/**
 * Account page fragment bound to FragmentMineBinding and backed by MineViewModule, which carries
 * the network calls and the LiveData observed here.
 */
public class MineFragment extends BaseFragment<FragmentMineBinding, MineViewModule> {

    @Override
    public int initContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {
        super.initData();
        //购买设备
        binding.llytBugDevice.setOnClickListener(view -> {
            startActivity(new Intent(requireContext(), BuyDeviceActivity.class));
        });
        //续费设备
        binding.llytBugRenew.setOnClickListener(view -> {
            startActivity(new Intent(requireActivity(), RenewDeviceActivity.class));
        });
        //升级设备
        binding.llytUpgradeDevice.setOnClickListener(view -> {
            startActivity(new Intent(requireContext(), UpgradeChooseDeviceActivity.class));
        });
        //购买记录
        binding.llytBugRecord.setOnClickListener(view -> {
            startActivity(new Intent(requireContext(), RecordListActivity.class));
        });
        //个人中心
        binding.personalCllt.setOnClickListener(view -> {
            startActivity(new Intent(requireContext(), PersonalActivity.class));
        });
        //系统设置
        binding.llytCache.setOnClickListener(view -> {
            startActivity(new Intent(requireContext(), SystemSettingActivity.class));
        });
        //退出登录
        binding.tvLoginOut.setOnClickListener(view -> TwoButtonAlertDialog.showDialog(requireActivity()
                , getString(R.string.mine_logout)
                , getString(R.string.mine_logout_tip), () -> viewModel.logout()));
        //退出登录响应
        viewModel.logoutData.observe(this, s -> {
            // logoutData is posted on success, failure and error alike, so local credentials are
            // always cleared. finish() comes after the start so that Back cannot return to a
            // logged-out page.
            Constant.clearLoginData();
            NetConfig.clearTokenData();
            startActivity(new Intent(requireActivity(), LoginActivity.class));
            requireActivity().finish();
        });
        //激活码激活
        binding.llytActiveCode.setOnClickListener(view -> {
            startActivity(new Intent(requireContext(), ActiveCodeActivity.class));
        });
        //关于我们
        binding.llytAboutUs.setOnClickListener(view -> startActivity(new Intent(requireContext(), AboutUsActivity.class)));

        //用户信息
        if (TextUtils.isEmpty(Constant.userNo)) {
            // An empty userNo means Constant has not been filled yet. getUserData fills it and
            // posts userData, and the observer registered below then redraws the header. LiveData
            // hands the latest value to an observer added later, so the order of these two lines
            // does not lose the reply.
            viewModel.getUserData();
        } else {
            setNameAndPhone();
        }
        //用户信息返回
        viewModel.userData.observe(this, res -> setNameAndPhone());
        // The reply lands in iMHelpBeanData. initViewObservable uses it to reveal the help row,
        // and toImHelp reads it on click.
        viewModel.getCustomerService();
        //人工客服
        binding.aliImHelpTv.setOnClickListener(view -> toImHelp());
        //授权码
        binding.llytAuthorizationCode.setOnClickListener(view -> startActivity(new Intent(requireContext(),AuthorCodeEnterActivity.class)));
        //处理邀请好友
        binding.llInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the invite page in the shared web activity with its title bar hidden.
                Intent intent = new Intent(getContext(), LoadUrlActivity.class);
                intent.putExtra("PARAM_URL", NetConfig.getInviteActivityUrl());
                intent.putExtra("HIDE_TITLE", true);
                startActivity(intent);
            }
        });
    }

    /**
     * Redraws name, phone and avatar from Constant. The phone keeps its first 3 and last 4 bytes
     * and stars the rest: "13812345678" (11 long) gets i = 3..6 replaced, giving "138****5678". A
     * number of 4 characters or fewer shows as empty text.
     */
    private void setNameAndPhone() {

        String xingStr = "";
        if (Constant.phoneNum.length() > 4) {
            //手机号中间位替换为*
            byte[] ad = Constant.phoneNum.getBytes();
            for (int i = 3; i < Constant.phoneNum.length() - 4; i++) {
                ad[i] = (byte) '*';
            }
            xingStr = new String(ad);
        }
        binding.minePhoneNumTv.setText(xingStr);

        binding.mineNameTv.setText(Constant.userName);
        // The user_tx placeholder shows while headUrl loads or if it has none; circleCrop gives
        // the round avatar.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.user_tx)
                .circleCrop();
        Glide.with(requireContext()).asBitmap()
                .load(Constant.headUrl).apply(options).
                into(binding.mineHeadIv);
    }

    /**
     * Does nothing until customer-service info has arrived. Channel "1" needs a non-empty
     * channelValue to open the in-app chat. Channel "2" shows the channelPicture URL in a dialog.
     * Any other code is ignored.
     */
    private void toImHelp() {
        if (viewModel.iMHelpBeanData.getValue() != null) {
            IMHelpBean iMHelpBean = viewModel.iMHelpBeanData.getValue();
            String channelCode = iMHelpBean.getChannelCode();
            String channelValue = iMHelpBean.getChannelValue();
            String channelPicture = iMHelpBean.getChannelPicture();
//          channelCode 1、阿里小蜜 2、微信二维码
            if ("1".equals(channelCode) && !TextUtils.isEmpty(channelValue)) {
                Intent intent = new Intent(requireActivity(), ALiImHelpActivity.class);
                intent.putExtra("channelValue", channelValue);
                startActivity(intent);
            } else if ("2".equals(channelCode)) {
                WeChatCustomDialog dialog = new WeChatCustomDialog();
                Bundle bundle = new Bundle();
                bundle.putString("url", channelPicture);
                dialog.setArguments(bundle);
                dialog.show(getActivity().getSupportFragmentManager(), "WeChatCustomDialog");
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The help row is only ever made visible here; a later null value does not hide it again.
        viewModel.iMHelpBeanData.observe(this, iMHelpBean -> {
            if (iMHelpBean != null) {
                binding.aliImHelpLlyt.setVisibility(View.VISIBLE);
            }
        });
        // When switchAccount is set, the header is redrawn right away so that it does not show the
        // previous account.
        if (Constant.switchAccount) {
            setNameAndPhone();
        }
        // true pushes llFunction down 56dp to make room for the invite entry; false or a failed
        // request collapses the gap.
        viewModel.getActivityInfoResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                inviteActivityVisibility(aBoolean);
            }
        });

        viewModel.configResult.observe(this, new Observer<List<ConfigBean>>() {
            @Override
            public void onChanged(List<ConfigBean> configBeans) {
                // Only the first config entry is checked. With the invite switch key, a value of 0
                // triggers the activity lookup, whose answer drives the margin through
                // getActivityInfoResult. Any other value collapses the gap at once. Another key
                // leaves the layout unchanged.
                if (configBeans.isEmpty()) {
                    inviteActivityVisibility(false);
                    return;
                }
                ConfigBean config = configBeans.get(0);
                if ("invite-activity.switch".equals(config.getConfigKey())) {
                    if (config.getValue() == 0) {
                        viewModel.getActivityInfo("invite_activity");
                    } else {
                        inviteActivityVisibility(false);
                    }
                }
            }
        });
    }

    /**
     * Changes no view visibility; it only sets llFunction's top margin to 56dp or 0, converted to
     * pixels. At density 3.0, 56dp gives 168px. The cast needs llFunction to sit in a FrameLayout.
     */
    private void inviteActivityVisibility(boolean visibility) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.llFunction.getLayoutParams();
        layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                visibility ? 56 : 0, getResources().getDisplayMetrics());
        binding.llFunction.setLayoutParams(layoutParams);
    }

    @Override
    public void onResume() {
        // Refreshes the header on every return to this page, so edits made elsewhere, such as on
        // the personal page, show up without a new request.
        super.onResume();
        //名称
        binding.mineNameTv.setText(TextUtils.isEmpty(Constant.userName) ? "" : Constant.userName);
        //手机号码
        String xingStr = "";
        if (Constant.phoneNum.length() > 4) {
            //手机号中间位替换为*
            byte[] ad = Constant.phoneNum.getBytes();
            for (int i = 3; i < Constant.phoneNum.length() - 4; i++) {
                ad[i] = (byte) '*';
            }
            xingStr = new String(ad);
        }
        binding.minePhoneNumTv.setText(xingStr);
        //头像
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_launcher_background)
                .circleCrop();
        // tempPath is a one-shot avatar path: it is loaded once and then cleared, so later resumes
        // fall back to whatever the header already shows.
        if (!TextUtils.isEmpty(Constant.tempPath)) {
            Glide.with(requireContext()).asBitmap()
                    .load(Constant.tempPath).apply(options).
                    into(binding.mineHeadIv);
            Constant.tempPath = "";
        }
        if (Constant.switchAccount) {
            setNameAndPhone();
        }
        // The invite lookup runs again on every resume, so the margin follows the current server
        // state.
        viewModel.getActivityInfo("invite_activity");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the codes; no result is acted on here.
        Log.e("TAG", "MineFragment onActivityResult:requestCode " + requestCode + ";resultCode" + resultCode);

    }
}
