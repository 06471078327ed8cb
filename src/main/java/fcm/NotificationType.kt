/*
 * Lists the notification kinds and maps incoming type strings to them, with Unknown as the
 * fallback.
 */
package fcm

enum class NotificationType {
    Unknown,
    FleetStatus,
    Dashboard,
    CriticalAlert,
    EmergencyAlert;

    companion object {
        @JvmStatic
        fun fromString(value: String): NotificationType {
            // Exact, case-sensitive match, and the alert names contain a space: "Critical Alert"
            // maps to CriticalAlert, but "CriticalAlert" or "critical alert" map to Unknown.
            return when (value) {
                "FleetStatus" -> FleetStatus
                "Dashboard" -> Dashboard
                "Critical Alert" -> CriticalAlert
                "Emergency Alert" -> EmergencyAlert
                else -> Unknown
            }
        }
    }
}
