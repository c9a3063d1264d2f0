package callbacks

import android.location.Address
import android.location.Geocoder
import java.io.IOException

/**
 * Hands the outcome of an asynchronous geocoder lookup (API 33 and up) to [onResult], or the
 * failure to [onFailure] as an IOException carrying the geocoder's message. [kind] names the lookup
 * it listens to: 0 a name search inside a bounding box, 1 a plain name search, 2 a reverse lookup
 * of a point.
 */
class GeocoderListener(
    private val onResult: (List<Address>?) -> Unit,
    private val onFailure: (Throwable) -> Unit,
    val kind: Int,
) : Geocoder.GeocodeListener {

    override fun onGeocode(addresses: MutableList<Address>) {
        onResult(addresses)
    }

    override fun onError(errorMessage: String?) {
        onFailure(IOException(errorMessage))
    }
}
