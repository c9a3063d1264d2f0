package signin

import android.content.SharedPreferences

/**
 * Decides whether the ad detail offers one-tap sign-in. [preferences] keep when the prompt was
 * last shown.
 */
class OneTapSignInPolicy(
    private val isEnabled: Boolean,
    val preferences: OneTapSignInPreferences,
) {
    /** True when one-tap sign-in is enabled and the user is not logged in. */
    fun shouldShow(isUserLoggedIn: Boolean): Boolean = isEnabled && !isUserLoggedIn
}

/**
 * Preferences of the one-tap sign-in prompt, kept in [store].
 */
class OneTapSignInPreferences(
    val store: OneTapSignInStore,
)

/**
 * The shared preferences that hold the one-tap sign-in timestamp.
 */
class OneTapSignInStore(
    val sharedPreferences: SharedPreferences,
)
