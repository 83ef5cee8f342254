/*
 * Integer stage codes for one upload run: 0 to 8 mark steps and waits in progress, and 9 to 15
 * mark failures.
 */
package com.smart.oem.sdk.plus.ui;

public class UploadConstant {

    /**
     * MD5生成阶段
     */
    public static final int STATUS_MD5 = 0;

    /**
     * 检查发送文件当前状态
     */
    public static final int STATUS_CHECK = 1;

    /**
     * 获取上传地址
     */
    public static final int STATUS_GET_CONFIG = 2;

    /**
     * 上传logo
     */
    public static final int STATUS_UPLOAD_ICON = 3;

    /**
     * 上传文件
     */
    public static final int STATUS_FILE_UPLOAD = 4;

    /**
     * Record-saving stage, between file upload (4) and waiting for install (6). Failure codes keep
     * no fixed offset from their stages: MD5 0 fails as 11 and saving 5 as 15, but file upload 4
     * fails as 9.
     */
    public static final int STATUS_SAVE_RECORD = 5;

    /**
     * 上传文件等待服务器推送安装
     */
    public static final int STATUS_INSTALL = 6;

    /**
     * 安装完成跳转到首页
     */
    public static final int STATUS_INSTALL_FINISH = 7;

    /**
     * 上传等待服务器推送接口
     */
    public static final int STATUS_UPLOAD_WAITING = 8;

    /**
     * 上传文件失败
     */
    public static final int STATUS_UPLOAD_FAIL = 9;

    /**
     * 安装失败
     */
    public static final int STATUS_INSTALL_FAIL = 10;

    /**
     * 生成MD5失败
     */
    public static final int STATUS_MD5_FAIL = 11;

    /**
     * 检测文件是否发送可用失败
     */
    public static final int STATUS_CHECK_FAIL = 12;

    /**
     * 获取上传地址失败
     */
    public static final int STATUS_GET_CONFIG_FAIL = 13;

    /**
     * 上传logo失败
     */
    public static final int STATUS_UPLOAD_ICON_FAIL = 14;

    /**
     * 添加上传记录失败
     */
    public static final int STATUS_SAVE_RECORD_FAIL = 15;
}
