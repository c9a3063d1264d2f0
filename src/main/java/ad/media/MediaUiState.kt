/*
 * Media screen state; the fragment closes its activity once isFinishing turns true.
 */
package ad.media

data class MediaUiState(
    val photoGalleryItemPosition: Int?,
    val floorPlansGalleryItemPosition: Int?,
    val isFinishing: Boolean
)
