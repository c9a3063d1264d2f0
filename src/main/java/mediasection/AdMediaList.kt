package mediasection

import ad.detail.images
import app.ui.icons.CredentialType
import auth.credential.ObjectCredential
import it.mivenia.android.R
import it.mivenia.android.ad.domain.model.Ad
import model.CredentialData

/**
 * The media list of the ad detail galleries: the ad's photos, opening at the photo the gallery
 * shows. The labels and tags are paired with the photos by index.
 */
class AdMediaList : MediaListProvider {
    override fun buildMediaList(ad: Ad, photoIndex: Int, photoCount: Int): ArrayList<Any?> {
        val photos = ArrayList(ad.images)
        val gallery = CredentialData(photos, photos, ArrayList<String>(), ad.imagesTags, photoIndex, 0)
        return arrayListOf(ObjectCredential(gallery, CredentialType.PHOTOS, R.drawable.ic_photos_acc))
    }
}
