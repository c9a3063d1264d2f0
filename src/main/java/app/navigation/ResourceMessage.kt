package app.navigation

import android.os.Parcelable
import androidx.annotation.StringRes

/**
 * A message shown to the user, held as a string resource so that it survives a configuration
 * change.
 */
abstract class ResourceMessage(@StringRes val stringRes: Int) : Parcelable {

    /** The string resource of the message. */
    val resId: Int
        get() = stringRes

    /** The string resource of the message, when it is shown as a title. */
    val titleRes: Int
        get() = stringRes
}
