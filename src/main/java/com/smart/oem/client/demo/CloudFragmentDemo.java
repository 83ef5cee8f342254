/*
 * Shows a logged-out demo of the cloud phone page: a stacked card list of phone entries and a
 * rounded banner carousel, where the click handlers that do something all open LoginActivity and
 * finish the host activity. initData wires both views, adds a single placeholder card and, one
 * second later, asks the view model for banner lists. The mutableBanners observer fills the
 * carousel, and the deviceBanners observer inserts banners as cards ahead of the placeholder.
 * Auto-play is driven by one shared Handler: bannerAutoScroll and AutoPlayRunnable each schedule
 * the next page using that banner's own duration, and onDestroy clears every pending post.
 */
package com.smart.oem.client.demo;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.smart.oem.basemodule.base.BaseFragment;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.BannerBean;
import com.smart.oem.client.bean.DeviceViewBean;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.databinding.FragmentCloudDemoBinding;
import com.smart.oem.client.index.BannerAdapter;
import com.smart.oem.client.index.CloudViewModule;
import com.smart.oem.client.index.PhoneItemAdapter;
import com.smart.oem.client.interf.OnItemClickListener;
import com.smart.oem.client.login.LoginActivity;
import com.smart.oem.client.view.OverLayCardLayoutManager;
import com.smart.oem.client.view.RenRenCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CloudFragmentDemo extends BaseFragment<FragmentCloudDemoBinding, CloudViewModule> {

    private PhoneItemAdapter mAdapter;
    /**
     * Gets item type 4 in initData and is the first card added, so the list shows it before any
     * device banners arrive.
     */
    private DeviceViewBean loginDeviceViewBean = new DeviceViewBean();
    /**
     * Created in initData and shared by the card adapter, the delayed banner request and the
     * carousel timer; set to null in onDestroy.
     */
    private Handler handler;
    private BannerAdapter mBannerAdapter;
    /**
     *  banner轮播时间控制
     */
    private ViewPager2.OnPageChangeCallback bannerOnPageChangeCallback;
    /**
     * Created once by bannerAutoScroll and reused afterwards, so a single instance can be removed
     * from the handler queue.
     */
    private AutoPlayRunnable autoPlayRunnable;
    /**
     * 默认轮播间隔时间
     */
    private static final int DEFAULT_DURATION = 5 * 1000;
    @Override
    public void initData() {
        super.initData();
        handler = new Handler();
        loginDeviceViewBean.setItemType(4);

        OverLayCardLayoutManager layoutManager = new OverLayCardLayoutManager(requireContext());
        mAdapter = new PhoneItemAdapter(requireContext(), R.layout.adapter_phone_item, null, handler, new OnItemClickListener() {
            @Override
            public void planeClick(int position, InstancePhoneRes.InstancePhone instancePhone) {
            }

            @Override
            public void reNewDevice(int position, InstancePhoneRes.InstancePhone instancePhone) {

            }

            @Override
            public void refreshImg(int position, InstancePhoneRes.InstancePhone instancePhone) {

            }

            @Override
            public void modifyName(int position, InstancePhoneRes.InstancePhone instancePhone) {

            }

            @Override
            public void popupWindowClick(int position, InstancePhoneRes.InstancePhone instancePhone1) {

            }

            @Override
            public void itemAdd() {

                startActivity(new Intent(requireActivity(), LoginActivity.class));
                requireActivity().finish();
            }

            @Override
            public void advertise(int position, DeviceViewBean bannerBean) {

                startActivity(new Intent(requireActivity(), LoginActivity.class));
                requireActivity().finish();
            }
        });

        // Makes a fling on the card list come to rest on exactly one card.
        new PagerSnapHelper().attachToRecyclerView(binding.cloudPhoneDataRv);
        // 设置卡片式布局
        binding.cloudPhoneDataRv.setLayoutManager(layoutManager);
        binding.cloudPhoneDataRv.setAdapter(mAdapter);

        // 设置回调
        RenRenCallback callback = new RenRenCallback(binding.cloudPhoneDataRv, mAdapter, mAdapter.getData());
        // The callback gets the adapter's own data list together with the adapter and the
        // RecyclerView.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.cloudPhoneDataRv);

        // Until banners load, this placeholder is the only card.
        mAdapter.addData(loginDeviceViewBean);

        binding.vp2Banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The 16dp corner radius is converted to pixels for the current screen density;
                // the rounding only shows because clipToOutline is enabled below.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, view.getResources().getDisplayMetrics()));
            }
        });
        binding.vp2Banner.setClipToOutline(true);
        mBannerAdapter = new BannerAdapter();
        binding.vp2Banner.setAdapter(mBannerAdapter);
        // banner页面切换事件监听
        bannerOnPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            // Keeps the dot indicator on the selected page and restarts the timer with that page's
            // duration, whether the page changed by swipe or by auto-play.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.dlBanner.setIndex(position);
                bannerAutoScroll(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        };

        binding.vp2Banner.registerOnPageChangeCallback(bannerOnPageChangeCallback);

        // Any banner tap, on any position, leads to the login screen.
        mBannerAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                BannerBean data = mBannerAdapter.getData().get(position);

                startActivity(new Intent(requireActivity(), LoginActivity.class));
                requireActivity().finish();
            }
        });

        // Both banner categories are requested one second after setup, on the shared handler, so
        // onDestroy also cancels this request if it has not run yet.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewModel.getBannerList("device");
                viewModel.getBannerList("device_preview");
            }
        },1 * 1000);

        // A null or empty list leaves the carousel container as it was. With three banners the
        // indicator gets three dots with the first selected, the dots are shown and auto-play
        // starts at page 0; with one banner the dots are hidden and no timer is posted.
        viewModel.mutableBanners.observe(this, new Observer<List<BannerBean>>() {
            @Override
            public void onChanged(List<BannerBean> bannerBeans) {
                // 轮播图
                if (bannerBeans != null && !bannerBeans.isEmpty()) {
                    binding.flBanner.setVisibility(View.VISIBLE);
                    mBannerAdapter.setNewInstance(bannerBeans);

                    binding.dlBanner.setAllDot(bannerBeans.size(), 0);
                    if (bannerBeans.size() > 1) {
                        binding.dlBanner.setVisibility(View.VISIBLE);
                        bannerAutoScroll(0);
                    } else {
                        binding.dlBanner.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Each banner is wrapped in a DeviceViewBean and the batch is inserted at index 0, so two
        // banners turn the list into banner, banner, placeholder card.
        viewModel.deviceBanners.observe(this, new Observer<List<BannerBean>>() {
            @Override
            public void onChanged(List<BannerBean> bannerBeans) {
                List<DeviceViewBean> data = new ArrayList<>(bannerBeans.size());
                for (BannerBean bannerBean : bannerBeans) {
                    data.add(new DeviceViewBean(bannerBean));
                }
                mAdapter.addData(0, data);
            }
        });
    }

    /**
     * Drops the page callback and every queued handler message, which covers the delayed banner
     * request and any pending auto-play step.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.vp2Banner.unregisterOnPageChangeCallback(bannerOnPageChangeCallback);
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    /**
     * Cancels the queued step if one exists, otherwise creates the runnable, then posts it after
     * the banner's viewDuration in seconds; a viewDuration of 3 gives 3000 ms and zero or less
     * falls back to 5000 ms. The position must be a valid index in the banner adapter's data.
     */
    private void bannerAutoScroll(int position){
        // 移除已排队的轮播任务，避免重复执行
        if (autoPlayRunnable != null && handler != null) {
            handler.removeCallbacks(autoPlayRunnable);
        }else {
            autoPlayRunnable = new AutoPlayRunnable(CloudFragmentDemo.this);
        }
        int dur;
        if (mBannerAdapter.getData().get(position).getViewDuration() <= 0) {
            dur = DEFAULT_DURATION;
        }else {
            dur = mBannerAdapter.getData().get(position).getViewDuration()  * 1000;
        }
        handler.postDelayed(autoPlayRunnable, dur);
    }

    /**
     * Holds the fragment only through a WeakReference, so a queued step does not keep it
     * reachable; once the fragment is collected, run does nothing and stops reposting itself.
     */
    private static class AutoPlayRunnable implements Runnable{
        private final WeakReference<CloudFragmentDemo> reference;

        AutoPlayRunnable(CloudFragmentDemo cloudFragment){
            reference = new WeakReference<>(cloudFragment);
        }
        @Override
        public void run() {
            if (reference.get() != null) {
                // Advances one page and wraps from the last page to the first: with three banners,
                // page 2 goes to page 0. It then reposts itself with the new page's duration,
                // using the same rule as bannerAutoScroll.
                int count = reference.get().binding.vp2Banner.getCurrentItem();
                int max = reference.get().mBannerAdapter.getData().size() - 1;
                if (count < max) {
                    count ++;
                }else  if (count == max){
                    count = 0;
                }
                reference.get().binding.vp2Banner.setCurrentItem(count);
                int dur;
                if (reference.get().mBannerAdapter.getData().get(count).getViewDuration() <= 0) {
                    dur = DEFAULT_DURATION;
                }else {
                    dur = reference.get().mBannerAdapter.getData().get(count).getViewDuration() * 1000;
                }
                reference.get().handler.postDelayed(this, dur);
            }
        }
    }


    /**
     * Layout inflated for this fragment.
     */
    @Override
    public int initContentView() {
        return R.layout.fragment_cloud_demo;
    }


}
