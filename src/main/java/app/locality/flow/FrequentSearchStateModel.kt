/*
 * Parcelable state holders for the locality search screen: one for the search bar and its recent
 * searches, one for a locality being selected with its suggestion.
 */
package app.locality.flow

import android.os.Parcelable
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class LocalitySearchStateModel(
    val isLoading: Boolean,
    val isCancelButtonVisible: Boolean,
    val areRecentSearchesVisible: Boolean,
    val searchedText: String?
) : Parcelable

@Parcelize
internal data class SelectLocalityStateModel(
    val isLoading: Boolean = false,
    val suggestion: LocalitySearchSuggestion? = null
) : Parcelable
