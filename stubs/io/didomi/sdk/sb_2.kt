// Stand-in for an internal class of the Didomi consent SDK (an item of a consent list), which the build cannot get
// (Didomi is not served). A plain holder of the item a row is bound to.
package io.didomi.sdk

/** A consent list item. */
class sb_2(val id: String? = null)
