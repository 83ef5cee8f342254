/*
 * Float-ball menu key that stores its icon resource id and title directly in the inherited fields.
 */
package com.smart.oem.sdk.plus.ui.application.form.key;

import java.io.Serializable;

public class RebootButton extends FloatBallMenuKey implements Serializable {
    @Override
    public void setIcon(Integer iconResId) {
        this.iconResId = iconResId;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }
}
