/*
 * Runs on its own thread, pulling evenly spaced frames from a local video with
 * MediaMetadataRetriever and handing each one to a Handler, so the receiving thread gets frames as
 * they are produced. Frames the retriever cannot return are skipped, which leaves gaps in the what
 * numbers.
 */
package com.app.ffcs.pictures;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 在 startMs 到 endMs 之间等间隔取 count 帧，缩放为 width x height；
 * 第一帧存为封面（JPEG，写到 outPath），每一帧都以 Message 交给 handler（what 为帧序号，obj 为 Bitmap）。
 */
public class ExtractFrameWorkThread extends Thread {

    private final int width;
    private final int height;
    private final Handler handler;
    private final String videoPath;
    private final String outPath;
    private final long startMs;
    private final long endMs;
    private final int count;

    public ExtractFrameWorkThread(int width, int height, Handler handler, String videoPath, String outPath,
                                  long startMs, long endMs, int count) {
        this.width = width;
        this.height = height;
        this.handler = handler;
        this.videoPath = videoPath;
        this.outPath = outPath;
        this.startMs = startMs;
        this.endMs = endMs;
        this.count = count;
    }

    @Override
    public void run() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // count must be above zero. With startMs 0, endMs 10000 and count 5 the step is 2000,
            // giving frames at 0, 2000, 4000, 6000 and 8000 ms, so endMs itself is never sampled.
            long interval = (endMs - startMs) / count;
            for (int i = 0; i < count; i++) {
                // getFrameAtTime takes microseconds, so 2000 ms becomes 2000000.
                // OPTION_CLOSEST_SYNC picks the nearest key frame, which may lie away from the
                // exact time.
                long timeUs = (startMs + i * interval) * 1000;
                Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame == null) {
                    continue;
                }
                Bitmap scaled = Bitmap.createScaledBitmap(frame, width, height, true);
                // Only the frame at index 0 is written as the cover; if that frame is null, no
                // cover is written.
                if (i == 0) {
                    try (FileOutputStream out = new FileOutputStream(outPath)) {
                        scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                }
                handler.obtainMessage(i, scaled).sendToTarget();
            }
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
