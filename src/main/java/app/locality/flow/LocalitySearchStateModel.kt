/*
 * Parcelable snapshot of the search screen's loading flag, cancel button, recent searches and
 * typed text.
 */
package app.locality.flow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalitySearchStateModel(
    val isLoading: Boolean,
    val isCancelButtonVisible: Boolean,
    val areRecentSearchesVisible: Boolean,
    val searchedText: String?
) : Parcelable
