// Part of the React Native stand-in: whatever plays the JavaScript side (the start's example or a
// test) receives each event emitted through RCTDeviceEventEmitter, and answers through
// ReactApplicationContext.callMethod, as JavaScript calls a module's @ReactMethod.
package com.facebook.react.bridge;

public interface JavaScriptSide {
    void onEvent(ReactApplicationContext context, String eventName, Object params);
}
