/*
 * Shows upload history in two tabs, records that have not succeeded and records that have, each
 * backed by its own lazily built UploadHistoryAdapter. Each adapter pages 100 rows at a time from
 * FileDataStoreHelper on a pool thread and applies them on the UI thread through rvHistory.post.
 * The activity registers with FileUploadManager in initData and unregisters in onDestroy. Each
 * upload callback becomes a handler message: 0 updates a row, 1 reloads the current tab, and 2
 * removes a finished record from the uploading list. A header button toggles per-tab edit mode,
 * where rows are chosen by id and can be deleted after a confirm dialog. Failed rows offer a retry
 * that hands the record back to FileUploadManager at the step matching its failed state.
 */
package com.smart.oem.sdk.plus.ui.ui.upload;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.hutool.core.date.DateUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.sdk.plus.ui.R;
import com.smart.oem.sdk.plus.ui.bean.FileUploadData;
import com.smart.oem.sdk.plus.ui.databinding.ActivitySdkUploadHistoryBinding;
import com.smart.oem.sdk.plus.ui.ui.dialog.SdkTwoButtonAlertDialog;
import com.smart.oem.sdk.plus.ui.upload.FileDataStoreHelper;
import com.smart.oem.sdk.plus.ui.upload.FileUploadManager;
import com.smart.oem.sdk.plus.ui.utils.DeviceUtil;
import com.smart.oem.sdk.plus.ui.utils.ExecutorPoolTool;
import com.smart.oem.sdk.plus.ui.utils.FileTypeUtil;
import com.smart.oem.sdk.plus.ui.utils.ScreenKit;
import com.smart.oem.sdk.plus.ui.utils.StrKit;
import com.smart.oem.sdk.plus.ui.viewmodule.SdkClientModule;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Implements FileUploadManager.FileUploadListener so upload progress, errors and completions reach
 * this screen. The callbacks never touch views directly; they queue work on handler.
 */
