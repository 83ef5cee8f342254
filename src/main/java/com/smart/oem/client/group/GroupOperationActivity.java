/*
 * Lets the user pick cloud phones across groups and run batch actions on them. initData loads the
 * group list from GroupManager, builds an action bar of FunctionBean entries and an adapter whose
 * rows expand into per-device checkboxes. Every checkbox writes into hashMap, keyed by instance
 * number, and each action reads that map as the current selection. A device or group counts as
 * chosen when its mark equals curChooseId, a timestamp taken once in initData, so 0 means
 * unchosen. All actions but copy filter the selection through DeviceUtil by function id, warn when
 * some devices drop out, then call the view model or start another activity.
 */
package com.smart.oem.client.group;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.dialog.OneButtonAlertDialog;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.Constant;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.FunctionBean;
import com.smart.oem.client.bean.GroupListBean;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.clone.DeviceCloneMainActivity;
import com.smart.oem.client.databinding.ActivityControlGroupBinding;
import com.smart.oem.client.device.DeviceTransferActivity;
import com.smart.oem.client.index.ChangeCloudPhoneActivity;
import com.smart.oem.client.manager.GroupManager;
import com.smart.oem.client.newdevice.SetNewDeviceActivity;
import com.smart.oem.client.util.DeviceUtil;
import com.smart.oem.client.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * @Description : 分组管理
 */
public class GroupOperationActivity extends BaseActivity<ActivityControlGroupBinding, GroupViewModule> {

    /**
     * Current selection, mapping instance number to phone. A phone picked from two group rows with
     * the same instance number is stored once, so the count from setChooseCount never counts it
     * twice.
     */
    private HashMap<String, InstancePhoneRes.InstancePhone> hashMap;

    /**
     * Ids for the transfer action. They are kept in a field because the observer in
     * initViewObservable reads them later, when the transfer check result arrives. The field must
     * therefore be filled before viewModel.deviceTransferCheck is called.
     */
    private ArrayList<Long> chooseUserPhoneIds;

