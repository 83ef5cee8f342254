/*
 * Runs a main screen with two bottom tabs that switch between a cloud fragment and a mine
 * fragment. It blocks first use behind an agreement dialog and then may offer an app upgrade.
 * initData builds the tab animators, adds the cloud fragment and schedules showAgreement. Tab
 * clicks call toMineFragment or toCloudFragment, which run six animators forward or in reverse and
 * show or hide the fragments, with currentIndex blocking repeat switches. Once the agreement is
 * accepted, toCheckVersionData may show the upgrade dialog, whose confirm path checks storage
 * permission and downloads the package, and when akpFileData emits, the unknown-sources settings
 * result leads to installApk.
 */
package com.smart.oem.client.demo;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.base.DownLoadListener;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.basemodule.dialog.WholeFunctionDialog;
import com.smart.oem.basemodule.util.SharedPreferencesUtil;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.Constant;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.R;
import com.smart.oem.client.constant.SpKeys;
import com.smart.oem.client.databinding.ActivityMainBinding;
import com.smart.oem.client.dialog.UpgradeAlertDialog;
import com.smart.oem.client.login.AgreementActivity;
import com.smart.oem.client.third.ThirdPartySDKConfig;
import com.smart.oem.client.vm.LoginViewModule;

public class StartDemoActivity extends BaseActivity<ActivityMainBinding, LoginViewModule> {

    /**
     * Length in milliseconds shared by all six tab animators, so widths, margins and alpha change
     * in step.
     */
    private static final int ANIMATION_DURATION = 100;

    /**
     * All six animators are started together in toMineFragment and reversed together in
     * toCloudFragment, so they need matching durations and interpolators to stay in step.
     */
    private ValueAnimator phoneAnimator;
    private ObjectAnimator phoneObjectAnimator;
    private ValueAnimator phoneImgValueAnimator;
    private ValueAnimator mineAnimator;
    private ObjectAnimator mineObjectAnimator;
    private ValueAnimator mineImgValueAnimator;

    /**
     * Selected tab: 0 for cloud, 1 for mine. It starts at the int default 0, matching the cloud
     * tab shown first, so an early click on the cloud tab returns at once.
     */
    private int currentIndex;

    /**
     * fragment
     */
    private CloudFragmentDemo cloudFragment;
    private MineFragmentDemo mineFragment;

    /**
     * Created in initData and used for the delayed agreement and version checks and for download
     * progress updates; its queue is cleared in onDestroy.
     */
    private Handler handler;

    /**
     * Set by toCheckVersionData; downLoadListener skips progress updates while it is null.
     */
    private UpgradeAlertDialog upgradeAlertDialog;
    /**
     * Request code for the storage permission request, matched in onRequestPermissionsResult; any
     * other code falls to the toast-only branch there.
     */
    private int upLoadreqCode = 222;


