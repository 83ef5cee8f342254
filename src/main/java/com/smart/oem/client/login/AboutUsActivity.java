/*
 * Fills the about screen: title, version and SDK labels, plus company, channel and ICP rows that
 * string resource values can hide. It also shows up to two agreement links from
 * Constant.STATEMENT_NAME_LIST, which open AgreementActivity. Tapping the title more than five
 * times sets Constant.openMagic.
 */
package com.smart.oem.client.login;

import android.content.Intent;
import android.view.View;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.client.Constant;
import com.smart.oem.client.R;
import com.smart.oem.client.databinding.ActivityAboutusBinding;
import com.smart.oem.client.vm.LoginViewModule;

import java.lang.ref.WeakReference;

public class AboutUsActivity extends BaseActivity<ActivityAboutusBinding, LoginViewModule> {

    /**
     * Counts title taps for this activity instance only, so reopening the screen starts again at
     * 0.
     */
    private int times = 0;

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.mine_about));
        binding.layoutTitle.tvTitle.setBold(4);
        binding.layoutTitle.imageBack.setOnClickListener(v -> finish());
        binding.versionTv.setText("版本号:1.7.0");
        if(getString(R.string.company_copyright).length() <= 1){
            binding.companyNameLlyt.setVisibility(View.GONE);
        }
        if(getString(R.string.channel).equals("SELF")){
            binding.channelTv.setVisibility(View.GONE);
        }
        String icp = getString(R.string.icp);
        // The literal resource value "icpStrName" hides the ICP row; its text is still set below
        // but stays invisible.
        if(icp.equals("icpStrName")){
            binding.icpTv.setVisibility(View.GONE);
        }
        binding.icpTv.setText(getString(R.string.icp_head) + icp);
        binding.sdkTv.setText("SDK版本:2.0.3");

        binding.layoutTitle.tvTitle.setOnClickListener(view -> {
            times++;
            // The sixth tap and each later one sets the flag; nothing here resets it.
            if(times>5){
                Constant.openMagic = true;
            }
        });
        setUpAgreement();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    /**
     * Shows at most the first two agreements: two or more entries fill both links, exactly one
     * fills the first and hides the second, and a null or empty list hides the whole row.
     */
    private void setUpAgreement() {
        binding.llProtocol.setVisibility(View.VISIBLE);
        binding.tvProtocol1.setVisibility(View.VISIBLE);
        binding.tvProtocol2.setVisibility(View.VISIBLE);
        if (Constant.STATEMENT_NAME_LIST != null && Constant.STATEMENT_NAME_LIST.length > 1) {
            String title = Constant.STATEMENT_NAME_LIST[0].getTitle();
            String title1 = Constant.STATEMENT_NAME_LIST[1].getTitle();
            binding.tvProtocol1.setText(title);
            binding.tvProtocol2.setText(title1);
            //绑定点击事件
            binding.tvProtocol1.setOnClickListener(new ProtocolClickListener(this,
                    Constant.STATEMENT_NAME_LIST[0].getAgreementId()));
            binding.tvProtocol2.setOnClickListener(new ProtocolClickListener(this,
                    Constant.STATEMENT_NAME_LIST[1].getAgreementId()));
        }else if(Constant.STATEMENT_NAME_LIST != null && Constant.STATEMENT_NAME_LIST.length > 0){
            String title = Constant.STATEMENT_NAME_LIST[0].getTitle();
            binding.tvProtocol1.setText(title);
            binding.tvProtocol2.setVisibility(View.GONE);
            binding.tvProtocol1.setOnClickListener(new ProtocolClickListener(this,
                    Constant.STATEMENT_NAME_LIST[0].getAgreementId()));
        }else{
            binding.llProtocol.setVisibility(View.GONE);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    /**
     * Static, and holds the activity only through a WeakReference, so the listener does not keep
     * the activity reachable on its own; the id reaches AgreementActivity as the "agreementId"
     * extra.
     */
    private static class ProtocolClickListener implements View.OnClickListener {
        private final String agreementId;
        private final WeakReference<AboutUsActivity> reference;

        ProtocolClickListener(AboutUsActivity activity, String id) {
            agreementId = id;
            reference = new WeakReference<>(activity);
        }

        @Override
        public void onClick(View v) {
            // If the activity has already been collected, the click does nothing.
            if (reference != null && reference.get() != null) {
                Intent intent = new Intent(reference.get(), AgreementActivity.class);
                intent.putExtra("agreementId", agreementId);
                reference.get().startActivity(intent);
            }
        }
    }

}
