/*
 * Passes API responses from JavaScript to native listeners: native code registers an EventListener
 * under a string key with setEventListener, and JavaScript then calls one of the two bridge
 * methods with that key so the matching listener receives the status code and body. The map is
 * static, so registrations outlive module instances, and a key with no listener silently drops the
 * response.
 */
package com.elteto.react.module;

import com.elteto.react.listener.EventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.HashMap;
import java.util.Map;

public class APIResponseModule extends ReactContextBaseJavaModule {

    /**
     * Keyed by the caller's identifier; registering again under the same key replaces the earlier
     * listener.
     */
    private static Map<String, EventListener> mMapEventListener = new HashMap<>();

    public APIResponseModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "APIResponseModule";
    }

    @ReactMethod
    public void oReceiveLoginResponse(int statusCode,
                                      String response,
                                      String _key) {

        EventListener eventListener = mMapEventListener.get(_key);

        if (eventListener != null) {
            eventListener.onResponseReceived(statusCode, response);
        }
    }

    @ReactMethod
    public void oReceiveVehicleDataResponse(int statusCode,
                                            String response,
                                            String _key) {
        EventListener eventListener = mMapEventListener.get(_key);

        if (eventListener != null) {
            eventListener.onResponseReceived(statusCode, response);
        }
    }

    public static void setEventListener(String identifier, EventListener eventListener) {
        mMapEventListener.put(identifier, eventListener);
    }
}
