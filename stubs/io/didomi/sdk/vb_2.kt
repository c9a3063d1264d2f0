// Stand-in for an internal class of the Didomi consent SDK (an item of the consent preferences list), which the build cannot get (Didomi is
// not served). A plain holder of the item a row is bound to.
package io.didomi.sdk

class vb_2(val id: String? = null)
