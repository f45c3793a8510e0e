// Stands in for DKPlayer's com.dueeeke.videoplayer.util.ProgressManagerImpl (DKPlayer is not served):
// keeps each url's playing position in memory so playback of it resumes there.
package com.dueeeke.videoplayer.util;

import java.util.HashMap;
import java.util.Map;

public class ProgressManagerImpl {

    private final Map<String, Long> mProgress = new HashMap<>();

    public void saveProgress(String url, long progress) {
        mProgress.put(url, progress);
    }

    public long getSavedProgress(String url) {
        Long progress = mProgress.get(url);
        return progress == null ? 0 : progress;
    }
}
