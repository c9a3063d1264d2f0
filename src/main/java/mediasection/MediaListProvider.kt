package mediasection

import it.mivenia.android.ad.domain.model.Ad

/**
 * Builds the media list that the ad detail galleries share.
 */
interface MediaListProvider {
    /** The gallery items of [ad], from the photo at [photoIndex] of [photoCount] photos. */
    fun buildMediaList(ad: Ad, photoIndex: Int, photoCount: Int): ArrayList<Any?>
}
