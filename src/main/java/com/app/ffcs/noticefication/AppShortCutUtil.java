/*
 * Sets the launcher icon badge by broadcasting the count together with the package name and the
 * class of the app's launch activity.
 */
package com.app.ffcs.noticefication;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * 桌面图标角标：发送启动器认可的 BADGE_COUNT_UPDATE 广播，带包名和启动 Activity 类名
 */
public class AppShortCutUtil {
    public static void setCount(int count, Context context) {
        String packageName = context.getPackageName();
        // The app must declare a launcher activity, because that activity's class name is sent
        // with the count.
        ComponentName launcher = context.getPackageManager().getLaunchIntentForPackage(packageName).getComponent();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", packageName);
        intent.putExtra("badge_count_class_name", launcher.getClassName());
        context.sendBroadcast(intent);
    }
}
