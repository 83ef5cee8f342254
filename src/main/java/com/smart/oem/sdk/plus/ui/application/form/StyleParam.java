/*
 * Holds the settings for the float ball, its menu keys, the virtual key bar and the bottom bar,
 * plus an SdkClientModule reference. Instances are normally made through builder(), whose fields
 * start at default values; chained setters overwrite those before build() passes them to the
 * constructor. After building, each value can still be read or replaced through the getters and
 * setters, and floatBallMenuKeys is also a public field on both classes. The deprecated
 * instanceBeanList is still carried from builder to result.
 */
package com.smart.oem.sdk.plus.ui.application.form;

import android.view.View;

import com.smart.floatball.FloatBallCfg;
import com.smart.floatball.FloatBallManager;
import com.smart.oem.basemodule.base.BaseViewModel;
import com.smart.oem.sdk.plus.ui.R;
import com.smart.oem.sdk.plus.ui.application.form.key.FloatBallMenuKey;
import com.smart.oem.sdk.plus.ui.application.form.key.VirtualKey;
import com.smart.oem.sdk.plus.ui.bean.InstanceBean;
import com.smart.oem.sdk.plus.ui.viewmodule.SdkClientModule;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StyleParam implements Serializable {

    /**
     * OEM定制参数
     */
    private int flowtBallIcon;
    /**
     * Holds an int visibility value; the builder default is View.VISIBLE.
     */
    private int bottomBarVisibility;
    private ArrayList<VirtualKey> virtualKeyStyle;
    public List<FloatBallMenuKey> floatBallMenuKeys;
    private FloatBallCfg.Gravity floatBallGravity;
    private int flowtBallSize;
    private boolean floatBallHideHalfLater;
    private boolean floatBallMenuHide;
    private int floatBallMenuGravity;
    @Deprecated
    private ArrayList<InstanceBean> instanceBeanList;
    private int professionalMode;
    /**
     * Set from the builder after a cast; the setter can replace it later.
     */
    private SdkClientModule sdkClientModule;

    /**
     * Parameter order differs from field order: flowtBallSize comes before floatBallGravity, so
     * positional callers must follow this list, not the field declarations.
     */
    public StyleParam(int flowtBallIcon, int bottomBarVisibility, ArrayList<VirtualKey> virtualKeyStyle, List<FloatBallMenuKey> floatBallMenuKeys, int flowtBallSize, FloatBallCfg.Gravity floatBallGravity, boolean floatBallHideHalfLater, boolean floatBallMenuHide, int floatBallMenuGravity, ArrayList<InstanceBean> instanceBeanList, int professionalMode, SdkClientModule sdkClientModule) {
        this.flowtBallIcon = flowtBallIcon;
        this.bottomBarVisibility = bottomBarVisibility;
        this.virtualKeyStyle = virtualKeyStyle;
        this.floatBallMenuKeys = floatBallMenuKeys;
        this.floatBallGravity = floatBallGravity;
        this.flowtBallSize = flowtBallSize;
        this.floatBallHideHalfLater = floatBallHideHalfLater;
        this.floatBallMenuHide = floatBallMenuHide;
        this.floatBallMenuGravity = floatBallMenuGravity;
        this.instanceBeanList = instanceBeanList;
        this.professionalMode = professionalMode;
        this.sdkClientModule = sdkClientModule;
    }

    public SdkClientModule getSdkClientModule() {
        return sdkClientModule;
    }

    public void setSdkClientModule(SdkClientModule sdkClientModule) {
        this.sdkClientModule = sdkClientModule;
    }

    public List<FloatBallMenuKey> getFloatBallMenuKeys() {
        return floatBallMenuKeys;
    }

    public void setFloatBallMenuKeys(List<FloatBallMenuKey> floatBallMenuKeys) {
        this.floatBallMenuKeys = floatBallMenuKeys;
    }

    public int getFloatBallMenuGravity() {
        return floatBallMenuGravity;
    }

    public void setFloatBallMenuGravity(int floatBallMenuGravity) {
        this.floatBallMenuGravity = floatBallMenuGravity;
    }

    public boolean isFloatBallMenuHide() {
        return floatBallMenuHide;
    }

    public void setFloatBallMenuHide(boolean floatBallMenuHide) {
        this.floatBallMenuHide = floatBallMenuHide;
    }

    public boolean isFloatBallHideHalfLater() {
        return floatBallHideHalfLater;
    }

    public void setFloatBallHideHalfLater(boolean floatBallHideHalfLater) {
        this.floatBallHideHalfLater = floatBallHideHalfLater;
    }

    public FloatBallCfg.Gravity getFloatBallGravity() {
        return floatBallGravity;
    }

    public void setFloatBallGravity(FloatBallCfg.Gravity floatBallGravity) {
        this.floatBallGravity = floatBallGravity;
    }

    public int getFlowtBallSize() {
        return flowtBallSize;
    }

    public void setFlowtBallSize(int flowtBallSize) {
        this.flowtBallSize = flowtBallSize;
    }

    public int getFlowtBallIcon() {
        return flowtBallIcon;
    }

    public void setFlowtBallIcon(int flowtBallIcon) {
        this.flowtBallIcon = flowtBallIcon;
    }

    public int getBottomBarVisibility() {
        return bottomBarVisibility;
    }

    public void setBottomBarVisibility(int bottomBarVisibility) {
        this.bottomBarVisibility = bottomBarVisibility;
    }

    public ArrayList<VirtualKey> getVirtualKeyStyle() {
        return virtualKeyStyle;
    }

    public void setVirtualKeyStyle(ArrayList<VirtualKey> virtualKeyStyle) {
        this.virtualKeyStyle = virtualKeyStyle;
    }

    @Deprecated
    public ArrayList<InstanceBean> getInstanceBeanList() {
        return instanceBeanList;
    }

    @Deprecated
    public void setInstanceBeanList(ArrayList<InstanceBean> instanceBeanList) {
        this.instanceBeanList = instanceBeanList;
    }

    /**
     * 构造器（默认样式）
     */
    public static StyleParamBuilder builder() {
        // Each call returns a new builder, so settings from one build do not leak into the next.
        return new StyleParamBuilder();
    }

    /**
     * Collects settings with defaults and hands them to StyleParam in build; every public setter
     * returns this, so calls chain.
     */
    public static class StyleParamBuilder implements Serializable {

        /**
         * Default menu gravity, passed through unchanged when floatBallMenuGravity is not called.
         */
        private int floatBallMenuGravity = 3;
        /**
         * The default icon is the bundled ic_floatball drawable resource id.
         */
        private int flowtBallIcon = R.drawable.ic_floatball;
        private int flowtBallSize = 45;
        private FloatBallCfg.Gravity floatBallGravity = FloatBallCfg.Gravity.LEFT_CENTER;
        private boolean floatBallHideHalfLater = true;
        private boolean floatBallMenuHide = true;
        private int bottomBarVisibility = View.VISIBLE;
        /**
         * Null unless virtualKeyStyle is called or this public field is assigned; build passes it
         * on as is.
         */
        public ArrayList<VirtualKey> virtualKeyStyle;
        @Deprecated
        private ArrayList<InstanceBean> instanceBeanList;
        private FloatBallManager.OnFloatBallClickListener listener;
        /**
         * Null by default; the builder's own setter for this is private, so outside code fills it
         * through this public field.
         */
        public List<FloatBallMenuKey> floatBallMenuKeys;
        /**
         * Typed as BaseViewModel, but build casts it to SdkClientModule.
         */
        private BaseViewModel sdkClientModule;
        private int professionalMode = 0;

        StyleParamBuilder() {
        }

        public StyleParamBuilder floatBallMenuGravity(int val) {
            floatBallMenuGravity = val;
            return this;
        }

        public StyleParamBuilder flowtBallIcon(int val) {
            flowtBallIcon = val;
            return this;
        }

        /**
         * Stored as given with no range check.
         */
        public StyleParamBuilder flowtBallSize(int val) {
            flowtBallSize = val;
            return this;
        }

        public StyleParamBuilder floatBallGravity(FloatBallCfg.Gravity val) {
            floatBallGravity = val;
            return this;
        }

        public StyleParamBuilder floatBallHideHalfLater(boolean val) {
            floatBallHideHalfLater = val;
            return this;
        }

        public StyleParamBuilder floatBallMenuHide(boolean val) {
            floatBallMenuHide = val;
            return this;
        }

        public StyleParamBuilder bottomBarVisibility(int val) {
            bottomBarVisibility = val;
            return this;
        }

        /**
         * Stored as given with no range check; the default is 0.
         */
        public StyleParamBuilder professionalMode(int val) {
            professionalMode = val;
            return this;
        }

        public StyleParamBuilder virtualKeyStyle(ArrayList<VirtualKey> val) {
            virtualKeyStyle = val;
            return this;
        }

        /**
         * Deprecated list that is still carried into the built StyleParam.
         */
        @Deprecated
        public StyleParamBuilder instanceBeanList(ArrayList<InstanceBean> val) {
            instanceBeanList = val;
            return this;
        }

        private StyleParamBuilder floatBallMenuKeys(List<FloatBallMenuKey> val) {
            floatBallMenuKeys = val;
            return this;
        }

        /**
         * Accepts any BaseViewModel, but build throws ClassCastException unless the value is null
         * or an SdkClientModule.
         */
        public StyleParamBuilder sdkClientModule(BaseViewModel baseViewModel) {
            this.sdkClientModule = baseViewModel;
            return this;
        }

        /**
         * Creates a new StyleParam on each call from the current builder state; lists are handed
         * over by reference, so later changes to them show in every StyleParam built from this
         * builder.
         */
        public StyleParam build() {
            return new StyleParam(flowtBallIcon, bottomBarVisibility,
                    virtualKeyStyle, floatBallMenuKeys, flowtBallSize, floatBallGravity,
                    floatBallHideHalfLater, floatBallMenuHide, floatBallMenuGravity,
                    instanceBeanList, professionalMode, (SdkClientModule) sdkClientModule);
        }
    }
}
