package search.results

import android.os.Parcelable
import it.mivenia.android.search.data.entity.Search
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * The search the results screen shows, with where it was opened from ([origin], null when unknown).
 * Kept in the saved state handle, so it survives process death. Each state set is a new value, even
 * for the same search changed in place (a search equals any other with its id), so the screen
 * follows every change.
 */
@Parcelize
class SearchState(
    val search: Search,
    val origin: Serializable? = null,
) : Parcelable
