package search.results

import com.google.gson.Gson
import io.sentry.internal.debugmeta.c_2
import json.JsonFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import remoteconfig.RemoteConfigFlagsProvider
import java.lang.reflect.Type

/*
 * The chained remote config flags as the search results screen reads them: the providers in the
 * chain's first slot are asked in order, and a flag's JSON value is read with the deserializer.
 */

/**
 * Emits once, for the flags as they stand: the providers are read when the results screen opens,
 * so a flag changed remotely reaches the screen the next time it opens.
 */
fun c_2.changes(): Flow<Unit> = flowOf(Unit)

/** The remote config providers of the chain, in the order they are asked. */
val c_2.providers: List<RemoteConfigFlagsProvider>
    get() = (b as List<*>).map { provider -> provider as RemoteConfigFlagsProvider }

/** Reads the JSON value of a flag as the type the flag is declared with. */
class FlagDeserializer(private val gson: Gson) {

    /** The value [json] read as [type]; null for a JSON null. */
    fun parse(json: String, type: Type): Any? = gson.fromJson(json, type)
}

/** The deserializer the chain holds, or one reading with the app's Gson when it holds none. */
val c_2.deserializer: FlagDeserializer
    get() = c as? FlagDeserializer ?: FlagDeserializer(JsonFactory.gson)
