package app.filter

/** A row of the saved-searches list: a search, a warning or a title. */
sealed interface SearchState

/** State of the filters above the saved-searches list. */
interface FiltersState

/** State of the filter picker's selection. */
interface FilterUiState

/** State of the saved-searches content: the searches of the current page, or none. */
interface LocationTypeSwitchMap

/** The banner above the saved-searches list. */
interface AdInfo

/** No banner is shown. */
object Hidden : AdInfo {
    override fun toString(): String = "Hidden"
}

/** A reason why push notifications cannot be switched on for a search; the alerts card shows it. */
interface SearchError : AlertsCardState {
    /** Whether the push switch of the default mode is shown; only [ConfirmEvent] shows the switches. */
    val pushNotificationsVisible: Boolean get() = false

    /** Whether the push switch of the default mode is on. */
    val pushNotificationsChecked: Boolean get() = false

    /** Whether the email switch of the default mode is shown. */
    val emailNotificationsVisible: Boolean get() = false

    /** Whether the email switch of the default mode is on. */
    val emailNotificationsChecked: Boolean get() = false
}

/** One page of saved searches, as the searches list shows it ([SearchesListContent]). */
typealias GroupItem = SearchesListContent

/**
 * The page [page] of [searches]; when the list's cap of active searches (or alerts) is reached
 * ([capReached]), a header tells so above it. The offset a reset stores (-1) reads the list from
 * its start: that page replaces the list shown, as page 0 does.
 */
fun GroupItem(page: Int, searches: List<Any?>, capReached: Boolean): GroupItem =
    SearchesListContent(maxOf(page, 0), searches.filterIsInstance<savedsearchui.SavedSearchItem>().map { it.toSearchModel() }, capReached)

/** The row of the searches list that shows this saved search. */
private fun savedsearchui.SavedSearchItem.toSearchModel() = app.search.SearchModel(
    id ?: 0L, title ?: name.orEmpty(), summary ?: name, timestamp, tags, 0, app.search.Eligibility.ELIGIBLE,
    isImmediatePushEnabled, isDailyPushEnabled, hasNewAds, newAdsCount,
)
