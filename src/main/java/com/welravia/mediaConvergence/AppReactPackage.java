package com.welravia.mediaConvergence;

import com.app.ffcs.pkg.communication.CommModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.velvinia.FilmViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Registers the app's native module and view manager with React Native; keeps the module it
 * created so that native screens can call into JS through it.
 */
public class AppReactPackage implements ReactPackage {
    /**
     * Null until React Native builds the native modules, and replaced each time it builds them
     * again; callers must check for null.
     */
    public CommModule mModule;

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // The module is kept before it is returned, so native code can reach it once React has
        // created it.
        mModule = new CommModule(reactContext);
        return Collections.<NativeModule>singletonList(mModule);
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.<ViewManager>singletonList(new FilmViewManager());
    }
}
