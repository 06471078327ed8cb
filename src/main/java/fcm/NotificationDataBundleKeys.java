/*
 * Groups string constants into static nested holder classes: keys read from the data map of an
 * incoming push message, alert type values, keys for a notification-building bundle, a
 * notification id constant and severity names. None of the classes holds state, and callers read
 * the constants directly. In the shown NotificationService only Recived_Data_Keys is used, as
 * lookup keys into the message data map.
 */
package fcm;

/**
 * This class contains the keys for extracting the data from the notification received from the server
 * as well as the keys needed for creating the notification.
 */
public class NotificationDataBundleKeys {

    /**
     * Keys of the elements in the data payload of a received notification.
     */
    public static class Recived_Data_Keys {
        /**
         * These strings are used verbatim as map keys, so each must match the field name in the
         * received payload exactly, including case.
         */
        public static final String DATA = "data";
        public static final String BODY = "body";
        public static final String ID = "id";
        public static final String MESSAGE = "message";
        public static final String TITLE = "title";
        public static final String TYPE = "type";
        public static final String PLAY_SOUND = "play_sound";
        public static final String ALERT_DATA = "alert_data";
    }

    /**
     * The string values are the identifiers that get compared, and several differ from their
     * constant names (MOBILIZED holds "manualPlugged"), so match on the value rather than the
     * name.
     */
    public static class Notification_Alert_Types {

        public static final String DEVICE_OFFLINE = "deviceOffline";
        public static final String LOW_BATTERY = "lowBattery";
        public static final String UNPLUGGED_DEVICE = "unpluggedDevice";
        public static final String AUXOFFLINE = "auxOffline";
        public static final String UNEXPECTED_FUEL_FROP = "unexpectedFuelDrop";
        public static final String AUXINACTIVE = "auxDeactivate";
        public static final String AUXACTIVE = "auxActivate";
        public static final String STOP_THRESHOLD = "stopThreshold";
        public static final String SPEEDING = "speeding";
        public static final String DWELLING = "dwelling";
        public static final String IDLE_THRESHOLD = "idleThreshold";
        public static final String GEOFENCE = "geofence";
        public static final String GEOPOLYGON = "geopolygon";
        public static final String MOBILIZED = "manualPlugged";
        public static final String IMMOBILIZED = "manualImmobilized";
        public static final String AUTO_IMMOBILIZED = "autoImmobilized";
        public static final String SECURE_PARK_CURFEW = "secureParkCurfew";
        public static final String SECURE_PARK_NOW = "secureParkNow";
        public static final String TOW_ALERT = "towAlert";
        public static final String CRASH = "crash";
        public static final String PLUGGED = "plugged";

    }

    /**
     * These are the keys for creating the actual notification (not extracting from JSONObject).
     */
    public static class Notification_Builder_Bundle_Keys {
        /**
         * TITLE, BODY, ID and TYPE hold the same strings as their Recived_Data_Keys counterparts,
         * so a lookup under either constant reads the same entry.
         */
        public static final String TITLE = "title";
        public static final String BODY = "body";
        public static final String ICON = "icon";
        public static final String ID = "id";
        public static final String TYPE = "type";
        public static final String SHOW_IN_FOREGROUND = "show_in_foreground";
        public static final String AUTO_CANCEL = "auto_cancel";
        public static final String CUSTOM_DATA = "custom_data";
        public static final String PRIORITY = "priority";
    }

    /**
     * Constants for the IDs of notifications
     */
    public static class NOTIFICATION_ID {
        /**
         * Notification id constant whose value is the literal string "ALL", not a number.
         */
        public static final String ALL = "ALL";
    }

    /**
     * NotificationService decides severity through Severity.Emergency.getValue() with
     * equalsIgnoreCase, not through these lower-case constants.
     */
    public static class Notification_Severity {
        public static final String EMERGENCY = "emergency";
        public static final String CRITICAL = "critical";
        public static final String WARNING = "warning";
        public static final String INFO = "info";
    }
}
