package app.locality.search

import androidx.annotation.DrawableRes
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion

/**
 * One row of the locality list; isFromRecent separates recent searches from live suggestions.
 */
data class LocalityItem(
    val id: String,                        // For unique ID
    val suggestion: LocalitySearchSuggestion, // Domain model suggestion
    val isFromRecent: Boolean,             // Indicates if it's from recent searches
    @DrawableRes val drawableResId: Int
)
