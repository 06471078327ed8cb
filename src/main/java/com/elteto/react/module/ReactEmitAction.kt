/*
 * Enumerates the actions shared with the JavaScript side, each pairing an action key with a value
 * key. EventEmitterModule.getConstants exports every entry as a constant named by actionKey whose
 * value is valueKey, so changing either string changes what JavaScript reads.
 */
package com.elteto.react.module

/**
 * actionKey is used as a HashMap key, so two entries with the same actionKey would leave only the
 * later value; the current action keys are all distinct.
 */
enum class ReactEmitAction(val actionKey: String, val valueKey: String) {

    /**
     * Login, Environment, GetHomeAsset, SetSecureParkStatus, SetMobilityStatus, GetMobilityStatus
     * and Logout have a value key different from the action key; every other entry repeats the
     * same string.
     */
    Login("login", "loginValue"),
    Environment("environment", "environmentValue"),
    NavigateToHome("homeNavigate", "homeNavigate"),
    AccountAttributes("getAccountAttributes", "getAccountAttributes"),
    GetHomeAsset("home", "homeValue"),
    SetSecureParkStatus("setSecureParkStatus", "setSecureParkStatusValue"),
    SetMobilityStatus("setMobilityStatus", "setMobilityStatusValue"),
    GetMobilityStatus("getMobilityStatus", "getMobilityStatusValue"),
    GetVehicles("getVehicles", "getVehicles"),
    GettingAlert("getAlerts", "getAlerts"),
    GettingAlertCount("getAlertsCount", "getAlertsCount"),
    GetTripList("tripList", "tripList"),
    GetDriverScoreMonthly("getDriverScoreMonthly", "getDriverScoreMonthly"),
    GetDriverScoreWeekly("getDriverScoreWeekly", "getDriverScoreWeekly"),
    Logout("doLogout", "doLogoutValue"),
    SettingAlert("settingAlert", "settingAlert"),
    GetAlertSetting("getAlertSetting", "getAlertSetting"),
    GetUserInfo("getUserInfo", "getUserInfo"),
    ChangeSpeeding("changeSpeeding", "changeSpeeding"),
    ChangeLowBattery("changeLowBattery", "changeLowBattery"),
    ChangeCurfewAlert("changeCurfewAlert", "changeCurfewAlert"),
    GetGeofencesAlert("getGeofencesAlert", "getGeofencesAlert"),
    DeleteGeoFence("deleteGeoFence", "deleteGeoFence"),
    CreateGeoFence("createGeoFence", "createGeoFence"),
    EditGeoFence("editGeoFence", "editGeoFence"),
    GetGeoFenceInfoToEdit("getGeoFenceInfoToEdit", "getGeoFenceInfoToEdit"),
    SendOTPForgotPass("sendOTPForgotPass", "sendOTPForgotPass"),
    VerifyOPTForgotPass("verifyOPTForgotPass", "verifyOPTForgotPass"),
    SetNewPassword("setNewPassword", "setNewPassword"),
    SendOTPRegisterAccount("sendOTPRegisterAccount", "sendOTPRegisterAccount"),
    VerifyOPTRegisterAccount("verifyOPTRegisterAccount", "verifyOPTRegisterAccount"),
    CreatePassword("createPassword", "createPassword"),
    VerifyVin("verifyVin", "verifyVin"),
    ConnectWithAssetUid("connectWithAssetUid", "connectWithAssetUid"),
    SetupAccountComplete("setupAccountComplete", "setupAccountComplete"),
    PrivacyPolicy("privacyPolicy", "privacyPolicy"),
    /**
     * These keys end in URL and do not follow the enum names; BrandingLogo, for instance, exports
     * "brandingIconURL".
     */
    BrandingLogo("brandingIconURL", "brandingIconURL"),
    VehicleImage("vehicleImageURL", "vehicleImageURL"),
    VehicleLogo("vehicleLogoURL", "vehicleLogoURL");

}
