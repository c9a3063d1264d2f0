package ads.list

import android.os.Parcelable
import app.analytics2.EntryPoint
import kotlinx.parcelize.Parcelize

/**
 * Arguments of the ads list fragment, under "key_args": the list type (1 for the saved ads) and the
 * screen the list was opened from.
 */
@Parcelize
data class AdsListArgs(
    val listType: Int,
    val entryPoint: EntryPoint,
) : Parcelable {

    /**
     * Same as listType.
     */
    val adsListType: Int
        get() = listType

    /**
     * Same as entryPoint: the screen the list was opened from, which a login started from the
     * list reports as its own entry point.
     */
    val previousId: EntryPoint
        get() = entryPoint
}
