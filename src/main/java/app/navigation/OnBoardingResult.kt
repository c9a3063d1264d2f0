package app.navigation

/**
 * Opens the onboarding.
 */
object OnBoardingResult : NavigationAction
