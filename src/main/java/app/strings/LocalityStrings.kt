package app.strings

import android.content.Context
import it.mivenia.android.R

/** The texts of the locality screens, read from the app's resources through [context]. */
class LocalityStrings(private val context: Context) {

    /** The label of the user's current position among the suggestions. */
    val currentPosition: String
        get() = context.getString(R.string.btn_current_position)
}
