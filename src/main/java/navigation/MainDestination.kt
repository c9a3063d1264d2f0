package navigation

import board.BoardDestination

/** Where the main screen opens: the [board] of My Home, or its start page when there is none. */
data class MainDestination(
    val board: BoardDestination? = null,
)
