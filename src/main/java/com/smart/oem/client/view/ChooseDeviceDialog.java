/*
 * Shows a dialog that lets the user pick cloud-phone devices from the groups held by GroupManager,
 * in single or multiple choice mode, and reports the picked device ids to a listener. A
 * RecyclerView shows one row per group, and each row holds an inline list of that group's devices.
 * The rows are filled from GroupManager's shared group and device beans, and usable devices are
 * filtered out while each row is bound. A device counts as chosen when its choose field equals
 * this dialog's curChooseId stamp. The hashMap collects every chosen device until Confirm hands
 * its keys to the listener.
 */
package com.smart.oem.client.view;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.basemodule.dialog.BaseDialogFragment;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.Constant;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.GroupListBean;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.databinding.DialogChooseDevicesBinding;
import com.smart.oem.client.manager.GroupManager;
import com.smart.oem.client.util.DeviceUtil;
import com.smart.oem.client.util.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Callers open it through showDialog, which sets the title, the mode and the listener before the
 * dialog is built.
 */
public class ChooseDeviceDialog extends BaseDialogFragment {

    private DialogChooseDevicesBinding binding;
    private String title;
    private boolean isSingleChoice;
    /**
     * Chosen devices keyed by userPhoneId. Confirm reads only the keys, and removing a key is the
     * only way a device leaves the result.
     */
    private HashMap<Long, InstancePhoneRes.InstancePhone> hashMap;
    private OnDeviceChooseListener onDeviceChooseListener;
    private BaseQuickAdapter<GroupListBean.ListBean, BaseViewHolder> groupAdapter;
    /**
     * Per-dialog stamp taken from the clock. Device choose fields and group groupChoose and expend
     * fields are compared against it. The beans are shared, so marks left by an earlier dialog
     * with a different stamp read as not chosen or collapsed here.
     */
    private long curChooseId;
    private LayoutInflater layoutInflater;
    /**
     * The first group with a negative id, the "all devices" row. Unchecking a device or a group
     * also clears this group's check, because it contains every device.
     */
    private GroupListBean.ListBean holdGroupBean;

