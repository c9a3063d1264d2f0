package app.callbacks

/**
 * Called with the social user a sign-in produced (LoginListenerAdapter.onSocialLogin); the login
 * screen's saved-state factory takes the same callback as its creator.
 */
interface SocialLoginCallback : (Any?) -> Any?
