package widget

/** A view that pads itself by the system window insets it is given. */
interface InsetAwareView {
    var insetLeft: Int
    var insetTop: Int
    var insetRight: Int

    /** Applies the insets set last (padding, relayout). */
    fun refreshInsets()
}
