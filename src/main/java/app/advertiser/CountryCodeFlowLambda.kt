/*
 * Emits the phone field's initial state. With no user or no phone, it emits the provider's country
 * code. Otherwise it looks up the country of the user's number and emits that number joined to its
 * prefix. A failed lookup emits nothing.
 */
package app.advertiser

import flow.FlowCollector2
import result.valueOrNull
import strings.joinPrefix
import app.usecase.Success

internal suspend fun ContactAdvertiserViewModel.emitCountryCodes(
    collector: FlowCollector2
) {
    val currentUser = clientReportRecorder
        .getCurrentUser().valueOrNull

    if (currentUser == null || currentUser.phone == null) {
        (countryCodeProvider.runSuspendTask()).also { result ->
            if (result is Success) {
                collector.emit(PhoneNumberUiState(result.value))
            }
        }
    } else {
        val number = currentUser.phone

        (preferences.findCountryCode(number!!)).also { result ->
            if (result is Success) {
                collector.emit(
                    PhoneNumberUiState(
                        country = result.value,
                        value = number.joinPrefix(result.value.value)
                    )
                )
            }
        }
    }
}
