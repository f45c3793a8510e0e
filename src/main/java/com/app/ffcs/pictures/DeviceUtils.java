/*
 * Converts screen measures using the current display metrics.
 */
package com.app.ffcs.pictures;

import android.content.Context;

public class DeviceUtils {

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncation rounds the result: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
