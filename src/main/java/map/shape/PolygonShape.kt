package map.shape

import android.os.Parcelable
import androidx.annotation.ColorInt
import it.mivenia.android.mobileservices.maps.model.LatLng
import kotlinx.parcelize.Parcelize

/**
 * Model class that represents all the properties of a polygon drawn on the map.
 *
 * @property points list with all the points that defines the shape.
 * @property center optional center of the polygon.
 * @property strokeColor color to use to draw the border of the polygon.
 * @property fillColor color to use the fill the polygon.
 * @property zIndex used internally to manage the [MapShape].
 * @property strokeWidth width of the border.
 * @constructor creates a [PolygonShape].
 */
@Parcelize
data class PolygonShape(
    val points: List<LatLng>,
    val center: LatLng?,
    @ColorInt val strokeColor: Int,
    @ColorInt val fillColor: Int,
    val zIndex: Float,
    val strokeWidth: Float,
) : MapShape, Parcelable
