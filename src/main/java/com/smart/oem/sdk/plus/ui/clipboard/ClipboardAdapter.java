/*
 * Binds a list of clipboard items to RecyclerView rows, each with an editable text field, a copy
 * button, a delete button and a lock toggle. An edit is written straight into the bound item and
 * saved through SdkDataBase's clipboard DAO 300 ms after the last keystroke. A lock change is
 * saved at once. Copy, delete and lock events are then handed to the menu listener. Every click or
 * edit finds its item through the holder's current adapter position in the shared list.
 */
package com.smart.oem.sdk.plus.ui.clipboard;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.basemodule.util.Utils;
import com.smart.oem.sdk.plus.ui.R;
import com.smart.oem.sdk.plus.ui.application.SdkPlusClient;
import com.smart.oem.sdk.plus.ui.bean.ClipboardsItem;
import com.smart.oem.sdk.plus.ui.db.SdkDataBase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ClipboardAdapter extends RecyclerView.Adapter<ClipboardAdapter.ClipboardVH> {

    private Context mContext;
    /**
     * The constructor replaces this initializer with the caller's list and keeps that same object,
     * so a caller who changes the list must call the matching notify method.
     */
    private ArrayList<ClipboardsItem> data = new ArrayList<>();
    private ClipboardItemMenuListener menuListener;

    public ClipboardAdapter(Context mContext, ArrayList<ClipboardsItem> data, ClipboardItemMenuListener menuListener) {
        this.mContext = mContext;
        this.data = data;
        this.menuListener = menuListener;
    }

    @Override
    public ClipboardVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.clipboard_item_layout,parent,false);
        return new ClipboardVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClipboardVH holder, int position) {
        ClipboardsItem itemInfo = data.get(position);
        // Only a value of 1 counts as locked; any other value shows the unlocked state.
        if(itemInfo.getLocked() == 1) {
            holder.lockedIcon.setVisibility(View.VISIBLE);
            holder.btnLocked.setText("解除锁定");
        }else{
            holder.lockedIcon.setVisibility(View.GONE);
            holder.btnLocked.setText("锁定");
        }
        // setContent swaps the text without firing the watcher, so the copy button state has to be
        // set here by hand.
        holder.setContent(itemInfo.getContent());
        holder.setCopyStyle(itemInfo.getContent());
    }

    @Override
    public void onBindViewHolder(@NonNull ClipboardVH holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ClipboardVH extends RecyclerView.ViewHolder{

        public EditText etContent;
        public TextView btnLocked;
        public ImageView lockedIcon;
        public TextView tvCopy;
        /**
         * One timer per holder; it carries the pending delayed save for the item this row last
         * edited.
         */
        private CountDownTimer timer;
        public ClipboardVH(View itemView) {
            super(itemView);
            etContent = itemView.findViewById(R.id.et_content);
            btnLocked = itemView.findViewById(R.id.btn_lock);
            lockedIcon = itemView.findViewById(R.id.iv_locked);
            tvCopy = itemView.findViewById(R.id.tv_copy);
            tvCopy.setOnClickListener(v->{                
                int pos = getAdapterPosition();
                // Rejects NO_POSITION (-1), which getAdapterPosition returns while the row is
                // being removed or rebound, and any index past the end of the list.
                if(pos >= data.size() || pos < 0) return;
                // 获取实例项
                ClipboardsItem itemInfo = data.get(pos);
                // Copy is forwarded only when the text is non-empty and the SDK client instance
                // exists; the copying itself is left to the listener.
                if (!TextUtils.isEmpty(itemInfo.getContent()) && SdkPlusClient.me() != null) {
                    if(menuListener != null) {
                    	menuListener.copy(pos, itemInfo);
                    }
                }
            });
            itemView.findViewById(R.id.btn_delete).setOnClickListener(v->{
                int pos = getAdapterPosition();
                if(pos >= data.size() || pos < 0) return;
                ClipboardsItem itemInfo = data.get(pos);
                if (menuListener != null) {
                    menuListener.deleted(pos, itemInfo);
                }
            });
            btnLocked.setOnClickListener(v->{
                int pos = getAdapterPosition();
                if(pos >= data.size() || pos < 0) return;
                ClipboardsItem itemInfo = data.get(pos);
                // Flips 1 to 0 and any other value to 1, then rebinds the row to refresh the icon
                // and label before saving and notifying the listener.
                if(itemInfo.getLocked() == 1) {
                    itemInfo.setLocked(0);
                }else {
                    itemInfo.setLocked(1);
                }
                notifyItemChanged(pos);
                update(btnLocked.getContext(), itemInfo);
                if (menuListener != null) {
                    menuListener.locked(pos, itemInfo);
                }
            });
        }

        private TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("etContent","文本： "+ s.toString());
                int pos = getAdapterPosition();
                if(pos >= data.size() || pos < 0) return;

                String text = s.toString();
                // 限制最长500个字符
                if(text.length() > 500) {
                    etContent.setText(text.substring(0, 500));
                    etContent.setSelection(etContent.getText().toString().length());
                    Utils.showToast("最长仅支持500个字符");
                    return;
                }
                ClipboardsItem itemInfo = data.get(pos);
                itemInfo.setContent(s.toString());        // 重新赋值一下拿到最新的值
                updateDelay(etContent.getContext(), itemInfo);
                setCopyStyle(itemInfo.getContent());
            }
        };

        public void setContent(String content) {
            // Detaching first keeps a rebind from running afterTextChanged, which would overwrite
            // the item and schedule a database write for unchanged text.
            etContent.removeTextChangedListener(watcher);
            etContent.setText(content);
            etContent.addTextChangedListener(watcher);
        }

        public void setCopyStyle(String content) {
            if(TextUtils.isEmpty(content)) {
                tvCopy.setEnabled(false);
            }else {
                tvCopy.setEnabled(true);
            }
        }

        private void updateDelay(Context mContext, ClipboardsItem itemInfo) {
            // Cancelling the earlier timer makes this a debounce: keystrokes at 0, 100 and 200 ms
            // give one save at about 500 ms, for the item captured when the timer was scheduled.
            if(timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new CountDownTimer(300, 100) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    update(mContext, itemInfo);
                }
            };
            timer.start();
        }

        private void update(Context mContext, ClipboardsItem itemInfo) {
            // Runs the update on the io scheduler and handles the result on the main thread; the
            // returned count is ignored, and an error only shows a long toast.
            SdkDataBase.getInstance(mContext).clipboardDao().updateClipboard(itemInfo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Toast.makeText(mContext, "数据加载出错", Toast.LENGTH_LONG).show();
                        }
                    });
        }

    }
}