    @Override
    public void initData() {
        super.initData();

        // Handler() binds to the Looper of the thread calling initData, so every runnable posted
        // here runs on that thread.
        handler = new Handler();
        //初始化动画
        initAnimation();

        //设置抽屉不启用滑动
        binding.drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // One transaction removes restored tabs, adds the cloud fragment and hides the mine one;
        // commit() queues it to run later rather than at once.
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // On a fresh instance both fields are null, so these guards only matter if initData runs
        // again on the same object.
        if (cloudFragment == null) {
            cloudFragment = new CloudFragmentDemo();
        }

        if (mineFragment == null) {
            mineFragment = new MineFragmentDemo();
        }
        // Only the cloud fragment is added at start, and mineFragment is added later by
        // toMineFragment. Tabs restored after a recreation are removed, so the cloud tab is the
        // one shown.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof CloudFragmentDemo || restored instanceof MineFragmentDemo) {
                beginTransaction.remove(restored);
            }
        }
        beginTransaction.add(R.id.fragment_container, cloudFragment);
        beginTransaction.hide(mineFragment);
        beginTransaction.commit();

        // Initial tab look: cloud icon tinted with the main color and mine icon grey;
        // toCloudFragment repeats these four calls so going back restores the same look.
        binding.mainIndexCloudIv.setColorFilter(getColor(R.color.main_color));
        binding.mainIndexMineIv.setColorFilter(getColor(R.color.text_6B6565));
        binding.mainIndexCloudIv.setImageResource(R.mipmap.tab_btn_ysj);
        binding.mainIndexMineIv.setImageResource(R.mipmap.tab_btn_wd_pre);
        // Listeners are set only after initAnimation, because both switch methods call the
        // animators without null checks.
        binding.mainIndexCloud.setOnClickListener(v -> toCloudFragment());
        binding.mainIndexMine.setOnClickListener(v -> toMineFragment());
        binding.flMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // consume clicks so the mask blocks the views below it
            }
        });

        // The agreement check waits 300 ms on the handler; onDestroy drops it if the activity goes
        // away first.
        handler.postDelayed(() -> showAgreement(), 300L);

    }


    /**
     * Returns early when cloud is already selected, so a repeat click neither reverses the
     * animators again nor reruns the transaction.
     */
    private void toCloudFragment() {
        if (currentIndex == 0) {
            return;
        }
        currentIndex = 0;
        // reverse() on animators that ran forward plays them from end back to start, so the cloud
        // tab grows from 60dp back to 120dp, its label fades in and both icon margins return.
        phoneAnimator.reverse();
        phoneObjectAnimator.reverse();
        phoneImgValueAnimator.reverse();
        mineAnimator.reverse();
        mineObjectAnimator.reverse();
        mineImgValueAnimator.reverse();
        binding.mainIndexCloudIv.setColorFilter(getColor(R.color.main_color));
        binding.mainIndexMineIv.setColorFilter(getColor(R.color.text_6B6565));
        binding.mainIndexCloudIv.setImageResource(R.mipmap.tab_btn_ysj);
        binding.mainIndexMineIv.setImageResource(R.mipmap.tab_btn_wd_pre);

        //页面切换
        if (!cloudFragment.isVisible()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(mineFragment);
            fragmentTransaction.show(cloudFragment);
            fragmentTransaction.commitNowAllowingStateLoss();
        }
    }

    /**
     * Three paths: the first visit adds mineFragment to the container and shows it; later visits
     * only swap visibility; if it is already visible nothing is committed.
     */
    private void toMineFragment() {
        if (currentIndex == 1) {
            return;
        }
        currentIndex = 1;
        // start() plays the forward direction: the cloud tab shrinks from 120dp to 60dp and its
        // label fades out while the mine tab grows from 60dp to 120dp and its label fades in.
        phoneAnimator.start();
        phoneObjectAnimator.start();
        phoneImgValueAnimator.start();
        mineAnimator.start();
        mineObjectAnimator.start();
        mineImgValueAnimator.start();
        binding.mainIndexCloudIv.setImageResource(R.mipmap.tab_btn_ysj_pre);
        binding.mainIndexMineIv.setImageResource(R.mipmap.tab_btn_wd);
        binding.mainIndexMineIv.setColorFilter(getColor(R.color.main_color));
        binding.mainIndexCloudIv.setColorFilter(getColor(R.color.text_6B6565));

        //页面切换
        if (!mineFragment.isAdded()) {
            FragmentTransaction mineFragmentTransaction = getSupportFragmentManager().beginTransaction();
            mineFragmentTransaction.hide(cloudFragment);
            mineFragmentTransaction.add(R.id.fragment_container, mineFragment);
            mineFragmentTransaction.show(mineFragment);
            mineFragmentTransaction.commit();
        } else {
            if (!mineFragment.isVisible()) {
                FragmentTransaction mineFragmentTransaction = getSupportFragmentManager().beginTransaction();
                mineFragmentTransaction.hide(cloudFragment);
                mineFragmentTransaction.show(mineFragment);
                mineFragmentTransaction.commit();
            }
        }
    }


    /**
     * Each dp value is converted to pixels with the display density and truncated to int; at
     * density 2.0, 120dp gives 240 px and 25dp gives 50 px. Each ValueAnimator listener writes its
     * animated int back into layout params, which requests a new layout on every frame.
     */
    private void initAnimation() {
        //云视界 relativelayout宽度
        int phoneValue150 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120,
                getResources().getDisplayMetrics());
        int phoneValue60 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());

        // Shared endpoint: the cloud icon margin starts here and moves 25dp to 18dp, while the
        // mine icon margin ends here, moving 21dp to 25dp.
        int phoneImgValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25,
                getResources().getDisplayMetrics());

        int phoneImgValueLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18,
                getResources().getDisplayMetrics());

        int mineImageValueLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 21,
                getResources().getDisplayMetrics());


        phoneAnimator = ValueAnimator.ofInt(phoneValue150, phoneValue60);
        phoneAnimator.setInterpolator(new LinearInterpolator());
        phoneAnimator.setDuration(ANIMATION_DURATION);
        phoneAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Reads the value from the field rather than the callback argument; both are the
                // same animator here.
                int currentIntR = (Integer) phoneAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = binding.mainIndexCloud.getLayoutParams();
                layoutParams.width = currentIntR;
                binding.mainIndexCloud.setLayoutParams(layoutParams);
            }
        });

        //云视界透明度
        phoneObjectAnimator = ObjectAnimator.ofFloat(binding.mainIndexCloudTv, "alpha", 1f, 0f);
        // The ObjectAnimator drives the view's alpha property by name; setDuration returns the
        // animator, so the interpolator call can chain.
        phoneObjectAnimator.setDuration(ANIMATION_DURATION).setInterpolator(new LinearInterpolator());

        //云视界图片
        phoneImgValueAnimator = ValueAnimator.ofInt(phoneImgValue, phoneImgValueLeft);
        phoneImgValueAnimator.setInterpolator(new LinearInterpolator());
        phoneImgValueAnimator.setDuration(ANIMATION_DURATION);
        phoneImgValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentIntR = (Integer) phoneImgValueAnimator.getAnimatedValue();
                // The cast needs the icon's parent to be a LinearLayout; any other parent type
                // would throw ClassCastException on the first frame.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.mainIndexCloudIv.getLayoutParams();
                layoutParams.leftMargin = currentIntR;
                binding.mainIndexCloudIv.setLayoutParams(layoutParams);
            }
        });

        // Same endpoints as phoneAnimator in the opposite order, so one tab grows exactly as the
        // other shrinks.
        mineAnimator = ValueAnimator.ofInt(phoneValue60, phoneValue150);
        mineAnimator.setInterpolator(new LinearInterpolator());
        mineAnimator.setDuration(ANIMATION_DURATION);
        mineAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentIntR = (Integer) mineAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = binding.mainIndexMine.getLayoutParams();
                layoutParams.width = currentIntR;
                binding.mainIndexMine.setLayoutParams(layoutParams);
            }
        });

        //我的透明度
        mineObjectAnimator = ObjectAnimator.ofFloat(binding.mainIndexMineTv, "alpha", 0f, 1f);
        mineObjectAnimator.setDuration(ANIMATION_DURATION).setInterpolator(new LinearInterpolator());

        //我的图片
        mineImgValueAnimator = ValueAnimator.ofInt(mineImageValueLeft, phoneImgValue);
        mineImgValueAnimator.setInterpolator(new LinearInterpolator());
        mineImgValueAnimator.setDuration(ANIMATION_DURATION);
        mineImgValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentIntR = (Integer) mineImgValueAnimator.getAnimatedValue();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.mainIndexMineIv.getLayoutParams();
                layoutParams.leftMargin = currentIntR;
                binding.mainIndexMineIv.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each emission opens the per-app unknown-sources settings screen with request code 600;
        // the emitted file is not used here but read back from akpFileData in onActivityResult.
        viewModel.akpFileData.observe(this, file -> {
            Uri packageUri = Uri.parse("package:" + getPackageName());
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
            startActivityForResult(intent, 600);
        });
    }

    /**
     * Acts only when versionBean is present and getIsNewClient() returns 0; otherwise nothing
     * happens. The fourth dialog argument is true when getUpdateMust() is zero or below. The
     * confirm callback downloads at once if write permission is granted, else requests it with
     * upLoadreqCode and the download resumes in onRequestPermissionsResult.
     */
    private void toCheckVersionData() {
        if (Constant.versionBean != null && Constant.versionBean.getIsNewClient() == 0) {
            upgradeAlertDialog = UpgradeAlertDialog.showDialog(this,
                    Constant.versionBean.getUpgradePackVersionName(),
                    Constant.versionBean.getVersionDesc(),
                    Constant.versionBean.getUpdateMust() <= 0,
                    () -> {
                        boolean wirte = ContextCompat.checkSelfPermission(this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                        if (wirte) {
                            // The file name is the package name joined directly to the version
                            // name, so package "com.x" with version "2.1" gives "com.x2.1".
                            viewModel.downloadApk(this, Constant.versionBean.getUpdateUrl(),
                                    getPackageName() + Constant.versionBean.getVersionName(), Constant.versionBean.getFileSize(), downLoadListener);
                        } else {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, upLoadreqCode);
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG", "onActivityResult: requestCode=" + requestCode + "resultCode=" + resultCode);
        // 600 is the code used in initViewObservable; RESULT_OK installs the file held in
        // akpFileData, any other result only shows a toast.
        if (requestCode == 600) {
            if (resultCode == RESULT_OK) {
                viewModel.installApk(StartDemoActivity.this, viewModel.akpFileData.getValue());
            } else {
                Utils.showToast("不允许安装应用,将无法使用最新版本!");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("TAG", "onRequestPermissionsResult:requestCode " + requestCode);
        // An empty result array is possible when a request is interrupted; then only a log line is
        // written. Only the first entry is checked because a single permission is requested.
        if (grantResults != null && grantResults.length > 0) {
            if (requestCode == upLoadreqCode) {
                // Granted: the same download call as in toCheckVersionData, reading versionBean
                // again.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //可以下载安装包
                    viewModel.downloadApk(this, Constant.versionBean.getUpdateUrl(),
                            getPackageName() + Constant.versionBean.getVersionName(),
                            Constant.versionBean.getFileSize(), downLoadListener);
                } else {
                    //请同意写入本地文件权限
                    // 跳转到app设置里打开权限
                    TwoButtonAlertDialog.showDialog(this, false,
                            getString(R.string.agreement_dialog_title),
                            getString(R.string.upgrade_per_tip),
                            getString(R.string.gotoset),
                            getString(R.string.quit),
                            () -> {
                                // On refusal the dialog's first action opens this app's details
                                // settings; its second action finishes the activity.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.parse("package:" + getPackageName());
                                intent.setData(uri);
                                startActivity(intent);
                            }, () -> {
                                finish();
                            });
                }

            } else {
                // Any other request code only shows a toast on denial.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, getString(R.string.upgrade_per_tip), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Log.e("TAG", "onRequestPermissionsResult:requestCode.size =0 ");
        }
    }

    /**
     * Branches on the SHOWED_AGREEMENT flag. If already accepted, it hides the mask and checks
     * versions now, or once more after 500 ms if versionBean is still null. If not, it polls every
     * 300 ms, calling getStatementNameList each time, until Constant.agreementInit is true, then
     * builds the dialog.
     */
    private void showAgreement() {
        if (SharedPreferencesUtil.getInstance(getApplicationContext()).getBoolean(SpKeys.SHOWED_AGREEMENT, false)) {
            binding.flMask.setVisibility(View.GONE);
            handler.post(() -> {
                //检查版本更新
                if (Constant.versionBean != null) {
                    toCheckVersionData();
                } else {
                    // Single retry: toCheckVersionData checks versionBean again and does nothing
                    // if it is still null.
                    handler.postDelayed(() -> {
                        //检查版本更新
                        toCheckVersionData();
                    }, 500L);
                }
            });
        } else {
            if (!Constant.agreementInit) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewModel.getStatementNameList();
                        showAgreement();
                    }
                }, 300L);
                // The posted runnable calls showAgreement again, so polling continues until
                // agreementInit is set or onDestroy clears the handler.
                return;
            }
            String desc = getString(R.string.agreement_dialog_content);
            SpannableString span = null;
            boolean needShow = true;
            // Two or more entries: both titles go into the message and each becomes clickable.
            // Offsets are fixed numbers plus title lengths: a 4-char privacy title gives span [18,
            // 24), and with a 5-char service title the second span is [25, 32).
            if (Constant.STATEMENT_NAME_LIST != null && Constant.STATEMENT_NAME_LIST.length > 1) {
                String privacyName = Constant.STATEMENT_NAME_LIST[0].getTitle();
                String serviceName = Constant.STATEMENT_NAME_LIST[1].getTitle();
                desc = getString(R.string.agreement_dialog_content, privacyName, serviceName);
                span = new SpannableString(desc);
                span.setSpan(getUserClickSpan(Constant.STATEMENT_NAME_LIST[0].getAgreementId()),
                        18, 20 + privacyName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                span.setSpan(getUserClickSpan(Constant.STATEMENT_NAME_LIST[1].getAgreementId()),
                        21 + privacyName.length(), 23 + privacyName.length() + serviceName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (Constant.STATEMENT_NAME_LIST != null && Constant.STATEMENT_NAME_LIST.length > 0) {
                String privacyName = Constant.STATEMENT_NAME_LIST[0].getTitle();
                desc = getString(R.string.agreement_dialog_content_private, privacyName);
                span = new SpannableString(desc);
                span.setSpan(getUserClickSpan(Constant.STATEMENT_NAME_LIST[0].getAgreementId()),
                        18, 20 + privacyName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                // With no entries no dialog is shown, the mask keeps its visibility and the flag
                // is not saved.
                needShow = false;
            }

            if (needShow) {
                new WholeFunctionDialog.Builder(StartDemoActivity.this)
                        .setTitle(R.string.agreement_dialog_title).setMsg(span)
                        .setBgColorResource(R.color.white).setBgResource(R.mipmap.tk1_bg)
                        .setIcon(R.mipmap.icon_wxts)
                        .setLeftText(getString(R.string.agreement_dialog_cancel))
                        .setRightText(getString(R.string.agreement_dialog_ok))
                        .setLeftRunnable(new Runnable() {
                            @Override
                            public void run() {
                                // Declining calls finishAllActivity on the application and saves
                                // nothing, so the dialog returns on the next launch.
                                MainApplication.getMainApplication().finishAllActivity();
                            }
                        }).setRightRunnable(() -> {
                    // Accepting hides the mask, saves the flag so later launches skip the dialog,
                    // initializes third-party SDKs, then runs the same version check as the
                    // already-accepted branch.
                    binding.flMask.setVisibility(View.GONE);
                    SharedPreferencesUtil.getInstance(getApplicationContext()).saveBoolean(SpKeys.SHOWED_AGREEMENT, true);
                    //初始化三方SDK
                    ThirdPartySDKConfig.initSDKGranted(MainApplication.getMainApplication());
                    handler.post(() -> {
                        //检查版本更新
                        if (Constant.versionBean != null) {
                            toCheckVersionData();
                        } else {
                            handler.postDelayed(() -> {
                                //检查版本更新
                                toCheckVersionData();
                            }, 500L);
                        }
                    });
                })
                        .show();
            }

        }
    }

    /**
     * The parameter holds an agreement id and is forwarded as the "agreementId" extra;
     * updateDrawState keeps super's link styling and then overrides only the color.
     */
    private ClickableSpan getUserClickSpan(String titleStr) {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(StartDemoActivity.this, AgreementActivity.class);
                intent.putExtra("agreementId", titleStr);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF9F75EB"));
            }
        };
        return clickableSpan;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable, stopping agreement polling, version retries
        // and progress posts after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Percent is cur/total*100 truncated: total 200 and current 50 give 25. A total of 0 gives 0
     * instead of dividing by zero, and a negative total sends -1.
     */
    private DownLoadListener downLoadListener = new DownLoadListener() {
        @Override
        public void onProgress(long totalLength, long curlength) {
            // Updates are dropped while no upgrade dialog exists or before the handler is set.
            if (upgradeAlertDialog != null && handler != null) {
                if (totalLength >= 0) {
                    handler.post(() -> {
                        int progress = totalLength > 0
                                ? (int) (curlength * 1f / totalLength * 100f) : 0;
                        upgradeAlertDialog.setDownProgress(progress);
                    });

                } else {
                    handler.post(() -> upgradeAlertDialog.setDownProgress(-1));
                }
            }
        }
    };
}
