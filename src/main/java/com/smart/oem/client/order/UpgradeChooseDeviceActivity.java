/*
 * Lets the user pick which of their cloud phones to upgrade, grouped by product package and system
 * type, then hands the picks to UpgradeDeviceActivity. Loading happens in two steps: the package
 * list arrives first, and its phone grade ids are used to request the user's devices into
 * phoneMap. The device observer then keeps only packages that have a device matching one of their
 * system values and picks a default package. Choosing a package runs setSpuAndSystemView, then
 * getInstanceList, then updateDeviceListView, in that order. These share chooseSpu,
 * sysPropertiesBean, phoneMap, curPhoneList and the selection map chooseInstanceMap.
 */
package com.smart.oem.client.order;

import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.GradePhone;
import com.smart.oem.client.bean.GradeProperities;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.SpuDetailBean;
import com.smart.oem.client.databinding.ActivityUpgradeChooseDeviceBinding;
import com.smart.oem.client.order.buy.BuyDeviceActivity;
import com.smart.oem.client.util.Util;
import com.smart.oem.sdk.plus.ui.utils.StrKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UpgradeChooseDeviceActivity extends BaseActivity<ActivityUpgradeChooseDeviceBinding, OrderViewModule> {
    private BaseQuickAdapter<SpuDetailBean, BaseViewHolder> skuTypeAdapter;
    private BaseQuickAdapter<SpuDetailBean.PropertiesBean.PropertyValuesBean, BaseViewHolder> systemTypeAdapter;
    private BaseQuickAdapter<GradePhone, BaseViewHolder> deviceAdapter;
    private ArrayList<SpuDetailBean.PropertiesBean.PropertyValuesBean> systemTypeList;
    private ArrayList<SpuDetailBean> spuList;
    /**
     * Devices grouped by phone grade id. The map is passed to the device request and read back per
     * package through getPhoneGradeId in the device observer and the view builders.
     */
    private HashMap<Long, ArrayList<GradePhone>> phoneMap;
    private HashMap<String, SpuDetailBean.SkusBean> propertyListMap;
    /**
     * Backing list of deviceAdapter, so it is cleared and refilled in place rather than replaced.
     */
    ArrayList<GradePhone> curPhoneList;
    /**
     * Package whose tab is highlighted. Once set it is kept across reloads; the device observer
     * only fills it when null.
     */
    private SpuDetailBean chooseSpu = null;
    /**
     * Selected system value (an entry of the package's second property). When null,
     * updateDeviceListView skips the system match.
     */
    private SpuDetailBean.PropertiesBean.PropertyValuesBean sysPropertiesBean;
    /**
     * Devices ticked for upgrade, keyed by phone number, so a device can be in the selection only
     * once. GradePhone entries are stored here, which means GradePhone is an InstancePhone by
     * type.
     */
    private HashMap<String, InstancePhoneRes.InstancePhone> chooseInstanceMap = null;
    private String TAG = "UpgradeChooseDeviceActivity";
    /**
     * User phone ids of listed devices whose isUpgrade is 1. It is rebuilt on each list update and
     * only decides whether the confirm button is enabled.
     */
    private final ArrayList<Long> canUpgradeDevicesUserPhoneIds = new ArrayList<>();
    @Override
    public void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy, so refresh events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        binding.layoutTitle.tvTitle.setText(getString(R.string.choose_device));
        binding.layoutTitle.imageBack.setOnClickListener(v -> finish());
        phoneMap = new HashMap<>();
        propertyListMap = new HashMap<>();
        spuList = new ArrayList<>();
        systemTypeList = new ArrayList<>();
        curPhoneList = new ArrayList<>();
        chooseInstanceMap = new HashMap<>();
        // The package list comes back through spuDetailBeanBeanData, which is observed in
        // initViewObservable.
        viewModel.getProductSpuList(new HashMap<>(1));

        binding.deviceTypeRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Backed by spuList itself, so the observers change the list and call notifyDataSetChanged
        // instead of setting new data.
        skuTypeAdapter = new BaseQuickAdapter<SpuDetailBean, BaseViewHolder>(R.layout.adapter_device_type, spuList) {
            private final RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.ai_shape_bg_ret_grey_r10);

            @Override
            protected void convert(BaseViewHolder baseViewHolder, SpuDetailBean data) {
                View parent = baseViewHolder.getView(R.id.ll_parent);
                TextView tvName = baseViewHolder.getView(R.id.tv_name);
                ImageView ivTab = baseViewHolder.getView(R.id.iv_tab);
                tvName.setText(data.getName());
                ImageView ivIndicator = baseViewHolder.getView(R.id.iv_indicator);
                // A package without a picture url shows its name as text. Otherwise the name is
                // hidden and the image tab is used.
                if (StrKit.isBlankOrUndefined(data.getPicUrl())) {
                    tvName.setVisibility(View.VISIBLE);
                    ivTab.setVisibility(View.GONE);
                    tvName.setText(data.getName());
                } else {
                    tvName.setVisibility(View.GONE);
                    ivTab.setVisibility(View.VISIBLE);
                    // Sort values 1 to 4 each pick a local tab image, and any other value falls
                    // back to the same image as 1. Glide then loads the url into that same view.
                    switch (data.getSort()){
                        case 1:
                            ivTab.setImageResource(R.mipmap.ai_tab_vip);
                            break;
                        case 2:
                            ivTab.setImageResource(R.mipmap.ai_tab_gvip);
                            break;
                        case 3:
                            ivTab.setImageResource(R.mipmap.ai_tab_kvip);
                            break;
                        case 4:
                            ivTab.setImageResource(R.mipmap.ai_tab_xvip);
                            break;
                        default:
                            ivTab.setImageResource(R.mipmap.ai_tab_vip);
                            break;
                    }
                    Glide.with(getContext()).load(data.getPicUrl()).apply(requestOptions).into(ivTab);
                }
                // The highlight is worked out from chooseSpu on every bind, so one
                // notifyDataSetChanged after a click moves the indicator and text colour to the
                // new tab.
                boolean isChecked = chooseSpu != null && chooseSpu.getId() == data.getId();
                if (isChecked)
                    ivIndicator.setVisibility(View.VISIBLE);
                else
                    ivIndicator.setVisibility(View.GONE);

                tvName.setTextColor(getContext().getColor(isChecked? R.color.main_color : R.color.black));
                // A tap selects the package, rebinds all tabs, then rebuilds the system row and
                // device list. The rebuild also clears the current selection.
                parent.setOnClickListener(v -> {
                    chooseSpu = data;
                    notifyDataSetChanged();
                    setSpuAndSystemView(chooseSpu);
                });
            }
        };
        binding.deviceTypeRv.setAdapter(skuTypeAdapter);


        binding.systemTypeRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        systemTypeAdapter = new BaseQuickAdapter<SpuDetailBean.PropertiesBean.PropertyValuesBean, BaseViewHolder>(R.layout.adapter_system_type, systemTypeList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, SpuDetailBean.PropertiesBean.PropertyValuesBean data) {
                AppCompatCheckBox cbData = baseViewHolder.getView(R.id.adapter_data_cb);
                LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) cbData.getLayoutParams();
                // Outer margins keep the chip row inset. For three chips at positions 0, 1 and 2,
                // the left margins are 24, 4 and 4 dp and the right margins are 0, 0 and 24 dp. A
                // single chip gets 24 dp on both sides.
                int position = getItemPosition(data);
                float dp = position == 0 ? 24 : 4;
                float tdp = position == systemTypeAdapter.getData().size() - 1 ? 24 : 0;
                layout.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
                layout.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tdp, getContext().getResources().getDisplayMetrics());
                cbData.setText(data.getValueName());
                // Values are compared by valueId, so only the chip of the stored sysPropertiesBean
                // shows as checked.
                if (sysPropertiesBean != null && sysPropertiesBean.getValueId() == data.getValueId()) {
                    cbData.setChecked(true);
                } else {
                    cbData.setChecked(false);
                }
                // The chip is forced back to checked because tapping an already checked chip would
                // otherwise untick it. Changing the system then refilters the device list and
                // drops any ticked devices.
                cbData.setOnClickListener(v -> {
                    cbData.setChecked(true);
                    sysPropertiesBean = data;
                    notifyDataSetChanged();
                    getInstanceList(chooseSpu);
                });
            }
        };
        binding.systemTypeRv.setAdapter(systemTypeAdapter);

        binding.deviceListRv.setLayoutManager(new LinearLayoutManager(this));
        deviceAdapter = new BaseQuickAdapter<GradePhone, BaseViewHolder>(R.layout.adapter_upgreade_device_choose_item, curPhoneList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, final GradePhone item) {
                View detailPlane = baseViewHolder.getView(R.id.device_detail_plane);
                TextView nameTv = baseViewHolder.getView(R.id.device_name_tv);
                TextView countTimeTv = baseViewHolder.getView(R.id.device_time_tv);
                TextView statusTv = baseViewHolder.getView(R.id.tv_status);
                // Remaining time is derived from the device's expire time, and the second argument
                // is passed as 0.
                countTimeTv.setText("剩余 " + Util.getRemainTimeShort(UpgradeChooseDeviceActivity.this, item.getExpireTime(), 0));

                AppCompatCheckBox choose = baseViewHolder.getView(R.id.renew_choose_cb);
                // The tick state is read from the selection map on each bind, so reused rows never
                // carry a stale checkbox state.
                boolean isChoose = chooseInstanceMap.containsKey(item.getPhoneNo());
                choose.setChecked(isChoose);

                nameTv.setText(item.getPhoneName());
                // Only the first mark is shown. A missing, empty or blank first mark hides the
                // label.
                String[] marks = item.getMarks();
                if (marks != null && marks.length > 0) {
                    String mark = marks[0];
                    if (StrKit.isBlankOrUndefined(mark)){
                        statusTv.setVisibility(View.GONE);
                    } else {
                        statusTv.setVisibility(View.VISIBLE);
                        statusTv.setText(mark);
                    }
                } else {
                    statusTv.setVisibility(View.GONE);
                }

                detailPlane.setOnClickListener(v -> {
                    // Devices with isUpgrade 0 are listed but ignore taps, so they never enter the
                    // selection this way.
                    if (item.getIsUpgrade() == 0) {
                        return;
                    }
                    boolean isCur = chooseInstanceMap.containsKey(item.getPhoneNo());
                    if (isCur) {
                        chooseInstanceMap.remove(item.getPhoneNo());
                        choose.setChecked(false);
                        binding.activityChooseAllCb.setChecked(false);
                    } else {
                        chooseInstanceMap.put(item.getPhoneNo(), item);
                        choose.setChecked(true);
                        // Select-all gets ticked only when the selection count equals the size of
                        // the whole adapter list.
                        if (chooseInstanceMap.keySet().size() == getData().size()) {
                            binding.activityChooseAllCb.setChecked(true);
                        }
                    }
                    updateDeviceCountView();
                });
            }
        };
        binding.deviceListRv.setAdapter(deviceAdapter);
        // The empty view is inflated with no parent, and its text view's params are cast to
        // LinearLayout.LayoutParams to add a 24 dp bottom margin. That cast only works if the
        // layout's root is a LinearLayout.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null);
        TextView emptyTv = emptyView.findViewById(R.id.empty_tv);
        emptyTv.setText(getString(R.string.tip_empty_phone));
        LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) emptyTv.getLayoutParams();
        layout.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        deviceAdapter.setEmptyView(emptyView);

        // Ticking select-all adds every listed device whose isUpgrade is 1, and unticking clears
        // the whole selection. Rows are rebound so their checkboxes follow the map.
        binding.activityChooseAllCb.setOnClickListener(v -> {
            if (binding.activityChooseAllCb.isChecked()) {
                for (GradePhone item : curPhoneList) {
                    if (item.getIsUpgrade()==1){
                        chooseInstanceMap.put(item.getPhoneNo(), item);
                    }
                }
            } else chooseInstanceMap.clear();
            deviceAdapter.notifyDataSetChanged();
            updateDeviceCountView();
        });

        // The ids are collected from the selection map, so their order follows the HashMap and not
        // the list. An empty selection only shows a toast.
        binding.confirmBtn.setOnClickListener(v -> {
            ArrayList<Long> userPhoneIds = new ArrayList<>();

            for (Map.Entry<String, InstancePhoneRes.InstancePhone> entry : chooseInstanceMap.entrySet()) {
                userPhoneIds.add(entry.getValue().getUserPhoneId());
            }
            if (userPhoneIds.isEmpty()) {
                Utils.showToast(getString(R.string.pay_renew_choose_tip));
                return;
            }
            Intent upgreade = new Intent(this, UpgradeDeviceActivity.class);
            upgreade.putExtra("userPhoneIds", userPhoneIds);
            upgreade.putExtra("spu", chooseSpu);
            upgreade.putExtra("system", sysPropertiesBean);
            startActivity(upgreade);
        });
        // Opens the buy screen and closes this one, so going back does not return here.
        binding.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(UpgradeChooseDeviceActivity.this,BuyDeviceActivity.class));
                finish();
            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Lists are cleared and the tabs refreshed before checking the result, so a failed or
        // empty load leaves no stale tabs. A null result also shows a toast, while an empty one
        // does not.
        viewModel.spuDetailBeanBeanData.observe(this, spuDetailBeans -> {
            spuList.clear();
            phoneMap.clear();
            skuTypeAdapter.notifyDataSetChanged();
            if (spuDetailBeans == null) {
                Utils.showToast("获取套餐数据异常");
                showNoDeviceView();
                return;
            }
            if (spuDetailBeans.isEmpty()) {
                showNoDeviceView();
                return;
            }
            spuList.addAll(spuDetailBeans);
            skuTypeAdapter.notifyDataSetChanged();
            // One grade id per package, in list order. For packages with grade ids 7, 7 and 9 the
            // array is [7, 7, 9]. It is sent with phoneMap and the literal 2.
            long[] phoneGradeId = new long[spuDetailBeans.size()];
            for (int i = 0; i < spuDetailBeans.size(); i++) {
                phoneGradeId[i] = spuDetailBeans.get(i).getPhoneGradeId();
            }
            viewModel.getUserPhoneByPhoneGrade(2, phoneGradeId, phoneMap);
        });
        viewModel.gradePhoneLiveData.observe(this, new Observer<ArrayList<GradePhone>>() {
            @Override
            public void onChanged(ArrayList<GradePhone> allData) {
                // The copy keeps the full package list while spuList is refilled with only those
                // packages that have at least one matching device.
                ArrayList<SpuDetailBean> list = new ArrayList<>(spuList);
                spuList.clear();
                // The no-device view is shown when the device reply is empty or null, or when
                // phoneMap holds nothing.
                if (allData == null || allData.isEmpty() || phoneMap.isEmpty()) {
                    showNoDeviceView();
                } else {
                    for (SpuDetailBean spu : list) {
                        ArrayList<GradePhone> phones = phoneMap.get(spu.getPhoneGradeId());
                        if (phones == null || phones.isEmpty()) continue;
                        if (isSystemHasDevice(spu, phones)) {
                            spuList.add(spu);
                        }
                    }
                    if (spuList.isEmpty()) {
                        showNoDeviceView();
                    } else {
                        // The default is the first kept package if it has skus; if it does not,
                        // the next check still falls back to that same first package.
                        if (chooseSpu == null) {
                            SpuDetailBean tSpu = spuList.get(0);
                            List<SpuDetailBean.SkusBean> skus = tSpu.getSkus();
                            if (skus != null && !skus.isEmpty()) {
                                chooseSpu = tSpu;
                            }
                        }
                        if (chooseSpu == null) {
                            if (!spuList.isEmpty()) {
                                chooseSpu = spuList.get(0);
                            }
                        }
                        binding.flNoPackage.setVisibility(View.GONE);
                        binding.llData.setVisibility(View.VISIBLE);
                        skuTypeAdapter.notifyDataSetChanged();
                        setSpuAndSystemView(chooseSpu);
                    }
                }
                // These run on every path, including the no-device ones. updateDeviceListView
                // returns at once when no package is chosen.
                skuTypeAdapter.notifyDataSetChanged();
                updateDeviceListView(chooseSpu);
            }
        });
    }

    /**
     * Returns true as soon as any system value of the package (its second property) matches a
     * device's second property by valueId, provided that device's product spu id is positive and
     * equals the package id. A package with fewer than two properties never qualifies.
     */
    private boolean isSystemHasDevice(SpuDetailBean spu, ArrayList<GradePhone> dataList) {
        List<SpuDetailBean.PropertiesBean> proList = spu.getProperties();
        if (proList == null || proList.isEmpty() || proList.size() <= 1) return false;
        SpuDetailBean.PropertiesBean proBean = proList.get(1); // 查系统字段
        if (proBean == null) return false;
        for (SpuDetailBean.PropertiesBean.PropertyValuesBean itemPro : proBean.getPropertyValues()) {
            for (GradePhone item : dataList) {
                List<GradeProperities> gps = item.getProperties();
                if (gps == null || gps.size() <= 1) continue;
                GradeProperities gp = gps.get(1);
                if (gp != null && (gp.getValueId() == itemPro.getValueId())) {
                    if (item.getProductSpuId() > 0 && item.getProductSpuId() == spu.getId()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Resets the system choice, then lists only the system values that have at least one device of
     * this package. It picks the first one as default, hides the row when there is none, and
     * reloads the device list. choose must not be null because its properties are read directly.
     */
    private void setSpuAndSystemView(SpuDetailBean choose) {
        systemTypeList.clear();
        sysPropertiesBean = null;
        List<SpuDetailBean.PropertiesBean> proList = choose.getProperties();
        if (null != proList && proList.size() > 1) {
            SpuDetailBean.PropertiesBean proBean = proList.get(1); // 查系统字段
            List<SpuDetailBean.PropertiesBean.PropertyValuesBean> pValues = proBean.getPropertyValues();
            ArrayList<GradePhone> phones = phoneMap.get(choose.getPhoneGradeId());
            if (null != phones && !phones.isEmpty()) {
                // The labelled continue moves on to the next system value after the first matching
                // device, so each value is added once, in the package's own order.
                out:
                for (SpuDetailBean.PropertiesBean.PropertyValuesBean vv : pValues) {
                    for (GradePhone item : phones) {
                        List<GradeProperities> gps = item.getProperties();
                        if (gps == null || gps.size() <= 1) continue;
                        GradeProperities gp = gps.get(1);
                        if (gp != null && (gp.getValueId() == vv.getValueId())) {
                            if (item.getProductSpuId() > 0 && item.getProductSpuId() == choose.getId()) {
                                systemTypeList.add(vv);
                                continue out;
                            }
                        }
                    }
                }
            }
        }
        if (null == sysPropertiesBean && !systemTypeList.isEmpty()) {
            sysPropertiesBean = systemTypeList.get(0);
        }
        if (systemTypeList.isEmpty()) {
            binding.systemTypeRv.setVisibility(View.GONE);
        } else {
            binding.systemTypeRv.setVisibility(View.VISIBLE);
        }
        systemTypeAdapter.notifyDataSetChanged();
        getInstanceList(choose);
    }

    /**
     * Clearing the selection here means every package or system change starts with nothing ticked.
     * The count text set here uses the old list size until updateDeviceListView writes it again.
     */
    private void getInstanceList(SpuDetailBean choose) {
        if (null == choose) return;
        chooseInstanceMap.clear();
        binding.activityChooseAllCb.setChecked(false);
        updateDeviceCountView();
        Log.e(TAG, "getInstanceList: " + choose);
        updateDeviceListView(choose);
    }

    /**
     * A device is kept when its product spu id equals the package id, or when it is 0, meaning not
     * tied to any package. When a system is chosen, its second property must also carry that
     * valueId. Devices with fewer than two properties are then skipped.
     */
    private void updateDeviceListView(SpuDetailBean choose) {
        if (null == choose) return;
        curPhoneList.clear();
        canUpgradeDevicesUserPhoneIds.clear();
        ArrayList<GradePhone> instancePhones = phoneMap.get(choose.getPhoneGradeId());
        if (null != instancePhones) {
            Log.e(TAG, "getInstanceList: instancePhones size" + instancePhones.size());
            for (GradePhone item : instancePhones) {
                List<GradeProperities> gps = item.getProperties();
                if (sysPropertiesBean == null) {
                    if (item.getProductSpuId() > 0 && item.getProductSpuId() == choose.getId())
                        curPhoneList.add(item);
                    else if (item.getProductSpuId() == 0) curPhoneList.add(item);
                    continue;
                }
                if (gps == null || gps.size() <= 1) continue;
                GradeProperities gp = gps.get(1);
                if (gp != null && (gp.getValueId() == sysPropertiesBean.getValueId())) {
                    if (item.getProductSpuId() > 0 && item.getProductSpuId() == choose.getId())
                        curPhoneList.add(item);
                    else if (item.getProductSpuId() == 0) curPhoneList.add(item);
                }
            }
        }
        deviceAdapter.notifyDataSetChanged();
        // Shows selected count over listed count. For example, 2 ticked out of 5 listed gives
        // "共2/5".
        binding.activityChooseAllCb.setText(String.format(Locale.getDefault(), "共%d/%d", chooseInstanceMap.size(), curPhoneList.size()));

        for (GradePhone item : curPhoneList){
            if(item.getIsUpgrade()==1){
                canUpgradeDevicesUserPhoneIds.add(item.getUserPhoneId());
            }
        }
        // Confirm is enabled only if at least one listed device can be upgraded, whatever is
        // currently ticked.
        binding.confirmBtn.setEnabled(!canUpgradeDevicesUserPhoneIds.isEmpty());
        binding.confirmBtn.setClickable(!canUpgradeDevicesUserPhoneIds.isEmpty());
        binding.confirmBtn.setBackgroundResource(canUpgradeDevicesUserPhoneIds.isEmpty()?R.drawable.shape_bg_20000000_r16:R.drawable.shape_bg_theme_r16);
    }

    /**
     * Button text gains the selection count when it is above zero. The counter text uses the
     * current curPhoneList size.
     */
    private void updateDeviceCountView() {
        if (chooseInstanceMap.size() == 0) {
            binding.confirmBtn.setText(getString(R.string.upgrade_phone_btn_text));
        } else {
            binding.confirmBtn.setText(getString(R.string.upgrade_phone_btn_text) + " " + chooseInstanceMap.size());
        }
        binding.activityChooseAllCb.setText(String.format(Locale.getDefault(), "共%d/%d", chooseInstanceMap.size(), curPhoneList.size()));
    }

    //无套餐
    private void showNoDeviceView() {
        // Shows the empty-package panel in place of the data area. Nothing in the shown code
        // reverses the background colour change.
        binding.llParent.setBackgroundColor(getColor(R.color.color_FFF0F0F0));
        binding.flNoPackage.setVisibility(View.VISIBLE);
        binding.llData.setVisibility(View.GONE);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_upgrade_choose_device;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent( EventMessage eventData) {
        if (null == eventData)
            return;
        // Only the message "refresh" reloads the package list, which then runs the whole load
        // chain again. The current chooseSpu is kept.
        if ("refresh".equals(eventData.getMessage())) {
            viewModel.getProductSpuList(new HashMap<>(1));
        }
    }
}
