/*
 * Serializable screenshot request that carries the target instance numbers and optional picture
 * quality, scale, rotation, interval and expiry values through plain getters and setters.
 */
package com.smart.oem.sdk.plus.ui.bo;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 截图请求数据
 */
public class ScreenshotBO implements Serializable {

    /**
     * Package-private, unlike the other fields; the setter stores the caller's array and the
     * getter hands that same array back, so later edits to it show here.
     */
    String[] instanceNos;
    /**
     * Boxed types let each setting stay null when the caller leaves it unset.
     */
    private Integer pictureQuality;
    private Integer pictureScale;
    private Integer pictureRotate;
    private Integer intervalTime;
    private Long expireTime;

    public String[] getInstanceNos() {
        return instanceNos;
    }

    public void setInstanceNos(String[] instanceNos) {
        this.instanceNos = instanceNos;
    }

    public Integer getPictureQuality() {
        return pictureQuality;
    }

    public void setPictureQuality(Integer pictureQuality) {
        this.pictureQuality = pictureQuality;
    }

    public Integer getPictureScale() {
        return pictureScale;
    }

    public void setPictureScale(Integer pictureScale) {
        this.pictureScale = pictureScale;
    }

    public Integer getPictureRotate() {
        return pictureRotate;
    }

    public void setPictureRotate(Integer pictureRotate) {
        this.pictureRotate = pictureRotate;
    }

    public Integer getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(Integer intervalTime) {
        this.intervalTime = intervalTime;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * Labels the output ScreenshotReq and prints the array elements through Arrays.toString, which
     * gives "null" for an unset array.
     */
    @Override
    public String toString() {
        return "ScreenshotReq{" +
                "instanceNos=" + Arrays.toString(instanceNos) +
                ", pictureQuality=" + pictureQuality +
                ", pictureScale=" + pictureScale +
                ", pictureRotate=" + pictureRotate +
                ", intervalTime=" + intervalTime +
                ", expireTime=" + expireTime +
                '}';
    }
}
