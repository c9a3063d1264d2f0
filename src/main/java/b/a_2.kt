package b

import android.net.Uri
import android.support.customtabs.ICustomTabsCallback

/** A browser's custom tabs service, as the app calls it. */
interface a_2 {
    /** Tells the browser that [uri] may be opened next, so it can start loading it. */
    fun a(callback: ICustomTabsCallback, uri: Uri?): Boolean

    /** Opens a new session with the browser, reported through [callback]. */
    fun b(callback: ICustomTabsCallback): Boolean
}
