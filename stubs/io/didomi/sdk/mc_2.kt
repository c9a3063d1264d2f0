// Stand-in for an internal class of the Didomi consent SDK (a screen listing consent items), which the build cannot
// get (Didomi is not served). It keeps the listener that a tapped item is handed to.
package io.didomi.sdk

/** A consent list screen: a tapped item goes to [onItemClick]. */
class mc_2 {
    var onItemClick: ((sb_2) -> Unit)? = null
}
