package app.login2

import it.mivenia.android.model.entity.Agent
import it.mivenia.android.model.entity.User

/** Listener for a disabled feature: user changes concern it in no way. */
object NoOpLogoutListener : LogoutListener {
    override fun onSelectionChanged(user: User?, agent: Agent?, isNew: Boolean, optedIn: Boolean?) = Unit

    override fun onSelectionCleared() = Unit
}
