package valuation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import tracking.NavigationSource

/**
 * Starts a property valuation: the valuation [type] (2 an appraisal of the user's property), the
 * [source] it was opened from and the [extras] passed on to its tracking.
 */
@Parcelize
data class ValuationArgs(
    val type: Int,
    val source: NavigationSource,
    val extras: Map<String, String>,
) : Parcelable
