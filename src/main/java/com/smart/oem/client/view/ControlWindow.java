/*
 * Holds a popup shown as a drop-down under an anchor view and tied to one InstancePhone. Its
 * actions are reported through OnItemClickListener callbacks, each of which receives that phone.
 * showPop() looks up the phone's state in the DeviceManager singleton by user phone id, then sets
 * the root icon and label from its root status before showing.
 */
package com.smart.oem.client.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.smart.oem.client.R;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.PhoneStatusBean;
import com.smart.oem.client.manager.DeviceManager;

public class ControlWindow {
    private PopupWindow popupWindow;//实例化弹窗
    private View view;//视图
    private Context context;

    /**
     * Passed back to every listener callback. Its user phone id is the key for the device-state
     * lookup in showPop().
     */
    public InstancePhoneRes.InstancePhone instancePhone;

    public ControlWindow(Context context, View view, InstancePhoneRes.InstancePhone instancePhone,OnItemClickListener onItemClickListener) {
        this.view = view;
        this.context = context;
        this.instancePhone=instancePhone;
        this.onResult = onItemClickListener;
        setPop();
    }

    //设置下拉窗体的视图
    public void setView() {
        popupWindow.showAsDropDown(view);
    }

    //设置下拉窗体的接口
    public void setonResult(OnItemClickListener onItemClickListener) {
        this.onResult = onItemClickListener;
    }

    public void setPop() {

    }

    //撤销二级列表
    public void disMiss() {
        popupWindow.dismiss();
    }

    public void showPop(){
        PhoneStatusBean deviceState=DeviceManager.getInstance().getDeviceState(instancePhone.getUserPhoneId());
        // A missing device state counts as root status 0, the same as an explicit 0.
        int rootState = deviceState != null ? deviceState.getRootStatus() : 0;

        // Status 0 picks the user_root_open icon and the open text. Any other value, such as 1,
        // picks the close pair.
        rootNameIv.setImageResource(rootState==0? R.mipmap.user_root_open:R.mipmap.user_root_close);
        rootName_tv.setText(rootState==0?context.getString(R.string.device_control_root_open):context.getString(R.string.device_control_root_close));

        popupWindow.showAsDropDown(view);
    }

    public interface OnItemClickListener {
        void onNewDevice(InstancePhoneRes.InstancePhone instancePhone);

        void onScreenShot(InstancePhoneRes.InstancePhone instancePhone);
        void onIn(InstancePhoneRes.InstancePhone instancePhone);
        void onRoot(InstancePhoneRes.InstancePhone instancePhone);

        void onAddTime(InstancePhoneRes.InstancePhone instancePhone);

        void onAuthor(InstancePhoneRes.InstancePhone instancePhone);

        void onReSet(InstancePhoneRes.InstancePhone instancePhone);

        void onReBoot(InstancePhoneRes.InstancePhone instancePhone);
    }

    public OnItemClickListener onResult;

    /**
     * showPop() writes into these two views, so they have to be bound before it runs.
     */
    ImageView rootNameIv;
    TextView rootName_tv;


}
