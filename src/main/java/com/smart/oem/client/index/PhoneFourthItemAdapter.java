/*
 * Binds a grid list in which each row holds up to four cells, and each cell is drawn from a
 * DeviceViewBean that is a purchase entry (type 0), an advertisement (type 2) or a cloud phone
 * (type 1). convert walks four fixed sub-layouts and hides slots past the row's list size. For
 * phone cells it merges DeviceManager state (online/maintain status and cached screenshot) with
 * the bean's own fields to set the image, tags, badge and remaining-time text. Every click handler
 * reports a flat index, row position * 4 + slot, to the OnItemClickListener. Each bind also feeds
 * its position to an externally supplied NoViewLoadMoreModule, and setMinPass forces a full rebind
 * to refresh time labels.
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

import androidx.annotation.NonNull;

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
 * 宫格型适配器
 */
public class PhoneFourthItemAdapter extends BaseQuickAdapter<ArrayList<DeviceViewBean>, BaseViewHolder> implements LoadMoreModule {
    /**
     * Source of resources, strings and the Glide request scope for every bind; the constructor
     * reads colors from it, so it must be non-null.
     */
    private Context mContext;

    /**
     * May be null; every click handler checks it before calling, so a null listener makes taps do
     * nothing instead of throwing.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * Colors are resolved once here so binds do not hit resources; white and pink_color are the
     * two text colors of the remaining-time label.
     */
    private final int white, main_color, pink_color;
    private String selInstanceNo;
    /**
     * Passed to Util.glideLoad, which runs on a pool thread, presumably so the loaded image can be
     * posted back to the UI thread.
     */
    private Handler mHandler;


    /**
     * The layout must contain layout_index1 to layout_index4, since convert looks up all four;
     * data is a list of rows, each a list of beans.
     */
    public PhoneFourthItemAdapter(Context mContext, int layout, ArrayList<ArrayList<DeviceViewBean>> data, Handler handler, OnItemClickListener onItemClickListener) {
        super(layout, data);
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
        this.mHandler = handler;
        white = mContext.getResources().getColor(R.color.white);
        main_color = mContext.getResources().getColor(R.color.main_color);
        pink_color = mContext.getResources().getColor(R.color.color_pinkFFFF64BC);

    }


