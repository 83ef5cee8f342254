/*
 * Bottom-sheet version of the account picker, built on AccountManageDialogAdapter with a model
 * scoped to this fragment. The mobile number given to the constructor marks the current row. As
 * the adapter's ISelectedAccount it forwards selected, lastFirst and clear to the caller's
 * callback when one is set. selected and clear close the sheet; lastFirst leaves it open so
 * editing can go on.
 */
package com.smart.oem.client.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.smart.oem.basemodule.base.AppViewModelFactory;
import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.basemodule.net.Repository;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.AccountBean;

import java.util.ArrayList;

public class AccountManageDialog extends BottomSheetDialogFragment implements ISelectedAccount {

    private final ArrayList<AccountBean> accountList = new ArrayList<>();
    private boolean showEdit = false;
    private final ISelectedAccount selectedCallback;
    private String selectedAccount;

    /**
     * A public no-argument constructor lets the framework recreate the fragment. It leaves both
     * the callback and selectedAccount null, so nothing is forwarded afterwards.
     */
    public AccountManageDialog() {
        this(null, null);
    }

    public AccountManageDialog(String selectedAccount, ISelectedAccount selectedCallback) {
        super();
        this.selectedCallback = selectedCallback;
        this.selectedAccount = selectedAccount;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.MyBottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_manage_dialog_layout, container, false);

        initView(view);

        return view;
    }

    private void initView(View view) {
        // The model is scoped to this fragment, not the activity, so each new sheet gets its own
        // model.
        AccountManageModel model = new ViewModelProvider(this,
                new AppViewModelFactory(BaseApplication.getApplication(), Repository.getRepository())).get(AccountManageModel.class);

        RecyclerView recycler = view.findViewById(R.id.rv_account_list);
        LinearLayoutManager cm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(cm);

        AccountManageDialogAdapter adapter = new AccountManageDialogAdapter(getActivity(), accountList, model, selectedAccount, this);
        recycler.setAdapter(adapter);

        // Owner is this fragment, so observation stops with the fragment's lifecycle without
        // explicit removal.
        model.accountList.observe(this, new Observer<ArrayList<AccountBean>>() {
            @Override
            public void onChanged(ArrayList<AccountBean> list) {
                accountList.clear();
                accountList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        });

        TextView tvEdit = view.findViewById(R.id.tv_edit);
        tvEdit.setOnClickListener(item -> {
            showEdit ^= true;
            adapter.toggleEdit(showEdit);
            if (showEdit) {
                tvEdit.setText("完成");
            } else {
                tvEdit.setText("编辑");
            }
        });

        // Called after the observer is registered so the loaded list fills accountList.
        model.loadAll();
    }

    @Override
    public void selected(AccountBean account) {
        if (selectedCallback != null) {
            selectedCallback.selected(account);
        }
        // Closes even if the host state is already saved, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    /**
     * Called after a deletion to report the new first account. The sheet stays open.
     */
    @Override
    public void lastFirst(Integer index, AccountBean bean) {
        if (selectedCallback != null) {
            selectedCallback.lastFirst(index, bean);
        }
    }

    @Override
    public void clear() {
        if (selectedCallback != null) {
            selectedCallback.clear();
        }
        dismissAllowingStateLoss();
    }
}
