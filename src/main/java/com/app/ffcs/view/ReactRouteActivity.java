package com.app.ffcs.view;

import com.facebook.react.ReactActivity;

public class ReactRouteActivity extends ReactActivity {
    public static ReactRouteActivity instance;
}
