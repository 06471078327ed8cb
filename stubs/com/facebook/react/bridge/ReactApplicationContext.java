// Stand-in for React Native's ReactApplicationContext: holds the native modules, the current
// activity and the channel to the JavaScript side.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ReactApplicationContext extends ContextWrapper {

    private static JavaScriptSide javaScriptSide;

    private final List<NativeModule> modules = new ArrayList<>();
    private Activity currentActivity;

    public ReactApplicationContext(Context base) {
        super(base);
    }

    /** Sets what plays the JavaScript side; events emitted without one are dropped. */
    public static void setJavaScriptSide(JavaScriptSide side) {
        javaScriptSide = side;
    }

    public void addNativeModule(NativeModule module) {
        modules.add(module);
    }

    public List<NativeModule> getNativeModules() {
        return modules;
    }

    /**
     * Modules are looked up by name here, and a missing one throws; React Native's getNativeModule
     * takes the module's class instead.
     */
    public NativeModule getNativeModule(String name) {
        for (NativeModule module : modules) {
            if (module.getName().equals(name)) return module;
        }
        throw new IllegalArgumentException("No native module " + name);
    }

    /** Calls a module's @ReactMethod by name, as JavaScript does. */
    public void callMethod(String moduleName, String methodName, Object... args) {
        NativeModule module = getNativeModule(moduleName);
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)
                    && method.getParameterTypes().length == args.length) {
                try {
                    method.invoke(module, args);
                    return;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    throw new IllegalStateException(cause);
                }
            }
        }
        throw new IllegalArgumentException("No @ReactMethod " + moduleName + "." + methodName);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public void clearCurrentActivity(Activity activity) {
        if (currentActivity == activity) currentActivity = null;
    }

    @SuppressWarnings("unchecked")
    public <T> T getJSModule(Class<T> moduleInterface) {
        // Only the device event emitter is given out, and any other interface throws, whereas
        // React Native hands out a proxy for any registered JavaScript module interface.
        if (moduleInterface != DeviceEventManagerModule.RCTDeviceEventEmitter.class) {
            throw new IllegalArgumentException("No JavaScript module " + moduleInterface.getName());
        }
        return (T) (DeviceEventManagerModule.RCTDeviceEventEmitter) (eventName, data) -> {
            if (javaScriptSide != null) javaScriptSide.onEvent(this, eventName, data);
        };
    }
}
