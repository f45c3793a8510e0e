package com.app.ffcs.pkg.share;

import android.content.Context;

public class ShareModule {
    public static boolean isWeixinAvilible(Context context) { return false; }
}
