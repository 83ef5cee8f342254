package com.smart.oem.client.newdevice;

import android.content.Intent;
import android.text.TextUtils;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.ImitateBean;
import com.smart.oem.client.bean.SetNewDeviceDetailBean;
import com.smart.oem.client.databinding.ActivitySetNewDeviceBinding;
import com.smart.oem.client.view.ChooseDeviceTypeWindow;
import com.smart.oem.client.vm.MainViewModule;

import java.util.ArrayList;

/**
 * New-device identity for the phones in the long[] extra "userPhoneIds": shows the model they
 * have now, lets the user pick a maker and model (ChooseDeviceTypeWindow), shows the identity
 * parameters that model brings (each can be drawn again) and sets it on confirm.
 */
public class SetNewDeviceActivity extends BaseActivity<ActivitySetNewDeviceBinding, MainViewModule> {
    public static final String PARAM_ALL = "ALL";
    public static final String PARAM_ANDROID_ID = "ANDROID_ID";
    public static final String PARAM_IMEI = "IMEI";
    public static final String PARAM_WIFI_MAC = "WIFI_MAC";
    public static final String PARAM_SERIAL_NO = "SERIAL_NO";

    private long[] userPhoneIds = new long[0];
    private ImitateBean manufacturer;
    private ImitateBean model;
    private ChooseDeviceTypeWindow chooseWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_new_device;
    }

    @Override
    public void initParam() {
        long[] ids = getIntent().getLongArrayExtra("userPhoneIds");
        if (ids != null) {
            userPhoneIds = ids;
        }
    }

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.new_device_type));
        binding.layoutTitle.imageBack.setOnClickListener(v -> finish());
        binding.layoutTitle.tvRight.setText("操作记录");
        binding.layoutTitle.tvRight.setOnClickListener(v -> startActivity(new Intent(this, SetNewDeviceHistory.class)));
        binding.tvPhoneCount.setText(String.format("已选 %d 台", userPhoneIds.length));

        binding.chooseLlyt.setOnClickListener(v -> showChooseWindow());
        binding.chooseTv.setOnClickListener(v -> showChooseWindow());
        binding.tvMockAll.setOnClickListener(v -> drawParams(PARAM_ALL));
        binding.tvMockId.setOnClickListener(v -> drawParams(PARAM_ANDROID_ID));
        binding.tvMockImei.setOnClickListener(v -> drawParams(PARAM_IMEI));
        binding.tvMockMac.setOnClickListener(v -> drawParams(PARAM_WIFI_MAC));
        binding.tvMockSerialNum.setOnClickListener(v -> drawParams(PARAM_SERIAL_NO));
        binding.confirmBtn.setOnClickListener(v -> {
            if (model == null) {
                Utils.showToast("请先选择机型");
                return;
            }
            if (userPhoneIds.length == 0) {
                Utils.showToast("没有可操作的设备");
                return;
            }
            TwoButtonAlertDialog.showDialog(this, getString(R.string.tip), getString(R.string.new_device_type_set_tip),
                    () -> viewModel.mockDeviceImitate(userPhoneIds, model.getId()));
        });

        viewModel.getMockManufacturerList();
        if (userPhoneIds.length > 0) {
            viewModel.getCurrentMockDevice(userPhoneIds);
        }
    }

    private void showChooseWindow() {
        ArrayList<ImitateBean> makers = viewModel.mockManufacturerLiveData.getValue();
        if (makers == null || makers.isEmpty()) {
            Utils.showToast("机型列表加载中");
            viewModel.getMockManufacturerList();
            return;
        }
        chooseWindow = new ChooseDeviceTypeWindow(this, binding.chooseLlyt, viewModel, (maker, picked) -> {
            manufacturer = maker;
            model = picked;
            binding.chooseTypeTv.setText(maker.getName() + " " + picked.getName());
            drawParams(PARAM_ALL);
        });
        chooseWindow.showPop();
    }

    private void drawParams(String paramType) {
        if (model == null) {
            Utils.showToast("请先选择机型");
            return;
        }
        viewModel.getMockParams(paramType, model.getId(), manufacturer == null ? "" : manufacturer.getName());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.mockDeviceListLiveData.observe(this, maker -> {
            if (chooseWindow != null) {
                chooseWindow.setNewData2();
            }
        });
        viewModel.currentMockLiveData.observe(this, list -> {
            if (list == null || list.isEmpty()) {
                binding.deviceTypeNameTv.setText("--");
                return;
            }
            StringBuilder names = new StringBuilder();
            for (ImitateBean bean : list) {
                if (bean == null || TextUtils.isEmpty(bean.getName())) {
                    continue;
                }
                if (names.indexOf(bean.getName()) >= 0) {
                    continue;
                }
                if (names.length() > 0) {
                    names.append("、");
                }
                names.append(bean.getName());
            }
            binding.deviceTypeNameTv.setText(names.length() == 0 ? "--" : names.toString());
        });
        viewModel.mockParamsLiveData.observe(this, this::showParams);
        viewModel.mockResult.observe(this, ok -> {
            if (ok != null && ok) {
                Utils.showToast(getString(R.string.new_device_type_set_tip1));
                finish();
            }
        });
    }

    private void showParams(SetNewDeviceDetailBean bean) {
        if (bean == null) {
            return;
        }
        if (!TextUtils.isEmpty(bean.getImei())) {
            binding.tvImei.setText(bean.getImei());
        }
        if (!TextUtils.isEmpty(bean.getAndroidId())) {
            binding.tvAndroidId.setText(bean.getAndroidId());
        }
        if (!TextUtils.isEmpty(bean.getWifiMac())) {
            binding.tvMac.setText(bean.getWifiMac());
        }
        if (!TextUtils.isEmpty(bean.getSerialNo())) {
            binding.tvSerialNum.setText(bean.getSerialNo());
        }
    }
}
