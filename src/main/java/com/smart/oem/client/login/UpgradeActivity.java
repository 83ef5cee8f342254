/*
 * Base activity that adds an in-app upgrade flow to screens using `LoginViewModule`. After
 * `initData`, it reads the static `Constant.versionBean` and may show an upgrade dialog whose
 * button starts an APK download. The download needs `WRITE_EXTERNAL_STORAGE`; if that is missing,
 * it is requested with code 222 and the download resumes in `onRequestPermissionsResult`. Progress
 * reaches the dialog through `downLoadListener`. When the view model publishes the file in
 * `akpFileData`, the unknown-sources settings screen opens with code 600, and installation happens
 * only on `RESULT_OK`.
 */
package com.smart.oem.client.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.base.DownLoadListener;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.Constant;
import com.smart.oem.client.R;
import com.smart.oem.client.dialog.UpgradeAlertDialog;
import com.smart.oem.client.vm.LoginViewModule;

public abstract class UpgradeActivity<VD extends ViewDataBinding, VM extends LoginViewModule> extends BaseActivity<VD, VM> {
    UpgradeAlertDialog upgradeAlertDialog;
    private Handler handler;
    private int upLoadreqCode = 222;
    /**
     * Subclasses set this to skip the upgrade check. It is read when the posted check runs, so
     * setting it before then is enough.
     */
    protected boolean forResult = false;

    @Override
    public void initData() {
        super.initData();
        handler = new Handler();
        // Posting defers the check until after `initData` returns. If `versionBean` is still null,
        // the check is retried once after 2500 ms. That retry does nothing if the bean is still
        // null, and no later retry is scheduled.
        handler.post(() -> {
            if (Constant.versionBean != null) {
                toCheckVersionData();
            } else {
                handler.postDelayed(UpgradeActivity.this::toCheckVersionData, 2500);
            }

        });
    }

    private void toCheckVersionData() {
        if (forResult) {
            return;
        }

        // The dialog appears only when `getIsNewClient()` is 0. The flag passed after the
        // description is true when `getUpdateMust()` is zero or negative.
        if (Constant.versionBean != null && Constant.versionBean.getIsNewClient() == 0) {
            upgradeAlertDialog = UpgradeAlertDialog.showDialog(this, Constant.versionBean.getUpgradePackVersionName(), Constant.versionBean.getVersionDesc(), Constant.versionBean.getUpdateMust() <= 0, () -> {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // The file name is the package name joined directly to the version name, so
                    // "a.b" and "2.0" give "a.b2.0".
                    viewModel.downloadApk(this, Constant.versionBean.getUpdateUrl(), getPackageName() + Constant.versionBean.getVersionName(), Constant.versionBean.getFileSize(), downLoadListener);
                } else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, upLoadreqCode);
                }
            });
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Any emitted file opens the settings screen; the file itself is read back later with
        // `getValue()` in `onActivityResult`.
        viewModel.akpFileData.observe((LifecycleOwner) UpgradeActivity.this, file -> {
            Uri uri = Uri.parse("package:" + getPackageName());
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri), 600);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG", "onActivityResult: requestCode=" + requestCode + "resultCode=" + resultCode);
        // Only request code 600 is handled here; other results go to the superclass alone.
        if (requestCode == 600) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.installApk(this, viewModel.akpFileData.getValue());
            } else {
                Utils.showToast("不允许安装应用,将无法使用最新版本!");
            }
        }

    }

    DownLoadListener downLoadListener = new DownLoadListener() {
        @Override
        public void onProgress(long totalLength, long curlength) {

            // Progress events are dropped until the dialog exists. Updates are posted to
            // `handler`, which belongs to the thread that ran `initData`.
            if (upgradeAlertDialog != null && handler != null) {
                if (totalLength >= 0) {
                    handler.post(() -> {
                        int i = 0;
                        if (totalLength > 0) {
                            // The percentage is computed in floats, so 512 of 2048 gives 25. A
                            // total of 0 keeps 0, which avoids dividing by zero, and a negative
                            // total sends -1 instead.
                            i = ((int) ((curlength * 1.0f / totalLength) * 100));
                        }

                        upgradeAlertDialog.setDownProgress(i);
                    });
                } else {
                    handler.post(() -> {
                        upgradeAlertDialog.setDownProgress(-1);
                    });
                }
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("TAG", "onRequestPermissionsResult:requestCode " + requestCode);
        // An empty result array is only logged.
        if (grantResults != null && grantResults.length > 0) {

            if (requestCode == upLoadreqCode) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //已经获取到权限，这里就可以直接下载安装包了。
                    viewModel.downloadApk(this, Constant.versionBean.getUpdateUrl(), getPackageName() + Constant.versionBean.getVersionName(), Constant.versionBean.getFileSize(), downLoadListener);
                } else {
                    // On denial, the dialog offers the app's system settings page or finishing
                    // this activity. Returning from settings does not restart the download here.
                    TwoButtonAlertDialog.showDialog(this, false, getString(R.string.agreement_dialog_title), getString(R.string.upgrade_per_tip),
                            getString(R.string.gotoset), getString(R.string.quit), () -> {
                                //   下面这段代码是跳转应用的系统权限设置页面。用户可以手动在跳转的页面操作权限设置。
                                Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                localIntent.setData(Uri.parse("package:" + getPackageName()));
                                startActivity(localIntent);
                            }, () -> {
                                this.finish();
                            });

                }
            } else {
                // For any other request code, a denial only shows a short toast.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, getString(R.string.upgrade_per_tip), Toast.LENGTH_SHORT).show();

                }
            }
        } else {
            Log.e("TAG", "onRequestPermissionsResult:requestCode.size =0 ");

        }

    }
}
