/*
 * Parcelable place entry with name, map position, drawable icon and a nullable id handed to
 * ChoiceOwner.
 */
package app.locality.location

import androidx.annotation.DrawableRes
import it.mivenia.android.mobileservices.maps.model.LatLng
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewSearch(
    override val name: String,
    override val position: LatLng,
    @DrawableRes override val icon: Int,
    override val id: String?
) : ChoiceOwner(id)
