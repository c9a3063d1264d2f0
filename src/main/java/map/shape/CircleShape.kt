package map.shape

import android.os.Parcelable
import androidx.annotation.ColorInt
import it.mivenia.android.mobileservices.maps.model.LatLng
import kotlinx.parcelize.Parcelize

/**
 * Model class that represents all the properties of a circle drawn on the map.
 *
 * @property center center of the circle
 * @property radius of the circle
 * @property strokeColor color to use to draw the border of the circle
 * @property fillColor color to use to fill the circle
 * @property zIndex used internally to manage the [MapShape]
 * @property strokeWidth width of the border
 * @constructor creates a [CircleShape]
 */
@Parcelize
data class CircleShape(
    val center: LatLng,
    val radius: Double,
    @ColorInt val strokeColor: Int,
    @ColorInt val fillColor: Int,
    val zIndex: Float,
    val strokeWidth: Float,
) : MapShape, Parcelable
