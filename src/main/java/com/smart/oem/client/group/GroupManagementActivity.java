/*
 * Lists the user's groups with positive ids and lets each be renamed in place, deleted after
 * confirmation, or created through a dialog. Each group is wrapped in a GroupManagementBean that
 * holds an edit flag and the text typed so far, and the adapter draws either the name or an edit
 * box from that flag. Edits, deletes and creates go to the view model, and its LiveData results
 * either patch the edited bean or reload the whole list. While a row is being edited, the title's
 * new-group button is greyed and disabled, and it is re-enabled on confirm or pause. The activity
 * result code is updated on each server response.
 */
package com.smart.oem.client.group;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.dialog.TwoBtnEdtAlertDialog;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.GroupListBean;
import com.smart.oem.client.databinding.ActivityGroupManagementBinding;
import com.smart.oem.client.group.bean.GroupManagementBean;
import com.smart.oem.client.manager.GroupManager;
import com.smart.oem.client.util.KeyboardUtils;
import com.smart.oem.client.util.PreventFastClickUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GroupManagementActivity extends BaseActivity<ActivityGroupManagementBinding, GroupViewModule> {
    private GroupManagementAdapter mManagementAdapter;
    /**
     * Remembers which row's rename was submitted, so the update observer knows which bean to patch
     * when the response arrives.
     */
    private GroupManagementBean currentEditGroupManagementBean;
    private TwoBtnEdtAlertDialog twoBtnEdtAlertDialog;

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText("分组管理");
        binding.layoutTitle.tvRight.setText(getString(R.string.index_group_new));
        binding.layoutTitle.tvRight.setTextColor(getColor(R.color.main_color));
        binding.layoutTitle.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        binding.layoutTitle.tvRight.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.layoutTitle.tvRight.getLayoutParams();
        // Turns 24dp into pixels for the current screen density, so on a density of 3.0 the margin
        // becomes 72px.
        layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, getResources().getDisplayMetrics());
        binding.layoutTitle.imageBack.setOnClickListener(v -> finish());
        binding.layoutTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newGroupDialog();
            }
        });
        binding.rvGroup.setLayoutManager(new LinearLayoutManager(this));
        mManagementAdapter = new GroupManagementAdapter(this);
        binding.rvGroup.setAdapter(mManagementAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_spu_empty, null, false);
        TextView textView = emptyView.findViewById(R.id.tv_empty);
        textView.setText("暂无其他分组");
        mManagementAdapter.setEmptyView(emptyView);
        // Filters a copy so the shared GroupManager list is not changed; ids of 0 or below are
        // never shown.
        List<GroupListBean.ListBean> collect = new ArrayList<>(GroupManager.getInstance().getGroupList());
        collect.removeIf(item -> item.getId() <= 0);
        List<GroupManagementBean> list = new ArrayList<>(collect.size());
        for (GroupListBean.ListBean bean : collect) {
            list.add(new GroupManagementBean(bean));
        }
        mManagementAdapter.setNewInstance(list);
        mManagementAdapter.addChildClickViewIds(R.id.img_edit_group, R.id.img_delete_group);
        mManagementAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // Throttles repeated taps so one click cannot submit the rename twice or reopen
                // the editor.
                if (!PreventFastClickUtil.isNotFastClick()) return;
                GroupManagementBean managementBean = (GroupManagementBean) mManagementAdapter.getData().get(i);
                if (managementBean == null || managementBean.getListBean() == null) return;
                if (view.getId() == R.id.img_edit_group) {
                    // The edit icon does two jobs: on a row already in edit mode it confirms the
                    // typed name, otherwise it opens the edit box.
                    if (managementBean.isEdit()) {
                        // 确认修改分组名称
                        String inputText = managementBean.getCacheInputString();
                        if (TextUtils.isEmpty(inputText)) {
                            Utils.showToast(getString(R.string.index_group_new_name_not_null));
                            return;
                        }
                        // The limit is on String.length(), so a 21-character name is rejected here
                        // before any request is made.
                        if (inputText.length() > 20) {
                            Utils.showToast("分组名字长度不能超过20个字");
                            return;
                        }
                        currentEditGroupManagementBean = managementBean;
                        // The bean stays in edit mode with its cached text until updateData
                        // reports success, and the observer then copies that text into the group
                        // name.
                        viewModel.getDeviceGroupUpdate(managementBean.getListBean().getId(), inputText);

                        binding.layoutTitle.tvRight.setEnabled(true);
                        binding.layoutTitle.tvRight.setClickable(true);
                        binding.layoutTitle.tvRight.setTextColor(getColor(R.color.main_color));
                    } else {
                        // 显示编辑框
                        managementBean.setEdit(!managementBean.isEdit());
                        baseQuickAdapter.notifyDataSetChanged();

                        binding.layoutTitle.tvRight.setEnabled(false);
                        binding.layoutTitle.tvRight.setClickable(false);
                        binding.layoutTitle.tvRight.setTextColor(getColor(R.color.color_FF9B9B9B));
                    }
                    if (!managementBean.isEdit()) managementBean.setCacheInputString("");
                } else if (view.getId() == R.id.img_delete_group) {
                    // Delete is ignored while the row is in edit mode.
                    if (!managementBean.isEdit()) {
                        deleteGroup(managementBean.getListBean());
                    }
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A successful create reloads the list from the server instead of inserting locally, so
        // the new group shows up with its server id.
        viewModel.createData.observe(this, bol -> {
            if (!bol) {
                return;
            }
            Utils.showToast(getString(R.string.do_work_suc));
            viewModel.getDeviceGroupSimpleList();
            setResult(300);
        });
        // Beans are rebuilt from the fresh list, so any in-progress edit state and cached text
        // from before the reload are dropped. The filter runs on the list delivered by the
        // LiveData itself.
        viewModel.groupListData.observe(this, list -> {
            setResult(303);
            Log.e("TAG", "initViewObservable: ");
            if (list == null) {
                return;
            }
            list.removeIf(item -> item.getId() <= 0);
            List<GroupManagementBean> data = new ArrayList<>(list.size());
            for (GroupListBean.ListBean bean : list) {
                data.add(new GroupManagementBean(bean));
            }
            mManagementAdapter.setNewInstance(data);
        });
        // The list is reloaded whatever the result flag says, so a failed delete still refreshes
        // the screen from the server.
        viewModel.deleteData.observe(this, bol -> {
            viewModel.getDeviceGroupSimpleList();

            setResult(300);
        });
        // Each later setResult call replaces the earlier code, so the code returned is the one
        // from the last response before the screen closes.
        viewModel.updateData.observe(this, bol -> {
            setResult(303);
            if (!bol) {
                return;
            }
            if (currentEditGroupManagementBean != null) {
                currentEditGroupManagementBean.setEdit(false);
                currentEditGroupManagementBean.getListBean().setGroupName(currentEditGroupManagementBean.getCacheInputString());
                currentEditGroupManagementBean.setCacheInputString("");
                mManagementAdapter.notifyDataSetChanged();
            }
        });
    }

    private void newGroupDialog() {
        // An empty entry only shows a toast, and the dialog callback returns without sending a
        // create request. The first argument to the create call is passed as 0L.
        twoBtnEdtAlertDialog = TwoBtnEdtAlertDialog.showDialog(this,
                getString(R.string.index_group_new_name),
                "",
                getString(R.string.index_group_new_name),
                20,
                getString(R.string.confirm), getString(R.string.cancel), () -> {
                    String inputText = twoBtnEdtAlertDialog.getEdtText();
                    if (TextUtils.isEmpty(inputText)) {
                        Utils.showToast(getString(R.string.index_group_new_name_not_null));
                        return;
                    }
                    viewModel.getDeviceGroupCreate(0L, inputText);
                });
    }

    private void deleteGroup(GroupListBean.ListBean listBean) {
        TwoButtonAlertDialog.showDialog(this, getString(R.string.tip), getString(R.string.index_group_delete), () ->
                viewModel.getDeviceGroupDelete(listBean.getId()));
    }


    @Override
    protected void onPause() {
        super.onPause();
        clearFocus();
    }

    /**
     * Leaving the screen drops every row out of edit mode, so an unconfirmed rename is abandoned.
     * The cached text is kept, and it is reloaded into the box if that row is opened again.
     */
    private void clearFocus() {
        final List<GroupManagementBean> data = mManagementAdapter.getData();
        if (data.isEmpty()) return;
        for (GroupManagementBean bean : data) {
            bean.setEdit(false);
        }
        mManagementAdapter.notifyDataSetChanged();
        binding.layoutTitle.tvRight.setEnabled(true);
        binding.layoutTitle.tvRight.setClickable(true);
        binding.layoutTitle.tvRight.setTextColor(getColor(R.color.main_color));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_management;
    }

    private static final class GroupManagementAdapter extends BaseQuickAdapter<GroupManagementBean, BaseViewHolder> {
        /**
         * The activity is held weakly so the adapter does not keep it reachable; it is used only
         * for the keyboard visibility check.
         */
        private WeakReference<GroupManagementActivity> reference;

        public GroupManagementAdapter(final GroupManagementActivity activity) {
            super(R.layout.item_group_edit);
            reference = new WeakReference<>(activity);
        }

        @Override
        protected void convert(final BaseViewHolder baseViewHolder, @NonNull final GroupManagementBean bean) {
            final int position = getItemPosition(bean);
            View layout = baseViewHolder.getView(R.id.ll_parent);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layout.getLayoutParams();
            // Only the first row gets a 24dp top gap. The margin is set on every bind because a
            // recycled view may have been row 0 before.
            layoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, position == 0 ? 24f : 0f, getContext().getResources().getDisplayMetrics());
            TextView tvGroupName = baseViewHolder.getView(R.id.tv_group_name);
            EditText editText = baseViewHolder.getView(R.id.et_group_name);
            ImageView imgEdit = baseViewHolder.getView(R.id.img_edit_group);
            ImageView imgDelete = baseViewHolder.getView(R.id.img_delete_group);
            GroupListBean.ListBean listBean = bean.getListBean();
            tvGroupName.setText(listBean.getGroupName());
            // Watchers from this view's earlier binding must go first, or the setText calls below
            // would fire them and write this group's name into another bean's cached input.
            removeAllTextWatcher(editText);
            editText.setText(listBean.getGroupName());
            editText.setHint(listBean.getGroupName());
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    bean.setCacheInputString(s.toString());
                }
            });
            if (bean.isEdit()) {
                imgEdit.setImageResource(R.mipmap.list_btn_bj2);
                imgDelete.setImageResource(R.mipmap.list_btn_close1);
                tvGroupName.setVisibility(View.GONE);
                editText.setVisibility(View.VISIBLE);
                // Restores what was typed before a refresh. It runs after the new watcher is
                // attached, so it writes the same text back into the cache.
                editText.setText(bean.getCacheInputString());
                // Posting waits until the view is visible after the GONE to VISIBLE switch, so the
                // focus request and keyboard show can take effect.
                editText.post(() -> {
                    editText.requestFocus();
                    KeyboardUtils.showSoftInput(editText, getContext());
                });
            } else {
                imgEdit.setImageResource(R.mipmap.list_btn_bj);
                imgDelete.setImageResource(R.mipmap.list_btn_close_20);
                tvGroupName.setVisibility(View.VISIBLE);
                editText.setVisibility(View.GONE);
                // Hides the keyboard only if it is showing, which covers the row that just left
                // edit mode; other rows are rebound too but do nothing while it is hidden.
                if (KeyboardUtils.isSoftInputVisible(reference.get())) {
                    editText.post(() -> {
                        editText.clearFocus();
                        KeyboardUtils.hideSoftInput(editText, getContext());
                    });
                }
            }
        }

        private void removeAllTextWatcher(final EditText editText) {
            try {
                // Reads the watcher list that TextView keeps in its private mListeners field and
                // empties it. Any reflection failure is printed and ignored, so watchers could
                // then pile up.
                final Class<?> cls = EditText.class.getSuperclass();
                final Field field = cls.getDeclaredField("mListeners");
                field.setAccessible(true);
                final ArrayList<TextWatcher> mListeners = (ArrayList<TextWatcher>) field.get(editText);
                if (mListeners != null) mListeners.clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
