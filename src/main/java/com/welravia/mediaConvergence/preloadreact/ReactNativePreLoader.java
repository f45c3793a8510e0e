package com.welravia.mediaConvergence.preloadreact;

import android.util.ArrayMap;
import android.util.Log;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;

import java.util.Map;

/**
 * Holds cached ReactRootView instances by key.
 * */
public class ReactNativePreLoader {

    /**
     * ArrayMap is not thread-safe, so access belongs on one thread.
     */
    private final static Map<String,ReactRootView> CACHE = new ArrayMap<>();

    public static ReactRootView getReactRootView(String key){
        return CACHE.get(key);
    }

    /**
     * Detaches the cached view from its current parent but keeps it in the cache. A missing key
     * gives a null view, and the resulting exception is caught and logged.
     */
    public static void deatchView(String key){
        try {
            ReactRootView rv = getReactRootView(key);
            ViewGroup vg = (ViewGroup)rv.getParent();
            if (vg!= null){
                vg.removeView(rv);
            }
        }catch (Throwable e){
            Log.e("ReactNativePreLoader", e.getMessage());
        }
    }
}
