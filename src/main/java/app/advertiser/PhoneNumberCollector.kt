/*
 * Runs as a coroutine body that looks up the country for a given phone number string and writes it
 * into the saved phone number state.
 */
package app.advertiser

import app.usecase.Success
import kotlinx.coroutines.CoroutineScope

internal class PhoneNumberCollector(
    private val viewModel: ContactAdvertiserViewModel,
    private val phoneNumber: String,
) : suspend (CoroutineScope) -> Unit {

    /** Launch sites built like a suspend lambda pass a completion, which is not kept. */
    constructor(viewModel: ContactAdvertiserViewModel, phoneNumber: String, completion: kotlin.coroutines.Continuation<*>?) :
        this(viewModel, phoneNumber)

    override suspend operator fun invoke(scope: CoroutineScope) {
        val result = viewModel.countryCodesRepository.getCountryCodeForNumber(phoneNumber)
        if (result is Success) {
            // Copies the current phone state with only the country replaced and stores it under
            // the phone number key. A failed lookup leaves the saved state unchanged.
            viewModel.savedState.put(
                viewModel.phoneNumberFlow.flow.value.copy(
                    country = result.value,
                ),
                "key_phone_number",
            )
        }
    }
}
