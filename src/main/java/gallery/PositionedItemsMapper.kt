/*
 * Sorts with ItemComparator(1) and gives indices 2, 5, 8 and so on a span of two.
 */
package gallery

internal class PositionedItemsMapper(
    private val images: List<GalleryImage>,
) {
    fun run(): List<GalleryImage> {
        return images
            .sortedWith(ItemComparator(1))
            .mapIndexed { index, entry ->
                entry.withSpanSize(GalleryViewModel.spanSizeFor(index))
            }
    }
}
