package settings

/**
 * Identifies the app and device when the crash reporter's settings are fetched: the Firebase app
 * id, the device and its OS, the installation's instance id, the app's version name and code,
 * and where the app was installed from ([source]).
 */
data class SettingsRequest(
    val googleAppId: String,
    val deviceModel: String,
    val osBuildVersion: String,
    val osDisplayVersion: String,
    val instanceId: String,
    val displayVersion: String,
    val buildVersion: String,
    val source: Int,
)
