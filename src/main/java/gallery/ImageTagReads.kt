package gallery

import it.mivenia.android.ad.detail.domain.model.ImageTag

/** True when the tag is shown as its own gallery tab. */
internal fun ImageTag.isOverview(): Boolean = isOverview

/** The positions of the images carrying this tag. */
internal fun ImageTag.getIndicesList(): List<Int> = imagesIndices

/** Same as [getIndicesList]. */
internal fun ImageTag.getImageIndices(): List<Int> = imagesIndices

internal fun ImageTag.getTagId(): String? = id

internal fun ImageTag.getTagLabel(): String? = label
