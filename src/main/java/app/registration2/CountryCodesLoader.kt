/*
 * Loads all country codes and sends an event to show them with the phone's current country
 * selected.
 */
package app.registration2

import app.usecase.Success
import uievent.ShowCountryCodes

class CountryCodesLoader(
    private val viewModel: RegistrationViewModel,
) {

    suspend fun load() {
        val result = viewModel.countryCodeRepository.all()
        if (result is Success) {
            val codes = result.value
            // No event is sent while the phone state has no country.
            val selectedCode = viewModel.phone.value.country ?: return
            viewModel.sendEvent(ShowCountryCodes(codes, selectedCode))
        }
    }
}
