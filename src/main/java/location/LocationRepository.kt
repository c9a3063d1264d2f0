package location

/** The places the user can search in, and the user's own position. */
interface LocationRepository {

    /** Forgets what is kept for the user, on a reset of the user's data; none kept, none to forget. */
    fun clear() {}

    /** The user's own position: the device's last known place, null without the location permission or a fix. */
    fun userLocation(context: android.content.Context): android.location.Location? =
        device.DeviceLocator(context.applicationContext as android.app.Application).lastKnownLocation()
}
