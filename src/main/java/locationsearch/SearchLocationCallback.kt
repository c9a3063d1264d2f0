package locationsearch

import app.locality.location.SearchLocation
import app.mapdraw2.LocationPickerViewModel
import it.mivenia.android.mapdraw.presentation.SearchLocationOnMapActivity

/**
 * The callbacks of the search-on-map screen's address search, told apart by [kind]:
 * - 0: a suggested address was tapped (the value is its [SearchLocation]): it is kept among the
 *   saved addresses and selected, and the search closes;
 * - 1: the typed query changed (the value is the text): it is stored as the picker's query, which
 *   makes the suggestions follow it.
 */
class SearchLocationCallback(
    private val activity: SearchLocationOnMapActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val viewModel = activity.viewModel
        when (kind) {
            0 -> {
                val location = value as SearchLocation
                viewModel.saveAddress(location)
                viewModel.saveSelectedAddress(location)
                activity.binding.searchToolbar.clearFocus()
            }
            else -> viewModel.savedStateHandle[LocationPickerViewModel.KEY_ADDRESS_QUERY] = (value as CharSequence).toString()
        }
    }
}
