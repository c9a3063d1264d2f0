/*
 * Holds the ad, image URL and optional tag id for an image report.
 */
package ad.report.view

import ad.detail2.AdInfo

data class ReportImageResultInput(

    val adInfo: AdInfo,

    val imageUrl: String,

    val tagId: String?,
)
