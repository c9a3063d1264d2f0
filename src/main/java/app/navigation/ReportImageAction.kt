package app.navigation

import ad.detail2.AdInfo

/**
 * The tag id is nullable, so a report may carry no tag.
 */
data class ReportImageAction(
    val adInfo: AdInfo,
    val imageUrl: String,
    val tagId: String?,
) : NavigationAction
