package loginextras

import android.content.Intent
import android.os.Parcelable
import app.analytics2.EntryPoint
import tracking.NavigationSource

/**
 * The extras of an intent that opens the login screen, under the keys LoginActivity reads
 * ("loginType", "entry_point", "loginFrom"), plus the touch point the login was asked from.
 */
object LoginIntentExtras {

    /**
     * Puts on [intent] the login step [loginType] (0 login, 1 registration), the [entryPoint] and
     * the [source] it was opened from, and the page [loginFrom] that asked for it; a null page
     * leaves LoginActivity's default.
     */
    @JvmStatic
    fun put(intent: Intent, loginType: Int, entryPoint: EntryPoint?, source: NavigationSource?, loginFrom: Int?) {
        intent.putExtra("loginType", loginType)
        intent.putExtra("entry_point", entryPoint as Parcelable?)
        if (source != null) intent.putExtra("navigation_source", source)
        if (loginFrom != null) intent.putExtra("loginFrom", loginFrom)
    }
}
