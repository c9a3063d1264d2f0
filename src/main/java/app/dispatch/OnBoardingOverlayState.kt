package app.dispatch

/**
 * Whether the onboarding shows its overlay over the pager; the view model's show and hide
 * callbacks flip [isVisible].
 */
internal data class OnBoardingOverlayState(val isVisible: Boolean = false)
