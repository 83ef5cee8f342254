/*
 * Adapter for the dialog-style pickers: one row type, no add row. Tapping a row reports the
 * account to the ISelectedAccount callback; switching is left to the callback. In edit mode a
 * confirmed delete removes the row, deletes it through the model, then reports either an empty
 * list or the new first account. Delete icons are hidden by Constant.userNo, while the current
 * marker matches selectedAccount against each row's mobile number.
 */
package com.smart.oem.client.account;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.basemodule.util.LogUtils;
import com.smart.oem.client.Constant;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.AccountBean;
import com.smart.oem.client.databinding.AccountItemLayoutBinding;
import com.smart.oem.client.util.Base64Util;

import java.util.ArrayList;

public class AccountManageDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set only through toggleEdit. It chooses between delete icons and the current marker.
     */
    private boolean showEdit = false;
    private final ISelectedAccount selectedCallback;
    private final FragmentActivity mContext;
    private ArrayList<AccountBean> data;
    private final AccountManageModel model;
    /**
     * Mobile number of the account to mark as current when not editing.
     */
    private final String selectedAccount;
    private final RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.mipmap.user_default).circleCrop();

    public AccountManageDialogAdapter( FragmentActivity content,
                          ArrayList<AccountBean> data, AccountManageModel model,
                                      String selectedAccount, ISelectedAccount selectedCallback) {
        this.mContext = content;
        this.data = data;
        this.model = model;
        this.selectedCallback = selectedCallback;
        this.selectedAccount = selectedAccount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 1 exists here.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 1:
                AccountItemLayoutBinding binding = DataBindingUtil
                        .inflate(LayoutInflater.from(parent.getContext()), R.layout.account_item_layout, parent, false);
                viewHolder = new ItemViewHolder(binding);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Stores the bean so the holder's click listener reads the row's current account.
        AccountBean item = data.get(position);
        holder.itemView.setTag(item);
        if (holder instanceof ItemViewHolder) {
            // If Base64 decoding throws IllegalArgumentException, the default avatar is loaded
            // instead.
            try {
                Glide.with(mContext)
                        .load(Base64Util.decode(item.getAvatar()))
                        .placeholder(R.mipmap.user_default)
                        .apply(requestOptions)//加载占位图片
                        .into(((ItemViewHolder) holder).binding.ivAccountAvatar);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                Glide.with(mContext)
                        .load(R.mipmap.user_default)
                        .apply(requestOptions)
                        .into(((ItemViewHolder) holder).binding.ivAccountAvatar);
            }
            LogUtils.i("headerUrl", item.getAvatar());
            ((ItemViewHolder) holder).binding.tvName.setText(item.getName());
            ((ItemViewHolder) holder).binding.tvMobile.setText(item.getMobile());
            //用户编辑
            if (showEdit) {
                ((ItemViewHolder) holder).binding.ivClose.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).binding.ivCurrent.setVisibility(View.GONE);
                // The signed-in account never gets a delete icon, even though the current marker
                // here is chosen by mobile number.
                if (TextUtils.equals(Constant.userNo, item.getUserNo())) {
                    ((ItemViewHolder) holder).binding.ivClose.setVisibility(View.GONE);
                }
            } else {
                ((ItemViewHolder) holder).binding.ivClose.setVisibility(View.GONE);
                // The marker uses the mobile number passed in by the dialog, not Constant.userNo.
                if (TextUtils.equals(selectedAccount, item.getMobile())) {
                    ((ItemViewHolder) holder).binding.ivCurrent.setVisibility(View.VISIBLE);
                } else {
                    ((ItemViewHolder) holder).binding.ivCurrent.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same account layout.
        return 1;
    }

    public void toggleEdit(boolean editType) {
        this.showEdit = editType;
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private final AccountItemLayoutBinding binding;

        public ItemViewHolder(AccountItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // No confirmation and no token change here; the callback decides what selecting means.
            binding.getRoot().setOnClickListener(view -> {
                AccountBean account = (AccountBean)binding.getRoot().getTag();
                if (selectedCallback != null) {
                    selectedCallback.selected(account);
                }
            });
            binding.ivClose.setOnClickListener(view -> {
                TwoButtonAlertDialog.showDialog(mContext, true, mContext.getString(R.string.agreement_dialog_title), "删除后该账号下次登录时需重新验证，是否确认删除？", "删除", "取消",
                        () -> {
                            // The position is read before removal to pick the bean being deleted.
                            int position = getAdapterPosition();
                            AccountBean account = data.remove(position);
                            notifyItemRemoved(getAdapterPosition());
                            model.delete(account);
                            // Afterwards the callback hears about the list that is left. An empty
                            // list calls clear(); otherwise lastFirst(0, first bean) is called.
                            // For example, deleting one of three accounts reports the remaining
                            // first one, while deleting the only one calls clear.
                            if (selectedCallback != null) {
                                if (data.isEmpty()) {
                                    selectedCallback.clear();
                                } else {
                                    selectedCallback.lastFirst(0, data.get(0));
                                }
                            }
                        },
                        () -> {
                        });
            });
        }
    }
}
