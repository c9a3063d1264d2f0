package accessors

import android.content.Context
import app.di.appUserManager
import app.di.getInstance
import app.di.userDao
import app.login2.UserManager
import app.user.data.UserDao
import io.sentry.clientreport.a_2
import it.mivenia.android.database.MiveniaDb
import userdata.UserDataSource

/**
 * Entry points the application uses before injection is ready.
 */
object Managers {
    /**
     * The application's user manager, from the application component.
     */
    @JvmStatic
    fun userManager(context: Context): UserManager = context.appUserManager

    /**
     * The signed-in user as the background workers read it, from the app database's user table.
     */
    @JvmStatic
    fun reportsRepository(context: Context): UserDataSource {
        val userDao: UserDao = MiveniaDb.getInstance(context).userDao()
        return a_2(userDao)
    }

    @JvmStatic
    fun isNotBlank(value: String?): Boolean = !value.isNullOrBlank()
}
