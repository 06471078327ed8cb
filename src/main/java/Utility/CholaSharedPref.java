/*
 * Saves and reads two alert message strings and two alert count strings in one shared-preferences
 * file. Each value has a static setter and getter, and every call reopens the file by name.
 * Setters write with commit(), so the value is stored before they return and a later getter sees
 * it. Getters return an empty string for a key that was never written. Counts are stored as
 * strings, so callers must format and parse them.
 */
package Utility;

import android.content.Context;
import android.content.SharedPreferences;

public class CholaSharedPref {
    /**
     * File name and the four keys. A getter must read the same key its setter writes:
     * setCritical_Alert_Messages and getAlertMessage, for example, both use Alerts_Message.
     */
    private static String Shared_Pref_Name = "CholaSharedPref";
    private static String Alerts_Message = "alert_messages";
    private static String Emergency_Message = "emergency_messages";
    private static String Critical_Alert_Notification_Count = "Critical_Alert_Notification_Count";
    private static String Emergency_Alert_Notification_Count = "Emergency_Alert_Notification_Count";


    public static String getCritialAlertCount(Context mContext) {
        SharedPreferences pref = mContext.getSharedPreferences(Shared_Pref_Name, 0);
        return pref.getString(Critical_Alert_Notification_Count, "");
    }


    public static String getEmergency_Alert_Notification_Count(Context mContext) {
        SharedPreferences pref = mContext.getSharedPreferences(Shared_Pref_Name, 0);
        return pref.getString(Emergency_Alert_Notification_Count, "");
    }


    public static void setEmergency_Alert_Notification_Count(Context mContext, String Emergency_Alert_Notification_Count) {
        SharedPreferences pref = mContext.getSharedPreferences(Shared_Pref_Name, 0);
        SharedPreferences.Editor editor = pref.edit();
        // The class qualifier is needed because the parameter shadows the static key field;
        // without it, the count passed in would be used as the key.
        editor.putString(CholaSharedPref.Emergency_Alert_Notification_Count, Emergency_Alert_Notification_Count);
        // commit() blocks until the write finishes; its boolean result is ignored, so callers
        // never learn whether the write succeeded.
        editor.commit();
    }

    public static void setCritical_Alert_Notification_Count(Context mContext, String Critical_Alert_Notification_Count) {
        SharedPreferences pref = mContext.getSharedPreferences(Shared_Pref_Name, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(CholaSharedPref.Critical_Alert_Notification_Count, Critical_Alert_Notification_Count);
        editor.commit();
    }

    public static void setCritical_Alert_Messages(Context mContext, String message) {
        SharedPreferences pref = mContext.getSharedPreferences(Shared_Pref_Name, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(Alerts_Message, message);
        editor.commit();
    }

    public static void setEmergency_Message(Context mContext, String Emergency_Message) {
        SharedPreferences pref = mContext.getSharedPreferences(Shared_Pref_Name, 0);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(CholaSharedPref.Emergency_Message, Emergency_Message);
        editor.commit();
    }

    public static String getAlertMessage(Context mContext) {

        SharedPreferences pref = mContext.getSharedPreferences(Shared_Pref_Name, 0);
        return pref.getString(Alerts_Message, "");
    }

    public static String getEmergency_Message(Context mContext) {

        SharedPreferences pref = mContext.getSharedPreferences(Shared_Pref_Name, 0);
        return pref.getString(Emergency_Message, "");
    }

}
