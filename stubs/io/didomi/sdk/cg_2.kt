// Stand-in for an internal class of the Didomi consent SDK (a consent category row), which the build cannot get (Didomi is
// not served). It keeps the listener that the row's click is handed to.
package io.didomi.sdk

import android.view.View

class cg_2 {

    /** A category row: its click goes to listener with the item bound to it. */
    class f_2 {
        var listener: ((vf_2.a_2, View) -> Unit)? = null
    }
}
