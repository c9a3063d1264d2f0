package background

import android.content.Context
import com.facebook.internal.AttributionIdentifiers

/**
 * Looks up the advertising and attribution identifiers that app events are sent with.
 */
object BackgroundTracker {

    /** The attribution identifiers of this device, or null when none can be read. */
    @JvmStatic
    fun findStore(context: Context): AttributionIdentifiers? =
        AttributionIdentifiers.getAttributionIdentifiers(context)
}
