package app.account.onetap

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.account.credentials.OneTapState
import it.mivenia.android.MainActivity

/**
 * Sets up the Google one tap sign-in of [state] for the main screen [activity] once the activity
 * is created, so that the credential manager is ready before the user is asked to sign in.
 */
class OneTapObserver(
    private val activity: MainActivity,
    private val state: OneTapState,
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        state.initialize(activity)
    }
}
