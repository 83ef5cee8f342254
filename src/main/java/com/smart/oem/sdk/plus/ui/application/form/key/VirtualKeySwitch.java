/*
 * Deprecated, package-private float-ball menu key that stores its icon and title directly in the
 * inherited fields.
 */
package com.smart.oem.sdk.plus.ui.application.form.key;

@Deprecated
class VirtualKeySwitch extends FloatBallMenuKey {


    @Override
    public void setIcon(Integer iconResId) {
        this.iconResId = iconResId;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }
}
