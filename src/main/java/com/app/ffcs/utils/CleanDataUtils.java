package com.app.ffcs.utils;

import android.content.Context;

public class CleanDataUtils {
    public static String getTotalCacheSize(Context context) { return null; }
    public static void clearAllCache(Context context) {}
    public static void clearWebCache(Context context) {}
    public static void cleaCache(Context context) {}
}