public class SdkUploadHistoryActivity extends BaseActivity<ActivitySdkUploadHistoryBinding, SdkClientModule>
        implements FileUploadManager.FileUploadListener {

    /**
     * Tab ids. currentType holds one of these, or 0 before the first changeType call.
     */
    private static final int TYPE_UPLOADING = 1001; // 上传中
    private static final int TYPE_UPLOAD_COMPLETE = 1002; // 上传完成

    /**
     * Rows requested from FileDataStoreHelper per page, for either tab.
     */
    private static final int PAGE_SIZE = 100;
    /**
     * Next page to load for each tab. refresh sets it back to 1, message 2 also resets finishPage,
     * and getData adds one after each page is applied. Page-1 results replace the list; later
     * pages append to it.
     */
    private int uploadingPage = 1;
    private int finishPage = 1;

    /**
     * Each tab keeps its own adapter, so edit mode and chosen rows persist per tab.
     * mCurrentAdapter points at the one on screen, and every header and edit-bar button acts on
     * it.
     */
    private UploadHistoryAdapter mUploadingHistoryAdapter;
    private UploadHistoryAdapter mUploadCompleteHistoryAdapter;
    private UploadHistoryAdapter mCurrentAdapter;

    /**
     * Starts at 0, which matches neither tab, so the first changeType call in initData passes its
     * guard.
     */
    private int currentType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sdk_upload_history;
    }

    /**
     * Registers the upload listener, wires the header and edit-bar buttons, and opens the
     * uploading tab. changeType is what sets mCurrentAdapter, which every header handler reads
     * when clicked.
     */
    @Override
    public void initData() {
        super.initData();

        FileUploadManager.getInstance().addFileUploadListener(this);

        binding.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list cannot enter edit mode; a toast is shown instead.
                if (mCurrentAdapter.getData().isEmpty()) {
                    Utils.showToast("暂无记录");
                    return;
                }
                // Toggles edit mode on the shown tab's adapter only. setEditing rebinds all rows,
                // so checkboxes, icon margins and retry buttons update.
                mCurrentAdapter.setEditing(!mCurrentAdapter.isEditing());
                if (!mCurrentAdapter.isEditing()) {
                    // Leaving edit mode drops all choices, so the next edit session starts with
                    // none chosen.
                    mCurrentAdapter.clearChoose();
                    binding.tvRight.setText("管理");
                    binding.llEditing.setVisibility(View.GONE);
                } else {
                    binding.tvRight.setText("取消");
                    binding.llEditing.setVisibility(View.VISIBLE);
                    // Entering edit mode resets the delete counter text to zero and the choose-all
                    // icon to unselected.
                    binding.tvDeleteRecord.setText("清除记录 （0）");
                    binding.tvChooseAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_upload_unselect, 0, 0, 0);
                }
            }
        });

        binding.tvChooseAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // chooseAll toggles between all and none; updateChooseAllUI then syncs the icon
                // and the count.
                mCurrentAdapter.chooseAll();
                updateChooseAllUI();
            }
        });

        binding.tvDeleteRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens on an empty list. With rows but nothing chosen, a toast asks for
                // a selection; otherwise deletion is passed to the dialog as its Runnable.
                if (mCurrentAdapter.getData().isEmpty()) return;
                if (mCurrentAdapter.getChooseCount() == 0) {
                    Utils.showToast("请选择要删除的记录");
                    return;
                }
                SdkTwoButtonAlertDialog.showDialog(SdkUploadHistoryActivity.this,
                        "提示",
                        "确定要删除记录？",
                        "确定", "取消", new Runnable() {
                            @Override
                            public void run() {
                                deleteFileUploadData();
                            }
                        });
            }
        });

        // One RecyclerView serves both tabs; changeAdapterByType swaps its adapter.
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(this));

        // These listeners hold the activity only weakly. A tap on the tab already shown is ignored
        // by changeType's guard.
        binding.llUploading.setOnClickListener(new ChangeTypeClickListener(this, TYPE_UPLOADING));
        binding.llComplete.setOnClickListener(new ChangeTypeClickListener(this, TYPE_UPLOAD_COMPLETE));

        changeType(TYPE_UPLOADING);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

    }

    /**
     * Enlarges and colours the chosen tab label (22sp, blue, underline visible) and dims the other
     * (18sp, black, underline INVISIBLE so it keeps its space). The adapter is swapped before the
     * header is synced, because changeEditStateByType reads the mCurrentAdapter that
     * changeAdapterByType sets.
     */
    private void changeType(int type) {

        if (currentType == type) return;

        currentType = type;

        binding.tvUploading.setTextSize(type == TYPE_UPLOADING ? 22 : 18);
        binding.tvUploading.setTextColor(SdkUploadHistoryActivity.this.getColor(type == TYPE_UPLOADING ? R.color.color_FF0D84FF : R.color.black));
        binding.vUploading.setVisibility(type == TYPE_UPLOADING ? View.VISIBLE : View.INVISIBLE);

        binding.tvComplete.setTextSize(type == TYPE_UPLOAD_COMPLETE ? 22 : 18);
        binding.tvComplete.setTextColor(SdkUploadHistoryActivity.this.getColor(type == TYPE_UPLOAD_COMPLETE ? R.color.color_FF0D84FF : R.color.black));
        binding.vComplete.setVisibility(type == TYPE_UPLOAD_COMPLETE ? View.VISIBLE : View.INVISIBLE);

        changeAdapterByType(type);
        changeEditStateByType();
    }

    /**
     * The header reflects the editing flag of the adapter now shown. Editing shows "取消" with the
     * edit bar visible; otherwise it shows "管理" with the bar hidden. Switching tabs can therefore
     * flip the header.
     */
    private void changeEditStateByType() {
        binding.tvRight.setText(mCurrentAdapter.isEditing() ? "取消" : "管理");
        binding.llEditing.setVisibility(mCurrentAdapter.isEditing() ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a tab's adapter on first use and reuses it afterwards. It then calls getData, which
     * loads the page the tab's counter points at: page 1 on a first visit.
     */
    private void changeAdapterByType(int type) {
        if (TYPE_UPLOADING == type) {
            if (mUploadingHistoryAdapter == null) {
                mUploadingHistoryAdapter = new UploadHistoryAdapter(false);
                // Auto load-more calls getData when the list reaches its end; getData picks the
                // tab from currentType.
                mUploadingHistoryAdapter.getLoadMoreModule().setEnableLoadMore(true);
                mUploadingHistoryAdapter.getLoadMoreModule().setAutoLoadMore(true);
                mUploadingHistoryAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        getData();
                    }
                });
                // Shown by the adapter while its list has no rows.
                View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_upload_file_empty, null, false);
                ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("记录为空");
                mUploadingHistoryAdapter.setEmptyView(emptyView);
                // Both the retry button and the row body report child clicks to the listener
                // below.
                mUploadingHistoryAdapter.addChildClickViewIds(R.id.tv_retry, R.id.ll_parent);
                mUploadingHistoryAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        // The position indexes the adapter's data, and the record is the list's
                        // own object. The state and token changes below therefore appear when the
                        // row is rebound.
                        FileUploadData fileUploadData = mUploadingHistoryAdapter.getData().get(position);
                        if (fileUploadData == null) return;
                        if (view.getId() == R.id.tv_retry) {

                            // Retry taps are ignored while editing; convert also hides the button
                            // then.
                            if (mUploadingHistoryAdapter.isEditing()) return;

                            // The old state is read before the record is set to PUSH_WAIT, because
                            // the retry step is chosen from that old value.
                            String state = fileUploadData.getState();
                            fileUploadData.setState("PUSH_WAIT");

                            // With the same upload token, only the failed step is rerun. Icon MD5
                            // or upload failures rerun every step, and file MD5 or upload failures
                            // reupload the file. Save failures resave the icon (true) or the file
                            // (false), and a create failure recreates. Push, download, process,
                            // timeout, phone-status and install failures push again.
                            if (fileUploadData.getToken().equalsIgnoreCase(FileUploadManager.getInstance().getFileUploadToken())) {
                                if (state.equalsIgnoreCase("ICON_MD5_FAIL") ||
                                        state.equalsIgnoreCase("ICON_UPLOAD_FAIL")) {
                                    FileUploadManager.getInstance().retryAllStep(fileUploadData);
                                } else if (state.equalsIgnoreCase("FILE_MD5_FAIL") ||
                                        state.equalsIgnoreCase("FILE_UPLOAD_FAIL")) {
                                    FileUploadManager.getInstance().retryUploadFile(fileUploadData);
                                } else if (state.equalsIgnoreCase("ICON_SAVE_FAIL")) {
                                    FileUploadManager.getInstance().retrySaveFile(true, fileUploadData);
                                } else if (state.equalsIgnoreCase("FILE_SAVE_FAIL")) {
                                    FileUploadManager.getInstance().retrySaveFile(false, fileUploadData);
                                } else if (state.equalsIgnoreCase("FILE_CREATE_FAIL")) {
                                    FileUploadManager.getInstance().retryCreateFile(fileUploadData);
                                } else if (state.equalsIgnoreCase("FILE_PUSH_SERVER_FAIL") ||
                                        state.equalsIgnoreCase("PUSH_FAIL") ||
                                        state.equalsIgnoreCase("DOWNLOAD_FAIL") ||
                                        state.equalsIgnoreCase("PROCESS_FAIL") ||
                                        state.equalsIgnoreCase("TIMEOUT_END") ||
                                        state.equalsIgnoreCase("PHONE_STATUS_ERROR") ||
                                        state.equalsIgnoreCase("INSTALL_FAIL")) {
                                    FileUploadManager.getInstance().retryPushFile(fileUploadData);
                                }
                            } else {
                                // 令牌已变更，使用当前令牌重新执行全部步骤
                                fileUploadData.setToken(FileUploadManager.getInstance().getFileUploadToken());
                                FileUploadManager.getInstance().retryAllStep(fileUploadData);
                            }

                            // Rebinds the rows. With state PUSH_WAIT and a matching token, convert
                            // shows this row as "等待上传" without a retry button.
                            mUploadingHistoryAdapter.notifyDataSetChanged();
                        } else if (view.getId() == R.id.ll_parent) {
                            // Outside edit mode a row tap does nothing. Inside it, the tap toggles
                            // the row's id in the choice set and updates the count. The choose-all
                            // icon shows as selected only when every row is chosen.
                            if (!mUploadingHistoryAdapter.isEditing()) return;
                            mUploadingHistoryAdapter.setChooseFileUploadData(fileUploadData);
                            binding.tvDeleteRecord.setText(String.format("清除记录 （%d）", mUploadingHistoryAdapter.getChooseCount()));
                            binding.tvChooseAll.setCompoundDrawablesWithIntrinsicBounds(mUploadingHistoryAdapter.getData().size() ==
                                            mUploadingHistoryAdapter.getChooseCount() ? R.mipmap.icon_upload_selected : R.mipmap.icon_upload_unselect,
                                    0, 0, 0);
                        }
                    }
                });
            }
            binding.rvHistory.setAdapter(mUploadingHistoryAdapter);
            mCurrentAdapter = mUploadingHistoryAdapter;

        } else if (TYPE_UPLOAD_COMPLETE == type) {
            if (mUploadCompleteHistoryAdapter == null) {
                mUploadCompleteHistoryAdapter = new UploadHistoryAdapter(true);
                mUploadCompleteHistoryAdapter.getLoadMoreModule().setEnableLoadMore(true);
                mUploadCompleteHistoryAdapter.getLoadMoreModule().setAutoLoadMore(true);
                mUploadCompleteHistoryAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        getData();
                    }
                });
                View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_upload_file_empty, null, false);
                ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("记录为空");
                mUploadCompleteHistoryAdapter.setEmptyView(emptyView);
                // The complete tab has no retry button. As on the uploading tab, a tap toggles
                // selection only in edit mode.
                mUploadCompleteHistoryAdapter.addChildClickViewIds(R.id.ll_parent);
                mUploadCompleteHistoryAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        FileUploadData fileUploadData = mUploadCompleteHistoryAdapter.getData().get(position);
                        if (fileUploadData == null) return;
                        if (view.getId() == R.id.ll_parent) {
                            if (!mUploadCompleteHistoryAdapter.isEditing()) return;
                            mUploadCompleteHistoryAdapter.setChooseFileUploadData(fileUploadData);
                            binding.tvDeleteRecord.setText(String.format("清除记录 （%d）", mUploadCompleteHistoryAdapter.getChooseCount()));
                            binding.tvChooseAll.setCompoundDrawablesWithIntrinsicBounds(
                                    mUploadCompleteHistoryAdapter.getData().size() ==
                                            mUploadCompleteHistoryAdapter.getChooseCount() ? R.mipmap.icon_upload_selected : R.mipmap.icon_upload_unselect,
                                    0, 0, 0);
                        }
                    }
                });
            }
            binding.rvHistory.setAdapter(mUploadCompleteHistoryAdapter);
            mCurrentAdapter = mUploadCompleteHistoryAdapter;
        }
        // Runs on every tab switch, not only when the adapter is created. Returning to a tab
        // therefore loads whatever page its counter holds; after a reset that is page 1, which
        // replaces the list.
        getData();
    }

    /**
     * Reads one page for the current tab on an ExecutorPoolTool thread, then applies it on the UI
     * thread through rvHistory.post. The page number is captured before the read so that a late
     * result can be recognised against the counter.
     */
    private void getData() {

        if (TYPE_UPLOADING == currentType) {
            /* 获取上传中数据 */
            final int page = uploadingPage;
            ExecutorPoolTool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    List<FileUploadData> uploadingUploadDataList = FileDataStoreHelper.getNotSuccessFileUploadDataList(page, PAGE_SIZE);
                    binding.rvHistory.post(new Runnable() {
                        @Override
                        public void run() {
                            // Drops stale results. Suppose a page-3 read is still running when
                            // refresh sets uploadingPage to 1. It returns with page 3, which no
                            // longer matches, so only the new page-1 read is applied.
                            if (page != uploadingPage) return;
                            // Page 1 replaces the whole list with setNewInstance; later pages are
                            // appended.
                            if (uploadingPage == 1) {
                                mUploadingHistoryAdapter.setNewInstance(uploadingUploadDataList);
                            } else {
                                mUploadingHistoryAdapter.addData(uploadingUploadDataList);
                            }
                            // If a reload finds no rows while editing, edit mode ends and the
                            // header goes back to "管理".
                            if (uploadingPage == 1 && uploadingUploadDataList.isEmpty() && mUploadingHistoryAdapter.isEditing()) {
                                mUploadingHistoryAdapter.setEditing(false);
                                changeEditStateByType();
                            }
                            // An empty page ends load-more, and true hides the end view. Otherwise
                            // load-more is re-armed for the next page.
                            if (uploadingUploadDataList.isEmpty()) {
                                mUploadingHistoryAdapter.getLoadMoreModule().loadMoreEnd(true);
                            } else {
                                mUploadingHistoryAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            // updateChooseAllUI reads mCurrentAdapter, the tab on screen when the
                            // result lands. The counter moves on only after a page is applied, so
                            // the next getData asks for the following page.
                            updateChooseAllUI();
                            uploadingPage++;
                        }
                    });
                }
            });
        } else if (TYPE_UPLOAD_COMPLETE == currentType) {
            /* 获取上传成功数据 */
            final int page = finishPage;
            // Same stale-result check, replace-or-append, edit-mode exit and load-more handling as
            // the uploading branch, applied to finishPage and the complete adapter.
            ExecutorPoolTool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    List<FileUploadData> completeUploadDataList = FileDataStoreHelper.getSuccessFileUploadDataList(page, PAGE_SIZE);
                    binding.rvHistory.post(new Runnable() {
                        @Override
                        public void run() {
                            if (page != finishPage) return;
                            if (finishPage == 1) {
                                mUploadCompleteHistoryAdapter.setNewInstance(completeUploadDataList);
                            } else {
                                mUploadCompleteHistoryAdapter.addData(completeUploadDataList);
                            }
                            if (finishPage == 1 && completeUploadDataList.isEmpty() && mUploadCompleteHistoryAdapter.isEditing()) {
                                mUploadCompleteHistoryAdapter.setEditing(false);
                                changeEditStateByType();
                            }
                            if (completeUploadDataList.isEmpty()) {
                                mUploadCompleteHistoryAdapter.getLoadMoreModule().loadMoreEnd(true);
                            } else {
                                mUploadCompleteHistoryAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            updateChooseAllUI();
                            finishPage++;
                        }
                    });
                }
            });
        }
    }


    /**
     * Uses the looper of the thread that constructs the activity, and carries upload callbacks and
     * background results onto it. Message 0 updates a row in the uploading list, 1 reloads the
     * current tab from page 1, and 2 removes a finished record.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {

            if (msg.what == 0) {

                // The updated record is matched by id against every row of the uploading list; the
                // loop does not stop at the first match.
                FileUploadData fileUploadData = (FileUploadData) msg.obj;
                List<FileUploadData> uploadList = mUploadingHistoryAdapter.getData();
                if (!uploadList.isEmpty()) {
                    for (Iterator<FileUploadData> it = uploadList.iterator(); it.hasNext(); ) {
                        FileUploadData data = it.next();
                        if (data.getId() == fileUploadData.getId()) {
                            // For either of these two error codes, the matching row is removed
                            // through the iterator instead of updated, and continue skips the
                            // update.
                            if ("1005003109".equalsIgnoreCase(fileUploadData.getErrorCode()) ||
                                    "1005004002".equalsIgnoreCase(fileUploadData.getErrorCode())) {
                                it.remove();
                                continue;
                            }
                            // Other matches copy the new values into the row object already in the
                            // list.
                            data.update(fileUploadData);
                        }
                    }
                    // Only the uploading adapter is touched, whichever tab is shown; an empty list
                    // skips both the scan and the rebind.
                    mUploadingHistoryAdapter.notifyDataSetChanged();
                }
            } else if (msg.what == 1) {

                refresh();

            } else if (msg.what == 2) {

                FileUploadData fileUploadData = (FileUploadData) msg.obj;
                // The finished record leaves the uploading list, and removeData also drops its id
                // from the choice set.
                mUploadingHistoryAdapter.removeData(fileUploadData);
                // When the complete tab is shown, it reloads from page 1 so the finished record
                // appears there. Otherwise finishPage goes back to 1, so the next visit to that
                // tab replaces its list from page 1 through changeAdapterByType's getData.
                if (currentType == TYPE_UPLOAD_COMPLETE) {
                    refresh();
                } else {
                    finishPage = 1;
                    // Refreshes the count and icon for the uploading tab, which just lost a row.
                    updateChooseAllUI();
                }
                // If the uploading list is now empty, its edit mode ends. The header is reset only
                // when the uploading tab is shown, because otherwise the header reflects the
                // complete tab.
                if (mUploadingHistoryAdapter.getData().isEmpty()) {
                    mUploadingHistoryAdapter.setEditing(false);
                    if (currentType == TYPE_UPLOADING) {
                        binding.tvRight.setText("管理");
                        binding.llEditing.setVisibility(View.GONE);
                        binding.tvChooseAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_upload_unselect, 0, 0, 0);
                    }
                }
            }
            // Returning false lets Handler.handleMessage run as well, which does nothing for a
            // plain Handler.
            return false;
        }
    });

    /**
     * Restarts the current tab from page 1 with no choices. getData's page-1 branch then replaces
     * the whole list, and the page check discards any older read still in flight.
     */
    private void refresh() {

        if (TYPE_UPLOADING == currentType) {
            uploadingPage = 1;
            mUploadingHistoryAdapter.clearChoose();
        } else if (TYPE_UPLOAD_COMPLETE == currentType) {
            finishPage = 1;
            mUploadCompleteHistoryAdapter.clearChoose();
        }

        getData();
    }

    /**
     * Selected rows are collected on the calling thread, then deleted from the store and cached as
     * deleted on a pool thread.
     * Message 1 then reloads the current tab from page 1.
     */
    private void deleteFileUploadData() {
        List<FileUploadData> fileUploadDataList = mCurrentAdapter.getChooseFileUploadData();
        ExecutorPoolTool.getInstance().execute(() -> {
            FileDataStoreHelper.deleteFileUpload(fileUploadDataList);
            //缓存删除记录
            FileUploadManager.getInstance().cacheDeletedRecord(fileUploadDataList);
            handler.sendEmptyMessage(1);
        });
    }

    /**
     * Updates the row through message 0, then shows errorInfo as a toast posted to the handler's
     * thread. Text that StrKit treats as blank or undefined gives no toast.
     */
    @Override
    public void onUploadError(FileUploadData fileUploadData, String errorInfo) {
        toUIHandle(fileUploadData);
        if (StrKit.isBlankOrUndefined(errorInfo)) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                Utils.showToast(errorInfo);
            }
        });
    }

    /**
     * Sends message 2 carrying the record, which removes it from the uploading list and updates
     * the complete tab.
     */
    @Override
    public void onUploadFinish(FileUploadData fileUploadData) {
        Message message = handler.obtainMessage();
        message.what = 2;
        message.obj = fileUploadData;
        handler.sendMessage(message);
    }

    /**
     * Progress and state changes use the same row update as errors.
     */
    @Override
    public void onUploading(FileUploadData fileUploadData) {
        toUIHandle(fileUploadData);
    }

    /**
     * obtainMessage takes a pooled Message. The record is passed as obj, so the handler works with
     * the object the manager passed in.
     */
    private void toUIHandle(FileUploadData fileUploadData) {
        Message message = handler.obtainMessage();
        message.what = 0;
        message.obj = fileUploadData;
        handler.sendMessage(message);
    }

    /**
     * Stops further callbacks and drops every queued message and runnable (a null token matches
     * all), so no pending update reaches the views after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        FileUploadManager.getInstance().removeFileUploadListener(this);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Click listener for one tab. It holds the activity through a WeakReference, so the listener
     * set on the views keeps no strong reference to it, and it passes its tab id to changeType.
     */
    private static class ChangeTypeClickListener implements View.OnClickListener {

        final WeakReference<SdkUploadHistoryActivity> reference;
        final int type;

        ChangeTypeClickListener(SdkUploadHistoryActivity sdkUploadHistoryActivity, int type) {
            this.reference = new WeakReference<>(sdkUploadHistoryActivity);
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            reference.get().changeType(type);
        }
    }

    /**
     * Shows the choose-all icon as selected when the chosen count equals the row count (3 of 3)
     * and unselected otherwise (2 of 3). It also writes the count into the delete button. With no
     * rows and none chosen, 0 equals 0, so the selected icon shows.
     */
    private void updateChooseAllUI() {
        binding.tvChooseAll.setCompoundDrawablesWithIntrinsicBounds(mCurrentAdapter.getData().size() ==
                        mCurrentAdapter.getChooseCount() ? R.mipmap.icon_upload_selected : R.mipmap.icon_upload_unselect,
                0, 0, 0);
        binding.tvDeleteRecord.setText(String.format("清除记录 （%d）", mCurrentAdapter.getChooseCount()));
    }

    /**
     * Renders FileUploadData rows for one tab and keeps that tab's edit flag and chosen ids.
     * Choices are stored as ids rather than positions, so they survive rows being appended or
     * rebound. isComplete only decides which timestamp is shown. It implements LoadMoreModule so
     * getLoadMoreModule() is available for paging.
     */
    private static class UploadHistoryAdapter extends BaseQuickAdapter<FileUploadData, BaseViewHolder> implements LoadMoreModule {

        private boolean editing;
        private final HashSet<Long> chooseSet = new HashSet<>();
        private final boolean isComplete;

        public UploadHistoryAdapter(boolean isComplete) {
            super(R.layout.item_upload_history);
            this.isComplete = isComplete;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, FileUploadData fileUploadData) {
            ImageView ivCheck = holder.getView(R.id.img_check);
            ImageView ivIcon = holder.getView(R.id.img_icon);
            TextView tvName = holder.getView(R.id.tv_file_name);
            View llProgress = holder.getView(R.id.fl_progress);
            ProgressBar pbProgress = holder.getView(R.id.pb_progress);
            TextView tvProgress = holder.getView(R.id.tv_progress);
            View llStatus = holder.getView(R.id.ll_upload_status);
            TextView tvStatusSize = holder.getView(R.id.tv_upload_status_file_size);
            TextView tvStatus = holder.getView(R.id.tv_upload_status);
            TextView tvTime = holder.getView(R.id.tv_time);
            TextView tvFileSize = holder.getView(R.id.tv_file_size);
            TextView tvRetry = holder.getView(R.id.tv_retry);
            TextView tvState = holder.getView(R.id.tv_complete_state);
            TextView tvDeviceName = holder.getView(R.id.tv_device_name);

            // The device name is looked up by the row's phone id; a blank or undefined result
            // hides the label.
            String deviceName = DeviceUtil.reflectGetDeviceNameByPhoneId(fileUploadData.getUserPhoneId());
            if (StrKit.isBlankOrUndefined(deviceName)) {
                tvDeviceName.setVisibility(View.GONE);
            } else {
                tvDeviceName.setVisibility(View.VISIBLE);
                tvDeviceName.setText(deviceName);
            }

            // The completion label starts hidden here and is shown again only by the
            // INSTALL_SUCCESS or DOWNLOAD_SUCCESS cases at the end.
            tvState.setVisibility(View.GONE);
            // In edit mode the checkbox shows, filled when the row's id is chosen, and the icon's
            // left margin shrinks from 23dp to 16dp.
            ivCheck.setVisibility(editing ? View.VISIBLE : View.GONE);
            ivCheck.setImageResource(chooseSet.contains(fileUploadData.getId()) ? R.mipmap.icon_upload_selected : R.mipmap.icon_upload_unselect);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivIcon.getLayoutParams();
            params.leftMargin = ScreenKit.dp2px(getContext(), editing ? 16 : 23);
            ivIcon.setLayoutParams(params);
            tvName.setText(fileUploadData.getFileFullName());
            // apk, xapk and apkm rows load their stored icon path with an apk placeholder. Images
            // and videos load the file itself on a grey background. Any other file gets a fixed
            // text icon.
            boolean isApk = fileUploadData.getFileType().equalsIgnoreCase("apk")
                    || fileUploadData.getFileType().equalsIgnoreCase("xapk")
                    || fileUploadData.getFileType().equalsIgnoreCase("apkm");
            if (isApk) {
                ivIcon.setBackgroundColor(getContext().getColor(R.color.translate));
                Glide.with(getContext())
                        .load(fileUploadData.getIconLocalPath())
                        .apply(new RequestOptions().placeholder(R.mipmap.icon_apk))
                        .into(ivIcon);
            } else {
                if (FileTypeUtil.isImage(fileUploadData.getFileFullName())
                        || FileTypeUtil.isVideo(fileUploadData.getFileFullName())) {
                    ivIcon.setBackgroundColor(getContext().getColor(R.color.color_FFD8D8D8));
                    Glide.with(getContext())
                            .load(fileUploadData.getFileLocalPath())
                            .into(ivIcon);
                } else {
                    ivIcon.setBackgroundColor(getContext().getColor(R.color.translate));
                    ivIcon.setImageResource(R.mipmap.icon_text);
                }
            }

            long fileSize = fileUploadData.getFileSize();
            String state = fileUploadData.getState();
            // The progress layout needs both the current token and one of these states. The same
            // states under another token fall into the else branch and are shown as upload
            // failures with a retry button.
            if (fileUploadData.getToken().equalsIgnoreCase(FileUploadManager.getInstance().getFileUploadToken())
                    && (state.equalsIgnoreCase("FILE_UPLOADING") ||
                    state.equalsIgnoreCase("FILE_UPLOAD_SUCCESS") ||
                    state.equalsIgnoreCase("FILE_CREATE_SUCCESS") ||
                    state.equalsIgnoreCase("FILE_SAVE_SUCCESS") ||
                    state.equalsIgnoreCase("FILE_PUSH_SERVER_SUCCESS") ||
                    state.equalsIgnoreCase("FILE_MD5_SUCCESS") ||
                    state.equalsIgnoreCase("FILE_MD5_IMG") ||
                    state.equalsIgnoreCase("ICON_MD5_SUCCESS") ||
                    state.equalsIgnoreCase("ICON_MD5_ING") ||
                    state.equalsIgnoreCase("ICON_UPLOADING") ||
                    state.equalsIgnoreCase("ICON_SAVE_SUCCESS") ||
                    state.equalsIgnoreCase("ICON_UPLOAD_SUCCESS"))) {
                tvRetry.setVisibility(View.GONE);
                llProgress.setVisibility(View.VISIBLE);
                llStatus.setVisibility(View.GONE);
                tvFileSize.setVisibility(View.VISIBLE);

                // Sizes use binary units and strict greater-than. For example, 5,242,880 bytes is
                // over 1,048,576 and shows as 5.00M, while exactly 1,048,576 bytes stays in the KB
                // branch as 1024.00KB. 1024*1024*1024 still fits in an int.
                if (fileSize > 1024 * 1024 * 1024) {
                    tvFileSize.setText(String.format(Locale.getDefault(), "%.2fG", fileSize / 1024f / 1024f / 1024f));
                } else if (fileSize > 1024 * 1024) {
                    tvFileSize.setText(String.format(Locale.getDefault(), "%.2fM", fileSize / 1024f / 1024f));
                } else {
                    tvFileSize.setText(String.format(Locale.getDefault(), "%.2fKB", fileSize / 1024f));
                }

                // The record's progress value is shown as given, both on the bar and as a percent
                // label.
                int pg = fileUploadData.getProgress();
                pbProgress.setProgress(pg);
                tvProgress.setText(pg + "%");
            } else {
                llProgress.setVisibility(View.GONE);
                llStatus.setVisibility(View.VISIBLE);
                tvFileSize.setVisibility(View.GONE);

                // Same size formatting as above, written to the status line's size label instead.
                if (fileSize > 1024 * 1024 * 1024) {
                    tvStatusSize.setText(String.format(Locale.getDefault(), "%.2fG", fileSize / 1024f / 1024f / 1024f));
                } else if (fileSize > 1024 * 1024) {
                    tvStatusSize.setText(String.format(Locale.getDefault(), "%.2fM", fileSize / 1024f / 1024f));
                } else {
                    tvStatusSize.setText(String.format(Locale.getDefault(), "%.2fKB", fileSize / 1024f));
                }
                // PUSH_WAIT reads as waiting under the current token. Under an older token it
                // reads as a failure with a retry button, and that retry reruns every step with
                // the new token.
                if (state.equalsIgnoreCase("PUSH_WAIT")) {
                    if (fileUploadData.getToken().equalsIgnoreCase(FileUploadManager.getInstance().getFileUploadToken())) {
                        tvStatus.setText("等待上传");
                        tvStatus.setTextColor(getContext().getColor(R.color.color_FFFF7900));
                        tvRetry.setVisibility(View.GONE);
                    } else {
                        tvStatus.setText("上传失败");
                        tvStatus.setTextColor(getContext().getColor(R.color.color_FFE61414));
                        tvRetry.setVisibility(editing ? View.GONE : View.VISIBLE);
                    }
                } else if (state.equalsIgnoreCase("ICON_MD5_FAIL") ||
                        state.equalsIgnoreCase("ICON_UPLOAD_FAIL") ||
                        state.equalsIgnoreCase("ICON_SAVE_FAIL") ||
                        state.equalsIgnoreCase("FILE_MD5_FAIL") ||
                        state.equalsIgnoreCase("FILE_UPLOAD_FAIL") ||
                        state.equalsIgnoreCase("FILE_SAVE_FAIL") ||
                        state.equalsIgnoreCase("FILE_CREATE_FAIL") ||
                        state.equalsIgnoreCase("FILE_UPLOADING") ||
                        state.equalsIgnoreCase("FILE_UPLOAD_SUCCESS") ||
                        state.equalsIgnoreCase("FILE_CREATE_SUCCESS") ||
                        state.equalsIgnoreCase("FILE_SAVE_SUCCESS") ||
                        state.equalsIgnoreCase("FILE_PUSH_SERVER_SUCCESS") ||
                        state.equalsIgnoreCase("FILE_MD5_SUCCESS") ||
                        state.equalsIgnoreCase("FILE_MD5_IMG") ||
                        state.equalsIgnoreCase("ICON_MD5_SUCCESS") ||
                        state.equalsIgnoreCase("ICON_MD5_ING") ||
                        state.equalsIgnoreCase("ICON_UPLOADING") ||
                        state.equalsIgnoreCase("ICON_SAVE_SUCCESS") ||
                        state.equalsIgnoreCase("ICON_UPLOAD_SUCCESS")) {
                    // Failed icon or file steps, and upload-step states that reach here only under
                    // another token, show "上传失败" followed by the error code when there is one. The
                    // retry button is hidden while editing.
                    tvStatus.setText(String.format("上传失败 %s",
                            StrKit.isBlankOrUndefined(fileUploadData.getErrorCode()) ? "" : fileUploadData.getErrorCode()));
                    tvStatus.setTextColor(getContext().getColor(R.color.color_FFE61414));
                    tvRetry.setVisibility(editing ? View.GONE : View.VISIBLE);
                } else if (state.equalsIgnoreCase("FILE_PUSH_SERVER_FAIL") ||
                        state.equalsIgnoreCase("PUSH_FAIL") ||
                        state.equalsIgnoreCase("DOWNLOAD_FAIL") ||
                        state.equalsIgnoreCase("PROCESS_FAIL") ||
                        state.equalsIgnoreCase("TIMEOUT_END") ||
                        state.equalsIgnoreCase("PHONE_STATUS_ERROR")) {
                    // Push-stage failures show "推送失败" with the error code; their retry goes
                    // through retryPushFile.
                    tvStatus.setText(String.format("推送失败 %s",
                            StrKit.isBlankOrUndefined(fileUploadData.getErrorCode()) ? "" : fileUploadData.getErrorCode()));
                    tvStatus.setTextColor(getContext().getColor(R.color.color_FFE61414));
                    tvRetry.setVisibility(editing ? View.GONE : View.VISIBLE);
                } else if (state.equalsIgnoreCase("PUSH_ING") ||
                        state.equalsIgnoreCase("PUSH_SUCCESS") ||
                        state.equalsIgnoreCase("DOWNLOAD_ING") ||
                        state.equalsIgnoreCase("PROCESS_WAIT") ||
                        state.equalsIgnoreCase("TIMEOUT") ||
                        state.equalsIgnoreCase("TIMEOUT_RETRY") ||
                        state.equalsIgnoreCase("FILE_IDC_SYNCHING")) {
                    // Running pushes and downloads, waiting processing, timeouts being retried and
                    // syncing all read as "推送中", with no retry button.
                    tvStatus.setText("推送中");
                    tvStatus.setTextColor(getContext().getColor(R.color.color_FFFF7900));
                    tvRetry.setVisibility(View.GONE);
                } else if (state.equalsIgnoreCase("INSTALL_FAIL")) {
                    tvStatus.setText("安装失败");
                    // This second setText replaces the first, so the label reads "安装失败" plus the
                    // error code.
                    tvStatus.setText(String.format("安装失败 %s",
                            StrKit.isBlankOrUndefined(fileUploadData.getErrorCode()) ? "" : fileUploadData.getErrorCode()));
                    tvStatus.setTextColor(getContext().getColor(R.color.color_FFE61414));
                    tvRetry.setVisibility(editing ? View.GONE : View.VISIBLE);
                } else if (state.equalsIgnoreCase("INSTALL_ING")) {
                    tvStatus.setText("安装中");
                    tvStatus.setTextColor(getContext().getColor(R.color.color_FFFF7900));
                    tvRetry.setVisibility(View.GONE);
                }

                // Success depends on the file kind: apk rows finish at INSTALL_SUCCESS ("安装完成"),
                // others at DOWNLOAD_SUCCESS ("推送完成"). The status text is cleared so that only the
                // completion label shows.
                if (isApk) {
                    if (state.equalsIgnoreCase("INSTALL_SUCCESS")) {
                        tvState.setVisibility(View.VISIBLE);
                        tvState.setText("安装完成");
                        tvStatus.setText("");
                    }
                } else {
                    if (state.equalsIgnoreCase("DOWNLOAD_SUCCESS")) {
                        tvState.setVisibility(View.VISIBLE);
                        tvState.setText("推送完成");
                        tvStatus.setText("");
                    }
                }
            }

            // The complete tab shows each row's completion time and the uploading tab its creation
            // time, both formatted as yyyy.MM.dd HH:mm.
            tvTime.setText(DateUtil.format(new Date(isComplete ? fileUploadData.getCompleteTime() : fileUploadData.getCreateTime()), "yyyy.MM.dd HH:mm"));
        }

        /**
         * Rebinds every row so checkboxes, icon margins and retry buttons follow the new mode.
         */
        public void setEditing(boolean editing) {
            this.editing = editing;
            notifyDataSetChanged();
        }

        public boolean isEditing() {
            return editing;
        }

        /**
         * Toggles one id: a chosen row becomes unchosen and an unchosen row becomes chosen, then
         * all rows are rebound.
         */
        public void setChooseFileUploadData(FileUploadData fileUploadData) {
            if (chooseSet.contains(fileUploadData.getId())) {
                chooseSet.remove(fileUploadData.getId());
            } else {
                chooseSet.add(fileUploadData.getId());
            }
            notifyDataSetChanged();
        }

        public void clearChoose() {
            chooseSet.clear();
            notifyDataSetChanged();
        }

        public int getChooseCount() {
            return chooseSet.size();
        }

        /**
         * Toggles all-or-none by comparing sizes. With 3 rows and 1 chosen, every id is added,
         * giving 3 of 3. Pressed again at 3 of 3, the set is cleared.
         */
        public void chooseAll() {
            boolean isAllChose = chooseSet.size() == getData().size();
            if (isAllChose) {
                chooseSet.clear();
            } else {
                for (FileUploadData fileUploadData : getData()) {
                    chooseSet.add(fileUploadData.getId());
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Returns the chosen rows in list order, taken from the current data; chosen ids with no
         * row in the list are not returned.
         */
        public List<FileUploadData> getChooseFileUploadData() {
            List<FileUploadData> chooseList = new ArrayList<>();
            for (FileUploadData fileUploadData : getData()) {
                if (chooseSet.contains(fileUploadData.getId())) {
                    chooseList.add(fileUploadData);
                }
            }
            return chooseList;
        }

        /**
         * Removes the first row with the record's id and drops that id from the choice set, so the
         * counter and the choose-all check stay in step with the rows.
         */
        public void removeData(FileUploadData fileUploadData) {
            Iterator<FileUploadData> itr = getData().iterator();
            while (itr.hasNext()) {
                FileUploadData data = itr.next();
                if (data.getId() == fileUploadData.getId()) {
                    itr.remove();
                    chooseSet.remove(data.getId());
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }
}
