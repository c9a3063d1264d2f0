package agency.ui

/** The onboarding step that asks for the privacy consent, under the name the click dispatcher uses. */
typealias OnBoardingConsentFragment = onboarding.OnBoardingConsentFragment
