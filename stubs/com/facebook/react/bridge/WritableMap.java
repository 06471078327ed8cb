// Stand-in for React Native's WritableMap.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface WritableMap {
    void putNull(String key);

    void putBoolean(String key, boolean value);

    void putDouble(String key, double value);

    void putInt(String key, int value);

    void putString(String key, String value);

    void putArray(String key, WritableArray value);

    void putMap(String key, WritableMap value);

    /** What JavaScript receives: the entries, with nested maps and arrays as plain Java values. */
    HashMap<String, Object> toHashMap();
}
