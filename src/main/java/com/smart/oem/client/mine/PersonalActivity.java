/*
 * Shows the signed-in user's profile from the static fields in `Constant`: name, user number,
 * registration date, masked phone number, avatar and real-name status. It also links to the
 * screens that change those details. Picking an avatar goes through `ImageSelector`, and
 * `onActivityResult` handles the result: it stores the path, shows it, and starts the upload
 * through `MineViewModule`. Several view-model observers redraw the screen from `Constant` after a
 * rename, a refresh or a logout. The screen is registered on the default `EventBus` from
 * `initData` until `onDestroy`. Type-6003 messages, which `RealNameCertificationActivity` posts
 * after a successful check, trigger a profile refresh.
 */
package com.smart.oem.client.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.utils.UriUtils;
import com.donkingliang.imageselector.utils.VersionUtils;
import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.dialog.TwoBtnEdtAlertDialog;
import com.smart.oem.basemodule.net.NetConfig;
import com.smart.oem.basemodule.util.LogUtils;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.Constant;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.R;
import com.smart.oem.client.account.AccountManageActivity;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.databinding.ActivityPersonalBinding;
import com.smart.oem.client.index.MineViewModule;
import com.smart.oem.client.login.AboutUsActivity;
import com.smart.oem.client.login.LoginActivity;
import com.smart.oem.client.room.DaoManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonalActivity extends BaseActivity<ActivityPersonalBinding, MineViewModule> {
    /**
     * Links the `ImageSelector` launch to the check in `onActivityResult`. Results with any other
     * request code are ignored.
     */
    private int REQUEST_CODE = 301;
    private TwoBtnEdtAlertDialog twoBtnEdtAlertDialog;

    @Override
    public void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        binding.layoutTitle.tvTitle.setText(getString(R.string.mine_personal));
        binding.layoutTitle.imageBack.setOnClickListener(view -> finish());
        // Missing values are shown as empty text, and the UID row label is hidden when there is no
        // user number.
        binding.mineNameTv.setText(TextUtils.isEmpty(Constant.userName) ? "" : Constant.userName);
        binding.mineUserIdTv.setText(TextUtils.isEmpty(Constant.userNo) ? "" : Constant.userNo);
        binding.mineUserIdTv.setVisibility(TextUtils.isEmpty(Constant.userNo) ? View.GONE : View.VISIBLE);
        // The clipboard gets the full `Constant.userNo`, read when the row is tapped rather than
        // when the screen was built.
        binding.mineUserIdLlyt.setOnClickListener(view -> {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("userNo", Constant.userNo);
            cmb.setPrimaryClip(mClipData);
            Utils.showToast("UID已复制到粘贴板");
        });

        // Stays "--" unless `registerTime` is positive. `Date(long)` reads the value as
        // milliseconds since the epoch, and it is formatted as yyyy-MM-dd in the device's default
        // time zone.
        String dateStr = "--";
        if (Constant.registerTime > 0) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                dateStr = sdf.format(new Date(Constant.registerTime));
            } catch (NumberFormatException e) {
            }
        }
        binding.mineRegisterTimeTv.setText(getString(R.string.mine_personal_register_time) + dateStr);

        // Same masking as the other copies below: for "13812345678", indices 3 to 6 become '*' and
        // the result is "138****5678". Four characters or fewer give an empty string.
        String phoneNumStr = "";
        if (Constant.phoneNum.length() > 4) {
            byte[] phoneNumByte = Constant.phoneNum.getBytes();
            for (int i = 3; i < Constant.phoneNum.length() - 4; i++) {
                phoneNumByte[i] = '*';
            }
            phoneNumStr = new String(phoneNumByte);
        }

        binding.tvPhoneNum.setText(phoneNumStr);
        LogUtils.i("headerUrl", Constant.headUrl);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.user_btn_tx)
                .circleCrop();
        // A non-empty `Constant.path` takes priority over `Constant.headUrl`, so an avatar picked
        // on this device is shown instead of the server URL. The placeholder covers loading and a
        // missing image.
        Glide.with(this).asBitmap().load(TextUtils.isEmpty(Constant.path) ? Constant.headUrl : Constant.path).apply(requestOptions).into(binding.mineHeadIv);

        // Requests a single image from the gallery with no camera and no preview, cropped to a
        // square (ratio 1.0).
        binding.mineHeadIv.setOnClickListener(view -> {
            ImageSelector.builder()
                    .useCamera(false)
                    .setCrop(true)
                    .setCropRatio(1.0f)
                    .setSingle(true)
                    .canPreview(false)
                    .start(PersonalActivity.this, REQUEST_CODE);
        });

        binding.mineModifyNameLlyt.setOnClickListener(view -> {
            twoBtnEdtAlertDialog = TwoBtnEdtAlertDialog.showDialog(PersonalActivity.this,
                    getString(R.string.mine_modify_username),
                    Constant.userName,
                    getString(R.string.mine_modify_usernam_hint),
                    20,
                    getString(R.string.confirm),
                    getString(R.string.cancel),
                    () -> {
                        // An empty name stops here with a toast, and `updateUserData` is not
                        // called.
                        String name = twoBtnEdtAlertDialog.getEdtText();
                        if (TextUtils.isEmpty(name)) {
                            Utils.showToast(getString(R.string.mine_personal_not_null));
                            return;
                        }
                        viewModel.updateUserData(0, "", name);
                    });
        });
        binding.llytPwdChange.setOnClickListener(view -> {
            startActivity(new Intent(this, ModifyPwdActivity.class));
        });

        // The stored account and token data are cleared before `LoginActivity` is started.
        viewModel.logoutData.observe(this, result -> {
            MainApplication.getMainApplication().finishAllActivity();
            //退出登录时,需要清除本地登录数据
            //本地账号数据
            Constant.clearLoginData();
            //本地token数据
            NetConfig.clearTokenData();
            Log.e("TAG", "initData: logoutData" + result);
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        });

        binding.llytAccountCancel.setOnClickListener(view -> {
            startActivity(new Intent(this, AccountCancelActivity.class));
        });
        binding.llytAboutUs.setOnClickListener(view -> {
            startActivity(new Intent(this, AboutUsActivity.class));
        });
        binding.llytAccountManage.setOnClickListener(view -> {
            startActivity(new Intent(this, AccountManageActivity.class));
        });
        binding.llPhoneNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PersonalActivity.this, ModifyPhoneActivity.class));
            }
        });


        binding.llCertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An account that is already verified gets no navigation. The row only opens the
                // certification screen while `isRealName` is false.
                if (Constant.isRealName) return;
                startActivity(new Intent(PersonalActivity.this, RealNameCertificationActivity.class));
            }
        });


        // `Constant.userName` is set before `DaoManager`'s update runs, so anything it reads from
        // `Constant` sees the new name.
        viewModel.updateUserNameData.observe(this, s -> {
            binding.mineNameTv.setText(s);
            Constant.userName = s;
            DaoManager.getInstance().update(getApplication());
        });

        binding.tvCertification.setText(Constant.isRealName ? "已完成" : "未实名");

        // Nothing is read from `userDataEntity`. The avatar, name, masked phone number and
        // certification label are all redrawn from `Constant`.
        viewModel.userData.observe(this, userDataEntity -> {
            RequestOptions userOptions = new RequestOptions()
                    .placeholder(R.mipmap.user_btn_tx)
                    .circleCrop();
            Glide.with(PersonalActivity.this).asBitmap().load(TextUtils.isEmpty(Constant.path) ? Constant.headUrl : Constant.path).apply(userOptions).into(binding.mineHeadIv);
            binding.mineNameTv.setText(TextUtils.isEmpty(Constant.userName) ? "" : Constant.userName);

            String temp = "";
            if (Constant.phoneNum.length() > 4) {
                byte[] bytes = Constant.phoneNum.getBytes();
                for (int i = 3; i < Constant.phoneNum.length() - 4; i++) {
                    bytes[i] = '*';
                }
                temp = new String(bytes);
            }
            binding.tvPhoneNum.setText(temp);
            binding.tvCertification.setText(Constant.isRealName ? "已完成" : "未实名");
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is only fetched again on resume when the `switchAccount` flag is set.
        // Otherwise the values drawn in `initData` stay.
        if (Constant.switchAccount) {
            viewModel.getUserData();
        }
    }

    @Subscribe
    public void onEvent(EventMessage message) {

        if (message == null) return;
        // 6003 is the type `RealNameCertificationActivity` posts after success. The refetch lets
        // the `userData` observer update the certification label.
        if (6003 == message.getType()) {
            viewModel.getUserData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, not `resultCode`. A null `data` is ignored without a
        // toast.
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                Log.e("TAG", "onActivityResult: images.get(0)");
                //进行下一步的操作
                VersionUtils.isAndroidQ();
                // The result code 202 is set whenever `data` is non-null, even if the list turns
                // out empty.
                setResult(202);
                if (images != null && images.size() > 0) {
                    // The check is case-sensitive. Paths ending in "jpg" upload as they are.
                    // Anything else, including "JPG" or "jpeg", is shown through a content URI
                    // and uploads from its path, though both uploads are tagged "jpg".
                    if (images.get(0).endsWith("jpg")) {
                        String path = images.get(0);
                        // Both fields are set, so later avatar loads in `initData` and the
                        // `userData` observer pick this local file over `headUrl`.
                        Constant.tempPath = path;
                        Constant.path = path;
                        File mediaFile = new File(path);
                        LogUtils.e("TAG", "onActivityResult: " + mediaFile.getAbsolutePath());
                        viewModel.uploadConfigImgStep1(mediaFile, "jpg");
                        RequestOptions requestOptions = new RequestOptions()
                                .placeholder(R.mipmap.user_btn_tx)
                                .circleCrop();
                        Glide.with(this).asBitmap().load(images.get(0)).apply(requestOptions).into(binding.mineHeadIv);
                    } else {
                        // This branch shows the preview through a content URI looked up from the
                        // path. The upload still uses a `File` built from the same path.
                        Uri uri = UriUtils.getImageContentUri(this, images.get(0));
                        RequestOptions requestOptions = new RequestOptions()
                                .placeholder(R.mipmap.user_btn_tx)
                                .circleCrop();
                        Glide.with(this).asBitmap().load(uri).apply(requestOptions).into(binding.mineHeadIv);
                        String path = images.get(0);
                        Constant.tempPath = path;
                        Constant.path = path;
                        File mediaFile = new File(path);
                        Log.e("TAG", "androidQ onActivityResult: " + mediaFile.getAbsolutePath());
                        viewModel.uploadConfigImgStep1(mediaFile, "jpg");
                    }
                } else {
                    // Reached when the result holds a null or empty list.
                    Utils.showToast("图片获取失败");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the `register` call in `initData`, so no further events reach this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal;
    }
}
