package com.app.ffcs.utils;

public class PhoneUtils {
    public static String getIpAddress() { return ""; }
}
