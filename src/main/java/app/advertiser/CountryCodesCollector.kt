/*
 * Runs as a coroutine body that loads the country codes and, on success, routes to a picker opened
 * on the phone field's current country.
 */
package app.advertiser

import app.navigation.CountryCodePicker
import app.usecase.Success
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class CountryCodesCollector(
    private val viewModel: ContactAdvertiserViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** Launch sites built like a suspend lambda pass a completion, which is not kept. */
    constructor(viewModel: ContactAdvertiserViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.countryCodesRepository.loadItems()
        // A failed load is dropped without sending any route.
        if (result is Success) {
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
