package mapping

import android.content.Context
import com.google.android.gms.maps.MapsInitializer

/** Readies the Maps SDK before a map screen uses its classes. */
object MapInitializer {

    /**
     * Initializes the Maps SDK for [context] and returns its status code (0, SUCCESS, when the
     * SDK is ready); it is safe to call more than once.
     */
    @JvmStatic
    fun create(context: Context): Int = MapsInitializer.initialize(context)
}
