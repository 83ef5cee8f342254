/*
 * Float-ball menu key that writes its icon and title directly into the inherited fields and can
 * hold one click listener.
 */
package com.smart.oem.sdk.plus.ui.application.form.key;

import android.view.View;

import java.io.Serializable;

public class UploadKey extends FloatBallMenuKey implements Serializable {
    /**
     * Null until setOnClickListener is called; each call replaces the previous listener.
     */
    private View.OnClickListener listener = null;
    @Override
    public void setIcon(Integer iconResId) {
        this.iconResId = iconResId;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnClickListener(View.OnClickListener l) {
        listener = l;
    }

    public View.OnClickListener getListener() {
        return listener;
    }
}
