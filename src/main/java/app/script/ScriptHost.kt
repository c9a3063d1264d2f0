package app.script

import app.engine.Engine
import gms.auth.AccordionSelectionStrategy

/**
 * Hosts the script services: their [runtime] (the registry of the services and the engine that
 * runs them) and the calls of decoded results to the callbacks waiting for them.
 */
class ScriptHost(val runtime: Runtime) {

    /** The registry of the script services and the holder of their engine. */
    class Runtime(
        val registry: AccordionSelectionStrategy,
        val engineHolder: EngineHolder,
    )

    /** The engine of the services; null until one is loaded. */
    class EngineHolder(var engine: Engine? = null)

    /**
     * Hands [result] to [callback]; a failure of the callback is kept in the returned result
     * rather than thrown.
     */
    fun call(result: Any?, callback: ResultCallback): Result<Any?> = runCatching { callback.onResult(result) }
}
