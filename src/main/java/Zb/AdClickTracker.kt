package Zb

/** Tracks the clicks on the ads of a list, by the position of the ad clicked. */
interface AdClickTracker {

    /** Tracks a click on the ad at [position] of the list. */
    fun trackAdClick(position: Int)
}
