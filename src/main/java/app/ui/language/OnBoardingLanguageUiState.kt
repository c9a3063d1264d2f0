/*
 * Holds the onboarding language step's label as one immutable value.
 */
package app.ui.language

data class OnBoardingLanguageUiState(val language: String)
