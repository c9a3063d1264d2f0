package app.bindings

import app.script.DecodedResult
import app.script.ResultSerializer
import kotlinx.serialization.json.Json

/** Reads the JSON results of script calls. */
object FragmentViewBindings {

    /** The result in [text], read with [json] as [serializer] says. */
    @JvmStatic
    fun decode(json: Json, serializer: ResultSerializer, text: String): DecodedResult =
        DecodedResult(json.decodeFromString(serializer.strategy, text))
}
