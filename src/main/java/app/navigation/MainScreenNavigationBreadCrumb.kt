package app.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *  class used internally to have a vision on screen navigation
 */
@Parcelize
data class MainScreenNavigationBreadCrumb(val currentScreenTag: String?, val previousScreenTag: String?) : Parcelable {

    /** The tag of the screen shown now, the label its destination is known by. */
    val label: String?
        get() = currentScreenTag
}
