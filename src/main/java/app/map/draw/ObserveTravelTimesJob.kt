/*
 * Suspends while collecting confirmState, which StateObserver kind 0 renders onto the Confirm
 * button.
 */
package app.map.draw

suspend fun DrawAroundPointOnMapFragment.observeTravelTimes() {
    drawViewModel.confirmState.collect(
        StateObserver(
            this,
            0
        )
    )
}
