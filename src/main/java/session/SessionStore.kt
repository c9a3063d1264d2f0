package session

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import it.mivenia.android.model.entity.Agent
import it.mivenia.android.model.entity.User

/**
 * Holds the session's current user and gives access to the preferences where session settings,
 * such as the chosen language ("lang"), are kept.
 */
object SessionStore {

    @Volatile
    @JvmStatic
    var currentUser: User? = null

    /** The agent profile of the session's user, when the user is an agent. */
    @Volatile
    @JvmStatic
    var currentAgent: Agent? = null

    @JvmStatic
    fun preferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
}
