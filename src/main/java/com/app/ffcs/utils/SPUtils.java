/*
 * Reads and writes one boolean per key in the private "config" SharedPreferences file; a key that
 * was never set reads as false.
 */
package com.app.ffcs.utils;

import android.content.Context;

/**
 * 应用是否在前台的标记：任一界面显示时为 true，暂停时为 false（MainApplication 设置），推送服务读取
 */
public class SPUtils {
    private static final String NAME = "config";

    public static boolean getisForeground(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void setisForeground(Context context, String key, boolean value) {
        // apply saves in the background, but a later read in the same process already sees the
        // value.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
