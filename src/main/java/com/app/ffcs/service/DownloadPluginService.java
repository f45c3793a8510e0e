/*
 * Downloads one plugin file per intent on the IntentService worker thread, handling intents one
 * after another. The intent carries the url and version, and the response body is streamed
 * straight into a file under the app's files directory.
 */
package com.app.ffcs.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import com.app.ffcs.utils.FileUtils;
import com.facebook.common.logging.FLog;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * 下载插件：把 url 的内容存到应用文件目录下的 version 目录中（文件名取 url 的最后一段）
 */
public class DownloadPluginService extends IntentService {
    private static final String TAG = "DownloadPluginService";

    public DownloadPluginService() {
        super("DownloadPluginService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        String version = intent.getStringExtra("version");
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes both the response and, further down, the file sink.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx reply writes no file and is only logged.
                FLog.e(TAG, "download " + url + ": HTTP " + response.code());
                return;
            }
            // For version "2" and a url ending in /pkg/plugin.zip, the target is 2/plugin.zip
            // inside getFilesDir().
            File file = FileUtils.createNewFile(new File(getFilesDir(),
                    version + File.separator + Uri.parse(url).getLastPathSegment()));
            try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                sink.writeAll(response.body().source());
            }
        } catch (IOException e) {
            FLog.e(TAG, "download " + url, e);
        }
    }
}
