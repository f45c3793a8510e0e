/*
 * A React Native activity that renders the app's main component with launch properties taken from
 * its intent. It keeps a static reference to its latest instance, and it passes successful scan
 * results to JS through the module of the app's React package.
 */
package com.app.ffcs.view;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.welravia.mediaConvergence.MainApplication;

/**
 * 路由界面：CommModule.openRoute 打开，JS 组件以 Intent 中 "Bundle"（routeName、routeParams）为初始属性；
 * instance 供 CommModule.finishActive 关闭；扫码结果同主界面一样交给 JS
 */
public class ReactRouteActivity extends ReactActivity {
    public static ReactRouteActivity instance;

    @Override
    protected String getMainComponentName() {
        return MainApplication.MAIN_COMPONENT;
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName()) {
            @Override
            protected Bundle getLaunchOptions() {
                // Without a "Bundle" extra this is null, and the component starts with no initial
                // properties.
                return getIntent().getBundleExtra("Bundle");
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate; a newer route activity replaces it, so only the latest one can
        // be reached.
        instance = this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and data is passed on; a cancelled result is dropped,
        // and the "result" extra is passed as it is, even when null.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            MainApplication.getReactPackage().mModule.nativeCallRn(data.getStringExtra("result"));
        }
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only while it still points to this activity, so destroying an older
        // instance keeps the reference to a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
