package metro

import app.locality.metro.MetroUiEvent

/** Nothing to draw on the metro map: no metro is shown, or no city matches the location. */
object NoMetroEvent : MetroUiEvent
