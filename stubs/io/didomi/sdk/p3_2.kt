// Stand-in for an internal class of the Didomi consent SDK (a clickable item of its views), which the build cannot
// get (Didomi is not served).
package io.didomi.sdk

import android.view.View

class p3_2(val onClick: ((View) -> Unit)? = null)
