package com.smart.oem.basemodule.net;

/**
 * @introduce :接口参数封装
 */
public class HttpParamsBase {
}
