package search.results

import it.mivenia.android.ad.domain.model.Ad

/**
 * What a load of the results list gave: the ads with their labels and the sections around them,
 * whether a load is running and whether the list shows the compact ad layout.
 */
data class ListingResults(
    val ads: List<Ad>,
    val isLoading: Boolean,
    val isCompact: Boolean,
    val adLabels: Map<String, String>,
    val sections: List<Any?>,
)

/** The results list as shown, with the results count text (null with no results). */
sealed interface ResultsListState

/** A load runs: the list shows the progress, not the previous ads. */
data class ResultsLoading(val countText: String?) : ResultsListState

/**
 * The list items built from the ads, with the sections around them; the login prompt shows to
 * logged out users.
 */
data class ResultsContent(
    val items: List<Any?>,
    val sections: List<Any?>,
    val isLoginPromptVisible: Boolean,
    val countText: String?,
) : ResultsListState

/** No ad to show. */
data object ResultsEmpty : ResultsListState
