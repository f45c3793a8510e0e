/*
 * Checks whether a given app is installed by asking the package manager for its package info.
 */
package com.app.ffcs.pkg.share;

import android.content.Context;
import android.content.pm.PackageManager;

public class ShareModule {

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            // Throws NameNotFoundException when the package is not installed, which is turned into
            // false.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
