/*
 * Shows a full-screen popup with two lists: manufacturers on the left, read from the view model's
 * mockManufacturerLiveData, and models on the right. Choosing a manufacturer clears the right list
 * and asks the view model for that manufacturer's models. The owner then calls setNewData2, which
 * copies them from hashMapData and preselects the first model. Confirm passes the chosen
 * manufacturer and model to the listener and closes the popup.
 */
package com.smart.oem.client.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.ImitateBean;
import com.smart.oem.client.vm.MainViewModule;

import java.util.ArrayList;

public class ChooseDeviceTypeWindow {
    private Context context;
    private View view;
    private PopupWindow popupWindow;
    private BaseQuickAdapter<ImitateBean, BaseViewHolder> adapter1, adapter2;
    private ImitateBean imitateBean1;
    private ImitateBean imitateBean2;
    public OnItemClickListener onResult;
    private MainViewModule mainViewModule;
    private final int mainColor;
    private final int black;
    private ArrayList<ImitateBean> dataList2;
    TextView name_tv1;
    TextView name_tv2;

    /**
     * The popup is built at once. The manufacturer live data must already hold a non-empty list,
     * because setPop reads its first entry.
     */
    public ChooseDeviceTypeWindow(Context context, View view, MainViewModule mainViewModule, OnItemClickListener onResult) {
        this.view = view;
        this.context = context;
        this.mainViewModule = mainViewModule;
        this.onResult = onResult;
        mainColor = context.getResources().getColor(R.color.main_color);
        black = context.getResources().getColor(R.color.black);
        setPop();
    }

    public void setView() {
        this.popupWindow.showAsDropDown(this.view);
    }

    public void setPop() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.choose_device_type_popwindow, null);
        View pop_confirm_tv = inflate.findViewById(R.id.pop_confirm_tv);
        RecyclerView data1Rv = inflate.findViewById(R.id.pop_data1_rv);
        RecyclerView data2Rv = inflate.findViewById(R.id.pop_data2_rv);
        View parent = inflate.findViewById(R.id.parent);
        View plane_llyt = inflate.findViewById(R.id.plane_llyt);

        data1Rv.setLayoutManager(new LinearLayoutManager(context));
        ArrayList<ImitateBean> list = mainViewModule.mockManufacturerLiveData.getValue();
        // The first manufacturer is preselected and its models are requested straight away, so the
        // right list can be filled without a tap.
        imitateBean1 = list.get(0);
        mainViewModule.getMockDeviceList(imitateBean1.getName());
        adapter1 = new BaseQuickAdapter<ImitateBean, BaseViewHolder>(R.layout.adapter_set_new_device, list) {
            @Override
            protected void convert(BaseViewHolder holder, ImitateBean item) {
                View llyt = holder.getView(R.id.adapter_llyt);
                TextView nameTv = holder.getView(R.id.adapter_name_tv);
                nameTv.setText(item.getName());
                // The highlighted view is kept in name_tv1, so a tap can reset the previous
                // highlight without rebinding the whole list.
                if (imitateBean1 != null && TextUtils.equals(imitateBean1.getName(), item.getName())) {
                    nameTv.setTextColor(mainColor);
                    name_tv1 = nameTv;
                } else {
                    nameTv.setTextColor(black);
                }
                llyt.setOnClickListener(v -> {
                    if (name_tv1 != null) {
                        name_tv1.setTextColor(black);
                    }
                    nameTv.setTextColor(mainColor);
                    name_tv1 = nameTv;
                    imitateBean1 = item;
                    // Switching manufacturer drops the chosen model and empties the right list
                    // until setNewData2 fills it for the new manufacturer.
                    imitateBean2 = null;
                    dataList2.clear();
                    adapter2.notifyDataSetChanged();
                    mainViewModule.getMockDeviceList(item.getName());
                });
            }
        };
        data1Rv.setAdapter(adapter1);

        dataList2 = new ArrayList<>();
        data2Rv.setLayoutManager(new LinearLayoutManager(context));
        adapter2 = new BaseQuickAdapter<ImitateBean, BaseViewHolder>(R.layout.adapter_set_new_device_right, dataList2) {
            @Override
            protected void convert(BaseViewHolder holder, ImitateBean item) {
                View llyt = holder.getView(R.id.adapter_llyt);
                TextView nameTv = holder.getView(R.id.adapter_name_tv);
                nameTv.setText(item.getName());
                // A model is highlighted when its name matches imitateBean2, and name_tv2
                // remembers that view for the next tap.
                if (imitateBean2 != null && TextUtils.equals(imitateBean2.getName(), item.getName())) {
                    nameTv.setTextColor(mainColor);
                    name_tv2 = nameTv;
                } else {
                    nameTv.setTextColor(black);
                }
                llyt.setOnClickListener(v -> {
                    if (name_tv2 != null) {
                        name_tv2.setTextColor(black);
                    }
                    nameTv.setTextColor(mainColor);
                    name_tv2 = nameTv;
                    imitateBean2 = item;
                    notifyDataSetChanged();
                });
            }
        };
        data2Rv.setAdapter(adapter2);

        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_down_up);

        // parent fills the popup, so a tap outside the panel dismisses it.
        parent.setOnClickListener(v -> disMiss());
        // The empty listener makes the panel consume taps, so taps inside it do not reach parent
        // and close the popup.
        plane_llyt.setOnClickListener(v -> {

        });
        pop_confirm_tv.setOnClickListener(v -> {
            // Confirm needs a chosen model and a listener; otherwise a toast is shown and the
            // popup stays open.
            if (imitateBean2 == null || onResult == null) {
                Utils.showToast("请先选择机型");
                return;
            }
            onResult.onConfirmResult(imitateBean1, imitateBean2);
            disMiss();
        });
        parent.setOnClickListener(v -> disMiss());
    }

    public void disMiss() {
        popupWindow.dismiss();
    }

    public void showPop() {
        popupWindow.showAsDropDown(view);
    }

    /**
     * Reads the models stored for the current manufacturer. It returns without change if there is
     * no entry yet. A non-empty list is expected, because its first model becomes the preselected
     * one.
     */
    public void setNewData2() {
        ArrayList<ImitateBean> list2 = mainViewModule.hashMapData.get(imitateBean1.getName());
        if (list2 == null) {
            return;
        }
        dataList2.clear();
        dataList2.addAll(list2);
        imitateBean2 = list2.get(0);
        adapter2.notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onConfirmResult(ImitateBean imitateBean1, ImitateBean imitateBean2);
    }

}
