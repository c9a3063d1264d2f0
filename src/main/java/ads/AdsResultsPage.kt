package ads

import ad.data.model.AdResponse

/**
 * One page of the results of a search: its [ads], the number of results in all ([totalCount]) and
 * of pages ([pages]), null when the server did not tell them, the [name] the server gives the
 * search, the number of alert notifications it read ([notificationsCount]) and the parameters the
 * page is tracked with ([trackingParams]).
 */
data class AdsResultsPage(
    val ads: List<AdResponse>,
    val totalCount: Int?,
    val pages: Int?,
    val name: String?,
    val notificationsCount: Int?,
    val trackingParams: Map<String, String>?,
)
