package gallery

import ad.detail2.AdInfo
import gallerydata.CredentialData

/**
 * Builds a [GalleryFragment] from the media of an ad's gallery as the thumbnails screen holds it
 * ([model.CredentialData]): the same items, thumbnails, labels, tags and start position, with its
 * display flags as the item type; thumbnails stay shown.
 */
fun GalleryFragmentFactory.newInstance(data: model.CredentialData, adInfo: AdInfo): GalleryFragment =
    newInstance(
        CredentialData(data.items, data.thumbs, data.labels, data.tags, data.startPosition, data.flags),
        adInfo,
    )
