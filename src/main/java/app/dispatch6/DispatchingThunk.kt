package app.dispatch6

import android.app.Activity
import android.view.View
import com.google.android.gms.location.LocationResult
import it.mivenia.android.filters.R

/**
 * A value computed on demand from [target]; [kind] tells which value and what [target] is:
 * - 20: the locations of a [LocationResult] batch, oldest first;
 * - 22: the height factor of the onboarding images for an [Activity]: the screen's height to
 *   width ratio against a 16:9 portrait screen, at most 1;
 * - 24: whether the rows of a filter radio group share the row width, for a [View]: true except
 *   on large screens, where each row keeps its own width.
 */
class DispatchingThunk(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        20 -> (target as LocationResult).locations
        22 -> {
            val metrics = (target as Activity).resources.displayMetrics
            val ratio = metrics.heightPixels.toFloat() / metrics.widthPixels.coerceAtLeast(1)
            (ratio / REFERENCE_RATIO).coerceAtMost(1f)
        }
        24 -> !(target as View).resources.getBoolean(R.bool.is_large_screen)
        else -> throw IllegalArgumentException("Unknown thunk kind $kind")
    }

    private companion object {
        const val REFERENCE_RATIO = 16f / 9f
    }
}
