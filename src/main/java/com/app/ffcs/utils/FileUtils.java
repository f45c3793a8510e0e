/*
 * Small file helpers: turning a Uri into a filesystem path, creating a file together with any
 * missing parent directories, and locating files in the app's external files directory or in a
 * temp folder inside the internal cache. Each method works on its own and none keeps state.
 */
package com.app.ffcs.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /**
     * 文件路径：file: uri 与普通路径直接取路径，content: uri 通过 ContentResolver 的 _data 列查询
     */
    public static String getPath(Context context, Uri uri) {
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // If the provider's cursor has no _data column, getColumnIndexOrThrow throws
            // IllegalArgumentException; an empty cursor gives null.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            if (cursor == null) {
                return null;
            }
            try {
                return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("_data")) : null;
            } finally {
                // The cursor is closed on every path out of the query, exceptions included.
                cursor.close();
            }
        }
        // For file: URIs and plain paths this is the path part of the Uri.
        return uri.getPath();
    }

    /**
     * 创建文件（连同上级目录）
     */
    public static File createNewFile(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // The results of mkdirs and createNewFile are ignored; an existing file is left unchanged
        // and still returned.
        file.createNewFile();
        return file;
    }

    public static File createNewFile(File dir, String name) throws IOException {
        return createNewFile(new File(dir, name));
    }

    /**
     * 应用外部文件目录下的文件
     */
    public static File getExtFile(Context context, String relativePath) {
        // If getExternalFilesDir returns null, new File(null, relativePath) treats relativePath as
        // a path on its own.
        return new File(context.getExternalFilesDir(null), relativePath);
    }

    /**
     * 应用临时目录，不存在时创建
     */
    public static File getTempDirectoryPath(Context context) {
        File dir = new File(context.getCacheDir(), "temp");
        // The result of mkdirs is ignored, so the directory is returned even when it could not be
        // created.
        dir.mkdirs();
        return dir;
    }
}
