/*
 * Lists the devices this account has logged in from, fetched through LoginViewModule, and lets the
 * user remove any device except the current one. initData builds the adapter over dataList and
 * requests the list. initViewObservable refills dataList each time list data arrives, putting the
 * current device first. A delete must be confirmed in a dialog, and each delete result triggers a
 * new list request, so the screen redraws from the reloaded list rather than removing rows
 * locally. A device counts as current when its IMEI equals Utils.getAndroidUid().
 */
package com.smart.oem.client.syssetting;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.LoginDeviceBean;
import com.smart.oem.client.databinding.ActivityLogindeviceManagerBinding;
import com.smart.oem.client.vm.LoginViewModule;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class LoginDeviceManagerActivity extends BaseActivity<ActivityLogindeviceManagerBinding, LoginViewModule> {
    private BaseQuickAdapter<LoginDeviceBean, BaseViewHolder> baseQuickAdapter;
    /**
     * The adapter holds this exact list, so it is cleared and refilled in place. Assigning a new
     * list to the field would leave the adapter showing the old rows.
     */
    private ArrayList<LoginDeviceBean> dataList;
    private SimpleDateFormat simpleDateFormat;
    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.system_setting_login_manager));
        binding.layoutTitle.imageBack.setOnClickListener(view1 -> finish());

        dataList = new ArrayList<>();
        // Each row shows its login time in this pattern, followed by the login type name. format
        // receives getLoginTime() directly, so that value must be a Date or a number of
        // milliseconds.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        baseQuickAdapter = new BaseQuickAdapter<LoginDeviceBean, BaseViewHolder>(R.layout.adapter_device_login_item, dataList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, LoginDeviceBean loginDeviceBean) {
                ((TextView)baseViewHolder.getView(R.id.name_tv)).setText(loginDeviceBean.getName());
                ((TextView)baseViewHolder.getView(R.id.date_tv)).setText(simpleDateFormat.format(loginDeviceBean.getLoginTime()) + " " + loginDeviceBean.getLoginTypeName());

                View deleteIv = baseViewHolder.getView(R.id.device_delete_iv);
                View curDeviceTv = baseViewHolder.getView(R.id.cur_device_tv);
                // The current device shows a label instead of a delete button, so the device in
                // use cannot be removed from this screen.
                if(!TextUtils.isEmpty(loginDeviceBean.getImei()) && loginDeviceBean.getImei().equals(Utils.getAndroidUid())){
                    deleteIv.setVisibility(View.GONE);
                    curDeviceTv.setVisibility(View.VISIBLE);
                }else {
                    deleteIv.setVisibility(View.VISIBLE);
                    curDeviceTv.setVisibility(View.GONE);
                }
                // Deletion runs only after the user confirms. The id sent is the row bean's own
                // id, and the list reloads when loginDeviceDeleteData fires.
                deleteIv.setOnClickListener(view -> TwoButtonAlertDialog.showDialog(LoginDeviceManagerActivity.this, getString(R.string.system_setting_login_manager_delete), getString(R.string.system_setting_login_manager_delete_tip),
                        () -> viewModel.deleteLoginDevice(loginDeviceBean.getId())));
            }
        };
        binding.dataRv.setAdapter(baseQuickAdapter);
        binding.dataRv.setLayoutManager(new LinearLayoutManager(this));

        // The adapter shows this view in place of rows whenever dataList is empty, including after
        // the observer receives null.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_spu_empty, null, false);
        TextView tvEmpty = view.findViewById(R.id.tv_empty);
        tvEmpty.setText("重新登录后将会记录您的登录设备");
        baseQuickAdapter.setEmptyView(view);

        // Initial request for the list; later reloads come from the delete observer below.
        viewModel.loginDeviceList();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.loginDeviceListData.observe(this, loginDeviceBeans -> {
            dataList.clear();
            if(loginDeviceBeans != null){
                for (int i = 0; i < loginDeviceBeans.size(); i++) {
                    // Calling equals on the local id handles a null IMEI without error. Each match
                    // is inserted at index 0, so if two entries match, the later one in the
                    // response ends up first.
                    if(Utils.getAndroidUid().equals(loginDeviceBeans.get(i).getImei())){
                        //当前设备放到0位置
                        dataList.add(0, loginDeviceBeans.get(i));
                    }else {
                        dataList.add(loginDeviceBeans.get(i));
                    }
                }
            }
            baseQuickAdapter.notifyDataSetChanged();
        });

        // Any delete result, whatever its boolean value, reloads the full list.
        viewModel.loginDeviceDeleteData.observe(this, aBoolean -> viewModel.loginDeviceList());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logindevice_manager;
    }


}
