package app.geo.zoneapi

import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Polygon fetch by configured URL, under the argument names the polygon repositories use.
 */
suspend fun ZoneApi.getZonePolygons(
    url: String,
    mapDataVersion: String,
    zoneId: String,
    requestId: String,
): Response<ResponseBody> = getZonePolygonsFromUrl(url, mapDataVersion, zoneId, requestId)
