/*
 * Builds a full-size popup with three actions, each of which calls one OnItemClickListener method
 * and then dismisses the popup. setPop() inflates the content and wires the clicks once, from the
 * constructor. showPop() or setView() then shows it as a drop-down below the anchor view.
 */
package com.smart.oem.client.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.smart.oem.client.R;

public class IndexPopWindow {
    private PopupWindow popupWindow;
    private View view;
    private Context context;

    public IndexPopWindow(Context context, View view,OnItemClickListener onResult) {

        // The anchor and listener are set before setPop(), because setPop() reads the anchor view.
        this.view = view;
        this.context = context;
        this.onResult=onResult;
        setPop();
    }

    public void setView() {
        popupWindow.showAsDropDown(view);
    }

    public void setonResult(OnItemClickListener onResult) {
        this.onResult = onResult;
    }

    public void setPop() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.index_popwindow, null);
        TextView tv_addphone = contentView.findViewById(R.id.index_add_phone_tv);
        TextView tv_addtime = contentView.findViewById(R.id.index_add_time_tv);
        TextView tv_contal_device = contentView.findViewById(R.id.index_contral_device_tv);
        View parent=contentView.findViewById(R.id.parent);
        // -1 is MATCH_PARENT for both width and height.
        popupWindow = new PopupWindow(contentView, -1, -1);
        Log.e("TAG", "setPop: "+view.getWidth());

        // Being focusable and outside-touchable lets a back press or a touch outside the popup
        // close it.
        popupWindow.setFocusable(true);

        popupWindow.setOutsideTouchable(true);
        int location[] = new int[2];
        view.getLocationOnScreen(location);



        tv_addphone.setOnClickListener((v ->{
            // The listener is checked at click time, so a later setonResult() call takes effect
            // without rebuilding the popup.
            if (onResult != null) {
                onResult.onAddPhone();
            }
            disMiss();
        }));
        tv_addtime.setOnClickListener((view ->{
            if (onResult != null) {
                onResult.onAddTime();
            }
            disMiss();
        }));
        tv_contal_device.setOnClickListener((view -> {

            if (onResult != null) {
                onResult.onOperation();
            }
            disMiss();
        }));

        // Tapping the root layout around the three items also closes the popup, without any
        // callback.
        parent.setOnClickListener((view)->{
            disMiss();
        });
    }

    public void disMiss() {

        popupWindow.dismiss();
    }
    public void showPop(){
        popupWindow.showAsDropDown(view);
    }

    public interface OnItemClickListener {
        void onAddPhone();
        void onAddTime();
        void onOperation();
    }
    public OnItemClickListener onResult;


}
