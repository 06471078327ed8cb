package com.elteto;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.aertrakconsumerapp.whitelabel";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "whitelabel";
  public static final String FLAVOR_insure = "whitelabel";
  public static final int VERSION_CODE = 105;
  public static final String VERSION_NAME = "2.3.5";
  public static final String API_BASE_URL = "https://api.fleet-tracker.example";
  public static final String APP_ASSETS_URL = "https://storage.googleapis.com";
  public static final String GCP_FILE_HOST = "https://storage.googleapis.com";
  public static final String KEY_CLOAK_URL = "https://sso.fleet-tracker.example";
  public static final String IS_RELEASE = "true";
  public static final String FLAVOR_NAME = "whitelabel";
  public static final String PRIVACY_POLICY_URL = "https://www.fleet-tracker.example/privacy-policy.html";
  public static final String customerTitlei18nKey = "titleAertrakConnect";
  public static final String vehicleMarkerIdentifier = "dot_icon";
  public static final String OEM_NAME = "AERTRAK";
  public static final String NOTIFICATION_TYPE_DAILY_SUMMARY = "daily_summary";
  public static final String NOTIFICATION_TYPE_ALERT = "alert";
  public static final String CRITICAL_ALERT = "1";
  public static final String DAILY_SUMMARY = "2";
  public static final String EMERGENCY_ALERT = "3";
  public static final String IS_APP_STORE = "true";
  public static final String NOTIFICATION_ACTION = "com.aertrakconsumerapp.whitelabel";
  public static final String TO_SHOW_DROP_DOWN = "false";
}
