/*
 * Callback that APIResponseModule calls with a status code and response body.
 */
package com.elteto.react.listener;

public interface EventListener {
  void onEventOccured();

  void onResponseReceived(int statusCode, String response);
}
