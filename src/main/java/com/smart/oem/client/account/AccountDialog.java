/*
 * Shows the saved accounts in a plain Dialog pinned to the bottom of the screen, using the full
 * display width and a fixed height of 310dp. The list is drawn by AccountManageDialogAdapter and
 * filled from an AccountManageModel scoped to the host activity. The dialog also acts as the
 * adapter's ISelectedAccount: a chosen account is passed to the constructor callback and the
 * dialog closes. lastFirst and clear do nothing here.
 */
package com.smart.oem.client.account;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.basemodule.base.AppViewModelFactory;
import com.smart.oem.basemodule.base.BaseApplication;
import com.smart.oem.basemodule.net.Repository;
import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.client.R;
import com.smart.oem.client.bean.AccountBean;

import java.util.ArrayList;

public class AccountDialog implements ISelectedAccount {
    private Dialog dlg;
    private String selectedAccount;
    private ISelectedAccount selectedCallback;
    private final ArrayList<AccountBean> accountList = new ArrayList<>();
    private boolean showEdit = false;

    public AccountDialog(ISelectedAccount selectedCallback) {
        this.selectedCallback = selectedCallback;
    }

    /**
     * Each call builds and shows a new Dialog. The window content and size are set only after
     * show().
     */
    public void dialog(FragmentActivity context) {
        {
            dlg = new Dialog(context, R.style.DialogFragment);
            dlg.setCanceledOnTouchOutside(true);
            dlg.show();
        }

        View view = View.inflate(context,R.layout.account_manage_dialog_layout,null);
        view.findViewById(R.id.view_hidden_toggle).setOnClickListener(toggleView -> {
            dlg.dismiss();
        });
        // The model is scoped to the activity, so every opening of this dialog shares the same
        // model and its accountList LiveData.
        AccountManageModel model = new ViewModelProvider(context,
                new AppViewModelFactory(BaseApplication.getApplication(), Repository.getRepository())).get(AccountManageModel.class);

        RecyclerView recycler = view.findViewById(R.id.rv_account_list);
        LinearLayoutManager cm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(cm);

        AccountManageDialogAdapter adapter = new AccountManageDialogAdapter(context, accountList, model, selectedAccount, this);
        recycler.setAdapter(adapter);

        // The observer is kept in a variable so it can be removed on dismiss. Its owner is the
        // activity, which outlives the dialog, so without removal each opening would add another
        // observer.
        Observer<ArrayList<AccountBean>> observer = new Observer<ArrayList<AccountBean>>() {
            @Override
            public void onChanged(ArrayList<AccountBean> list) {
                accountList.clear();
                accountList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        };
        model.accountList.observe(context, observer);
        // Removing the observer here keeps closed dialogs from refilling their old list.
        dlg.setOnDismissListener(d -> model.accountList.removeObserver(observer));

        TextView tvEdit = view.findViewById(R.id.tv_edit);
        tvEdit.setOnClickListener(item -> {
            // XOR with true flips the flag each tap.
            showEdit ^= true;
            adapter.toggleEdit(showEdit);
            if (showEdit) {
                tvEdit.setText("完成");
            } else {
                tvEdit.setText("编辑");
            }
        });

        // Loading starts after the observer is registered so the result reaches accountList.
        model.loadAll();

        Window window = dlg.getWindow();
        window.setContentView(view);
        window.setBackgroundDrawable(new BitmapDrawable());
        Display display = context.getWindowManager().getDefaultDisplay();
        // Size and gravity are applied to the window only after show(), together with the content
        // view.
        WindowManager.LayoutParams layoutParams = dlg.getWindow().getAttributes();
        // 对话框高度
        layoutParams.height = Utils.dp2px(context.getApplication(), 310);
        // 屏幕宽度
        layoutParams.width = display.getWidth();
        //显示在底部
        layoutParams.gravity = Gravity.BOTTOM;
        dlg.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void selected(AccountBean account) {
        // A null callback is skipped, but the dialog still closes.
        if (selectedCallback != null) {
            selectedCallback.selected(account);
        }
        if (dlg != null) {
            dlg.dismiss();
        }
    }

    @Override
    public void lastFirst(Integer position, AccountBean bean) {

    }

    @Override
    public void clear() {

    }

}
