package com.app.ffcs.utils;

public class DESUtil {
    public static String encode(String text, String key) throws Exception { return null; }
    public static String encodeSha1(String text, String key) throws Exception { return null; }
}
