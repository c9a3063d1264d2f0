package onboarding.country

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State of the onboarding country step: the country shown in the selector, following the country
 * chosen for the whole onboarding.
 */
class OnBoardingCountryViewModel : ViewModel() {
    private val state = MutableStateFlow(OnBoardingCountryUiState(""))

    val uiState: StateFlow<OnBoardingCountryUiState> = state.asStateFlow()

    /**
     * Shows [country]; no country shows an empty selector.
     */
    fun onCountryChanged(country: String?) {
        state.value = OnBoardingCountryUiState(country.orEmpty())
    }
}