    /**
     * super runs convert first; only then is the load-more module told which position was bound,
     * so it can decide whether to fetch the next page. It is skipped until setNoViewLoadMoreModule
     * has been called.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (mLoadMoreModule != null) {
            mLoadMoreModule.autoLoadMore(position);
        }
    }

    /**
     * @param baseViewHolder
     * @param instancePhoneList 多个实例对应的数据
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ArrayList<DeviceViewBean> instancePhoneList) {

        // A row always has exactly four slots; beans at index 4 or beyond in a row are never shown
        // because the loop stops at 4.
        View[] itemViews = new View[4];
        itemViews[0] = baseViewHolder.getView(R.id.layout_index1);
        itemViews[1] = baseViewHolder.getView(R.id.layout_index2);
        itemViews[2] = baseViewHolder.getView(R.id.layout_index3);
        itemViews[3] = baseViewHolder.getView(R.id.layout_index4);

        View[] planes = new View[4];
        View[] adds = new View[4];
        LinearLayout[] deviceStatue_llyts = new LinearLayout[4];
        ImageView[] statue_ivs = new ImageView[4];
        TextView[] statue_tvs = new TextView[4];


        TextView[] add_tips = new TextView[4];
        ImageView[] add_ivs = new ImageView[4];
        ImageView[] plane_ivs = new ImageView[4];
        TextView[] timeTvs = new TextView[4];

        TextView[] modifyNameTvs = new TextView[4];
        TextView[] auTapTvs = new TextView[4];
        TextView[] freeTapTvs = new TextView[4];
        View[] planeLlytTips = new View[4];
        ImageView[] spuIvs = new ImageView[4];
        ImageView[] iv_refreshs = new ImageView[4];
        ImageView[] iv_renews = new ImageView[4];
        // Child views are looked up per slot on every bind, because each of the four sub-layouts
        // reuses the same ids.
        for (int i = 0; i < 4; i++) {
            planes[i] = itemViews[i].findViewById(R.id.adapter_plane);
            adds[i] = itemViews[i].findViewById(R.id.adapter_add);
            deviceStatue_llyts[i] = itemViews[i].findViewById(R.id.device_statue_llyt);
            statue_ivs[i] = itemViews[i].findViewById(R.id.device_statue_iv);
            statue_tvs[i] = itemViews[i].findViewById(R.id.device_statue_tv);

            plane_ivs[i] = itemViews[i].findViewById(R.id.adapter_img);

            add_tips[i] = itemViews[i].findViewById(R.id.adapter_add_tip);
            add_ivs[i] = itemViews[i].findViewById(R.id.add_device_iv);
            timeTvs[i] = itemViews[i].findViewById(R.id.adapter_time_left_tv);
            planeLlytTips[i] = itemViews[i].findViewById(R.id.clt_manager);

            spuIvs[i] = itemViews[i].findViewById(R.id.adapter_item_spu_iv);
            modifyNameTvs[i] = itemViews[i].findViewById(R.id.adapter_modify_name_tv);
            auTapTvs[i] = itemViews[i].findViewById(R.id.adapter_author_tap_tv);
            freeTapTvs[i] = itemViews[i].findViewById(R.id.adapter_free_device_tap_tv);
            iv_refreshs[i] = itemViews[i].findViewById(R.id.adapter_device_refresh_tv);
            iv_renews[i] = itemViews[i].findViewById(R.id.adapter_device_renew_tv);


            // Slots past the row's size, for example slot 3 of a last row with three beans, are
            // made INVISIBLE rather than GONE so they still take space and the columns stay
            // aligned. Their views are disabled because a recycled holder may still carry
            // listeners from an earlier bind.
            if (i >= instancePhoneList.size()) {
                planes[i].setVisibility(View.GONE);
                adds[i].setVisibility(View.GONE);
                plane_ivs[i].setVisibility(View.INVISIBLE);
                planeLlytTips[i].setVisibility(View.GONE);
                adds[i].setEnabled(false);
                iv_refreshs[i].setEnabled(false);
                iv_renews[i].setEnabled(false);
                auTapTvs[i].setVisibility(View.GONE);

                itemViews[i].setVisibility(View.INVISIBLE);
                continue;
            } else {
                itemViews[i].setVisibility(View.VISIBLE);
            }

            DeviceViewBean deviceViewBean = instancePhoneList.get(i);
            // The type picks one of three bindings; each case resets the visibility of the views
            // the other cases use, because holders are recycled between types.
            int type = deviceViewBean.getItemType();
            switch (type) {
                case 0://0.购买入口
                    planes[i].setVisibility(View.GONE);
                    adds[i].setVisibility(View.VISIBLE);
                    plane_ivs[i].setVisibility(View.GONE);
                    deviceStatue_llyts[i].setVisibility(View.GONE);
                    planeLlytTips[i].setVisibility(View.GONE);
                    adds[i].setEnabled(true);
                    adds[i].setOnClickListener(view -> {

                    });
                    // For the purchase entry, itemAdd is reached through the tip text's listener,
                    // not through the listener set on the whole add area.
                    add_tips[i].setOnClickListener(view -> {
                        if (onItemClickListener != null)
                            onItemClickListener.itemAdd();
                    });
                    add_tips[i].setVisibility(View.VISIBLE);
                    add_tips[i].setText(R.string.index_buy_instance);

                    add_ivs[i].setImageResource(R.mipmap.item_device_add);

                    auTapTvs[i].setVisibility(View.GONE);
                    freeTapTvs[i].setVisibility(View.GONE);
                    break;
                case 2://2.广告位
                    planes[i].setVisibility(View.GONE);
                    adds[i].setVisibility(View.VISIBLE);
                    plane_ivs[i].setVisibility(View.GONE);
                    deviceStatue_llyts[i].setVisibility(View.GONE);
                    planeLlytTips[i].setVisibility(View.GONE);
                    adds[i].setEnabled(true);
                    // The banner bean is dereferenced without a check, so a type 2 bean must carry
                    // one.
                    BannerBean bannerBean = deviceViewBean.getBannerBean();
                    adds[i].setOnClickListener(view -> {
                        // Position is looked up at click time rather than taken from the loop
                        // index, so it follows the row's current place. For example, a bean at
                        // slot 3 of row 2 gives 2 * 4 + 3 = 11. indexOf uses equals and returns
                        // the first match.
                        int itemPosition = getItemPosition(instancePhoneList);
                        int indexVirtual = instancePhoneList.indexOf(deviceViewBean);
                        if (onItemClickListener != null)
                            onItemClickListener.advertise(itemPosition * 4 + indexVirtual, deviceViewBean);
                    });
                    add_tips[i].setVisibility(View.GONE);
                    add_ivs[i].setImageResource(R.mipmap.item_device_add);
                    // The picture loads only with a non-empty URL and Constant.NetWorkState above
                    // zero; otherwise the add icon set just above stays.
                    if (!TextUtils.isEmpty(bannerBean.getPicUrl()) && Constant.NetWorkState > 0) {
                        Glide.with(mContext).load(bannerBean.getPicUrl()).into(add_ivs[i]);
                    }
                    auTapTvs[i].setVisibility(View.GONE);
                    freeTapTvs[i].setVisibility(View.GONE);
                    break;
                case 1://1.云手机
                    InstancePhoneRes.InstancePhone instancePhone = deviceViewBean.getInstancePhone();
                    planes[i].setVisibility(View.VISIBLE);
                    adds[i].setVisibility(View.GONE);
                    plane_ivs[i].setVisibility(View.VISIBLE);
                    planeLlytTips[i].setVisibility(View.VISIBLE);
                    iv_refreshs[i].setEnabled(true);
                    iv_renews[i].setEnabled(true);

                    // A device that DeviceUtil reports as in error shows its message as a toast,
                    // and planeClick is never called for it.
                    planes[i].setOnClickListener(view -> {
                        if (onItemClickListener != null) {
                            if (DeviceUtil.isDeviceError(instancePhone)) {
                                Utils.showToast(DeviceUtil.getDeviceErrorMsg(instancePhone));
                            } else {
                                int itemPosition = getItemPosition(instancePhoneList);
                                int indexVirtual = instancePhoneList.indexOf(deviceViewBean);
                                onItemClickListener.planeClick(itemPosition * 4 + indexVirtual, instancePhone);
                            }
                        }
                    });


                    //设备的在线/离线状态
                    PhoneStatusBean deviceState = DeviceManager.getInstance().getDeviceState(instancePhone.getUserPhoneId());
                    // deviceState may be null when DeviceManager has no status for this phone;
                    // setOnLineStatue then treats both statuses as 0 and hides the strip.
                    setOnLineStatue(deviceState, deviceStatue_llyts[i], statue_ivs[i], statue_tvs[i]);
                    // Image precedence: the bean's own bitmap, else the bitmap cached in
                    // DeviceManager under the user phone id, else the launch icon when the
                    // resource is flagged as errored, else the add icon.
                    if (instancePhone.getResource() == null) {
                        Bitmap bit = DeviceManager.getInstance().getBitMapByPhoneNo(instancePhone.getUserPhoneId());
                        if (bit != null) {
                            plane_ivs[i].setImageBitmap(bit);
                        } else if (instancePhone.isResourceErr()) {
                            plane_ivs[i].setImageResource(R.mipmap.icon_launch);
                        } else
                            plane_ivs[i].setImageResource(R.mipmap.item_device_add);
                    } else
                        plane_ivs[i].setImageBitmap(instancePhone.getResource());
                    // The view is copied to a local so the lambda can capture it, since the loop
                    // index is not effectively final. The fresh load runs on the executor pool,
                    // and only when the network state is positive.
                    ImageView img = plane_ivs[i];
                    if (Constant.NetWorkState > 0) {
                        ExecutorPoolTool.getInstance().execute(() -> {
                            Util.glideLoad(mContext, mHandler, instancePhone, img);
                        });
                    }
                    modifyNameTvs[i].setText(instancePhone.getPhoneName());

                    // The scan stops at the first GRANTED or BE_GRANT, so a TRIAL after it is
                    // never seen. ["TRIAL","GRANTED"] sets both isFree and isGrant, while
                    // ["GRANTED","TRIAL"] sets only isGrant.
                    boolean isGrant = false;
                    boolean isBeGrant = false;
                    boolean isFree = false;
                    String[] marks = instancePhone.getMarks();
                    if (marks != null && marks.length > 0) {
                        for (String s : marks) {
                            if ("GRANTED".equals(s)) {
                                isGrant = true;
                                break;
                            } else if ("BE_GRANT".equals(s)) {
                                isBeGrant = true;
                                break;
                            } else if ("TRIAL".equals(s)) {
                                isFree = true;
                            }
                        }
                    }
                    // GRANTED wins over BE_GRANT. Ownership equal to 1 also shows the be-granted
                    // tag even without the mark.
                    if (isGrant) {
                        auTapTvs[i].setVisibility(View.VISIBLE);
                        auTapTvs[i].setText("已授权");
                        auTapTvs[i].setBackgroundResource(R.drawable.shape_ret_bg_grant_r12);
                    } else if (isBeGrant || instancePhone.getOwnership() == 1) {
                        auTapTvs[i].setVisibility(View.VISIBLE);
                        auTapTvs[i].setText("被授权");
                        auTapTvs[i].setBackgroundResource(R.drawable.shape_ret_bg_begrant_r12);
                    } else {
                        auTapTvs[i].setVisibility(View.GONE);
                    }

                    // The threshold is 2 * 3600 = 7200 seconds. A value of 7199 shows the
                    // not-enough text in pink, and 7200 shows the formatted remaining time in
                    // white.
                    long remainTimeSecond = Util.getRemainTimeSecond(instancePhone.getExpireTime());
                    if (remainTimeSecond < 2 * 3600) {
                        timeTvs[i].setText(mContext.getString(R.string.index_time_not_enough));
                        timeTvs[i].setTextColor(pink_color);
                    } else {
                        String remainTimeName = Util.getRemainTimeName(mContext, instancePhone.getExpireTime());
                        timeTvs[i].setText(remainTimeName);
                        timeTvs[i].setTextColor(white);

                    }
                    if (isFree) {
                        freeTapTvs[i].setVisibility(View.VISIBLE);
                        freeTapTvs[i].setText("免费设备");
                    } else {
                        freeTapTvs[i].setVisibility(View.GONE);
                    }


                    // Only badges starting with "IMAGE" are shown, with the "IMAGE:" prefix
                    // stripped and the rest loaded as the image source; "IMAGE:abc" loads "abc".
                    // The drawable is cleared first so a recycled view does not show the previous
                    // badge while Glide loads.
                    String phoneGradeBadge = instancePhone.getPhoneGradeBadge();
                    if (!TextUtils.isEmpty(phoneGradeBadge)) {
                        if (phoneGradeBadge.startsWith("IMAGE")) {
                            String replace = phoneGradeBadge.replace("IMAGE:", "");
                            spuIvs[i].setImageDrawable(null);
                            spuIvs[i].setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(replace).into(spuIvs[i]);
                        } else {
                            spuIvs[i].setVisibility(View.GONE);
                        }
                    } else
                        spuIvs[i].setVisibility(View.GONE);

                    // The manage area, refresh and renew buttons all report the same flat index as
                    // the cell click, computed at tap time.
                    planeLlytTips[i].setOnClickListener(view -> {
                        if (onItemClickListener != null) {
                            int itemPosition = getItemPosition(instancePhoneList);
                            int position = instancePhoneList.indexOf(deviceViewBean);
                            onItemClickListener.popupWindowClick(itemPosition * 4 + position, instancePhone);
                        }
                    });
                    iv_refreshs[i].setOnClickListener(view -> {
                        if (onItemClickListener != null) {
                            int itemPosition = getItemPosition(instancePhoneList);
                            int position = instancePhoneList.indexOf(deviceViewBean);
                            onItemClickListener.refreshImg(itemPosition * 4 + position, instancePhone);
                        }
                    });
                    iv_renews[i].setOnClickListener(view -> {
                        if (onItemClickListener != null) {
                            int itemPosition = getItemPosition(instancePhoneList);
                            int position = instancePhoneList.indexOf(deviceViewBean);
                            onItemClickListener.reNewDevice(itemPosition * 4 + position, instancePhone);
                        }
                    });


                    break;
            }
        }

    }


    /**
     * Maintenance status is checked before online status, so any maintenance code from 1 to 6
     * hides the offline state. Codes 5 and 6 both show the cloning text. With maintain 0, online 1
     * shows offline, and online 0 hides the strip. A maintain code outside 1 to 6 shows the
     * failure text when online is 0, and offline when online is 1.
     */
    private void setOnLineStatue(PhoneStatusBean deviceState, LinearLayout deviceStatue_llyt, ImageView statue_iv, TextView vi_statue) {

        int onlineStatus = 0;
        int maintainStatus = 0;
        if (deviceState != null) {
            maintainStatus = deviceState.getMaintainStatus();
            onlineStatus = deviceState.getOnlineStatus();
        }
        if (maintainStatus == 5) {
            deviceStatue_llyt.setVisibility(View.VISIBLE);
            statue_iv.setImageResource(R.mipmap.icon_wh);
            vi_statue.setText(getContext().getString(R.string.device_status_content_cloning));
        } else if (maintainStatus == 6) {
            deviceStatue_llyt.setVisibility(View.VISIBLE);
            statue_iv.setImageResource(R.mipmap.icon_wh);
            vi_statue.setText(getContext().getString(R.string.device_status_content_cloning));
        } else if (maintainStatus == 2) {
            deviceStatue_llyt.setVisibility(View.VISIBLE);
            statue_iv.setImageResource(R.mipmap.image_ghysj);
            vi_statue.setText(getContext().getString(R.string.device_status_content_change_phone));
        } else if (maintainStatus == 1) {
            deviceStatue_llyt.setVisibility(View.VISIBLE);
            statue_iv.setImageResource(R.mipmap.icon_wh);
            vi_statue.setText(getContext().getString(R.string.device_status_content_maintain));
        } else if (maintainStatus == 3) {
            deviceStatue_llyt.setVisibility(View.VISIBLE);
            statue_iv.setImageResource(R.mipmap.image_ghysj);
            vi_statue.setText(getContext().getString(R.string.device_status_content_transfer));
        } else if (maintainStatus == 4) {
            deviceStatue_llyt.setVisibility(View.VISIBLE);
            statue_iv.setImageResource(R.mipmap.image_ghysj);
            vi_statue.setText(getContext().getString(R.string.device_status_content_transfer_fail));
        } else if (onlineStatus == 1) {
            deviceStatue_llyt.setVisibility(View.VISIBLE);
            statue_iv.setImageResource(R.mipmap.icon_lx);
            vi_statue.setText(getContext().getString(R.string.device_status_content_offline));
        } else if (onlineStatus == 0 && maintainStatus != 0) {
            deviceStatue_llyt.setVisibility(View.VISIBLE);
            statue_iv.setImageResource(R.mipmap.icon_lx);
            vi_statue.setText(getContext().getString(R.string.device_status_content_failure));
        } else {
            //正常不显示
            deviceStatue_llyt.setVisibility(View.GONE);
        }
    }


    /**
     * Supplied from outside through the setter; it stays null until then, and onBindViewHolder
     * skips load-more while it is.
     */
    private NoViewLoadMoreModule mLoadMoreModule;

    public void setNoViewLoadMoreModule(NoViewLoadMoreModule mLoadMoreModule) {
        this.mLoadMoreModule = mLoadMoreModule;
    }

    public NoViewLoadMoreModule getmLoadMoreModule() {
        return mLoadMoreModule;
    }

    /**
     * Rebinds every row so each phone's remaining-time label and color are recomputed from its
     * expire time.
     */
    public void setMinPass(long minTime) {
        //刷新时间显示
        this.notifyDataSetChanged();
    }


}
