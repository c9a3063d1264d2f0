/*
 * Sorts images with ItemComparator(2) and shifts the span pattern at group boundaries.
 */
package gallery

internal class GroupedPositionMapper(
    private val images: List<GalleryImage>,
) {
    fun run(): List<GalleryImage> {
        val sourceIndices = images
            .sortedWith(ItemComparator(2))

        var extraIndex = 0
        return sourceIndices
            .mapIndexed { index, entry ->
                val positionIndex = extraIndex + index

                // If index 0 is its tag's only image, extraIndex becomes 1, so the next image gets
                // spanSizeFor(2)=2.
                if (positionIndex % 3 == 0 && entry.tag != sourceIndices.getOrNull(index + 1)?.tag) {
                    extraIndex += 1
                }

                entry.withSpanSize(
                    GalleryViewModel.spanSizeFor(extraIndex + index)
                )
            }

    }
}
