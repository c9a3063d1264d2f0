package geodata

import android.content.Context
import android.location.Address
import android.location.Geocoder

/** Looks places up by name through the platform geocoder of [context]. */
class GeoRepository(val context: Context) {

    /** Up to [max] places matching [query]; empty when the geocoder is unavailable. */
    @Suppress("DEPRECATION")
    fun search(query: String, max: Int = 10): List<Address> =
        if (!Geocoder.isPresent()) emptyList()
        else runCatching { Geocoder(context).getFromLocationName(query, max).orEmpty() }.getOrDefault(emptyList())
}
