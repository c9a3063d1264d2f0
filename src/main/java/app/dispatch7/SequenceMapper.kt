/*
 * Maps one argument to a result chosen by arity, casting p to the type each branch expects. Any
 * arity above 5, or below 0, takes the PolygonModel branch.
 */
package app.dispatch7

import app.count.CountSource
import app.geo.polygon.MultiPolygonModel
import app.geo.polygon.PolygonModel
import app.helpers.DialogBuilder
import it.mivenia.android.R
import telviro.TelviRoFragment
import com.mapbox.geojson.Feature
import com.mapbox.geojson.MultiLineString
import it.mivenia.android.mobileservices.maps.model.LatLng
import java.io.File
import profile.DismissListener

class SequenceMapper(private val arity: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? =
        when (arity) {
            0 -> {
                com.braze.triggers.managers.a.a(p as File)
            }

            1 -> {
                val it = p as Feature
                // Yields a Boolean that is true only when the feature's geometry is a
                // MultiLineString.
                it.geometry() is MultiLineString
            }

            2 -> {
                val dialog = p as DialogBuilder
                with(TelviRoFragment.Companion) { dialog.setMessage(R.string.book_visit_message) }
                dialog.setPositiveButton(R.string.ok, DismissListener(5))
                Unit
            }

            3 -> {
                // Only checks the type: an argument that is not a CountSource throws, otherwise
                // the branch returns Unit.
                p as CountSource
                Unit
            }

            4 -> {
                // Narrows both values to Float before joining them with ';'. For example, 45.5 and
                // 9.25 give "45.5;9.25".
                val latLng = p as LatLng
                "${latLng.latitude.toFloat()};${latLng.longitude.toFloat()}"
            }

            5 -> {
                val it = p as MultiPolygonModel
                it.polygons
            }

            else -> {
                val it = p as PolygonModel
                it.coordinates
            }
        }
}
