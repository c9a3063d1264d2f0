package converters

import com.google.gson.JsonParser
import it.mivenia.android.mobileservices.maps.model.LatLng
import it.mivenia.android.mobileservices.maps.model.LngLat
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Reads a response body holding a coordinate pair as a two-number JSON array. [kind] picks the
 * order of the pair: 21 reads latitude first into a [LatLng], 22 reads longitude first into a
 * [LngLat].
 */
class IndexedConverter(private val kind: Int) : Converter<ResponseBody, Any?> {

    override fun convert(value: ResponseBody): Any? = value.use { body ->
        val pair = JsonParser.parseString(body.string()).asJsonArray
        val first = pair[0].asDouble
        val second = pair[1].asDouble
        when (kind) {
            21 -> LatLng(first, second)
            22 -> LngLat(first, second)
            else -> throw IllegalArgumentException("Unknown coordinate converter $kind")
        }
    }
}
