/*
 * Declares one public static string key, held in a non-final field.
 */
package com.smart.oem.client.constant;

public class SpKeys {


    // 是否显示过协议
    public static String SHOWED_AGREEMENT = "showed_agreement_key";

}
