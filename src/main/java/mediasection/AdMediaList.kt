package mediasection

import ad.detail.images
import ad.detail.virtualTourUrl
import app.ui.icons.CollectionIconMapper
import app.ui.icons.CredentialType
import auth.credential.ObjectCredential
import auth.credential.TextCredential
import it.mivenia.android.R
import it.mivenia.android.ad.domain.model.Ad
import model.CredentialData

/**
 * The media list of the ad detail galleries: the ad's photos, opening at the photo the gallery
 * shows, then its virtual tour and its videos where it has them, each in the section kind of the
 * media screen that shows it (the tour page, the video pager). The labels and tags are paired with
 * the photos by index.
 */
class AdMediaList : MediaListProvider {
    override fun buildMediaList(ad: Ad, photoIndex: Int, photoCount: Int): ArrayList<Any?> {
        val photos = ArrayList(ad.images)
        val gallery = CredentialData(photos, photos, ArrayList(ad.imageLabels), ad.imagesTags, photoIndex, 0)
        val media = arrayListOf<Any?>(ObjectCredential(gallery, CredentialType.PHOTOS, R.drawable.ic_photos_acc))
        ad.virtualTourUrl?.takeIf { it.isNotEmpty() }?.let { url ->
            media.add(TextCredential(url, CredentialType.RIDOTTO, CollectionIconMapper(CredentialType.RIDOTTO).iconRes))
        }
        if (ad.videos.isNotEmpty()) {
            val videos = CredentialData(ArrayList(ad.videos), ad.videosThumbs.map { it.orEmpty() }, ArrayList<String>(), emptyList<Any>(), 0, VIDEO_ITEM_TYPE)
            media.add(ObjectCredential(videos, CredentialType.CASA_PLUS, CollectionIconMapper(CredentialType.CASA_PLUS).iconRes))
        }
        return media
    }

    private companion object {
        /** The item type of a gallery of videos (0 is photos). */
        const val VIDEO_ITEM_TYPE = 1
    }
}
