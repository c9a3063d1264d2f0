package datasources

import android.content.Context
import app.login2.UserManager
import search.repository.RoomSearchDataSource

/** The local sources the push repository reads saved searches and the user from. */
object DataSources {

    /** The saved searches stored in the app database of [context], for the current user. */
    @JvmStatic
    fun dispatchDataSource(context: Context): RoomSearchDataSource =
        providers.ChannelFactory.createDataSource(context)

    /** The application's user manager (the account the pushes are scored for). */
    @JvmStatic
    fun scoreManager(context: Context): UserManager = accessors.Managers.userManager(context)
}
