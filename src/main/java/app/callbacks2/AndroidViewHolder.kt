package app.callbacks2

import android.view.View

/** The host of a composition: the Compose view ([view]) that its content is drawn in. */
class AndroidViewHolder(@JvmField val view: View)
