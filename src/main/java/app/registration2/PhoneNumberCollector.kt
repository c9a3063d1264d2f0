/*
 * Runs the view model's use case and, on success, emits a phone state that holds only the returned
 * country; on failure nothing is emitted.
 */
package app.registration2

import kotlinx.coroutines.flow.FlowCollector
import app.usecase.Success

class PhoneNumberCollector(
    private val viewModel: RegistrationViewModel,
) {

    suspend fun collect(collector: FlowCollector<PhoneNumberUiState?>) {
        val result = viewModel.registrationUseCase.runSuspendTask()
        if (result is Success) {
            val state = PhoneNumberUiState(country = result.value)
            collector.emit(state)
        }
    }
}
