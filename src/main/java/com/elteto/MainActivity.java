/*
 * Hosts the React Native root component named by getMainComponentName and hands activity results
 * unchanged to ReactActivity.
 */
package com.elteto;

import android.content.Intent;

import com.facebook.react.ReactActivity;

public class MainActivity extends ReactActivity {

  @Override
  protected String getMainComponentName() {
    return "aertrakconsumerapp";
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }
}
