/*
 * Reports and empties the app's internal and external cache directories, and empties the WebView
 * data directory and the WebView folder inside the internal cache. Sizes are summed recursively by
 * getFolderSize and turned into text by getFormatSize. Deletion goes through deleteContents, which
 * removes the contents of each directory depth first and keeps the top directories themselves.
 */
package com.app.ffcs.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

public class CleanDataUtils {

    /**
     * 应用缓存（内部与外部缓存目录）的总大小，如 "12.0KB"
     */
    public static String getTotalCacheSize(Context context) {
        // A null directory adds 0 in getFolderSize; getExternalCacheDir returns null when shared
        // storage is unavailable.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * 清除应用缓存（内部与外部缓存目录）
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * 清除 WebView 的缓存与数据库目录
     */
    public static void clearWebCache(Context context) {
        deleteContents(context.getDir("webview", Context.MODE_PRIVATE));
        deleteContents(new File(context.getCacheDir(), "WebView"));
    }

    public static void cleaCache(Context context) {
        clearAllCache(context);
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        // A plain file adds its length; a path that does not exist is not a directory either, and
        // File.length gives 0 for it.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null for an unreadable directory, which then counts as empty.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // The child is emptied first because File.delete cannot remove a non-empty directory;
            // the result of delete is ignored, so anything that fails to delete stays without
            // notice.
            deleteContents(child);
            child.delete();
        }
    }

    private static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        // Example: 1536 bytes gives 1.5 and "1.5KB"; 5242880 bytes gives 5120 KB, then 5.0 and
        // "5.0MB". The loop stops at GB, so 2 TB shows as "2048.0GB". Locale.US keeps the dot as
        // the decimal separator.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
