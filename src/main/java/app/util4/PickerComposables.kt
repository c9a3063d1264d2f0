package app.util4

import android.content.Context
import app.animation.TokenStore

/**
 * Helpers shared by the push token sync.
 */
object PickerComposables {

    /** The push token last sent to the backend, as [TokenStore] keeps it; null when none was. */
    @JvmStatic
    fun readToken(context: Context): String? = TokenStore(context).readToken()
}
