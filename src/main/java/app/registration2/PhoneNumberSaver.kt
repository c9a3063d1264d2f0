package app.registration2

import app.usecase.Success

/**
 * Looks up the country code for [phone] and stores it in the saved phone state,
 * keeping the current number.
 */
class PhoneNumberSaver(
    private val viewModel: RegistrationViewModel,
    private val phone: String,
) {

    suspend fun save() {
        // Failures are dropped silently; the saved state stays as it was.
        val result = viewModel.analytics.findCountryCode(phone)
        if (result is Success) {
            val uiState = viewModel.phone.value
            // Keeps the typed number and replaces only the country.
            val newState = PhoneNumberUiState(country = result.value, value = uiState.value)
            viewModel.savedStateHandle[RegistrationViewModel.KEY_PHONE] = newState
        }
    }
}
