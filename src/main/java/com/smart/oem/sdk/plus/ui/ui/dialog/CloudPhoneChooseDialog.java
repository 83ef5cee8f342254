/*
 * Shows a bottom sheet that lists the user's cloud phones page by page so that one can be picked
 * as a switch target. onCreateView builds its own SdkClientModule, sets up the list, subscribes to
 * deviceListsResult and requests the first page. Each result drops the phone matching userPhoneId,
 * then either replaces or appends rows depending on pageNo, and advances pageNo; the load-more
 * module asks for the next page as the user scrolls. Tapping a row checks it unless its status is
 * an error, and Confirm passes the checked phone to OnDeviceChooseListener before closing. Call
 * setUserPhoneId before results arrive so the current phone is filtered out.
 */
package com.smart.oem.sdk.plus.ui.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.basemodule.net.Repository;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.sdk.plus.ui.R;
import com.smart.oem.sdk.plus.ui.databinding.DialogChooseCloudPhoneBinding;
import com.smart.oem.sdk.plus.ui.oembean.InstancePhoneOemRes;
import com.smart.oem.sdk.plus.ui.utils.DeviceUtil;
import com.smart.oem.sdk.plus.ui.viewmodule.SdkClientModule;

import java.lang.reflect.Method;
import java.util.Iterator;

