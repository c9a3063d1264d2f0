package app.shared

import android.view.View

/**
 * Holds the [view] a text input session runs against, so the input connection and the input
 * method manager can be made for it when first needed.
 */
class ViewRef(val view: View)
