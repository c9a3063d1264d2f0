package localitymap

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What a locality screen is opened with: the [location] to show, if any, and the search [filters] in force. */
@Parcelize
data class LocalityArgs(
    val location: AreaSelection?,
    val filters: HashMap<String, String>?,
) : Parcelable
