// Stand-in for an internal class of the Didomi consent SDK (the buttons of a consent notice), which the build cannot
// get (Didomi is not served). A plain holder of the button a row shows.
package io.didomi.sdk

class pb_2 {

    /** A notice button. */
    class a_2(val id: String? = null)
}
