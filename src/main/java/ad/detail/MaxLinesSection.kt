package ad.detail

/**
 * Section whose content is cut to a number of lines until it is expanded.
 */
interface MaxLinesSection {
    val maxLines: Int
}
