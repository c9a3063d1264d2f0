package availability

/** Whether the device location can be used, as the location settings flow reports it. */
sealed interface Availability

/** The user turned the feature on and the app holds the location permission. */
object AvailabilityGranted : Availability

/** The user turned the feature on but the app lacks the location permission. */
object AvailabilityMissing : Availability

/** The user turned the feature off. */
object AvailabilityDisabled : Availability

/** The user's setting for the feature: [enabled] is the switch in the app's settings. */
data class AvailabilitySettings(val enabled: Boolean)
