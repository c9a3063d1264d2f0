// Stand-in for an internal class of the Didomi consent SDK (a vendor list screen), which the build cannot get
// (Didomi is not served). It keeps the listener that a tapped vendor is handed to.
package io.didomi.sdk

/** A vendor list screen: a tapped vendor goes to [onVendorClick]. */
class am_2 {
    var onVendorClick: ((vl_2.a_2) -> Unit)? = null
}
