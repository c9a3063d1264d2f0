/*
 * Stores the chosen address in the local address store, which short queries in SearchAddressesJob
 * list back.
 */
package app.mapdraw2

import it.mivenia.android.geocoder.address.model.Address

class SelectAddressJob(
    private val viewModel: LocationPickerViewModel,
    private val address: Address
) {

    suspend operator fun invoke() {
        viewModel.getAddressesUseCase.localAddresses.save(address)
    }
}
