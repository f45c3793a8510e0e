package com.app.ffcs.manager;

import android.content.Context;

public class VideoCacheManager {

    private static Context mContext;
    private static VideoCacheManager one;
    private boolean isVertical;

    private VideoCacheManager() {
    }

    public static VideoCacheManager getInstance() {
        if (one == null) {
            one = new VideoCacheManager();
        }
        return one;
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
