/*
 * Shows a bottom sheet listing clipboard entries stored in the local database, and lets the user
 * add, delete, clear, lock and copy them. Each database call runs on an IO thread, and its result
 * is applied on the main thread to the clipboards list, followed by an adapter notification and a
 * title refresh. query() reloads the whole list and adds one blank entry when the table is empty,
 * so a cleared or emptied list is refilled. Before each add, deleteOldest drops an unlocked entry
 * from a full list of ten, when one exists. ClipboardAdapter reports row actions back through
 * ClipboardItemMenuListener.
 */
package com.smart.oem.sdk.plus.ui.clipboard;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.sdk.plus.ui.R;
import com.smart.oem.sdk.plus.ui.application.SdkPlusClient;
import com.smart.oem.sdk.plus.ui.bean.ClipboardsItem;
import com.smart.oem.sdk.plus.ui.db.SdkDataBase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClipboardDialog extends BottomSheetDialogFragment implements View.OnClickListener, ClipboardItemMenuListener {

    private TextView tvTitle;
    private RecyclerView clipboardRV;
    /**
     * Rows shown in the sheet; this list is handed to ClipboardAdapter in initRv, so each change
     * to it here is paired with an adapter notify call.
     */
    private ArrayList<ClipboardsItem> clipboards = new ArrayList<>();
    private ClipboardAdapter adapter = null;
    private LinearLayout llAdd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built, for SdkBottomSheetDialog to
        // apply to it.
        setStyle(STYLE_NORMAL, R.style.SdkBottomSheetDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog; forcing
        // STATE_EXPANDED opens the sheet at full height instead of a partial peek.
        BottomSheetDialog bottomDialog = (BottomSheetDialog) dialog;
        BottomSheetBehavior behavior = bottomDialog.getBehavior();
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.clipboard_dialog_layout, container, false);
        initView(rootView);
        return rootView;
    }

    private void initView(View rootView) {
        llAdd = rootView.findViewById(R.id.ll_add);
        llAdd.setOnClickListener(this);
        rootView.findViewById(R.id.tv_clear).setOnClickListener(this);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvTitle.setOnClickListener(this);
        // initRv must run before query(), because query's callback notifies the adapter and
        // updates the title.
        initRv(rootView);
        query();
    }

    private void initRv(View rootView) {
        adapter = new ClipboardAdapter(getContext(), clipboards, this);
        clipboardRV = rootView.findViewById(R.id.rv_clipboard);
        clipboardRV.setLayoutManager(new LinearLayoutManager(getContext()));
        clipboardRV.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_add) {
            add();
        } else if (id == R.id.tv_clear) {
            clearDialog();
        } else if (id == R.id.tv_title) {
            this.dismiss();
        }
    }

    private void updateTitle() {
        int size = clipboards.size();
        // The entry count is the single format argument of R.string.clipboard_title.
        String title = String.format(getResources().getString(R.string.clipboard_title), size);
        tvTitle.setText(title);
    }

    /**
     * Disables the add row only when the list holds exactly ten entries and every one is LOCKED,
     * since deleteOldest would then find nothing to remove; ten entries with one unlocked, or nine
     * entries, leave it enabled.
     */
    private void updateBtnAdd() {
        if (clipboards.size() == 10) {
            boolean flag = true;
            for (ClipboardsItem clipboard : clipboards) {
                if (clipboard.getLocked() != LockStatus.LOCKED) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                llAdd.setEnabled(false);
            } else {
                llAdd.setEnabled(true);
            }
        } else {
            llAdd.setEnabled(true);
        }
    }

    /**
     * 删除最老的数据
     */
    private void deleteOldest() {
        // Room is needed only when the list is full at ten; below that add() just inserts.
        if (clipboards.size() == 10) {
            int deletePosition = clipboards.size() - 1;
            ClipboardsItem deleteItem = null;
            boolean hasUnLockedItem = false;
            // Walks from the last index toward 0, the end opposite where add() inserts, and takes
            // the first UN_LOCKED entry; e.g. with indices 9 and 8 locked and 7 unlocked, index 7
            // is removed. If every entry is locked, nothing is removed.
            for (int i = clipboards.size() - 1; i >= 0; i--) {
                ClipboardsItem item = clipboards.get(i);
                if (item.getLocked() == LockStatus.UN_LOCKED) {
                    deletePosition = i;
                    hasUnLockedItem = true;
                    deleteItem = item;
                    break;
                }
            }
            if (hasUnLockedItem) {
                clipboards.remove(deletePosition);
                // The adapter hears of the removal now, before add() inserts at 0, so the two
                // notifications match the list whichever database call ends first.
                adapter.notifyItemRemoved(deletePosition);
                delete(deletePosition, deleteItem);
            }
        }
    }

    private void add() {
        // Room is made before the insert is requested; the new entry starts with the current time
        // and empty content.
        deleteOldest();
        ClipboardsItem item = new ClipboardsItem();
        item.setCreateTime(System.currentTimeMillis());
        item.setContent("");
        SdkDataBase.getInstance(getContext()).clipboardDao().addClipboard(item)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long integer) throws Exception {
                        // The value emitted by addClipboard becomes the item's id before the item
                        // is shown.
                        item.setId(integer);

                        // Index 0 puts the new entry at the top, and scrolling there keeps it in
                        // view.
                        clipboards.add(0, item);
                        adapter.notifyItemRangeInserted(0, 1);
                        updateTitle();
                        clipboardRV.scrollToPosition(0);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(getContext(), "数据加载出错", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * position is used only for the adapter notification; the database row is chosen by the item
     * itself.
     */
    private void delete(int position, ClipboardsItem item) {
        SdkDataBase.getInstance(getContext()).clipboardDao().deleted(item)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Removes by object, so an entry deleteOldest already took out is not
                        // removed or notified again.
                        if (clipboards.remove(item)) {
                            adapter.notifyItemRangeRemoved(position, 1);
                        }
                        // Title and add button are refreshed even when deleteOldest already took
                        // the entry out, because the count has changed either way.
                        updateTitle();
                        updateBtnAdd();
                        // An empty list triggers a reload, and query() then inserts one blank
                        // entry, so the sheet is not left without a row.
                        if (clipboards.isEmpty()) {
                            query();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(getContext(), "数据加载出错", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Replaces the whole list with the database contents, which is why it clears the list and
     * calls notifyDataSetChanged instead of ranged notifications.
     */
    private void query() {
        SdkDataBase.getInstance(getContext()).clipboardDao().getClipboards()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ClipboardsItem>>() {
                    @Override
                    public void accept(List<ClipboardsItem> clipboardsItems) throws Exception {
                        for (ClipboardsItem item : clipboardsItems) {
                            Log.d("Clipboard", "id = " + item.getId() + "  context= " + item.getContent() + " createTime=" + item.getCreateTime());
                        }
                        clipboards.clear();
                        if (clipboardsItems.size() > 0) {
                            clipboards.addAll(clipboardsItems);
                        }
                        adapter.notifyDataSetChanged();
                        updateTitle();
                        // An empty table gets one blank entry; updateBtnAdd below runs before that
                        // asynchronous insert completes.
                        if (clipboards.isEmpty()) {
                            add();
                        }
                        updateBtnAdd();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    private void clearDialog() {
        // Asks for confirmation first; only the confirm action runs deleteAll, and cancel passes
        // no callback.
        TwoButtonAlertDialog.showDialog(getActivity(), false,
                "清空剪贴板",
                "是否确认清空剪贴板",
                "确认",
                "取消",
                () -> deleteAll(),
                null);
    }

    private void deleteAll() {
        SdkDataBase.getInstance(getContext()).clipboardDao().clearAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // After clearing, query() finds an empty table and adds one fresh blank
                        // entry.
                        query();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(getContext(), "数据加载出错", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    public void locked(int position, ClipboardsItem itemInfo) {
        // A lock change alters whether a full list can still take a new entry, so the add row is
        // re-evaluated.
        updateBtnAdd();
    }

    @Override
    public void copy(int position, ClipboardsItem itemInfo) {
        // Sends the entry's content through SdkPlusClient and then closes the sheet.
        SdkPlusClient.me().sendCopy(itemInfo.getContent());
        this.dismiss();
    }

    @Override
    public void deleted(int position, ClipboardsItem itemInfo) {
        // Shares delete() with deleteOldest; here the entry is still in the list, so the callback
        // removes and notifies it.
        delete(position, itemInfo);
    }
}
