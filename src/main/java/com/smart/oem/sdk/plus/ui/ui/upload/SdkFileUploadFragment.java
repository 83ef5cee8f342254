/*
 * Lets the user pick local images, videos, documents or APK files and queue them for upload to
 * every device id passed in the "phoneIds" argument. Up to ten items may be chosen per tab, and
 * each item may be at most 5 GB. The four tabs share one RecyclerView: changeType restyles the
 * tabs, clears the search box and calls changeAdapterByType. That method builds the tab's adapter
 * once, starts a one-time background scan through AppKit, and on later visits shows the cached
 * scan results. Each scan posts its results to the main thread, where they are shown and copied
 * into a per-type cache that searchByType filters by name. On confirm, checkConfirmByType turns
 * the current tab's selection into FileUploadData entries for each device, hands them to
 * FileUploadManager and opens SdkUploadHistoryActivity.
 */
package com.smart.oem.sdk.plus.ui.ui.upload;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.imageselector.PreviewActivity;
import com.donkingliang.imageselector.entry.Image;
import com.smart.oem.basemodule.base.BaseFragment;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.sdk.plus.ui.R;
import com.smart.oem.sdk.plus.ui.bean.AppInfo;
import com.smart.oem.sdk.plus.ui.bean.BaseInfo;
import com.smart.oem.sdk.plus.ui.bean.FileInfoBean;
import com.smart.oem.sdk.plus.ui.bean.FileUploadData;
import com.smart.oem.sdk.plus.ui.bean.ImageDataBean;
import com.smart.oem.sdk.plus.ui.bean.VideoDataBean;
import com.smart.oem.sdk.plus.ui.databinding.FragmentFileUploadBinding;
import com.smart.oem.sdk.plus.ui.interf.ApkFindListener;
import com.smart.oem.sdk.plus.ui.interf.FileFindListener;
import com.smart.oem.sdk.plus.ui.interf.ImageListListener;
import com.smart.oem.sdk.plus.ui.interf.VideoListListener;
import com.smart.oem.sdk.plus.ui.upload.FileDataStoreHelper;
import com.smart.oem.sdk.plus.ui.upload.FileUploadManager;
import com.smart.oem.sdk.plus.ui.utils.AppKit;
import com.smart.oem.sdk.plus.ui.utils.ExecutorPoolTool;
import com.smart.oem.sdk.plus.ui.utils.ScreenKit;
import com.smart.oem.sdk.plus.ui.utils.StrKit;
import com.smart.oem.sdk.plus.ui.viewmodule.SdkClientModule;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class SdkFileUploadFragment extends BaseFragment<FragmentFileUploadBinding, SdkClientModule> {
    
    /**
     * Tab identifiers stored in currentType and given to ChangeTypeClickListener. Each branch in
     * checkConfirmByType, searchByType and changeAdapterByType tests for one of these four values.
     */
    private static final int TYPE_IMAGE = 1001;
    private static final int TYPE_VIDEO = 1002;
    private static final int TYPE_DOCUMENT = 1003;
    private static final int TYPE_APK = 1004;
    
    /**
     * Per-tab selection limit, checked in each adapter's click handler before a new item is added,
     * and shown in the tip text. An item that is already chosen can still be toggled off when the
     * limit is reached.
     */
    private static final int MAX_CHOOSE_FILE_COUNT = 10;
    
    /**
     * Device ids read once from the fragment arguments in initData. checkConfirmByType builds a
     * set of upload entries for each id, so this must be filled before confirm is tapped.
     */
    private long[] phoneIds;
    
    /**
     * 当前的类型
     */
    private int currentType;
    
    /**
     * 是否已经加载过图片
     */
    private boolean isImageLoaded;
    /**
     * 缓存查询的图片数据
     */
    private final List<ImageDataBean> cacheImageDataBeans = new ArrayList<>();
    /**
     * Created on the first switch to the image tab and reused afterwards, so its selection
     * survives tab changes. Until then it is null, which searchByType checks for.
     */
    private ImageAdapter mImageAdapter;
    
    /**
     * 是否已经加载视频
     */
    private boolean isVideoLoaded;
    /**
     * 缓存查询的视频数据
     */
    private final List<VideoDataBean> cacheVideoDataBeans = new ArrayList<>();
    /**
     * Built on the first visit to the video tab. While it is null, searchByType ignores video
     * searches.
     */
    private VideoAdapter mVideoAdapter;
    
    /**
     * 是否已经加载文档
     */
    private boolean isDocumentLoaded;
    /**
     * 缓存查询的文档数据
     */
    private final List<FileInfoBean> cacheFileInfoBeans = new ArrayList<>();
    /**
     * During the document scan, rows are added to this adapter one at a time, while
     * cacheFileInfoBeans is filled only when the scan ends.
     */
    private FileInfoAdapter mDocumentAdapter;
    
    /**
     * 是否已经加载apk
     */
    private boolean isApkLoaded;
    /**
     * 缓存查询的apk
     */
    private final List<AppInfo> cacheApkList = new ArrayList<>();
    /**
     * Receives each APK as soon as AppKit reports it, before the cached list is set at the end of
     * the scan.
     */
    private ApkAdapter mApkAdapter;
    
    @Override
    public int initContentView() {
        return R.layout.fragment_file_upload;
    }
    
    @Override
    public void initData() {
        super.initData();
        
        // getArguments() must carry a long array under "phoneIds" when initData runs.
        phoneIds = getArguments().getLongArray("phoneIds");
        
        // 切换点击事件处理
        binding.llImage.setOnClickListener(new ChangeTypeClickListener(this, TYPE_IMAGE));
        // Each tab gets its own listener, which holds the fragment weakly and keeps the type
        // constant to switch to.
        binding.llVideo.setOnClickListener(new ChangeTypeClickListener(this, TYPE_VIDEO));
        binding.llDocument.setOnClickListener(new ChangeTypeClickListener(this, TYPE_DOCUMENT));
        binding.llApk.setOnClickListener(new ChangeTypeClickListener(this, TYPE_APK));
        
        // 搜索
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the setText("") calls in changeType and
                // checkConfirmByType. Clearing the box therefore restores the current tab's full
                // cached list right away.
                searchByType(currentType, s.toString());
            }
        });
        
        // 确认上传处理
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm covers only the tab currently shown. Selections made on other tabs stay
                // in their own adapters.
                checkConfirmByType();
            }
        });
        
        // 默认选中图片加载
        changeType(TYPE_IMAGE);
    }
    
    /**
     * 选中的类型转化为真实的上传数据
     */
    private void checkConfirmByType() {
        // Each branch uses the current tab's adapter. currentType equals a type only after
        // changeAdapterByType has created that adapter, and initData switches to the image tab
        // first, so the adapter read here exists.
        int count = 0;
        String message = "";
        if (TYPE_IMAGE == currentType) {
            message = "请选择图片";
            count = mImageAdapter.getChooseImageCount();
        } else if (TYPE_VIDEO == currentType) {
            message = "请选择视频";
            count = mVideoAdapter.getChooseVideoCount();
        } else if (TYPE_DOCUMENT == currentType) {
            message = "请选择文档";
            count = mDocumentAdapter.getChooseFileCount();
        } else if (TYPE_APK == currentType) {
            message = "请选择安装包";
            count = mApkAdapter.getChooseApkCount();
        }
        // An empty selection shows the tab's prompt and returns before anything is cleared or
        // queued.
        if (count == 0) {
            Utils.showToast(message);
            return;
        }
        
        // A search can hide chosen items, and the builders read the adapter's list, so the full
        // cached list is shown again first. An empty cache means the search filtered nothing.
        List<?> cache = TYPE_IMAGE == currentType ? cacheImageDataBeans : TYPE_VIDEO == currentType ? cacheVideoDataBeans
                : TYPE_DOCUMENT == currentType ? cacheFileInfoBeans : cacheApkList;
        if (!cache.isEmpty() && !StrKit.isBlankOrUndefined(binding.etSearch.getText().toString())) {
            // Setting empty text fires afterTextChanged at once. That calls searchByType with a
            // blank keyword and puts the cache list back into the adapter before the builders
            // below read getData().
            binding.etSearch.setText("");
        }
        // Entries multiply by device. With 3 chosen images and 2 phone ids, the builder runs twice
        // on the same 3 beans and both results are appended, the first phone's first.
        List<FileUploadData> fileUploadDataList = new ArrayList<>();
        for (long phoneId : phoneIds) {
            if (TYPE_IMAGE == currentType) {
                fileUploadDataList.addAll(FileDataStoreHelper.buildFileUploadDataListFromImage(mImageAdapter.getChooseImageDataBeans(), phoneId));
            } else if (TYPE_VIDEO == currentType) {
                fileUploadDataList.addAll(FileDataStoreHelper.buildFileUploadDataListFromVideo(mVideoAdapter.getChooseVideoDataBeans(), phoneId));
            } else if (TYPE_DOCUMENT == currentType) {
                fileUploadDataList.addAll(FileDataStoreHelper.buildFileUploadDataListFromDocument(mDocumentAdapter.getChooseFileInfoBeans(), phoneId));
            } else if (TYPE_APK == currentType) {
                fileUploadDataList.addAll(FileDataStoreHelper.buildFileUploadDataListFromApk(mApkAdapter.getChooseApKInfos(), phoneId));
            }
        }
        // 清除已经确认的选择
        if (TYPE_IMAGE == currentType) {
            // The selection is cleared only after every builder call has read it. Clearing earlier
            // would make the getChoose methods return empty lists. The button label is reset to 0
            // to match.
            mImageAdapter.clearChoose();
        } else if (TYPE_VIDEO == currentType) {
            mVideoAdapter.clearChoose();
        } else if (TYPE_DOCUMENT == currentType) {
            mDocumentAdapter.clearChoose();
        } else if (TYPE_APK == currentType) {
            mApkAdapter.clearChoose();
        }
        // 更新完成上传数量
        binding.tvConfirm.setText(String.format(Locale.getDefault(), "确认上传 （%d）", 0));
        
        // 添加到上传管理器中
        FileUploadManager.getInstance().addFileData(fileUploadDataList);
        // FileUploadManager is reached through getInstance(), so the queued list is held outside
        // this fragment. The history activity is then started on top of the hosting activity.
        startActivity(new Intent(requireContext(), SdkUploadHistoryActivity.class));
    }
    
    /**
     * 数据类型切换
     */
    private void changeType(int type) {
        // currentType starts at 0, which matches no type constant, so the first call from initData
        // always goes through. Repeated taps on the active tab return here without reloading.
        if (currentType == type) {
            return;
        }
        currentType = type;
        
        // The active tab gets text size 22, the highlight colour and a visible indicator. The
        // other three get 18, black and INVISIBLE, which keeps their layout space.
        binding.tvImage.setTextSize(type == TYPE_IMAGE ? 22 : 18);
        binding.tvImage.setTextColor(requireContext().getColor(type == TYPE_IMAGE ? R.color.color_FF0D84FF : R.color.black));
        binding.vImage.setVisibility(type == TYPE_IMAGE ? View.VISIBLE : View.INVISIBLE);
        
        binding.tvVideo.setTextSize(type == TYPE_VIDEO ? 22 : 18);
        binding.tvVideo.setTextColor(requireContext().getColor(type == TYPE_VIDEO ? R.color.color_FF0D84FF : R.color.black));
        binding.vVideo.setVisibility(type == TYPE_VIDEO ? View.VISIBLE : View.INVISIBLE);
        
        binding.tvDocument.setTextSize(type == TYPE_DOCUMENT ? 22 : 18);
        binding.tvDocument.setTextColor(requireContext().getColor(type == TYPE_DOCUMENT ? R.color.color_FF0D84FF : R.color.black));
        binding.vDocument.setVisibility(type == TYPE_DOCUMENT ? View.VISIBLE : View.INVISIBLE);
        
        binding.tvApk.setTextSize(type == TYPE_APK ? 22 : 18);
        binding.tvApk.setTextColor(requireContext().getColor(type == TYPE_APK ? R.color.color_FF0D84FF : R.color.black));
        binding.vApk.setVisibility(type == TYPE_APK ? View.VISIBLE : View.INVISIBLE);
        
        // 清空搜索
        if (!StrKit.isBlankOrUndefined(binding.etSearch.getText().toString())) {
            // currentType is already updated, so the afterTextChanged call that follows restores
            // the new tab's cache, or returns if that adapter does not exist yet. The old tab
            // keeps its filtered list until it is shown again, when changeAdapterByType resets it
            // to the cache.
            binding.etSearch.setText("");
        }
        changeAdapterByType(type);
    }
    
    /**
     * Filters the given tab's cache with a case-sensitive substring match on the display name
     * (getFullName, or getName for APKs) and shows the matches as a new list, so the cache itself
     * is never changed. A blank or undefined keyword puts the cache list object itself back into
     * the adapter. While the cache is still empty the call returns and leaves the current list on
     * screen, so a search during a scan does not hide rows already added.
     */
    private void searchByType(int type, String keyword) {
        if (TYPE_IMAGE == type) {
            if (mImageAdapter == null) {
                return;
            }
            if (StrKit.isBlankOrUndefined(keyword)) {
                // Passing the cache list itself makes the adapter and the cache share one list.
                // getImage relies on this identity to avoid adding a later page twice.
                mImageAdapter.setNewInstance(cacheImageDataBeans);
                return;
            }
            if (cacheImageDataBeans.isEmpty()) {
                return;
            }
            List<ImageDataBean> results = new ArrayList<>();
            for (ImageDataBean temp : cacheImageDataBeans) {
                // Example: keyword "IMG" matches "IMG_01.jpg" but not "img_01.jpg".
                if (temp.getFullName().contains(keyword)) {
                    results.add(temp);
                }
            }
            mImageAdapter.setNewInstance(results);
        } else if (TYPE_VIDEO == type) {
            if (mVideoAdapter == null) {
                return;
            }
            if (StrKit.isBlankOrUndefined(keyword)) {
                mVideoAdapter.setNewInstance(cacheVideoDataBeans);
                return;
            }
            if (cacheVideoDataBeans.isEmpty()) {
                return;
            }
            List<VideoDataBean> results = new ArrayList<>();
            for (VideoDataBean temp : cacheVideoDataBeans) {
                if (temp.getFullName().contains(keyword)) {
                    results.add(temp);
                }
            }
            mVideoAdapter.setNewInstance(results);
        } else if (TYPE_APK == type) {
            if (mApkAdapter == null) {
                return;
            }
            if (StrKit.isBlankOrUndefined(keyword)) {
                mApkAdapter.setNewInstance(cacheApkList);
                return;
            }
            if (cacheApkList.isEmpty()) {
                return;
            }
            List<AppInfo> results = new ArrayList<>();
            for (AppInfo temp : cacheApkList) {
                // APKs are matched on getName(), the same label ApkAdapter shows in the row.
                if (temp.getName().contains(keyword)) {
                    results.add(temp);
                }
            }
            mApkAdapter.setNewInstance(results);
        } else if (TYPE_DOCUMENT == type) {
            if (mDocumentAdapter == null) {
                return;
            }
            if (StrKit.isBlankOrUndefined(keyword)) {
                mDocumentAdapter.setNewInstance(cacheFileInfoBeans);
                return;
            }
            if (cacheFileInfoBeans.isEmpty()) {
                return;
            }
            List<FileInfoBean> results = new ArrayList<>();
            for (FileInfoBean temp : cacheFileInfoBeans) {
                if (temp.getFullName().contains(keyword)) {
                    results.add(temp);
                }
            }
            mDocumentAdapter.setNewInstance(results);
        }
    }
    
    /**
     * Sets the tip text and layout manager for the tab, then builds the tab's adapter on first use
     * with a spacer footer, an empty-state view and child click handling, and attaches it. It then
     * either starts the one-time scan or shows the cached list. The confirm label is refreshed
     * last from that adapter's own selection, because each tab keeps a separate selection.
     */
    private void changeAdapterByType(int type) {
        if (TYPE_IMAGE == type) {
            // 初始化图片的adapter
            binding.tvTip.setText("最多选择" + MAX_CHOOSE_FILE_COUNT + "张图片");
            // Images and videos use a 4-column grid, which matches the quarter-width cells
            // computed in their adapters. Documents and APKs use a vertical list.
            binding.rvFile.setLayoutManager(new GridLayoutManager(requireContext(), 4));
            if (mImageAdapter == null) {
                mImageAdapter = new ImageAdapter();
                // 设置底部留白的脚布局
                final View footerView = new View(requireContext());
                footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenKit.dp2px(requireContext(), 130)));
                mImageAdapter.addFooterView(footerView);
                // 设置空白布局
                final View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_upload_file_empty, null, false);
                final TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
                tvEmpty.setText("记录为空");
                mImageAdapter.setEmptyView(emptyView);
                // 相应的item里面的点击事件处理
                mImageAdapter.addChildClickViewIds(R.id.fl_parent, R.id.img_check);
                // The whole cell and the check icon are both registered, and the handler tells
                // them apart by view id: the cell opens a preview and the check icon toggles
                // selection.
                mImageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // position indexes getData(), the list now on screen. That may be a
                        // filtered search result rather than the cache.
                        ImageDataBean imageDataBean = (ImageDataBean) mImageAdapter.getData().get(position);
                        if (imageDataBean == null) {
                            return;
                        }
                        if (view.getId() == R.id.fl_parent) {
                            // 点击图片打开预览
                            final Image image = new Image("", 0, imageDataBean.getFullName(), imageDataBean.getMineType(), imageDataBean.getUri());
                            final ArrayList<Image> images = new ArrayList<>();
                            images.add(image);
                            // The tapped image is wrapped in a one-item list and passed as both
                            // list arguments, so only that image is handed to the preview screen.
                            PreviewActivity.openActivity(requireActivity(), images, images, true);
                            
                        } else if (view.getId() == R.id.img_check) {
                            // 点击选项框的处理
                            if (imageDataBean.getSize() > 5368709120L) {
                                // The threshold above, 5368709120 bytes, is 5 × 1024 × 1024 ×
                                // 1024, the 5 GB named in this toast. For images the size check
                                // runs before the count check, while the other tabs check the
                                // count first.
                                Utils.showToast(String.format(Locale.getDefault(), "单个文件大小最大支持%.0fGB", 5F));
                                return;
                            }
                            // At the limit, a new item is refused, but an already chosen one
                            // passes through so that tapping it deselects it. With 10 chosen,
                            // tapping an unchosen image shows the toast, and tapping a chosen one
                            // drops the count to 9.
                            if (mImageAdapter.getChooseImageCount() >= MAX_CHOOSE_FILE_COUNT && !mImageAdapter.isChooseImage(imageDataBean)) {
                                Utils.showToast(String.format(Locale.getDefault(), "最多选择%d张图片", MAX_CHOOSE_FILE_COUNT));
                            } else {
                                mImageAdapter.chooseImage(imageDataBean);
                                binding.tvConfirm.setText(String.format(Locale.getDefault(), "确认上传 （%d）", mImageAdapter.getChooseImageCount()));
                            }
                        }
                    }
                });
            }
            binding.rvFile.setAdapter(mImageAdapter);
            // The loaded flag is set before the scan starts, so switching away and back during a
            // scan does not start a second one.
            if (!isImageLoaded) {
                isImageLoaded = true;
                getImage();
            } else {
                // On each revisit the cached list is set again. From then on the adapter's data
                // and cacheImageDataBeans are the same list object.
                mImageAdapter.setNewInstance(cacheImageDataBeans);
            }
            binding.tvConfirm.setText(String.format(Locale.getDefault(), "确认上传 （%d）", mImageAdapter.getChooseImageCount()));
            
        } else if (TYPE_DOCUMENT == type) {
            // 初始化文档的adapter
            binding.tvTip.setText("最多选择" + MAX_CHOOSE_FILE_COUNT + "个文档");
            binding.rvFile.setLayoutManager(new LinearLayoutManager(requireContext()));
            if (mDocumentAdapter == null) {
                mDocumentAdapter = new FileInfoAdapter();
                // 设置底部留白的脚布局
                final View footerView = new View(requireContext());
                footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenKit.dp2px(requireContext(), 130)));
                mDocumentAdapter.addFooterView(footerView);
                // 设置空白布局
                final View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_upload_file_empty, null, false);
                final TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
                tvEmpty.setText("记录为空");
                mDocumentAdapter.setEmptyView(emptyView);
                // 相应的item里面的点击事件处理
                mDocumentAdapter.addChildClickViewIds(R.id.ll_parent);
                mDocumentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        FileInfoBean fileInfoBean = mDocumentAdapter.getData().get(position);
                        if (fileInfoBean == null) {
                            return;
                        }
                        // Documents check the count limit first and the 5 GB size limit second.
                        // With 10 files chosen, an oversized unchosen file gets the count toast,
                        // not the size toast.
                        if (view.getId() == R.id.ll_parent) {
                            // 点击item选择
                            if ((mDocumentAdapter.getChooseFileCount() >= MAX_CHOOSE_FILE_COUNT && !mDocumentAdapter.isChooseFile(fileInfoBean))) {
                                Utils.showToast(String.format(Locale.getDefault(), "最多选择%d个文档", MAX_CHOOSE_FILE_COUNT));
                            } else {
                                if (fileInfoBean.getSize() > 5368709120L) {
                                    Utils.showToast(String.format(Locale.getDefault(), "单个文件大小最大支持%.0fGB", 5F));
                                    return;
                                }
                                mDocumentAdapter.chooseFile(fileInfoBean);
                                binding.tvConfirm.setText(String.format(Locale.getDefault(), "确认上传 （%d）", mDocumentAdapter.getChooseFileCount()));
                            }
                        }
                    }
                });
            }  
            binding.rvFile.setAdapter(mDocumentAdapter);
            // A revisit before the scan ends makes the adapter show cacheFileInfoBeans. The
            // remaining scan results are appended to that same list until getFileList replaces its
            // contents.
            if (!isDocumentLoaded) {
                isDocumentLoaded = true;
                getFileList();
            } else {
                mDocumentAdapter.setNewInstance(cacheFileInfoBeans);
            }
            binding.tvConfirm.setText(String.format(Locale.getDefault(), "确认上传 （%d）", mDocumentAdapter.getChooseFileCount()));
        } else if (TYPE_APK == type) {
            // 初始化apk adapter
            binding.tvTip.setText("最多选择" + MAX_CHOOSE_FILE_COUNT + "个安装包");
            binding.rvFile.setLayoutManager(new LinearLayoutManager(requireContext()));
            if (mApkAdapter == null) {
                mApkAdapter = new ApkAdapter();
                // 设置底部留白的脚布局
                final View footerView = new View(requireContext());
                footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenKit.dp2px(requireContext(), 130)));
                mApkAdapter.addFooterView(footerView);
                // 设置空白布局
                final View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_upload_file_empty, null, false);
                final TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
                tvEmpty.setText("记录为空");
                mApkAdapter.setEmptyView(emptyView);
                // 相应的item里面的点击事件处理
                mApkAdapter.addChildClickViewIds(R.id.ll_parent);
                // For APKs and documents only the row container is registered. A tap anywhere on
                // the row toggles selection, and there is no preview action.
                mApkAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        AppInfo baseInfo = mApkAdapter.getData().get(position);
                        if (baseInfo == null) {
                            return;
                        }
                        if (view.getId() == R.id.ll_parent) {
                            // 点击item选择
                            if ((mApkAdapter.getChooseApkCount() >= MAX_CHOOSE_FILE_COUNT && !mApkAdapter.isChooseApk(baseInfo))) {
                                Utils.showToast(String.format(Locale.getDefault(), "最多选择%d个安装包", MAX_CHOOSE_FILE_COUNT));
                            } else {
                                if (baseInfo.getSize() > 5368709120L) {
                                    Utils.showToast(String.format(Locale.getDefault(), "单个文件大小最大支持%.0fGB", 5F));
                                    return;
                                }
                                mApkAdapter.chooseApk(baseInfo);
                                binding.tvConfirm.setText(String.format(Locale.getDefault(), "确认上传 （%d）", mApkAdapter.getChooseApkCount()));
                            }
                        }
                    }
                });
            }
            binding.rvFile.setAdapter(mApkAdapter);
            if (!isApkLoaded) {
                isApkLoaded = true;
                getApk();
            } else {
                mApkAdapter.setNewInstance(cacheApkList);
            }
            binding.tvConfirm.setText(String.format(Locale.getDefault(), "确认上传 （%d）", mApkAdapter.getChooseApkCount()));
        } else if (TYPE_VIDEO == type) {
            // 初始化视频adapter
            binding.tvTip.setText("最多选择" + MAX_CHOOSE_FILE_COUNT + "个视频");
            binding.rvFile.setLayoutManager(new GridLayoutManager(requireContext(), 4));
            if (mVideoAdapter == null) {
                mVideoAdapter = new VideoAdapter();
                // 设置底部留白的脚布局
                final View footerView = new View(requireContext());
                footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenKit.dp2px(requireContext(), 130)));
                mVideoAdapter.addFooterView(footerView);
                // 设置空白布局
                final View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_upload_file_empty, null, false);
                final TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
                tvEmpty.setText("记录为空");
                mVideoAdapter.setEmptyView(emptyView);
                // 相应的item里面的点击事件处理
                mVideoAdapter.addChildClickViewIds(R.id.fl_parent, R.id.img_check);
                mVideoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        VideoDataBean videoDataBean = mVideoAdapter.getData().get(position);
                        if (videoDataBean == null) {
                            return;
                        }
                        // A tap on the cell opens an external player through playVideo. Only the
                        // check icon changes the selection.
                        if (view.getId() == R.id.fl_parent) {
                            // 点击视频打开播放
                            playVideo(videoDataBean.getUri());
                        } else if (view.getId() == R.id.img_check) {
                            // 点击选项框的处理
                            if ((mVideoAdapter.getChooseVideoCount() >= MAX_CHOOSE_FILE_COUNT) && !mVideoAdapter.isChooseVideo(videoDataBean)) {
                                Utils.showToast(String.format(Locale.getDefault(), "最多选择%d个视频", MAX_CHOOSE_FILE_COUNT));
                            } else {
                                // Reached only after the count check has let the tap through. The
                                // same 5 GB threshold then rejects oversized videos before they
                                // are toggled.
                                if (videoDataBean.getSize() > 5368709120L) {
                                    Utils.showToast(String.format(Locale.getDefault(), "单个文件大小最大支持%.0fGB", 5F));
                                    return;
                                }
                                mVideoAdapter.chooseVideo(videoDataBean);
                                binding.tvConfirm.setText(String.format(Locale.getDefault(), "确认上传 （%d）", mVideoAdapter.getChooseVideoCount()));
                            }
                        }
                    }
                });
            }
            binding.rvFile.setAdapter(mVideoAdapter);
            if (!isVideoLoaded) {
                isVideoLoaded = true;
                getVideo();
            } else {
                mVideoAdapter.setNewInstance(cacheVideoDataBeans);
            }
            binding.tvConfirm.setText(String.format(Locale.getDefault(), "确认上传 （%d）", mVideoAdapter.getChooseVideoCount()));
        }
    }
    
    /**
     * Runs the media query on the ExecutorPoolTool pool and receives results page by page through
     * ImageListListener. A null page is ignored. Each page is applied on the main thread via
     * binding.rvFile.post, where page 1 replaces the adapter list and later pages are appended.
     */
    private void getImage() {
        ExecutorPoolTool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // requireContext() is called on the pool thread, so the fragment must still be
                // attached when the task runs.
                AppKit.getImageList(requireContext(), 64, new ImageListListener() {
                    @Override
                    public void onImageLoad(List<ImageDataBean> imageDataBeans, final int page) {
                        if (imageDataBeans == null) {
                            return;
                        }
                        binding.rvFile.post(new Runnable() {
                            @Override
                            public void run() {
                                if (page == 1) {
                                    // setNewInstance keeps the given list as the adapter's data,
                                    // so later pages are appended to this page-1 list, not to the
                                    // cache.
                                    mImageAdapter.setNewInstance(imageDataBeans);
                                } else {
                                    mImageAdapter.addData(imageDataBeans);
                                }
                                // When the adapter is showing cacheImageDataBeans itself after a
                                // revisit, addData above has already appended the page to the
                                // cache, and copying it again would duplicate it. Otherwise the
                                // page is copied into the cache for later searches and revisits.
                                if (mImageAdapter.getData() != cacheImageDataBeans) {
                                    cacheImageDataBeans.addAll(new ArrayList<>(imageDataBeans));
                                }
                            }
                        });
                    }
                });
            }
        });
    }
    
    /**
     * Uses the same paging and caching scheme as getImage, with videos and VideoListListener.
     */
    private void getVideo() {
        ExecutorPoolTool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AppKit.getVideoList(requireContext(), 64, new VideoListListener() {
                    @Override
                    public void onVideoLoad(List<VideoDataBean> videoDataBeans, final int page) {
                        if (videoDataBeans == null) {
                            return;
                        }
                        binding.rvFile.post(new Runnable() {
                            @Override
                            public void run() {
                                if (page == 1) {
                                    mVideoAdapter.setNewInstance(videoDataBeans);
                                } else {
                                    mVideoAdapter.addData(videoDataBeans);
                                }
                                if (mVideoAdapter.getData() != cacheVideoDataBeans) {
                                    cacheVideoDataBeans.addAll(new ArrayList<>(videoDataBeans));
                                }
                            }
                        });
                    }
                });
            }
        });
    }
    
    private void playVideo(Uri uri) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
    
    /**
     * Scans for APKs on the pool. Each app found is posted to the adapter at once, so rows appear
     * during the scan, and the list that apkList returns becomes the cache when the scan ends.
     */
    private void getApk() {
        ExecutorPoolTool.getInstance().execute(() -> {
            List<BaseInfo> apkList = AppKit.apkList(requireContext(), new ApkFindListener() {
                @Override
                public void onApkFound(final AppInfo appInfo) {
                    // The post moves the adapter change to the main thread, where RecyclerView
                    // adapters must be changed.
                    binding.rvFile.post(new Runnable() {
                        @Override
                        public void run() {
                            mApkAdapter.addData(appInfo);
                        }
                    });
                }
            });

            // Every element returned by apkList must be an AppInfo, or the cast below throws
            // ClassCastException. The cache is filled on the main thread after the scan, so
            // searches during the scan see only what the cache holds so far.
            List<AppInfo> app = new ArrayList<>();
            for (BaseInfo baseinfo : apkList){
                AppInfo app1 = (AppInfo) baseinfo;
                app.add(app1);
            }
            // 缓存下来处理搜索
            binding.rvFile.post(() -> {
                // Clearing first matters when the adapter already shows cacheApkList: the per-app
                // addData calls have appended to that list, and this replaces them with the full
                // scan result instead of holding each app twice. This runnable is queued after
                // every per-app post from this thread, so it runs after them.
                cacheApkList.clear();
                cacheApkList.addAll(app);
                // Only a cache-backed adapter needs a redraw here. Otherwise the adapter still
                // holds its own list, and the cache only serves later searches and revisits.
                if (mApkAdapter.getData() == cacheApkList) {
                    mApkAdapter.notifyDataSetChanged();
                }
            });

        });
    }
    
    /**
     * Scans for files with the six listed extensions. Each match is posted to the adapter and also
     * collected into fileInfoBeans, which becomes the cache once AppKit.fileList returns.
     */
    private void getFileList() {
        ExecutorPoolTool.getInstance().execute(() -> {
            List<FileInfoBean> fileInfoBeans = new ArrayList<>();
            AppKit.fileList(requireContext(), new String[]{"pdf", "txt", "doc", "xls", "docx", "xlsx"}, new FileFindListener() {
                @Override
                public void onFindFound(FileInfoBean fileInfoBean) {
                    binding.rvFile.post(new Runnable() {
                        @Override
                        public void run() {
                            mDocumentAdapter.addData(fileInfoBean);
                        }
                    });
                    // fileInfoBeans is a plain ArrayList filled from inside the listener. It is
                    // read only in the post queued after fileList has returned.
                    fileInfoBeans.add(fileInfoBean);
                }
            });
            // The cache is filled in one step after the whole scan, on the main thread. Until
            // then, a search leaves the list unchanged.
            binding.rvFile.post(() -> {
                cacheFileInfoBeans.clear();
                cacheFileInfoBeans.addAll(fileInfoBeans);
                // If the user came back to the document tab during the scan, the adapter shows
                // this same list. That list now holds the full scan result and only needs a
                // redraw.
                if (mDocumentAdapter.getData() == cacheFileInfoBeans) {
                    mDocumentAdapter.notifyDataSetChanged();
                }
            });
        });
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    /**
     * 图片适配器
     */
    private static class ImageAdapter extends BaseQuickAdapter<ImageDataBean, BaseViewHolder> {
        
        /**
         * Selection is stored as item hashCode values rather than positions, so it stays valid
         * while the adapter swaps between the cache and filtered result lists. Items with equal
         * hash codes count as one selection.
         */
        private HashSet<Integer> chooseSet = new HashSet<>();
        
        /**
         * Cell side length in pixels, computed on the first bind and then reused. A value of 0
         * means it has not been computed yet.
         */
        private int width;
        
        public ImageAdapter() {
            super(R.layout.item_upload_image);
        }
        
        @Override
        protected void convert(BaseViewHolder holder, ImageDataBean imageDataBean) {
            // The cell size is the width from ScreenKit minus 9 dp (3 * 3) of spacing, divided by
            // 4 with integer division. For example, 1080 px and 9 dp = 27 px give (1080 − 27) / 4
            // = 263 px.
            if (width == 0) {
                // 每行4个，减去间距
                width = (ScreenKit.width(getContext(), 1080) - ScreenKit.dp2px(getContext(), 3 * 3)) / 4;
            }
            final View flParent = holder.getView(R.id.fl_parent);
            final ImageView imgImage = holder.getView(R.id.img_image);
            final ImageView imgCheck = holder.getView(R.id.img_check);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) flParent.getLayoutParams();
            // Giving the cell the same height as width makes every grid cell square.
            layoutParams.width = width;
            layoutParams.height = width;
            flParent.setLayoutParams(layoutParams);
            // 加载图片
            Glide.with(getContext()).load(imageDataBean.getUri()).into(imgImage);
            // The check icon is recomputed on every bind, which is why chooseImage and clearChoose
            // call notifyDataSetChanged.
            imgCheck.setImageResource(chooseSet.contains(imageDataBean.hashCode()) ? com.smart.oem.sdk.plus.ui.R.mipmap.icon_upload_selected : com.smart.oem.sdk.plus.ui.R.mipmap.icon_upload_unselect);
        }
        
        /**
         * Toggles the item: a second call with the same item removes it. The caller enforces the
         * limit, and this method adds without checking the count.
         */
        public void chooseImage(ImageDataBean imageDataBean) {
            if (imageDataBean == null) {
                return;
            }
            if (chooseSet.contains(imageDataBean.hashCode())) {
                chooseSet.remove(imageDataBean.hashCode());
            } else {
                chooseSet.add(imageDataBean.hashCode());
            }
            notifyDataSetChanged();
        }
        
        public int getChooseImageCount() {
            return chooseSet.size();
        }
        
        public boolean isChooseImage(ImageDataBean imageDataBean) {
            return chooseSet.contains(imageDataBean.hashCode());
        }
        
        /**
         * Returns chosen items in display order, taken from getData(). The initial capacity of 10
         * matches the selection limit.
         */
        public List<ImageDataBean> getChooseImageDataBeans() {
            List<ImageDataBean> result = new ArrayList<>(10);
            if (getChooseImageCount() > 0) {
                List<ImageDataBean> data = getData();
                for (ImageDataBean item : data) {
                    if (chooseSet.contains(item.hashCode())) {
                        result.add(item);
                    }
                }
            }
            return result;
        }
        
        public void clearChoose() {
            chooseSet.clear();
            notifyDataSetChanged();
        }
    }
    
    /**
     * 视频适配器
     */
    private static class VideoAdapter extends BaseQuickAdapter<VideoDataBean, BaseViewHolder> {
        
        private HashSet<Integer> chooseSet = new HashSet<>();
        
        private int width;
        
        public VideoAdapter() {
            super(R.layout.item_upload_video);
        }
        
        @Override
        protected void convert(BaseViewHolder baseViewHolder, VideoDataBean videoDataBean) {
            if (width == 0) {
                // 每行4个，减去间距
                width = (ScreenKit.width(getContext(), 1080) - ScreenKit.dp2px(getContext(), 3 * 3)) / 4;
            }
            final View flParent = baseViewHolder.getView(R.id.fl_parent);
            final ImageView imgImage = baseViewHolder.getView(R.id.img_image);
            final ImageView imgCheck = baseViewHolder.getView(R.id.img_check);
            final TextView tvDuration = baseViewHolder.getView(R.id.tv_video_duration);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) flParent.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            flParent.setLayoutParams(layoutParams);
            // 加载视频缩略图
            Glide.with(getContext()).load(videoDataBean.getUri()).thumbnail(0.1F).into(imgImage);
            imgCheck.setImageResource(chooseSet.contains(videoDataBean.hashCode()) ? com.smart.oem.sdk.plus.ui.R.mipmap.icon_upload_selected : com.smart.oem.sdk.plus.ui.R.mipmap.icon_upload_unselect);
            // 处理秒
            int second = Integer.parseInt(String.format(Locale.getDefault(), "%.0f", videoDataBean.getDuration() / 1000.0F));
            // second is the duration in milliseconds divided by 1000 and rounded by the %.0f
            // format. For 75400 ms this gives 75.4, printed as "75", so second = 75 and minute =
            // 1.
            int minute = second / 60;
            // Fields are zero-padded to two digits by hand: 9 s shows "00:09" and 45 s shows
            // "00:45".
            if (second < 10) {
                tvDuration.setText(String.format(Locale.getDefault(), "00:0%d", second));
            } else if (second < 60) {
                tvDuration.setText(String.format(Locale.getDefault(), "00:%d", second));
            } else {
                // Past one minute, second becomes the remainder: 75 s gives "01:15" and 605 s
                // gives "10:05". Minutes are not capped, so 3725 s shows "62:05".
                second = second - (minute * 60);
                if ((minute < 10) && (second < 10)) {
                    tvDuration.setText(String.format(Locale.getDefault(), "0%d:0%d", minute, second));
                } else if (minute < 10) {
                    tvDuration.setText(String.format(Locale.getDefault(), "0%d:%d", minute, second));
                } else if (second < 10) {
                    tvDuration.setText(String.format(Locale.getDefault(), "%d:0%d", minute, second));
                } else {
                    tvDuration.setText(String.format(Locale.getDefault(), "%d:%d", minute, second));
                }
            }
        }
        
        public void chooseVideo(VideoDataBean videoDataBean) {
            if (videoDataBean == null) {
                return;
            }
            if (chooseSet.contains(videoDataBean.hashCode())) {
                chooseSet.remove(videoDataBean.hashCode());
            } else {
                chooseSet.add(videoDataBean.hashCode());
            }
            notifyDataSetChanged();
        }
        
        public int getChooseVideoCount() {
            return chooseSet.size();
        }
        
        public boolean isChooseVideo(VideoDataBean videoDataBean) {
            return chooseSet.contains(videoDataBean.hashCode());
        }
        
        public List<VideoDataBean> getChooseVideoDataBeans() {
            List<VideoDataBean> result = new ArrayList<>(10);
            if (getChooseVideoCount() > 0) {
                List<VideoDataBean> data = getData();
                for (VideoDataBean item : data) {
                    if (chooseSet.contains(item.hashCode())) {
                        result.add(item);
                    }
                }
            }
            return result;
        }
        
        public void clearChoose() {
            chooseSet.clear();
            notifyDataSetChanged();
        }
    }
    
    /**
     * 文档的适配器
     */
    private static class FileInfoAdapter extends BaseQuickAdapter<FileInfoBean, BaseViewHolder> {
        
        private HashSet<Integer> chooseSet = new HashSet<>();
        
        public FileInfoAdapter() {
            super(R.layout.item_upload_file);
        }
        
        @Override
        protected void convert(BaseViewHolder holder, FileInfoBean fileInfoBean) {
            final ImageView imgIcon = holder.getView(R.id.img_icon);
            final ImageView imgCheck = holder.getView(R.id.img_check);
            final TextView tvTitle = holder.getView(R.id.tv_file_name);
            final TextView tvSize = holder.getView(R.id.tv_file_size);
            imgIcon.setImageResource(R.mipmap.icon_text);
            tvTitle.setText(fileInfoBean.getFullName());
            // 处理文件大小
            long fileSize = fileInfoBean.getSize();
            // Units change at strictly more than 1 GiB and 1 MiB, each shown with two decimals.
            // 3,500,000 bytes prints "3.34M", and exactly 1,048,576 bytes prints "1024.00KB".
            if (fileSize > 1024 * 1024 * 1024) {
                tvSize.setText(String.format(Locale.getDefault(), "%.2fG", fileSize / 1024F / 1024F / 1024F));
            } else if (fileSize > 1024 * 1024) {
                tvSize.setText(String.format(Locale.getDefault(), "%.2fM", fileSize / 1024F / 1024F));
            } else {
                tvSize.setText(String.format(Locale.getDefault(), "%.2fKB", fileSize / 1024F));
            }
            imgCheck.setImageResource(chooseSet.contains(fileInfoBean.hashCode()) ? com.smart.oem.sdk.plus.ui.R.mipmap.icon_upload_selected : com.smart.oem.sdk.plus.ui.R.mipmap.icon_upload_unselect);
        }
        
        /**
         * Unlike chooseImage and chooseVideo, there is no null test here. The click handler tests
         * the bean for null before calling.
         */
        public void chooseFile(FileInfoBean fileInfoBean) {
            if (chooseSet.contains(fileInfoBean.hashCode())) {
                chooseSet.remove(fileInfoBean.hashCode());
            } else {
                chooseSet.add(fileInfoBean.hashCode());
            }
            notifyDataSetChanged();
        }
        
        public int getChooseFileCount() {
            return chooseSet.size();
        }
        
        public boolean isChooseFile(FileInfoBean fileInfoBean) {
            return chooseSet.contains(fileInfoBean.hashCode());
        }
        
        public List<FileInfoBean> getChooseFileInfoBeans() {
            List<FileInfoBean> result = new ArrayList<>(10);
            if (getChooseFileCount() > 0) {
                List<FileInfoBean> data = getData();
                for (FileInfoBean item : data) {
                    if (chooseSet.contains(item.hashCode())) {
                        result.add(item);
                    }
                }
            }
            return result;
        }
        
        public void clearChoose() {
            chooseSet.clear();
            notifyDataSetChanged();
        }
    }
    
    /**
     * apk的适配器
     */
    private static class ApkAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {
        
        private HashSet<Integer> chooseSet = new HashSet<>();
        
        public ApkAdapter() {
            super(R.layout.item_upload_file);
        }
        
        @Override
        protected void convert(BaseViewHolder holder, AppInfo appInfo) {
            final ImageView imgIcon = holder.getView(R.id.img_icon);
            final ImageView imgCheck = holder.getView(R.id.img_check);
            final TextView tvTitle = holder.getView(R.id.tv_file_name);
            final TextView tvSize = holder.getView(R.id.tv_file_size);
            // The fixed APK icon is set first, then Glide loads appInfo.getIcon() into the same
            // view.
            imgIcon.setImageResource(R.mipmap.icon_apk);
            tvTitle.setText(appInfo.getName());
            Glide.with(getContext()).load(appInfo.getIcon()).into(imgIcon);
            // 处理文件大小
            long fileSize = appInfo.getSize();
            // Uses the same thresholds and two-decimal formatting as the document rows.
            if (fileSize > 1024 * 1024 * 1024) {
                tvSize.setText(String.format(Locale.getDefault(), "%.2fG", fileSize / 1024F / 1024F / 1024F));
            } else if (fileSize > 1024 * 1024) {
                tvSize.setText(String.format(Locale.getDefault(), "%.2fM", fileSize / 1024F / 1024F));
            } else {
                tvSize.setText(String.format(Locale.getDefault(), "%.2fKB", fileSize / 1024F));
            }
            imgCheck.setImageResource(chooseSet.contains(appInfo.hashCode()) ? com.smart.oem.sdk.plus.ui.R.mipmap.icon_upload_selected : com.smart.oem.sdk.plus.ui.R.mipmap.icon_upload_unselect);
        }
        
        public void chooseApk(AppInfo appInfo) {
            if (chooseSet.contains(appInfo.hashCode())) {
                chooseSet.remove(appInfo.hashCode());
            } else {
                chooseSet.add(appInfo.hashCode());
            }
            notifyDataSetChanged();
        }
        
        public int getChooseApkCount() {
            return chooseSet.size();
        }
        
        public boolean isChooseApk(AppInfo appInfo) {
            return chooseSet.contains(appInfo.hashCode());
        }
        
        public List<AppInfo> getChooseApKInfos() {
            List<AppInfo> result = new ArrayList<>(10);
            if (getChooseApkCount() > 0) {
                List<AppInfo> data = getData();
                for (AppInfo item : data) {
                    if (chooseSet.contains(item.hashCode())) {
                        result.add(item);
                    }
                }
            }
            return result;
        }
        
        public void clearChoose() {
            chooseSet.clear();
            notifyDataSetChanged();
        }
    }
    
    /**
     * 切换类型点击事件
     */
    private static class ChangeTypeClickListener implements android.view.View.OnClickListener {
        /**
         * Held weakly so the click listener does not keep the fragment strongly reachable through
         * the tab views that hold the listener.
         */
        final WeakReference<SdkFileUploadFragment> reference;
        final int type;
        
        ChangeTypeClickListener(SdkFileUploadFragment fragment, int type) {
            this.reference = new WeakReference<>(fragment);
            this.type = type;
        }
        
        @Override
        public void onClick(View v) {
            // Only picks the tab. All restyling, search clearing and adapter work happens in
            // changeType.
            reference.get().changeType(type);
        }
    }
}
