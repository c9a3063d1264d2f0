/*
 * Parcelable place entry with name, map position and drawable icon that always passes a null id to
 * ChoiceOwner.
 */
package app.locality.location

import androidx.annotation.DrawableRes
import it.mivenia.android.mobileservices.maps.model.LatLng
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserLocation(
    override val name: String,
    override val position: LatLng,
    @DrawableRes override val icon: Int
) : ChoiceOwner(null)
