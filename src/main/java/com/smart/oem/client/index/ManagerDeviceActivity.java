/*
 * Shows the detail and control screen for one cloud phone, found in DeviceManager by the "phoneNo"
 * intent extra. initData looks up that instance, measures the screen, fills the header through
 * refresh, wires the click handlers, builds the function grid in initIconView and asks the view
 * model for one config key. initViewObservable then reacts to view-model LiveData by relabelling
 * entries, pruning the grid or opening other screens. One main-looper Handler runs both a
 * per-minute refresh loop, which closes the screen near expiry, and a short screenshot retry loop.
 * EventBus location events are passed to SdkPlusClient as GPS coordinates.
 */
package com.smart.oem.client.index;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.basemodule.dialog.WholeFunctionDialog;
import com.smart.oem.basemodule.util.LogUtils;
import com.smart.oem.basemodule.util.ScreenUtil;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.Constant;
import com.smart.oem.client.R;
import com.smart.oem.client.author.AuthorDetailActivity;
import com.smart.oem.client.author.AuthorPhoneActivity;
import com.smart.oem.client.bean.ConfigBean;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.FunctionBean;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.LatLngBean;
import com.smart.oem.client.bean.PhoneStatusBean;
import com.smart.oem.client.clone.DeviceCloneMainActivity;
import com.smart.oem.client.databinding.ActivityManagerDeviceBinding;
import com.smart.oem.client.device.DeviceTransferActivity;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.newdevice.SetNewDeviceActivity;
import com.smart.oem.client.order.RenewSingleDeviceActivity;
import com.smart.oem.client.order.UpgradeDeviceActivity;
import com.smart.oem.client.util.DeviceUtil;
import com.smart.oem.client.util.ExecutorPoolTool;
import com.smart.oem.client.util.PreventFastClickUtil;
import com.smart.oem.client.util.Util;
import com.smart.oem.sdk.plus.ui.application.SdkPlusClient;
import com.smart.oem.sdk.plus.ui.utils.LogKit;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ManagerDeviceActivity extends BaseActivity<ActivityManagerDeviceBinding, ManagerDeviceViewModule> {
    /**
     * Created in initData only after the instance lookup succeeds, so it stays null when that
     * lookup fails; onDestroy checks for this.
     */
    private Handler handler;
    /**
     * Looked up once from DeviceManager; almost every handler and observer dereferences it, so
     * they rely on initData having found it.
     */
    private InstancePhoneRes.InstancePhone instancePhone;
    /**
     * Width and height in pixels, with the status bar subtracted from the height, passed to
     * getSecurityToken when entering the device.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Grid entries in the order initIconView adds them; the config observer may later remove entry
     * 10 and re-submit the list.
     */
    private ArrayList<FunctionBean> iconAllList;
    /**
     * Holds only entries 8, 10, 11 and 13 so later updates can reach them; refresh and the root
     * observer look up 8 to relabel it.
     */
    private HashMap<Integer, FunctionBean> iconMap;
    /**
     * A snapshot taken in initData and used by the minute loop, while refresh reads
     * instancePhone.getExpireTime() afresh each time.
     */
    long expireTime;

    private String phoneNo;
    /**
     * Runs once a minute: if two seconds or less remain it finishes the activity and does not
     * repost itself, which ends the loop; otherwise it refreshes and schedules itself again.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (Util.getRemainTimeSecond(expireTime) <= 2) {
                finish();
            } else {
                refresh();
                handler.postDelayed(runnable, 60 * 1000);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_manager_device;
    }

    @Override
    public void initData() {
        super.initData();
        // Registered before any early return, so the unregister in onDestroy always has a matching
        // registration.
        EventBus.getDefault().register(this);
        paddingStatusBar(R.id.tv_status_bar);
        binding.imageBack.setOnClickListener(v -> finish());
        binding.imgAiraBg.setVisibility(View.VISIBLE);
        phoneNo = getIntent().getStringExtra("phoneNo");
        LogUtils.e("TAG","initData: "+phoneNo);

        instancePhone = DeviceManager.getInstance().getDeviceInstanceBy(phoneNo);
        // On a failed lookup only a toast is shown and the rest of setup, including the handler,
        // iconMap and the grid, is skipped.
        if (instancePhone == null){
            Utils.showToast("数据获取异常");
            return;
        }

        this.expireTime = instancePhone.getExpireTime();
        iconMap = new HashMap<>();



        // Bound to the main looper, so every posted runnable can touch views directly.
        handler = new Handler(Looper.getMainLooper());

        // The minute loop starts only when an expiry value above 1 is present; for example 0
        // starts no countdown.
        if (expireTime > 1) {
            handler.postDelayed(runnable, 60 * 1000);
        }

        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int statusBarHeight = ScreenUtil.getStatusBarHeight(ManagerDeviceActivity.this);
        mWidth = dm.widthPixels;
        // For example heightPixels 2400 and a status bar of 80 give mHeight 2320.
        mHeight = dm.heightPixels - statusBarHeight;
        // Runs before initIconView, so iconMap.get(8) is still null here; entry 8 takes its first
        // label from the same root status when it is built.
        refresh();
        binding.tvRight.setOnClickListener(v -> {
            refresh();
        });

        binding.adapterModifyNameTv.setOnClickListener(v -> {
            // Renaming is blocked while the device is in an error state, and the tip comes from a
            // string resource.
            if (DeviceUtil.isDeviceError(instancePhone)) {
                Utils.showToast(getString(R.string.maintain_err_tip));
                return;
            }
            viewModel.showModifyNameDialog(this, 0, instancePhone);
        });

        binding.adapterDeviceNoLlty.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Copies the phone number to the clipboard as plain text labelled "phoneNo".
            cmb.setPrimaryClip(ClipData.newPlainText("phoneNo", instancePhone.getPhoneNo()));
            Utils.showToast(getString(R.string.index_instance_no1));
        });
        // Enters the device through the same getSecurityToken call as grid entry 1, but without
        // the fast-click guard.
        binding.llPhoneItem.setOnClickListener(v -> {
            if (DeviceUtil.isDeviceError(instancePhone)) {
                Utils.showToast(DeviceUtil.getDeviceErrorMsg(instancePhone));
                return;
            }
            viewModel.getSecurityToken(ManagerDeviceActivity.this, instancePhone,
                    mWidth, mHeight);
        });

        initIconView();
        // The answer arrives in the configLiveData observer, which may hide entry 10.
        viewModel.getConfig(new String[]{"device.phone.replace.switch"});
    }

    /**
     * Adds each function only when DeviceUtil.isFunctionErrorInDevice reports no error for its id,
     * and the order of the checks fixes the grid order. The list is appended to, not cleared, and
     * initData is the only caller shown.
     */
    private void initIconView() {
        if (iconAllList == null) {
            iconAllList = new ArrayList<>();
        }
        instancePhone.getOwnership();

        if (!DeviceUtil.isFunctionErrorInDevice(1, instancePhone)) {
            iconAllList.add(new FunctionBean(1, getString(R.string.device_control_in), R.mipmap.icon_btn_jr, R.color.black, () -> {
                // 如果快速点击就 return;
                if(!PreventFastClickUtil.isNotFastClick())return;
                viewModel.getSecurityToken(ManagerDeviceActivity.this, instancePhone, mWidth, mHeight);
            }));

        }
        if (!DeviceUtil.isFunctionErrorInDevice(2, instancePhone)) {
            iconAllList.add(new FunctionBean(2, getString(R.string.device_control_addtime), R.mipmap.icon_btn_xf, R.color.black, () -> {
                viewModel.addTimeDevice(ManagerDeviceActivity.this, instancePhone, RenewSingleDeviceActivity.class);
            }));
        }

        if (!DeviceUtil.isFunctionErrorInDevice(3, instancePhone)) {
            iconAllList.add(new FunctionBean(3, getString(R.string.device_control_upgrade), R.mipmap.icon_btn_sj, R.color.black, () -> {
                // Divides the getRemainDay result by 86400, so a value of 90000 gives 1 and is
                // accepted, while anything below 86400 gives 0 and shows the "not enough time"
                // toast.
                long day = Util.getRemainDay(instancePhone.getExpireTime()) / 24 / 60 / 60;
                if (day < 1) {
                    Utils.showToast("当前设备剩余时间不足");
                    return;
                }
                // A one-element ArrayList is put as the extra, the same "userPhoneIds" form used
                // by the upgrade, change-phone, transfer and clone screens.
                ArrayList<Long> userPhoneIds = new ArrayList<>(1);
                userPhoneIds.add(instancePhone.getUserPhoneId());
                Intent intent = new Intent(ManagerDeviceActivity.this, UpgradeDeviceActivity.class);
                intent.putExtra("userPhoneIds", userPhoneIds);
                startActivity(intent);
            }));
        }
        if (!DeviceUtil.isFunctionErrorInDevice(4, instancePhone)) {
            iconAllList.add(new FunctionBean(4, getString(R.string.new_device_type), R.mipmap.icon_btn_sx, R.color.black, () -> {
                viewModel.onNewDevice(this, instancePhone, SetNewDeviceActivity.class);
            }));
        }

        if (!DeviceUtil.isFunctionErrorInDevice(5, instancePhone)) {
            iconAllList.add(new FunctionBean(5, getString(R.string.device_control_shot), R.mipmap.icon_btn_jt, R.color.black, () -> {
                viewModel.onScreenShot(this, instancePhone);
            }));
        }

        if (!DeviceUtil.isFunctionErrorInDevice(6, instancePhone)) {
            iconAllList.add(new FunctionBean(6, getString(R.string.device_reboot), R.mipmap.icon_btn_cq, R.color.black, () -> {
                viewModel.onReBoot(this, instancePhone);
            }));
        }

        if (!DeviceUtil.isFunctionErrorInDevice(7, instancePhone)) {
            iconAllList.add(new FunctionBean(7, getString(R.string.device_reset), R.mipmap.icon_btn_ccsz, R.color.black, () -> {
                viewModel.onReSet(this, instancePhone);
            }));
        }

        if (!DeviceUtil.isFunctionErrorInDevice(8, instancePhone)) {
            // The label is chosen from the root status known at build time: 0, or no status at
            // all, gives the open string and any other value gives the close string.
            PhoneStatusBean status = DeviceManager.getInstance().getDeviceState(instancePhone.getUserPhoneId());
            int rootStatus = 0;
            if (status != null) {
                rootStatus = status.getRootStatus();
            }
            FunctionBean functionBean = new FunctionBean(8, getString(rootStatus == 0 ? R.string.device_control_root_open : R.string.device_control_root_close), R.mipmap.icon_btn_tsms, R.color.black, () -> {
                viewModel.onRoot(this, instancePhone);
            });
            iconAllList.add(functionBean);
            // Kept in iconMap so refresh and the root observer can rename this entry in place.
            iconMap.put(functionBean.getId(), functionBean);
        }

        if (!DeviceUtil.isFunctionErrorInDevice(9, instancePhone)) {
            iconAllList.add(new FunctionBean(9, getString(R.string.device_author), R.mipmap.icon_btn_sq, R.color.black, () -> {
                viewModel.getGrantDataById(this, instancePhone.getPhoneNo(), instancePhone.getUserPhoneId(), AuthorPhoneActivity.class, AuthorDetailActivity.class);
            }));
        }

        if (!DeviceUtil.isFunctionErrorInDevice(10, instancePhone)) {
            FunctionBean functionBean = new FunctionBean(10, getString(R.string.device_control_exchange2), R.mipmap.icon_btn_ghyj, R.color.black, () -> {
                PhoneStatusBean statusBean = DeviceManager.getInstance().getDeviceState(instancePhone.getUserPhoneId());
                // Maintain status 2 only shows the error toast. Otherwise the remaining time in
                // whole hours must be at least 1 before the change screen opens.
                if (statusBean != null && statusBean.getMaintainStatus() == 2) {
                    showPhoneErrorToast(DeviceManager.getInstance().getDeviceState(instancePhone.getUserPhoneId()));
                } else {
                    long compareTime = DateUtil.between(new Date(), new Date(instancePhone.getExpireTime()), DateUnit.HOUR);
                    if (compareTime < 1) {
                        Utils.showToast("当前设备剩余时间不足");
                        return;
                    }
                    Intent intent = new Intent(ManagerDeviceActivity.this, ChangeCloudPhoneActivity.class);
                    ArrayList<Long> userPhoneIds = new ArrayList<>(1);
                    userPhoneIds.add(instancePhone.getUserPhoneId());
                    intent.putExtra("userPhoneIds", userPhoneIds);
                    // Uses request code 11111, which onActivityResult checks for.
                    startActivityForResult(intent, 11111);
                }
            });
            iconAllList.add(functionBean);
            iconMap.put(functionBean.getId(), functionBean);
        }

        if (!DeviceUtil.isFunctionErrorInDevice(11, instancePhone)) {
            FunctionBean functionBean = new FunctionBean(11, getString(R.string.device_control_transfer), R.mipmap.icon_btn_sbzy, R.color.black, () -> {
                ArrayList<Long> userPhoneIds = new ArrayList<>(1);
                userPhoneIds.add(instancePhone.getUserPhoneId());
                // Only asks the view model to check; the transfer screen opens from the
                // deviceTransferPreviewBeanLiveData observer when it emits true.
                viewModel.deviceTransferCheck(userPhoneIds);
            });
            iconAllList.add(functionBean);
            iconMap.put(functionBean.getId(), functionBean);
        }

        if (!DeviceUtil.isFunctionErrorInDevice(13, instancePhone)) {
            FunctionBean functionBean = new FunctionBean(13, getString(R.string.device_control_clone), R.mipmap.icon_btn_yjkl, R.color.black, () -> {
                Intent intent = new Intent(ManagerDeviceActivity.this, DeviceCloneMainActivity.class);
                ArrayList<Long> userPhoneIds = new ArrayList<>(1);
                userPhoneIds.add(instancePhone.getUserPhoneId());
                intent.putExtra("userPhoneIds", userPhoneIds);
                startActivity(intent);
            });
            iconAllList.add(functionBean);
            iconMap.put(functionBean.getId(), functionBean);
        }

        // Hands the finished list to the pager view, which owns how entries are laid out.
        binding.controlVp.setFunction(iconAllList);
    }

    /**
     * Counts screenshot retries. Each refresh resets it, so every refresh gets its own retry
     * budget.
     */
    int retryCount = 0;

    /**
     * Kept as a single instance so removeCallbacks can cancel exactly this pending retry.
     */
    private final Runnable retryPhoneImage = this::setPhoneImage;

    /**
     * Checks statuses in priority order: maintain codes 5, 6, 3, 4, 2 and 1 first, then offline,
     * then any other non-zero maintain code. The screenshot shows only when none of these match,
     * for example maintain 0 with online 0. A null status leaves the views unchanged.
     */
    private void setPhoneImage() {
        PhoneStatusBean statusBean = DeviceManager.getInstance().getDeviceState(instancePhone.getUserPhoneId());
        if (statusBean != null) {
            int maintainStatus = statusBean.getMaintainStatus();
            int onlineStatus = statusBean.getOnlineStatus();
            // 正在复制
            if (maintainStatus == 5) {
                binding.deviceStatueLlyt.setVisibility(View.VISIBLE);
                binding.deviceStatueIv.setImageResource(R.mipmap.icon_wh);
                binding.deviceStatueTv.setText(getString(R.string.device_status_content_cloning));
            }
            // 被复制
            else if (maintainStatus == 6) {
                binding.deviceStatueLlyt.setVisibility(View.VISIBLE);
                binding.deviceStatueIv.setImageResource(R.mipmap.icon_wh);
                binding.deviceStatueTv.setText(getString(R.string.device_status_content_cloning));
            }
            // 设备转移中
            else if (maintainStatus == 3) {
                binding.deviceStatueLlyt.setVisibility(View.VISIBLE);
                binding.deviceStatueIv.setImageResource(R.mipmap.image_ghysj);
                binding.deviceStatueTv.setText(getString(R.string.device_status_content_transfer));

            }
            // 设备转移失败
            else if (maintainStatus == 4) {
                binding.deviceStatueLlyt.setVisibility(View.VISIBLE);
                binding.deviceStatueIv.setImageResource(R.mipmap.image_ghysj);
                binding.deviceStatueTv.setText(getString(R.string.device_status_content_transfer_fail));
            }
            // 迁移维护
            else if (maintainStatus == 2) {
                binding.deviceStatueLlyt.setVisibility(View.VISIBLE);
                binding.deviceStatueIv.setImageResource(R.mipmap.image_ghysj);
                binding.deviceStatueTv.setText(getString(R.string.device_status_content_change_phone));
            }

            // 正在维护
            else if (maintainStatus == 1) {
                binding.deviceStatueLlyt.setVisibility(View.VISIBLE);
                binding.deviceStatueIv.setImageResource(R.mipmap.icon_wh);
                binding.deviceStatueTv.setText(getString(R.string.device_status_content_maintain));
            }
            // 离线
            else if (onlineStatus == 1) {
                binding.deviceStatueLlyt.setVisibility(View.VISIBLE);
                binding.deviceStatueIv.setImageResource(R.mipmap.icon_lx);
                binding.deviceStatueTv.setText(getString(R.string.device_status_content_offline));
            }
            // 在线但处于其他维护状态
            else if (onlineStatus == 0 && maintainStatus != 0) {
                binding.deviceStatueLlyt.setVisibility(View.VISIBLE);
                binding.deviceStatueIv.setImageResource(R.mipmap.icon_wh);
                binding.deviceStatueTv.setText(getString(R.string.device_status_content_maintain));
            }

            else {
                binding.deviceStatueLlyt.setVisibility(View.GONE);
                binding.adapterImg.setVisibility(View.VISIBLE);
                // With no cached bitmap, a placeholder is shown first. A screenshot URL is then
                // loaded on the executor, but only while Constant.NetWorkState is positive.
                if (instancePhone.getResource() == null) {
                    binding.adapterImg.setImageResource(R.mipmap.item_device_add);
                    String screenUrl = instancePhone.getScreenShotUrl();
                    if (!TextUtils.isEmpty(screenUrl)) {
                        instancePhone.setScreenShotgettTs(0);
                        if (Constant.NetWorkState > 0) {
                            ExecutorPoolTool.getInstance().execute(() -> {
                                Util.glideLoad(ManagerDeviceActivity.this, handler, instancePhone, binding.adapterImg);
                            });
                        }
                    }
                    else {
                        // This clears any pending screenshot retry on the shared handler, leaving
                        // the per-minute refresh runnable, before a retry is scheduled.
                        handler.removeCallbacks(retryPhoneImage);
                        // Increments before comparing. The call from refresh takes the count from
                        // 0 to 1 and posts, the first retry takes it to 2 and posts, and the
                        // second retry takes it to 3 and stops, so there are at most three
                        // attempts.
                        if (++retryCount < 3) {
                            handler.postDelayed(retryPhoneImage, 1000);
                        }
                    }
                } else {
                    // A cached bitmap is shown directly and no retry is scheduled.
                    binding.adapterImg.setImageBitmap(instancePhone.getResource());
                }
            }
        }
    }

    /**
     * Used by initData, the right-hand button and the minute loop. It rewrites the name, number
     * and remaining time from instancePhone and relabels root entry 8.
     */
    private void refresh() {
        retryCount = 0;
        setPhoneImage();
        String timeLeft = Util.getRemainTime(ManagerDeviceActivity.this, instancePhone.getExpireTime(), 0);
        binding.adapterModifyNameTv.setText(instancePhone.getPhoneName());
        binding.adapterDeviceNoTv.setText(instancePhone.getPhoneNo());
        binding.adapterTimeLeftTv.setText(timeLeft);

        int rootStatus = 0;
        PhoneStatusBean status = DeviceManager.getInstance().getDeviceState(instancePhone.getUserPhoneId());
        if (status != null) {
            rootStatus = status.getRootStatus();
        }
        FunctionBean functionBean = iconMap.get(8);
        if (functionBean != null) {
            functionBean.setName(getString(rootStatus == 0 ? R.string.device_control_root_open : R.string.device_control_root_close));
            // Needed because setName changes only the bean, and the pager would otherwise keep
            // showing the old label.
            binding.controlVp.notifyDataChange();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Shows the name now held by instancePhone and sets result 200 so the calling screen can
        // see that something changed.
        viewModel.modifyDeviceNameData.observe(this, integer -> {
            Utils.showToast(getString(R.string.index_renew_moiyfy_suc));
            binding.adapterModifyNameTv.setText(instancePhone.getPhoneName());
            setResult(200);
        });

        // Ignores the emitted value and re-reads the root status from DeviceManager, using the
        // same 0-means-open rule as initIconView.
        viewModel.rootStatueData.observe(this, rootStatus -> {
            PhoneStatusBean status = DeviceManager.getInstance().getDeviceState(instancePhone.getUserPhoneId());
            int rootStatue = 0;
            if (status != null) {
                rootStatue = status.getRootStatus();
            }
            FunctionBean functionBean = iconMap.get(8);
            if (functionBean != null) {
                functionBean.setName(getString(rootStatue == 0 ? R.string.device_control_root_open : R.string.device_control_root_close));
                binding.controlVp.notifyDataChange();
            }
            Utils.showToast("模式切换成功");
        });
        viewModel.configLiveData.observe(this, new Observer<List<ConfigBean>>() {
            @Override
            public void onChanged(List<ConfigBean> configBeans) {
                // An empty list returns early and leaves the grid as it is.
                if (configBeans.isEmpty()) {
                    return;
                }
                for (ConfigBean configBean : configBeans) {
                    if ("device.phone.replace.switch".equals(configBean.getConfigKey())) {
                        Iterator<FunctionBean> iterator = iconAllList.iterator();
                        while (iterator.hasNext()) {
                            FunctionBean functionBean = iterator.next();
                            if (functionBean.getId() == 10) {
                                // Removes entry 10 when the switch value is 0 or the device is
                                // granted or being granted. The loop breaks at the first id 10,
                                // since only one is added. iconMap still holds the removed bean.
                                if (configBean.getValue() == 0 || DeviceUtil.isDeviceGranted(instancePhone) || DeviceUtil.isDeviceBeGrant(instancePhone)) {
                                    iterator.remove();
                                }
                                break;
                            }
                        }
                    }
                }

                // Re-submits the list even when nothing was removed.
                binding.controlVp.setFunction(iconAllList);
            }
        });

        viewModel.deviceTransferPreviewBeanLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Opens the transfer screen with request code 11111, the same code the
                // change-phone screen uses.
                if (aBoolean) {
                    // 设备转移页面
                    Intent intent = new Intent(ManagerDeviceActivity.this, DeviceTransferActivity.class);
                    ArrayList<Long> userPhoneIds = new ArrayList<>(1);
                    userPhoneIds.add(instancePhone.getUserPhoneId());
                    intent.putExtra("userPhoneIds", userPhoneIds);
                    startActivityForResult(intent, 11111);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Only the minute loop is cancelled here, and the null check covers the early return in
        // initData.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Subscribe
    public void onEvent(EventMessage<LatLngBean> event) {
        if (event == null) {
            return;
        }
        if (event.getType() == 0) {
            LatLngBean locationInfo = event.getT();
            if (locationInfo.getLongitude() > 0 && locationInfo.getLatitude() > 0) {
                // A return code of 0 is treated as success for the toast, and any other code as
                // failure.
                int code = SdkPlusClient.me().sendGps(locationInfo.getLongitude(), locationInfo.getLatitude());
                LogKit.e(ManagerDeviceActivity.class, "code = " + code + " longitude = " + locationInfo.getLongitude() + " latitude = " + locationInfo.getLatitude());
                Utils.showToast(getString(code == 0 ? R.string.change_location_success : R.string.change_location_fail));
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("TAG", "initData: requestCode"+requestCode );
        if(requestCode==viewModel.writeCode){
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                TwoButtonAlertDialog.showDialog(this, false, getString(R.string.agreement_dialog_title),
                        "写多媒体权限被拒绝，请前往设置页中打开相应权限。", getString(R.string.gotoset), getString(R.string.cancel),
                        () -> {
                            // Opens this app's system details page, built from a "package:" URI
                            // with the app's package name.
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.parse("package:" + getPackageName());
                            intent.setData(uri);
                            startActivity(intent);
                        }, null);
            }
        }else{
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getString(R.string.upgrade_per_tip), Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * The offline message is set first and is then overwritten by a maintain code of 1 or 2; for
     * example, offline plus maintain 2 shows the migration text. An empty message shows nothing.
     */
    private void showPhoneErrorToast(PhoneStatusBean statusBean) {

        String msg = "";
        if (statusBean.getOnlineStatus() == 1) {
            msg = String.format(Locale.getDefault(),
                    "当前设备%s，请联系客服处理", "离线");
        }
        int maintainStatus = statusBean.getMaintainStatus();
        switch (maintainStatus) {
            case 1:
                msg = String.format(Locale.getDefault(),
                        "当前设备%s，请联系客服处理", "维护");
                break;
            case 2:
                msg = String.format(Locale.getDefault(),
                        "当前设备%s，请联系客服处理", "迁移维护");
                break;
            default:
                break;
        }
        if (!StrKit.isBlankOrUndefined(msg)) {
            Utils.showToast(msg);
        }
    }
    /**
     * The right button renews through the same addTimeDevice call as grid entry 2, and the left
     * button only closes the dialog.
     */
    private void showFreeDeviceDialog() {
        new WholeFunctionDialog.Builder(this)
                .setBgColor(getColor(R.color.white))
                .setTitle(R.string.agreement_dialog_title)
                .setMsg(R.string.free_device_renewdevice_tip)
                .setLeftText(R.string.think_twice)
                .setRightText(R.string.free_device_renewdevice)
                .setRightRunnable(new Runnable() {
                    @Override
                    public void run() {
                        viewModel.addTimeDevice(ManagerDeviceActivity.this, instancePhone, RenewSingleDeviceActivity.class);
                    }
                }).show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the change-phone and transfer screens are started with 11111. Only result code 3344
        // closes this screen, and every other result is ignored.
        if (requestCode == 11111 && resultCode == 3344) {
            finish();
        }
    }
}
