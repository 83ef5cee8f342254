/*
 * Lets the user pick cloud phones, grouped in an expandable list, for a device transfer, and
 * returns their userPhoneIds to the caller. A timestamp taken in initData acts as a selection
 * token: a device, a group's check state and a group's expanded state count as set only when the
 * stored long equals that token, so marks left over from an earlier session read as unset.
 * Selections live in a map keyed by userPhoneId, which the adapter's click handlers update.
 * Confirm sends the ids to the view model's transfer check, and a true result from its LiveData
 * returns them through setResult before finishing.
 */
package com.smart.oem.client.device;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.GroupListBean;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.databinding.ActivityChooseTransferDevicesBinding;
import com.smart.oem.client.group.GroupViewModule;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.manager.GroupManager;
import com.smart.oem.client.util.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class DeviceTransferChooseActivity extends BaseActivity<ActivityChooseTransferDevicesBinding, GroupViewModule> {

    /**
     * Passed to setResult with the "userPhoneIds" extra, so the caller can tell this result apart
     * in onActivityResult.
     */
    public static final int CHOOSE_DEVICES_RESULT_CODE = 889;
    private LayoutInflater layoutInflater;
    /**
     * Selection token set from System.currentTimeMillis() in initData; compared against each
     * phone's choose value and each group's groupChoose and expend values.
     */
    private long curChooseId;
    /**
     * Current selection keyed by userPhoneId; its key set is what gets sent for checking and
     * returned. Keying by id means a phone shown under two groups is counted once.
     */
    private HashMap<Long, InstancePhoneRes.InstancePhone> hashMap;
    /**
     * The group with a negative id (the "全部" all-devices group), found after the adapter data is
     * set; its check state is cleared whenever any device or group is deselected.
     */
    private GroupListBean.ListBean holdGroupBean;

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.choose_cloud_phone));
        binding.layoutTitle.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same limits as the observer below: at least one and at most five devices; the
                // observer checks again before returning the result.
                if (hashMap.isEmpty()) {
                    Utils.showToast("请选择设备");
                    return;
                }
                int maxSize = 5;
                if (hashMap.size() > maxSize) {
                    Utils.showToast(String.format(Locale.getDefault(), "最多支持%s台设备同时进行设备转移", maxSize));
                    return;
                }
                ArrayList<Long> userPhoneIds = new ArrayList<>(hashMap.size());
                userPhoneIds.addAll(hashMap.keySet());
                viewModel.deviceTransferCheck(userPhoneIds);
            }
        });
        layoutInflater = LayoutInflater.from(this);
        // Must be set before the preselected devices below are marked and before the adapter first
        // binds, since both compare against it.
        curChooseId = System.currentTimeMillis();
        hashMap = new HashMap<>();
        // Ids preselected by the caller come back as a serializable ArrayList; each element is
        // unboxed from Long.
        ArrayList serializableExtra = (ArrayList) getIntent().getSerializableExtra("userPhoneIds");
        if (serializableExtra != null && !serializableExtra.isEmpty()) {
            for (Object userPhoneIdTmp: serializableExtra) {
                long userPhoneId = (long) userPhoneIdTmp;
                InstancePhoneRes.InstancePhone devicePhone = DeviceManager.getInstance().getDeviceInstanceByUserPhoneId(userPhoneId);
                // Marking the phone with the token makes it bind as checked, and the group's
                // selectCount is bumped so the count shows before the first bind recomputes it.
                devicePhone.setChoose(curChooseId);
                hashMap.put(userPhoneId, devicePhone);
                for (GroupListBean.ListBean groupListBean: GroupManager.getInstance().getGroupList()) {
                    if (devicePhone.getGroupId() == groupListBean.getId()) {
                        groupListBean.setSelectCount(groupListBean.getSelectCount() + 1);
                    }
                }
            }
        }
        // Each row is one group: a header with name, selected and total counts and a check icon,
        // plus an expandable list of device rows inflated by hand into llDeviceList.
        BaseQuickAdapter<GroupListBean.ListBean, BaseViewHolder> adapter = new BaseQuickAdapter<GroupListBean.ListBean, BaseViewHolder>(R.layout.item_group) {

            // Fixed when the adapter is built, so every bind measures remaining time from the
            // moment the screen opened.
            private Date now = new Date();

            @Override
            protected void convert(BaseViewHolder baseViewHolder, GroupListBean.ListBean groupListBean) {
                View llParent = baseViewHolder.getView(R.id.ll_parent);
                View llGroupParent = baseViewHolder.getView(R.id.ll_group_parent);
                View vSplitter = baseViewHolder.getView(R.id.v_splitter);
                LinearLayout llDeviceList = baseViewHolder.getView(R.id.ll_device_list);
                TextView tvGroupName = baseViewHolder.getView(R.id.tv_group_name);
                TextView tvChooseCount = baseViewHolder.getView(R.id.tv_choose_count);
                TextView tvAllCount = baseViewHolder.getView(R.id.tv_all_count);
                ImageView imgCheck = baseViewHolder.getView(R.id.img_check);
                tvGroupName.setText(groupListBean.getGroupName());
                int itemPosition = getItemPosition(groupListBean);
                RecyclerView.LayoutParams rp = (RecyclerView.LayoutParams) llParent.getLayoutParams();
                // Only the first group row gets a 24dp top margin; a 0 is set explicitly because
                // recycled holders keep their old params.
                rp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemPosition == 0 ? 24F : 0F, getContext().getResources().getDisplayMetrics());
                // Recycled holders still hold the device rows of the group they showed before, so
                // they are cleared before rebuilding.
                llDeviceList.removeAllViews();
                ArrayList<InstancePhoneRes.InstancePhone> groupDeviceList = null;
                // A negative id marks the all-devices group; its list comes from
                // getGroupAllDevice, while other groups look up their own id. Both are copied so
                // the filtering below removes only from the copy.
                if (groupListBean.getId() < 0) {
                    tvGroupName.setText("全部");
                    if (GroupManager.getInstance().getGroupAllDevice() != null) {
                        groupDeviceList = new ArrayList<>(GroupManager.getInstance().getGroupAllDevice());
                    }
                } else {
                    tvGroupName.setText(groupListBean.getGroupName());
                    if (GroupManager.getInstance().getGroupDevice(groupListBean.getId()) != null) {
                        groupDeviceList = new ArrayList<>(GroupManager.getInstance().getGroupDevice(groupListBean.getId()));
                    }
                }
                // Shared, granted-to-me and soon-expiring devices cannot be transferred
                if (groupDeviceList != null) {
                    Iterator<InstancePhoneRes.InstancePhone> iterator = groupDeviceList.iterator();
                    while (iterator.hasNext()) {
                        InstancePhoneRes.InstancePhone instancePhone = iterator.next();
                        boolean beGrant = false;
                        boolean beShared = false;
                        String[] marks = instancePhone.getMarks();
                        // The first mark that is "GRANTED" or "BE_GRANT" decides and ends the
                        // loop; other marks are ignored. Only when there are no marks does
                        // ownership == 1 count as granted.
                        if (marks != null && marks.length > 0) {
                            for (String mark : marks) {
                                if ("GRANTED".equals(mark)) {
                                    beShared = true;
                                    break;
                                } else if ("BE_GRANT".equals(mark)) {
                                    beGrant = true;
                                    break;
                                }
                            }
                        } else {
                            int ownership = instancePhone.getOwnership();
                            beGrant = (ownership == 1);
                        }
                        // Whole hours between the screen's open time and the expiry, truncated by
                        // DateUnit.HOUR. For example, 30 hours left keeps the device, while 23
                        // hours 59 minutes gives 23 and removes it.
                        long remainHours = DateUtil.between(now, new Date(instancePhone.getExpireTime()), DateUnit.HOUR);
                        if (beShared || beGrant || remainHours < 24) {
                            iterator.remove();
                        }
                    }
                }
                // The filtered list is stored on the group so the group check handler works on the
                // same devices this row shows.
                groupListBean.setInstancePhones(groupDeviceList);
                int deviceCount = 0;
                if (groupDeviceList != null) {
                    deviceCount = groupDeviceList.size();
                }
                // deviceCount includes devices with an empty instanceNo, which are neither drawn
                // nor counted in shownCount.
                if (deviceCount > 0) {
                    int choose = 0;
                    int shownCount = 0;
                    for (InstancePhoneRes.InstancePhone instancePhone: groupDeviceList) {
                        if (!TextUtils.isEmpty(instancePhone.getInstanceNo())) {
                            shownCount++;
                        }
                        // selectCount is rebuilt from the marks on every bind, so the increments
                        // and decrements made in the click handlers only last until the next
                        // notifyDataSetChanged.
                        if (instancePhone.getChoose() == curChooseId) {
                            choose++;
                        }
                    }
                    groupListBean.setSelectCount(choose);
                    // The group reads as checked only when every shown device carries the token.
                    // With 3 shown and 3 chosen, the icon is checked; with 3 shown and 2 chosen,
                    // the group is cleared to 0.
                    if (shownCount > 0 && choose == shownCount) {
                        groupListBean.setGroupChoose(curChooseId);
                        imgCheck.setImageResource(R.mipmap.icon_checked);
                    } else {
                        groupListBean.setGroupChoose(0);
                        imgCheck.setImageResource(R.mipmap.icon_check);
                    }
                    int index = 0;
                    for (InstancePhoneRes.InstancePhone instancePhone: groupDeviceList) {
                        if (TextUtils.isEmpty(instancePhone.getInstanceNo())) {
                            continue;
                        }
                        // Back-references let a device row clear the check state of the group it
                        // came from (positive id) and of the id-0 group when it is deselected.
                        if (groupListBean.getId() > 0) {
                            instancePhone.setObject(groupListBean);
                        } else if (groupListBean.getId() == 0) {
                            instancePhone.setMorenObject(groupListBean);
                        }
                        View itemDeviceView = layoutInflater.inflate(R.layout.item_device, null);
                        View llDeviceParent = itemDeviceView.findViewById(R.id.ll_parent);
                        TextView tvDeviceName = itemDeviceView.findViewById(R.id.tv_device_name);
                        TextView tvExpireTime = itemDeviceView.findViewById(R.id.tv_expire_time);
                        tvDeviceName.setText(instancePhone.getPhoneName());
                        tvExpireTime.setText(Util.getRemainTime(DeviceTransferChooseActivity.this, instancePhone.getExpireTime(), 0));
                        tvExpireTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, instancePhone.getChoose() == curChooseId ? R.mipmap.icon_checked : R.mipmap.icon_check, 0);
                        // Toggles one device. Deselecting also clears the group, all-devices and
                        // back-referenced group checks, because the group can no longer be fully
                        // selected. Selecting leaves group checks alone; the rebind from
                        // notifyDataSetChanged works out whether the group is now complete.
                        llDeviceParent.setOnClickListener(v -> {
                            if (instancePhone.getChoose() == curChooseId) {
                                instancePhone.setChoose(0);
                                tvExpireTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_check, 0);
                                imgCheck.setImageResource(R.mipmap.icon_check);
                                groupListBean.setGroupChoose(0);
                                if (holdGroupBean != null) {
                                    holdGroupBean.setGroupChoose(0);
                                }
                                Object object = instancePhone.getObject();
                                if (object != null && object instanceof GroupListBean.ListBean) {
                                    ((GroupListBean.ListBean) object).setGroupChoose(0);
                                }
                                Object morenObject = instancePhone.getMorenObject();
                                if (morenObject != null && morenObject instanceof GroupListBean.ListBean) {
                                    ((GroupListBean.ListBean) morenObject).setGroupChoose(0);
                                }
                                hashMap.remove(instancePhone.getUserPhoneId());
                                groupListBean.setSelectCount(groupListBean.getSelectCount() - 1);
                            } else {
                                hashMap.put(instancePhone.getUserPhoneId(), instancePhone);
                                instancePhone.setChoose(curChooseId);
                                tvExpireTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_checked, 0);
                                groupListBean.setSelectCount(groupListBean.getSelectCount() + 1);
                            }
                            notifyDataSetChanged();
                        });
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Only the first drawn device gets a 24dp top margin; index counts drawn
                        // rows, not skipped ones.
                        layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, index == 0 ? 24F : 0F, getContext().getResources().getDisplayMetrics());
                        llDeviceList.addView(itemDeviceView, layoutParams);
                        index++;
                    }
                } else {
                    imgCheck.setImageResource(R.mipmap.icon_check);
                }
                // The splitter shows only for an expanded group that has devices.
                if (deviceCount > 0 && groupListBean.getExpend() == curChooseId) {
                    vSplitter.setVisibility(View.VISIBLE);
                } else {
                    vSplitter.setVisibility(View.GONE);
                }
                tvChooseCount.setText(String.valueOf(groupListBean.getSelectCount()));
                tvAllCount.setText(String.valueOf(deviceCount));
                // Group check toggle: works on the stored filtered list, so a group with no
                // transferable devices does nothing.
                imgCheck.setOnClickListener(v -> {
                    if (groupListBean.getInstancePhones() == null || groupListBean.getInstancePhones().isEmpty()) {
                        return;
                    }
                    if (groupListBean.getGroupChoose() == curChooseId) {
                        if (holdGroupBean != null) {
                            holdGroupBean.setGroupChoose(0);
                        }
                        // For a positive-id group, the labelled break leaves the block after
                        // clearing the first id-0 back-reference found, so at most one group is
                        // cleared there.
                        search:
                        if (groupListBean.getId() > 0) {
                            ArrayList<InstancePhoneRes.InstancePhone> phones = groupListBean.getInstancePhones();
                            if (phones != null && phones.size() > 0) {
                                for (InstancePhoneRes.InstancePhone instancePhone: phones) {
                                    Object morenObject = instancePhone.getMorenObject();
                                    if (morenObject != null && morenObject instanceof GroupListBean.ListBean) {
                                        ((GroupListBean.ListBean) morenObject).setGroupChoose(0);
                                        break search;
                                    }
                                }
                            }
                        }
                        groupListBean.setGroupChoose(0);
                        imgCheck.setImageResource(R.mipmap.icon_check);
                    } else {
                        groupListBean.setGroupChoose(curChooseId);
                        imgCheck.setImageResource(R.mipmap.icon_checked);
                    }
                    ArrayList<InstancePhoneRes.InstancePhone> phones = groupListBean.getInstancePhones();
                    if (phones != null && !phones.isEmpty()) {
                        for (InstancePhoneRes.InstancePhone phone: phones) {
                            if (TextUtils.isEmpty(phone.getInstanceNo())) {
                                continue;
                            }
                            // Each shown device copies the group's new state: the token selects
                            // it, 0 deselects it. The map entry follows, and selectCount is
                            // recomputed on the rebind.
                            phone.setChoose(groupListBean.getGroupChoose());
                            if (groupListBean.getGroupChoose() > 0) {
                                hashMap.put(phone.getUserPhoneId(), phone);
                                groupListBean.setSelectCount(groupListBean.getSelectCount() + 1);
                            } else {
                                hashMap.remove(phone.getUserPhoneId());
                                groupListBean.setSelectCount(groupListBean.getSelectCount() - 1);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
                // Expanded state survives rebinding because it is stored on the bean as the token;
                // 0 or an older token means collapsed.
                if (groupListBean.getExpend() == curChooseId) {
                    llDeviceList.setVisibility(View.VISIBLE);
                    tvGroupName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_up_arrow, 0, 0, 0);
                } else {
                    llDeviceList.setVisibility(View.GONE);
                    tvGroupName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_down_arrow, 0, 0, 0);
                }
                if (deviceCount > 0) {
                    // Toggles only this row's views and the bean's expend value, without notifying
                    // the adapter.
                    llGroupParent.setOnClickListener(v -> {
                        if (llDeviceList.getVisibility() == View.VISIBLE) {
                            vSplitter.setVisibility(View.GONE);
                            groupListBean.setExpend(0L);
                            llDeviceList.setVisibility(View.GONE);
                            tvGroupName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_down_arrow, 0, 0, 0);
                        } else {
                            vSplitter.setVisibility(View.VISIBLE);
                            groupListBean.setExpend(curChooseId);
                            llDeviceList.setVisibility(View.VISIBLE);
                            tvGroupName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_up_arrow, 0, 0, 0);
                        }
                    });
                } else {
                    // An empty listener replaces any expand handler a recycled holder may still
                    // carry from a group that had devices.
                    llGroupParent.setOnClickListener(v -> {});
                }
            }
        };
        binding.rvGroupDevice.setLayoutManager(new LinearLayoutManager(this));
        binding.rvGroupDevice.setAdapter(adapter);
        // The adapter gets GroupManager's own list, so the bean changes made here (selectCount,
        // groupChoose, expend, instancePhones) apply to those shared objects.
        adapter.setNewInstance(GroupManager.getInstance().getGroupList());
        if (!adapter.getData().isEmpty()) {
            GroupListBean.ListBean groupBean = adapter.getData().get(0);
            // If the first group is not the all-devices group, the list is scanned for the first
            // negative id; otherwise the first group is it. With no such group, holdGroupBean
            // stays null and the null checks skip it.
            if (groupBean.getId() >= 0) {
                for (GroupListBean.ListBean listBean: adapter.getData()) {
                    if (listBean.getId() < 0) {
                        holdGroupBean = listBean;
                        break;
                    }
                }
            } else {
                holdGroupBean = groupBean;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared group beans keep the counts raised by preselection and clicks, so they are
        // reset to 0 when leaving; choose, groupChoose and expend need no reset because a new
        // token makes them stale.
        for (GroupListBean.ListBean listBean: GroupManager.getInstance().getGroupList()) {
            listBean.setSelectCount(0);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A true value means the transfer check passed; false or any other value leaves the screen
        // open.
        viewModel.deviceTransferPreviewBeanLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    if (hashMap.isEmpty()) {
                        Utils.showToast("请选择设备");
                        return;
                    }
                    int maxSize = 5;
                    if (hashMap.size() > maxSize) {
                        Utils.showToast(String.format(Locale.getDefault(), "最多支持%s台设备同时进行设备转移", maxSize));
                        return;
                    }
                    // Ids are returned in the map's key order, which is not the order they were
                    // picked.
                    ArrayList<Long> userPhoneIds = new ArrayList<>(hashMap.size());
                    userPhoneIds.addAll(hashMap.keySet());
                    Intent intent = new Intent();
                    intent.putExtra("userPhoneIds", userPhoneIds);
                    setResult(CHOOSE_DEVICES_RESULT_CODE, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_transfer_devices;
    }
}
