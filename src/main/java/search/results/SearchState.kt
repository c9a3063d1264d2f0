package search.results

import android.os.Parcelable
import it.mivenia.android.search.data.entity.Search
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * The search the results screen shows, with where it was opened from ([origin], null when unknown).
 * Kept in the saved state handle, so it survives process death.
 */
@Parcelize
data class SearchState(
    val search: Search,
    val origin: Serializable? = null,
) : Parcelable
