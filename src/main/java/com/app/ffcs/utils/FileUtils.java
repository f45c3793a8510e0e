package com.app.ffcs.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileUtils {
    public static String getPath(Context context, Uri uri) { return null; }
    public static File createNewFile(File file) { return file; }
    public static File createNewFile(File dir, String name) { return new File(dir, name); }
    public static File getExtFile(Context context, String relativePath) { return null; }
    public static File getTempDirectoryPath(Context context) { return null; }
}
