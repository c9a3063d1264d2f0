package app.onboarding.chat

/**
 * The onboarding step whose action button follows the pager's navigation flag, under the name the
 * view state collector's kind 5 casts it to: the consent step, which kind 1 drives the same way.
 */
typealias ChatBoardFragment = onboarding.OnBoardingConsentFragment
