/*
 * Records a tab click in the media gallery. The tag, tab position and tab count are kept, and
 * getInfo always yields MediaGallery.
 */
package ad.detail2

import app.analytics2.EntryPoint
import app.label.HasInfo

data class PhotoGalleryTabClickedEvent(
    val adInfo: AdInfo,
    val tagId: String,
    val tabPosition: Int,
    val tabsCount: Int,
    val entryPoint: EntryPoint = EntryPoint.MediaGallery,
) : HasInfo {

    override fun getInfo() = EntryPoint.MediaGallery

}
