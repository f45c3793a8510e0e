package com.app.ffcs.utils;

import android.content.Context;

public class AppUtils {
    public static String getChannel(Context context, String key) { return null; }
}
