/*
 * Builds a slideshow route from the view model's current gallery images, in their present display
 * order, off the main thread.
 */
package gallery

import app.navigation.GallerySlideshowState
import it.mivenia.android.ad.detail.domain.model.ImageTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GalleryLoadCoroutine(
    private val viewModel: GalleryViewModel,
    private val startPosition: Int,
) {
    /**
     * Collects the current gallery images on [Dispatchers.Default] and routes
     * to the slideshow opened at [startPosition].
     */
    suspend fun load() {
        withContext(Dispatchers.Default) {
            with(viewModel) {
                val sources = mutableListOf<String>()
                val labels = mutableListOf<String?>()
                val tags = mutableListOf<ImageTag?>()

                // Reads the current snapshot, which is an empty list until the first emission
                // arrives.
                galleryImages.value.forEach { image ->
                    sources.add(image.src)
                    labels.add(image.label)
                    // Looks up the tag by the image's original index, so uncovered images get
                    // null.
                    tags.add(imageTagsByPosition[image.defaultPosition])
                }

                // Passes an empty list when no image has a tag, rather than a list of nulls.
                val sequence = if (tags.all { it == null }) emptyList() else tags

                sendRoute(
                    GallerySlideshowState(
                        sources,
                        emptyList(),
                        labels,
                        sequence,
                        startPosition,
                    )
                )
            }
        }
    }
}
