/*
 * Holds the country string that the selector shows in the onboarding country step.
 */
package onboarding.country

data class OnBoardingCountryUiState(
    val country: String
)
