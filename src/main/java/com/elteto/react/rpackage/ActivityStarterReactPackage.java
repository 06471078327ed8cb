/*
 * Registers the app's three native modules with React Native: the event emitter, the activity
 * starter and the API response module, all built with the same application context. It adds no
 * view managers, so no native UI components are exposed to JavaScript.
 */
package com.elteto.react.rpackage;

import android.support.annotation.NonNull;

import com.elteto.react.module.APIResponseModule;
import com.elteto.react.module.ActivityStarterModule;
import com.elteto.react.module.EventEmitterModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ActivityStarterReactPackage implements ReactPackage {

    @Override
    public @NonNull List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // Each call makes a new list and new module instances.
        List<NativeModule> modules = new ArrayList<>();

        modules.add(new EventEmitterModule(reactContext));
        modules.add(new ActivityStarterModule(reactContext));
        modules.add(new APIResponseModule(reactContext));

        return modules;
    }

    @Override
    public @NonNull List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
