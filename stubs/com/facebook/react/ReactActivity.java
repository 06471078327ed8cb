// Stand-in for React Native's ReactActivity (an AppCompatActivity, as in the support-library
// releases). It starts the host's bridge and is the bridge's current activity while resumed
// last. A non-null main component is the JavaScript app, which is not in this project: its root
// view stays empty.
package com.facebook.react;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactApplicationContext;

public abstract class ReactActivity extends AppCompatActivity {

    protected String getMainComponentName() {
        return null;
    }

    private ReactApplicationContext reactContext() {
        return ((ReactApplication) getApplication()).getReactNativeHost().getReactApplicationContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reactContext();
        if (getMainComponentName() != null) {
            setContentView(new FrameLayout(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        reactContext().setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        reactContext().clearCurrentActivity(this);
        super.onDestroy();
    }
}
