/*
 * Sets up the application process: a React Native host built from the standard React package plus
 * one shared AppReactPackage, the video cache and React managers initialised at start, and a
 * foreground flag kept in preferences by activity lifecycle callbacks. The AppReactPackage is
 * static and exposed through getReactPackage, so activities can reach the native module it builds
 * once React creates it.
 */
package com.welravia.mediaConvergence;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.app.ffcs.manager.ReactManager;
import com.app.ffcs.manager.VideoCacheManager;
import com.app.ffcs.utils.SPUtils;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {
    /** The component that the JS half registers with AppRegistry. */
    public static final String MAIN_COMPONENT = "MediaConvergence";
    /**
     * Static so the host's package list and getReactPackage hand out the same instance; its
     * mModule field stays null until React calls createNativeModules.
     */
    private static final AppReactPackage mReactPackage = new AppReactPackage();

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            // Returning false turns off React Native's developer support, such as the dev menu and
            // loading JS from a packager.
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.<ReactPackage>asList(new MainReactPackage(), mReactPackage);
        }
    };

    public static AppReactPackage getReactPackage() {
        return mReactPackage;
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both managers are initialised here because Application.onCreate runs before any activity
        // of the process is created.
        VideoCacheManager.getInstance().init(this);
        ReactManager.getInstance().init(this);
        // 前台标记：任一界面显示时为 true，都暂停时为 false（界面切换时先暂停旧的，再显示新的）
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                SPUtils.setisForeground(activity, "isForeground", true);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                SPUtils.setisForeground(activity, "isForeground", false);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
