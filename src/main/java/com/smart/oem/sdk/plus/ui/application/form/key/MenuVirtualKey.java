/*
 * Menu virtual key whose getIcon returns the bundled menu drawable when the base class icon is
 * null.
 */
package com.smart.oem.sdk.plus.ui.application.form.key;

import com.smart.oem.sdk.plus.ui.R;

import java.io.Serializable;

public class MenuVirtualKey extends VirtualKey implements Serializable {

    @Override
    public Integer getIcon() {
        if (super.getIcon() == null) {
            return R.drawable.menu;
        }
        return super.getIcon();
    }
}
