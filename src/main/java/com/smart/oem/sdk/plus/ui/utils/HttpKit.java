package com.smart.oem.sdk.plus.ui.utils;

import java.util.regex.Pattern;

public class HttpKit {

    //判断地址是否为http
    public static boolean isHttpUrl(String url) {
        //HTTP/HTTPS 协议
        String patternStr = "^(http|https)://.*$";//可以自行添加其它协议
        return Pattern.compile(patternStr).matcher(url).matches();
    }
}
