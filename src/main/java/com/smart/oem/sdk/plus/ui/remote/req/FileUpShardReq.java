package com.smart.oem.sdk.plus.ui.remote.req;

/**
 * 文件分片上传请求
 */
public class FileUpShardReq extends BaseReq {
}
