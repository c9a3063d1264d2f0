package app.search

import java.util.Date

/**
 * A saved or recent search as listed: its texts, the filter pills, its date and alerts, and the new
 * ads found since it was last opened. The searches a home card lists are these.
 */
data class SearchModel(
    val id: Long,
    val title: String,
    val description: String?,
    val date: Date?,
    val pills: List<String>,
    val typePill: Int,
    val eligibility: Eligibility,
    val isInstantAlert: Boolean,
    val isDailyAlert: Boolean,
    val hasNewAds: Boolean,
    val newAdsCount: Int,
) : search4.SavedSearch2
