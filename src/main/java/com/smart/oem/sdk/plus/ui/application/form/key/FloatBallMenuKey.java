package com.smart.oem.sdk.plus.ui.application.form.key;

import java.io.Serializable;

/**
 * An entry of the float ball menu: its icon resource and title.
 */
public abstract class FloatBallMenuKey implements Serializable {
    protected Integer iconResId;
    protected String title;

    public abstract void setIcon(Integer iconResId);

    public abstract void setTitle(String title);
}
