/*
 * Gathers small one-argument callbacks behind one class, with the integer type choosing which one
 * invoke runs. Some branches fill a DialogBuilder with a connection or generic error, and some
 * turn throwables into failures through Results. Others convert loose map values into domain
 * objects using JsonValues and MapValues. Branches 24 to 26 hand new ResultMapper or JsonMapper
 * instances to MapUtils.mapEntries, so one type can call this class again with another type.
 */
package app.search.alerts

import app.collections.MapUtils
import app.common.DialogBuilder
import app.coroutines.RequestContext
import app.data.MapValues
import app.filters.FilterValue
import app.json.JsonMapper
import app.json.JsonValues
import app.network.ErrorParser
import app.options.Option
import app.outcome.Empty
import app.places.PlaceResult
import app.reactive.Results
import app.ui.OptionItem
import app.wrapper.Wrapped
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Polygon
import it.mivenia.android.R
import it.mivenia.android.ad.detail.advertiser.domain.model.AgencyScheduleDay
import it.mivenia.android.ad.detail.domain.model.Details
import it.mivenia.android.ad.detail.domain.model.Doc
import it.mivenia.android.data.network.ApiServerException
import retrofit2.HttpException

// Mapping, error and dialog callbacks; [type] selects which one runs.
class ResultMapper(val type: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (type) {
            // Branches 0, 10 and 13 set up the same connection error dialog, and 1, 11 and 12 the
            // same generic error dialog; in each, the OK button gets a null listener.
            0 -> {
                val dialog = value as DialogBuilder
                dialog.title(R.string.dialog_connection_error_title)
                dialog.message(R.string.dialog_connection_error_message)
                dialog.positiveButton(R.string.ok, null)
                Unit
            }
            1 -> {
                val dialog = value as DialogBuilder
                dialog.title(R.string.dialog_generic_error_title)
                dialog.message(R.string.dialog_generic_error_message)
                dialog.positiveButton(R.string.ok, null)
                Unit
            }
            2 -> {
                val error = value as Throwable
                // Only an HttpException has its response parsed by ErrorParser into an
                // ApiServerException; any other throwable becomes a failure unchanged.
                if (error is HttpException) {
                    // turn the HTTP error body into an API error
                    Results.failure(ApiServerException(ErrorParser.parse(error.response())))
                } else {
                    Results.failure(error)
                }
            }
            3 -> (value as Wrapped).value
            4 -> {
                // The cast allows null, but the next line asserts non-null, so a null option
                // throws.
                val option = value as Option?
                val label = option!!.label
                // A label of length zero is passed as null, so only non-empty labels reach
                // OptionItem.
                OptionItem(option.key, if (label.length > 0) label else null)
            }
            5 -> Empty
            6 -> Results.failure(value as Throwable)
            // Only a Polygon geometry gives true; a MultiPolygon, a Point or a null geometry gives
            // false.
            7 -> (value as Feature).geometry() is Polygon
            8 -> (value as PlaceResult).place.name
            // Takes the first character as a one-letter string, so "Abc" gives "A"; an empty
            // string makes first() throw NoSuchElementException.
            9 -> (value as String).first().toString()
            10 -> {
                val dialog = value as DialogBuilder
                dialog.title(R.string.dialog_connection_error_title)
                dialog.message(R.string.dialog_connection_error_message)
                dialog.positiveButton(R.string.ok, null)
                Unit
            }
            11 -> {
                val dialog = value as DialogBuilder
                dialog.title(R.string.dialog_generic_error_title)
                dialog.message(R.string.dialog_generic_error_message)
                dialog.positiveButton(R.string.ok, null)
                Unit
            }
            12 -> {
                val dialog = value as DialogBuilder
                dialog.title(R.string.dialog_generic_error_title)
                dialog.message(R.string.dialog_generic_error_message)
                dialog.positiveButton(R.string.ok, null)
                Unit
            }
            13 -> {
                val dialog = value as DialogBuilder
                dialog.title(R.string.dialog_connection_error_title)
                dialog.message(R.string.dialog_connection_error_message)
                dialog.positiveButton(R.string.ok, null)
                Unit
            }
            14 -> (value as Sequence<*>).iterator()
            15 -> value
            16 -> value == null
            17 -> {
                kotlin.collections.c_2.w0(value, null)
                throw NullPointerException()
            }
            18 -> (value as FilterValue).value.toString()
            19 -> value as? RequestContext
            // Branches 20 and 27 and the else branch all run this same conversion.
            20 -> JsonValues.toValue(JsonValues.asMap(value))
            21 -> value as? String
            22 -> {
                val map = JsonValues.asMap(value)
                val label = MapValues.string("label", map)
                // Only the exact string "true" marks the day as today. A Boolean true, any other
                // value or a missing key gives false, because the String equality fails.
                val isToday = "true" == map?.get("isToday")
                val periods = JsonValues.stringList("period", map)
                // A missing label becomes an empty string, and the third field is always empty.
                AgencyScheduleDay(label ?: "", periods, "", isToday)
            }
            23 -> {
                val map = JsonValues.asMap(value)
                val list = JsonValues.list("list", map)
                val title = MapValues.string("title", map)
                val section = MapValues.string("section", map)
                Details(list, title, section)
            }
            // Non-map input gives null here but an empty list in branch 25. Branch 25 passes type
            // 29, which no branch names, so it falls to the else conversion.
            24 -> (value as? Map<*, *>)?.let { MapUtils.mapEntries(it, ResultMapper(27)) }
            25 -> (value as? Map<*, *>)?.let { MapUtils.mapEntries(it, ResultMapper(29)) } ?: emptyList<Any>()
            26 -> (value as? Map<*, *>)?.let { MapUtils.mapEntries(it, JsonMapper(0)) }
            27 -> JsonValues.toValue(JsonValues.asMap(value))
            28 -> {
                val map = value as? Map<*, *>
                // icon, title and type are required and throw when missing, while ext and link may
                // stay null.
                Doc(
                    MapValues.string("ext", map),
                    MapValues.string("icon", map)!!,
                    MapValues.string("link", map),
                    MapValues.string("title", map)!!,
                    MapValues.string("type", map)!!
                )
            }
            else -> JsonValues.toValue(JsonValues.asMap(value))
        }
    }
}
