package request

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority

/**
 * Settings of a location updates request, set one by one and turned into a [LocationRequest] by
 * [build]; the defaults are those of [LocationRequest].
 */
class LocationRequestOptions {
    var priority: Int = Priority.PRIORITY_BALANCED_POWER_ACCURACY
    var intervalMillis: Long = 3_600_000L

    fun build(): LocationRequest = LocationRequest.Builder(priority, intervalMillis).build()
}
