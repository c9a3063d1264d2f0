package topbar

/** Sizes of the top bar, in dp. */
object TopBarDimensions {
    /** Height of the top bar's header row: the Material app bar height. */
    const val barHeight: Float = 56f
}
