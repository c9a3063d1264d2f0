package ad.detail2

import app.label.AnalyticsLoggable
import app.label.HasIcon

/**
 * A media tag picked in an ad's gallery: the tag's id, its position among the tags counted from 1
 * and the number of media in the gallery.
 */
data class GalleryTagSelectedEvent(
    val adInfo: AdInfo,
    val tagId: String,
    val position: Int,
    val mediaCount: Int,
) : HasIcon, AnalyticsLoggable {
    override fun getIcon() = adInfo
}
