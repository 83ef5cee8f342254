/*
 * Stores a phone's resolution setting and turns its text into a pixel width and height. Only
 * getResolutionWidthHeight reads resolution; it never throws on bad text and always returns a
 * two-element array. instanceWidth and instanceHeight are held separately, and that method does
 * not consult them.
 */
package com.smart.oem.sdk.plus.ui.bean;

import android.text.TextUtils;

import com.smart.oem.basemodule.util.LogUtils;

public class ResolutionBean {
    private String resolutionType;
    private String resolution;
    private long userPhoneId;
    private int instanceWidth;
    private int instanceHeight;

    public String getResolutionType() {
        return resolutionType;
    }

    public void setResolutionType(String resolutionType) {
        this.resolutionType = resolutionType;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public long getUserPhoneId() {
        return userPhoneId;
    }

    public void setUserPhoneId(long userPhoneId) {
        this.userPhoneId = userPhoneId;
    }

    public int getInstanceWidth() {
        return instanceWidth;
    }

    public void setInstanceWidth(int instanceWidth) {
        this.instanceWidth = instanceWidth;
    }

    public int getInstanceHeight() {
        return instanceHeight;
    }

    public void setInstanceHeight(int instanceHeight) {
        this.instanceHeight = instanceHeight;
    }

    /**
     * Falls back to 720x1280 for empty or null text.
     */
    public int[] getResolutionWidthHeight() {
        if (TextUtils.isEmpty(resolution)) {
            return new int[]{720, 1280};
        } else if (resolution.startsWith("720")) {
            return new int[]{720, 1280};
        } else if (resolution.startsWith("1080")) {
            return new int[]{1080, 1920};
        } else {
            // Other text is split on a lowercase x: "1440x2560" gives {1440, 2560}, while
            // "1440X2560" stays one piece whose parse fails, leaving {720, 1280}.
            String[] widthHeightArr = resolution.split("x");
            int width = 720, height = 1280;
            // Each half is parsed on its own, so "900" gives {900, 1280} and "abcx2000" logs an
            // error and gives {720, 2000}.
            if (widthHeightArr.length > 0 && !TextUtils.isEmpty(widthHeightArr[0])) {
                try {
                    width = Integer.parseInt(widthHeightArr[0]);
                } catch (Exception e) {
                    LogUtils.e("Error getReslutionWidthHeight resolution value error");
                }
            }
            if (widthHeightArr.length > 1 && !TextUtils.isEmpty(widthHeightArr[1])) {
                try {
                    height = Integer.parseInt(widthHeightArr[1]);
                } catch (Exception e) {
                    LogUtils.e("Error getReslutionWidthHeight resolution value error");
                }
            }
            return new int[]{width, height};
        }
    }
}
