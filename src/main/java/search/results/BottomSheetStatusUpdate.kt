package search.results

import it.mivenia.android.flags.BottomSheetStatus
import kotlinx.coroutines.flow.MutableStateFlow

/** Moves the results sheet to [status]. */
fun MutableStateFlow<BottomSheetStatus?>.update(status: BottomSheetStatus?) {
    value = status
}
