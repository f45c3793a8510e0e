package com.app.ffcs.utils;

public class Util {
    public static String str2HexStr(String text) { return null; }
    public static String hexStr2Str(String hex) { return null; }
}
