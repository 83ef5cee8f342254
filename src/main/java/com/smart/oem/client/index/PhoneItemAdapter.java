/*
 * Binds each DeviceViewBean of a paged list to one shared card layout, choosing which views show
 * by the bean's item type: a buy-instance card, a cloud phone card, an advertisement card or a
 * login/register card. Each bind sets visibility, text, images and click listeners on the holder's
 * views. Taps are passed to the OnItemClickListener with the item's position, looked up when the
 * tap happens. Phone cards read live status and cached screenshots from the DeviceManager
 * singleton, and queue a screenshot reload on ExecutorPoolTool that receives the shared Handler.
 */
package com.smart.oem.client.index;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.Constant;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.BannerBean;
import com.smart.oem.client.bean.DeviceViewBean;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.PhoneStatusBean;
import com.smart.oem.client.interf.OnItemClickListener;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.util.DeviceUtil;
import com.smart.oem.client.util.ExecutorPoolTool;
import com.smart.oem.client.util.Util;

import java.util.List;

/**
 * Implementing LoadMoreModule turns on the base adapter library's load-more support for this list.
 */
public class PhoneItemAdapter extends BaseQuickAdapter<DeviceViewBean, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;
    /**
     * The colors are resolved once in the constructor so each bind can reuse them; white marks a
     * normal remaining-time text and pink marks a low one.
     */
    private final int white;
    private final int pink_color;
    private final int main_color;
    private OnItemClickListener onItemClickListener;

    /**
     * This handler is only handed on to Util.glideLoad for the background screenshot load.
     */
    private Handler mHandler;

    /**
     * The context must be non-null because its resources are read at once. The listener may be
     * null; every click path checks it before calling it.
     */
    public PhoneItemAdapter(Context context, int layoutRes, List<DeviceViewBean> data, Handler handler, OnItemClickListener listener) {
        super(layoutRes, data);
        mContext = context;
        this.onItemClickListener = listener;
        mHandler = handler;
        white = mContext.getResources().getColor(R.color.white);
        main_color = mContext.getResources().getColor(R.color.main_color);
        pink_color = mContext.getResources().getColor(R.color.color_pinkFFFF64BC);

    }


    @Override
    protected void convert(BaseViewHolder helper, DeviceViewBean deviceViewBean) {
        // All views are fetched for every item type, and each case below sets the visibility of
        // the subset it uses.
        View adapterPlane = helper.getView(R.id.adapter_plane);
        View cltManager = helper.getView(R.id.clt_manager);
        View adapterAdd = helper.getView(R.id.adapter_add);
        TextView adapterAddTip = helper.getView(R.id.adapter_add_tip);
        ImageView addDeviceIv = helper.getView(R.id.add_device_iv);
        ImageView adapterImg = helper.getView(R.id.adapter_img);
        TextView adapterTimeLeftTv = helper.getView(R.id.adapter_time_left_tv);
        View adapterManageTv = helper.getView(R.id.adapter_manage_tv);
        TextView adapterModifyNameTv = helper.getView(R.id.adapter_modify_name_tv);
        TextView adapterAuthorTapTv = helper.getView(R.id.adapter_author_tap_tv);
        TextView adapterFreeDeviceTapTv = helper.getView(R.id.adapter_free_device_tap_tv);
        LinearLayout deviceStatueLlyt = helper.getView(R.id.device_statue_llyt);
        ImageView deviceStatueIv = helper.getView(R.id.device_statue_iv);
        TextView deviceStatueTv = helper.getView(R.id.device_statue_tv);
        ImageView adapterDeviceRenewIv = helper.getView(R.id.adapter_device_renew_iv);
        // 立即登录/注册布局
        View llLoginRegister = helper.getView(R.id.ll_login_register);
        // Handled types are 0, 1, 2 and 4; with no default branch, any other value leaves the
        // holder as it was last bound.
        int itemType = deviceViewBean.getItemType();
        switch (itemType) {
            case 0: // 购买实例
                llLoginRegister.setVisibility(View.GONE);
                adapterAdd.setVisibility(View.VISIBLE);
                adapterAddTip.setVisibility(View.VISIBLE);
                cltManager.setVisibility(View.GONE);
                adapterImg.setVisibility(View.GONE);
                deviceStatueLlyt.setVisibility(View.GONE);
                adapterTimeLeftTv.setVisibility(View.GONE);
                adapterModifyNameTv.setVisibility(View.INVISIBLE);
                // Replaces any listener left from an advertisement binding on a recycled holder,
                // so a tap here no longer calls advertise.
                adapterAdd.setOnClickListener(v -> {
                });
                adapterAddTip.setText(R.string.index_buy_instance);
                adapterAddTip.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.itemAdd();
                    }
                });
                addDeviceIv.setImageResource(R.mipmap.item_device_add);
                adapterAuthorTapTv.setVisibility(View.GONE);
                adapterFreeDeviceTapTv.setVisibility(View.GONE);
                break;
            case 1: // 云手机
                // Type 1 beans are expected to carry a non-null phone, since it is used without a
                // check.
                InstancePhoneRes.InstancePhone instancePhone = deviceViewBean.getInstancePhone();
                adapterAddTip.setVisibility(View.GONE);
                cltManager.setVisibility(View.VISIBLE);
                adapterAdd.setVisibility(View.GONE);
                adapterTimeLeftTv.setVisibility(View.VISIBLE);
                adapterModifyNameTv.setVisibility(View.VISIBLE);
                // The tag is reset on every bind, so a recycled image view carries the screenshot
                // URL of the phone it now shows.
                adapterImg.setTag(instancePhone.getScreenShotUrl());
                setOnLineStatue(DeviceManager.getInstance().getDeviceState(instancePhone.getUserPhoneId()),
                        deviceStatueLlyt, deviceStatueIv, deviceStatueTv);
                adapterImg.setVisibility(View.VISIBLE);
                // Image fallback order: the bitmap held by the bean, then DeviceManager's cached
                // bitmap for the user phone id, then the launch icon if a resource error was
                // flagged, and otherwise the add placeholder.
                if (instancePhone.getResource() == null) {
                    Bitmap bitMapByPhoneNo = DeviceManager.getInstance().getBitMapByPhoneNo(instancePhone.getUserPhoneId());
                    if (bitMapByPhoneNo != null) {
                        adapterImg.setImageBitmap(bitMapByPhoneNo);
                    } else {
                        if (instancePhone.isResourceErr()) {
                            adapterImg.setImageResource(R.mipmap.icon_launch);
                        } else {
                            adapterImg.setImageResource(R.mipmap.item_device_add);
                        }
                    }
                } else {
                    adapterImg.setImageBitmap(instancePhone.getResource());
                }
                // The reload runs on a pool thread, so convert returns at once and the image
                // chosen above stays until the reload changes it; with no network it is skipped.
                if (Constant.NetWorkState > 0) {
                    ExecutorPoolTool.getInstance().execute(() -> Util.glideLoad(mContext, mHandler, instancePhone, adapterImg));
                }

                boolean isAuthor = false;
                boolean isRequestAuthor = false;
                boolean isFree = false;
                // A GRANTED or BE_GRANT mark ends the loop, but TRIAL does not. So
                // ["TRIAL","GRANTED"] sets both isFree and isAuthor, while ["GRANTED","TRIAL"]
                // sets only isAuthor and the free tag stays hidden.
                String[] marks = instancePhone.getMarks();// GRANTED：已授权，BE_GRANT：被授权，TRIAL：试用
                if (marks != null && marks.length > 0) {

                    for (String mak : marks) {
                        if ("GRANTED".equals(mak)) {
                            isAuthor = true;
                            break;
                        } else if ("BE_GRANT".equals(mak)) {
                            isRequestAuthor = true;
                            break;
                        } else if ("TRIAL".equals(mak)) {
                            isFree = true;
                        }
                    }

                }
                // GRANTED takes priority over BE_GRANT. An ownership value of 1 also shows the
                // "被授权" badge even when there are no marks.
                if (isAuthor) {
                    adapterAuthorTapTv.setVisibility(View.VISIBLE);
                    adapterAuthorTapTv.setText("已授权");
                    adapterAuthorTapTv.setBackgroundResource(R.drawable.shape_ret_bg_grant_r12);
                } else if (isRequestAuthor || instancePhone.getOwnership() == 1) {
                    adapterAuthorTapTv.setVisibility(View.VISIBLE);
                    adapterAuthorTapTv.setText("被授权");
                    adapterAuthorTapTv.setBackgroundResource(R.drawable.shape_ret_bg_begrant_r12);
                } else {
                    adapterAuthorTapTv.setVisibility(View.GONE);
                }
                adapterModifyNameTv.setText(instancePhone.getPhoneName());
                // The threshold is 2 × 60 × 60 = 7200 seconds. With 3600 seconds left, the
                // not-enough text shows in pink with the renew icon; with 10000 left, the
                // remaining time shows in white and the icon is hidden. A negative result also
                // falls below the threshold.
                if (Util.getRemainTimeSecond(instancePhone.getExpireTime()) < 2 * 60 * 60) {
                    adapterTimeLeftTv.setText(mContext.getString(R.string.index_time_not_enough));
                    adapterTimeLeftTv.setTextColor(pink_color);
                    adapterDeviceRenewIv.setVisibility(View.VISIBLE);
                } else {
                    adapterTimeLeftTv.setText(Util.getRemainTimeName(mContext, instancePhone.getExpireTime()));
                    adapterTimeLeftTv.setTextColor(white);
                    adapterDeviceRenewIv.setVisibility(View.GONE);
                }
                if (isFree) {
                    adapterFreeDeviceTapTv.setVisibility(View.VISIBLE);
                    adapterFreeDeviceTapTv.setText("免费设备");
                } else {
                    adapterFreeDeviceTapTv.setVisibility(View.GONE);
                }
                adapterDeviceRenewIv.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        // The position is looked up when the tap happens instead of being captured
                        // at bind time, so items inserted or removed after binding still give the
                        // current index.
                        int itemPosition = getItemPosition(deviceViewBean);
                        onItemClickListener.reNewDevice(itemPosition, instancePhone);
                    }
                });

                // A phone in an error state shows its error message as a toast, and planeClick is
                // not called.
                adapterPlane.setOnClickListener(v -> {
                    if (DeviceUtil.isDeviceError(instancePhone)) {
                        Utils.showToast(DeviceUtil.getDeviceErrorMsg(instancePhone));
                    } else {
                        if (onItemClickListener != null) {
                            onItemClickListener.planeClick(getItemPosition(deviceViewBean), instancePhone);
                        }
                    }
                });

                adapterManageTv.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.popupWindowClick(getItemPosition(deviceViewBean), instancePhone);
                    }
                });
                cltManager.setOnClickListener(v -> {
                });
                // The instance number is copied to the clipboard only when Constant.openMagic is
                // set. Returning false leaves the long press unconsumed.
                cltManager.setOnLongClickListener(v -> {
                    if (Constant.openMagic) {
                        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("phoneNo", instancePhone.getInstanceNo()));
                        Utils.showToast(mContext.getString(R.string.index_instance_no1));
                    }
                    return false;
                });
                break;
            case 2: // 广告
                adapterAdd.setVisibility(View.VISIBLE);
                llLoginRegister.setVisibility(View.GONE);
                adapterAddTip.setVisibility(View.GONE);
                cltManager.setVisibility(View.GONE);
                adapterImg.setVisibility(View.GONE);
                deviceStatueLlyt.setVisibility(View.GONE);
                adapterTimeLeftTv.setVisibility(View.GONE);
                adapterModifyNameTv.setVisibility(View.INVISIBLE);
                adapterAdd.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.advertise(getItemPosition(deviceViewBean), deviceViewBean);
                    }
                });
                // The bean is used without a null check, so type 2 items must carry a banner.
                BannerBean bannerBean = deviceViewBean.getBannerBean();

                // The placeholder is set first, so a recycled view doesn't keep an old picture; it
                // stays when the URL is empty or the network state is not positive.
                addDeviceIv.setImageResource(R.mipmap.item_device_add);
                if (!TextUtils.isEmpty(bannerBean.getPicUrl()) && Constant.NetWorkState > 0) {
                    Glide.with(mContext).load(bannerBean.getPicUrl()).into(addDeviceIv);
                }
                adapterAuthorTapTv.setVisibility(View.GONE);
                adapterFreeDeviceTapTv.setVisibility(View.GONE);
                break;
            case 4: // 登录/注册
                llLoginRegister.setVisibility(View.VISIBLE);
                adapterAdd.setVisibility(View.VISIBLE);
                adapterAddTip.setVisibility(View.GONE);
                cltManager.setVisibility(View.GONE);
                adapterImg.setVisibility(View.GONE);
                deviceStatueLlyt.setVisibility(View.GONE);
                adapterTimeLeftTv.setVisibility(View.GONE);
                adapterModifyNameTv.setVisibility(View.INVISIBLE);
                // Clears any advertisement listener left on a recycled holder; the login/register
                // row below takes the tap instead.
                adapterAdd.setOnClickListener(v -> {
                });
                // Uses the same itemAdd callback as the buy-instance card.
                llLoginRegister.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.itemAdd();
                    }
                });
                addDeviceIv.setImageResource(R.mipmap.item_device_add);
                adapterAuthorTapTv.setVisibility(View.GONE);
                adapterFreeDeviceTapTv.setVisibility(View.GONE);
                break;
        }

    }


    /**
     * Shows at most one status badge. A null state counts as maintain 0 and online 0, which hides
     * the badge. Maintenance codes are checked before online status, so a device under maintenance
     * shows that badge even when offline.
     */
    private void setOnLineStatue(PhoneStatusBean deviceState, LinearLayout deviceStatueLlyt, ImageView deviceStatueIv, TextView deviceStatueTv) {
        int maintainStatus = 0;
        int onlineStatus = 0;
        if (deviceState != null) {
            maintainStatus = deviceState.getMaintainStatus();
            onlineStatus = deviceState.getOnlineStatus();
        }
        // Codes 5 and 6 both show the cloning text; 2, 3 and 4 use the change-phone icon and the
        // others use the maintenance icon.
        if (maintainStatus == 5) { //设备维护重装中  // 设备状态：0：默认/未知，1：维护中，2：更换，3: 转移中  4：转移失败，5：维护中/重装中，6：克隆中
            deviceStatueLlyt.setVisibility(View.VISIBLE);
            deviceStatueIv.setImageResource(R.mipmap.icon_wh);
            deviceStatueTv.setText(getContext().getString(R.string.device_status_content_cloning));
        } else if (maintainStatus == 6) { //克隆中
            deviceStatueLlyt.setVisibility(View.VISIBLE);
            deviceStatueIv.setImageResource(R.mipmap.icon_wh);
            deviceStatueTv.setText(getContext().getString(R.string.device_status_content_cloning));
        } else if (maintainStatus == 2) { //更换
            deviceStatueLlyt.setVisibility(View.VISIBLE);
            deviceStatueIv.setImageResource(R.mipmap.image_ghysj);
            deviceStatueTv.setText(getContext().getString(R.string.device_status_content_change_phone));
        } else if (maintainStatus == 1) { //维护中
            deviceStatueLlyt.setVisibility(View.VISIBLE);
            deviceStatueIv.setImageResource(R.mipmap.icon_wh);
            deviceStatueTv.setText(getContext().getString(R.string.device_status_content_maintain));
        } else if (maintainStatus == 3) { //转移中
            deviceStatueLlyt.setVisibility(View.VISIBLE);
            deviceStatueIv.setImageResource(R.mipmap.image_ghysj);
            deviceStatueTv.setText(getContext().getString(R.string.device_status_content_transfer));
        } else if (maintainStatus == 4) { //转移失败
            deviceStatueLlyt.setVisibility(View.VISIBLE);
            deviceStatueIv.setImageResource(R.mipmap.image_ghysj);
            deviceStatueTv.setText(getContext().getString(R.string.device_status_content_transfer_fail));
        } else if (onlineStatus == 1) { //离线
            deviceStatueLlyt.setVisibility(View.VISIBLE);
            deviceStatueIv.setImageResource(R.mipmap.icon_lx);
            deviceStatueTv.setText(getContext().getString(R.string.device_status_content_offline));
        } else if (onlineStatus == 0 && maintainStatus != 0){ // 故障
            deviceStatueLlyt.setVisibility(View.VISIBLE);
            deviceStatueIv.setImageResource(R.mipmap.icon_lx);
            deviceStatueTv.setText(getContext().getString(R.string.device_status_content_failure));
        } else {
            deviceStatueLlyt.setVisibility(View.GONE);
        }
    }

    /**
     * Rebinds every item, which recomputes the remaining-time text, the badges and the images from
     * the current data.
     */
    public void setMinPass(){
        notifyDataSetChanged();
    }
}