public class CloudPhoneChooseDialog extends BottomSheetDialogFragment {
    /**
     * Used both as the requested page size and, in the observer, to decide whether more pages
     * remain.
     */
    private static final int PAGE_SIZE = 20;
    private SdkClientModule viewModel;
    /**
     * Next page to request. It starts at 1, rises after every non-null result, and page 1 replaces
     * the list instead of appending to it.
     */
    private int pageNo = 1;
    private DialogChooseCloudPhoneBinding binding;
    private CloudPhoneAdapter mAdapter;
    /**
     * Id of the phone removed from each result; it stays 0 until setUserPhoneId is called.
     */
    private long userPhoneId;
    private OnDeviceChooseListener onDeviceChooseListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.SdkBottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        ((BottomSheetDialog) getDialog()).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        try {
            FrameLayout bottomSheet = ((BottomSheetDialog) getDialog()).getDelegate()
                    .findViewById(R.id.design_bottom_sheet);
            CoordinatorLayout.LayoutParams layoutParams =
                    (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600, getContext()
                    .getResources().getDisplayMetrics());
            bottomSheet.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // A fresh SdkClientModule is built on each view creation, and its LiveData is what
        // initViewObservable observes.
        viewModel = new SdkClientModule(BaseApplication.getApplication(), Repository.getRepository());
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_choose_cloud_phone, null, false);
        View root = binding.getRoot();
        // The adapter and observer are set up before the first request, so a result can always be
        // shown when it arrives.
        initViews();
        initViewObservable();
        getDeviceList();
        return root;
    }

    private void initViews() {
        binding.rvCloudPhone.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CloudPhoneAdapter();
        binding.rvCloudPhone.setAdapter(mAdapter);
        // Auto load-more calls getDeviceList near the end of the list, and that request uses
        // whatever pageNo the last result left.
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getDeviceList();
            }
        });

        // Registering ll_parent routes whole-row taps to the child click listener below.
        mAdapter.addChildClickViewIds(R.id.ll_parent);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                InstancePhoneOemRes.InstancePhone instancePhone = mAdapter.getData().get(position);
                if (instancePhone == null) {
                    return;
                }
                if (view.getId() == R.id.ll_parent) {
                    // Phones in an error state show their status message and can't be chosen.
                    if (DeviceUtil.isDeviceError(instancePhone.getPhoneStatusOemBean())) {
                        Utils.showToast(DeviceUtil.getDeviceErrorMsg(instancePhone.getPhoneStatusOemBean()));
                        return;
                    }
                    // chooseDevice unchecks every other row, so at most one phone is checked at a
                    // time.
                    mAdapter.chooseDevice(instancePhone.getUserPhoneId());
                }
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm needs a checked phone; with none it only shows a hint and the sheet
                // stays open.
                InstancePhoneOemRes.InstancePhone device = mAdapter.getChooseDevice();
                if (device == null) {
                    Utils.showToast("请选择要切换的云手机");
                    return;
                }
                if (onDeviceChooseListener != null) {
                    onDeviceChooseListener.onDeviceChooseListener(device);
                }
                dismissAllowingStateLoss();
            }
        });
    }

    public void initViewObservable() {
        // Observed with the fragment as lifecycle owner, so updates stop once the fragment is
        // destroyed.
        viewModel.deviceListsResult.observe(this, new Observer<InstancePhoneOemRes>() {
            @Override
            public void onChanged(InstancePhoneOemRes instancePhoneOemRes) {
                if (instancePhoneOemRes != null) {
                    // Removes only the first phone whose id matches userPhoneId, changing the
                    // result list itself before it reaches the adapter.
                    Iterator<InstancePhoneOemRes.InstancePhone> iterator = instancePhoneOemRes.getList().iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getUserPhoneId() == userPhoneId) {
                            iterator.remove();
                            break;
                        }
                    }
                    if (pageNo == 1) {
                        mAdapter.setNewInstance(instancePhoneOemRes.getList());
                    } else {
                        mAdapter.addData(instancePhoneOemRes.getList());
                    }
                    // Loading continues while the pages received so far cover fewer items than
                    // the total. For example, with a total of 21 after page 1, 20 < 21, so another
                    // page is requested.
                    if ((long) pageNo * PAGE_SIZE < instancePhoneOemRes.getTotal()) {
                        mAdapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        mAdapter.getLoadMoreModule().loadMoreEnd(true);
                    }
                    // pageNo rises only after it has been used to choose between replacing and
                    // appending, so the next getDeviceList asks for the following page.
                    pageNo++;
                } else {
                    // A null result ends loading, and no further pages are requested.
                    mAdapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        });
    }

    /**
     * 获取实例列表
     */
    private void getDeviceList() {
        // Requests the page in pageNo; the reply arrives through deviceListsResult, not as a
        // return value.
        viewModel.getPhoneListAndStatus(pageNo, PAGE_SIZE);
    }

    public void setOnDeviceChooseListener(OnDeviceChooseListener onDeviceChooseListener) {
        this.onDeviceChooseListener = onDeviceChooseListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves pageNo at 0 once the fragment is destroyed.
        pageNo = 0;
    }

    public void setUserPhoneId(long userPhoneId) {
        this.userPhoneId = userPhoneId;
    }

    /**
     * Implementing LoadMoreModule is what gives getLoadMoreModule a module to page with.
     */
    private static class CloudPhoneAdapter extends BaseQuickAdapter<InstancePhoneOemRes.InstancePhone,
            BaseViewHolder> implements LoadMoreModule {
        /**
         * Cached reflective handle to the remaining-time method; it is filled lazily and stays
         * null if the lookup fails.
         */
        private Method getRemainTimeNameMethod;

        public CloudPhoneAdapter() {
            super(R.layout.item_cloud_phone);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, InstancePhoneOemRes.InstancePhone instancePhone
        ) {
            ImageView photoStatusImage = baseViewHolder.getView(R.id.img_device_status);
            TextView photoNameText = baseViewHolder.getView(R.id.tv_device_name);
            TextView photoTimeText = baseViewHolder.getView(R.id.tv_device_left_time);
            TextView tvDeviceNum = baseViewHolder.getView(R.id.tv_device_num);
            ImageView imgCheck = baseViewHolder.getView(R.id.img_check);

            photoNameText.setText(instancePhone.getPhoneName());
            tvDeviceNum.setText(instancePhone.getPhoneNo());
            imgCheck.setImageResource(instancePhone.isCheck() ? R.mipmap.icon_dx_selected :
                    R.mipmap.user_btn_xz1);
            // Error phones show a status icon: one for offline, one shared by maintaining,
            // changing, transferring and cloning, and one for any other error. Phones that are not
            // in error hide the icon.
            if (DeviceUtil.isDeviceError(instancePhone.getPhoneStatusOemBean())) {
                photoStatusImage.setVisibility(View.VISIBLE);
                if (DeviceUtil.isDeviceOffline(instancePhone.getPhoneStatusOemBean())) {
                    photoStatusImage.setImageResource(R.mipmap.icon_sdk_lx);
                } else if (DeviceUtil.isDeviceMaintaining(instancePhone.getPhoneStatusOemBean()) ||
                        DeviceUtil.isDeviceChanging(instancePhone.getPhoneStatusOemBean()) ||
                        DeviceUtil.isDeviceTransferring(instancePhone.getPhoneStatusOemBean()) ||
                        DeviceUtil.isDeviceCloning(instancePhone.getPhoneStatusOemBean())) {
                    photoStatusImage.setImageResource(R.mipmap.icon_sdk_wf);
                } else {
                    photoStatusImage.setImageResource(R.mipmap.icon_sdk_gz);
                }
            } else {
                photoStatusImage.setVisibility(View.GONE);
            }

            // The static method is invoked with a null receiver, and its arguments are the
            // context, the expiry time and 0. Any failure, including a null method, is caught
            // here, so the time text is just left unset.
            try {
                if (getRemainTimeNameMethod == null) {
                    photoTimeText.setText(getGetRemainTimeNameMethod().invoke(null, getContext()
                            , instancePhone.getExpireTime(), 0).toString());
                } else {
                    photoTimeText.setText(getRemainTimeNameMethod.invoke(null, getContext()
                            , instancePhone.getExpireTime(), 0).toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 通过反射获取剩余时间方法
         *
         * @return 剩余时间方法
         */
        private Method getGetRemainTimeNameMethod() {
            try {
                // The class is looked up by name at runtime. On failure the field stays null, and
                // the lookup is retried on the next bind.
                Class<?> userNetDefault = Class.forName("com.smart.oem.client.util.Util");
                getRemainTimeNameMethod =
                        userNetDefault.getDeclaredMethod("getRemainTime", Context.class, long.class, long.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return getRemainTimeNameMethod;
        }

        /**
         * Checks only the phone with the given id, unchecks all others, and redraws every row.
         */
        public void chooseDevice(long userPhoneId) {
            for (InstancePhoneOemRes.InstancePhone instancePhone : getData()) {
                instancePhone.setCheck(userPhoneId == instancePhone.getUserPhoneId());
            }
            notifyDataSetChanged();
        }

        /**
         * Returns the first checked phone, or null if none is checked.
         */
        public InstancePhoneOemRes.InstancePhone getChooseDevice() {
            for (InstancePhoneOemRes.InstancePhone instancePhone : getData()) {
                if (instancePhone.isCheck()) {
                    return instancePhone;
                }
            }
            return null;
        }
    }

    /**
     * Called with the phone confirmed in the sheet, just before the dialog dismisses itself.
     */
    public interface OnDeviceChooseListener {
        public void onDeviceChooseListener(InstancePhoneOemRes.InstancePhone removeData);
    }
}
