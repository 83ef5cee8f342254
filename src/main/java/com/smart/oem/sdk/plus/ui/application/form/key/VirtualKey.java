package com.smart.oem.sdk.plus.ui.application.form.key;

import java.io.Serializable;

/**
 * A key of the bottom bar. Subclasses fall back to their built-in drawable while no icon is set.
 */
public class VirtualKey implements Serializable {
    private Integer icon;

    public Integer getIcon() {
        return icon;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }
}
