/*
 * Declares an HTTP GET that fetches the latest geo version as LastVersion, wrapped in a
 * RetrofitCall.
 */
package geo.version.api

import network.RetrofitCall
import network.annotations.GetRequest
import network.annotations.HeadersAnnotation
import it.mivenia.android.geo.version.data.api.model.LastVersion

interface LastVersionApi {

    @HeadersAnnotation("X-Mockay-Call-Id: getLastGeoVersion")
    @GetRequest(value = "versions.json?action=lastVersion")
    fun getLastGeoVersion(): RetrofitCall<LastVersion>
}
