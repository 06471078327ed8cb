// Stand-in for React Native's Arguments: makes the maps sent to JavaScript.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Arguments {

    private Arguments() {
    }

    public static WritableMap createMap() {
        // React Native returns a map backed by its native code here; this stub returns a plain
        // Java map, so no native library is needed.
        return new JavaOnlyMap();
    }

    private static final class JavaOnlyMap implements WritableMap {
        private final Map<String, Object> values = new LinkedHashMap<>();

        @Override public void putNull(String key) { values.put(key, null); }
        @Override public void putBoolean(String key, boolean value) { values.put(key, value); }
        @Override public void putDouble(String key, double value) { values.put(key, value); }
        @Override public void putInt(String key, int value) { values.put(key, value); }
        @Override public void putString(String key, String value) { values.put(key, value); }
        @Override public void putArray(String key, WritableArray value) { values.put(key, value); }
        @Override public void putMap(String key, WritableMap value) { values.put(key, value); }

        @Override
        public HashMap<String, Object> toHashMap() {
            HashMap<String, Object> result = new HashMap<>();
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof WritableMap) value = ((WritableMap) value).toHashMap();
                if (value instanceof WritableArray) value = ((WritableArray) value).toArrayList();
                result.put(entry.getKey(), value);
            }
            return result;
        }

        @Override
        public String toString() {
            return toHashMap().toString();
        }
    }

}
