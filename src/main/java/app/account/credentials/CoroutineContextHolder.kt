package app.account.credentials

import androidx.fragment.app.FragmentActivity

/** The holder of the Google credential manager of a social login session: [OneTapState]. */
typealias CoroutineContextHolder = OneTapState

/** Ends the social login session opened in [activity]: the stored credentials are cleared. */
fun OneTapState.release(activity: FragmentActivity) = clearCredentials(activity)
