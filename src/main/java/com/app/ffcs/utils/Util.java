/*
 * Converts text to and from upper-case hex of its UTF-8 bytes.
 */
package com.app.ffcs.utils;

import java.nio.charset.StandardCharsets;

public class Util {

    /**
     * 字符串转十六进制（UTF-8 字节）
     */
    public static String str2HexStr(String text) {
        StringBuilder sb = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            // b & 0xff maps the signed byte to 0..255, so byte -1 prints as FF rather than as a
            // negative number.
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * 十六进制转字符串（UTF-8 字节）
     */
    public static String hexStr2Str(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Lower-case hex is accepted too. An odd-length string loses its last character, and a
            // pair that is not hex throws NumberFormatException.
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
