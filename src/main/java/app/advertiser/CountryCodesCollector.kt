package app.advertiser

import app.navigation.CountryCodePicker
import app.usecase.Success
import kotlinx.coroutines.CoroutineScope

internal class CountryCodesCollector(
    private val viewModel: ContactAdvertiserViewModel,
) {
    /**
     * The scope is not used; the picker opens only when loading succeeds.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = viewModel.countryCodesRepository.loadItems()
        if (result is Success) {
            // Without a current country the picker is never opened, even when the codes have
            // loaded.
            val selectedCountry =
                viewModel.phoneNumberFlow.flow.value.country ?: return

            viewModel.sendRoute(
                CountryCodePicker(
                    countryCodes = result.value,
                    currentSelection = selectedCountry,
                ),
            )
        }
    }
}
