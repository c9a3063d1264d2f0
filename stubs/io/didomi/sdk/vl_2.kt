// Stand-in for an internal class of the Didomi consent SDK (the items of a vendor list), which the build cannot get (Didomi is
// not served). A plain holder of the item a row is bound to.
package io.didomi.sdk

class vl_2 {

    /** A vendor item. */
    class e_2(val id: String? = null)

    /** A vendor of the list. */
    class a_2(val id: String? = null)
}
