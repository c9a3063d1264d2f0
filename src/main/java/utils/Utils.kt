package utils

import android.content.Context
import app.login2.UserManager

/** Small helpers the view model factories use. */
object Utils {

    /** The store of the user's session and consents, kept with the application context. */
    @JvmStatic
    fun consentStore(context: Context): UserManager = UserManager(context.applicationContext)

    /** True when [text] holds at least one character that is not whitespace. */
    @JvmStatic
    fun hasText(text: CharSequence?): Boolean = !text.isNullOrBlank()
}
