/*
 * A process-wide singleton that holds a Context and whether the current video layout is vertical,
 * as set from React Native.
 */
package com.app.ffcs.manager;

import android.content.Context;

public class VideoCacheManager {

    private static Context mContext;
    private static VideoCacheManager instance;
    private boolean isVertical;

    private VideoCacheManager() {
    }

    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static VideoCacheManager getInstance() {
        if (instance == null) {
            instance = new VideoCacheManager();
        }
        return instance;
    }


    public void init(Context context) {
        mContext = context;
    }

    public void setVideoCache(boolean isVertical, double ratio) {
        this.isVertical = isVertical;
    }

    public boolean isVertical() {
        return isVertical;
    }

}
