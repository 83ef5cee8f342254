/*
 * Shows the user's cloud phones in one of three layouts, a swipeable card stack, pages of four or
 * pages of nine, above a rounded banner carousel that scrolls by itself. initData wires the
 * listeners and asks the view model for banners, user data and the first page of phones. The
 * LiveData observers in initViewObservable rebuild curGroupPhoneList from DeviceManager through
 * setGroupListWithMode, and then setMode0, setMode1 or setMode2 split that list for the visible
 * adapter. A main-thread Handler drives a repeating tick that tells the adapter time has passed,
 * reloads once viewModel.minTime has gone by, and polls phone status after about a minute of
 * ticks. Reload paths stop the tick before they request data, and the data observers start it
 * again afterwards.
 */
package com.smart.oem.client.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.smart.oem.basemodule.base.BaseFragment;
import com.smart.oem.basemodule.dialog.WholeFunctionDialog;
import com.smart.oem.basemodule.util.LogUtils;
import com.smart.oem.basemodule.util.SharedPreferencesUtil;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.Constant;
import com.smart.oem.client.MainActivity;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.BannerBean;
import com.smart.oem.client.bean.DeviceViewBean;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.GroupListBean;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.databinding.FragmentCloudBinding;
import com.smart.oem.client.group.GroupOperationActivity;
import com.smart.oem.client.index.dialog.IndexPopupWindow;
import com.smart.oem.client.interf.OnItemClickListener;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.order.RenewDeviceActivity;
import com.smart.oem.client.order.RenewSingleDeviceActivity;
import com.smart.oem.client.order.buy.BuyDeviceActivity;
import com.smart.oem.client.util.PreventFastClickUtil;
import com.smart.oem.client.view.BannerLayoutManager;
import com.smart.oem.client.view.ControlWindow;
import com.smart.oem.client.view.NoViewLoadMoreModule;
import com.smart.oem.client.view.OverLayCardLayoutManager;
import com.smart.oem.client.view.RenRenCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * As the swipe listener for the single-mode card stack, it records swipe times in isSwiped so the
 * timer tick does not redraw cards while the user drags them.
 */
public class CloudFragment extends BaseFragment<FragmentCloudBinding, CloudViewModule> implements RenRenCallback.OnSwipeListener {
    private final String TAG="CloudFragment";
    /**
     * The three mode values are also what gets stored under R.string.mode_slide, and they cycle in
     * the order 0, 1, 2, 0 through (mode+1)%3.
     */
    public static final int MODE_SINGLE=0;
    public static final int MODE_FOURTH=1;
    public static final int MODE_NINTH=2;
    /**
     * 当前模式
     */
    private int mode=0;
     int itemSpace = -60;
     float centerScale = 1.1f;
     float moveSpeed = 0.9f;
    /**
     * Holds the page number from the last instance-list response, and 1 means the list is being
     * rebuilt from the start. Load-more asks for pageNo+1.
     */
    private int pageNo=1;
    /**
     * This one placeholder bean is the add-device slot. It goes first in single mode and last in
     * the grid modes, and remove() finds it by equals so it is moved rather than duplicated.
     */
    DeviceViewBean emptyInstancePhone=new DeviceViewBean();
    private IndexPopupWindow indexPopWindow;
    private FragmentActivity fragmentActivity;
    /**
     * Holds the time of the last refresh that was accepted. refresh() uses it to drop taps that
     * come within 1500 ms, and onModeChange uses it to tell whether its refresh actually sent a
     * request.
     */
    private long RefreshClickTime=0L;
    /**
     * A value of -1 selects all groups. Any value of 0 or more is passed to the instance-list
     * request and to DeviceManager as a group filter.
     */
    private int curGroupId=-1;
    protected int writeCode=223;
    /**
     * Makes sure the "device_preview" banners are requested only once, after the first instance
     * list arrives. freePhoneResData sets it back to false so they are fetched again after that
     * reload.
     */
    private boolean deviceAdvInit=false;
    /**
     * mWidth and mHeight hold the full display size in pixels, and they are passed on to
     * getSecurityToken when a phone is opened.
     */
    private int mWidth;
    private int mHeight;

