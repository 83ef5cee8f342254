/*
 * Builds a four-column grid from the installed packages, lets the user pick up to five apps and
 * queues the chosen ones for upload to each phone id in the fragment arguments. initData wires the
 * grid, search box and confirm button. It then either loads the app list or, when the package
 * manager reports one package or none, asks for access through a dialog and re-checks after
 * returning from system settings. Loading runs on a background pool and posts batches back into
 * both the adapter and cacheBaseInfo, the full unfiltered list that search and confirm read from.
 * Selection state lives in the adapter, keyed by each AppInfo's hashCode.
 */
package com.smart.oem.sdk.plus.ui.ui.upload;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.basemodule.base.BaseFragment;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.sdk.plus.ui.R;
import com.smart.oem.sdk.plus.ui.bean.AppInfo;
import com.smart.oem.sdk.plus.ui.bean.BaseInfo;
import com.smart.oem.sdk.plus.ui.bean.FileUploadData;
import com.smart.oem.sdk.plus.ui.databinding.FragmentAppUploadBinding;
import com.smart.oem.sdk.plus.ui.ui.upload.dialog.AppListPermissionDialog;
import com.smart.oem.sdk.plus.ui.upload.FileDataStoreHelper;
import com.smart.oem.sdk.plus.ui.upload.FileUploadManager;
import com.smart.oem.sdk.plus.ui.utils.AppKit;
import com.smart.oem.sdk.plus.ui.utils.ExecutorPoolTool;
import com.smart.oem.sdk.plus.ui.utils.StrKit;
import com.smart.oem.sdk.plus.ui.viewmodule.SdkClientModule;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class SdkAppUploadFragment extends BaseFragment<FragmentAppUploadBinding, SdkClientModule> {

    private AppInfoAdapter mAdapter;

    /**
     * Every loaded entry in load order, regardless of the search filter; the adapter's data may be
     * a filtered subset of it. It is only touched from UI callbacks and posts to the grid, so
     * reads and writes stay on one thread.
     */
    private List<BaseInfo> cacheBaseInfo = new ArrayList<>();

    /**
     * Read from the "phoneIds" argument that SdkUploadMainActivity puts into the fragment; each
     * chosen app is queued once per id.
     */
    private long[] phoneIds;

    private static final int MAX_APP_COUNT = 5;

    @Override
    public int initContentView() {
        return R.layout.fragment_app_upload;
    }

    @Override
    public void initData() {
        super.initData();
        phoneIds = getArguments().getLongArray("phoneIds");
        mAdapter = new AppInfoAdapter();

        binding.rvApp.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rvApp.setAdapter(mAdapter);

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_upload_file_empty, null, false);
        TextView emptyTextView = emptyView.findViewById(R.id.tv_empty);
        emptyTextView.setText("记录为空");
        mAdapter.setEmptyView(emptyView);

        mAdapter.addChildClickViewIds(R.id.ll_parent);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                BaseInfo baseInfo = mAdapter.getData().get(position);
                if (baseInfo == null) {
                    return;
                }

                if (view.getId() == R.id.ll_parent) {
                    AppInfo appInfo = (AppInfo) baseInfo;
                    // The cap only blocks adding. With five already chosen, tapping a chosen app
                    // still passes so it can be deselected, while tapping an unchosen one shows
                    // the toast.
                    if (mAdapter.getChooseAppCount() >= MAX_APP_COUNT) {
                        if (!mAdapter.isChooseApp(appInfo)) {
                            Utils.showToast(String.format(Locale.getDefault(), "最多选择%d个应用", MAX_APP_COUNT));
                            return;
                        }
                    }
                    // 5L forces long arithmetic; the limit is 5 × 1024³ = 5,368,709,120 bytes,
                    // which would overflow an int. An app over it never reaches chooseApp.
                    if (appInfo.getSize() > (5L * 1024 * 1024 * 1024)) {
                        Utils.showToast(String.format(Locale.getDefault(), "单个应用大小最大支持%.0fGB", 5f));
                        return;
                    }
                    mAdapter.chooseApp(appInfo);
                    binding.tvConfirm.setText(String.format(Locale.getDefault(), "确认上传 （%d）", mAdapter.getChooseAppCount()));

                }
            }
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                searchApp(editable.toString());
            }
        });

        PackageManager packageManager = getContext().getPackageManager();
        // Access is probed by count: one package or none is treated as missing access to the app
        // list, so the permission dialog is shown instead of loading.
        List<PackageInfo> infoAll = packageManager.getInstalledPackages(PackageManager.MATCH_UNINSTALLED_PACKAGES);
        if (infoAll.size() <= 1) {
            AppListPermissionDialog permissionDialog = new AppListPermissionDialog();
            permissionDialog.setOnSettingListener(new AppListPermissionDialog.OnSettingListener() {
                @Override
                public void onSetting() {
                    Intent intent = new Intent();
                    // Opens this app's own details page in system settings; request code 333 is
                    // matched in onActivityResult to re-check access on return.
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, 333);
                }

                @Override
                public void onCancel() {
                    // Declining closes the hosting activity rather than leaving an empty grid.
                    requireActivity().finish();
                }
            });
            permissionDialog.show(getParentFragmentManager(), "AppListPermissionDialog");
        } else {
            getAppList(infoAll);
        }
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAdapter.getChooseAppCount() == 0) {
                    Utils.showToast("请选择上传的应用");
                    return;
                }

                List<AppInfo> appInfoList = new ArrayList<>();
                // Chosen apps are gathered from cacheBaseInfo, not the adapter, so selected apps
                // hidden by the current search are still uploaded.
                for (BaseInfo baseInfo : cacheBaseInfo) {
                    if (mAdapter.isChooseApp((AppInfo) baseInfo)) {
                        appInfoList.add((AppInfo) baseInfo);
                    }
                }

                List<FileUploadData> fileUploadDataList = new ArrayList<>();
                // Upload entries are built once per phone id, so two apps and three phones append
                // the helper's list for those two apps three times, each built with its own phone
                // id.
                for (long phoneId : phoneIds) {
                    fileUploadDataList.addAll(FileDataStoreHelper.buildFileUploadDataListFromApp(appInfoList, phoneId));
                }
                FileUploadManager.getInstance().addFileData(fileUploadDataList);

                // Selections are cleared and the counter reset to zero before the history screen
                // opens, so coming back here starts a fresh selection.
                mAdapter.clearChoose();

                binding.tvConfirm.setText(String.format(Locale.getDefault(), "确认上传 （%d）", mAdapter.getChooseAppCount()));

                Intent intent = new Intent(requireContext(), SdkUploadHistoryActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Input that StrKit reports as blank or undefined restores a copy of the whole cache, so later
     * adapter edits do not alter cacheBaseInfo. Otherwise names are matched by case-sensitive
     * substring, e.g. "Map" matches "Maps" but not "maps". An empty cache leaves the grid as it
     * is.
     */
    private void searchApp(String input) {
        if (StrKit.isBlankOrUndefined(input)) {
            mAdapter.setNewInstance(new ArrayList<>(cacheBaseInfo));
            return;
        }
        if (cacheBaseInfo.isEmpty()) {
            return;
        }
        List<BaseInfo> searchList = new ArrayList<>();
        for (BaseInfo cacheInfo : cacheBaseInfo) {
            AppInfo appInfo = (AppInfo) cacheInfo;
            if (appInfo.getName().contains(input)) {
                searchList.add(cacheInfo);
            }
        }

        mAdapter.setNewInstance(searchList);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_CANCELED with request 333 triggers the re-check; if one package or none is
        // still visible the activity closes, otherwise loading starts.
        if (requestCode == 333 && resultCode == Activity.RESULT_CANCELED) {
            PackageManager packageManager = getContext().getPackageManager();
            List<PackageInfo> infoAll = packageManager.getInstalledPackages(PackageManager.MATCH_UNINSTALLED_PACKAGES);
            if (infoAll.size() <= 1) {
                requireActivity().finish();
            } else {
                getAppList(infoAll);
            }
        }
    }

    private void getAppList(List<PackageInfo> infoAll) {
        // AppKit.appList runs on the shared pool and may call back several times; each batch is
        // posted to the grid so adapter and cache change on the UI thread.
        ExecutorPoolTool.getInstance().execute(() -> {
            AppKit.appList(getContext(), infoAll, (list, loadIndex) -> {
                Log.e("TAG", "initData:list.size(): " + list.size());
                binding.rvApp.post(() -> {
                    // loadIndex 1 marks a fresh load: the cache is cleared and the batch replaces
                    // the adapter data, while later batches are appended to both.
                    if (loadIndex == 1) {
                        cacheBaseInfo.clear();
                        mAdapter.setNewInstance(list);
                    } else {
                        mAdapter.addData(list);
                    }
                    cacheBaseInfo.addAll(new ArrayList(list));
                    // The progress bar hides once the first batch arrives; later batches fill in
                    // behind it.
                    binding.llProgressBar.setVisibility(View.GONE);

                });
            });
        });
    }

    private static class AppInfoAdapter extends BaseQuickAdapter<BaseInfo, BaseViewHolder> {

        /**
         * Holds the hashCode of each chosen AppInfo rather than the object or position, so a
         * choice survives search filtering; two apps with the same hash share one selection.
         */
        private final HashSet<Integer> chooseAppHash = new HashSet<>();

        public AppInfoAdapter() {
            super(R.layout.item_app_info);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, BaseInfo baseInfo) {
            ImageView imgAppIcon = baseViewHolder.getView(R.id.img_app_icon);
            ImageView imgAppCheck = baseViewHolder.getView(R.id.img_app_check);
            TextView tvAppName = baseViewHolder.getView(R.id.tv_app_name);
            TextView tvAppSize = baseViewHolder.getView(R.id.tv_app_size);
            AppInfo appInfo = (AppInfo) baseInfo;
            if (appInfo.getIcon() == null) {
                imgAppIcon.setImageDrawable(getContext().getDrawable(R.drawable.icon));
            } else {
                imgAppIcon.setImageBitmap(appInfo.getIcon());
            }
            tvAppName.setText(appInfo.getName());
            long size = appInfo.getSize();
            String appSize = "";
            // Size takes the largest unit it strictly exceeds: 3,221,225,472 bytes shows "3.00G",
            // 1,572,864 shows "1.50M", while exactly 1,048,576 is not above 1024 × 1024 and shows
            // "1024.00KB".
            if (size > (1024L * 1024 * 1024)) {
                appSize = String.format(Locale.getDefault(), "%.2fG", size / 1024f / 1024 / 1024);
            } else if (size > (1024 * 1024)) {
                appSize = String.format(Locale.getDefault(), "%.2fM", size / 1024f / 1024);
            } else {
                appSize = String.format(Locale.getDefault(), "%.2fKB", size / 1024f);
            }
            tvAppSize.setText(appSize);
            // The check icon is read from the hash set on every bind, which is why chooseApp and
            // clearChoose redraw the whole list.
            imgAppCheck.setImageResource(chooseAppHash.contains(appInfo.hashCode()) ? R.mipmap.icon_upload_selected : R.mipmap.icon_upload_unselect);
        }

        public void chooseApp(AppInfo appInfo) {
            if (chooseAppHash.contains(appInfo.hashCode())) {
                chooseAppHash.remove(appInfo.hashCode());
            } else {
                chooseAppHash.add(appInfo.hashCode());
            }
            notifyDataSetChanged();
        }

        public int getChooseAppCount() {
            return chooseAppHash.size();
        }

        /**
         * Scans only the adapter's current data, so chosen apps filtered out by a search are left
         * out; the initial capacity matches the selection cap.
         */
        public List<AppInfo> getChooseAppInfos() {
            List<AppInfo> list = new ArrayList<>(MAX_APP_COUNT);
            if (getChooseAppCount() > 0) {
                for (BaseInfo baseInfo : getData()) {
                    AppInfo info = (AppInfo) baseInfo;
                    if (chooseAppHash.contains(info.hashCode())) {
                        list.add(info);
                    }
                }
            }
            return list;
        }

        public boolean isChooseApp(AppInfo appInfo) {
            return chooseAppHash.contains(appInfo.hashCode());
        }

        public void clearChoose() {
            chooseAppHash.clear();
            notifyDataSetChanged();
        }
    }
}
