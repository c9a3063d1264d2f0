// Stand-in for an internal class of the Didomi consent SDK (the items of a consent-notice list), which the build cannot get (Didomi is
// not served). Plain holders of the item a row is bound to.
package io.didomi.sdk

class ij_2 {

    /** A purpose item of the notice list. */
    class d_2(val id: String? = null)

    /** A vendor item of the notice list. */
    class e_2(val id: String? = null)
}
