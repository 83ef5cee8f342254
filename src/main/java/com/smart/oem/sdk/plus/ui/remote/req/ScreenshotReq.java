/*
 * Screenshot request listing target instances plus optional quality, scale, rotation,
 * refresh-interval and expiry settings. The settings are boxed Integer and Long values, so each
 * can stay null when the caller picks nothing. That null is distinct from a real 0, such as the
 * no-refresh interval. The allowed values come only from the field comments, and no setter checks
 * them, so for example a quality of 3 is stored as given.
 */
package com.smart.oem.sdk.plus.ui.remote.req;

import java.util.Arrays;

public class ScreenshotReq extends BaseReq {

    /**
     * 实例编号
     */
    String[] instanceNos;

    /**
     * 截图画质：1 高清图 -高画质低流量， 2 原图-高画质高流量
     */
    private Integer pictureQuality;

    /**
     * 截图大小：1 1/1，2 2/3，3 1/2，4 1/3，5 1/4
     */
    private Integer pictureScale;

    /**
     * 截图方向：1 横，2竖
     */
    private Integer pictureRotate;

    /**
     * 间隔时间（秒）：0 不刷新，3 3秒，5 5秒，10 10秒
     */
    private Integer intervalTime;

    /**
     * 过期时间（分钟）：10-60
     */
    private Long expireTime;


    /**
     * Every field starts out null.
     */
    public ScreenshotReq() {}

    public String[] getInstanceNos() {
        return instanceNos;
    }

    /**
     * Stores the caller's array itself, so later edits to that array change this request.
     */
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
     * Arrays.toString prints the instance numbers themselves rather than an array reference; unset
     * settings print as null.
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
