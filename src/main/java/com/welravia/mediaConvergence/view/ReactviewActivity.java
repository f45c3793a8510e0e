/*
 * Shows the preloaded React root view for MainApplication.MAIN_COMPONENT and sends every
 * native-to-JS message through callRn: RxBus event names, scan results with request code 1, and
 * notification extras from both the launching intent and later intents. callRn uses the CommModule
 * held by the shared AppReactPackage. On a cold start that module is still null, so callRn defers
 * the send until React reports its context ready. onDestroy undoes what onCreate set up by ending
 * the subscription and detaching the root view.
 */
package com.welravia.mediaConvergence.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.app.ffcs.R;
import com.app.ffcs.model.RNEvent;
import com.app.ffcs.noticefication.NoticafMessage;
import com.app.ffcs.pkg.communication.CommModule;
import com.app.ffcs.rxjava.RxBus;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.welravia.mediaConvergence.MainApplication;
import com.welravia.mediaConvergence.preloadreact.ReactNativePreLoader;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 主界面：显示预加载的 React 根视图，启动图盖在上面直到 JS 调用 hideLuanch；
 * 接收 RxBus 上的 RNEvent，扫码结果与推送消息交给 JS
 */
public class ReactviewActivity extends ReactActivity {
    private View mLaunchView;
    private Subscription mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_react);
        ReactNativePreLoader.preLoad(this, MainApplication.MAIN_COMPONENT);
        ((ViewGroup) findViewById(R.id.reactview)).addView(ReactNativePreLoader.getReactRootView(MainApplication.MAIN_COMPONENT));
        mLaunchView = findViewById(com.welravia.mediaConvergence.R.id.launch_view);
        // Events are observed on the main thread because hiding the launch view touches the view
        // hierarchy.
        mSubscription = RxBus.getInstance().toObservable(RNEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RNEvent>() {
                    @Override
                    public void call(RNEvent event) {
                        if ("hideLuanch".equals(event.getName())) {
                            mLaunchView.setVisibility(View.GONE);
                        } else {
                            callRn(event.getName());
                        }
                    }
                });
        // The intent that started the activity may already carry a notification message; later
        // intents arrive through onNewIntent.
        handMessage(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handMessage(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫码结果（CommModule.openScanView 的请求码 1）
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            callRn(data.getStringExtra("result"));
        }
    }

    @Override
    protected void onDestroy() {
        // Ending the subscription stops RNEvent posts from reaching this destroyed activity's
        // views.
        mSubscription.unsubscribe();
        ReactNativePreLoader.deatchView(MainApplication.MAIN_COMPONENT);
        super.onDestroy();
    }

    // 推送消息（通知点击或紧急消息）交给 JS
    private void handMessage(Intent intent) {
        NoticafMessage message = (NoticafMessage) intent.getSerializableExtra("noticafMessage");
        if (message != null) {
            callRn(message.getNotificationExtras());
        }
    }

    // JS 尚未加载时没有 CommModule（冷启动），React 上下文建好后再发送
    private void callRn(final String msg) {
        CommModule module = MainApplication.getReactPackage().mModule;
        if (module != null) {
            module.nativeCallRn(msg);
            return;
        }
        final ReactInstanceManager manager = getReactInstanceManager();
        // The listener removes itself before retrying, so it fires once; the retry reads mModule
        // again and, if it is still null, registers another listener.
        manager.addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
            @Override
            public void onReactContextInitialized(ReactContext context) {
                manager.removeReactInstanceEventListener(this);
                callRn(msg);
            }
        });
    }
}
