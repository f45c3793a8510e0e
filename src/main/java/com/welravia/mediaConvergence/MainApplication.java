package com.welravia.mediaConvergence;

import android.app.Application;

import com.app.ffcs.manager.ReactManager;
import com.app.ffcs.manager.VideoCacheManager;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {
    /** The component that the JS half registers with AppRegistry. */
    public static final String MAIN_COMPONENT = "MediaConvergence";
    private static final AppReactPackage mReactPackage = new AppReactPackage();

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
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
        VideoCacheManager.getInstance().init(this);
        ReactManager.getInstance().init(this);
    }
}
