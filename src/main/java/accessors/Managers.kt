package accessors

import android.content.Context
import app.di.appUserManager
import app.login2.UserManager

/**
 * Entry points the application uses before injection is ready.
 */
object Managers {
    /**
     * The application's user manager, from the application component.
     */
    @JvmStatic
    fun userManager(context: Context): UserManager = context.appUserManager

    @JvmStatic
    fun isNotBlank(value: String?): Boolean = !value.isNullOrBlank()
}
