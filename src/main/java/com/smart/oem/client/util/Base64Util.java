/*
 * Converts strings to and from standard Base64, encoding the UTF-8 bytes of the text and printing
 * each result to standard output.
 */
package com.smart.oem.client.util;

import java.io.UnsupportedEncodingException;
import java.util.Base64;

public class Base64Util {

    public static String encode(String text) throws UnsupportedEncodingException {
        byte[] textByte = text.getBytes("utf-8");
        String result = Base64.getEncoder().encodeToString(textByte);
        System.out.println("Encoded: " + result);
        return result;
    }

    public static String decode(String content) throws IllegalArgumentException {
        byte[] data = Base64.getDecoder().decode(content);
        // The decoded bytes are read with the platform default charset, not the explicit UTF-8
        // that encode uses.
        String decodeResult = new String(data);
        System.out.println("Decoded: " + decodeResult);
        return decodeResult;
    }
}
