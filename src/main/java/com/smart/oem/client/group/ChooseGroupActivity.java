/*
 * Lets the user pick one target group for a batch of devices passed in the intent and submits the
 * move through the view model. It resolves each device name to its user phone id through
 * DeviceManager, then lists the groups with non-negative ids from GroupManager as single-choice
 * rows. The selected id lives in curChooseGroup and the last checked box in curSelectCb, and
 * rebinding reads them back. When the view model reports success, the local GroupManager
 * bookkeeping is updated to match the server before the screen returns result 303.
 */
package com.smart.oem.client.group;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.GroupListBean;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.databinding.ActivityGroupSettingBinding;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.manager.GroupManager;

import java.util.ArrayList;

public class ChooseGroupActivity extends BaseActivity<ActivityGroupSettingBinding, GroupViewModule> {
    ArrayList<String> deviceList;
    long[] deviceUserPhoneIds;
    /**
     * Starts at -1, meaning no group is chosen, so the confirm button sends nothing until a row is
     * clicked.
     */
    private int curChooseGroup = -1;

    private BaseQuickAdapter<GroupListBean.ListBean, BaseViewHolder> groupAdapter;

    /**
     * Holds the last checked box so the next click can uncheck it, which gives one selection
     * across rows.
     */
    private AppCompatCheckBox curSelectCb;
    private ArrayList<GroupListBean.ListBean> listBeans;

    @Override
    public void initData() {
        super.initData();

        binding.layoutTitle.tvTitle.setText(getString(R.string.index_group_choose));

        binding.layoutTitle.imageBack.setOnClickListener(v -> finish());

        binding.tvNewGroup.setVisibility(View.GONE);
        deviceList = (ArrayList<String>) getIntent().getSerializableExtra("list");
        if (deviceList != null) {
            // The array is index-aligned with deviceList, and a device that cannot be resolved
            // keeps the default 0 in its slot.
            deviceUserPhoneIds = new long[deviceList.size()];
            binding.groupChooseTv.setText(deviceList.size() + "");
            for (int i = 0; i < deviceList.size(); i++) {
                String phoneIns = deviceList.get(i);
                InstancePhoneRes.InstancePhone deviceInstanceBy = DeviceManager.getInstance().getDeviceInstanceBy(phoneIns);
                if (deviceInstanceBy != null) {
                    deviceUserPhoneIds[i] = deviceInstanceBy.getUserPhoneId();
                } else {
                    Log.e("ChooseGroupActivity", "initData: deviceInstanceBy is null~~~~~~~~");
                }
            }
        }
        binding.activityChooseGroupTv.setEnabled(true);
        binding.activityChooseGroupTv.setText(getString(R.string.confirm));

        listBeans = new ArrayList<>();
        // Only ids of zero or more are offered, so the negative-id entry in the manager's list
        // never becomes a row here.
        for (GroupListBean.ListBean item : GroupManager.getInstance().getGroupList()) {
            if (item.getId() >= 0) {
                listBeans.add(item);
            }
        }

        groupAdapter = new BaseQuickAdapter<GroupListBean.ListBean, BaseViewHolder>(R.layout.adapter_item_group_device, listBeans) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, GroupListBean.ListBean item) {
                helper.getView(R.id.upper_llyt);
                ImageView arrowImg = helper.getView(R.id.more_iv);
                LinearLayout layoutDevicePlane = helper.getView(R.id.adapter_device_plane_llyt);
                TextView tvGroupName = helper.getView(R.id.adapter_group_name_tv);
                View ivEditGroupName = helper.getView(R.id.adapter_modify_iv);
                TextView tvDeviceNum = helper.getView(R.id.group_device_num_tv);
                View ivDel = helper.getView(R.id.group_delete_iv);
                AppCompatCheckBox activity_selectall_cb = helper.getView(R.id.activity_selectall_cb);

                layoutDevicePlane.removeAllViews();
                int size = 0;
                // The negative-id branch shows a total across all devices, while a normal group
                // counts its own instance list, which may be null and then counts 0.
                if (item.getId() < 0) {
                    tvGroupName.setText("全部");
                    size = DeviceManager.getInstance().getListByGroup().size();
                } else {
                    tvGroupName.setText(item.getGroupName());
                    ArrayList<InstancePhoneRes.InstancePhone> instancePhones = item.getInstancePhones();
                    if (instancePhones != null) {
                        size = instancePhones.size();
                    }
                }
                tvDeviceNum.setText("共" + size + "台");

                {
                    arrowImg.setVisibility(View.INVISIBLE);
                    ivDel.setVisibility(View.GONE);
                    ivEditGroupName.setVisibility(View.GONE);
                    layoutDevicePlane.setVisibility(View.GONE);
                    // Rows are recycled, so the checked state is rebuilt from curChooseGroup on
                    // every bind instead of being kept in the view.
                    activity_selectall_cb.setChecked(curChooseGroup == item.getId());
                    activity_selectall_cb.setOnClickListener(v -> {
                        // The previous box may now be bound to another row, but unchecking it is
                        // still right because only one row can match curChooseGroup.
                        if (null != curSelectCb) {
                            curSelectCb.setChecked(false);
                        }
                        activity_selectall_cb.setChecked(true);
                        curChooseGroup = item.getId();
                        curSelectCb = activity_selectall_cb;
                        setChooseCount();
                    });
                }
            }
        };

        binding.groupDataRv.setAdapter(groupAdapter);
        binding.groupDataRv.setLayoutManager(new LinearLayoutManager(this));

        binding.activityChooseGroupTv.setOnClickListener(view -> {
            // This guard is what blocks an empty submit, since the button was enabled above while
            // curChooseGroup is still -1.
            if (curChooseGroup >= 0) {
                viewModel.setPhoneSetGroup(deviceUserPhoneIds, curChooseGroup);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.setGroupData.observe(this, isSuc -> {
            if (isSuc) {
                // 批量设置分组
                for (int i = 0; i < deviceList.size(); i++) {
                    String phoneIns = deviceList.get(i);
                    InstancePhoneRes.InstancePhone deviceInstanceBy = DeviceManager.getInstance().getDeviceInstanceBy(phoneIns);
                    if (deviceInstanceBy == null) {
                        continue;
                    }
                    GroupManager.getInstance().clearDeviceByGroupId(deviceInstanceBy.getGroupId(), deviceInstanceBy);
                    deviceInstanceBy.setGroupId(curChooseGroup);
                    GroupManager.getInstance().addGroupDevice(deviceInstanceBy);
                }
                setResult(303);
                finish();
            }
        });
    }


    /**
     * Enables confirm only for a real group id; row clicks always store an id of zero or more, so
     * after the first click it stays enabled.
     */
    private void setChooseCount() {
        if (curChooseGroup >= 0) {
            binding.activityChooseGroupTv.setEnabled(true);
        } else {
            binding.activityChooseGroupTv.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets any choose state kept in the shared GroupManager so it does not carry over to the
        // next screen that uses it.
        GroupManager.getInstance().clearChooseStatus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_setting;
    }

}
