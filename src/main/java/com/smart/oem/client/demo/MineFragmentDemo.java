/*
 * Shows a logged-out demo of the profile page. Each of the twelve entries wired in initData opens
 * LoginActivity and finishes the host activity, so any action leads to logging in. After wiring,
 * the logout entry is hidden and the account fields show placeholder text. setMainBg builds a
 * diagonal gradient background for the root layout.
 */
package com.smart.oem.client.demo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.smart.oem.basemodule.base.BaseFragment;
import com.smart.oem.client.R;
import com.smart.oem.client.databinding.FragmentMineBinding;
import com.smart.oem.client.index.MineViewModule;
import com.smart.oem.client.login.LoginActivity;

public class MineFragmentDemo extends BaseFragment<FragmentMineBinding, MineViewModule> {

    @Override
    public void initData() {
        super.initData();

        // The handlers are identical; changing the target screen means editing each lambda.
        binding.llytBugDevice.setOnClickListener(v -> {
            startActivity(new Intent(requireActivity(), LoginActivity.class));
            requireActivity().finish();
        });
        binding.llytBugRenew.setOnClickListener(v -> {
            startActivity(new Intent(requireActivity(), LoginActivity.class));
            requireActivity().finish();
        });
        binding.llytBugRecord.setOnClickListener(v -> {
            startActivity(new Intent(requireActivity(), LoginActivity.class));
            requireActivity().finish();
        });
        binding.llytActiveCode.setOnClickListener(v -> {
            startActivity(new Intent(requireActivity(), LoginActivity.class));
            requireActivity().finish();
        });
        binding.personalCllt.setOnClickListener(v -> {
            startActivity(new Intent(requireActivity(), LoginActivity.class));
            requireActivity().finish();
        });
        binding.llytPrivacyProtocol.setOnClickListener(v -> {
            startActivity(new Intent(requireActivity(), LoginActivity.class));
            requireActivity().finish();
        });
        binding.llytUesrProtocol.setOnClickListener(v -> {
            startActivity(new Intent(requireActivity(), LoginActivity.class));
            requireActivity().finish();
        });
        binding.llytCache.setOnClickListener(v -> {
            startActivity(new Intent(requireActivity(), LoginActivity.class));
            requireActivity().finish();
        });
        // The logout entry gets a listener here but is hidden a few lines below, so it cannot be
        // tapped while hidden.
        binding.tvLoginOut.setOnClickListener(v -> {
            startActivity(new Intent(requireActivity(), LoginActivity.class));
            requireActivity().finish();
        });
        binding.llytAboutUs.setOnClickListener(v -> {
            startActivity(new Intent(requireActivity(), LoginActivity.class));
            requireActivity().finish();
        });
        binding.llytAuthorizationCode.setOnClickListener(v -> {
            startActivity(new Intent(requireActivity(), LoginActivity.class));
            requireActivity().finish();
        });
        binding.llytUpgradeDevice.setOnClickListener(v -> {
            startActivity(new Intent(requireActivity(), LoginActivity.class));
            requireActivity().finish();
        });
        // The masked phone number and the prompt "please log in to your account" take the place of
        // real account data.
        binding.tvLoginOut.setVisibility(View.GONE);
        binding.minePhoneNumTv.setText("********");
        binding.mineNameTv.setText("请登录账号");

    }

    /**
     * Spreads thirteen colour stops evenly along the diagonal: three darker stops, then ten
     * identical #F5F5F5 stops. With stops at every twelfth of the length, all colour change
     * happens within the first quarter and the rest stays flat.
     */
    private void setMainBg(){
        GradientDrawable gd = new GradientDrawable();
        gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gd.setColors(new int[]{
                Color.parseColor("#B6BECF"),
                Color.parseColor("#BCC3D4"),
                Color.parseColor("#CACEDB"),
                Color.parseColor("#F5F5F5"),
                Color.parseColor("#F5F5F5"),
                Color.parseColor("#F5F5F5"),
                Color.parseColor("#F5F5F5"),
                Color.parseColor("#F5F5F5"),
                Color.parseColor("#F5F5F5"),
                Color.parseColor("#F5F5F5"),
                Color.parseColor("#F5F5F5"),
                Color.parseColor("#F5F5F5"),
                Color.parseColor("#F5F5F5")
        });

        // Runs the gradient from the top-left corner to the bottom-right corner.
        gd.setOrientation(GradientDrawable.Orientation.TL_BR);
        binding.llFragment.setBackground(gd);
    }

    /**
     * Layout inflated for this fragment.
     */
    @Override
    public int initContentView() {
        return R.layout.fragment_mine;
    }


}
