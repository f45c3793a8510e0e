/*
 * Keeps one started React root view per component name in a static map shared by all callers, so a
 * screen can be built ahead of time and reused. preLoad must run first; getReactRootView then
 * hands the cached view out, and deatchView pulls it off its current parent so it can be attached
 * elsewhere.
 */
package com.welravia.mediaConvergence.preloadreact;

import android.app.Activity;
import android.util.ArrayMap;
import android.util.Log;
import android.view.ViewGroup;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactRootView;

import java.util.Map;

/**
 * Holds cached ReactRootView instances by key.
 * */
public class ReactNativePreLoader {

    private final static Map<String,ReactRootView> CACHE = new ArrayMap<>();

    /**
     * Creates the root view of the component and starts it, once per component name, which is its key.
     */
    public static void preLoad(Activity activity, String componentName){
        // Later calls for the same name return here, so each component starts only once.
        if (CACHE.get(componentName) != null){
            return;
        }
        ReactRootView rv = new ReactRootView(activity);
        // The activity's application must be a ReactApplication, or this cast throws.
        rv.startReactApplication(((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager(),
                componentName, null);
        CACHE.put(componentName, rv);
    }

    public static ReactRootView getReactRootView(String key){
        // Returns null for a name that was never preloaded.
        return CACHE.get(key);
    }

    public static void deatchView(String key){
        try {
            ReactRootView rv = getReactRootView(key);
            // For an unknown key rv is null; the resulting exception is caught and logged below.
            ViewGroup vg = (ViewGroup)rv.getParent();
            // A view with no parent is not attached, so there is nothing to remove.
            if (vg!= null){
                vg.removeView(rv);
            }
        }catch (Throwable e){
            Log.e("ReactNativePreLoader", e.getMessage());
        }
    }
}
