// Stand-in for React Native's ReactNativeHost, the host of the JavaScript side. The real runtime
// needs Android-only native libraries; this one creates the packages' native modules, calls
// initialize() on each and hands the emitted events to whatever plays the JavaScript side.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public abstract class ReactNativeHost {

    private final Application application;
    private ReactApplicationContext reactContext;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    public abstract boolean getUseDeveloperSupport();

    protected abstract List<ReactPackage> getPackages();

    protected String getJSMainModuleName() {
        return "index";
    }

    /** The bridge's context, created with every package's modules on first use. */
    public synchronized ReactApplicationContext getReactApplicationContext() {
        if (reactContext == null) {
            reactContext = new ReactApplicationContext(application);
            for (ReactPackage reactPackage : getPackages()) {
                for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                    reactContext.addNativeModule(module);
                }
            }
            for (NativeModule module : reactContext.getNativeModules()) {
                module.initialize();
            }
        }
        return reactContext;
    }
}
