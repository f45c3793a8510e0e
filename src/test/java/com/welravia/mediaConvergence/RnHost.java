package com.welravia.mediaConvergence;

import android.app.Activity;

import com.app.ffcs.pkg.communication.CommModule;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.queue.MessageQueueThread;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import org.mockito.MockedStatic;
import org.mockito.Mockito;

import java.util.ArrayList;
import java.util.List;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

/**
 * Does the JS side's part for tests: a React context on a started activity whose CatalystInstance
 * records what native code emits and whose UI queue runs at once, with CommModule taken from the app's ReactPackage.
 * Close it after the test (Arguments.createMap is native, so it is stood in for while open).
 */
public class RnHost implements AutoCloseable {
    public final Activity activity;
    public final ReactApplicationContext context;
    public final CommModule module;
    /** Device events as {name, data}. */
    public final List<Object[]> deviceEvents = new ArrayList<>();
    /** View events as {view id, event name, map}. */
    public final List<Object[]> viewEvents = new ArrayList<>();
    private final MockedStatic<Arguments> arguments;

    public RnHost(Activity activity) {
        this.activity = activity;
        // Arguments.createMap is native, so it returns a JavaOnlyMap while this mock is open. Only
        // one static mock of a class may be open per thread, so close() must run before the next
        // RnHost.
        arguments = Mockito.mockStatic(Arguments.class);
        arguments.when(Arguments::createMap).thenAnswer(i -> new JavaOnlyMap());
        CatalystInstance catalyst = mock(CatalystInstance.class);
        ReactQueueConfiguration queues = mock(ReactQueueConfiguration.class);
        MessageQueueThread ui = mock(MessageQueueThread.class);
        // The UI queue runs each runnable at once on the calling thread, so UI work a module posts
        // there is done when the call returns.
        doAnswer(i -> {
            ((Runnable) i.getArgument(0)).run();
            return null;
        }).when(ui).runOnQueue(any());
        when(queues.getUIQueueThread()).thenReturn(ui);
        when(catalyst.getReactQueueConfiguration()).thenReturn(queues);
        RCTDeviceEventEmitter device = mock(RCTDeviceEventEmitter.class);
        // Emitted events are recorded in order for the tests to read.
        doAnswer(i -> deviceEvents.add(new Object[]{i.getArgument(0), i.getArgument(1)}))
                .when(device).emit(anyString(), any());
        RCTEventEmitter view = mock(RCTEventEmitter.class);
        doAnswer(i -> viewEvents.add(new Object[]{i.getArgument(0), i.getArgument(1), i.getArgument(2)}))
                .when(view).receiveEvent(anyInt(), anyString(), any(WritableMap.class));
        when(catalyst.getJSModule(RCTDeviceEventEmitter.class)).thenReturn(device);
        when(catalyst.getJSModule(RCTEventEmitter.class)).thenReturn(view);
        context = new ReactApplicationContext(activity);
        context.initializeWithInstance(catalyst);
        // This makes activity the current one, from which CommModule starts screens.
        context.onHostResume(activity);
        // This relies on CommModule being first. Creating it also sets the package's mModule, as
        // ReactviewActivityTest checks.
        module = (CommModule) MainApplication.getReactPackage().createNativeModules(context).get(0);
    }

    /** The names of the view events in order. */
    public List<String> viewEventNames() {
        List<String> names = new ArrayList<>();
        for (Object[] e : viewEvents) {
            names.add((String) e[1]);
        }
        return names;
    }

    @Override
    public void close() {
        // Left open, the static mock would make the next RnHost on this thread fail.
        arguments.close();
    }
}
