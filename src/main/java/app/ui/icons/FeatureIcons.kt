package app.ui.icons

import androidx.annotation.DrawableRes
import it.mivenia.android.R

/**
 * The drawable of a key feature's icon name, as the ad's data names it ("rooms", "icon-rooms", ...);
 * null for a missing or unknown name, so the row shows no icon.
 */
@DrawableRes
fun String?.convert(): Int? = when (this?.removePrefix("icon-")) {
    "rooms" -> R.drawable.ic_rooms
    "bathrooms" -> R.drawable.ic_bathrooms
    "surface" -> R.drawable.ic_surface
    "floor" -> R.drawable.ic_floor
    else -> null
}
