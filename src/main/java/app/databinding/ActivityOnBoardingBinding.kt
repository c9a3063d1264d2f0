package app.databinding

/** Views of the onboarding screen. */
typealias ActivityOnBoardingBinding = bindings.ActivityOnBoardingBinding
