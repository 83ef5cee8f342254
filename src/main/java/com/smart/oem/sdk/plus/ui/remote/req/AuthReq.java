package com.smart.oem.sdk.plus.ui.remote.req;

/**
 * 换取临时 accessKey 的请求
 */
public class AuthReq extends BaseReq {
}
