package review

import app.onboarding2.LoginOnboardingFragment

/**
 * The last onboarding step (ReviewPage): the login step, where the user signs in or skips on to
 * the app; the same class as the onboarding login fragment.
 */
typealias ReviewFragment = LoginOnboardingFragment
