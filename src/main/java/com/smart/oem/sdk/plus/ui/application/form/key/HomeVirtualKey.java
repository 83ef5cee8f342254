/*
 * Home virtual key whose getIcon returns the bundled home drawable whenever the base class has no
 * icon set.
 */
package com.smart.oem.sdk.plus.ui.application.form.key;

import com.smart.oem.sdk.plus.ui.R;

import java.io.Serializable;

/**
 * description: 作为虚拟键添加
 */
public class HomeVirtualKey extends VirtualKey implements Serializable {

    @Override
    public Integer getIcon() {
        if (super.getIcon() == null) {
            return R.drawable.home;
        }
        return super.getIcon();
    }
}
