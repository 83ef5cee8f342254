/*
 * Carries the parameters of a screenshot request: which instances to capture, plus optional
 * quality, scale, rotation, interval and signed-URL lifetime. Every optional field has a default,
 * so only instanceNos has to be given. It is Serializable and offers a no-argument constructor, an
 * instances-only constructor and a full constructor, along with getters and setters. toString
 * prints every field except commonService.
 */
package com.smart.oem.sdk.plus.ui.application.form;

import com.smart.oem.sdk.plus.ui.application.CommonService;

import java.io.Serializable;
import java.util.Arrays;

public class ScreenshotInfo implements Serializable {
    /**
     * 实例编号
     */
    private String[] instanceNos;
    /**
     * 图片质量，默认值25（选填）
     */
    private int pictureQuality = 25;
    /**
     * 图片缩放比例（选填）
     */
    private int pictureScale = 0;
    /**
     * 图片旋转角度（选填）
     */
    private int pictureRotate = 0;
    /**
     * 截图时间间隔，单位毫秒（选填）
     */
    private int intervalTime = 5000;
    /**
     * 截图签名URL有效期，单位毫秒（选填）
     */
    private long expireTime = 86400000;
    private CommonService commonService;

    public ScreenshotInfo() {
    }

    /**
     * All other fields keep their defaults: quality 25, scale and rotate 0, interval 5000 ms and
     * expiry 86400000 ms, which is 24 hours.
     */
    public ScreenshotInfo(String[] instanceNos) {
        this.instanceNos = instanceNos;
    }

    /**
     * Overrides every default. Passing 25, 0, 0, 5000, 86400000 reproduces the values set by the
     * shorter constructors.
     */
    public ScreenshotInfo(String[] instanceNos, int pictureQuality, int pictureScale, int pictureRotate, int intervalTime, long expireTime) {
        this.instanceNos = instanceNos;
        this.pictureQuality = pictureQuality;
        this.pictureScale = pictureScale;
        this.pictureRotate = pictureRotate;
        this.intervalTime = intervalTime;
        this.expireTime = expireTime;
    }

    public String[] getInstanceNos() {
        return instanceNos;
    }

    public void setInstanceNos(String[] instanceNos) {
        this.instanceNos = instanceNos;
    }

    public int getPictureQuality() {
        return pictureQuality;
    }

    public void setPictureQuality(int pictureQuality) {
        this.pictureQuality = pictureQuality;
    }

    public int getPictureScale() {
        return pictureScale;
    }

    public void setPictureScale(int pictureScale) {
        this.pictureScale = pictureScale;
    }

    public int getPictureRotate() {
        return pictureRotate;
    }

    public void setPictureRotate(int pictureRotate) {
        this.pictureRotate = pictureRotate;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the array contents, or the text null when instanceNos was never
        // set.
        return "ScreenshotInfo{" +
                "instanceNos=" + Arrays.toString(instanceNos) +
                ", pictureQuality=" + pictureQuality +
                ", pictureScale=" + pictureScale +
                ", pictureRotate=" + pictureRotate +
                ", intervalTime=" + intervalTime +
                ", expireTime=" + expireTime +
                '}';
    }
}
