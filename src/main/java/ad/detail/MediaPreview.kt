package ad.detail

import app.callbacks.ReferenceDispatcher

/**
 * Data class for Media Preview
 */
data class MediaPreview(

    /**
     * Images to preview
     */
    val previewImages: List<*>,

    /**
     * Callback for click on media
     */
    val onImageClick: ReferenceDispatcher,

    ) : SectionState(AdSectionType.MEDIA_PREVIEW)
