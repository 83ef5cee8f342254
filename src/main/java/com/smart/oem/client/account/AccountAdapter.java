/*
 * Shows the saved accounts in a vertical list whose last row is drawn as an "add account" row, and
 * handles switching to, deleting and adding accounts. Each bind stores the row's AccountBean as
 * the view tag, so the click listeners, set once in the view holder constructors, always read the
 * bean currently shown. Switching saves the new tokens through NetConfig and Constant, then picks
 * one of three login paths on the shared AccountManageModel. The edit flag is shared by all rows
 * and changes only through toggleEdit, which rebinds everything.
 */
package com.smart.oem.client.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.basemodule.net.NetConfig;
import com.smart.oem.basemodule.util.LogUtils;
import com.smart.oem.client.Constant;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.AccountBean;
import com.smart.oem.client.databinding.AccountAddLayoutBinding;
import com.smart.oem.client.databinding.AccountItemLayoutBinding;
import com.smart.oem.client.login.LoginActivity;
import com.smart.oem.client.util.Base64Util;

import java.util.ArrayList;

public class AccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * When true, rows show the delete icon instead of the current-account marker.
     */
    private boolean showEdit = false;
    private AccountManageActivity mContext;
    private ArrayList<AccountBean> data;
    private AccountManageModel model;
    private RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.mipmap.user_default).circleCrop();

    public AccountAdapter( AccountManageActivity content,
                          ArrayList<AccountBean> data, AccountManageModel model) {
        this.mContext = content;
        this.data = data;
        this.model = model;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only yields 1 or 2; any other type would leave this null.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 1:
                AccountItemLayoutBinding binding = DataBindingUtil
                        .inflate(LayoutInflater.from(parent.getContext()), R.layout.account_item_layout, parent, false);
                viewHolder = new ItemViewHolder(binding);
                break;
            case 2:
                AccountAddLayoutBinding addBinding = DataBindingUtil
                        .inflate(LayoutInflater.from(parent.getContext()), R.layout.account_add_layout, parent, false);
                viewHolder = new AddViewHolder(addBinding);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Tag lets listeners created once per holder find the bean of whatever row the holder is
        // currently bound to.
        AccountBean item = data.get(position);
        holder.itemView.setTag(item);
        if (holder instanceof ItemViewHolder) {
            // The avatar is kept as Base64; if decoding throws IllegalArgumentException, the fixed
            // default image is loaded instead.
            try {
                Glide.with(mContext)
                        .load(Base64Util.decode(item.getAvatar()))
                        .placeholder(R.mipmap.user_btn_tx)
                        .apply(requestOptions)//加载占位图片
                        .into(((ItemViewHolder) holder).binding.ivAccountAvatar);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                Glide.with(mContext)
                        .load(R.mipmap.user_btn_tx)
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
                // The signed-in account (userNo equal to Constant.userNo) never gets a delete
                // icon, so it can't be removed from this list.
                if (TextUtils.equals(Constant.userNo, item.getUserNo())) {
                    ((ItemViewHolder) holder).binding.ivClose.setVisibility(View.GONE);
                }
            } else {
                ((ItemViewHolder) holder).binding.ivClose.setVisibility(View.GONE);
                // Outside edit mode only the signed-in account shows the current marker.
                if (TextUtils.equals(Constant.userNo, item.getUserNo())) {
                    ((ItemViewHolder) holder).binding.ivCurrent.setVisibility(View.VISIBLE);
                } else {
                    ((ItemViewHolder) holder).binding.ivCurrent.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof AddViewHolder) {
            Glide.with(mContext).load(R.mipmap.account_add)
                    .into(((AddViewHolder) holder).binding.ivAccountAvatar);
        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the add row. With three entries, positions 0 and 1 give 1 and
        // position 2 gives 2. onBindViewHolder still calls data.get on that position, so the
        // caller keeps a blank bean at the end for it.
        return data.size() == (position + 1) ? 2 : 1;
    }


    /**
     * Full rebind so every visible row updates its icon visibility at once.
     */
    public void toggleEdit(boolean editType) {
        this.showEdit = editType;
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private final AccountItemLayoutBinding binding;

        public ItemViewHolder(AccountItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Tapping the signed-in account only shows a toast; any other account needs
            // confirmation before switching.
            binding.getRoot().setOnClickListener(view -> {
                AccountBean account = (AccountBean)binding.getRoot().getTag();
                if (TextUtils.equals(Constant.userNo, account.getUserNo())) {
                    Toast.makeText(mContext, "当前账号无需切换！", Toast.LENGTH_LONG).show();
                } else {
                    TwoButtonAlertDialog.showDialog(mContext, true, mContext.getString(R.string.agreement_dialog_title), "切换账号 " + account.getName() + " ?", "切换", "取消",
                            () -> {
                                switchAccount(account);
                            },
                            () -> {
                            });
                }
            });
            binding.ivClose.setOnClickListener(view -> {
                TwoButtonAlertDialog.showDialog(mContext, true, mContext.getString(R.string.agreement_dialog_title), "删除后该账号下次登录时需重新验证，是否确认删除？", "删除", "取消",
                        () -> {
                            // data is the list handed in by the constructor, so removing here also
                            // shrinks the owner's list. Persistent deletion goes through the model
                            // after the row is gone.
                            AccountBean account = data.remove(getAdapterPosition());
                            notifyItemRemoved(getAdapterPosition());
                            model.delete(account);
                        },
                        () -> {
                        });
            });
        }

        /**
         * Order: flag the switch, store the new tokens, make the bean current, then redraw so the
         * current marker moves. A saved password leads to a password login with the decoded value.
         * Without one, a refresh token leads to a user-info request. With neither, null is posted
         * to loginSucData, which AccountManageActivity treats as "go to login".
         */
        private void switchAccount(AccountBean newBean) {
            Constant.switchAccount = true;
            NetConfig.refreshAndSaveData(newBean.getAccessToken(), newBean.getRefreshToken());
            Constant.switchAccount(newBean);
            notifyDataSetChanged();

            //查询是否保存了密码
            if (TextUtils.isEmpty(newBean.getPwd())) {
                if (TextUtils.isEmpty(newBean.getRefreshToken())) {
                    //重新登录
                    model.loginSucData.postValue(null);
                } else {
                    //直接登录
                    model.getUserInfo();
                }
            } else {
                //使用保存的用户信息登录
                model.loginPwd(newBean.getMobile(), Base64Util.decode(newBean.getPwd()));
            }
        }
    }


    class AddViewHolder extends RecyclerView.ViewHolder {
        private final AccountAddLayoutBinding binding;

        public AddViewHolder(AccountAddLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("from", "AccountManage");
                Intent intent = new Intent(mContext, LoginActivity.class);
                intent.putExtras(bundle);
                // AccountManageActivity reloads the list only when both the request code and the
                // result code are 10008.
                mContext.startActivityForResult(intent, 10008);
            });
        }
    }
}
