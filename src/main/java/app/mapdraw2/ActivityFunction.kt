/*
 * Runs one of three callbacks for a location search screen, chosen by type. Type 0 stores a picked
 * SearchLocation in the screen's view model and reports the pick to the geocoder data source in
 * the background. Type 1 copies typed text into saved state. Any other type builds the view model
 * from a factory.
 */
package app.mapdraw2

import androidx.lifecycle.viewModelScope
import app.locality.location.SearchLocation
import it.mivenia.android.R
import it.mivenia.android.mapdraw.presentation.SearchLocationOnMapActivity
import kotlinx.coroutines.launch

class ActivityFunction(
    private val activity: SearchLocationOnMapActivity,
    private val type: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val address = value as SearchLocation
                val viewModel = activity.viewModel
                viewModel.clearAddressQuery()
                viewModel.saveSelectedAddress(address)
                viewModel.saveAddress(address)
                // The report runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch {
                    viewModel.addressRepository.geocoderDataSource.onAddressSelected(address.id)
                }
                return Unit
            }
            1 -> {
                val query = value as CharSequence
                val viewModel = activity.viewModel
                // Writing this key feeds the view model's toolbar and suggestion flows.
                viewModel.savedStateHandle[LocationPickerViewModel.KEY_ADDRESS_QUERY] = query.toString()
                return Unit
            }
            else -> {
                val factory = value as LocationPickerViewModelFactory
                val userLocationText = StringRes(activity.getString(R.string.user_location))
                val args = activity.args
                // Only this branch returns something other than Unit: the created view model.
                return factory.create(userLocationText, args.locationType)
            }
        }
    }
}
