package app.ads.list

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** State of the ads list sheet. */
class AdsListBottomSheetViewModel : ViewModel() {

    /** The last event of the sheet for its screen to act on, such as [FiltersReset]; null before any. */
    val events = MutableStateFlow<Any?>(null)
}
