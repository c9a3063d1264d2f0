package locationrequest

import android.os.WorkSource
import com.google.android.gms.location.Granularity
import com.google.android.gms.location.LocationRequest

/**
 * Builds a request for location updates at [priority], one every [intervalMillis]; the other
 * settings start at Play services' defaults.
 */
class UpdateRequestBuilder(private val priority: Int, private val intervalMillis: Long) {

    /** The shortest time between two updates; by default the interval. */
    var minUpdateIntervalMillis: Long = LocationRequest.Builder.IMPLICIT_MIN_UPDATE_INTERVAL

    /** How long updates are requested for; by default without end. */
    var durationMillis: Long = Long.MAX_VALUE

    /** Whether the request bypasses the device's location settings. */
    var bypass: Boolean = false

    /** How updates are throttled while the app is in the background (ThrottleBehavior). */
    var throttleBehavior: Int = 0

    /** Whether the first update waits for an accurate location. */
    var waitForAccurateLocation: Boolean = false

    /** Who the updates are requested for, for power blame; none by default. */
    var workSource: WorkSource? = null

    private var granularity: Int = Granularity.GRANULARITY_PERMISSION_LEVEL
    private var maxUpdateAgeMillis: Long = LocationRequest.Builder.IMPLICIT_MAX_UPDATE_AGE

    /** The precision of the locations delivered (Granularity). */
    fun setGranularity(granularity: Int): UpdateRequestBuilder {
        this.granularity = granularity
        return this
    }

    /** The oldest a cached location may be and still be delivered first. */
    fun setMaxUpdateAgeMillis(maxUpdateAgeMillis: Long): UpdateRequestBuilder {
        this.maxUpdateAgeMillis = maxUpdateAgeMillis
        return this
    }

    /** The request with these settings. */
    fun build(): LocationRequest {
        val builder = LocationRequest.Builder(priority, intervalMillis)
            .setMinUpdateIntervalMillis(minUpdateIntervalMillis)
            .setDurationMillis(durationMillis)
            .setGranularity(granularity)
            .setMaxUpdateAgeMillis(maxUpdateAgeMillis)
            .setWaitForAccurateLocation(waitForAccurateLocation)
        // Throttle behavior, bypass and work source have no public setters; these are theirs.
        builder.zza(throttleBehavior)
        builder.zzb(bypass)
        builder.zzc(workSource)
        return builder.build()
    }
}
