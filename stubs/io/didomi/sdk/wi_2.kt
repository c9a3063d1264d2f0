// Stand-in for an internal class of the Didomi consent SDK (a consent-notice list row), which the build cannot get (Didomi is
// not served). It keeps the listener that the row's click is handed to; no consent screen is shown here.
package io.didomi.sdk

import android.view.View

class wi_2 {

    /** A row of the notice list: its click goes to listener with the item bound to it. */
    class a_2 {
        var listener: ((Any?, View) -> Unit)? = null
    }
}
