package com.smart.oem.client.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Holds the content view of a popup window: inflated once from its layout, or reused when one is
 * passed in.
 */
public class PopViewHolder {
    private final View pop;

    private PopViewHolder(View pop) {
        this.pop = pop;
        pop.setTag(this);
    }

    public static PopViewHolder get(Context context, View convertView, int layoutId) {
        if (convertView != null && convertView.getTag() instanceof PopViewHolder) {
            return (PopViewHolder) convertView.getTag();
        }
        return new PopViewHolder(LayoutInflater.from(context).inflate(layoutId, null));
    }

    public View getPop() {
        return pop;
    }
}
