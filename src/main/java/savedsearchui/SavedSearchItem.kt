package savedsearchui

import java.util.Date

/**
 * A row of the saved-searches list: the search's texts, the date shown (last viewed for an
 * active search, else created), its picture, place and filter labels, its alerts, the new ads
 * found, the description lines and tags under the title, and an optional badge.
 */
data class SavedSearchItem(
    val id: Long?,
    val title: String?,
    val summary: String?,
    val details: String?,
    val name: String?,
    val timestamp: Date?,
    val thumbnailUrl: String?,
    val place: String?,
    val filters: List<*>,
    val activeSearchStatus: ActiveSearchStatus,
    val isImmediatePushEnabled: Boolean,
    val isDailyPushEnabled: Boolean,
    val hasNewAds: Boolean,
    val newAdsCount: Int,
    val descriptions: List<String>,
    val tags: List<String>,
    val badge: String?,
)
