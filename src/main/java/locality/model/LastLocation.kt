/*
 * Wraps one Android Location as its own value type.
 */
package locality.model

import android.location.Location

data class LastLocation(val location: Location)
