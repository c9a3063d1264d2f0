package functions

import com.google.android.gms.location.LocationSettingsResponse

/**
 * A function over a chain's values, by [kind]; 27 takes a location settings response to the
 * states of the location settings it reports. Anything else passes as is.
 */
class MappedFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        if (kind == 27 && value is LocationSettingsResponse) value.locationSettingsStates else value
}
