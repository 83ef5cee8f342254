/*
 * Presents the user's cloud phones in expandable group rows so several can be picked as clone
 * targets, then hands their user phone ids back to the caller. initData wires the title and
 * confirm buttons, preselects ids passed in the intent, and builds an adapter whose convert
 * rebuilds each group's filtered device rows on every bind. Selection lives in two places: a
 * per-visit token written onto the phone and group beans, and hashMap, which holds the chosen
 * phones by user phone id. Each tap updates both and then calls notifyDataSetChanged, so every row
 * recounts from the tokens. onDestroy zeroes the select counts left on GroupManager's group beans.
 */
package com.smart.oem.client.clone;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.Constant;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.GroupListBean;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.databinding.ActivityDeviceCloneChooseDeviceBinding;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.manager.GroupManager;
import com.smart.oem.client.util.DeviceUtil;
import com.smart.oem.client.util.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class DeviceCloneChooseDeviceActivity extends BaseActivity<ActivityDeviceCloneChooseDeviceBinding, DeviceCloneViewModel> {
    /**
     * Created once in initData and reused to inflate one device row per phone on every bind.
     */
    private LayoutInflater layoutInflater;
    /**
     * Per-visit token, the launch time in millis. A phone, group check or expand flag counts as
     * set only when it holds this exact value, and 0 means unset. Values left on the beans by an
     * earlier visit carry an older time, so they read as unset without a reset pass.
     */
    private long curChooseId;
    /**
     * Chosen phones keyed by user phone id, so a phone reached from both the all group and its own
     * group is stored once. Its size drives the confirm text and the batch limit check.
     */
    private HashMap<Long, InstancePhoneRes.InstancePhone> hashMap;
    /**
     * The group row with a negative id, which is shown as the all group. Unchecking any device or
     * group also clears this row's check, since it can no longer be fully selected.
     */
    private GroupListBean.ListBean holdGroupBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_clone_choose_device;
    }

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText("选择克隆云手机");
        binding.layoutTitle.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing chosen, a toast is shown and the screen stays open.
                if (hashMap.isEmpty()) {
                    Utils.showToast("请选择设备");
                    return;
                }
                // The upper bound comes from server config and is 5 when absent. With 6 phones
                // chosen and the default, the toast names 5 and no result is set.
                int BATCH_COUNT = Constant.getServerConfig("PHONE_CLONE_BY_BATCH_COUNT_LIMIT", 5);
                if (hashMap.size() > BATCH_COUNT) {
                    Utils.showToast(String.format(Locale.getDefault(), "最多支持选择%s台云手机", BATCH_COUNT));
                    return;
                }

                // The ids are copied from the HashMap key set, so their order is not the order in
                // which they were tapped.
                ArrayList<Long> userPhoneIds = new ArrayList<>(hashMap.size());
                userPhoneIds.addAll(hashMap.keySet());
                Intent intent = new Intent();
                intent.putExtra("userPhoneIds", userPhoneIds);
                // The caller reads the list under userPhoneIds with result code 8899. ArrayList is
                // Serializable, which lets it go into the extra.
                setResult(8899, intent);
                finish();
            }
        });
        layoutInflater = LayoutInflater.from(this);
        // The token is set before preselection and before the adapter binds, because both compare
        // against it.
        curChooseId = System.currentTimeMillis();
        hashMap = new HashMap<>();
        // Ids already chosen by the caller are preselected. Each phone is marked with the token,
        // put in the map, and counted in every group whose id equals its group id.
        ArrayList<Long> userPhoneIds = (ArrayList<Long>) getIntent().getSerializableExtra("userPhoneIds");
        if (userPhoneIds != null && !userPhoneIds.isEmpty()) {
            // This shows the preselected count on the button before any tap.
            setUpConfirmBtn(userPhoneIds.size());
            for (long userPhoneId : userPhoneIds) {
                InstancePhoneRes.InstancePhone phoneItem = DeviceManager.getInstance().getDeviceInstanceByUserPhoneId(userPhoneId);
                phoneItem.setChoose(curChooseId);
                hashMap.put(userPhoneId, phoneItem);
                for (GroupListBean.ListBean item : GroupManager.getInstance().getGroupList()) {
                    if (phoneItem.getGroupId() == item.getId()) {
                        // This count holds only until the first bind, where convert recomputes it
                        // from the tokens in the filtered list.
                        item.setSelectCount(item.getSelectCount() + 1);
                    }
                }
            }
        }
        BaseQuickAdapter<GroupListBean.ListBean, BaseViewHolder> adapter = new BaseQuickAdapter<GroupListBean.ListBean, BaseViewHolder>(R.layout.item_group) {
            private Date now = new Date();

            @Override
            protected void convert(BaseViewHolder baseViewHolder, GroupListBean.ListBean groupListItem) {
                View llParent = baseViewHolder.getView(R.id.ll_parent);
                View llGroupParent = baseViewHolder.getView(R.id.ll_group_parent);
                View vSplitter = baseViewHolder.getView(R.id.v_splitter);
                LinearLayout llDeviceList = baseViewHolder.getView(R.id.ll_device_list);
                TextView tvGroupName = baseViewHolder.getView(R.id.tv_group_name);
                TextView tvChooseCount = baseViewHolder.getView(R.id.tv_choose_count);
                TextView tvAllCount = baseViewHolder.getView(R.id.tv_all_count);
                ImageView imgCheck = baseViewHolder.getView(R.id.img_check);

                tvGroupName.setText(groupListItem.getGroupName());

                // The first row gets a 24dp top margin and the others none. The margin is set on
                // every bind because a recycled holder may carry params from another position.
                int position = getItemPosition(groupListItem);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llParent.getLayoutParams();
                // applyDimension turns dp into pixels, so on a density-3 screen 24dp becomes 72px.
                layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, position == 0 ? 24 : 0, getContext().getResources().getDisplayMetrics());

                // Device rows are rebuilt on each bind, so a recycled holder never keeps another
                // group's devices.
                llDeviceList.removeAllViews();
                ArrayList<InstancePhoneRes.InstancePhone> list = null;
                // A negative id marks the all group, which lists every device; other groups list
                // only their own. The lists are copied so the filtering below removes nothing from
                // the manager's lists.
                if (groupListItem.getId() < 0) {
                    tvGroupName.setText("全部");
                    if (GroupManager.getInstance().getGroupAllDevice() != null) {
                        list = new ArrayList<>(GroupManager.getInstance().getGroupAllDevice());
                    }
                } else {
                    tvGroupName.setText(groupListItem.getGroupName());
                    if (GroupManager.getInstance().getGroupDevice(groupListItem.getId()) != null) {
                        list = new ArrayList<>(GroupManager.getInstance().getGroupDevice(groupListItem.getId()));
                    }
                }
                if (list != null) {
                    Iterator<InstancePhoneRes.InstancePhone> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        InstancePhoneRes.InstancePhone phone = iterator.next();
                        // Devices in error, trial, granted either way, or expiring within the
                        // PHONE_CLONE_BY_EXPIRE_TIME_LIMIT config (default 7200) cannot be clone
                        // targets and are hidden.
                        if (DeviceUtil.isDeviceError(phone)
                                || DeviceUtil.isDeviceTrial(phone)
                                || DeviceUtil.isDeviceGranted(phone)
                                || DeviceUtil.isDeviceBeGrant(phone)
                                || DeviceUtil.isDeviceExpire(phone, Constant.getServerConfig("PHONE_CLONE_BY_EXPIRE_TIME_LIMIT", 7200))) {
                            iterator.remove();
                        }
                    }
                }

                // The filtered list is stored on the group so the group checkbox acts on exactly
                // the visible phones. It stays null when the manager returned no list.
                groupListItem.setInstancePhones(list);
                int allCount = list != null ? list.size() : 0;
                if (allCount > 0) {
                    // Counts the phones carrying this visit's token. For example, 2 of 3 chosen
                    // gives a count of 2 and leaves the group unchecked, while 3 of 3 checks it.
                    int count = 0;
                    for (InstancePhoneRes.InstancePhone item : list) {
                        if (item.getChoose() == curChooseId) {
                            count++;
                        }
                    }
                    groupListItem.setSelectCount(count);

                    if (count == list.size()) {
                        groupListItem.setGroupChoose(curChooseId);
                        imgCheck.setImageResource(R.mipmap.icon_checked);
                    } else {
                        groupListItem.setGroupChoose(0);
                        imgCheck.setImageResource(R.mipmap.icon_check);
                    }

                    int i = 0;
                    for (InstancePhoneRes.InstancePhone item : list) {
                        // These are back references from a phone to the rows it appears in:
                        // positive ids fill object and id 0 fills morenObject. Unchecking the
                        // phone in any row can then clear those groups' checks too.
                        if (groupListItem.getId() > 0) {
                            item.setObject(groupListItem);
                        } else if (groupListItem.getId() == 0) {
                            item.setMorenObject(groupListItem);
                        }

                        // The row is inflated with no parent; its LayoutParams are supplied at
                        // addView below.
                        View itemView = layoutInflater.inflate(R.layout.item_device, null);
                        View llDeviceParent = itemView.findViewById(R.id.ll_parent);
                        TextView tvDeviceName = itemView.findViewById(R.id.tv_device_name);
                        TextView tvExpireTime = itemView.findViewById(R.id.tv_expire_time);
                        tvDeviceName.setText(item.getPhoneName());
                        tvExpireTime.setText(Util.getRemainTime(DeviceCloneChooseDeviceActivity.this, item.getExpireTime(), 0L));
                        tvExpireTime.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                item.getChoose() == curChooseId ? R.mipmap.icon_checked : R.mipmap.icon_check, 0);
                        // Toggles one phone. Unchecking clears this group, the all group and both
                        // back-referenced groups, since none of them is fully selected any more.
                        // Checking only adds the phone; whether its group becomes fully checked is
                        // left to the next bind.
                        llDeviceParent.setOnClickListener(view -> {
                            if (item.getChoose() == curChooseId) {
                                item.setChoose(0);
                                tvExpireTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_check, 0);
                                imgCheck.setImageResource(R.mipmap.icon_check);
                                groupListItem.setGroupChoose(0);
                                if (holdGroupBean != null) {
                                    holdGroupBean.setGroupChoose(0);
                                }
                                Object object = item.getObject();
                                if (object != null && object instanceof GroupListBean.ListBean) {
                                    ((GroupListBean.ListBean) object).setGroupChoose(0);
                                }
                                Object morenObject = item.getMorenObject();
                                if (morenObject != null && morenObject instanceof GroupListBean.ListBean) {
                                    ((GroupListBean.ListBean) morenObject).setGroupChoose(0);
                                }

                                hashMap.remove(item.getUserPhoneId());
                                groupListItem.setSelectCount(groupListItem.getSelectCount() - 1);
                            } else {
                                hashMap.put(item.getUserPhoneId(), item);
                                item.setChoose(curChooseId);
                                tvExpireTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_checked, 0);
                                groupListItem.setSelectCount(groupListItem.getSelectCount() + 1);
                            }
                            // The button text follows the map size. notifyDataSetChanged then
                            // rebinds every row, so other rows listing this phone recount from its
                            // token.
                            setUpConfirmBtn(hashMap.size());

                            notifyDataSetChanged();
                        });
                        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                        // Only the first device row in a group gets the 24dp top gap.
                        itemParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i == 0 ? 24 : 0, getContext().getResources().getDisplayMetrics());
                        llDeviceList.addView(itemView, itemParams);
                        i++;
                    }
                } else {
                    // A group with no phones after filtering always shows unchecked.
                    imgCheck.setImageResource(R.mipmap.icon_check);
                }

                // The splitter appears only for an expanded group that has phones.
                if (allCount > 0 && groupListItem.getExpend() == curChooseId) {
                    vSplitter.setVisibility(View.VISIBLE);
                } else {
                    vSplitter.setVisibility(View.GONE);
                }
                tvChooseCount.setText(String.valueOf(groupListItem.getSelectCount()));
                tvAllCount.setText(String.valueOf(allCount));
                // The group checkbox toggles the whole group and does nothing for a group with no
                // filtered phones.
                imgCheck.setOnClickListener(v -> {
                    if (groupListItem.getInstancePhones() == null || groupListItem.getInstancePhones().isEmpty()) {
                        return;
                    }
                    if (groupListItem.getGroupChoose() == curChooseId) {
                        if (holdGroupBean != null) {
                            holdGroupBean.setGroupChoose(0);
                        }
                        // For a named group, this clears the check of the first id-0 group that
                        // one of its phones links to, since that group is losing members too.
                        if (groupListItem.getId() > 0) {
                            ArrayList<InstancePhoneRes.InstancePhone> devices = groupListItem.getInstancePhones();
                            if (devices != null && devices.size() > 0) {
                                for (InstancePhoneRes.InstancePhone deviceItem : devices) {
                                    Object morenObject = deviceItem.getMorenObject();
                                    if (morenObject != null && morenObject instanceof GroupListBean.ListBean) {
                                        ((GroupListBean.ListBean) morenObject).setGroupChoose(0);
                                        break;
                                    }
                                }
                            }
                        }
                        groupListItem.setGroupChoose(0);
                        imgCheck.setImageResource(R.mipmap.icon_check);
                    } else {
                        groupListItem.setGroupChoose(curChooseId);
                        imgCheck.setImageResource(R.mipmap.icon_checked);
                    }
                    // Applies the group's new state, the token or 0, to each phone and adds or
                    // removes it in the map. Phones with an empty instance number are skipped, so
                    // a group holding one recounts as not fully chosen on the rebind. The select
                    // counts changed here are overwritten by that rebind.
                    ArrayList<InstancePhoneRes.InstancePhone> devices = groupListItem.getInstancePhones();
                    if (devices != null && !devices.isEmpty()) {
                        for (InstancePhoneRes.InstancePhone item : devices) {
                            if (TextUtils.isEmpty(item.getInstanceNo())) {
                                continue;
                            }
                            item.setChoose(groupListItem.getGroupChoose());
                            // The token is a millis time and so positive; 0 means the group was
                            // just cleared.
                            if (groupListItem.getGroupChoose() > 0) {
                                hashMap.put(item.getUserPhoneId(), item);
                                groupListItem.setSelectCount(groupListItem.getSelectCount() + 1);
                            } else {
                                hashMap.remove(item.getUserPhoneId());
                                groupListItem.setSelectCount(groupListItem.getSelectCount() - 1);
                            }
                        }
                        setUpConfirmBtn(hashMap.size());
                        notifyDataSetChanged();
                    }
                });

                // The expand state is also a token comparison, so every group starts collapsed on
                // a new visit.
                if (groupListItem.getExpend() == curChooseId) {
                    llDeviceList.setVisibility(View.VISIBLE);
                    tvGroupName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_up_arrow, 0, 0, 0);
                } else {
                    llDeviceList.setVisibility(View.GONE);
                    tvGroupName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_down_arrow, 0, 0, 0);
                }
                if (allCount > 0) {
                    // Expanding or collapsing changes only this row's views and the bean's flag,
                    // without a full rebind. The flag keeps the state across later binds.
                    llGroupParent.setOnClickListener(view -> {
                        if (llDeviceList.getVisibility() == View.VISIBLE) {
                            vSplitter.setVisibility(View.GONE);
                            groupListItem.setExpend(0);
                            llDeviceList.setVisibility(View.GONE);
                            tvGroupName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_down_arrow, 0, 0, 0);
                        } else {
                            vSplitter.setVisibility(View.VISIBLE);
                            groupListItem.setExpend(curChooseId);
                            llDeviceList.setVisibility(View.VISIBLE);
                            tvGroupName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_up_arrow, 0, 0, 0);
                        }
                    });
                } else {
                    // An empty listener replaces any handler a recycled holder kept from another
                    // group, so tapping an empty group does nothing.
                    llGroupParent.setOnClickListener(view -> {
                    });
                }
            }
        };

        binding.rvGroupDevice.setLayoutManager(new LinearLayoutManager(this));
        binding.rvGroupDevice.setAdapter(adapter);

        // The adapter binds GroupManager's own list, so the counts, checks and expand flags
        // written in convert land on those beans.
        adapter.setNewInstance(GroupManager.getInstance().getGroupList());
        // holdGroupBean is set only when the "all" group exists, wherever it is listed. It stays
        // null when no negative id exists.
        if (!adapter.getData().isEmpty()) {
            GroupListBean.ListBean firstData = adapter.getData().get(0);
            if (firstData.getId() >= 0) {
                for (GroupListBean.ListBean groupListItem : adapter.getData()) {
                    if (groupListItem.getId() < 0) {
                        holdGroupBean = groupListItem;
                        return;
                    }
                }
                return;
            }
            holdGroupBean = firstData;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // initData added to the select counts on the manager's group beans, so they are zeroed
        // here to keep the next visit from starting with inflated numbers. The token fields need
        // no reset, because the next visit uses a new time.
        for (GroupListBean.ListBean item : GroupManager.getInstance().getGroupList()) {
            item.setSelectCount(0);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    private void setUpConfirmBtn(int selectCount) {
        // Puts the chosen count into the confirm text; with 3 phones chosen, the number 3 appears
        // in the button label.
        binding.tvConfirm.setText(String.format(Locale.getDefault(), "克隆到%d台云手机", selectCount));
    }
}
