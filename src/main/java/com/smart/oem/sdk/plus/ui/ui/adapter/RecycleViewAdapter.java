/*
 * Shows a list of app entries in rows built from a layout the caller supplies, and keeps a
 * selection in the counter map, keyed by package name. A tap on a row or on its checkbox flips the
 * entry's chosen flag through checkFun. checkFun enforces a total size limit and a count limit
 * before adding the entry to counter, then shows the upload button only while counter is non-empty
 * and serviceSate is true. The caller owns counter and uploadBtn, so the selection outlives this
 * adapter. setData and setCbShow only swap fields, so the caller must notify the adapter to
 * redraw.
 */
package com.smart.oem.sdk.plus.ui.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.oem.sdk.plus.ui.R;
import com.smart.oem.sdk.plus.ui.bean.AppInfo;
import com.smart.oem.sdk.plus.ui.bean.BaseInfo;
import com.smart.oem.sdk.plus.ui.ui.SdkToast;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/***
 *
 *@Description: RecycleView适配器
 */

public class RecycleViewAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Read on every bind to show or hide each row's checkbox.
     */
    boolean cbFlag;
    private List<BaseInfo> data;
    /**
     * Selected apps keyed by package name, holding at most one entry per package; fileSize sums
     * the sizes of its values.
     */
    ConcurrentHashMap<String, BaseInfo> counter;
    /**
     * While false, the upload button stays hidden whatever is selected.
     */
    boolean serviceSate;
    Button uploadBtn;
    /**
     * Layout resource inflated for each row; it must contain every id that ViewHolder looks up.
     */
    int listViewId;

    public RecycleViewAdapter(List<BaseInfo> data, Button uploadBtn, boolean showCb, int listViewId, boolean serviceSate, ConcurrentHashMap<String, BaseInfo> counter) {
        this.data = data;
        this.cbFlag = showCb;
        this.uploadBtn = uploadBtn;
        this.context = uploadBtn.getContext();
        this.listViewId = listViewId;
        this.serviceSate = serviceSate;
        this.counter = counter;
    }

    /**
     * Swaps the list without any notify call, so rows change only after the caller refreshes the
     * adapter.
     */
    public void setData(List<BaseInfo> data) {
        this.data = data;
    }

    public void setCbShow(boolean cbShow) {
        this.cbFlag = cbShow;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(listViewId, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseInfo baseInfo = data.get(position);
        // Every item is cast to AppInfo, so the list must hold only AppInfo instances or binding
        // throws ClassCastException.
        AppInfo appInfo = (AppInfo) baseInfo;
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.dataIv.setImageBitmap(appInfo.getIcon());
        // A null icon falls back to the bundled default drawable instead of leaving the image
        // empty.
        if (appInfo.getIcon() == null) {
            Drawable dfIcon = viewHolder.dataIv.getResources().getDrawable(R.drawable.icon, viewHolder.dataIv.getContext().getTheme());
            viewHolder.dataIv.setImageDrawable(dfIcon);
        }
        viewHolder.dataIv.setTag(appInfo.getId());
        viewHolder.dataTv.setText(baseInfo.getName());
        viewHolder.dataTv.setTag(baseInfo.getVersion());
        viewHolder.checkBox.setTag(appInfo.getId());
        long size = appInfo.getSize();
        // Sizes are taken as KB: 1024 or more is shown as whole M by integer division (5000
        // becomes 4 M), and anything less stays in KB (800 shows 800 KB).
        String fileSize = size >= 1024 ? (size / 1024) + " M" : (size) + " KB";
        // A size of zero is shown as an unknown-size label instead of "0 KB".
        if (size == 0L) {
            fileSize = "未知";
        }
        viewHolder.tvAppSize.setText("包大小：" + fileSize);
        viewHolder.tvAppName.setText("" + appInfo.getPackageName());
        // Check state and background are always reset from the item's chosen flag, so a recycled
        // row never keeps the previous item's look.
        viewHolder.checkBox.setChecked(appInfo.isChoose());
        viewHolder.llItem.setBackgroundColor(appInfo.isChoose() ? context.getResources().getColor(R.color.item_choose) : Color.TRANSPARENT);
        // Both listeners read the chosen flag at click time and pass its opposite, so tapping the
        // checkbox or the row has the same effect.
        viewHolder.checkBox.setOnClickListener(view -> {
            boolean choose = appInfo.isChoose();
            checkFun(appInfo, viewHolder.llItem, viewHolder.checkBox, !choose);
        });
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean choose = appInfo.isChoose();
                checkFun(appInfo, viewHolder.llItem, viewHolder.checkBox, !choose);

            }
        });

        if (cbFlag) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }


    }


    /**
     * Applies one selection change to the item, its row and the shared counter. When the change is
     * refused, the item is put back to unselected rather than left half-changed.
     */
    private void checkFun(AppInfo appInfo, LinearLayout linearLayout, CheckBox checkBox, boolean isChecked) {
        if (isChecked) {
            // The sum is in KB, so 20*1024*1024 is the 20 GB limit. The app being chosen is
            // added to the apps already in counter unless its package is already there.
            long newSize = counter.containsKey(appInfo.getPackageName()) ? 0L : appInfo.getSize();
            if (fileSize() + newSize > 20 * 1024 * 1024) {
                SdkToast.showYSToast(checkBox.getContext(), "单次上传不能超过20G，请重新选择应用。");
                checkBox.setChecked(false);
                appInfo.setChoose(false);
                linearLayout.setBackgroundColor(Color.TRANSPARENT);
                return;
            }
            // This runs before the entry is inserted, so once counter holds 20 entries every
            // further selection is refused.
            if (counter.size() >= 20) {
                SdkToast.showYSToast(checkBox.getContext(), "不能单次同时选取超过20个应用，请重新选择。");
                checkBox.setChecked(false);
                appInfo.setChoose(false);
                linearLayout.setBackgroundColor(Color.TRANSPARENT);
                return;
            }
            appInfo.setChoose(true);
            checkBox.setChecked(true);
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.item_choose));
            // An entry whose package is already present is not replaced, which keeps one entry per
            // package.
            if (!counter.containsKey(appInfo.getPackageName())) {
                counter.put(appInfo.getPackageName(), appInfo);
            }
        } else {
            appInfo.setChoose(false);
            checkBox.setChecked(false);
            linearLayout.setBackgroundColor(Color.TRANSPARENT);
            // A deselect removes by package name, so the entry is dropped even when a different
            // AppInfo instance was stored for that package.
            counter.remove(appInfo.getPackageName());
        }
        if (counter.size() > 0 && serviceSate) {
            uploadBtn.setVisibility(View.VISIBLE);
        } else {
            uploadBtn.setVisibility(View.GONE);
        }
    }


    //计算当前已选取的应用的总大小
    private Long fileSize() {
        Long fileSize = 0L;
        // Null values are skipped, and the sum stays in KB to match the limit checked in checkFun.
        for (String id : counter.keySet()) {
            BaseInfo baseInfo = counter.get(id);
            if (baseInfo == null) {
                continue;
            }
            fileSize += baseInfo.getSize();
        }
        return fileSize;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return data != null ? data.size() : 0;
    }


    /**
     * Looks up the six row views once per inflated row; a missing id leaves its field null, and
     * binding then fails on that row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView dataIv;
        TextView dataTv;
        TextView tvAppSize;
        TextView tvAppName;
        CheckBox checkBox;
        LinearLayout llItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dataIv = itemView.findViewById(R.id.recycle_view_iv);
            dataTv = itemView.findViewById(R.id.recycle_view_tv);
            checkBox = itemView.findViewById(R.id.ys_checkBox);
            llItem = itemView.findViewById(R.id.ll_item);
            tvAppSize = itemView.findViewById(R.id.tv_app_size);
            tvAppName = itemView.findViewById(R.id.tv_app_pkg);
        }
    }
}
