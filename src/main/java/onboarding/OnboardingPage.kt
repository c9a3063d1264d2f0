package onboarding

/** A page of the onboarding, at [position]. */
data class OnboardingPage(
    val position: Int,
)
