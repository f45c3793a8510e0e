package com.app.ffcs.pictures;

import android.content.Context;

public class ExtractVideoInfoUtil {
    public ExtractVideoInfoUtil(String path, Context context) {}
    public String getVideoLength() { return "0"; }
}
