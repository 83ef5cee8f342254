/*
 * Back virtual key whose getIcon returns the bundled fanhui drawable whenever the base class icon
 * is null.
 */
package com.smart.oem.sdk.plus.ui.application.form.key;

import com.smart.oem.sdk.plus.ui.R;

import java.io.Serializable;

public class BackVirtualKey extends VirtualKey implements Serializable {

    @Override
    public Integer getIcon() {
        if (super.getIcon() == null) {
            return R.drawable.fanhui;
        }
        return super.getIcon();
    }
}
