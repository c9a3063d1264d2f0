package app.mapsearch

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the map is drawn in its gray style; [state] holds it. */
class WeatherViewModel : ViewModel() {

    val state = GrayModeState()

    /** [state] is true while the map is gray, false while in colour, null until known. */
    class GrayModeState {
        val state = MutableStateFlow<Boolean?>(null)
    }
}
