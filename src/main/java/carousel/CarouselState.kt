package carousel

/**
 * State of a carousel of pages: [onPageChanged] is told the position of each page that becomes
 * the selected one.
 */
class CarouselState(
    val onPageChanged: (Int) -> Unit,
)
