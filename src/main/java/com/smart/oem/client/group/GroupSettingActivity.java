/*
 * Shows the device groups held by GroupManager as expandable rows and lets the user tick single
 * devices or whole groups. It then sends the phone numbers of the ticked devices to
 * ChooseGroupActivity. A phone or group counts as ticked or expanded only while its stored mark
 * equals curChooseId, a timestamp taken when the screen starts, so a mark of any other value reads
 * as unticked. Ticked phones are also kept in hashMap, which drives the bottom count and whether
 * the choose button is enabled. Each row bind recomputes its tick state from its phones, so click
 * handlers only change marks and then rebind all rows. Returning from either child screen clears
 * every mark and the map, and result code 303 also reloads the group list.
 */
package com.smart.oem.client.group;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.dialog.TwoBtnEdtAlertDialog;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.GroupListBean;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.databinding.ActivityGroupSettingBinding;
import com.smart.oem.client.manager.GroupManager;
import com.smart.oem.client.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GroupSettingActivity extends BaseActivity<ActivityGroupSettingBinding, GroupViewModule> {
    /**
     * Kept so the confirm callbacks of newGroupDialog and modifyGroup can read the text typed into
     * the dialog they just showed.
     */
    private TwoBtnEdtAlertDialog twoBtnEdtAlertDialog;
    private LayoutInflater layoutInflater;
    /**
     * Ticked devices keyed by userPhoneId, so a phone reached through several groups is stored and
     * counted once. Its size is the shown selection count, and its values feed the list sent to
     * ChooseGroupActivity.
     */
    private HashMap<Long, InstancePhoneRes.InstancePhone> hashMap;
    private BaseQuickAdapter<GroupListBean.ListBean, BaseViewHolder> groupAdapter;

    private ArrayList<GroupListBean.ListBean> listBeans;
    /**
     * Session token: phones and groups are ticked or expanded only when their mark equals this
     * value, and clearing sets a mark to 0. As a millisecond timestamp it is positive, which the
     * group tick handler relies on when it tests groupChoose > 0.
     */
    private long curChooseId;
    /**
     * Unticking any device or group also unticks this row, because it can no longer have every
     * device ticked.
     */
    private GroupListBean.ListBean holdGroupBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_setting;
    }

    @Override
    public void initData() {
        super.initData();
        layoutInflater = LayoutInflater.from(this);
        curChooseId = System.currentTimeMillis();
        hashMap = new HashMap<>();
        binding.layoutTitle.tvTitle.setText(getString(R.string.index_group_set));
        binding.layoutTitle.tvRight.setText("管理分组");
        binding.layoutTitle.tvRight.setTextColor(getColor(R.color.main_color));
        binding.layoutTitle.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        binding.layoutTitle.tvRight.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams rightLayoutParams = (FrameLayout.LayoutParams) binding.layoutTitle.tvRight.getLayoutParams();
        // Pushes the right title text 24dp in from the edge. The cast assumes that text sits in a
        // FrameLayout.
        rightLayoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        binding.layoutTitle.imageBack.setOnClickListener(view -> finish());
        binding.layoutTitle.tvRight.setOnClickListener(view -> {
            Intent intent = new Intent(this, GroupManagementActivity.class);
            // Both child screens use request 300. onActivityResult does not check the request
            // code, only whether the result is 303.
            startActivityForResult(intent, 300);
        });

        binding.activityChooseGroupTv.setOnClickListener(view -> {
            Intent intent = new Intent(this, ChooseGroupActivity.class);
            ArrayList list = new ArrayList<>();
            // Collects the phone numbers of all ticked devices. Their order follows the HashMap's
            // iteration and is not fixed.
            Iterator<Map.Entry<Long, InstancePhoneRes.InstancePhone>> iterator = hashMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Long, InstancePhoneRes.InstancePhone> next = iterator.next();
                list.add(next.getValue().getPhoneNo());
            }
            intent.putExtra("list", list);
            startActivityForResult(intent, 300);
        });
        binding.tvNewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newGroupDialog();
            }
        });
        // Copies the cached list, so the adapter works on its own list rather than the manager's.
        listBeans = new ArrayList<>(GroupManager.getInstance().getGroupList());
        // The entry with a negative id, the all-devices group, is held when the list has one
        if (!listBeans.isEmpty()) {
            GroupListBean.ListBean defaultItem = listBeans.get(0);
            if (defaultItem.getId() >= 0) {
                for (GroupListBean.ListBean item : listBeans) {
                    if (item.getId() < 0) {
                        holdGroupBean = item;
                        break;
                    }
                }
            } else {
                holdGroupBean = defaultItem;
            }
        }

        // Each bind rebuilds the row's device sub-list from scratch, stores the fetched phones on
        // the bean and recomputes the tick state. Device and group clicks only change marks and
        // the map, then call notifyDataSetChanged so every row, including the all-devices row, is
        // rebound from the new marks.
        groupAdapter = new BaseQuickAdapter<GroupListBean.ListBean, BaseViewHolder>(R.layout.item_group) {
            @Override
            protected void convert(BaseViewHolder holder, GroupListBean.ListBean bean) {
                View vParent = holder.getView(R.id.ll_parent);
                View vGroupParent = holder.getView(R.id.ll_group_parent);
                View vSplitter = holder.getView(R.id.v_splitter);
                LinearLayout vDeviceList = holder.getView(R.id.ll_device_list);
                TextView vTvGroupName = holder.getView(R.id.tv_group_name);
                TextView vTvChooseCount = holder.getView(R.id.tv_choose_count);
                TextView vTvAllCount = holder.getView(R.id.tv_all_count);
                ImageView vImgCheck = holder.getView(R.id.img_check);
                vTvGroupName.setText(bean.getGroupName());
                int position = getItemPosition(bean);
                RecyclerView.LayoutParams paramsParent = (RecyclerView.LayoutParams) vParent.getLayoutParams();
                // Only the first row gets a 24dp top margin. The margin is set on every bind
                // because recycled rows keep their old params.
                paramsParent.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, position == 0 ? 24 : 0, getContext().getResources().getDisplayMetrics());

                // Drops device views left from a previous bind, since the holder may be recycled.
                vDeviceList.removeAllViews();
                ArrayList<InstancePhoneRes.InstancePhone> instancePhones = null;
                // A negative id marks the all-devices row, which lists every device, while other
                // ids fetch that group's devices. Either list is copied before the loops below
                // walk it.
                if (bean.getId() < 0) {
                    vTvGroupName.setText("全部");
                    if (GroupManager.getInstance().getGroupAllDevice() != null) {
                        instancePhones = new ArrayList<>(GroupManager.getInstance().getGroupAllDevice());
                    }
                } else {
                    vTvGroupName.setText(bean.getGroupName());
                    if (GroupManager.getInstance().getGroupDevice(bean.getId())!=null) {
                        instancePhones = new ArrayList<>(GroupManager.getInstance().getGroupDevice(bean.getId()));
                    }
                }

                // Stored so the group tick handler can walk the same phones without fetching them
                // again.
                bean.setInstancePhones(instancePhones);
                int deviceSize = instancePhones != null ? instancePhones.size() : 0;
                if (deviceSize > 0) {
                    // count takes every ticked phone, and shownCount takes only phones with a
                    // non-empty instanceNo. The group shows ticked only when the two match and at
                    // least one phone is shown. Example: A and B shown and ticked, C without
                    // instanceNo and unticked gives 2 == 2, so the group is ticked.
                    int count = 0;
                    int shownCount = 0;
                    for (InstancePhoneRes.InstancePhone phone : instancePhones) {
                        if (!TextUtils.isEmpty(phone.getInstanceNo())) {
                            shownCount++;
                        }
                        if (phone.getChoose() == curChooseId) {
                            count++;
                        }
                    }
                    // This recomputed count replaces whatever the click handlers added or
                    // subtracted before the rebind.
                    bean.setSelectCount(count);
                    if (shownCount > 0 && count == shownCount) {
                        bean.setGroupChoose(curChooseId);
                        vImgCheck.setImageResource(R.mipmap.icon_checked);
                    } else {
                        bean.setGroupChoose(0);
                        vImgCheck.setImageResource(R.mipmap.icon_check);
                    }

                    int deviceIndex = 0;
                    for (InstancePhoneRes.InstancePhone phone : instancePhones) {
                        // Phones without an instanceNo count toward the total but get no row and
                        // cannot be ticked here.
                        if (TextUtils.isEmpty(phone.getInstanceNo())) {
                            continue;
                        }
                        // Links the phone back to its group: ids above 0 go to object and id 0
                        // goes to morenObject. The all-devices row links nothing. The device click
                        // handler uses these links to untick those groups.
                        if (bean.getId() > 0) {
                            phone.setObject(bean);
                        } else if (bean.getId() == 0) {
                            phone.setMorenObject(bean);
                        }
                        // Inflated with no parent, so the LayoutParams passed to addView below set
                        // its size.
                        View view = layoutInflater.inflate(R.layout.item_device, null);

                        View vDeviceParent = view.findViewById(R.id.ll_parent);
                        TextView vDeviceName = view.findViewById(R.id.tv_device_name);
                        TextView vExpireTime = view.findViewById(R.id.tv_expire_time);
                        vDeviceName.setText(phone.getPhoneName());
                        vExpireTime.setText(Util.getRemainTime(GroupSettingActivity.this, phone.getExpireTime(), 0));
                        vExpireTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, phone.getChoose() == curChooseId ? R.mipmap.icon_checked : R.mipmap.icon_check, 0);
                        // Toggles this one device. Unticking drops it from the map and the group's
                        // count, and ticking adds it. Ticking never sets the group icon here; the
                        // rebind sets it once all shown devices are ticked.
                        vDeviceParent.setOnClickListener(view1 -> {
                            if (phone.getChoose() == curChooseId) {
                                phone.setChoose(0);
                                vExpireTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_check, 0);
                                vImgCheck.setImageResource(R.mipmap.icon_check);
                                bean.setGroupChoose(0);
                                // Deselecting any single device also unchecks the held all-devices
                                // group and the groups linked to the phone, since they no longer
                                // have every device selected.
                                if (holdGroupBean != null) {
                                    holdGroupBean.setGroupChoose(0);
                                }
                                Object object = phone.getObject();
                                if (object != null && object instanceof GroupListBean.ListBean) {
                                    ((GroupListBean.ListBean) object).setGroupChoose(0);
                                }
                                object = phone.getMorenObject();
                                if (object != null && object instanceof GroupListBean.ListBean) {
                                    ((GroupListBean.ListBean) object).setGroupChoose(0);
                                }
                                hashMap.remove(phone.getUserPhoneId());
                                bean.setSelectCount(bean.getSelectCount() - 1);
                            } else {
                                hashMap.put(phone.getUserPhoneId(), phone);
                                phone.setChoose(curChooseId);
                                vExpireTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_checked, 0);
                                bean.setSelectCount(bean.getSelectCount() + 1);
                            }
                            notifyDataSetChanged();
                        });
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Only the first device row gets a 24dp gap under the group header.
                        params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, deviceIndex == 0 ? 24 : 0, getContext().getResources().getDisplayMetrics());
                        vDeviceList.addView(view, params);
                        deviceIndex++;
                    }
                } else {
                    // A group with no devices always shows the empty tick.
                    vImgCheck.setImageResource(R.mipmap.icon_check);
                }

                // The splitter shows only for an expanded group that has devices.
                if (deviceSize > 0 && bean.getExpend() == curChooseId) {
                    vSplitter.setVisibility(View.VISIBLE);
                } else {
                    vSplitter.setVisibility(View.GONE);
                }
                vTvChooseCount.setText(String.valueOf(bean.getSelectCount()));
                vTvAllCount.setText(String.valueOf(deviceSize));
                // Refreshes the bottom count from the map on every bind, so it follows each click
                // once notifyDataSetChanged rebinds the rows.
                setChooseCount();

                // Ticks or unticks the whole group. Unticking also clears the all-devices row and,
                // for ids above 0, the id-0 group found through the phones' morenObject links.
                // Every shown phone then takes the group's new mark, 0 or curChooseId, and is
                // added to or removed from the map.
                vImgCheck.setOnClickListener(view -> {
                    if (bean.getInstancePhones() == null || bean.getInstancePhones().isEmpty()) {
                        return;
                    }
                    if (bean.getGroupChoose() == curChooseId) {
                        if (holdGroupBean != null) {
                            holdGroupBean.setGroupChoose(0);
                        }
                        if (bean.getId() > 0) {
                            ArrayList<InstancePhoneRes.InstancePhone> list = bean.getInstancePhones();
                            if (list != null && list.size() > 0) {
                                for (InstancePhoneRes.InstancePhone item : list) {
                                    // Only the first linked id-0 group is cleared, and the loop
                                    // stops there.
                                    Object morenObject = item.getMorenObject();
                                    if (morenObject != null && morenObject instanceof GroupListBean.ListBean) {
                                        ((GroupListBean.ListBean) morenObject).setGroupChoose(0);
                                        break;
                                    }
                                }
                            }
                        }
                        bean.setGroupChoose(0);
                        vImgCheck.setImageResource(R.mipmap.icon_check);
                    } else {
                        bean.setGroupChoose(curChooseId);
                        vImgCheck.setImageResource(R.mipmap.icon_checked);
                    }
                    ArrayList<InstancePhoneRes.InstancePhone> list = bean.getInstancePhones();
                    if (list == null || list.isEmpty())
                        return;
                    for (InstancePhoneRes.InstancePhone item : list) {
                        if (TextUtils.isEmpty(item.getInstanceNo())) {
                            continue;
                        }
                        // Because curChooseId is a positive timestamp, groupChoose > 0 below means
                        // the group was just ticked.
                        item.setChoose(bean.getGroupChoose());
                        if (bean.getGroupChoose() > 0) {
                            hashMap.put(item.getUserPhoneId(), item);
                            bean.setSelectCount(bean.getSelectCount() + 1);
                        } else {
                            hashMap.remove(item.getUserPhoneId());
                            bean.setSelectCount(bean.getSelectCount() - 1);
                        }
                    }
                    notifyDataSetChanged();
                });
                // Expanded state uses the same curChooseId token, so expand marks holding any
                // other value read as collapsed.
                if (bean.getExpend() == curChooseId) {
                    vDeviceList.setVisibility(View.VISIBLE);
                    vTvGroupName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_up_arrow, 0, 0, 0);
                } else {
                    vDeviceList.setVisibility(View.GONE);
                    vTvGroupName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_down_arrow, 0, 0, 0);
                }
                if (deviceSize > 0) {
                    // Toggles the device list based on its current visibility and records the
                    // state on the bean, so a rebind keeps the row open or closed.
                    vGroupParent.setOnClickListener(view -> {
                        if (vDeviceList.getVisibility() == View.VISIBLE) {
                            vSplitter.setVisibility(View.GONE);
                            bean.setExpend(0);
                            vDeviceList.setVisibility(View.GONE);
                            vTvGroupName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_down_arrow, 0, 0, 0);
                        } else {
                            vSplitter.setVisibility(View.VISIBLE);
                            bean.setExpend(curChooseId);
                            vDeviceList.setVisibility(View.VISIBLE);
                            vTvGroupName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_up_arrow, 0, 0, 0);
                        }
                    });
                } else {
                    vTvGroupName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_down_arrow, 0, 0, 0);
                    // An empty listener replaces any handler left on a recycled holder, so tapping
                    // a group with no devices does nothing.
                    vGroupParent.setOnClickListener(view -> {
                    });
                }
            }
        };
        binding.groupDataRv.setAdapter(groupAdapter);
        binding.groupDataRv.setLayoutManager(new LinearLayoutManager(this));
        groupAdapter.setNewInstance(listBeans);

    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // After a group is created, the list is fetched again, and the new rows arrive through
        // groupListData below.
        viewModel.createData.observe(this, aBoolean->{
            if(aBoolean) {
                Utils.showToast(getString(R.string.do_work_suc));
                viewModel.getDeviceGroupSimpleList();
            }
        });
        // Any list reload sets result 303 so the calling screen knows groups changed. A null list
        // keeps the previous listBeans.
        viewModel.groupListData.observe(this, groupListBeans -> {
            setResult(303);
            Log.e("TAG", "initViewObservable: ");
            if (groupListBeans != null) {
                listBeans = new ArrayList<>(groupListBeans);
            }
            groupAdapter.setNewInstance(listBeans);
        });

        // Renames the row in place using groupName, curIndex and curListBean stored by
        // modifyGroup. curIndex stays -1 until a rename has been confirmed, and then the row is
        // left as is.
        viewModel.updateData.observe(this, aBoolean -> {
            setResult(303);
            if (aBoolean) {
                if (curIndex >= 0) {
                    curListBean.setGroupName(groupName);
                    groupAdapter.notifyItemChanged(curIndex);
                }
            }
        });
        // Reloads the list whatever the delete result was.
        viewModel.deleteData.observe(this, result -> {
            viewModel.getDeviceGroupSimpleList();
        });

    }

    String groupName;
    GroupListBean.ListBean curListBean;

    /**
     * An empty name shows a toast and creates nothing. A non-empty name is sent to the view model,
     * and the group appears once createData reports success and the list is fetched again.
     */
    private void newGroupDialog(){
        twoBtnEdtAlertDialog = TwoBtnEdtAlertDialog.showDialog(this, getString(R.string.index_group_new_name),
                "", getString(R.string.index_group_new_name),20,
                getString(R.string.confirm), getString(R.string.cancel), () -> {
                    String editText = twoBtnEdtAlertDialog.getEdtText();
                    if (TextUtils.isEmpty(editText)) {
                        Utils.showToast(getString(R.string.index_group_new_name_not_null));
                        return;
                    }

                    viewModel.getDeviceGroupCreate(0,editText);
                });
    }
    /**
     * Deletes only after the user confirms, and the list refresh happens in the deleteData
     * observer.
     */
    private void deleteGroup(GroupListBean.ListBean bean) {
        TwoButtonAlertDialog.showDialog(this, getString(R.string.tip), getString(R.string.index_group_delete), () -> {
            viewModel.getDeviceGroupDelete(bean.getId());
        });
    }

    int curIndex = -1;

    /**
     * Sends the new name, then records it with the row's position and bean. The updateData
     * observer uses these to rename that row once the update succeeds.
     */
    private void modifyGroup(GroupListBean.ListBean bean, TextView vTvGroupName, int position) {
        twoBtnEdtAlertDialog = TwoBtnEdtAlertDialog.showDialog(this, getString(R.string.index_group_new_modify),
                "", getString(R.string.index_group_new_name),20,
                getString(R.string.confirm), getString(R.string.cancel), () -> {
                    String editText = twoBtnEdtAlertDialog.getEdtText();
                    if (TextUtils.isEmpty(editText)) {
                        Utils.showToast(getString(R.string.index_group_new_name_not_null));
                        return;
                    }

                    viewModel.getDeviceGroupUpdate(bean.getId(), editText);
                    groupName = editText;
                    curIndex = position;
                    curListBean = bean;
                });
    }


    /**
     * Shows how many distinct devices are ticked and enables the choose button only when at least
     * one is.
     */
    private void setChooseCount() {
        binding.groupChooseTv.setText("" + hashMap.size());
        if (hashMap.size() > 0) {
            binding.activityChooseGroupTv.setEnabled(true);
        } else {
            binding.activityChooseGroupTv.setEnabled(false);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 303 reloads the list. Every return, whatever its codes, clears the manager's
        // tick marks and the local map so the screen starts again with nothing ticked.
        if (resultCode == 303) {
            viewModel.getDeviceGroupSimpleList();
        }
        GroupManager.getInstance().clearChooseStatus();
        hashMap.clear();
        setChooseCount();
        groupAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the manager's tick marks when the screen is destroyed, matching the reset done on
        // each return from a child screen.
        GroupManager.getInstance().clearChooseStatus();

    }
}
