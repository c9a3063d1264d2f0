package it.mivenia.android.geo.locality.domain.model

import it.mivenia.android.mobileservices.maps.model.LatLng
import it.mivenia.android.search.area.domain.model.Circle
import app.search.type.ParcelableRef

/**
 * Helper class to build [Location].
 */
class LocationBuilder(val id: String) {
    var formattedName: String? = null
    var type: Location.Type? = null
    var zones: List<String>? = null
    var metro: List<String>? = null
    var points: List<LatLng>? = null
    var circle: Circle? = null
    var source: ParcelableRef? = null

    /** The drawn area's points, under the name the map screens set them by; kept as [points]. */
    var polygon: List<LatLng>?
        get() = points
        set(value) {
            points = value
        }

    /**
     * Build the [Location].
     */
    fun build(): Location = Location(this)

    /**
     * Sets the [type] of the location; returns this builder.
     */
    fun withType(type: Location.Type?): LocationBuilder {
        this.type = type
        return this
    }

    /**
     * Sets the displayed description, kept as [formattedName]; returns this builder.
     */
    fun withDescription(description: String?): LocationBuilder {
        this.formattedName = description
        return this
    }

    companion object {

        /**
         * Starts a builder for the location with the given [id].
         */
        @JvmStatic
        fun by(id: String): LocationBuilder = LocationBuilder(id)

        /**
         * The description shown for a location built from [text], without surrounding blanks.
         */
        @JvmStatic
        fun createDescription(text: String): String = text.trim()

        /**
         * Splits a semicolon separated list of ids, as [splitSemicolonList] does.
         */
        @JvmStatic
        fun parseIds(v: String): List<String>? = splitSemicolonList(v)

        @JvmStatic
        fun splitSemicolonList(v: String): List<String>? {
            val splits =  v.split(";")

            return if (splits.isNotEmpty() && splits[0].isEmpty()) null else splits
        }
    }
}
