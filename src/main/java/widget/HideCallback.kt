package widget

/** Told the new visibility state of a view that was hidden or shown. */
fun interface HideCallback {
    fun update(state: Int)
}
