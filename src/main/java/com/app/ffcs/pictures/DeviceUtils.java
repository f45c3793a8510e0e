package com.app.ffcs.pictures;

import android.content.Context;

public class DeviceUtils {
    public static int getScreenWidth(Context context) { return 0; }
    public static int dip2px(Context context, float dp) { return 0; }
}
