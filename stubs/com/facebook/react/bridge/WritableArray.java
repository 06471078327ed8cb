// Stand-in for React Native's WritableArray.
package com.facebook.react.bridge;

import java.util.ArrayList;

public interface WritableArray {
    ArrayList<Object> toArrayList();
}
