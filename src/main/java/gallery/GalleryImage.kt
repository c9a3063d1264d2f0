/*
 * Immutable record of one gallery thumbnail: source, label, tag, two orderings and grid span.
 */
package gallery

internal data class GalleryImage(
    val src: String,
    val label: String?,
    val tag: String?,
    val defaultPosition: Int,
    val tagsPosition: Int?,
    val spanSize: Int,
) {
    fun withSpanSize(newSpan: Int) = copy(spanSize = newSpan)
}