    @Override
    protected Dialog dialog() {
        final Dialog baseDialog = getBaseDialog();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_choose_devices, null, false);
        baseDialog.setContentView(binding.getRoot());
        layoutInflater = LayoutInflater.from(getContext());
        // Set before initView, because the adapter's bind code compares every mark against this
        // value.
        curChooseId = System.currentTimeMillis();
        hashMap = new HashMap<>();
        initView();
        return baseDialog;
    }

    private void initView() {
        binding.tvTitle.setText(title);
        // Cancel reports that nothing was chosen and ignores any picks already in hashMap.
        binding.dialogAlertTwoCancel.setOnClickListener(v -> {
            if (onDeviceChooseListener != null) {
                onDeviceChooseListener.onNothingChoose();
            }
            dismissAllowingStateLoss();
        });
        binding.dialogAlertTwoConfirm.setOnClickListener(v -> {
            if (hashMap != null && !hashMap.isEmpty()) {
                if (onDeviceChooseListener != null) {
                    // The loop leaves max as whatever key the HashMap iterates last, not a numeric
                    // maximum. In single choice mode the map holds exactly one entry, so this is
                    // the chosen device id.
                    Long max = 0L;
                    ArrayList<Long> longs = new ArrayList<>(hashMap.size());
                    for (Long aLong : hashMap.keySet()) {
                        max = aLong;
                        longs.add(max);
                    }
                    onDeviceChooseListener.onDevicesChoose(isSingleChoice, max, longs);
                }
                dismissAllowingStateLoss();
            } else {
                Utils.showToast("请选择云手机");
            }
        });
        // Each group row is bound here. The bind filters the group's devices, recomputes the
        // selected count from the stamps, and rebuilds the inline device views.
        groupAdapter = new BaseQuickAdapter<GroupListBean.ListBean, BaseViewHolder>(R.layout.item_group) {
            private Date now = new Date();

            @Override
            protected void convert(BaseViewHolder holder, GroupListBean.ListBean item) {
                View llParent = holder.getView(R.id.ll_parent);
                View llGroupParent = holder.getView(R.id.ll_group_parent);
                View vSplitter = holder.getView(R.id.v_splitter);
                LinearLayout llDeviceList = holder.getView(R.id.ll_device_list);
                TextView tvGroupName = holder.getView(R.id.tv_group_name);
                TextView tvChooseCount = holder.getView(R.id.tv_choose_count);
                TextView tvAllCount = holder.getView(R.id.tv_all_count);
                ImageView imgCheck = holder.getView(R.id.img_check);

                tvGroupName.setText(item.getGroupName());

                int layoutPosition = getItemPosition(item);
                RecyclerView.LayoutParams layoutParamss = (RecyclerView.LayoutParams) llParent.getLayoutParams();
                // Only the first row gets a 24dp top margin. For example, position 0 gives 24 and
                // every other position gives 0, converted from dp to pixels with the screen
                // density.
                int i = layoutPosition == 0 ? 24 : 0;
                layoutParamss.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i, getContext().getResources().getDisplayMetrics());

                // group check box is only offered in multiple choice mode
                imgCheck.setVisibility(isSingleChoice ? View.GONE : View.VISIBLE);
                // Row views are recycled, so the device views left from the previous bind are
                // cleared before this group's devices are added.
                llDeviceList.removeAllViews();
                ArrayList<InstancePhoneRes.InstancePhone> instancePhones = null;
                // A negative id marks the "all devices" row, which lists GroupManager's full
                // device list. The device lists are copied so that the filter below does not
                // remove entries from GroupManager's own lists.
                if (item.getId() < 0) {
                    tvGroupName.setText("全部");
                    if (GroupManager.getInstance().getGroupAllDevice() != null) {
                        instancePhones = new ArrayList<>(GroupManager.getInstance().getGroupAllDevice());
                    }
                } else {
                    tvGroupName.setText(item.getGroupName());
                    if (GroupManager.getInstance().getGroupDevice(item.getId()) != null) {
                        instancePhones = new ArrayList<>(GroupManager.getInstance().getGroupDevice(item.getId()));
                    }
                }
                // drop devices that are faulty, granted, received by grant or about to expire
                if (instancePhones != null) {
                    Iterator<InstancePhoneRes.InstancePhone> it = instancePhones.iterator();
                    while (it.hasNext()) {
                        InstancePhoneRes.InstancePhone next = it.next();
                        // The expiry check uses the PHONE_CLONE_BY_EXPIRE_TIME_LIMIT server config
                        // value, with 7200 passed as the fallback.
                        if (DeviceUtil.isDeviceError(next) || DeviceUtil.isDeviceGranted(next) || DeviceUtil.isDeviceBeGrant(next) || DeviceUtil.isDeviceExpire(next, Constant.getServerConfig("PHONE_CLONE_BY_EXPIRE_TIME_LIMIT", 7200))) {
                            it.remove();
                        }
                    }
                }
                // The filtered list is stored on the bean, so the group check handler and
                // singleChoice act only on devices shown in this row.
                item.setInstancePhones(instancePhones);
                int size = 0;
                if (instancePhones != null) {
                    size = instancePhones.size();
                }
                if (size > 0) {
                    int selectCount = 0;
                    for (InstancePhoneRes.InstancePhone instancePhone : instancePhones) {
                        // selectCount is rebuilt from the stamps on every bind. The increments and
                        // decrements made by the click handlers are therefore replaced by this
                        // count on the next redraw.
                        if (instancePhone.getChoose() == curChooseId) {
                            selectCount++;
                        }
                    }
                    item.setSelectCount(selectCount);
                    // The group icon shows checked only when every listed device is chosen. For
                    // example, 3 of 3 chosen gives the checked icon, and 2 of 3 gives the
                    // unchecked one.
                    if (selectCount == instancePhones.size()) {
                        imgCheck.setImageResource(isSingleChoice ? R.mipmap.user_btn_xz3 : R.mipmap.icon_checked);
                    } else {
                        imgCheck.setImageResource(isSingleChoice ? R.mipmap.user_btn_xz4 : R.mipmap.icon_check);
                    }
                    int finalPosition = 0;
                    for (InstancePhoneRes.InstancePhone instancePhone : instancePhones) {
                        // Each device keeps a link back to its group: positive ids use setObject
                        // and id 0 uses setMorenObject. The "all" row sets neither, so unchecking
                        // a device can clear the check on its own group as well as on the "all"
                        // group.
                        if (item.getId() > 0) {
                            instancePhone.setObject(item);
                        } else if (item.getId() == 0) {
                            instancePhone.setMorenObject(item);
                        }
                        View itemView = layoutInflater.inflate(R.layout.item_device, null);
                        View llItemParent = itemView.findViewById(R.id.ll_parent);
                        TextView tvDeviceName = itemView.findViewById(R.id.tv_device_name);
                        TextView tvExpireTime = itemView.findViewById(R.id.tv_expire_time);

                        tvDeviceName.setText(instancePhone.getPhoneName());
                        tvExpireTime.setText(Util.getRemainTime(getContext(), instancePhone.getExpireTime(), 0));
                        int drawableRight;
                        if (instancePhone.getChoose() == curChooseId) {
                            drawableRight = isSingleChoice ? R.mipmap.user_btn_xz3 : R.mipmap.icon_checked;
                        } else {
                            drawableRight = isSingleChoice ? R.mipmap.user_btn_xz4 : R.mipmap.icon_check;
                        }
                        tvExpireTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRight, 0);

                        // In single choice mode a tap always selects the device and never clears
                        // it. In multiple choice mode a tap toggles the device.
                        llItemParent.setOnClickListener(v1 -> {
                            if (isSingleChoice) {
                                singleChoice(instancePhone.getUserPhoneId());
                            } else {
                                // Unchecking one device clears the group check on this row, on the
                                // "all" row and on the group linked from the device. A fully
                                // checked group can no longer stay marked once one of its devices
                                // is removed.
                                if (instancePhone.getChoose() == curChooseId) {
                                    instancePhone.setChoose(0);
                                    item.setGroupChoose(0);
                                    if (holdGroupBean != null) {
                                        holdGroupBean.setGroupChoose(0);
                                    }
                                    Object object = instancePhone.getObject();
                                    if (object != null && (object instanceof GroupListBean.ListBean)) {
                                        ((GroupListBean.ListBean) object).setGroupChoose(0);
                                    }
                                    Object morenObject = instancePhone.getMorenObject();
                                    if (morenObject != null && (morenObject instanceof GroupListBean.ListBean)) {
                                        ((GroupListBean.ListBean) morenObject).setGroupChoose(0);
                                    }
                                    hashMap.remove(instancePhone.getUserPhoneId());
                                    item.setSelectCount(item.getSelectCount() - 1);
                                } else {
                                    hashMap.put(instancePhone.getUserPhoneId(), instancePhone);
                                    instancePhone.setChoose(curChooseId);
                                    item.setSelectCount(item.getSelectCount() + 1);
                                }
                            }

                            // Rebinds every row. The same device bean may appear in the "all" row
                            // and in its own group, so both rows show the new state.
                            notifyDataSetChanged();
                        });
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        int marginTop = finalPosition == 0 ? 24 : 0;
                        layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginTop, getContext().getResources().getDisplayMetrics());
                        llDeviceList.addView(itemView, layoutParams);
                        finalPosition++;
                    }
                } else {
                    imgCheck.setImageResource(isSingleChoice ? R.mipmap.user_btn_xz4 : R.mipmap.icon_check);
                }
                // splitter is only shown for an expanded, non-empty group
                if (size > 0) {
                    // The splitter follows the expanded state, and it is always hidden when the
                    // group has no usable devices.
                    if (item.getExpend() == curChooseId) {
                        vSplitter.setVisibility(View.VISIBLE);
                    } else {
                        vSplitter.setVisibility(View.GONE);
                    }
                } else {
                    vSplitter.setVisibility(View.GONE);
                }

                tvChooseCount.setText(String.valueOf(item.getSelectCount()));
                tvAllCount.setText(String.valueOf(size));

                // The group check is a toggle. groupChoose becomes either this dialog's stamp or
                // 0, and that value is copied onto every device in the row.
                imgCheck.setOnClickListener(v -> {
                    if (item.getInstancePhones() == null || item.getInstancePhones().isEmpty()) {
                        return;
                    }
                    if (item.getGroupChoose() == curChooseId) {
                        if (holdGroupBean != null) {
                            holdGroupBean.setGroupChoose(0);
                        }
                        // When a numbered group is unchecked, the first device that links to the
                        // default group also clears that group's check.
                        if (item.getId() > 0) {
                            ArrayList<InstancePhoneRes.InstancePhone> morenPhoneList = item.getInstancePhones();
                            if (morenPhoneList != null && morenPhoneList.size() > 0) {
                                for (InstancePhoneRes.InstancePhone instancePhone : morenPhoneList) {
                                    Object morenObject = instancePhone.getMorenObject();
                                    if (morenObject != null && (morenObject instanceof GroupListBean.ListBean)) {
                                        ((GroupListBean.ListBean) morenObject).setGroupChoose(0);
                                        break;
                                    }
                                }
                            }
                        }
                        item.setGroupChoose(0);
                    } else {
                        item.setGroupChoose(curChooseId);
                    }
                    ArrayList<InstancePhoneRes.InstancePhone> instancePhones1 = item.getInstancePhones();
                    if (instancePhones1 != null && !instancePhones1.isEmpty()) {
                        for (InstancePhoneRes.InstancePhone instancePhone : instancePhones1) {
                            // Devices without an instance number are neither marked nor added to
                            // the result when the whole group is toggled.
                            if (TextUtils.isEmpty(instancePhone.getInstanceNo())) {
                                continue;
                            }
                            instancePhone.setChoose(item.getGroupChoose());
                            // A positive groupChoose means the group was just checked. Every
                            // device is then added to hashMap, and putting a key that is already
                            // present leaves only one entry.
                            if (item.getGroupChoose() > 0) {
                                hashMap.put(instancePhone.getUserPhoneId(), instancePhone);
                                item.setSelectCount(item.getSelectCount() + 1);
                            } else {
                                hashMap.remove(instancePhone.getUserPhoneId());
                                item.setSelectCount(item.getSelectCount() - 1);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });

                // A row is expanded only if its expend field holds this dialog's stamp, so every
                // group opens collapsed when a new dialog is shown.
                if (item.getExpend() == curChooseId) {
                    llDeviceList.setVisibility(View.VISIBLE);
                    tvGroupName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_up_arrow, 0, 0, 0);
                } else {
                    llDeviceList.setVisibility(View.GONE);
                    tvGroupName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_down_arrow, 0, 0, 0);
                }
                // Only groups that have usable devices can be expanded. The header toggle changes
                // the views directly and saves the state in expend for later binds.
                if (size > 0) {
                    llGroupParent.setOnClickListener(v -> {
                        if (llDeviceList.getVisibility() == View.VISIBLE) {
                            vSplitter.setVisibility(View.GONE);
                            item.setExpend(0L);
                            llDeviceList.setVisibility(View.GONE);
                            tvGroupName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_down_arrow, 0, 0, 0);
                        } else {
                            vSplitter.setVisibility(View.VISIBLE);
                            item.setExpend(curChooseId);
                            llDeviceList.setVisibility(View.VISIBLE);
                            tvGroupName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_up_arrow, 0, 0, 0);
                        }
                    });
                } else {
                    // The header of an empty group gets a listener that does nothing.
                    llGroupParent.setOnClickListener(v -> {

                    });
                }
            }
        };
        binding.rvDevice.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvDevice.setAdapter(groupAdapter);
        // The adapter is given GroupManager's group list, so every flag set on these beans stays
        // on the shared beans after the dialog closes.
        groupAdapter.setNewInstance(GroupManager.getInstance().getGroupList());
        // When the first group is not the "all" row, the list is searched for the first
        // negative-id group. If there is none, holdGroupBean stays null.
        if (!groupAdapter.getData().isEmpty()) {
            GroupListBean.ListBean listBean = groupAdapter.getData().get(0);
            if (listBean.getId() >= 0) {
                for (GroupListBean.ListBean datum : groupAdapter.getData()) {
                    if (datum.getId() < 0) {
                        holdGroupBean = datum;
                        break;
                    }
                }
            } else {
                holdGroupBean = listBean;
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Selected counts live on the shared group beans, so they are reset to 0 here to stop
        // stale counts showing in the next dialog.
        for (GroupListBean.ListBean listBean : GroupManager.getInstance().getGroupList()) {
            listBean.setSelectCount(0);
        }
    }

    /**
     * Clears every previous pick, including group checks, and marks every listed device whose
     * userPhoneId matches. A device listed in several groups is therefore marked and counted once
     * in each of those groups. The caller redraws the rows afterwards.
     */
    private void singleChoice(long userPhoneId) {
        hashMap.clear();
        for (GroupListBean.ListBean datum : groupAdapter.getData()) {
            datum.setSelectCount(0);
            datum.setGroupChoose(0);
            ArrayList<InstancePhoneRes.InstancePhone> instancePhones = datum.getInstancePhones();
            if (instancePhones == null || instancePhones.isEmpty()) {
                continue;
            }
            for (InstancePhoneRes.InstancePhone instancePhone : instancePhones) {
                if (instancePhone.getUserPhoneId() == userPhoneId) {
                    instancePhone.setChoose(curChooseId);
                    datum.setSelectCount(1);
                    hashMap.put(instancePhone.getUserPhoneId(), instancePhone);
                } else {
                    instancePhone.setChoose(0);
                }
            }
        }
    }

    /**
     * Receives the outcome. Cancel calls onNothingChoose, and Confirm with at least one pick calls
     * onDevicesChoose.
     */
    public interface OnDeviceChooseListener {
        void onNothingChoose();

        /**
         * singleInstanceNo is the single chosen id in single choice mode. phones lists every
         * chosen userPhoneId.
         */
        void onDevicesChoose(boolean isSingleChoice, long singleInstanceNo, ArrayList<Long> phones);
    }

    /**
     * The fields are set before show, because dialog() and initView read title, isSingleChoice and
     * the listener while the dialog is being built.
     */
    public static void showDialog(FragmentActivity activity, String title, boolean isSingleChoice, OnDeviceChooseListener onDeviceChooseListener) {
        ChooseDeviceDialog chooseDeviceDialog = new ChooseDeviceDialog();
        chooseDeviceDialog.title = title;
        chooseDeviceDialog.isSingleChoice = isSingleChoice;
        chooseDeviceDialog.onDeviceChooseListener = onDeviceChooseListener;
        chooseDeviceDialog.show(activity.getSupportFragmentManager(), "ChooseDeviceDialog");
    }
}
