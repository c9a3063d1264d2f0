package action

import app.locality.metro.MetroChild
import app.locality.metro.MetroUiEvent

/** Asks the metro search screen to show [metroChild], the station list or the map. */
data class ShowMetroChild(val metroChild: MetroChild) : MetroUiEvent