    @Override
    public int initContentView() {
        return R.layout.fragment_cloud;
    }
    @Override
    public void initData() {
        super.initData();
        fragmentActivity = requireActivity();
        // Registers for EventBus events. The registration must be matched by the unregister in
        // onDestroy, and because the subscriber is sticky, a pending sticky event is delivered
        // right away.
        EventBus.getDefault().register(this);
        // Gives the banner pager rounded corners. The outline is worked out from the view's
        // current size each time it is asked for.
        binding.vp2Banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Converts 16 dp to pixels using the screen density. For example, a density of 3.0
                // gives a 48 px radius.
                float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, view.getResources().getDisplayMetrics());
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Created before any observer can run, because both setGroupListWithMode and the
        // deviceBanners observer read and clear this list.
        deviceAdvBanners=new ArrayList<>();
        // Without clipping to the outline, the pages would draw their square corners past the
        // rounded outline.
        binding.vp2Banner.setClipToOutline(true);
        mBannerAdapter = new BannerAdapter();
        binding.vp2Banner.setAdapter(mBannerAdapter);
        bannerOnPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // 设置当前的dot，和状态
                binding.dlBanner.setIndex(position);
                // Restarts the auto-scroll timer with the duration of the page now shown, so a
                // manual swipe also resets the countdown.
                bannerAutoScroll(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        binding.vp2Banner.registerOnPageChangeCallback(bannerOnPageChangeCallback);
        mBannerAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter's data is untyped here, so each item is cast back to BannerBean
                // before it is handed to advertiseClick.
                BannerBean bannerBean = (BannerBean)mBannerAdapter.getData().get(position);
                viewModel.advertiseClick(fragmentActivity, bannerBean);
            }
        });
        viewModel.getBannerList("device");
        // All delayed work posts to this main-looper handler, including the tick, banner autoplay
        // and the refresh posts from the background thread in onReceiveMsg. onDestroy sets it to
        // null.
        handler = new Handler(Looper.getMainLooper());
        curGroupPhoneList = new ArrayList<DeviceViewBean>();
        viewModel.screenShotMapData=new HashMap<>();
        // Starting with the placeholder means the single-mode adapter shows the add slot even
        // before the first response.
        curGroupPhoneList.add(emptyInstancePhone);
        // Reads the full display size in pixels from the default display, for example 1080 by
        // 2340.
        WindowManager wm = (WindowManager) fragmentActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        mWidth = metrics.widthPixels;
        mHeight = metrics.heightPixels;
        // One listener is shared by all three adapters, so every layout sends clicks to the same
        // handling.
        onItemClickListener = new OnItemClickListener() {
            @Override
            public void itemAdd() {
                buyDevice();
            }
            @Override
            public void modifyName(int position, InstancePhoneRes.InstancePhone phone) {
            }
            @Override
            public void refreshImg(int position, InstancePhoneRes.InstancePhone phone) {
                // Requests a fresh screenshot for this phone only. The result comes back through
                // screenShotOemData, which tells the current adapter to redraw.
                viewModel.getScreenshotInstanceOem(new Long[]{phone.getUserPhoneId()});
            }
            @Override
            public void reNewDevice(int position, InstancePhoneRes.InstancePhone phone) {
                // Phones whose ownership value is 1 are refused with a toast, and no renewal
                // screen is opened for them.
                if (phone.getOwnership() == 1) {
                    Utils.showToast("授权设备不允许续费操作");
                    return;
                }
                addTimeDevice(phone);
            }
            @Override
            public void planeClick(int position, InstancePhoneRes.InstancePhone phone) {
                // Ignores clicks that come too quickly after the last one, as decided by
                // PreventFastClickUtil, so one tap cannot start two token requests.
                if (!PreventFastClickUtil.isNotFastClick()) {
                    return;
                }

                LogUtils.e("TAG", "planeClick: index:" + position+";mode"+mode);
                if(phone!=null){
                    long userPhoneId =phone.getUserPhoneId();
                    // Asks for a security token for this phone and passes the screen size. A
                    // result code of 1030001012 on securityTokenCodeData reloads the list.
                    viewModel.getSecurityToken(fragmentActivity, userPhoneId,phone, mWidth, mHeight);
                }else {
                    LogUtils.e("planeClick instancePhone is null");
                }
            }
            @Override
            public void popupWindowClick(int position, InstancePhoneRes.InstancePhone phone) {
                Intent intent = new Intent(fragmentActivity, ManagerDeviceActivity.class);
                Log.e("TAG", "popupWindowClick: "+phone.getPhoneNo());
                intent.putExtra("phoneNo", phone.getPhoneNo());
                // Started with request code 423. onActivityResult redraws the single-mode list
                // only when this code comes back with result 200.
                fragmentActivity.startActivityForResult(intent, 423);
            }

            @Override
            public void advertise(int position, DeviceViewBean deviceViewBean) {
                BannerBean data = deviceViewBean.getBannerBean();
                // Only items of type 2 that actually carry a banner are treated as ad clicks. Any
                // other item is ignored here.
                if(deviceViewBean.getItemType()==2 && data!=null){
                    viewModel.advertiseClick(fragmentActivity, data);
                }
            }
        };
        onLoadMoreListener = new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Stops the tick while the next page loads, because the instancePhoneData observer
                // starts it again once the page arrives.
                Log.e(TAG, "onLoadMore: pageNo;"+(pageNo+1));
                stopCountDownMin();
                viewModel.getInstanceList(pageNo+1,curGroupId);
            }
        };
        // Restores the last chosen layout, with 0 (single) as the default. The matching setModeN
        // call is posted to the handler so it runs after initData returns.
        mode=SharedPreferencesUtil.getInstance(fragmentActivity).getInt(getString(R.string.mode_slide),0);
        handler.post(() -> {
            switch (mode){
                case MODE_SINGLE:
                    setMode0(-1);
                    break;
                case MODE_FOURTH:
                    setMode1();
                    break;
                case MODE_NINTH:
                    setMode2();
                    break;
            }
        });
        // Starts the first load: user data and page 1 for the current group, which is -1 for all
        // groups.
        viewModel.getUserData();
        viewModel.getInstanceList(pageNo,curGroupId);
        // The cast assumes the host activity is MainActivity, since opening the group drawer
        // belongs to that activity.
        binding.indexGroupAll.setOnClickListener(view -> ((MainActivity)requireActivity()).openDrawer());
        binding.indexGroupAllIv.setOnClickListener(view -> ((MainActivity)requireActivity()).openDrawer());
        binding.indexMore.setOnClickListener(view -> {
            if (indexPopWindow == null) {
                // The popup is built only once and is given the mode it would switch to next. For
                // example, from mode 2 it is given 0.
                indexPopWindow = new IndexPopupWindow(getContext(),(mode+1)%3);
                indexPopWindow.setOnOpClickListener(new IndexPopupWindow.OnOpClickListener() {
                    @Override
                    public void onAddPhone() {
                        indexPopWindow.dismiss();
                        buyDevice();
                    }

                    @Override
                    public void onAddTime() {
                        indexPopWindow.dismiss();
                        Intent intent = new Intent(fragmentActivity, RenewDeviceActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onOperation() {
                        indexPopWindow.dismiss();
                        Intent intent = new Intent(fragmentActivity, GroupOperationActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onRefresh() {
                        indexPopWindow.dismiss();
                        refresh();
                    }

                    @Override
                    public void onModeChange() {
                        indexPopWindow.dismiss();
                        // Stops the tick before rebuilding so that it cannot run against an
                        // adapter that is being swapped.
                        stopCountDownMin();
                        mode=(mode+1)%3;
                        switch (mode){
                            case MODE_SINGLE:
                                setMode0(-1);
                                // Tells the new adapter right away that time has passed, instead
                                // of waiting for the next tick.
                                phoneItemAdapter0.setMinPass();
                                SharedPreferencesUtil.getInstance(fragmentActivity).saveInteger(getString(R.string.mode_slide),0);
                                break;
                            case MODE_FOURTH:
                                setMode1();
                                phoneItemAdapter1.setMinPass(0);
                                SharedPreferencesUtil.getInstance(fragmentActivity).saveInteger(getString(R.string.mode_slide),1);
                                break;
                            case MODE_NINTH:
                                setMode2();
                                phoneItemAdapter2.setMinPass(0);
                                SharedPreferencesUtil.getInstance(fragmentActivity).saveInteger(getString(R.string.mode_slide),2);
                                break;
                        }
                        // refresh() may be thrown away by its 1500 ms guard. When RefreshClickTime
                        // did not change, no request went out and no observer will restart the
                        // tick, so it is restarted here.
                        long lastRefresh=RefreshClickTime;
                        refresh();
                        if(RefreshClickTime==lastRefresh){
                            startCountDownMin();
                        }
                        // Keeps the popup's switch entry pointing at the mode after the new one.
                        indexPopWindow.setMode((mode+1)%3);
                    }
                });
            }
            // A tap while the popup is already showing does nothing.
            if (indexPopWindow.isShowing()) {
                return;
            } else {
                // Drops the popup 86 dp to the left of the More button and 10 dp below it, both
                // converted to pixels.
                indexPopWindow.showAsDropDown(view, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -86, getResources().getDisplayMetrics()),(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
            }
        });
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.instancePhoneData.observe(this, instancePhoneRes -> {
            // The first instance-list result triggers a single request for the "device_preview"
            // banners, which are then mixed into the phone list.
            if(!deviceAdvInit){
                deviceAdvInit=true;
                viewModel.getBannerList("device_preview");
            }
            stopCountDownMin();
            LogUtils.e("TAG", "initViewObservable: instancePhoneRes" + instancePhoneRes);
            if (instancePhoneRes!=null) {
                // Takes the page number from the response, so load-more and the end-of-list check
                // use the page the server actually returned.
                pageNo=instancePhoneRes.getPageNo();
                // Page 1 means a new list, so the single-mode adapter's data is cleared and, when
                // all groups are selected, the header goes back to the all-groups text.
                if(pageNo==1){
                    if(phoneItemAdapter0!=null){
                        phoneItemAdapter0.getData().clear();
                    }
                    if(curGroupId<0){
                        binding.indexGroupAll.setText(getString(R.string.index_group_all));
                    }
                }
                // Stops any fling before the backing list is rebuilt under the RecyclerView.
                binding.cloudPhoneDataRv.stopScroll();
                setGroupListWithMode();
            }
            // Makes sure at least the placeholder is present, so that no layout is left with
            // nothing to show.
            if(curGroupPhoneList.size()==0){
                curGroupPhoneList.add(emptyInstancePhone);
            }
            LogUtils.e(TAG, "curGroupPhoneList size:"+curGroupPhoneList.size());
            if(instancePhoneRes!=null){
                LogUtils.e(TAG, "initViewObservable: pageNo:"+pageNo+";instancePhoneRes.getPageSize()"+instancePhoneRes.getPageSize()+"instancePhoneRes.getTotal();"+instancePhoneRes.getTotal());
                // This is the end-of-list test. For example, page 2 with a page size of 20 is 40:
                // a total of 35 gives 40 ≥ 35 and turns load-more off, while a total of 45 gives
                // loadMoreComplete and allows more pages.
                if (pageNo*instancePhoneRes.getPageSize()>=instancePhoneRes.getTotal()){
                    LogUtils.e(TAG, "initViewObservable: getLoadMoreModule().loadMoreEnd()");
                    if(phoneItemAdapter0!=null){
                        phoneItemAdapter0.getLoadMoreModule().setEnableLoadMore(false);
                    }
                    if(phoneItemAdapter1!=null){
                        phoneItemAdapter1.getmLoadMoreModule().loadMoreEnd();
                        phoneItemAdapter1.getmLoadMoreModule().setEnableLoadMore(false);
                    }
                    if(phoneItemAdapter2!=null){
                        phoneItemAdapter2.getmLoadMoreModule().loadMoreEnd();
                        phoneItemAdapter2.getmLoadMoreModule().setEnableLoadMore(false);
                    }
                }else{
                    LogUtils.e(TAG, "initViewObservable: .getLoadMoreModule().loadMoreComplete()");
                    if(phoneItemAdapter0!=null){
                        phoneItemAdapter0.getLoadMoreModule().loadMoreComplete();
                    }
                    if(phoneItemAdapter1!=null){
                        phoneItemAdapter1.getmLoadMoreModule().loadMoreComplete();
                    }
                    if(phoneItemAdapter2!=null){
                        phoneItemAdapter2.getmLoadMoreModule().loadMoreComplete();
                    }
                }
            }else{
                // A null response is treated as a failed load, and each adapter that already
                // exists has its load-more marked as failed.
                if(phoneItemAdapter0!=null){
                    phoneItemAdapter0.getLoadMoreModule().loadMoreFail();
                }
                if(phoneItemAdapter1!=null){
                    phoneItemAdapter1.getmLoadMoreModule().loadMoreFail();
                }
                if(phoneItemAdapter2!=null){
                    phoneItemAdapter2.getmLoadMoreModule().loadMoreFail();
                }
            }
            switch (mode){
                case MODE_SINGLE:
                    // Rebuilds single mode and scrolls to viewModel.setIndex when it is 0 or more.
                    // setMode0 turns load-more back on for page 1, so the last-page check runs
                    // again after it.
                    setMode0(viewModel.setIndex);
                    if(instancePhoneRes!=null && pageNo*instancePhoneRes.getPageSize()>=instancePhoneRes.getTotal()){
                        phoneItemAdapter0.getLoadMoreModule().setEnableLoadMore(false);
                    }
                    phoneItemAdapter0.notifyDataSetChanged();
                    break;
                case MODE_FOURTH:
                    setMode1();
                    phoneItemAdapter1.notifyDataSetChanged();
                    break;
                case MODE_NINTH:
                    setMode2();
                    phoneItemAdapter2.notifyDataSetChanged();
                    break;
            }
            // Restarts the tick after every instance-list update, whether it succeeded or failed.
            startCountDownMin();
        });
        // Re-lays out the current mode from the list as it stands, without asking DeviceManager
        // for a new list, and then restarts the tick.
        viewModel.unableDeviceListData.observe(this, list -> {
            stopCountDownMin();
            switch (mode){
                case MODE_SINGLE:
                    setMode0(-1);
                    phoneItemAdapter0.notifyDataSetChanged();
                    break;
                case MODE_FOURTH:
                    setMode1();
                    phoneItemAdapter1.notifyDataSetChanged();
                    break;
                case MODE_NINTH:
                    setMode2();
                    phoneItemAdapter2.notifyDataSetChanged();
                    break;
            }
            startCountDownMin();
        });
        viewModel.screenShotOemData.observe(this, list -> {
            // An empty or null screenshot result does not cause a redraw. Otherwise only the
            // adapter that is currently visible is notified.
            if(list!=null && list.size()>0){
                currentAdapter.notifyDataSetChanged();
            }
        });
        viewModel.securityTokenCodeData.observe(this, integer -> {
            // This code value makes the list reload from page 1 for the current group.
            if (integer==1030001012){
                stopCountDownMin();
                pageNo=1;
                viewModel.getInstanceList(pageNo,curGroupId);
            }
        });
        viewModel.groupListData.observe(this, listBeans -> {
            // When a group is selected, looks for it in the new group list to show its name and
            // phone count. If it is no longer there, the view falls back to all groups (-1) before
            // the list is rebuilt.
            if(curGroupId>=0){
                stopCountDownMin();
                boolean find=false;
                for(GroupListBean.ListBean g:listBeans){
                    if(curGroupId==g.getId()){
                        find=true;
                        binding.indexGroupAll.setText(g.getGroupName()+" "+g.getPhoneCnt());
                        break;
                    }
                }
                if(!find){
                    curGroupId=-1;
                    binding.indexGroupAll.setText(getString(R.string.index_group_all));
                }
                setGroupListWithMode();
                switch (mode){
                    case MODE_SINGLE:
                        setMode0(-1);
                        phoneItemAdapter0.notifyDataSetChanged();
                        break;
                    case MODE_FOURTH:
                        setMode1();
                        phoneItemAdapter1.notifyDataSetChanged();
                        break;
                    case MODE_NINTH:
                        setMode2();
                        phoneItemAdapter2.notifyDataSetChanged();
                        break;
                }
                startCountDownMin();
            }else{
                binding.indexGroupAll.setText(getString(R.string.index_group_all));
            }
            ((MainActivity)requireActivity()).setGroupListData(listBeans);
        });
        viewModel.mutableBanners.observe(this, new Observer<List<BannerBean>>() {
            @Override
            public void onChanged(List<BannerBean> mutableBanners) {
                // An empty or null banner list hides the whole banner frame. Dots and auto-scroll
                // are used only when there is more than one banner.
                if (mutableBanners != null && !mutableBanners.isEmpty()) {
                    binding.flBanner.setVisibility(View.VISIBLE);
                    mBannerAdapter.setNewInstance(mutableBanners);
                    binding.dlBanner.setAllDot(mutableBanners.size(),0);
                    if(mutableBanners.size()>1){
                        binding.dlBanner.setVisibility(View.VISIBLE);
                        bannerAutoScroll(0);
                    }else {
                        binding.dlBanner.setVisibility(View.GONE);
                    }
                } else {
                    binding.flBanner.setVisibility(View.GONE);
                }
            }
        });
        viewModel.deviceBanners.observe(this, new Observer<List<BannerBean>>() {
            @Override
            public void onChanged(List<BannerBean> mutableBanners) {
                stopCountDownMin();
                // Each device banner is wrapped as a DeviceViewBean so it can sit in the same list
                // as the phones. An empty result leaves deviceAdvBanners empty but does not
                // rebuild the layout.
                deviceAdvBanners.clear();
                if(mutableBanners==null || mutableBanners.isEmpty()){
                }else{
                    for(BannerBean bannerBean: mutableBanners){
                        deviceAdvBanners.add(new DeviceViewBean(bannerBean));
                    }
                }
                // The layout is rebuilt only when there are banners to add. The tick is restarted
                // in both cases.
                if (mutableBanners != null && !mutableBanners.isEmpty()) {
                    setGroupListWithMode();
                    switch (mode){
                        case MODE_SINGLE:
                            setMode0(-1);
                            phoneItemAdapter0.notifyDataSetChanged();
                            break;
                        case MODE_FOURTH:
                            setMode1();
                            phoneItemAdapter1.notifyDataSetChanged();
                            break;
                        case MODE_NINTH:
                            setMode2();
                            phoneItemAdapter2.notifyDataSetChanged();
                            break;
                    }
                }
                startCountDownMin();
            }
        });
        viewModel.freePhoneResData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String bannerBean) {
                // A non-empty message is shown in a single-button dialog. The "device" banners are
                // fetched again in both cases.
                viewModel.getBannerList("device");
                if(!TextUtils.isEmpty(bannerBean)){
                    new WholeFunctionDialog.Builder(fragmentActivity)
                            .setTitle(R.string.agreement_dialog_title)
                            .setMsg(bannerBean)
                            .setBgColorResource(R.color.white)
                            .setSingleButton(true)
                            .setRightText("确定")
                            .setRightRunnable(new Runnable() {
                                @Override
                                public void run() {
                                }
                            }).show();
                }
                // Setting minTime to Long.MAX_VALUE turns off the tick's time-based reload until
                // new data sets it. Clearing deviceAdvInit makes the preview banners get requested
                // again after this page 1 reload.
                viewModel.minTime=Long.MAX_VALUE;
                pageNo=1;
                stopCountDownMin();
                deviceAdvBanners.clear();
                deviceAdvInit=false;
                viewModel.getInstanceList(pageNo,curGroupId);
            }
        });
    }
    /**
     * The order differs by mode. With 2 phones d1 and d2 and one ad A, single mode gives
     * [placeholder, A, d1, d2], while the grid modes give [d1, d2, A, placeholder]. The list is
     * changed in place because the adapters and the swipe callback hold this same object.
     */
    private void setGroupListWithMode(){
        if(mode==MODE_SINGLE){
            curGroupPhoneList.clear();
            curGroupPhoneList.add(emptyInstancePhone);
            if(!deviceAdvBanners.isEmpty()){
                curGroupPhoneList.addAll(deviceAdvBanners);
            }
            curGroupPhoneList.addAll(DeviceManager.getInstance().getListByGroupViewBean(curGroupId));
            return;
        }
        curGroupPhoneList.clear();
        curGroupPhoneList.addAll(DeviceManager.getInstance().getListByGroupViewBean(curGroupId));
        if(!deviceAdvBanners.isEmpty()){
            curGroupPhoneList.addAll(deviceAdvBanners);
        }
        addTestList();
        curGroupPhoneList.add(emptyInstancePhone);
    }
    /**
     * Shows the RecyclerView card stack and hides both pagers. An index of 0 or more scrolls to
     * that card, and -1 keeps the current position.
     */
    private void setMode0(int index){
        // Marks the time as now, so the tick holds back setMinPass for 1300 ms after a layout
        // change.
        isSwiped=System.currentTimeMillis();
        binding.cloudPhoneDataRv.clearAnimation();
        binding.cloudPhoneDataRv.setVisibility(View.VISIBLE);
        binding.cloudPhoneData1Vp.setVisibility(View.GONE);
        binding.cloudPhoneData2Vp.setVisibility(View.GONE);
        // The adapter, snap helper, layout manager and ItemTouchHelper are made only once.
        // Building them again would attach a second snap helper or touch helper to the same
        // RecyclerView.
        if(phoneItemAdapter0 == null){
            phoneItemAdapter0 = new PhoneItemAdapter(fragmentActivity, R.layout.adapter_phone_item, curGroupPhoneList, handler, onItemClickListener);
            binding.cloudPhoneDataRv.setAdapter(phoneItemAdapter0);
            phoneItemAdapter0.getLoadMoreModule().setOnLoadMoreListener(onLoadMoreListener);
            new PagerSnapHelper().attachToRecyclerView(binding.cloudPhoneDataRv);
        }
        if(overLayCardLayoutManager==null){
            overLayCardLayoutManager = new OverLayCardLayoutManager(fragmentActivity);
            binding.cloudPhoneDataRv.setLayoutManager(overLayCardLayoutManager);
            // The swipe callback is given curGroupPhoneList itself, which is another reason that
            // list is only ever cleared and refilled, never replaced.
            renRenCallback=new RenRenCallback(binding.cloudPhoneDataRv,phoneItemAdapter0,curGroupPhoneList);
            renRenCallback.setSwipeListener( CloudFragment.this);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(renRenCallback);
            itemTouchHelper.attachToRecyclerView(binding.cloudPhoneDataRv);
        }
        // On page 1, goes back to the first card and turns load-more back on for the new list.
        if(pageNo==1){
            binding.cloudPhoneDataRv.scrollToPosition(0);//切换后重新定位到第一项
            phoneItemAdapter0.getLoadMoreModule().setEnableLoadMore(true);
        }
        // The screenshot observer redraws whichever adapter was set here most recently.
        currentAdapter=phoneItemAdapter0;
        if(index>=0){
            binding.cloudPhoneDataRv.scrollToPosition(index);
        }
        binding.cloudPhoneDataRv.setVisibility( View.VISIBLE );
        binding.cloudPhoneDataRv.requestLayout();
    }

    /**
     * These lists hold the pages of the four-grid and nine-grid modes. Each inner list is one
     * page, and the adapters keep these outer lists, so they are refilled in place.
     */
    private  ArrayList<ArrayList<DeviceViewBean>> fourthDataList;
    private  ArrayList<ArrayList<DeviceViewBean>> ninthDataList;
    /**
     * Shows the four-grid pager. First it moves the ads and then the placeholder to the end of the
     * shared list, and then it cuts the list into pages of four.
     */
    private void setMode1(){
        isSwiped=System.currentTimeMillis();
        binding.cloudPhoneDataRv.setVisibility(View.GONE);
        binding.cloudPhoneData1Vp.clearAnimation();
        binding.cloudPhoneData1Vp.setVisibility(View.VISIBLE);
        binding.cloudPhoneData2Vp.setVisibility(View.GONE);
        if(fourthDataList==null){
            fourthDataList=new ArrayList<>();
        }
        if(curGroupPhoneList.size()>0){
            // remove() takes out the placeholder by equals, and removeAll followed by addAll moves
            // every ad behind the phones. For example, [placeholder, A, d1] becomes [d1, A] and
            // then [d1, A, placeholder].
            curGroupPhoneList.remove(emptyInstancePhone);
            if(!deviceAdvBanners.isEmpty()){
                curGroupPhoneList.removeAll(deviceAdvBanners);
                curGroupPhoneList.addAll(deviceAdvBanners);
            }
            curGroupPhoneList.add(emptyInstancePhone);
            fourthDataList.clear();
            ArrayList<DeviceViewBean> list=null;
            // A new page starts at every index that is a multiple of 4. For example, 10 items
            // become pages of 4, 4 and 2.
            for (int i = 0; i < curGroupPhoneList.size(); i++) {
                if( (i % 4) ==0){
                    list=new ArrayList<>();
                    fourthDataList.add(list);
                }
                list.add(curGroupPhoneList.get(i));
            }
        }
        // Made once and given fourthDataList. Load-more goes through a NoViewLoadMoreModule that
        // uses the same onLoadMore listener as the other modes.
        if (phoneItemAdapter1==null){
            phoneItemAdapter1 = new PhoneFourthItemAdapter(fragmentActivity, R.layout.adapter_phone_4item, fourthDataList, handler,  onItemClickListener);
            binding.cloudPhoneData1Vp.setAdapter(phoneItemAdapter1);
            NoViewLoadMoreModule loadMoreModule = new NoViewLoadMoreModule(phoneItemAdapter1);
            loadMoreModule.setOnLoadMoreListener(onLoadMoreListener);
            phoneItemAdapter1.setNoViewLoadMoreModule(loadMoreModule);
        }
        // Page 1 sends the pager back to its first page and resets the load-more state for the new
        // list.
        if(pageNo==1){
            binding.cloudPhoneData1Vp.setCurrentItem(0);
            phoneItemAdapter1.getmLoadMoreModule().reset();
        }

        currentAdapter=phoneItemAdapter1;
        binding.cloudPhoneData1Vp.setVisibility( View.VISIBLE );
        binding.cloudPhoneData1Vp.requestLayout();
    }
    private  BannerAdapter mBannerAdapter;
    private  ViewPager2.OnPageChangeCallback bannerOnPageChangeCallback;
    /**
     * Ads from the "device_preview" request, each wrapped as a DeviceViewBean.
     * setGroupListWithMode and the grid modes add them to the shared list.
     */
    private  ArrayList<DeviceViewBean> deviceAdvBanners;
    /**
     * Set to the visible adapter by whichever setModeN call ran last.
     */
    private  RecyclerView.Adapter currentAdapter;
    private  PhoneItemAdapter phoneItemAdapter0;
    private  PhoneFourthItemAdapter phoneItemAdapter1;
    private  PhoneNinthItemAdapter phoneItemAdapter2;
    private  BannerLayoutManager bannerLayoutManager;
    private  OverLayCardLayoutManager overLayCardLayoutManager;
    private RenRenCallback renRenCallback;
    private  Handler handler;
    private  ArrayList<DeviceViewBean> curGroupPhoneList;
    private AutoPlayRunnable autoPlayRunnable;
    private ControlWindow controlWindow;
    private OnItemClickListener onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Works like setMode1 but with nine items per page. For example, 20 items become pages of 9, 9
     * and 2.
     */
    private void setMode2(){
        isSwiped=System.currentTimeMillis();
        binding.cloudPhoneDataRv.setVisibility(View.GONE);
        binding.cloudPhoneData1Vp.setVisibility(View.GONE);
        binding.cloudPhoneData2Vp.clearAnimation();
        binding.cloudPhoneData2Vp.setVisibility(View.VISIBLE);
        if(ninthDataList==null){
            ninthDataList=new ArrayList<>();
        }
        if(curGroupPhoneList.size()>0){
            curGroupPhoneList.remove(emptyInstancePhone);
            if(!deviceAdvBanners.isEmpty()){
                curGroupPhoneList.removeAll(deviceAdvBanners);
                curGroupPhoneList.addAll(deviceAdvBanners);
            }
            curGroupPhoneList.add(emptyInstancePhone);
            ninthDataList.clear();
            ArrayList<DeviceViewBean> list=null;
            for (int i = 0; i < curGroupPhoneList.size(); i++) {
                if( (i % 9) ==0){
                    list=new ArrayList<>();
                    ninthDataList.add(list);
                }
                list.add(curGroupPhoneList.get(i));
            }
        }
        if (phoneItemAdapter2==null){
            phoneItemAdapter2 = new PhoneNinthItemAdapter(fragmentActivity, R.layout.adapter_phone_9item, ninthDataList, handler,  onItemClickListener);
            binding.cloudPhoneData2Vp.setAdapter(phoneItemAdapter2);
            NoViewLoadMoreModule loadMoreModule = new NoViewLoadMoreModule(phoneItemAdapter2);
            loadMoreModule.setOnLoadMoreListener(onLoadMoreListener);
            phoneItemAdapter2.setNoViewLoadMoreModule(loadMoreModule);
        }
        if(pageNo==1){
            binding.cloudPhoneData2Vp.setCurrentItem(0);
            phoneItemAdapter2.getmLoadMoreModule().reset();
        }
        currentAdapter=phoneItemAdapter2;
        binding.cloudPhoneData2Vp.setVisibility( View.VISIBLE );
        binding.cloudPhoneData2Vp.requestLayout();
    }

    private void stopCountDownMin() {
        Log.e("TAG", "stopCountDownMin: " );
        // The null check covers calls after onDestroy, which sets the handler to null.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }
    /**
     * Removing before posting means at most one tick is waiting at a time. The first tick runs
     * after 3000 ms.
     */
    private  void startCountDownMin() {
        stopCountDownMin();
        Log.e("TAG", "startCountDownMin: " );
        handler.postDelayed(runnable,3000);
    }

    private void buyDevice(){
        Intent intent = new Intent(fragmentActivity, BuyDeviceActivity.class);
        fragmentActivity.startActivity(intent);
    }
    private void addTimeDevice(InstancePhoneRes.InstancePhone dataBean) {
        Intent intent = new Intent(fragmentActivity, RenewSingleDeviceActivity.class);
        intent.putExtra("instanceNo", dataBean.getPhoneNo());
        startActivity(intent);
    }
    /**
     * Being sticky, the last event of this type posted before registration is delivered as soon as
     * the fragment registers. POSTING runs the method on whichever thread posted the event.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.POSTING)
    public void onReceiveMsg(EventMessage event) {
        LogUtils.e("EventBus", this.getClass().getName() + "onReceiveMsg_POSTING:type= " + event.getType());
        // Type 6001 reloads with the event's message, 6002 reloads the group list, and 6100 starts
        // a background loop of refreshes.
        if (event.getType() == 6001) {
            refreshInstanceData(event.getMessage());
        }else if(event.getType() == 6002){
            viewModel.getDeviceGroupSimpleList();
        }else if(event.getType() == 6100){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Because the counter is decremented before it is tested, starting at 3 runs
                    // the loop body for 2 and 1, which means two refreshes one second apart.
                    count=3;
                    while ((--count)>0){
                        // The handler is copied to a local and checked for null because onDestroy
                        // sets the field to null while this thread may still be running.
                        Handler h = handler;
                        if (h == null) {
                            break;
                        }
                        h.post(new Runnable() {
                            @Override
                            public void run() {
                                refreshInstanceData("");
                            }
                        });
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }).start();
        }
    }
    /**
     * Shared between the 6100 loop and onDestroy. Setting it to 0 makes the loop's next --count
     * give -1, and the loop stops.
     */
    private int count;

    /**
     * Publishes the message on moveInstancePhoneData first and then reloads page 1 for the current
     * group.
     */
    private void refreshInstanceData(String msg) {
        viewModel.moveInstancePhoneData.setValue(msg);
        pageNo=1;
        stopCountDownMin();
        viewModel.getInstanceList(pageNo,curGroupId);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");
        // After an account switch, the flag is cleared 500 ms later, the group goes back to all,
        // banner autoplay stops, and the list, groups and both banner sets are fetched again.
        // refresh() may still be dropped by its 1500 ms guard.
        if(Constant.switchAccount){//账户切换
            handler.postDelayed(()->{
                Constant.switchAccount=false;
            },500);
            curGroupId=-1;
            viewModel.getDeviceGroupSimpleList();
            if(autoPlayRunnable!=null){
                handler.removeCallbacks(autoPlayRunnable);
            }
            refresh();
            viewModel.getBannerList("device");
            viewModel.getBannerList("device_preview");
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: " );
        stopCountDownMin();
        // Setting runnable to null, and then clearing every pending post, means no tick, autoplay
        // step or delayed flag reset runs after destroy.
        runnable=null;
        handler.removeCallbacksAndMessages(null);
        handler=null;
        EventBus.getDefault().unregister(this);
        binding.vp2Banner.unregisterOnPageChangeCallback(bannerOnPageChangeCallback);
        DeviceManager.getInstance().clearBitMapData();
        // Stops a 6100 refresh loop that is still running the next time it checks its counter.
        count=0;
    }



    /**
     * Selects a group and reloads page 1 for it. Index 0 is the all-groups entry, so it gets the
     * generic label instead of the group name.
     */
    public void chooseGroupData(int index, GroupListBean.ListBean group) {
        curGroupId=group.getId();
        if(index==0){
            binding.indexGroupAll.setText(getString(R.string.index_group_all));
        }else{
            binding.indexGroupAll.setText(group.getGroupName());
        }
        pageNo=1;
        stopCountDownMin();
        viewModel.getInstanceList(pageNo,curGroupId);
    }

    /**
     * Lets the host rebuild the current layout from DeviceManager. Unlike the observers, it does
     * not touch the tick.
     */
    public void updateGroupData() {
        setGroupListWithMode();
        switch (mode){
            case MODE_SINGLE:
                setMode0(-1);
                phoneItemAdapter0.notifyDataSetChanged();
                break;
            case MODE_FOURTH:
                setMode1();
                phoneItemAdapter1.notifyDataSetChanged();
                break;
            case MODE_NINTH:
                setMode2();
                phoneItemAdapter2.notifyDataSetChanged();
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 423 coming back with result 200 redraws the single-mode list.
        if (requestCode == 423 && resultCode == 200) {
            phoneItemAdapter0.notifyDataSetChanged();
        }
    }
    /**
     * Used in milliseconds when a banner has no positive viewDuration. Otherwise viewDuration is
     * read as seconds, so 3 gives 3000 ms.
     */
    private static final int DEFAULT_DURATION = 5000;

    @Override
    public void onSwiped(int position,int direction) {
        // Each swipe event stamps the current time, so the tick holds back card updates for 1300
        // ms after it.
        isSwiped=System.currentTimeMillis();
    }
    @Override
    public void onSwipeTo(RecyclerView.ViewHolder viewHolder, float x) {
        isSwiped=System.currentTimeMillis();
    }

    @Override
    public void onSwipedEnd() {
        // Setting it to 0 makes now minus isSwiped larger than 1300 ms, so the next tick updates
        // the cards again.
        isSwiped=0;
    }

    /**
     * Holds the time of the last swipe or layout change in milliseconds, or 0 when no swipe is in
     * progress.
     */
    private long isSwiped=0L;

    /**
     * Runs once a tick for as long as the fragment is resumed. Each run adds the interval to
     * refreshDataCount and posts itself again. When not resumed, it ticks every 2000 ms, and once
     * the fragment is destroyed it stops posting.
     */
    private Runnable runnable=new Runnable() {
        @Override
        public void run() {
            Lifecycle.State currentState = getLifecycle().getCurrentState();
            if(currentState.equals(Lifecycle.State.RESUMED)){
                // Holds back the per-tick card update for 1300 ms after a swipe or layout change,
                // so cards are not redrawn under the user's finger.
                if((System.currentTimeMillis()-isSwiped)>1300){
                    switch (mode){
                        case MODE_SINGLE:
                            phoneItemAdapter0.setMinPass();
                            break;
                        case MODE_FOURTH:
                            phoneItemAdapter1.setMinPass(0);
                            break;
                        case MODE_NINTH:
                            phoneItemAdapter2.setMinPass(0);
                            break;
                    }
                }
                viewModel.refreshDataCount+=Constant.SHOOT_TIME_INTERVAL;
                // The next tick is posted before the reload check. That way stopCountDownMin on
                // the reload path cancels it, and the instance observer starts a fresh one.
                handler.postDelayed(this,Constant.SHOOT_TIME_INTERVAL);
                long time= System.currentTimeMillis();
                // Only a real timestamp above 1000000 counts, and the reload starts 1500 ms after
                // it. For example, minTime = t reloads on the first tick after t+1500. minTime is
                // then set to Long.MAX_VALUE so it fires only once.
                if(viewModel.minTime>1000000L && (time-1500L)>viewModel.minTime){
                    viewModel.minTime=Long.MAX_VALUE;
                    pageNo=1;
                    Log.e("TAG", "run:minTime "+viewModel.minTime);
                    stopCountDownMin();
                    viewModel.getInstanceList(pageNo,curGroupId);
                }
                // Once more than 60000 ms of ticks have added up, asks for the status of every
                // known phone, taken from DeviceManager with group -1, and passes curGroupId
                // along.
                if(viewModel.refreshDataCount>60000){
                    viewModel.refreshDataCount=0;
                    List<DeviceViewBean> list = DeviceManager.getInstance().getListByGroupViewBean(-1);
                    ArrayList<Long> mappedIds = new ArrayList<>();
                    for (DeviceViewBean bean : list) {
                        mappedIds.add(bean.getInstancePhone().getUserPhoneId());
                    }
                    Long[] ids = mappedIds.toArray(new Long[0]);
                    viewModel.getPhoneStatus(ids, curGroupId);
                }
            }else if(currentState.equals(Lifecycle.State.DESTROYED)){
                return;
            }else{
                viewModel.refreshDataCount+=2000;
                handler.postDelayed(this,2000);
            }
        }
    };

    /**
     * Reuses the autoplay runnable if one exists and removes its pending post. The delay comes
     * from the banner at index, in seconds, or DEFAULT_DURATION if that is not positive.
     */
    private void bannerAutoScroll(int index) {
        if (autoPlayRunnable != null && handler != null) {
            handler.removeCallbacks(autoPlayRunnable);
        } else {
            autoPlayRunnable = new AutoPlayRunnable(CloudFragment.this);
        }
        int bannerDelay = (mBannerAdapter.getData().get(index).getViewDuration()<=0)?DEFAULT_DURATION:(mBannerAdapter.getData().get(index).getViewDuration()*1000);
        handler.postDelayed(autoPlayRunnable, bannerDelay);
    }

    /**
     * Holds the fragment through a WeakReference, so a pending post does not keep a strong
     * reference to the fragment.
     */
    private static class AutoPlayRunnable implements Runnable {

        private final WeakReference<CloudFragment> reference;

        AutoPlayRunnable(CloudFragment cloudFragment) {
            reference = new WeakReference<>(cloudFragment);
        }

        @Override
        public void run() {
            CloudFragment cloudFragment = reference.get();
            if (cloudFragment != null) {
                int currentItem = cloudFragment.binding.vp2Banner.getCurrentItem();
                // Moves forward one page and wraps from the last page to the first. For example,
                // with 3 banners the pages go 0 to 1, 1 to 2, then 2 to 0.
                if (currentItem < cloudFragment.mBannerAdapter.getData().size() - 1) {
                    ++currentItem;
                } else if (currentItem == cloudFragment.mBannerAdapter.getData().size() - 1) {
                    currentItem = 0;
                }
                cloudFragment.binding.vp2Banner.setCurrentItem(currentItem);

                int bannerAutoScrollDelay = 0;
                // The next delay comes from the page just selected. If that lookup throws, the
                // delay stays at 0.
                try {
                    bannerAutoScrollDelay = ((cloudFragment.mBannerAdapter.getData().get(currentItem).getViewDuration()<=0)? DEFAULT_DURATION:(cloudFragment.mBannerAdapter.getData().get(currentItem).getViewDuration() * 1000));
                } catch (Exception error) {
                    error.printStackTrace();
                }
                cloudFragment.handler.postDelayed(this, bannerAutoScrollDelay);
            }
        }
    }

    /**
     * Throttles manual refreshes. A second call within 1500 ms of the last accepted one is
     * ignored, and an accepted one stops the tick and reloads page 1 for the current group.
     */
    private void refresh() {
        long time= System.currentTimeMillis();
        if((time-RefreshClickTime)>1500L){
            RefreshClickTime=time;
            pageNo=1;
            stopCountDownMin();
            viewModel.getInstanceList(pageNo,curGroupId);
        }
    }

    private void addTestList() {
    }
}
