/*
 * Two helpers without state: an MD5 hex digest of a string's UTF-8 bytes and a compact timestamp
 * string.
 */
package com.app.ffcs.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MathUtils {

    /**
     * MD5 摘要，32 位小写十六进制
     */
    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Signum 1 makes the digest a positive number, so a high first bit gives no minus
            // sign; %032x pads with leading zeros, so a digest that starts with zero bytes still
            // gives 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is treated as an impossible
            // state.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 日期转字符串，可用于文件名，如 20240131235959
     */
    public static String dateToStr(Date date) {
        // A new formatter is made on each call, so no non-thread-safe SimpleDateFormat is shared;
        // the device's default time zone applies.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(date);
    }
}