    @Override
    public void initData() {
        super.initData();
        this.layoutInflater = LayoutInflater.from(this);
        // Selection tag for this screen: the choose, groupChoose and expend marks are compared
        // against it, so any other value, 0 included, reads as unset. Because it is a positive
        // millisecond count, the select-all handler can test getGroupChoose() > 0 to tell
        // selecting from clearing.
        this.curChooseId = System.currentTimeMillis();
        paddingStatusBar(R.id.tv_status_bar);
        binding.layoutTitle.tvTitle.setText(getString(R.string.index_window_contral_device));
        binding.layoutTitle.imageBack.setOnClickListener(view -> {
            finish();
        });
        // The map must exist before the adapter binds: the checkbox listeners put into it and
        // remove from it without a null check.
        this.hashMap = new HashMap<>();
        this.listBeans = new ArrayList<>();
        // The adapter gets its own list, but the beans inside are the ones GroupManager returned,
        // because addAll copies references. The group marks set below therefore land on
        // GroupManager's beans.
        this.listBeans.addAll(GroupManager.getInstance().getGroupList());
        // 首项id小于0，或列表中存在id小于0的分组时，记录该id小于0的分组
        if (this.listBeans.size() > 0) {
            GroupListBean.ListBean firstBean = this.listBeans.get(0);
            if (firstBean.getId() < 0) {
                holdGroupBean = firstBean;
            } else {
                for (GroupListBean.ListBean listBean : this.listBeans) {
                    if (listBean.getId() < 0) {
                        holdGroupBean = listBean;
                        break;
                    }
                }
            }
        }
        // Each FunctionBean's first argument is a function id, and the same lambda passes that id
        // to getFilterPhones or DeviceUtil. This keeps the support filter and the warning text
        // matched to the button.
        List<FunctionBean> list = new ArrayList<>();
        list.add(new FunctionBean(12, getString(R.string.device_control_copy), R.mipmap.icon_btn_szbh, R.color.black, () -> {
            // Every action starts with this guard, so no action runs on an empty selection.
            if (hashMap == null || hashMap.isEmpty()) {
                Utils.showToast("请选择设备");
                return;
            }
            // Joins the selected phone numbers with commas in HashMap iteration order, so the
            // clipboard order need not match the on-screen order. No support filter applies to
            // copying.
            StringBuilder stringBuilder = new StringBuilder("");
            Set<Map.Entry<String, InstancePhoneRes.InstancePhone>> entries = hashMap.entrySet();
            for (Map.Entry<String, InstancePhoneRes.InstancePhone> entry : entries) {
                InstancePhoneRes.InstancePhone value = entry.getValue();
                if (stringBuilder.length() > 1) stringBuilder.append(",");
                stringBuilder.append(value.getPhoneNo());
            }
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText("phoneNo", stringBuilder.toString()));
            Utils.showToast(getString(R.string.index_instance_no1));
        }));
        list.add(new FunctionBean(7, getString(R.string.device_reset), R.mipmap.icon_btn_hfcc, R.color.black, () -> {
            if (hashMap == null || hashMap.isEmpty()) {
                Utils.showToast("请选择设备");
                return;
            }
            // Example: 3 phones are chosen and 1 does not support reset. That leaves 2 filtered
            // phones, and 2 != 3, so the warning dialog shows first; confirming it resets only the
            // 2.
            List<InstancePhoneRes.InstancePhone> filterPhones = getFilterPhones(7);
            if (filterPhones.size() != hashMap.size()) {
                showContainInvalidDeviceWarningDialog(7, () -> {
                    // Every chosen device was filtered out, so confirming the warning only leads
                    // to a one-button notice and no request is sent.
                    if (filterPhones.isEmpty()) {
                        OneButtonAlertDialog.showDialog(GroupOperationActivity.this, getString(R.string.tip), "没有设备可操作，请选择支持的设备", true, GroupOperationActivity.this.getString(R.string.confirm), null);
                    } else TwoButtonAlertDialog.showDialog(this
                            , GroupOperationActivity.this.getString(R.string.tip)
                            , GroupOperationActivity.this.getString(R.string.device_control_reset_tip)
                            , () -> {
                                Long[] userPhoneIds = toUserPhoneIds(filterPhones);
                                viewModel.phoneResetOem(userPhoneIds);
                            });
                });
            } else {
                TwoButtonAlertDialog.showDialog(this
                        , GroupOperationActivity.this.getString(R.string.tip)
                        , GroupOperationActivity.this.getString(R.string.device_control_reset_tip)
                        , () -> {
                            // Nothing was filtered, so ids are taken from the whole map, read when
                            // the confirm button runs rather than when the dialog opened.
                            Long[] userPhoneIds = toUserPhoneIds(hashMap);
                            viewModel.phoneResetOem(userPhoneIds);
                        });
            }
        }));
        list.add(new FunctionBean(6, getString(R.string.device_control_reboot), R.mipmap.icon_btn_cqsb, R.color.black, () -> {
            if (hashMap == null || hashMap.isEmpty()) {
                Utils.showToast("请选择设备");
                return;
            }
            // Same flow as reset, but it calls phoneRebootOem. The filtered list is captured now
            // and used by the confirm lambda in the warning branch.
            List<InstancePhoneRes.InstancePhone> filterPhones = getFilterPhones(6);
            if (filterPhones.size() != hashMap.size()) {
                showContainInvalidDeviceWarningDialog(6, () -> {
                    if (filterPhones.isEmpty()) {
                        OneButtonAlertDialog.showDialog(GroupOperationActivity.this, getString(R.string.tip), "没有设备可操作，请选择支持的设备", true, GroupOperationActivity.this.getString(R.string.confirm), null);
                    } else TwoButtonAlertDialog.showDialog(this
                            , GroupOperationActivity.this.getString(R.string.tip)
                            , GroupOperationActivity.this.getString(R.string.device_control_reboot_tip)
                            , () -> {
                                Long[] userPhoneIds = toUserPhoneIds(filterPhones);
                                viewModel.phoneRebootOem(userPhoneIds);
                            });
                });
            } else {
                TwoButtonAlertDialog.showDialog(this
                        , GroupOperationActivity.this.getString(R.string.tip)
                        , GroupOperationActivity.this.getString(R.string.device_control_reboot_tip)
                        , () -> {
                            Long[] userPhoneIds = toUserPhoneIds(hashMap);
                            viewModel.phoneRebootOem(userPhoneIds);
                        });
            }
        }));
        list.add(new FunctionBean(10, getString(R.string.device_control_exchange), R.mipmap.icon_btn_ghysj, R.color.black, () -> {
            if (hashMap == null || hashMap.isEmpty()) {
                Utils.showToast("请选择设备");
                return;
            }
            // The intent is built before the size checks and only filled in whichever branch goes
            // on to start the activity.
            Intent intent = new Intent(GroupOperationActivity.this, ChangeCloudPhoneActivity.class);
            if (hashMap.isEmpty()) {
                Utils.showToast("请选择设备");
                return;
            }
            // Example: 11 chosen phones stop here with a toast, while exactly 10 pass on to the
            // support filter. The limit applies to the unfiltered selection.
            if (hashMap.size() > 10) {
                String warning = String.format(Locale.getDefault(), "最多支持%s台设备同时进行操作", 10);
                Utils.showToast(warning);
                return;
            }
            List<InstancePhoneRes.InstancePhone> filterPhones = getFilterPhones(10);
            if (filterPhones.size() != hashMap.size()) {
                showContainInvalidDeviceWarningDialog(10, () -> {
                    if (filterPhones.isEmpty()) {
                        OneButtonAlertDialog.showDialog(GroupOperationActivity.this, getString(R.string.tip), "没有设备可操作，请选择支持的设备", true, GroupOperationActivity.this.getString(R.string.confirm), null);
                    } else {
                        intent.putExtra("userPhoneIds", new ArrayList<>(Arrays.asList(toUserPhoneIds(filterPhones))));
                        // Started for a result so that onActivityResult can close this screen when
                        // ChangeCloudPhoneActivity returns resultCode 3344 for REQUEST_CODE.
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                });
            } else {
                // Here filterPhones has the same size as the selection, so its ids stand for all
                // chosen devices. The Long[] is wrapped in an ArrayList so it travels as a
                // Serializable extra.
                intent.putExtra("userPhoneIds", new ArrayList<>(Arrays.asList(toUserPhoneIds(filterPhones))));
                startActivityForResult(intent, REQUEST_CODE);
            }
        }));
        list.add(new FunctionBean(11, getString(R.string.device_control_transfer), R.mipmap.icon_btn_sbzy_dark, R.color.black, () -> {
            if (hashMap == null || hashMap.isEmpty()) {
                Utils.showToast("请选择设备");
                return;
            }
            // Collects user phone ids from the selection and skips null map values. This happens
            // before the 5-device limit and the support filter are applied.
            chooseUserPhoneIds = new ArrayList<>(hashMap.size());
            Set<String> keySet = hashMap.keySet();
            InstancePhoneRes.InstancePhone instancePhone;
            for (String number : keySet) {
                instancePhone = hashMap.get(number);
                if (instancePhone != null)
                    chooseUserPhoneIds.add(instancePhone.getUserPhoneId());
            }
            if (chooseUserPhoneIds.isEmpty()) {
                Utils.showToast("请选择设备");
            } else if (chooseUserPhoneIds.size() > 5) {
                String warning = String.format(Locale.getDefault(), "最多支持%s台设备同时进行设备转移", 5);
                Utils.showToast(warning);
            } else {
                List<InstancePhoneRes.InstancePhone> filterPhones = getFilterPhones(11);
                // A size mismatch means some chosen devices are unsupported. In that case the
                // field is overwritten with the supported subset only after the user confirms the
                // warning.
                if (chooseUserPhoneIds.size() != filterPhones.size()) {
                    showContainInvalidDeviceWarningDialog(11, () -> {
                        if (filterPhones.isEmpty()) {
                            OneButtonAlertDialog.showDialog(GroupOperationActivity.this, getString(R.string.tip), "没有设备可操作，请选择支持的设备", true, GroupOperationActivity.this.getString(R.string.confirm), null);
                        } else {
                            // 只保留支持转移的设备
                            chooseUserPhoneIds = new ArrayList<>(Arrays.asList(toUserPhoneIds(filterPhones)));
                            // Only the check is requested here. DeviceTransferActivity opens from
                            // the observer in initViewObservable once
                            // deviceTransferPreviewBeanLiveData reports true, and it uses this
                            // replaced list.
                            viewModel.deviceTransferCheck(chooseUserPhoneIds);
                        }
                    });
                } else {
                    // Every chosen device supports transfer, so the full id list goes to the
                    // check.
                    viewModel.deviceTransferCheck(chooseUserPhoneIds);
                }
            }
        }));
        list.add(new FunctionBean(4, getString(R.string.new_device_type), R.mipmap.icon_btn_yjgx, R.color.black, () -> {
            if (hashMap == null || hashMap.isEmpty()) {
                Utils.showToast("请选择设备");
                return;
            }
            // Builds the phone list straight from the map values rather than through
            // getFilterPhones, then filters it by function id 4.
            List<InstancePhoneRes.InstancePhone> phones = new ArrayList<>(hashMap.size());
            for (String s : hashMap.keySet()) {
                phones.add(hashMap.get(s));
            }
            List<InstancePhoneRes.InstancePhone> instancePhones = DeviceUtil.filterInvalidDeviceByFunctionId(4, phones);
            if (instancePhones.size() != phones.size()) {
                showContainInvalidDeviceWarningDialog(4, () -> {
                    if (instancePhones.isEmpty()) {
                        OneButtonAlertDialog.showDialog(GroupOperationActivity.this, getString(R.string.tip), "没有设备可操作，请选择支持的设备", true, GroupOperationActivity.this.getString(R.string.confirm), null);
                    } else {
                        // This screen receives the ids as a primitive long[], unlike the
                        // ArrayList<Long> extras of the other actions, so the reading side must
                        // use the matching getter.
                        long[] userPhoneIds = new long[instancePhones.size()];
                        for (int i = 0; i < instancePhones.size(); i++) {
                            userPhoneIds[i] = instancePhones.get(i).getUserPhoneId();
                        }
                        Intent intent = new Intent(GroupOperationActivity.this, SetNewDeviceActivity.class);
                        intent.putExtra("userPhoneIds", userPhoneIds);
                        startActivity(intent);
                    }
                });
            } else {
                // No device was filtered, so ids come from every selected phone, in the map's
                // iteration order.
                long[] userPhoneIds = new long[phones.size()];
                for (int i = 0; i < phones.size(); i++) {
                    userPhoneIds[i] = phones.get(i).getUserPhoneId();
                }
                Intent intent = new Intent(GroupOperationActivity.this, SetNewDeviceActivity.class);
                intent.putExtra("userPhoneIds", userPhoneIds);
                startActivity(intent);
            }
        }));
        list.add(new FunctionBean(13, getString(R.string.device_control_clone), R.mipmap.icon_btn_jykl, R.color.black, () -> {
            if (hashMap == null || hashMap.isEmpty()) {
                Utils.showToast("请选择设备");
                return;
            }
            List<InstancePhoneRes.InstancePhone> phones = new ArrayList<>(hashMap.size());
            for (String s : hashMap.keySet()) {
                phones.add(hashMap.get(s));
            }
            // The batch limit is read through Constant.getServerConfig with 5 as its second
            // argument, and it is checked before the support filter.
            int maxBatchCount = Constant.getServerConfig("PHONE_CLONE_BY_BATCH_COUNT_LIMIT", 5);
            if (phones.size() > maxBatchCount) {
                String warning = String.format(Locale.getDefault(), "最多支持%s台设备同时进行云机克隆", maxBatchCount);
                Utils.showToast(warning);
                return;
            }
            List<InstancePhoneRes.InstancePhone> instancePhones = DeviceUtil.filterInvalidDeviceByFunctionId(13, phones);
            if (instancePhones.size() != phones.size()) {
                showContainInvalidDeviceWarningDialog(13, () -> {
                    if (instancePhones.isEmpty()) {
                        OneButtonAlertDialog.showDialog(GroupOperationActivity.this, getString(R.string.tip), "没有设备可操作，请选择支持的设备", true, GroupOperationActivity.this.getString(R.string.confirm), null);
                    } else {
                        ArrayList<Long> phoneIds = new ArrayList<>(instancePhones.size());
                        for (InstancePhoneRes.InstancePhone instancePhone : instancePhones) {
                            phoneIds.add(instancePhone.getUserPhoneId());
                        }
                        Intent intent = new Intent(GroupOperationActivity.this, DeviceCloneMainActivity.class);
                        intent.putExtra("userPhoneIds", phoneIds);
                        // The id list goes with isBatch set to true, in both branches alike.
                        intent.putExtra("isBatch", true);
                        startActivity(intent);
                    }
                });
            } else {
                // instancePhones equals phones in size here, so it holds every chosen device.
                ArrayList<Long> phoneIds = new ArrayList<>(instancePhones.size());
                for (InstancePhoneRes.InstancePhone instancePhone : instancePhones) {
                    phoneIds.add(instancePhone.getUserPhoneId());
                }
                Intent intent = new Intent(GroupOperationActivity.this, DeviceCloneMainActivity.class);
                intent.putExtra("userPhoneIds", phoneIds);
                intent.putExtra("isBatch", true);
                startActivity(intent);
            }
        }));
        // Hands the action list to the function bar, which shows the entries in insertion order.
        binding.cvp.setFunction(list);
        //分组列表
        groupAdapter = new BaseQuickAdapter<GroupListBean.ListBean, BaseViewHolder>(R.layout.adapter_item_group_device, listBeans) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, final GroupListBean.ListBean bean) {
                View upper_llyt = baseViewHolder.getView(R.id.upper_llyt);
                View view_line = baseViewHolder.getView(R.id.view_line);
                final ImageView more_iv = baseViewHolder.getView(R.id.more_iv);
                final LinearLayout adapter_device_plane_llyt = baseViewHolder.getView(R.id.adapter_device_plane_llyt);
                TextView adapter_group_name_tv = baseViewHolder.getView(R.id.adapter_group_name_tv);
                View adapter_modify_iv = baseViewHolder.getView(R.id.adapter_modify_iv);
                TextView group_device_num_tv = baseViewHolder.getView(R.id.group_device_num_tv);
                View group_delete_iv = baseViewHolder.getView(R.id.group_delete_iv);
                AppCompatCheckBox activity_selectall_cb = baseViewHolder.getView(R.id.activity_selectall_cb);
                // Delete and rename controls are hidden on this screen.
                group_delete_iv.setVisibility(View.GONE);
                adapter_modify_iv.setVisibility(View.GONE);
                adapter_group_name_tv.setText(bean.getGroupName());
                // Holders are recycled, so the device panel is emptied before it is refilled;
                // otherwise views from an earlier bind would stack up.
                adapter_device_plane_llyt.removeAllViews();
                ArrayList<InstancePhoneRes.InstancePhone> instancePhones = null;
                int size = 0;
                // A negative id marks the all-devices row. It is titled 全部 and lists
                // GroupManager.getGroupAllDevice(), while other rows list getGroupDevice(id). A
                // null list leaves size at 0 and instancePhones null.
                if (bean.getId() < 0) {
                    adapter_group_name_tv.setText("全部");
                    if (GroupManager.getInstance().getGroupAllDevice() != null) {
                        instancePhones = new ArrayList<>(GroupManager.getInstance().getGroupAllDevice());
                        size = instancePhones.size();
                    }
                } else {
                    adapter_group_name_tv.setText(bean.getGroupName());
                    if (GroupManager.getInstance().getGroupDevice(bean.getId()) != null) {
                        instancePhones = new ArrayList<>(GroupManager.getInstance().getGroupDevice(bean.getId()));
                        size = instancePhones.size();
                    }
                }
                // Stored on the bean so that the select-all handler walks the same devices this
                // bind displayed. It is null when GroupManager returned null.
                bean.setInstancePhones(instancePhones);
                if (size > 0) {
                    for (final InstancePhoneRes.InstancePhone instancePhone : instancePhones) {
                        // Devices without an instance number are neither shown nor selectable,
                        // because the selection map is keyed by that number.
                        if (TextUtils.isEmpty(instancePhone.getInstanceNo())) {
                            continue;
                        }
                        // Links each phone back to its group: object for groups with a positive
                        // id, morenObject for id 0. The negative-id row sets neither link, so the
                        // unchecking code relies on links set when the other rows were bound.
                        if (bean.getId() > 0)
                            instancePhone.setObject(bean);
                        else if (bean.getId() == 0)
                            instancePhone.setMorenObject(bean);
                        View view = layoutInflater.inflate(R.layout.layout_device_group_view, null);
                        TextView adapter_device_name_tv = view.findViewById(R.id.adapter_device_name_tv);
                        TextView adapter_device_expiretime_tv = view.findViewById(R.id.adapter_device_expiretime_tv);
                        AppCompatCheckBox adapter_select_cb = view.findViewById(R.id.adapter_select_cb);
                        adapter_device_name_tv.setText(instancePhone.getPhoneName());
                        adapter_device_expiretime_tv.setText(Util.getRemainTime(GroupOperationActivity.this, instancePhone.getExpireTime(), 0));
                        // Checked only when the device's mark equals this screen's curChooseId.
                        adapter_select_cb.setChecked(instancePhone.getChoose() == curChooseId);
                        adapter_select_cb.setOnClickListener(v -> {
                            // Unchecking one phone means no group that contains it is fully
                            // selected. Its own row, the held all-devices row, and both linked
                            // groups all lose their select-all mark.
                            if (instancePhone.getChoose() == curChooseId) {
                                instancePhone.setChoose(0);
                                adapter_select_cb.setChecked(false);
                                activity_selectall_cb.setChecked(false);
                                bean.setGroupChoose(0);
                                if (holdGroupBean != null)
                                    holdGroupBean.setGroupChoose(0);
                                Object object = instancePhone.getObject();
                                if (object != null && object instanceof GroupListBean.ListBean) {
                                    ((GroupListBean.ListBean) object).setGroupChoose(0);
                                }
                                object = instancePhone.getMorenObject();
                                if (object != null && object instanceof GroupListBean.ListBean) {
                                    ((GroupListBean.ListBean) object).setGroupChoose(0);
                                }
                                // Unchecking a device removes it from the map even if it was
                                // reached through another group's select-all.
                                hashMap.remove(instancePhone.getInstanceNo());
                            } else {
                                // Picking a single device never sets a group's select-all mark,
                                // even when it completes the group.
                                hashMap.put(instancePhone.getInstanceNo(), instancePhone);
                                instancePhone.setChoose(curChooseId);
                                adapter_select_cb.setChecked(true);
                            }
                            // Refreshes the count, then rebinds every row so all checkboxes are
                            // redrawn from the marks.
                            setChooseCount();
                            notifyDataSetChanged();
                        });
                        adapter_device_plane_llyt.addView(view);
                    }
                } else {
                    view_line.setVisibility(View.GONE);
                }
                // The total counts every device in the list, including ones skipped above for an
                // empty instance number.
                group_device_num_tv.setText("共" + size + "台");
                // The group's checkbox reflects only its own mark, not whether all of its devices
                // happen to be chosen.
                activity_selectall_cb.setChecked(bean.getGroupChoose() == curChooseId);
                activity_selectall_cb.setOnClickListener(v -> {
                    // Clearing a group's select-all also clears the all-devices row's mark. For a
                    // positive-id group, it clears the first default-group link found among the
                    // group's phones and then stops the loop.
                    if (bean.getGroupChoose() == curChooseId) {
                        if (holdGroupBean != null)
                            holdGroupBean.setGroupChoose(0);
                        if (bean.getId() > 0) {
                            ArrayList<InstancePhoneRes.InstancePhone> instancePhones1 = bean.getInstancePhones();
                            if (instancePhones1 != null && instancePhones1.size() > 0) {
                                Object object;
                                for (InstancePhoneRes.InstancePhone instancePhone1 : instancePhones1) {
                                    object = instancePhone1.getMorenObject();
                                    if (object != null && object instanceof GroupListBean.ListBean) {
                                        ((GroupListBean.ListBean) object).setGroupChoose(0);
                                        break;
                                    }
                                }
                            }
                        }
                        bean.setGroupChoose(0);
                        activity_selectall_cb.setChecked(false);
                    } else {
                        // Selecting marks only this row; the all-devices row and the default group
                        // keep their marks.
                        bean.setGroupChoose(curChooseId);
                        activity_selectall_cb.setChecked(true);
                    }
                    ArrayList<InstancePhoneRes.InstancePhone> instancePhones1 = bean.getInstancePhones();
                    // With no devices, only the checkbox and the group mark change; the count and
                    // the other rows are not refreshed.
                    if (instancePhones1 == null || instancePhones1.isEmpty()) return;
                    for (final InstancePhoneRes.InstancePhone instancePhone : instancePhones1) {
                        if (TextUtils.isEmpty(instancePhone.getInstanceNo()))
                            continue;
                        // Each device takes the group's new mark, either curChooseId or 0.
                        // Clearing a group removes its devices from hashMap even if they were
                        // picked one by one or through another group.
                        instancePhone.setChoose(bean.getGroupChoose());
                        if (bean.getGroupChoose() > 0) {
                            hashMap.put(instancePhone.getInstanceNo(), instancePhone);
                        } else {
                            hashMap.remove(instancePhone.getInstanceNo());
                        }
                    }
                    setChooseCount();
                    notifyDataSetChanged();
                });
                // The expanded state is also a curChooseId tag, so rows expanded under any other
                // value render collapsed.
                if (bean.getExpend() == curChooseId) {
                    adapter_device_plane_llyt.setVisibility(View.VISIBLE);
                    more_iv.setRotation(90);
                } else {
                    adapter_device_plane_llyt.setVisibility(View.GONE);
                    more_iv.setRotation(-90);
                }
                final ImageView finalMore_iv = more_iv;
                if (size > 0) {
                    // Toggling writes bean.expend, so the expanded state survives rebinding after
                    // notifyDataSetChanged.
                    upper_llyt.setOnClickListener(view -> {
                        if (adapter_device_plane_llyt.getVisibility() == View.VISIBLE) {
                            view_line.setVisibility(View.GONE);
                            bean.setExpend(0);
                            adapter_device_plane_llyt.setVisibility(View.GONE);
                            finalMore_iv.setRotation(-90);
                        } else {
                            view_line.setVisibility(View.VISIBLE);
                            bean.setExpend(curChooseId);
                            adapter_device_plane_llyt.setVisibility(View.VISIBLE);
                            finalMore_iv.setRotation(90);
                        }
                    });
                } else {
                    // Empty rows get a no-op listener, which replaces any listener a recycled
                    // holder still carried, so they cannot be expanded.
                    upper_llyt.setOnClickListener(view -> {
                    });
                }
            }
        };
        binding.groupDataRv.setAdapter(groupAdapter);
        binding.groupDataRv.setLayoutManager(new LinearLayoutManager(this));
    }

    private ArrayList<GroupListBean.ListBean> listBeans;
    private BaseQuickAdapter<GroupListBean.ListBean, BaseViewHolder> groupAdapter;

    private LayoutInflater layoutInflater;
    private long curChooseId;
    private GroupListBean.ListBean holdGroupBean;

    /**
     * Shows the number of distinct instance numbers chosen.
     */
    private void setChooseCount() {
        binding.groupChooseTv.setText("" + hashMap.size());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_control_group;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Fires after viewModel.deviceTransferCheck. On true it opens the transfer screen with
        // chooseUserPhoneIds as the transfer action last set them; on false nothing happens here.
        viewModel.deviceTransferPreviewBeanLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    Intent intent = new Intent(GroupOperationActivity.this, DeviceTransferActivity.class);
                    intent.putExtra("userPhoneIds", chooseUserPhoneIds);
                    GroupOperationActivity.this.startActivity(intent);
                }
            }
        });
    }

    /**
     * Used only for ChangeCloudPhoneActivity, and matched in onActivityResult.
     */
    private static final int REQUEST_CODE = 11111;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match; any other result keeps this screen
        // open.
        if (requestCode == REQUEST_CODE && resultCode == 3344) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-stamps every nonzero device and group mark with curChooseId, so anything marked
        // renders checked, including marks set under another value. Marks of 0 stay unchosen, and
        // then all rows are redrawn.
        ArrayList<InstancePhoneRes.InstancePhone> groupAllDevice = GroupManager.getInstance().getGroupAllDevice();
        if (groupAllDevice != null) {
            for (InstancePhoneRes.InstancePhone instancePhone : groupAllDevice) {
                if (instancePhone.getChoose() != 0)
                    instancePhone.setChoose(curChooseId);
            }
        }
        for (GroupListBean.ListBean listBean : groupAdapter.getData()) {
            if (listBean.getGroupChoose() != 0)
                listBean.setGroupChoose(curChooseId);
        }
        groupAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing of the choose marks is left to GroupManager, since the device and group beans
        // this screen marked came from it.
        GroupManager.getInstance().clearChooseStatus();
    }

    /**
     * 显示包含无效设备警告弹窗
     *
     * @param functionId 操作内容对应id值
     * @param runnable   继续执行任务
     */
    private void showContainInvalidDeviceWarningDialog(int functionId, Runnable runnable) {
        // The message comes from DeviceUtil for the function id. The runnable runs only through
        // the dialog's confirm button, so cancelling stops the action.
        TwoButtonAlertDialog.showDialog(this
                , getString(R.string.tip)
                , DeviceUtil.getInvalidDeviceToastMsg(functionId)
                , runnable);
    }

    /**
     * 获取过滤设备
     *
     * @param functionId 操作内容对应id值
     */
    private List<InstancePhoneRes.InstancePhone> getFilterPhones(int functionId) {
        // Returns an empty list when nothing is selected. Otherwise it returns the map's values,
        // in HashMap iteration order, filtered by DeviceUtil for functionId. Callers compare its
        // size with the selection size to spot unsupported devices.
        List<InstancePhoneRes.InstancePhone> filterPhones = new ArrayList<>(1);
        if (hashMap != null && !hashMap.isEmpty()) {
            List<InstancePhoneRes.InstancePhone> phones = new ArrayList<>(hashMap.size());
            Set<String> keySet = hashMap.keySet();
            InstancePhoneRes.InstancePhone instancePhone;
            for (String number : keySet) {
                instancePhone = hashMap.get(number);
                phones.add(instancePhone);
            }
            filterPhones = DeviceUtil.filterInvalidDeviceByFunctionId(functionId, phones);
        }
        return filterPhones;
    }

    /**
     * Keeps the list order; an empty list gives an empty array.
     */
    private Long[] toUserPhoneIds(List<InstancePhoneRes.InstancePhone> instancePhones) {
        Long[] userPhoneIds = new Long[instancePhones.size()];
        for (int i = 0; i < instancePhones.size(); i++) {
            userPhoneIds[i] = instancePhones.get(i).getUserPhoneId();
        }
        return userPhoneIds;
    }

    /**
     * The order follows the map's iteration order. A separate counter indexes the array because an
     * entry set has no positions.
     */
    private Long[] toUserPhoneIds(HashMap<String, InstancePhoneRes.InstancePhone> instancePhoneHashMap) {
        Long[] userPhoneIds = new Long[instancePhoneHashMap.size()];
        Set<Map.Entry<String, InstancePhoneRes.InstancePhone>> entrySet = instancePhoneHashMap.entrySet();
        int i = 0;
        for (Map.Entry<String, InstancePhoneRes.InstancePhone> instancePhoneEntry : entrySet) {
            InstancePhoneRes.InstancePhone instancePhone = instancePhoneEntry.getValue();
            userPhoneIds[i] = instancePhone.getUserPhoneId();
            i++;
        }
        return userPhoneIds;
    }
}
