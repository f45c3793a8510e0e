package com.app.ffcs.service;

import android.app.IntentService;
import android.content.Intent;

public class DownloadPluginService extends IntentService {
    public DownloadPluginService() { super("DownloadPluginService"); }
    @Override
    protected void onHandleIntent(Intent intent) {}
}
