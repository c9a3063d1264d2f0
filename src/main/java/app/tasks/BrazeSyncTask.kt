/*
 * Wraps one of two deferred calls as a no-argument function: the constructor picks the kind and
 * saves its arguments in five generic fields, and invoke later casts them back and runs the
 * matching call. Kind 0 forwards its five saved values to com.braze.communication.e.a; kind 1
 * decodes a saved JSON result for a ScriptHost and passes it, with the saved callback, to the
 * host's call.
 */
package app.tasks

import app.bindings.FragmentViewBindings
import app.collections.ListUtils
import app.engine.Engine
import app.engine.EngineOptions
import app.engine.EngineSource
import app.script.DecodedResult
import app.script.EmbeddedSource
import app.script.ResultCallback
import app.script.ResultSerializer
import app.script.ScriptConfig
import app.script.ScriptHost
import com.braze.requests.util.d
import gms.auth.AccordionSelectionStrategy
import org.json.JSONObject

/** Deferred call whose behaviour is selected by [kind]. */
class BrazeSyncTask : Function0<Any?> {
    /**
     * Fixed by the constructor: 0 for the Braze request call, 1 for the script result call.
     */
    val kind: Int
    val owner: Any?
    val client: Any?
    val payload: Any?
    val params: Any?
    val extra: Any?

    constructor(lazyValue: Lazy<*>, request: d, communication: com.braze.communication.e, headers: HashMap<*, *>, body: JSONObject) {
        kind = 0
        owner = lazyValue
        client = request
        payload = communication
        params = headers
        extra = body
    }

    /**
     * Keeps host, serializer, JSON text, source and callback; the fields hold different types than
     * for kind 0, so invoke casts them per kind.
     */
    constructor(host: ScriptHost, serializer: ResultSerializer, resultJson: String, source: EngineSource, options: EngineOptions, unit: Unit, callback: ResultCallback) {
        kind = 1
        owner = host
        client = serializer
        payload = resultJson
        params = source
        extra = callback
    }

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val request = this.client as d
                val communication = this.payload as com.braze.communication.e
                return com.braze.communication.e.a(
                    this.owner as Lazy<*>,
                    request,
                    communication,
                    this.params as HashMap<*, *>,
                    this.extra as JSONObject)
            }
            else -> {
                // Decodes the JSON result and passes it on to the host.
                val host = this.owner as ScriptHost
                val registry: AccordionSelectionStrategy = host.runtime.registry
                val serializer = client as ResultSerializer
                val resultJson = payload as String
                val serviceNames = registry.names as ArrayList<*>
                // The registry's name list is emptied before decoding and sorted afterwards, so
                // any names added during decoding end up sorted.
                serviceNames.clear()
                // A null decoded result throws a NullPointerException here, before the host is
                // called.
                val result = (FragmentViewBindings.decode((registry.config as ScriptConfig).json, serializer, resultJson) as DecodedResult).result!!
                ListUtils.sort(serviceNames)
                val o: Result<Any?>
                if (params !is EmbeddedSource) {
                    host.runtime.engineHolder.engine as Engine
                    o = host.call(result, extra as ResultCallback)
                } else {
                    o = host.call(result, extra as ResultCallback)
                }
                // getOrThrow rethrows a failure held in the host's Result, so errors reach the
                // caller of invoke instead of being returned.
                return o.getOrThrow()
            }
        }
    }
}
