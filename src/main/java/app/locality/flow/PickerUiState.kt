package app.locality.flow

import it.mivenia.android.geo.locality.presentation.SelectLocalityActivity

/**
 * The second collector of the select-locality screen: it follows the view model's routes for as
 * long as it runs, beside the collector of the screen state.
 */
internal class PickerUiState(
    private val activity: SelectLocalityActivity,
) {
    suspend operator fun invoke() {
        activity.observeActivityNavigation()
    }
}
