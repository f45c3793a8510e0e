/*
 * Reads string meta-data from this app's application entry in the manifest.
 */
package com.app.ffcs.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppUtils {

    /**
     * 读取 AndroidManifest.xml 中 application 的 meta-data（如渠道名 CHANNEL）
     */
    public static String getChannel(Context context, String key) {
        try {
            // GET_META_DATA is needed for metaData to be filled. getString gives null for a
            // missing key or for a non-string value such as a number.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
