package V7

/**
 * A tab view that knows the size of its content (icon and text), so a tab indicator can hug the
 * content instead of spanning the whole tab.
 */
interface ContentWidthView {
    /** Width of the content, in pixels. */
    val contentWidth: Int

    /** Height of the content, in pixels. */
    val contentHeight: Int
}
