/*
 * Passes each selection result from the fragment's view model to SelectionResultLambda for
 * handling.
 */
package app.picker

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ResultCollectLambda(fragment: PickerFragment) {
    val flow = fragment.viewModel.selectionResult
    flow.collectLatest { marker -> SelectionResultLambda(marker, fragment) }
}
