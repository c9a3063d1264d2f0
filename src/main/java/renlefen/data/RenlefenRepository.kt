package renlefen.data

import json.ActivityIntents
import polygon.PolygonParser
import coroutines.CoroutineLauncher
import app.delegate.BatchSizer
import app.mapdraw.RenlefenRequest
import app.mapdraw.LatLngPoint
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import result.shouldNew
import dispatch.CoroutineStartOption
import renlefen.RenlefenApi

/**
 * Calls the RenlefenApi inside CoroutineLauncher.withContext and converts the response to a JSON
 * element. It then parses that element's text with PolygonParser. Two separate runCatching steps
 * keep the two failures apart. A network or conversion failure returns its exception as
 * ErrorState. A parse failure is caught by the second step.
 */
class RenlefenRepository(
    private val renlefenService: RenlefenApi,
    private val transformer: PolygonParser,
    batchSizer: BatchSizer
) {
    public suspend fun fetchRenlefen(
        location: LatLngPoint,
        zoom: Int,
        request: RenlefenRequest
    ): Result2<List<*>> {

        val responseResult = shouldNew.runCatching {
            CoroutineLauncher.withContext(CoroutineStartOption) {
                val response = renlefenService.fetchRenlefen(
                    location,
                    zoom,
                    request.label,
                    request.zoom
                )
                ActivityIntents.toJsonElement(response)
            }
        }

        return when (responseResult) {
            is Success -> {
                shouldNew.runCatching {
                    // The JSON element is turned back into a string because the parser takes raw
                    // JSON text.
                    val rawJson = responseResult.value.toString()
                    transformer.parse(rawJson)
                }
            }

            is ErrorState -> ErrorState(responseResult.exception)
        }
    }
}
