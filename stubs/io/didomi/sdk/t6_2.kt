// Stand-in for an internal class of the Didomi consent SDK (a callback taking the id of the item
// chosen), which the build cannot get (Didomi is not served).
package io.didomi.sdk

interface t6_2 : (String) -> Unit
