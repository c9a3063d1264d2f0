package backgrounds

/** The onboarding's sliding background. */
internal typealias SlideshowBackgroundView = immo.ui.ImmoController
