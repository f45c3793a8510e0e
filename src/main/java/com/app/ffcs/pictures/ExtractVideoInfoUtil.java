/*
 * Reads a video's duration through a fresh MediaMetadataRetriever on each call.
 */
package com.app.ffcs.pictures;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public class ExtractVideoInfoUtil {

    private final String path;

    public ExtractVideoInfoUtil(String path, Context context) {
        this.path = path;
    }

    /**
     * 视频时长（毫秒）
     */
    public String getVideoLength() throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        // The value is a string of milliseconds, such as "65000" for 65 s, or null when the file
        // has no duration metadata.
        String length = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        retriever.release();
        return length;
    }
}
