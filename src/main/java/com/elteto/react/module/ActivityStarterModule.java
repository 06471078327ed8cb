/*
 * Lets JavaScript move the app from its current activity to the native login or home screen,
 * finishing the current activity afterwards. navigateToHome first parses the given vehicle string
 * through VehicleUtils and stores the vehicles and user attributes in AppData before opening
 * HomeActivity; a parse that yields no vehicles sends the user to LoginActivity instead. Both
 * methods do nothing when there is no current activity.
 */
package com.elteto.react.module;

import android.app.Activity;
import android.content.Intent;

import com.elteto.MainActivity;
import com.elteto.common.utils.VehicleUtils;
import com.elteto.data.AppData;
import com.elteto.data.model.Vehicle;
import com.elteto.data.model.account.AttributeData;
import com.elteto.ui.login.LoginActivity;
import com.elteto.ui.main.HomeActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.List;

import kotlin.Pair;

public final class ActivityStarterModule extends ReactContextBaseJavaModule {

    public ActivityStarterModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // Name under which JavaScript looks up this module.
        return "ActivityStarter";
    }

    @ReactMethod
    public void navigateToLogin() {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @ReactMethod
    public void navigateToHome(String param) {
        Activity activity = getCurrentActivity();
        if (activity == null) return;

        // A null or empty param skips parsing and goes straight to HomeActivity with whatever
        // AppData already holds.
        if (param != null && !param.isEmpty()) {
            Pair<List<Vehicle>, AttributeData> data = VehicleUtils.INSTANCE.mapVehicles(param);

            List<Vehicle> vehicles = data.component1();
            if (vehicles != null && !vehicles.isEmpty()) {
                AppData.INSTANCE.addAllVehicle(vehicles);
                VehicleUtils.INSTANCE.setSelectedVehicle();
                AppData.INSTANCE.setUserAttribute(data.component2());
            } else {
                // The early return keeps the code below from also starting HomeActivity.
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                activity.finish();
                return;
            }

        }


        Intent intent = new Intent(activity, HomeActivity.class);

        // Destination and data extras from the launching intent are copied only when both are
        // present and the current activity is MainActivity.
        String destination = activity.getIntent().getStringExtra("KEY_DESTINATION");
        String data = activity.getIntent().getStringExtra("KEY_DATA");

        if (destination != null && data != null && activity instanceof MainActivity) {
            intent.putExtra("KEY_DESTINATION", destination);
            intent.putExtra("KEY_DATA", data);
        }

        activity.startActivity(intent);
        activity.finish();
    }
}
