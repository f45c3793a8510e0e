package com.app.ffcs.noticefication;

import android.content.Context;

public class AppShortCutUtil {
    public static void setCount(int count, Context context) {}
}
