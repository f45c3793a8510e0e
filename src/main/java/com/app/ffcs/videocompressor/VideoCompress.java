package com.app.ffcs.videocompressor;

public class VideoCompress {
    public static void compressVideoLow(String srcPath, String destPath, CompressListener listener) {}

    public interface CompressListener {
        void onStart();
        void onSuccess();
        void onFail();
        void onProgress(float percent);
    }
}
