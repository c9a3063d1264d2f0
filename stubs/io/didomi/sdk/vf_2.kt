// Stand-in for an internal class of the Didomi consent SDK (the items of a consent category list), which the build cannot get (Didomi is
// not served). A plain holder of the item a row is bound to.
package io.didomi.sdk

class vf_2 {

    /** A category item. */
    class a_2(val id: String? = null)
}
