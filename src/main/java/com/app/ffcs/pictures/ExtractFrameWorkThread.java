package com.app.ffcs.pictures;

import android.os.Handler;

public class ExtractFrameWorkThread extends Thread {
    public ExtractFrameWorkThread(int width, int height, Handler handler, String videoPath, String outPath,
                                  long startMs, long endMs, int count) {}
}
