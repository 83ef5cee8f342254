/*
 * Full-screen account management. It lists accounts with AccountAdapter, keeping a blank
 * AccountBean at the end that the adapter draws as the add row. A title-bar button toggles edit
 * mode. When loginSucData brings an empty token, the screen sends the user to LoginActivity and
 * closes. After an account is added through the login screen, the list is reloaded.
 */
package com.smart.oem.client.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.basemodule.base.BaseActivity;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.Constant;
import com.smart.oem.client.MainApplication;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.AccountBean;
import com.smart.oem.client.databinding.AccountManageLayoutBinding;
import com.smart.oem.client.login.LoginActivity;

import java.util.ArrayList;

public class AccountManageActivity extends BaseActivity<AccountManageLayoutBinding, AccountManageModel> {

    /**
     * Shared with the adapter by reference. It always ends with one blank bean for the add row.
     */
    private final ArrayList<AccountBean> accountList = new ArrayList<>();
    private AccountAdapter adapter = null;
    private boolean showEdit = false;

    @Override
    public int getLayoutId() {
        return R.layout.account_manage_layout;
    }

    @Override
    public void initData() {
        // Puts in the blank bean so the add row shows before loadAll returns.
        accountList.add(new AccountBean());
        binding.layoutTitle.tvTitle.setText(R.string.title_account_manage);
        binding.layoutTitle.imageBack.setOnClickListener(view -> finish());
        binding.layoutTitle.tvRight.setOnClickListener(item -> {
            // The adapter is created below in this same method, before any tap can reach this
            // listener.
            showEdit ^= true;
            if (showEdit) {
                binding.layoutTitle.tvRight.setText("完成");
            } else {
                binding.layoutTitle.tvRight.setText("编辑");
            }
            adapter.toggleEdit(showEdit);
        });
        binding.layoutTitle.tvRight.setText("编辑");
        binding.layoutTitle.tvRight.setTextColor(getColor(R.color.main_color));

        binding.layoutTitle.tvRight.setPadding(10, 10, Utils.dp2px(MainApplication.getMainApplication(),26), 10);
        binding.layoutTitle.tvRight.setGravity(Gravity.CENTER);

        RecyclerView recycler = binding.rvAccountList;
        LinearLayoutManager cm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(cm);

        adapter = new AccountAdapter(this, accountList, viewModel);
        recycler.setAdapter(adapter);

        viewModel.accountList.observe(this, new Observer<ArrayList<AccountBean>>() {
            @Override
            public void onChanged(ArrayList<AccountBean> list) {
                accountList.clear();
                accountList.addAll(list);
                // Adds the blank bean back after every reload. For example, two saved accounts
                // make three rows, the last being the add row.
                accountList.add(new AccountBean());
                adapter.notifyDataSetChanged();
            }
        });

        viewModel.loadAll();

        viewModel.loginSucData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String accessToken) {
                // Null or empty means no session could be restored. AccountAdapter posts null when
                // the account has neither a saved password nor a refresh token.
                if (TextUtils.isEmpty(accessToken)) {
                    Intent loginIntent = new Intent(AccountManageActivity.this, LoginActivity.class);
                    startActivity(loginIntent);
                    finish();
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 10008, matching the request made from the adapter's add row. Setting
        // switchAccount records that the account set changed.
        if (requestCode == 10008 && resultCode == 10008) {
            viewModel.loadAll();
            Constant.switchAccount = true;
        }
    }
}
