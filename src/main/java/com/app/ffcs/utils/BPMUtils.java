package com.app.ffcs.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class BPMUtils {
    public static int getResIdByName(Context context, String name, String type) { return 0; }
    public static Drawable setTintDrawable(Drawable drawable, ColorStateList colors) { return drawable; }
    public static Bitmap drawableToBitmap(Drawable drawable) { return null; }
    public static String saveImageToGallery(Context context, Bitmap bitmap, String name) { return null; }
}
