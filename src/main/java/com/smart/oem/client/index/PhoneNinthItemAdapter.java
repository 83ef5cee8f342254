/*
 * Renders a paged grid of device tiles for a RecyclerView. Each adapter item is one page: a list
 * of DeviceViewBean entries laid into nine fixed slots, with slots past the list's end hidden.
 * Each entry's item type picks one of three tile looks: a purchase tile, a device tile (status,
 * screenshot, marks, badge, remaining time) or a banner tile loaded through Glide. Every click
 * reaches the shared OnItemClickListener with a flat index, page position times nine plus the slot
 * index. Binding also feeds positions to an optional NoViewLoadMoreModule, and device screenshots
 * load on ExecutorPoolTool threads using the Handler given to the constructor.
 */
package com.smart.oem.client.index;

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
import com.smart.oem.client.view.NoViewLoadMoreModule;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter's data type is ArrayList<DeviceViewBean>, so getItemPosition and notify calls work
 * on whole pages, not on single devices.
 */
public class PhoneNinthItemAdapter extends BaseQuickAdapter<ArrayList<DeviceViewBean>, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;
    private long nowMillis = 0;
    /**
     * Resolved once in the constructor so binding does not look colors up each time; white is used
     * for a normal remaining-time text and pink_color when no remaining-time name is available.
     */
    private final int white;
    private final int main_color;
    private final int pink_color;
    private OnItemClickListener onItemClickListener;
    private NoViewLoadMoreModule mLoadMoreModule;
    private String selInstanceNo;
    /**
     * Passed to Util.glideLoad, which runs on an executor thread, together with the tile's
     * ImageView.
     */
    private Handler mHandler;

    /**
     * phone_ninth_item is the layout resource handed to BaseQuickAdapter for every page, and
     * arrayLists is the list of pages that backs the adapter.
     */
    public PhoneNinthItemAdapter(Context context, int phone_ninth_item, ArrayList<ArrayList<DeviceViewBean>> arrayLists, Handler mHandler, OnItemClickListener onItemClickListener) {
        super(phone_ninth_item, arrayLists);
        mContext = context;
        this.onItemClickListener = onItemClickListener;
        this.mHandler = mHandler;
        white = context.getResources().getColor(R.color.white);
        main_color = context.getResources().getColor(R.color.main_color);
        pink_color = context.getResources().getColor(R.color.color_pinkFFFF64BC);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // The module is null until setNoViewLoadMoreModule is called; when present, every bound
        // position is passed to autoLoadMore so more pages can be requested while scrolling.
        if (mLoadMoreModule != null) {
            mLoadMoreModule.autoLoadMore(position);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ArrayList<DeviceViewBean> instancePhoneList) {
        // The nine slot containers in fixed order, slot i showing entry i of the page; because the
        // loop runs over this array, entries past the ninth are never shown.
        View[] view = {baseViewHolder.getView(R.id.layout_index0), baseViewHolder.getView(R.id.layout_index1), baseViewHolder.getView(R.id.layout_index2), baseViewHolder.getView(R.id.layout_index3), baseViewHolder.getView(R.id.layout_index4), baseViewHolder.getView(R.id.layout_index5), baseViewHolder.getView(R.id.layout_index6), baseViewHolder.getView(R.id.layout_index7), baseViewHolder.getView(R.id.layout_index8)};
        // Parallel arrays: index i of each holds the matching child of slot i, found by the same
        // ids since all slots share one child layout.
        View[] planeView = new View[view.length];
        View[] addView = new View[view.length];
        LinearLayout[] statusLayout = new LinearLayout[view.length];
        ImageView[] statusImg = new ImageView[view.length];
        TextView[] statusTipTxt = new TextView[view.length];
        TextView[] addTip = new TextView[view.length];
        ImageView[] addImg = new ImageView[view.length];
        ImageView[] adapterImg = new ImageView[view.length];
        TextView[] timeLeftTxt = new TextView[view.length];
        TextView[] nameTxt = new TextView[view.length];
        TextView[] tapTxt = new TextView[view.length];
        TextView[] freeTapTxt = new TextView[view.length];
        View[] moreView = new View[view.length];
        ImageView[] spuImg = new ImageView[view.length];
        ImageView[] refreshImg = new ImageView[view.length];
        ImageView[] renewImg = new ImageView[view.length];
        for (int i = 0; i < view.length; i++) {
            planeView[i] = view[i].findViewById(R.id.adapter_plane);
            addView[i] = view[i].findViewById(R.id.adapter_add);
            statusLayout[i] = view[i].findViewById(R.id.device_statue_llyt);
            statusImg[i] = view[i].findViewById(R.id.device_statue_iv);
            statusTipTxt[i] = view[i].findViewById(R.id.device_statue_tv);
            adapterImg[i] = view[i].findViewById(R.id.adapter_img);
            addTip[i] = view[i].findViewById(R.id.adapter_add_tip);
            addImg[i] = view[i].findViewById(R.id.add_device_iv);
            timeLeftTxt[i] = view[i].findViewById(R.id.adapter_time_left_tv);
            moreView[i] = view[i].findViewById(R.id.clt_manager);
            spuImg[i] = view[i].findViewById(R.id.adapter_item_spu_iv);
            nameTxt[i] = view[i].findViewById(R.id.adapter_modify_name_tv);
            tapTxt[i] = view[i].findViewById(R.id.adapter_author_tap_tv);
            freeTapTxt[i] = view[i].findViewById(R.id.adapter_free_device_tap_tv);
            refreshImg[i] = view[i].findViewById(R.id.adapter_device_refresh_tv);
            renewImg[i] = view[i].findViewById(R.id.adapter_device_renew_tv);
            // Slot with no entry, for example slots 4 to 8 of a page holding four entries.
            // INVISIBLE keeps the slot's space so the grid keeps its shape, and every view is
            // reset because the holder may be recycled from a fuller page.
            if (i >= instancePhoneList.size()) {
                planeView[i].setVisibility(View.GONE);
                view[i].setVisibility(View.INVISIBLE);
                addView[i].setVisibility(View.INVISIBLE);
                statusLayout[i].setVisibility(View.GONE);
                adapterImg[i].setVisibility(View.INVISIBLE);
                moreView[i].setVisibility(View.GONE);
                addView[i].setEnabled(false);
                refreshImg[i].setEnabled(false);
                renewImg[i].setEnabled(false);
                tapTxt[i].setVisibility(View.GONE);
            } else {
                DeviceViewBean deviceViewBean = instancePhoneList.get(i);
                int itemType = deviceViewBean.getItemType();
                switch (itemType) {
                    // Purchase tile: only the add view and its tip are shown, and the tip forwards
                    // clicks to itemAdd.
                    case 0: //添加设备
                        planeView[i].setVisibility(View.GONE);
                        view[i].setVisibility(View.VISIBLE);
                        addView[i].setVisibility(View.VISIBLE);
                        statusLayout[i].setVisibility(View.GONE);
                        adapterImg[i].setVisibility(View.GONE);
                        moreView[i].setVisibility(View.GONE);
                        addView[i].setEnabled(true);
                        addView[i].setOnClickListener(v -> {

                        });
                        addTip[i].setOnClickListener(v -> {
                            if (onItemClickListener != null) {
                                onItemClickListener.itemAdd();
                            }
                        });
                        addTip[i].setVisibility(View.VISIBLE);
                        addTip[i].setText(R.string.index_buy_instance);
                        addImg[i].setImageResource(R.mipmap.item_device_add);
                        tapTxt[i].setVisibility(View.GONE);
                        freeTapTxt[i].setVisibility(View.GONE);
                        break;
                    case 1: //设备
                        InstancePhoneRes.InstancePhone instancePhone = deviceViewBean.getInstancePhone();
                        planeView[i].setVisibility(View.VISIBLE);
                        view[i].setVisibility(View.VISIBLE);
                        addView[i].setVisibility(View.GONE);
                        adapterImg[i].setVisibility(View.VISIBLE);
                        moreView[i].setVisibility(View.VISIBLE);
                        refreshImg[i].setEnabled(true);
                        renewImg[i].setEnabled(true);
                        // A device flagged as faulty by DeviceUtil shows its error message as a
                        // toast instead of opening it.
                        view[i].setOnClickListener(v -> {
                            if (onItemClickListener!= null) {
                                if (DeviceUtil.isDeviceError(instancePhone)) {
                                    Utils.showToast(DeviceUtil.getDeviceErrorMsg(instancePhone));
                                } else {
                                    // Positions are looked up at click time, not bind time, so the
                                    // index follows the page's current place in the data; for
                                    // example entry 4 on page 2 gives 2 * 9 + 4 = 22.
                                    int parentPosition = getItemPosition(instancePhoneList);
                                    int posions = instancePhoneList.indexOf(deviceViewBean);
                                    onItemClickListener.planeClick(parentPosition * 9 + posions, instancePhone);
                                }
                            }
                        });
                        // Status comes from DeviceManager's state for this userPhoneId; a missing
                        // state hides the status strip.
                        setOnLineStatue(DeviceManager.getInstance().getDeviceState(instancePhone.getUserPhoneId()),
                                statusLayout[i], statusImg[i], statusTipTxt[i]);
                        // Image fallback order: the bitmap on the bean itself, then the bitmap
                        // DeviceManager has for this userPhoneId, then the launch icon if the
                        // resource is flagged as failed, else the add placeholder.
                        if (instancePhone.getResource() == null) {
                            //取缓存图
                            Bitmap bitmap = DeviceManager.getInstance().getBitMapByPhoneNo(instancePhone.getUserPhoneId());
                            if (bitmap != null) {
                                adapterImg[i].setImageBitmap(bitmap);
                            } else {
                                if (instancePhone.isResourceErr()) {
                                    adapterImg[i].setImageResource(R.mipmap.icon_launch);
                                } else {
                                    adapterImg[i].setImageResource(R.mipmap.item_device_add);
                                }
                            }
                        } else {
                            adapterImg[i].setImageBitmap(instancePhone.getResource());
                        }
                        //设备截图
                        ImageView finalImageView = adapterImg[i];
                        // The screenshot is refreshed in the background only while
                        // Constant.NetWorkState is above zero; otherwise the fallback image chosen
                        // above stays.
                        if (Constant.NetWorkState > 0) {
                            ExecutorPoolTool.getInstance().execute(() -> Util.glideLoad(mContext, mHandler, instancePhone, finalImageView));
                        }
                        nameTxt[i].setText(instancePhone.getPhoneName());
                        //设备状态
                        boolean isTrial = false;
                        boolean pushed = false;
                        boolean assigned = false;
                        // Marks are read in any order; GRANTED, BE_GRANT and TRIAL each set one
                        // flag, and unknown marks are ignored.
                        String[] marks = instancePhone.getMarks();
                        if (marks != null && marks.length > 0) {
                            for (String s : marks) {
                                if ("GRANTED".equals(s)) {
                                    pushed = true;
                                } else if ("BE_GRANT".equals(s)) {
                                    assigned = true;
                                } else if ("TRIAL".equals(s)) {
                                    isTrial = true;
                                }
                            }
                        }
                        // A GRANTED mark wins over BE_GRANT, so a device with both shows the
                        // granted tag; ownership 1 also shows the be-granted tag without the mark.
                        if (pushed) {
                            tapTxt[i].setVisibility(View.VISIBLE);
                            tapTxt[i].setText("已授权");
                            tapTxt[i].setBackgroundResource(R.drawable.shape_ret_bg_grant_r12);
                        } else if (assigned || instancePhone.getOwnership() == 1) {
                            tapTxt[i].setVisibility(View.VISIBLE);
                            tapTxt[i].setText("被授权");
                            tapTxt[i].setBackgroundResource(R.drawable.shape_ret_bg_begrant_r12);
                        } else {
                            tapTxt[i].setVisibility(View.GONE);
                        }
                        String phoneGradeBadge = instancePhone.getPhoneGradeBadge();
                        if (!TextUtils.isEmpty(phoneGradeBadge)) {
                            // A badge such as "IMAGE:<url>" is loaded from "<url>" after the
                            // prefix is stripped; any other non-empty badge hides the badge image.
                            if (phoneGradeBadge.startsWith("IMAGE")) {
                                String img = phoneGradeBadge.replace("IMAGE:", "");
                                // Clearing the drawable first stops a recycled slot from showing
                                // the previous device's badge while Glide loads.
                                spuImg[i].setImageDrawable(null);
                                spuImg[i].setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(img).into(spuImg[i]);
                            } else {
                                spuImg[i].setVisibility(View.GONE);
                            }
                        } else {
                            spuImg[i].setVisibility(View.GONE);
                        }
                        // An empty name from Util.getRemainTimeName switches the text to the
                        // time-not-enough string in pink.
                        String remainTimeName = Util.getRemainTimeName(mContext, instancePhone.getExpireTime());
                        if (TextUtils.isEmpty(remainTimeName)) {
                            timeLeftTxt[i].setText(mContext.getString(R.string.index_time_not_enough));
                            timeLeftTxt[i].setTextColor(pink_color);
                        } else {
                            timeLeftTxt[i].setText(remainTimeName);
                            timeLeftTxt[i].setTextColor(white);
                        }
                        if (isTrial) {
                            freeTapTxt[i].setVisibility(View.VISIBLE);
                            freeTapTxt[i].setText("免费设备");
                        } else {
                            freeTapTxt[i].setVisibility(View.GONE);
                        }

                        // Menu, refresh and renew clicks all use the same page * 9 + slot index as
                        // the tile click.
                        moreView[i].setOnClickListener(v -> {
                            if (onItemClickListener != null) {
                                int parentPosition = getItemPosition(instancePhoneList);
                                int posions = instancePhoneList.indexOf(deviceViewBean);
                                onItemClickListener.popupWindowClick(parentPosition * 9 + posions, instancePhone);
                            }
                        });
                        refreshImg[i].setOnClickListener(v -> {
                            if (onItemClickListener != null) {
                                int parentPosition = getItemPosition(instancePhoneList);
                                int posions = instancePhoneList.indexOf(deviceViewBean);
                                onItemClickListener.refreshImg(parentPosition * 9 + posions, instancePhone);
                            }
                        });
                        renewImg[i].setOnClickListener(v -> {
                            if (onItemClickListener != null) {
                                int parentPosition = getItemPosition(instancePhoneList);
                                int posions = instancePhoneList.indexOf(deviceViewBean);
                                onItemClickListener.reNewDevice(parentPosition * 9 + posions, instancePhone);
                            }
                        });
                        break;
                    // Banner tile: the add view is reused as the banner container with its tip
                    // hidden, so getBannerBean must not be null here.
                    case 2:
                        planeView[i].setVisibility(View.GONE);
                        view[i].setVisibility(View.VISIBLE);
                        addTip[i].setVisibility(View.GONE);
                        addView[i].setVisibility(View.VISIBLE);
                        statusLayout[i].setVisibility(View.GONE);
                        adapterImg[i].setVisibility(View.GONE);
                        moreView[i].setVisibility(View.GONE);
                        addView[i].setEnabled(true);
                        BannerBean bannerBean = deviceViewBean.getBannerBean();
                        addView[i].setOnClickListener(v -> {
                            int parentPosition = getItemPosition(instancePhoneList);
                            int posions = instancePhoneList.indexOf(deviceViewBean);
                            if (onItemClickListener != null ){
                                onItemClickListener.advertise(parentPosition * 9 + posions, deviceViewBean);
                            }
                        });
                        // The placeholder is set first so a recycled slot does not keep an old
                        // image; Glide replaces it only when a URL exists and the network state is
                        // above zero.
                        addImg[i].setImageResource(R.mipmap.item_device_add);
                        if (!TextUtils.isEmpty(bannerBean.getPicUrl()) && Constant.NetWorkState > 0) {
                            Glide.with(mContext).load(bannerBean.getPicUrl()).into(addImg[i]);
                        }
                        freeTapTxt[i].setVisibility(View.GONE);
                        tapTxt[i].setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    /**
     * Maintenance status is checked before online status, and a null bean counts as zero for both,
     * which hides the strip. Codes 5 and 6 both show cloning, 2 change phone, 1 maintain, 3
     * transfer, 4 transfer failed. Only then does online status 1 show offline, so maintain 7 with
     * online 1 shows offline, maintain 7 with online 0 shows failure, and maintain 0 with online 0
     * hides the strip.
     */
    private void setOnLineStatue(PhoneStatusBean phoneStatusBean, LinearLayout statusLayout, ImageView statusImg,
                                 TextView statusTipTxt) {
        int onlineStatus = 0;
        int maintainStatus = 0;
        if (phoneStatusBean != null) {
            maintainStatus = phoneStatusBean.getMaintainStatus();
            onlineStatus = phoneStatusBean.getOnlineStatus();
        }
        if (maintainStatus == 5) {
            //克隆中
            statusLayout.setVisibility(View.VISIBLE);
            statusImg.setImageResource(R.mipmap.icon_wh);
            statusTipTxt.setText(getContext().getString(R.string.device_status_content_cloning));
        } else if (maintainStatus == 6) {
            statusLayout.setVisibility(View.VISIBLE);
            statusImg.setImageResource(R.mipmap.icon_wh);
            statusTipTxt.setText(getContext().getString(R.string.device_status_content_cloning));
        } else if (maintainStatus == 2) {
            //换机中
            statusLayout.setVisibility(View.VISIBLE);
            statusImg.setImageResource(R.mipmap.image_ghysj);
            statusTipTxt.setText(getContext().getString(R.string.device_status_content_change_phone));
        } else if (maintainStatus == 1) {
            //维护中
            statusLayout.setVisibility(View.VISIBLE);
            statusImg.setImageResource(R.mipmap.icon_wh);
            statusTipTxt.setText(getContext().getString(R.string.device_status_content_maintain));
        } else if (maintainStatus == 3) {
            //过户中
            statusLayout.setVisibility(View.VISIBLE);
            statusImg.setImageResource(R.mipmap.image_ghysj);
            statusTipTxt.setText(getContext().getString(R.string.device_status_content_transfer));
        } else if (maintainStatus == 4) {
            //过户失败
            statusLayout.setVisibility(View.VISIBLE);
            statusImg.setImageResource(R.mipmap.image_ghysj);
            statusTipTxt.setText(getContext().getString(R.string.device_status_content_transfer_fail));
        } else if (onlineStatus == 1) {
            //离线
            statusLayout.setVisibility(View.VISIBLE);
            statusImg.setImageResource(R.mipmap.icon_lx);
            statusTipTxt.setText(getContext().getString(R.string.device_status_content_offline));
        } else if (onlineStatus == 0 && maintainStatus != 0) {
            //异常
            statusLayout.setVisibility(View.VISIBLE);
            statusImg.setImageResource(R.mipmap.icon_lx);
            statusTipTxt.setText(getContext().getString(R.string.device_status_content_failure));
        } else {
            statusLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Passing null turns off the auto-load call made from onBindViewHolder.
     */
    public void setNoViewLoadMoreModule(NoViewLoadMoreModule mLoadMoreModule) {
        this.mLoadMoreModule = mLoadMoreModule;
    }

    public NoViewLoadMoreModule getmLoadMoreModule() {
        return mLoadMoreModule;
    }

    /**
     * Stores the time and rebinds every page, which also restarts the screenshot loads for each
     * visible device tile while the network state is above zero.
     */
    public void setMinPass(long nowMillis) {
        this.nowMillis = nowMillis;
        notifyDataSetChanged();
    }
}
