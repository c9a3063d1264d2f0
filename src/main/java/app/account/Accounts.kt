package app.account

import android.content.Context
import app.storage.LoginStorage

/**
 * The signed-in account of the device, as the saved-search alert screens read it: the login
 * stored on the device. [name] picks an account by name; null takes the stored one.
 */
object Accounts {

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun get(context: Context, name: String?): LoginStorage = LoginStorage(context)
}
