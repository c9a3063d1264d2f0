package tabs

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Carries the tabs screen's navigation: the position of the tab to show next, null once shown. */
class TabsRouter {

    private val _destination = MutableStateFlow<Int?>(null)

    val destination: StateFlow<Int?> = _destination.asStateFlow()

    /** Asks the screen to show the tab at [position]. */
    fun navigateTo(position: Int) {
        _destination.value = position
    }

    /** Marks the last destination as shown. */
    fun onNavigated() {
        _destination.value = null
    }
}
