// Stand-in for an internal class of the Didomi consent SDK (the accessibility text of a control), which the build
// cannot get (Didomi is not served).
package io.didomi.sdk

class a_2(val description: String?)
