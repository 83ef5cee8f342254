/*
 * Hosts the upload screen: it takes the target phone ids from the launching intent, starts the
 * upload manager, and shows upload pages in a ViewPager2 switched only by the header tabs. Each
 * page fragment receives the same ids through its arguments when the pager creates it. The
 * header's right button opens the upload history and the back image closes the screen. The
 * manager's check task is stopped in onDestroy.
 */
package com.smart.oem.sdk.plus.ui.ui.upload;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.sdk.plus.ui.R;
import com.smart.oem.sdk.plus.ui.databinding.ActivitySdkUploadMainBinding;
import com.smart.oem.sdk.plus.ui.upload.FileUploadManager;
import com.smart.oem.sdk.plus.ui.viewmodule.SdkClientModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 头部Tab选择
 */
public class SdkUploadMainActivity extends BaseActivity<ActivitySdkUploadMainBinding, SdkClientModule> {

    private long[] phoneIds;
    private ViewPager2 mVp2Fragment;
    private int mCurrentIndex;

    private List<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sdk_upload_main;
    }

    @Override
    public void initData() {
        super.initData();
        this.phoneIds = getIntent().getLongArrayExtra("phoneIds");

        // Without at least one phone id there is nowhere to upload, so the screen closes before
        // the manager starts or the pager is built.
        if (this.phoneIds == null || this.phoneIds.length == 0) {
            Utils.showToast("数据错误，phoneIds为0");
            finish();
            return;
        }

        FileUploadManager.getInstance().start();

        binding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SdkUploadMainActivity.this, SdkUploadHistoryActivity.class);
                startActivity(intent);
            }
        });
        binding.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.tvApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTab(0);
            }
        });
        binding.tvFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTab(1);
            }
        });
        // Only the app upload fragment is registered, so the pager reports a single page.
        fragments = new ArrayList<>(2);
        fragments.add(new SdkAppUploadFragment());

        mVp2Fragment = findViewById(R.id.vp2_fragment);
        mVp2Fragment.setOffscreenPageLimit(2);
        // Swiping is off, so page changes come only from changeTab.
        mVp2Fragment.setUserInputEnabled(false);
        mVp2Fragment.requestDisallowInterceptTouchEvent(false);
        mVp2Fragment.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {


                // Hands back the prebuilt instance instead of a new one, after adding phoneIds to
                // its existing or a fresh arguments bundle; SdkAppUploadFragment reads that key in
                // initData.
                Fragment fragment = fragments.get(position);
                Bundle bundle = fragment.getArguments();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putLongArray("phoneIds", phoneIds);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    private void changeTab(int position) {
        // mCurrentIndex starts at 0, so tapping the tab already selected does nothing; otherwise
        // the page switches without animation and the tab colours and bold levels follow the new
        // index.
        if (position == mCurrentIndex) {
            return;
        }
        mCurrentIndex = position;
        mVp2Fragment.setCurrentItem(position, false);
        binding.tvApp.setTextColor(getColor(position == 0 ? R.color.color_FF0D84FF : R.color.black));
        binding.tvFile.setTextColor(getColor(position == 1 ? R.color.color_FF0D84FF : R.color.black));
        binding.tvApp.setBold(position == 0 ? 2 : 0);
        binding.tvFile.setBold(position == 1 ? 2 : 0);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FileUploadManager.getInstance().stopCheckTask();
    }
}
